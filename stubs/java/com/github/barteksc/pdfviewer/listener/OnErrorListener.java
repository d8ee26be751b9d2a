/*
 * Stand-in for the PDF viewer library's error listener (the library is not served by a registry).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
