/*
 * Stand-in for the PDF viewer library's ScrollHandle (the renderer is not rebuilt here); see
 * README.md.
 */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The handle beside the pages; the viewer tells it the 1-based number of the page shown.
 */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setScroll(float position);

    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
