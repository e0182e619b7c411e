// Stand-in for nocropper 0.3's CropInfo: a crop rectangle in bitmap pixels (it may reach outside
// the bitmap when the image is fitted rather than filled).
package com.fenchtose.nocropper;

public final class CropInfo {
    final int x, y, width, height;

    CropInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The same rectangle on the image turned 90 degrees clockwise {@code times} times, where
     * imageWidth x imageHeight is the size of the image this rectangle refers to.
     */
    public CropInfo rotate90XTimes(int imageWidth, int imageHeight, int times) {
        CropInfo info = this;
        int w = imageWidth, h = imageHeight;
        for (int i = 0; i < ((times % 4) + 4) % 4; i++) {
            info = new CropInfo(h - info.y - info.height, info.x, info.height, info.width);
            int t = w;
            w = h;
            h = t;
        }
        return info;
    }
}
