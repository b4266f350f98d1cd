/*
 * Stand-in for the PDF viewer library's OnDrawListener (the renderer is not rebuilt here); see
 * README.md. The stand-in draws no pages, so nothing calls it.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnDrawListener {
}
