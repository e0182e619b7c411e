package com.syvino.olous.utlis

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object PathUtil {

    /**
     * The file-system path behind a uri: the path of a file uri, the data column of a content uri,
     * and otherwise the uri's own text. Returns "" when a content uri has no data column.
     */
    fun getPath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path ?: ""
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { cursor ->
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index >= 0 && cursor.moveToFirst()) {
                            return cursor.getString(index) ?: ""
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
        return uri.toString()
    }

    /**
     * which is "width" or "height"; any other value reads the height. Returns 0 when the file
     * carries no such metadata or cannot be read.
     */
    @JvmStatic
    fun getVideoWidthOrHeight(file: File, which: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            val key = if (which == "width") MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            retriever.extractMetadata(key)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * The first frame of the video at the given path, or null when it cannot be read.
     */
    fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * Writes the bitmap into file as a JPEG and returns the file; null when there is no bitmap or
     * the write fails.
     */
    fun bitmap2File(bitmap: Bitmap?, file: File): File? {
        if (bitmap == null) return null
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
