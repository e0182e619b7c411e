/*
 * Shrinks an image file in place: it decodes the file and re-encodes it as JPEG at falling quality
 * until the bytes drop below the size limit or quality reaches 5. It then overwrites the original
 * with the last encoding and returns the same File.
 */
package com.syvino.olous.utlis

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ImageCompressionUtility {
    companion object {
        private val TAG = ImageCompressionUtility::class.java.simpleName
    }
    fun compressImage(path: String, size: Int): File{
        val file = File(path)
        try {
            // Files already at or under the limit (bytes, compared with File.length) come back
            // untouched.
            if (file.length()<= size)
                return file

            // Each pass subtracts 5 before encoding, so the attempts run 100, 95, … down to 5, at
            // most 20 passes.
            var compressQuality = 105
            // Seeded with size so the loop condition holds on the first pass.
            var streamLength = size
            val bmpStream = ByteArrayOutputStream()

            while (streamLength >= size && compressQuality > 5) {
                // Clears the previous pass's bytes so streamLength measures only the current
                // encoding.
                bmpStream.use {
                    it.flush()
                    it.reset()
                }
                compressQuality -= 5

                val bmp = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
                bmp.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream)
                streamLength = bmpStream.toByteArray().size
            }

            FileOutputStream(file).use{
                it.write(bmpStream.toByteArray())
            }
        }catch (Ex: Exception){
            AppLogger.Logger.error(TAG, "Unable to compress image : ${Ex.message}")
        }
        return file
    }
}
