/*
 * Holds the settings model and the attached view. setView attaches a view and destroyView clears
 * the reference, so the presenter no longer holds onto the view.
 */
package com.garlavio.pdfreader.ui.settings;

public class SettingsPresenter implements SettingsMVP.Presenter {

  private SettingsMVP.Model model;
  private SettingsMVP.View view;

  public SettingsPresenter(SettingsMVP.Model model) {
    this.model = model;
  }

  @Override
  public void setView(SettingsMVP.View view) {
    this.view = view;
  }

  @Override
  public void destroyView() {
    view = null;
  }
}
