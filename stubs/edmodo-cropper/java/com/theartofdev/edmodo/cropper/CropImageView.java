// Stand-in for Android-Image-Cropper 2.8's CropImageView (com.theartofdev.edmodo.cropper): shows
// an image loaded in the background from a Uri and returns the crop in the background. There is
// no movable crop window: the crop window is the whole image, so the minimum size has nothing to limit.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends FrameLayout {
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of getCroppedImageAsync: the cropped bitmap, or null on failure. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private int minCropWidth, minCropHeight; // kept only: there is no window to limit
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the image on a background thread and shows it. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap result = decoded;
            mainHandler.post(() -> {
                bitmap = result;
                imageView.setImageBitmap(result);
            });
        }, "CropImageView-load").start();
    }

    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        minCropWidth = minCropResultWidth;
        minCropHeight = minCropResultHeight;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Crops on a background thread and reports to the listener on the main thread. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        new Thread(() -> {
            final CropResult done = new CropResult(source == null ? null : source.copy(Bitmap.Config.ARGB_8888, false));
            mainHandler.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, done);
            });
        }, "CropImageView-crop").start();
    }
}
