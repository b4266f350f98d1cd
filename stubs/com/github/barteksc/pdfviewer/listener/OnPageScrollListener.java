/*
 * Stand-in for the PDF viewer library's OnPageScrollListener (the renderer is not rebuilt here); see README.md.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
