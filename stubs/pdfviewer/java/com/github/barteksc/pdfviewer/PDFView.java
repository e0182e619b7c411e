// Stand-in for android-pdf-viewer 3.x's PDFView (com.github.barteksc.pdfviewer): loads a PDF from a
// stream or Uri off the main thread into a cache file, renders its pages with the platform's
// PdfRenderer at the view's width (the first 20) and shows them in a vertical scroll, then calls onLoad with the
// page count. If the platform cannot render it, the pages are counted from the file and onLoad is
// still called; a missing or non-PDF input calls nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    /** Pages are kept as bitmaps, so only the first ones are drawn. */
    private static final int MAX_RENDERED_PAGES = 20;
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector tapDetector;
    private int loadId;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the pages sit in a plain vertical ScrollView, so there is no pinch or
        // double-tap zoom like android-pdf-viewer offers.
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return hasOnClickListeners() && performClick();
            }
        });
    }

    /** The page scroll takes the touches, so a tap is passed on to the click listener here. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    /** Options for one load; load() starts it. */
    public class Configurator {
        private final InputStream stream;
        private final Uri uri;
        private OnLoadCompleteListener onLoad;
        private int defaultPage;

        Configurator(InputStream stream, Uri uri) {
            this.stream = stream;
            this.uri = uri;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public void load() {
            final int id = ++loadId;
            pages.removeAllViews();
            final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(() -> {
                List<Bitmap> rendered = new ArrayList<>();
                int count = readDocument(stream, uri, width, rendered);
                mainHandler.post(() -> {
                    // A failed or empty load calls nothing in this stub, whereas
                    // android-pdf-viewer reports load failures to the onError listener set on its
                    // Configurator, which this stub does not offer.
                    if (id != loadId || count <= 0) return;
                    show(rendered, defaultPage);
                    if (onLoad != null) onLoad.loadComplete(count);
                });
            }, "PDFView-load").start();
        }
    }

    private void show(List<Bitmap> rendered, int defaultPage) {
        for (Bitmap page : rendered) {
            ImageView view = new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setBackgroundColor(Color.WHITE);
            view.setImageBitmap(page);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = 8;
            pages.addView(view, lp);
        }
        if (defaultPage > 0 && defaultPage < pages.getChildCount()) {
            scrollView.post(() -> scrollView.scrollTo(0, pages.getChildAt(defaultPage).getTop()));
        }
    }

    /** Copies the input to a cache file and renders it; returns the page count, 0 on failure. */
    private int readDocument(InputStream stream, Uri uri, int width, List<Bitmap> out) {
        File file = null;
        try (InputStream in = stream != null ? stream
                : uri != null ? getContext().getContentResolver().openInputStream(uri) : null) {
            if (in == null) return 0;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) data.write(buffer, 0, n);
            byte[] bytes = data.toByteArray();
            if (!new String(bytes, 0, Math.min(bytes.length, 1024), StandardCharsets.ISO_8859_1).contains("%PDF")) return 0;
            file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bytes);
            }
            try {
                return render(file, width, out);
            } catch (Throwable e) {
                Log.w(TAG, "cannot render, counting pages only: " + e);
                out.clear();
                Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                int count = 0;
                while (m.find()) count++;
                return Math.max(count, 1);
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot load document", e);
            return 0;
        } finally {
            if (file != null) file.delete();
        }
    }

    private static int render(File file, int width, List<Bitmap> out) throws Exception {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            // Only the first 20 pages become bitmaps here, unlike android-pdf-viewer, which shows
            // every page. onLoad still gets the full page count, and a defaultPage past the
            // rendered pages is not scrolled to.
            for (int i = 0; i < Math.min(renderer.getPageCount(), MAX_RENDERED_PAGES); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    out.add(bitmap);
                }
            }
            return renderer.getPageCount();
        }
    }
}
