/*
 * Adapts SettingsPresenterModule.providesPresenter to the Provider interface. Each get asks the
 * model provider for a model, passes it to the module and throws NullPointerException on a null
 * result. In the component, the model provider passed in is already cached, so any presenter it
 * builds wraps that single model.
 */
package com.garlavio.pdfreader.ui.settings.dagger;

import com.garlavio.pdfreader.ui.settings.SettingsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterModule_ProvidesPresenterFactory
    implements Factory<SettingsMVP.Presenter> {
  private final SettingsPresenterModule module;

  private final Provider<SettingsMVP.Model> modelProvider;

  public SettingsPresenterModule_ProvidesPresenterFactory(
      SettingsPresenterModule module, Provider<SettingsMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsMVP.Presenter> create(
      SettingsPresenterModule module, Provider<SettingsMVP.Model> modelProvider) {
    return new SettingsPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
