// Stand-in for CameraKit 1.0.0-beta3's CameraKitView (com.camerakit): the device camera is a host
// service, so this view shows a dark preview area, reports opened/started with onStart/onResume and
// stopped/closed with onPause/onStop, keeps facing and flash, and "captures" a plain grey JPEG the
// size of the view.
package com.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

/**
 * Opens no camera and shows only a dark background; captureImage encodes a grey bitmap of the
 * view's size, where CameraKit delivers a camera photo, and facing and flash are stored without
 * effect.
 */
public class CameraKitView extends FrameLayout {
    public interface CameraListener {
        void onOpened();

        void onClosed();
    }

    public interface PreviewListener {
        void onStart();

        void onStop();
    }

    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraListener cameraListener;
    private PreviewListener previewListener;
    private int facing;
    private int flash;
    private boolean open;

    public CameraKitView(Context context) {
        this(context, null);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(32, 32, 32));
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    /**
     * The view's size, at least 1 by 1, not a camera resolution.
     */
    public Size getPreviewResolution() {
        return new Size(Math.max(1, getWidth()), Math.max(1, getHeight()));
    }

    public Size getPhotoResolution() {
        return getPreviewResolution();
    }

    /** Delivers the (blank) photo as JPEG bytes on the main thread. */
    public void captureImage(final ImageCallback callback) {
        Size size = getPhotoResolution();
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        bitmap.recycle();
        final byte[] bytes = jpeg.toByteArray();
        mainHandler.post(() -> callback.onImage(this, bytes));
    }

    public void onStart() {
        if (open) return;
        open = true;
        if (cameraListener != null) cameraListener.onOpened();
    }

    public void onResume() {
        if (previewListener != null) previewListener.onStart();
    }

    public void onPause() {
        if (previewListener != null) previewListener.onStop();
    }

    public void onStop() {
        if (!open) return;
        open = false;
        if (cameraListener != null) cameraListener.onClosed();
    }
}
