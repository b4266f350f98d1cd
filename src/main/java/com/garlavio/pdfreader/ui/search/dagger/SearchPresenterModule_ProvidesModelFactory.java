/*
 * Adapts SearchPresenterModule.providesModel to the Provider interface. Each get fetches Gson from
 * the given provider, passes it to the module and throws NullPointerException if the module
 * returns null. The factory caches nothing itself; the component wraps it in DoubleCheck to get
 * one model per component.
 */
package com.garlavio.pdfreader.ui.search.dagger;

import com.garlavio.pdfreader.ui.search.SearchMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterModule_ProvidesModelFactory implements Factory<SearchMVP.Model> {
  private final SearchPresenterModule module;

  private final Provider<Gson> gsonProvider;

  public SearchPresenterModule_ProvidesModelFactory(
      SearchPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchMVP.Model get() {
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchMVP.Model> create(
      SearchPresenterModule module, Provider<Gson> gsonProvider) {
    return new SearchPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
