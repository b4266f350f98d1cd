/*
 * Keeps the model given at construction and the current view, which setView sets and destroyView
 * clears to null.
 */
package com.garlavio.pdfreader.ui.allPdf;

public class AllPDFPresenter implements AllPDFMVP.Presenter {
    private AllPDFMVP.Model model;
    private AllPDFMVP.View view;

    public AllPDFPresenter(AllPDFMVP.Model model){
        this.model = model;
    }

    @Override
    public void setView(AllPDFMVP.View view) {
        this.view = view;
    }

    @Override
    public void destroyView() {
        this.view = null;
    }
}
