// Stand-in for nocropper 0.3's CropperView (com.fenchtose.nocropper): an image view whose bitmap
// can be moved and pinch-zoomed (when gestures are enabled); the crop is the part of the bitmap
// under the view's bounds. Starts cropped to center (filling the view).
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class CropperView extends ImageView {
    /** Told when a move/zoom gesture starts and ends. */
    public interface GridCallback {
        boolean onGestureStarted();

        boolean onGestureCompleted();
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean gestureEnabled = true;
    private boolean debug;
    private float maxZoom = 3f;
    private GridCallback gridCallback;
    private float lastX, lastY;

    public CropperView(Context context) {
        this(context, null);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    /** Largest zoom, as a multiple of the zoom that fills the view. */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        cropToCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cropToCenter();
    }

    /** Scales the bitmap to fill the view, centred. */
    public void cropToCenter() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        center(fillScale());
    }

    /** Scales the bitmap to fit inside the view, centred. */
    public void fitToCenter() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        center(Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
    }

    public CropMatrix getCropMatrix() {
        float[] values = new float[9];
        matrix.getValues(values);
        return new CropMatrix(values);
    }

    /**
     * The animate flag is ignored in this stub: the saved matrix is applied at once, whereas
     * nocropper can animate the image to it.
     */
    public void setCropMatrix(CropMatrix cropMatrix, boolean animate) {
        if (cropMatrix == null) return;
        matrix.setValues(cropMatrix.values());
        apply();
    }

    /** The part of the bitmap under the view, in bitmap pixels (no info without bitmap or size). */
    public CropResult getCropInfo() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return new CropResult(null);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(0, 0, getWidth(), getHeight());
        inverse.mapRect(area);
        return new CropResult(new CropInfo(Math.round(area.left), Math.round(area.top),
                Math.round(area.width()), Math.round(area.height())));
    }

    /** Cuts the crop area out of the bitmap; parts outside the bitmap are white. */
    public BitmapResult getCroppedBitmap() {
        CropInfo info = getCropInfo().getCropInfo();
        if (info == null || info.width <= 0 || info.height <= 0) return new BitmapResult(CropState.FAILURE, null);
        try {
            Bitmap out = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, -info.x, -info.y, null);
            return new BitmapResult(CropState.SUCCESS, out);
        } catch (OutOfMemoryError e) {
            return new BitmapResult(CropState.FAILURE, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gridCallback != null) gridCallback.onGestureStarted();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gridCallback != null) gridCallback.onGestureCompleted();
                break;
        }
        return true;
    }

    private float fillScale() {
        return Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float target = Math.max(fit, Math.min(scale * factor, fillScale() * Math.max(1f, maxZoom)));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    private void center(float scale) {
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        apply();
    }

    private void apply() {
        setImageMatrix(new Matrix(matrix));
        if (debug) Log.d("CropperView", "matrix " + matrix);
    }
}
