/*
 * Tells the main-screen component how to build its model from Gson and its presenter from that
 * model; both are scoped, so each component creates them once.
 */
package com.garlavio.pdfreader.ui.main.dagger;

import com.garlavio.pdfreader.ui.main.MainMVP;
import com.garlavio.pdfreader.ui.main.MainModel;
import com.garlavio.pdfreader.ui.main.MainPresenter;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class MainPresenterModule {

    @Provides
    @MainActivityScope
    public MainMVP.Presenter providesPresenter(MainMVP.Model model){
        return new MainPresenter(model);

    }

    @Provides
    @MainActivityScope
    public MainMVP.Model providesModel(Gson gson){
        return new MainModel(gson);
    }
}
