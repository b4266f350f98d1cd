/*
 * Stand-in for the PDF viewer library's OnPageChangeListener (the renderer is not rebuilt here); see README.md.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
