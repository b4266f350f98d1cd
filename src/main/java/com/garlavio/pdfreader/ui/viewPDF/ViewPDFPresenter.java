/*
 * Forwards favourite requests from the activity to the model passed to its constructor. setView
 * stores the view and destroyView clears it. With a null model, the add and lookup methods return
 * -1, the same "not a favourite" value the activity uses, and removal does nothing.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import android.content.Context;

public class ViewPDFPresenter implements ViewPDFMVP.Presenter {
    private ViewPDFMVP.Model model;
    private ViewPDFMVP.View view;

    public ViewPDFPresenter(ViewPDFMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(ViewPDFMVP.View view) {
        this.view = view;
    }

    @Override
    public void destroyView() {
        view = null;
    }

    @Override
    public int addToFavorite(Context context, String filePath, String fileName, long fileSize) {
        if (model != null)
            return model.addToFavorite(context, filePath, fileName, fileSize);
        else
            return -1;
    }

    @Override
    public void removeFromFavorite(Context context, Integer id) {
        if (model != null)
            model.removeFromFavorite(context, id);
    }

    @Override
    public int isFileInFavorite(Context context, String filePath) {
        if (model != null)
            return model.isFileInFavorite(context, filePath);
        else
            return -1;
    }
}
