/*
 * Search-screen model that keeps the Gson it receives through constructor injection and declares
 * no methods.
 */
package com.garlavio.pdfreader.ui.search;

import com.google.gson.Gson;

import javax.inject.Inject;

public class SearchModel implements SearchMVP.Model {

    private Gson gson;

    @Inject
    public SearchModel(Gson gson){
        this.gson = gson;
    }
}
