/*
 * Stand-in for the PDF viewer library's OnLoadCompleteListener (the renderer is not rebuilt here); see README.md.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
