package com.garlavio.pdfreader.ui.favorites.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.favorites.FavoritesFragment;

import dagger.Component;

/**
 * Depends on AppComponent for Gson. Scoped bindings live exactly as long as one instance of this
 * component.
 */
@FavoritesFragmentScope
@Component(dependencies = AppComponent.class, modules = FavoritesPresenterModule.class)
public interface FavoritesFragmentComponent {

  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
