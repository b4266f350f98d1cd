/*
 * Implements AppComponent by wiring module factories into providers when the component is built.
 * The Builder collects modules: it requires the context module and creates defaults for the
 * others. initialize then wraps each factory in DoubleCheck, so each object is made once per
 * component and reused on later calls. The SharedPreferences provider takes the context provider
 * as its input.
 */
package com.garlavio.pdfreader.root;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlavio.pdfreader.root.modules.AppContextModule;
import com.garlavio.pdfreader.root.modules.AppContextModule_ProvideContextFactory;
import com.garlavio.pdfreader.root.modules.GsonModule;
import com.garlavio.pdfreader.root.modules.GsonModule_GsonFactory;
import com.garlavio.pdfreader.root.modules.SharedPreferencesModule;
import com.garlavio.pdfreader.root.modules.SharedPreferencesModule_SharedPreferencesFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be created first, because the SharedPreferences factory below takes this provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppContextModule_ProvideContextFactory.create(builder.appContextModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_SharedPreferencesFactory.create(
                builder.sharedPreferencesModule, provideContextProvider));

    this.gsonProvider = DoubleCheck.provider(GsonModule_GsonFactory.create(builder.gsonModule));
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // The first call runs the module factory; later calls return the cached instance.
    return sharedPreferencesProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  public static final class Builder {
    private AppContextModule appContextModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private GsonModule gsonModule;

    private Builder() {}

    public AppComponent build() {
      // The context module has no default, so build throws IllegalStateException unless
      // appContextModule was called first.
      if (appContextModule == null) {
        throw new IllegalStateException(
            AppContextModule.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      // checkNotNull throws NullPointerException on null, so a module that has been set cannot be
      // reset to null.
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }
  }
}
