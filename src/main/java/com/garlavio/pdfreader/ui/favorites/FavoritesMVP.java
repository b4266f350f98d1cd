/*
 * Groups the favorites screen's View, Model and Presenter contracts; only Presenter adds members,
 * through BasePresenter.
 */
package com.garlavio.pdfreader.ui.favorites;

import com.garlavio.pdfreader.BasePresenter;

public interface FavoritesMVP {
    interface View {

    }

    interface Model {

    }

    interface Presenter extends BasePresenter<FavoritesMVP.View> {

    }
}
