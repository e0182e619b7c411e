/*
 * Media helpers. One draws two strings onto a square gray bitmap, one writes a bitmap as JPEG into
 * a private app directory, and one downloads an image through FileLoader and reports its file Uri
 * to a callback. Another picks an ExoPlayer MediaSource type from a URI's last path segment. The
 * methods share no state: saving and downloading both use the "conectCORE" directory name, and
 * progressive playback reads through the application's cache.
 */
package com.syvino.olous.utlis

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat

import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.interfaces.OnResponseCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MediaUtil {
    /**
     * Draws text centered, up to four lines and ellipsized on API 23+, in the middle of the
     * square. topText goes as one left-aligned line near the top. Sizes and margins scale by
     * factor.
     */
    fun textAsBitmap(context: Context, topText: String, text: String): Bitmap {
        // scale factor relative to a 1080px wide image
        val factor = context.resources.displayMetrics.density * 1080 / context.resources.displayMetrics.widthPixels
        val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint1 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint1.style = Paint.Style.FILL
        paint1.color = Color.GRAY
        canvas.drawPaint(paint1)
        canvas.save()
        var margin = 30 * factor
        // The margin is taken off the width once, and centering at x splits it evenly: margin 90
        // gives width 990 and x = (1080 - 990) / 2 = 45.
        var textWidth = canvas.width - margin.toInt()

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = 18 * factor
        paint.typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)
        paint.textAlign = Paint.Align.LEFT
        val mStaticLayout: StaticLayout
        // StaticLayout.Builder exists only from API 23; the older constructor sets no line limit
        // or ellipsis, so long text can take more than four lines there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mStaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(4)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build()
        } else {
            mStaticLayout = StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
        }
        // Vertical centering uses the laid-out height: a 200px layout gives y1 = (1080 - 200) / 2
        // = 440.
        var y = mStaticLayout.height
        var x = (1080 - textWidth) / 2
        var y1 = (1080 - y) / 2
        canvas.translate(x.toFloat(), y1.toFloat())
        mStaticLayout.draw(canvas)


        canvas.save()
        paint.textSize = 16 * factor
        paint.typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)
        paint.textAlign = Paint.Align.LEFT
        val mStaticLayout1: StaticLayout
        // Moves the origin back to the bitmap's top-left corner so the header offset below is
        // measured from the top edge.
        canvas.translate(-1 * x.toFloat(), -1 * y1.toFloat())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mStaticLayout1 = StaticLayout.Builder.obtain(topText, 0, topText.length, paint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build()
        } else {
            mStaticLayout1 = StaticLayout(topText, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        }

        // Puts the header at the same left inset as the body, 10 * factor pixels from the top.
        canvas.translate(x.toFloat(), 10 * factor)
        mStaticLayout1.draw(canvas)

        canvas.save()
        canvas.translate(-1 * x.toFloat(), -1 * 10.toFloat() * factor)
        canvas.save()
        canvas.restore()

        return bitmap
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app-private "conectCORE" directory, which
     * getDir creates if missing. The name uses the current millisecond time, so two calls in the
     * same millisecond write the same file. IO errors are only printed, and the Uri is returned
     * either way, parsed from the bare absolute path with no file scheme.
     */
    fun saveImageToInternalStorage(context: Context, bitmap: Bitmap): Uri {
        val fileName = "snap_" + System.currentTimeMillis() + ".jpg"
        val cw = ContextWrapper(context)
        val directory = cw.getDir("conectCORE", Context.MODE_PRIVATE)

        val mypath = File(directory, "snap_$fileName.jpg")

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Uri.parse(mypath.absolutePath)
    }

    /**
     * Downloads the image into the "conectCORE" directory and passes a file-scheme Uri plus the
     * File to callback.onSuccess. Any loader error reaches callback.onFailure as a new Exception
     * that keeps only the throwable's localized message, not its stack or type.
     */
    fun downloadImage(context: Context, image: String, callback: OnResponseCallback<Uri>) {
        FileLoader.with(context)
                .load(image, true) //2nd parameter is optioal, pass true to force load from network
                .fromDirectory("conectCORE", 1)
                .asFile(object: FileRequestListener<File>{
                    override fun onLoad(request: FileLoadRequest, response: FileResponse<File>) {
                        val f = response.body;
                        AppLogger.Logger.error("IMAGE", f.toString())
                        val iconUri = Uri.fromFile(f)
                        AppLogger.Logger.error("uri", iconUri.toString())
                        callback.onSuccess(iconUri, f)

                    }

                    override fun onError(request: FileLoadRequest, t: Throwable) {
                        callback.onFailure(Exception(t.localizedMessage))

                    }

                })
    }

    /**
     * Picks the source by substring match on the last path segment. "mp3" or "mp4" gets a
     * progressive source read through OlousApplication.cache, "m3u8" gets HLS, and anything else
     * is treated as DASH. A null or blank segment returns null. Examples: song.mp3 gives a cached
     * progressive source, master.m3u8 gives HLS, manifest.mpd gives DASH. Since contains is
     * checked in that order, "clip_mp4.m3u8" takes the first branch.
     */
    fun buildMediaSource(uri: Uri): MediaSource? {
        val lastPathSegment:String = uri.getLastPathSegment()?:return null
        if(lastPathSegment.isBlank()){
            return null
        }
        if (lastPathSegment.contains("mp3") || lastPathSegment.contains("mp4")) {
            return ExtractorMediaSource.Factory(CacheDataSourceFactory(OlousApplication.cache,
                    DefaultHttpDataSourceFactory("com.syvino.olous")))
                    .createMediaSource(uri)
        } else if (lastPathSegment.contains("m3u8")) {
            return HlsMediaSource
                    .Factory(DefaultHttpDataSourceFactory("com.syvino.olous"))
                    .createMediaSource(uri)
        } else {
            // DASH segments are fetched with the "ua" user agent, while the manifest uses the
            // package-name agent.
            val dashChunkSourceFactory = DefaultDashChunkSource.Factory(
                    DefaultHttpDataSourceFactory("ua", null))
            val manifestDataSourceFactory = DefaultHttpDataSourceFactory("com.syvino.olous")
            return DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory).createMediaSource(uri)
        }
    }
}
