/*
 * Stand-in for the PDF viewer library's page listener (the library is not served by a registry).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
