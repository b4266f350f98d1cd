/*
 * Supplies the all-PDF model and presenter, with the presenter built around the model. Both
 * bindings carry the fragment scope, so a component hands out one model and one presenter for its
 * lifetime.
 */
package com.garlavio.pdfreader.ui.allPdf.dagger;

import com.garlavio.pdfreader.ui.allPdf.AllPDFMVP;
import com.garlavio.pdfreader.ui.allPdf.AllPDFModel;
import com.garlavio.pdfreader.ui.allPdf.AllPDFPresenter;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class AllPDFPresenterModule {

    @AllPDFFragmentScope
    @Provides
    public AllPDFMVP.Presenter providesPresenter(AllPDFMVP.Model model) {
        return new AllPDFPresenter(model);
    }

    @AllPDFFragmentScope
    @Provides
    public AllPDFMVP.Model providesModel(Gson gson) {
        return new AllPDFModel(gson);
    }
}
