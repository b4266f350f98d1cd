/*
 * Fills the fragment's presenter field from a provider, for the Dagger component built in
 * AllPDFFragment.onCreate. create and the constructor only store the provider. Each injectMembers
 * call rejects a null instance, then fetches a presenter with get and assigns it to the
 * package-visible field.
 */
package com.garlavio.pdfreader.ui.allPdf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPDFFragment_MembersInjector
    implements MembersInjector<AllPDFFragment> {
  private final Provider<AllPDFMVP.Presenter> presenterProvider;

  public AllPDFFragment_MembersInjector(Provider<AllPDFMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllPDFFragment> create(
      Provider<AllPDFMVP.Presenter> presenterProvider) {
    return new AllPDFFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllPDFFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      AllPDFFragment instance, Provider<AllPDFMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
