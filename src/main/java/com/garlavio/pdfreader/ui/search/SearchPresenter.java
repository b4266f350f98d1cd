package com.garlavio.pdfreader.ui.search;

public class SearchPresenter implements SearchMVP.Presenter {

    private SearchMVP.Model model;
    private SearchMVP.View view;

    public SearchPresenter(SearchMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(SearchMVP.View view) {
        this.view = view;
    }

    /**
     * SearchActivity calls this twice when leaving through the up arrow; a second call changes
     * nothing.
     */
    @Override
    public void destroyView() {
        view = null;
    }
}
