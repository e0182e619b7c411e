/*
 * Gathers limits for the camera flow and small file helpers. Minimum crop sizes are a percentage
 * of the device dimension. `getMimeType` derives a type from a file name's extension,
 * `saveBitmapToFile` writes a PNG, and `deleteRecursive` walks a directory tree.
 */
package com.syvino.olous.ui.camera

import android.graphics.Bitmap
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

import kotlin.math.roundToInt

object CameraConstants {

    val MAX_SELECTABLE_MEDIA_COUNT = 6

    //Cropping Constants.
    val ActionDetectionDuration = 300
    val MINIMUM_CROP_RESOLUTION_IN_PERCENTAGE = 20

    /**
     * Example: a 1920 px height gives 1920 × 0.2 = 384 px.
     */
    fun getMinCropHeight(deviceHeight: Int) = ((deviceHeight) * (MINIMUM_CROP_RESOLUTION_IN_PERCENTAGE.toDouble() / 100)).roundToInt()

    fun getMinCropWidth(deviceWidth: Int) = ((deviceWidth) * (MINIMUM_CROP_RESOLUTION_IN_PERCENTAGE.toDouble() / 100)).roundToInt()

    /**
     * 300 + 120000 = 120300 ms.
     */
    val MaxVideoDurationInMillis = ActionDetectionDuration + 120000

    /**
     * Descends depth-first, but only non-directory entries are deleted, so the directory structure
     * itself is left in place.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles())
                deleteRecursive(child)

        if (!fileOrDirectory.isDirectory)
            fileOrDirectory.delete()
    }

    fun getMimeType(fileName: String): String {
        var fileUrl = fileName
        try {
            // Encoding keeps spaces and other characters from stopping the extension lookup.
            // URLEncoder turns a space into "+", which is then rewritten as "%20". If encoding
            // throws, the raw name is used.
            fileUrl = URLEncoder.encode(fileName, "UTF-8")
            fileUrl = fileUrl.replace("+", "%20");
        } catch (ex: Exception) {
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return mimeType.toString();
        }
        return "";
    }


    fun saveBitmapToFile(bmp: Bitmap, filename: String): Boolean {
        try {
            FileOutputStream(filename).use {
                // PNG is lossless, so the quality value has no effect. On IOException nothing is
                // written and false is returned to the caller.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Returning false lets callers tell a failed write from a successful one.
            return false
        }
        return true
    }
}
