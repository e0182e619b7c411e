/*
 * Turns the image at a Uri into a Bitmap using a Context; decode may throw any Exception.
 */
package com.syvino.olous.third_party.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {

    Bitmap decode(Context context, Uri uri) throws Exception;
    
}
