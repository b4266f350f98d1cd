/*
 * Creates a new FavoritesModel on every get, pulling a Gson from the provider each time; it keeps
 * no instance, so any sharing has to come from a caching wrapper.
 */
package com.garlavio.pdfreader.ui.favorites;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesModel_Factory implements Factory<FavoritesModel> {
  private final Provider<Gson> gsonProvider;

  public FavoritesModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesModel get() {
    return new FavoritesModel(gsonProvider.get());
  }

  public static Factory<FavoritesModel> create(Provider<Gson> gsonProvider) {
    return new FavoritesModel_Factory(gsonProvider);
  }
}
