/*
 * Model for this screen; it only stores the Gson it is constructed with.
 */
package com.garlavio.pdfreader.ui.allPdf;

import com.google.gson.Gson;

import javax.inject.Inject;

public class AllPDFModel implements AllPDFMVP.Model {
    private Gson gson;

    @Inject
    public AllPDFModel(Gson gson){
        this.gson = gson;
    }
}
