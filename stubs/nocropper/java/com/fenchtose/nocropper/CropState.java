// Stand-in for nocropper 0.3's CropState: outcome of CropperView.getCroppedBitmap.
package com.fenchtose.nocropper;

public enum CropState {
    SUCCESS,
    FAILURE
}
