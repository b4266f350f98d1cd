/*
 * Wires the all-PDF fragment's dependency graph: a Gson taken from AppComponent feeds the model
 * factory, the model feeds the presenter factory, and the presenter is written into the fragment
 * by its members injector. The Builder must receive an AppComponent before build. initialize then
 * links the providers once, and each injectAllPDFFragment call reuses them.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.allPdf.AllPDFFragment;
import com.garlavio.pdfreader.ui.allPdf.AllPDFFragment_MembersInjector;
import com.garlavio.pdfreader.ui.allPdf.AllPDFMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAllPDFFragmentComponent implements AllPDFFragmentComponent {
  /**
   * Asks AppComponent for Gson on every get and has no cache of its own.
   */
  private Provider<Gson> getGsonProvider;

  private Provider<AllPDFMVP.Model> providesModelProvider;

  private Provider<AllPDFMVP.Presenter> providesPresenterProvider;

  private MembersInjector<AllPDFFragment> allPDFFragmentMembersInjector;

  private DaggerAllPDFFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the model, so getGson runs once per component and every presenter
    // request shares this model.
    this.providesModelProvider =
        DoubleCheck.provider(
            AllPDFPresenterModule_ProvidesModelFactory.create(
                builder.allPDFPresenterModule, getGsonProvider));

    // Also memoized, so every fragment injected through this component receives the same presenter
    // instance.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            AllPDFPresenterModule_ProvidesPresenterFactory.create(
                builder.allPDFPresenterModule, providesModelProvider));

    // Built after the presenter provider because the injector holds that provider and pulls from
    // it on each injection.
    this.allPDFFragmentMembersInjector =
        AllPDFFragment_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectAllPDFFragment(AllPDFFragment allPDFFragment) {
    allPDFFragmentMembersInjector.injectMembers(allPDFFragment);
  }

  public static final class Builder {
    private AllPDFPresenterModule allPDFPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public AllPDFFragmentComponent build() {
      // The module is optional and defaults to a new instance, while a missing AppComponent stops
      // build with IllegalStateException naming the class.
      if (allPDFPresenterModule == null) {
        this.allPDFPresenterModule = new AllPDFPresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllPDFFragmentComponent(this);
    }

    public Builder allPDFPresenterModule(AllPDFPresenterModule allPDFPresenterModule) {
      this.allPDFPresenterModule = Preconditions.checkNotNull(allPDFPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
