/*
 * Draws the view's bitmap scaled to the view width inside a rounded shape, then strokes a ring
 * over it. onDraw replaces the default ImageView drawing, painting the image first and the ring
 * second so the ring stays on top.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView

class CircularImageView : ImageView {

    private val borderWidth = 20f
    private val borderColor = -0x1000000

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        drawRoundImage(canvas)
        drawStroke(canvas)
    }

    /**
     * The circle is centred at (width/2, width/2) and its radius shrinks by half the stroke, so
     * the whole 20-pixel stroke lands inside the view. For width 300 the centre is (150,150), the
     * radius is 140, and the stroke covers 130 to 150 from the centre.
     */
    private fun drawStroke(canvas: Canvas) {
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = width.toFloat() / 2
        mPaint.color = borderColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = borderWidth
        canvas.drawCircle(width.toFloat() / 2, width.toFloat() / 2, radius - borderWidth / 2, mPaint)

    }

    /**
     * Requires the drawable to be a BitmapDrawable. The height keeps the bitmap's aspect ratio: a
     * 400x200 bitmap in a 300-wide view gives a ratio of 2.0 and a 300x150 image.
     */
    private fun drawRoundImage(canvas: Canvas) {
        val myDrawable = drawable as BitmapDrawable
        val helpImage = myDrawable.bitmap
        var bitmap = helpImage.copy(Bitmap.Config.ARGB_8888, true)
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val mScaledHeight = Math.round(width / aspectRatio)
        bitmap = Bitmap.createScaledBitmap(bitmap, width, mScaledHeight, false)
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF()
        rect.set(0f, 0f, width.toFloat(), mScaledHeight.toFloat())
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = bitmapShader
        canvas.drawRoundRect(rect, width.toFloat(), mScaledHeight.toFloat(), paint)

    }


}
