/*
 * Fills a SettingsFragment's presenter field from a provider. The field is written directly, so it
 * must stay non-private and in this package. Each call asks the provider again, so whether
 * fragments share a presenter depends on the provider supplied, which is a cached one in the
 * settings component.
 */
package com.garlavio.pdfreader.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsMVP.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsMVP.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails fast with an explicit message, not with a bare exception on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that performs the same assignment without the null check, so a null instance
   * fails with a plain NullPointerException.
   */
  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingsMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
