/*
 * Adapts providesPresenter to Dagger's Factory interface. Each get first resolves a model through
 * modelProvider, then asks the module for a new presenter. This class keeps no instance; the
 * component's DoubleCheck wrapper makes the presenter single per component.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import com.garlavio.pdfreader.ui.viewPDF.ViewPDFMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked cast")
public final class ViewPDFPresenterModule_ProvidesPresenterFactory
    implements Factory<ViewPDFMVP.Presenter> {
  private final ViewPDFPresenterModule module;

  private final Provider<ViewPDFMVP.Model> modelProvider;

  public ViewPDFPresenterModule_ProvidesPresenterFactory(
      ViewPDFPresenterModule module, Provider<ViewPDFMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewPDFMVP.Presenter get() {
    // The model is fetched before the module runs. With the scoped model provider, every presenter
    // built here receives the same model.
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPDFMVP.Presenter> create(
      ViewPDFPresenterModule module, Provider<ViewPDFMVP.Model> modelProvider) {
    return new ViewPDFPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
