package com.garlavio.pdfreader.ui.favorites.dagger;

import com.garlavio.pdfreader.ui.favorites.FavoritesMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new presenter. When the model provider is cached, separate
 * presenters still share one model.
 */
public final class FavoritesPresenterModule_ProvidesPresenterFactory
    implements Factory<FavoritesMVP.Presenter> {
  private final FavoritesPresenterModule module;

  private final Provider<FavoritesMVP.Model> modelProvider;

  public FavoritesPresenterModule_ProvidesPresenterFactory(
      FavoritesPresenterModule module, Provider<FavoritesMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FavoritesMVP.Presenter get() {
    // A null from providesPresenter throws NullPointerException here, before it can reach the
    // fragment's presenter field.
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesMVP.Presenter> create(
      FavoritesPresenterModule module, Provider<FavoritesMVP.Model> modelProvider) {
    return new FavoritesPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
