// Stand-in for nocropper 0.3's CropMatrix: a saved position/zoom of a CropperView's image, to be
// restored with setCropMatrix.
package com.fenchtose.nocropper;

public final class CropMatrix {
    private final float[] values;

    CropMatrix(float[] values) {
        this.values = values.clone();
    }

    float[] values() {
        return values.clone();
    }
}
