// Stand-in for android-pdf-viewer 3.x's OnPageChangeListener (the app implements it; the stand-in
// PDFView takes no page-change listener).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
