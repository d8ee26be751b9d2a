/*
 * Stand-in for the PDF viewer library's view (a renderer; the library is not served by a registry).
 * It keeps the zoom values, counts the file's page objects (/Type /Page) to know its pages and reports
 * the first page; it draws no page content. (The framework's PdfRenderer is native code that Robolectric
 * leaves empty: it counted 0 pages.)
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends View {

    private float minZoom = 1f;
    private float midZoom = 1.75f;
    private float maxZoom = 3f;
    private float zoom = 1f;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMidZoom() {
        return midZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMidZoom(float midZoom) {
        this.midZoom = midZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getZoom() {
        return zoom;
    }

    public void zoomTo(float zoom) {
        this.zoom = zoom;
    }

    public void loadPages() {
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public final class Configurator {
        private final File file;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /**
         * The argument is ignored here; the library uses it to decide whether PDF annotations are
         * drawn.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /**
         * The argument is ignored here; the library puts this gap between pages.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            // 如同原库，页数在调用线程上读出，监听器和重绘交给主线程
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            try {
                String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) {
                    throw new java.io.IOException("not a PDF file");
                }
                // The pages are counted from /Type /Page markers in the raw text rather than by
                // the library's renderer. The lookahead keeps /Type /Pages tree nodes out of the
                // count, so a file with two page objects and one /Pages node gives 2.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
                int pages = 0;
                while (m.find()) {
                    pages++;
                }
                pageCount = pages;
            } catch (Throwable t) {
                if (onErrorListener != null) {
                    main.post(() -> onErrorListener.onError(t));
                }
                return;
            }
            main.post(() -> {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(0, pageCount);
                }
                invalidate();
            });
        }
    }
}
