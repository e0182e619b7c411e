package com.syvino.olous.utlis

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {

    /**
     * Copies what the uri points at into the app's cache directory, under the name the provider
     * gives for it, and returns that copy. A file of the same name left from an earlier call is
     * overwritten. Throws IOException when the uri cannot be opened.
     */
    @Throws(IOException::class)
    fun from(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, getFileName(context, uri))
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        input.use { stream ->
            FileOutputStream(file).use { out -> stream.copyTo(out) }
        }
        return file
    }

    /**
     * The provider's display name, else the last path segment, else "file".
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) name = cursor.getString(index)
                    }
                }
        }
        if (name.isNullOrEmpty()) name = uri.lastPathSegment
        return if (name.isNullOrEmpty()) "file" else File(name!!).name
    }
}
