/*
 * Holds the model given at construction and the view set by setView; destroyView clears the view
 * to null, so the presenter keeps no fragment reference between onDestroyView and the next
 * setView.
 */
package com.garlavio.pdfreader.ui.favorites;

public class FavoritesPresenter implements FavoritesMVP.Presenter{
    private FavoritesMVP.Model model;
    private FavoritesMVP.View view;

    public FavoritesPresenter(FavoritesMVP.Model model){
        this.model = model;
    }

    @Override
    public void setView(FavoritesMVP.View view) {
        this.view = view;
    }

    @Override
    public void destroyView() {
        this.view = null;
    }
}
