// Stand-in for nocropper 0.3's CropResult: what CropperView.getCropInfo returns.
package com.fenchtose.nocropper;

public final class CropResult {
    private final CropInfo cropInfo;

    CropResult(CropInfo cropInfo) {
        this.cropInfo = cropInfo;
    }

    /** Null when there is no image or the view is not laid out yet. */
    public CropInfo getCropInfo() {
        return cropInfo;
    }
}
