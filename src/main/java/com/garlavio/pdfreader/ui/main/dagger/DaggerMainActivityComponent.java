/*
 * Builds the object graph for the main screen. A Gson supplier backed by the app-wide component
 * feeds the model, the model feeds the presenter, and the presenter is injected into the activity.
 * The builder must receive an app component before build(). The presenter module is optional and
 * defaults to a new instance. Model and presenter are each cached, so one component hands the same
 * presenter to every activity it injects.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.main.MainActivity;
import com.garlavio.pdfreader.ui.main.MainActivity_MembersInjector;
import com.garlavio.pdfreader.ui.main.MainMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Gson> getGsonProvider;

  private Provider<MainMVP.Model> providesModelProvider;

  private Provider<MainMVP.Presenter> providesPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads Gson from the app component on every call and rejects null, so a missing Gson fails at
    // injection time rather than later.
    this.getGsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.getGson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck wraps each factory so that the first get() creates the object and later calls
    // return that same instance. The presenter factory takes this cached model provider, so both
    // scoped objects share one model.
    this.providesModelProvider =
        DoubleCheck.provider(
            MainPresenterModule_ProvidesModelFactory.create(
                builder.mainPresenterModule, getGsonProvider));
    this.providesPresenterProvider =
        DoubleCheck.provider(
            MainPresenterModule_ProvidesPresenterFactory.create(
                builder.mainPresenterModule, providesModelProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainPresenterModule mainPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainActivityComponent build() {
      if (mainPresenterModule == null) {
        this.mainPresenterModule = new MainPresenterModule();
      }
      // The build fails fast here because the Gson provider has no other source than the app
      // component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder mainPresenterModule(MainPresenterModule mainPresenterModule) {
      this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
