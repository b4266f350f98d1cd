package com.garlavio.pdfreader.ui.favorites.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.favorites.FavoritesFragment;
import com.garlavio.pdfreader.ui.favorites.FavoritesFragment_MembersInjector;
import com.garlavio.pdfreader.ui.favorites.FavoritesMVP;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the favorites screen's object graph. One instance holds one model and one presenter, and
 * every fragment it injects shares them.
 */
public final class DaggerFavoritesFragmentComponent implements FavoritesFragmentComponent {
  private Provider<Gson> getGsonProvider;

  private Provider<FavoritesMVP.Model> providesModelProvider;

  private Provider<FavoritesMVP.Presenter> providesPresenterProvider;

  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

  private DaggerFavoritesFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the parent AppComponent for Gson on every call. A null from it fails here instead of
    // inside the model.
    this.getGsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first result, so the model is created once per component instance, as
    // @FavoritesFragmentScope requires.
    this.providesModelProvider =
        DoubleCheck.provider(
            FavoritesPresenterModule_ProvidesModelFactory.create(
                builder.favoritesPresenterModule, getGsonProvider));

    // Must come after the model provider it wraps, or the presenter would see a null provider.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            FavoritesPresenterModule_ProvidesPresenterFactory.create(
                builder.favoritesPresenterModule, providesModelProvider));

    this.favoritesFragmentMembersInjector =
        FavoritesFragment_MembersInjector.create(providesPresenterProvider);
  }

  @Override
  public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
    favoritesFragmentMembersInjector.injectMembers(favoritesFragment);
  }

  public static final class Builder {
    private FavoritesPresenterModule favoritesPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FavoritesFragmentComponent build() {
      // The module holds no state, so a default one is used when none was supplied.
      if (favoritesPresenterModule == null) {
        this.favoritesPresenterModule = new FavoritesPresenterModule();
      }
      // The parent component has no default, so build fails before any provider is wired.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesFragmentComponent(this);
    }

    public Builder favoritesPresenterModule(FavoritesPresenterModule favoritesPresenterModule) {
      this.favoritesPresenterModule = Preconditions.checkNotNull(favoritesPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
