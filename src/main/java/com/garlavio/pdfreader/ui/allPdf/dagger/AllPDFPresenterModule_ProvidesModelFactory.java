/*
 * Builds the all-PDF model on demand by pulling a Gson from its provider and passing it to the
 * module's providesModel. get does no caching itself, so each call makes a new model unless a
 * caching wrapper sits around this factory.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import com.garlavio.pdfreader.ui.allPdf.AllPDFMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllPDFPresenterModule_ProvidesModelFactory implements Factory<AllPDFMVP.Model> {
  private final AllPDFPresenterModule module;
  private final Provider<Gson> gsonProvider;

  public AllPDFPresenterModule_ProvidesModelFactory(
      AllPDFPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AllPDFMVP.Model get() {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPDFMVP.Model> create(
      AllPDFPresenterModule module, Provider<Gson> gsonProvider) {
    return new AllPDFPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
