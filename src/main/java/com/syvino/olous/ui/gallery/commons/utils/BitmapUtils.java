package com.syvino.olous.ui.gallery.commons.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap into file as a JPEG of the given quality (0-100), replacing what the file
     * held. Throws IOException when the file cannot be written.
     */
    public static void writeBitmapToFile(Bitmap bitmap, File file, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot encode " + file);
            }
        }
    }
}
