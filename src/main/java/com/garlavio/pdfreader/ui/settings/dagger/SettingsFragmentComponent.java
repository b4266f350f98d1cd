/*
 * Declares the settings component, scoped to SettingsFragmentScope. It draws Gson from
 * AppComponent and model and presenter bindings from SettingsPresenterModule to fill a
 * SettingsFragment's injected field.
 */
package com.garlavio.pdfreader.ui.settings.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.settings.SettingsFragment;

import dagger.Component;

@SettingsFragmentScope
@Component(dependencies = AppComponent.class, modules = SettingsPresenterModule.class)
public interface SettingsFragmentComponent {

  void injectSettingsFragment(SettingsFragment settingsFragment);
}
