package com.garlavio.pdfreader.ui.favorites.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Marks bindings kept once per component instance, not once per app.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FavoritesFragmentScope {}
