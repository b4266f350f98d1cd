/*
 * Favorites model that only stores the Gson passed to its injected constructor.
 */
package com.garlavio.pdfreader.ui.favorites;

import com.google.gson.Gson;

import javax.inject.Inject;

public class FavoritesModel implements FavoritesMVP.Model {
    private Gson gson;

    @Inject
    public FavoritesModel(Gson gson) {
        this.gson = gson;
    }

}
