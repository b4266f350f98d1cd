/*
 * Settings model that only stores the Gson instance passed to its constructor.
 */
package com.garlavio.pdfreader.ui.settings;

import com.google.gson.Gson;

import javax.inject.Inject;

public class SettingsModel implements SettingsMVP.Model {

  private Gson gson;

  @Inject
  public SettingsModel(Gson gson) {
    this.gson = gson;
  }
}
