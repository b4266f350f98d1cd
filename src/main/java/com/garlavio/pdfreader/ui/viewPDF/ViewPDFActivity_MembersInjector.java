/*
 * Dagger members injector that fills ViewPDFActivity's package-visible presenter field from a
 * Provider. injectMembers rejects a null instance with a NullPointerException before assigning,
 * while the static injectPresenter assigns without that check. Each call asks the provider for a
 * value.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPDFActivity_MembersInjector implements MembersInjector<ViewPDFActivity> {
  private final Provider<ViewPDFMVP.Presenter> presenterProvider;

  public ViewPDFActivity_MembersInjector(Provider<ViewPDFMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ViewPDFActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ViewPDFActivity> create(
      Provider<ViewPDFMVP.Presenter> presenterProvider) {
    return new ViewPDFActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      ViewPDFActivity instance, Provider<ViewPDFMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
