/*
 * Supplies the main-screen model by passing the Gson from its provider into the module's
 * providesModel. Each get() calls the module again, and any caching comes only from the wrapper
 * the component places around this factory. A null result from the module throws a
 * NullPointerException with the given message.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import com.garlavio.pdfreader.ui.main.MainMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterModule_ProvidesModelFactory
    implements Factory<MainMVP.Model> {
  private final MainPresenterModule module;
  private final Provider<Gson> gsonProvider;

  public MainPresenterModule_ProvidesModelFactory(
      MainPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MainMVP.Model get() {
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMVP.Model> create(
      MainPresenterModule module, Provider<Gson> gsonProvider) {
    return new MainPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
