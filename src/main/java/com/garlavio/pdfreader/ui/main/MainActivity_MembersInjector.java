package com.garlavio.pdfreader.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity.presenter, which is package-private, so only code in this package can set
 * it.
 */
public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<MainMVP.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMVP.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
