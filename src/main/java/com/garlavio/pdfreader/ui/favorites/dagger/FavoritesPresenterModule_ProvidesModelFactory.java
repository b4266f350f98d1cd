package com.garlavio.pdfreader.ui.favorites.dagger;

import com.garlavio.pdfreader.ui.favorites.FavoritesMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() fetches Gson again and builds a new model. Caching happens only where
 * DoubleCheck wraps this factory.
 */
public final class FavoritesPresenterModule_ProvidesModelFactory
    implements Factory<FavoritesMVP.Model> {
  private final FavoritesPresenterModule module;

  private final Provider<Gson> gsonProvider;

  public FavoritesPresenterModule_ProvidesModelFactory(
      FavoritesPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesMVP.Model get() {
    // A null from providesModel throws NullPointerException with this message at once, instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesMVP.Model> create(
      FavoritesPresenterModule module, Provider<Gson> gsonProvider) {
    return new FavoritesPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
