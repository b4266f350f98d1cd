/*
 * Supplies the PDF screen's model and presenter. The model is made from Gson, and the presenter
 * from that model, so asking for a presenter first creates a model. Both bindings are scoped,
 * giving one of each per component.
 */
package com.garlavio.pdfreader.ui.viewPDF.dagger;

import com.garlavio.pdfreader.ui.viewPDF.ViewPDFMVP;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFModel;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFPresenter;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewPDFPresenterModule {

    @ViewPDFActivityScope
    @Provides
    public ViewPDFMVP.Presenter providesPresenter(ViewPDFMVP.Model model) {
        return new ViewPDFPresenter(model);
    }

    @ViewPDFActivityScope
    @Provides
    public ViewPDFMVP.Model providesModel(Gson gson) {
        return new ViewPDFModel(gson);
    }
}
