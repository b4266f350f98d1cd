/*
 * Injects the search screen's presenter into a SearchActivity through a chain of providers built
 * once per component instance. The Builder requires an AppComponent and uses a default
 * SearchPresenterModule if none is given. initialize then links a Gson provider backed by
 * AppComponent.getGson(), a cached model provider, a cached presenter provider and a members
 * injector, in that order, because each step is built from the one before. injectSearchActivity
 * pulls the presenter through this chain, so every activity injected by the same component
 * instance gets the same presenter and model.
 */
package com.garlavio.pdfreader.ui.search.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.search.SearchActivity;
import com.garlavio.pdfreader.ui.search.SearchActivity_MembersInjector;
import com.garlavio.pdfreader.ui.search.SearchMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  private Provider<Gson> getGsonProvider;

  private Provider<SearchMVP.Model> providesModelProvider;

  private Provider<SearchMVP.Presenter> providesPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads Gson from the parent component on every call instead of holding one, and throws
    // NullPointerException with this message if getGson() returns null; builder.appComponent is
    // captured when the provider is created.
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first model built, which gives one model per component for the
    // SearchActivityScope binding; without the wrapper each get would build a new SearchModel.
    this.providesModelProvider =
        DoubleCheck.provider(
            SearchPresenterModule_ProvidesModelFactory.create(
                builder.searchPresenterModule, getGsonProvider));

    // Also cached, so the first injection creates the presenter together with the model it wraps,
    // and later injections reuse both.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            SearchPresenterModule_ProvidesPresenterFactory.create(
                builder.searchPresenterModule, providesModelProvider));

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  public static final class Builder {
    private SearchPresenterModule searchPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a default instance because it has no fields to configure,
     * but a missing AppComponent is fatal because Gson has no other source.
     */
    public SearchActivityComponent build() {
      if (searchPresenterModule == null) {
        this.searchPresenterModule = new SearchPresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }

    /**
     * Rejects null with a NullPointerException right away, not later in build.
     */
    public Builder searchPresenterModule(SearchPresenterModule searchPresenterModule) {
      this.searchPresenterModule = Preconditions.checkNotNull(searchPresenterModule);
      return this;
    }

    /**
     * Null is rejected here, so build only has to catch the case where this setter was never
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
