/*
 * Fills FavoritesFragment's package-visible presenter field from a provider, taking a fresh get on
 * each injection, so whether fragments share a presenter depends on that provider.
 */
package com.garlavio.pdfreader.ui.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesMVP.Presenter> presenterProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesMVP.Presenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // injectMembers rejects a null fragment with NullPointerException, while the static
    // injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FavoritesFragment instance, Provider<FavoritesMVP.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
