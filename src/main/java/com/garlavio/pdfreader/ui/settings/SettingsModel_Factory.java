/*
 * Creates a new SettingsModel on every get, using the Gson from its provider. It neither caches
 * nor null-checks, unlike the module factory that builds the same type for the settings component.
 */
package com.garlavio.pdfreader.ui.settings;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Factory<SettingsModel> {
  private final Provider<Gson> gsonProvider;

  public SettingsModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsModel get() {
    return new SettingsModel(gsonProvider.get());
  }

  public static Factory<SettingsModel> create(Provider<Gson> gsonProvider) {
    return new SettingsModel_Factory(gsonProvider);
  }
}
