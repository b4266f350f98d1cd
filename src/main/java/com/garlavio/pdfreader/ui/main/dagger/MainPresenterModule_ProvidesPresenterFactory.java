/*
 * Supplies the main-screen presenter: get() first asks the model provider for a model, then passes
 * it to the module's providesPresenter. The model provider decides whether that model is new or
 * shared; inside the component it is the cached one. A null presenter from the module throws a
 * NullPointerException.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import com.garlavio.pdfreader.ui.main.MainMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterModule_ProvidesPresenterFactory
    implements Factory<MainMVP.Presenter> {
  private final MainPresenterModule module;
  private final Provider<MainMVP.Model> modelProvider;

  public MainPresenterModule_ProvidesPresenterFactory(
      MainPresenterModule module, Provider<MainMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMVP.Presenter> create(
      MainPresenterModule module, Provider<MainMVP.Model> modelProvider) {
    return new MainPresenterModule_ProvidesPresenterFactory(module, modelProvider);
  }
}
