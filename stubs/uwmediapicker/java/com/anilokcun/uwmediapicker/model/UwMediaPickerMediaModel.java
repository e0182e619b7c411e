// Stand-in for UwMediaPicker 1.x's UwMediaPickerMediaModel (com.anilokcun.uwmediapicker.model): a
// picked medium, as a file path.
package com.anilokcun.uwmediapicker.model;

public final class UwMediaPickerMediaModel {
    private final String mediaPath;

    public UwMediaPickerMediaModel(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
