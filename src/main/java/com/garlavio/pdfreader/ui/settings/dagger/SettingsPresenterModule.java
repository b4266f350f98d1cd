/*
 * Supplies the settings model, built from Gson, and the settings presenter, built from that model.
 * Both bindings carry SettingsFragmentScope, so each settings component keeps one instance of
 * each.
 */
package com.garlavio.pdfreader.ui.settings.dagger;

import com.garlavio.pdfreader.ui.settings.SettingsMVP;
import com.garlavio.pdfreader.ui.settings.SettingsModel;
import com.garlavio.pdfreader.ui.settings.SettingsPresenter;
import com.google.gson.Gson;

import dagger.Provides;

@dagger.Module
public class SettingsPresenterModule {

  @SettingsFragmentScope
  @Provides
  public SettingsMVP.Presenter providesPresenter(SettingsMVP.Model model) {
    return new SettingsPresenter(model);
  }

  @SettingsFragmentScope
  @Provides
  public SettingsMVP.Model providesModel(Gson gson) {
    return new SettingsModel(gson);
  }
}
