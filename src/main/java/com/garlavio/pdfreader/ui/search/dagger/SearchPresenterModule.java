/*
 * Supplies the search screen's model, built from Gson, and its presenter, built from that model.
 * Both bindings carry SearchActivityScope, so each search component keeps a single instance of
 * each.
 */
package com.garlavio.pdfreader.ui.search.dagger;

import com.garlavio.pdfreader.ui.search.SearchMVP;
import com.garlavio.pdfreader.ui.search.SearchModel;
import com.garlavio.pdfreader.ui.search.SearchPresenter;
import com.google.gson.Gson;

import dagger.Provides;

@dagger.Module
public class SearchPresenterModule {

  @SearchActivityScope
  @Provides
  public SearchMVP.Presenter providesPresenter(SearchMVP.Model model) {
    return new SearchPresenter(model);
  }

  @SearchActivityScope
  @Provides
  public SearchMVP.Model providesModel(Gson gson) {
    return new SearchModel(gson);
  }
}
