/*
 * Adapts SettingsPresenterModule.providesModel to the Provider interface. Each get takes Gson from
 * its provider, calls the module and throws NullPointerException if the module returns null. This
 * factory does not cache; the component wraps it in DoubleCheck, which limits construction to once
 * per component.
 */
package com.garlavio.pdfreader.ui.settings.dagger;

import com.garlavio.pdfreader.ui.settings.SettingsMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterModule_ProvidesModelFactory
    implements Factory<SettingsMVP.Model> {
  private final SettingsPresenterModule module;

  private final Provider<Gson> gsonProvider;

  public SettingsPresenterModule_ProvidesModelFactory(
      SettingsPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsMVP.Model get() {
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsMVP.Model> create(
      SettingsPresenterModule module, Provider<Gson> gsonProvider) {
    return new SettingsPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
