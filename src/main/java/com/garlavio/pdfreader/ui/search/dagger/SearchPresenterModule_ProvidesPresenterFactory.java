/*
 * Adapts SearchPresenterModule.providesPresenter to the Provider interface. Each get asks the
 * model provider for a model, hands it to the module and throws NullPointerException if the result
 * is null. In the component, the model provider passed in is the cached one, so every presenter
 * built wraps the same model.
 */
package com.garlavio.pdfreader.ui.search.dagger;

import com.garlavio.pdfreader.ui.search.SearchMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterModule_ProvidesPresenterFactory
    implements Factory<SearchMVP.Presenter> {
  private final SearchPresenterModule module;

  private final Provider<SearchMVP.Model> modelProvider;

  public SearchPresenterModule_ProvidesPresenterFactory(
      SearchPresenterModule module, Provider<SearchMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchMVP.Presenter> create(
      SearchPresenterModule module, Provider<SearchMVP.Model> modelProvider) {
    return new SearchPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
