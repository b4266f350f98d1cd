/*
 * Empty Model, View and Presenter contracts; Presenter's view methods come from BasePresenter.
 */
package com.garlavio.pdfreader.ui.allPdf;

import com.garlavio.pdfreader.BasePresenter;

public interface AllPDFMVP {

    interface Model{

    }

    interface View{

    }

    interface Presenter extends BasePresenter<View> {

    }
}
