/*
 * Builds a new AllPDFModel on every get call, passing a Gson taken from the stored provider.
 * create only wraps the provider in a new factory.
 */
package com.garlavio.pdfreader.ui.allPdf;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllPDFModel_Factory implements Factory<AllPDFModel> {
  private final Provider<Gson> gsonProvider;

  public AllPDFModel_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AllPDFModel get() {
    return new AllPDFModel(gsonProvider.get());
  }

  public static Factory<AllPDFModel> create(Provider<Gson> gsonProvider) {
    return new AllPDFModel_Factory(gsonProvider);
  }
}
