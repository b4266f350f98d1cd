/*
 * Stand-in for the PDF viewer library's OnErrorListener (the renderer is not rebuilt here); see README.md.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
