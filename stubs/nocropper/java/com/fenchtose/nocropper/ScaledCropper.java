// Stand-in for nocropper 0.3's ScaledCropper: a crop rectangle to apply to a larger original
// bitmap, scaled by the given factor. The app only builds it.
package com.fenchtose.nocropper;

import android.graphics.Bitmap;

public final class ScaledCropper {
    private final CropInfo cropInfo;
    private final Bitmap bitmap;
    private final float scale;

    public ScaledCropper(CropInfo cropInfo, Bitmap bitmap, float scale) {
        this.cropInfo = cropInfo;
        this.bitmap = bitmap;
        this.scale = scale;
    }
}
