/*
 * Adapts providesModel to Dagger's Factory interface. Each get pulls a Gson from the given
 * provider and calls the module again, so this class caches nothing itself. The component wraps it
 * in DoubleCheck so the model is created only once.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import com.garlavio.pdfreader.ui.viewPDF.ViewPDFMVP;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked cast")
public final class ViewPDFPresenterModule_ProvidesModelFactory
    implements Factory<ViewPDFMVP.Model> {
  private final ViewPDFPresenterModule module;

  private final Provider<Gson> gsonProvider;

  public ViewPDFPresenterModule_ProvidesModelFactory(
      ViewPDFPresenterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ViewPDFMVP.Model get() {
    // If the module returns null, this throws a NullPointerException carrying the message rather
    // than passing null on.
    return Preconditions.checkNotNull(
        module.providesModel(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPDFMVP.Model> create(
      ViewPDFPresenterModule module, Provider<Gson> gsonProvider) {
    return new ViewPDFPresenterModule_ProvidesModelFactory(module, gsonProvider);
  }
}
