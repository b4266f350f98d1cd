/*
 * Injects the settings screen's presenter into a SettingsFragment through providers built once per
 * component instance. The Builder requires an AppComponent and uses a default
 * SettingsPresenterModule if none is given. initialize links a Gson provider backed by
 * AppComponent.getGson(), a cached model provider, a cached presenter provider and the fragment
 * members injector, in that order, because each is built from the previous one. Every fragment
 * passed to injectSettingsFragment on one component instance receives the same presenter and
 * model.
 */
package com.garlavio.pdfreader.ui.settings.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.settings.SettingsFragment;
import com.garlavio.pdfreader.ui.settings.SettingsFragment_MembersInjector;
import com.garlavio.pdfreader.ui.settings.SettingsMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsFragmentComponent implements SettingsFragmentComponent {
  private Provider<Gson> getGsonProvider;

  private Provider<SettingsMVP.Model> providesModelProvider;

  private Provider<SettingsMVP.Presenter> providesPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private DaggerSettingsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads Gson from the parent component on each call and throws NullPointerException with this
    // message if getGson() returns null; builder.appComponent is captured when the provider is
    // created.
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first model, giving one model per component for the
    // SettingsFragmentScope binding; without it each request would build a new SettingsModel.
    this.providesModelProvider =
        DoubleCheck.provider(
            SettingsPresenterModule_ProvidesModelFactory.create(
                builder.settingsPresenterModule, getGsonProvider));

    // Cached as well, so the first injection creates the presenter and its model, and later
    // injections reuse both.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SettingsPresenterModule_ProvidesPresenterFactory.create(
                builder.settingsPresenterModule, providesModelProvider));

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  public static final class Builder {
    private SettingsPresenterModule settingsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a default instance because it has no fields to configure,
     * while a missing AppComponent stops the build because nothing else supplies Gson.
     */
    public SettingsFragmentComponent build() {
      if (settingsPresenterModule == null) {
        this.settingsPresenterModule = new SettingsPresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsFragmentComponent(this);
    }

    /**
     * Rejects null with a NullPointerException immediately, not later in build.
     */
    public Builder settingsPresenterModule(SettingsPresenterModule settingsPresenterModule) {
      this.settingsPresenterModule = Preconditions.checkNotNull(settingsPresenterModule);
      return this;
    }

    /**
     * Null is rejected here, so build only has to catch the case where this setter was never
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
