/*
 * Dagger factory whose get builds a new ViewPDFModel on every call, passing it the Gson instance
 * from the provider.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPDFModel_Factory implements Factory<ViewPDFModel> {
  private final Provider<Gson> gsonProvider;

  public ViewPDFModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ViewPDFModel get() {
    return new ViewPDFModel(gsonProvider.get());
  }

  public static Factory<ViewPDFModel> create(Provider<Gson> gsonProvider) {
    return new ViewPDFModel_Factory(gsonProvider);
  }
}
