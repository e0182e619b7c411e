/*
 * Decodes parts of an image: init takes a Context and Uri and returns a Point, decodeRegion
 * returns a Bitmap for a Rect at a sample size, and isReady and recycle report and end the
 * decoder's state.
 */
package com.syvino.olous.third_party.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {

    Point init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();

}
