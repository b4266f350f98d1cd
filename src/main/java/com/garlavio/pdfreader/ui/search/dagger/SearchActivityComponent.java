/*
 * Declares the search component, scoped to SearchActivityScope. It takes Gson from AppComponent
 * and model and presenter bindings from SearchPresenterModule to fill a SearchActivity's injected
 * fields.
 */
package com.garlavio.pdfreader.ui.search.dagger;

import com.garlavio.pdfreader.root.AppComponent;
import com.garlavio.pdfreader.ui.search.SearchActivity;

import dagger.Component;

@SearchActivityScope
@Component(dependencies = AppComponent.class, modules = SearchPresenterModule.class)
public interface SearchActivityComponent {

  void injectSearchActivity(SearchActivity searchActivity);
}
