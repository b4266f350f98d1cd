package com.garlavio.pdfreader.ui.favorites.dagger;

import com.garlavio.pdfreader.ui.favorites.FavoritesMVP;
import com.garlavio.pdfreader.ui.favorites.FavoritesModel;
import com.garlavio.pdfreader.ui.favorites.FavoritesPresenter;
import com.google.gson.Gson;

import dagger.Provides;

@dagger.Module
public class FavoritesPresenterModule {

  /**
   * Scoped, so every injection from one component gets the same presenter, holding the same model.
   */
  @FavoritesFragmentScope
  @Provides
  public FavoritesMVP.Presenter providesPresenter(FavoritesMVP.Model model) {
    return new FavoritesPresenter(model);
  }

  @FavoritesFragmentScope
  @Provides
  public FavoritesMVP.Model providesModel(Gson gson) {
    return new FavoritesModel(gson);
  }
}
