/*
 * Builds the all-PDF presenter by first asking the model provider for a model and handing it to
 * providesPresenter. The model is resolved on every get, so whether presenters share a model
 * depends on that provider's caching.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import com.garlavio.pdfreader.ui.allPdf.AllPDFMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllPDFPresenterModule_ProvidesPresenterFactory
    implements Factory<AllPDFMVP.Presenter> {
  private final AllPDFPresenterModule module;
  private final Provider<AllPDFMVP.Model> modelProvider;

  public AllPDFPresenterModule_ProvidesPresenterFactory(
      AllPDFPresenterModule module, Provider<AllPDFMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllPDFMVP.Presenter get() {
    // A null presenter from the module fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPDFMVP.Presenter> create(
      AllPDFPresenterModule module, Provider<AllPDFMVP.Model> modelProvider) {
    return new AllPDFPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
