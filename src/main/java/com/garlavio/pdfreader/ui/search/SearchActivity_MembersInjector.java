/*
 * Fills the presenter field of a search activity from a provider. injectMembers rejects a null
 * activity with a NullPointerException before touching the provider, while the static
 * injectPresenter makes the same assignment without that check. Each call asks the provider again,
 * so whether the presenter is shared depends on the provider passed to create.
 */
package com.garlavio.pdfreader.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<SearchMVP.Presenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchMVP.Presenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SearchActivity instance, Provider<SearchMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
