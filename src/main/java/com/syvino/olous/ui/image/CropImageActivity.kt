package com.syvino.olous.ui.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

/**
 * Square crop of one image: the image is moved and pinched under a fixed square frame, and "Done"
 * returns the image's uri together with the part of the image under the frame. That rectangle is
 * in pixels of the image file as decoded, ready for CropUtil to cut and scale.
 */
class CropImageActivity : BaseActivity() {

    private lateinit var imageView: ImageView
    private lateinit var frameView: View
    private var imageUri: Uri? = null
    private var bitmap: Bitmap? = null

    /** Ratio of the file's pixels to the shown bitmap's pixels (the decode sample size). */
    private var sampleSize = 1
    private var imageWidth = 0
    private var imageHeight = 0

    private val imageMatrix = Matrix()
    private val frameRect = RectF()
    private var minScale = 1f
    private var lastX = 0f
    private var lastY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_crop_image)
        set_RightTextActiveStyle(findViewById(R.id.navigationbar_crop_image), "Crop", "Done")

        imageView = findViewById(R.id.crop_image)
        frameView = findViewById(R.id.crop_frame)
        imageUri = intent.getParcelableExtra(EXTRA_IMAGE_URI)

        bitmap = imageUri?.let { decodeBitmap(it) }
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        imageView.setImageBitmap(bitmap)
        imageView.scaleType = ImageView.ScaleType.MATRIX

        val circle = intent.getBooleanExtra(EXTRA_CIRCLE_FRAME, false)
        val container = findViewById<FrameLayout>(R.id.crop_container)
        // Sizes are known only after layout.
        container.post { setupFrame(container.width, container.height, circle) }

        val scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }
        })
        imageView.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // The finger that stays down continues the drag from its own position.
                    val remaining = if (event.actionIndex == 0) 1 else 0
                    lastX = event.getX(remaining)
                    lastY = event.getY(remaining)
                }
            }
            true
        }
    }

    /**
     * Reads the image size, then decodes it at most 2048 px on its longer side.
     */
    private fun decodeBitmap(uri: Uri): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            imageWidth = bounds.outWidth
            imageHeight = bounds.outHeight
            if (imageWidth <= 0 || imageHeight <= 0) {
                return null
            }
            sampleSize = 1
            while (Math.max(imageWidth, imageHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The frame is a centred square of 80% of the shorter side; the image starts just covering it.
     */
    private fun setupFrame(width: Int, height: Int, circle: Boolean) {
        val shown = bitmap ?: return
        val side = (Math.min(width, height) * 0.8f).toInt()
        frameView.layoutParams = FrameLayout.LayoutParams(side, side, Gravity.CENTER)
        frameView.background = GradientDrawable().apply {
            shape = if (circle) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke(Utils.dpTopixel(2), Color.WHITE)
        }
        frameRect.set((width - side) / 2f, (height - side) / 2f, (width + side) / 2f, (height + side) / 2f)

        minScale = Math.max(side.toFloat() / shown.width, side.toFloat() / shown.height)
        imageMatrix.setScale(minScale, minScale)
        imageMatrix.postTranslate((width - shown.width * minScale) / 2f, (height - shown.height * minScale) / 2f)
        applyMatrix()
    }

    /**
     * Keeps the image at least as large as the frame and always covering it, then shows it.
     */
    private fun applyMatrix() {
        val shown = bitmap ?: return
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        val scale = values[Matrix.MSCALE_X]
        if (scale < minScale) {
            imageMatrix.postScale(minScale / scale, minScale / scale, frameRect.centerX(), frameRect.centerY())
        }
        val mapped = RectF(0f, 0f, shown.width.toFloat(), shown.height.toFloat())
        imageMatrix.mapRect(mapped)
        var dx = 0f
        var dy = 0f
        if (mapped.left > frameRect.left) dx = frameRect.left - mapped.left
        if (mapped.right < frameRect.right) dx = frameRect.right - mapped.right
        if (mapped.top > frameRect.top) dy = frameRect.top - mapped.top
        if (mapped.bottom < frameRect.bottom) dy = frameRect.bottom - mapped.bottom
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
        imageView.invalidate()
    }

    override fun left_button_tapped() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Maps the frame back through the image matrix and up to the file's pixels.
     */
    override fun right_button_tapped() {
        val inverse = Matrix()
        if (frameRect.isEmpty || !imageMatrix.invert(inverse)) {
            return
        }
        val cropRect = RectF(frameRect)
        inverse.mapRect(cropRect)
        cropRect.set(
            Math.max(0f, cropRect.left * sampleSize),
            Math.max(0f, cropRect.top * sampleSize),
            Math.min(imageWidth.toFloat(), cropRect.right * sampleSize),
            Math.min(imageHeight.toFloat(), cropRect.bottom * sampleSize)
        )
        val result = Intent()
        result.putExtra(EXTRA_IMAGE_URI, imageUri)
        result.putExtra(EXTRA_CROP_RECT, cropRect)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val EXTRA_IMAGE_URI = "image_uri"
        private const val EXTRA_CROP_RECT = "crop_rect"
        private const val EXTRA_CIRCLE_FRAME = "circle_frame"
        private const val MAX_SIDE = 2048

        /**
         * circleFrame only changes the frame's outline; the crop is square either way.
         */
        @JvmStatic
        fun newIntent(context: Context, uri: Uri, circleFrame: Boolean): Intent {
            return Intent(context, CropImageActivity::class.java)
                .putExtra(EXTRA_IMAGE_URI, uri)
                .putExtra(EXTRA_CIRCLE_FRAME, circleFrame)
        }

        @JvmStatic
        fun getImageUriFromResult(data: Intent): Uri? {
            return data.getParcelableExtra(EXTRA_IMAGE_URI)
        }

        /**
         * In pixels of the image file, e.g. RectF(100, 0, 700, 600) for a 600 px square.
         */
        @JvmStatic
        fun getCropRectFromResult(data: Intent): RectF? {
            return data.getParcelableExtra(EXTRA_CROP_RECT)
        }
    }
}
