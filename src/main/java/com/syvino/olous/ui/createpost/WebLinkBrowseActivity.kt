package com.syvino.olous.ui.createpost

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import com.krishna.fileloader.FileLoader
import com.krishna.fileloader.listener.FileRequestListener
import com.krishna.fileloader.pojo.FileResponse
import com.krishna.fileloader.request.FileLoadRequest
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.utlis.AppLogger

import dagger.android.AndroidInjection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WebLinkBrowseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_web_link_browse)

    }

    /**
     * Each callback looks up progressBar again and hides it, so the bar should be visible before
     * this call.
     */
    fun saveImage(image: String, title: String, url: String) {
        FileLoader.with(this)
            .load(image, false)
            .fromDirectory("conectCORE", 1)
            .asFile(object : FileRequestListener<File> {
                override fun onLoad(request: FileLoadRequest, response: FileResponse<File>) {

                    val imgFile = response.body
                    AppLogger.Logger.error("IMAGE", response.body.toString())
                    //imgFile will be saved object of File class
                    val uri = Uri.fromFile(imgFile)
                    AppLogger.Logger.error("uri", uri.toString())
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                    val intent = Intent()
                    intent.putExtra("title", title)
                    intent.putExtra("url", url)
                    intent.putExtra("img", uri.toString())
                    setResult(1, intent)
                    finish()
                }

                override fun onError(request: FileLoadRequest, t: Throwable) {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Fills a 450 by 450 bitmap with the first colour, then draws both strings in white at
     * textSize pixels. drawText places text by its baseline, so topTest starts at x 10 with its
     * baseline at y 20. The second string is centred on x 225 with its baseline at y 225, just
     * above the middle.
     */
    fun textAsBitmap(topTest: String, text: String, textSize: Float): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val image = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        paint.style = Paint.Style.FILL
        paint.color = -0x777778
        canvas.drawPaint(paint)
        // Text color
        paint.textSize = textSize
        paint.color = -0x1
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(topTest, 10f, 20f, paint)
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, 225f, 225f, paint)
        return image
    }

    private fun saveImageToInternalStorage(bitmapImage: Bitmap): Uri {
        // This name is wrapped again below, so a time of 123 ms gives the file
        // snap_snap_123.jpg.jpg in the conectCORE directory from getDir.
        val bitmapImageName = "snap_${System.currentTimeMillis()}.jpg"
        val cw = ContextWrapper(this)
        val directory = cw.getDir("conectCORE", Context.MODE_PRIVATE)
        val mypath = File(directory, "snap_${bitmapImageName}.jpg")

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return Uri.parse(mypath.absolutePath)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
