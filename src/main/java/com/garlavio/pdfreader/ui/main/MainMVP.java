package com.garlavio.pdfreader.ui.main;

import com.garlavio.pdfreader.BasePresenter;

/**
 * Main screen contracts. View and Model declare no methods, and Presenter only inherits
 * BasePresenter's.
 */
public interface MainMVP {
    interface View { }

    interface Presenter extends BasePresenter<MainMVP.View> { }

    interface Model { }
}
