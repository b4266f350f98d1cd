/*
 * Contract for the PDF viewer: the activity implements View, and the presenter forwards the three
 * favourite operations to Model with the same signatures. The returned ints are favourite row ids.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import android.content.Context;

import com.garlavio.pdfreader.BasePresenter;

public interface ViewPDFMVP {

    interface Model {
        int addToFavorite(Context context, String filePath, String fileName, long fileSize);
        void removeFromFavorite(Context context, Integer id);
        int isFileInFavorite(Context context, String filePath);
    }

    interface Presenter extends BasePresenter<View> {
        int addToFavorite(Context context, String filePath, String fileName, long fileSize);
        void removeFromFavorite(Context context, Integer id);
        int isFileInFavorite(Context context, String filePath);
    }

    interface View {
    }
}
