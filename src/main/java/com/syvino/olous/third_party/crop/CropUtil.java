package com.syvino.olous.third_party.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropUtil {

    /**
     * Cuts cropRect, given in pixels of the source image, out of the image at uri, scales the
     * piece to width x height and writes it to outFile as a JPEG. Parts of the rectangle outside the
     * image are left out. Throws IOException when the image cannot be read or the file written.
     */
    public static void crop(Context context, Uri uri, RectF cropRect, int width, int height, File outFile)
            throws IOException {
        Bitmap piece;
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            Rect rect = new Rect();
            cropRect.round(rect);
            if (!rect.intersect(0, 0, decoder.getWidth(), decoder.getHeight())) {
                decoder.recycle();
                throw new IOException("Crop area lies outside the image");
            }
            piece = decoder.decodeRegion(rect, new BitmapFactory.Options());
            decoder.recycle();
        } finally {
            in.close();
        }
        if (piece == null) {
            throw new IOException("Cannot decode " + uri);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(piece, width, height, true);
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot encode " + outFile);
            }
        }
    }
}
