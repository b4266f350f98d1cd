/*
 * Builds a search model from the provider's Gson on every get() with no caching, so each call
 * returns a new SearchModel; create is the static way to obtain this factory.
 */
package com.garlavio.pdfreader.ui.search;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<Gson> gsonProvider;

  public SearchModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchModel get() {
    return new SearchModel(gsonProvider.get());
  }

  public static Factory<SearchModel> create(Provider<Gson> gsonProvider) {
    return new SearchModel_Factory(gsonProvider);
  }
}
