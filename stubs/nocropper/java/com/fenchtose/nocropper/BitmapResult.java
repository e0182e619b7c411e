// Stand-in for nocropper 0.3's BitmapResult: a crop outcome with the cropped bitmap (null unless
// SUCCESS).
package com.fenchtose.nocropper;

import android.graphics.Bitmap;

public final class BitmapResult {
    private final CropState state;
    private final Bitmap bitmap;

    BitmapResult(CropState state, Bitmap bitmap) {
        this.state = state;
        this.bitmap = bitmap;
    }

    public CropState getState() {
        return state;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
