/*
 * Builds the object graph for the PDF viewing screen. The Builder takes a required AppComponent
 * and an optional presenter module, which defaults to a new one. initialize then links a chain of
 * providers: Gson taken from the app component, a model built from that Gson, and a presenter
 * built from that model. The presenter provider is handed to the activity's members injector.
 * Because the model and presenter providers are wrapped in DoubleCheck, each component instance
 * creates at most one model and one presenter and reuses them on every injection.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity_MembersInjector;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked cast")
public final class DaggerViewPDFActivityComponent implements ViewPDFActivityComponent {
  private Provider<Gson> getGsonProvider;

  private Provider<ViewPDFMVP.Model> providesModelProvider;

  private Provider<ViewPDFMVP.Presenter> providesPresenterProvider;

  private MembersInjector<ViewPDFActivity> viewPDFActivityMembersInjector;

  private DaggerViewPDFActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider keeps nothing between calls, so each get asks appComponent again; a null Gson
    // becomes a NullPointerException with the message below.
    this.getGsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The providers must be built in this order, since each one captures the provider built before
    // it; building the presenter first would capture a null model provider.
    this.providesModelProvider =
        DoubleCheck.provider(
            ViewPDFPresenterModule_ProvidesModelFactory.create(
                builder.viewPDFPresenterModule, getGsonProvider));

    this.providesPresenterProvider =
        DoubleCheck.provider(
            ViewPDFPresenterModule_ProvidesPresenterFactory.create(
                builder.viewPDFPresenterModule, providesModelProvider));

    this.viewPDFActivityMembersInjector =
        ViewPDFActivity_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectViewPDFActivity(ViewPDFActivity viewPDFActivity) {
    viewPDFActivityMembersInjector.injectMembers(viewPDFActivity);
  }

  public static final class Builder {
    private ViewPDFPresenterModule viewPDFPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ViewPDFActivityComponent build() {
      // The presenter module has no required state, so a missing module is replaced by a fresh
      // one.
      if (viewPDFPresenterModule == null) {
        this.viewPDFPresenterModule = new ViewPDFPresenterModule();
      }
      // The app component cannot be defaulted, so build fails fast with this message when it was
      // never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewPDFActivityComponent(this);
    }

    public Builder viewPDFPresenterModule(ViewPDFPresenterModule viewPDFPresenterModule) {
      this.viewPDFPresenterModule =
          Preconditions.checkNotNull(viewPDFPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once here rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
