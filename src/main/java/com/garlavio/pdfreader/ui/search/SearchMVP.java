/*
 * Contracts for the search screen; the presenter's methods come only from BasePresenter over this
 * view.
 */
package com.garlavio.pdfreader.ui.search;

import com.garlavio.pdfreader.BasePresenter;

public interface SearchMVP {
    interface View { }

    interface Presenter extends BasePresenter<SearchMVP.View> { }

    interface Model { }
}
