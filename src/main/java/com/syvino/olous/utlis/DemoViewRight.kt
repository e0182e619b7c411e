/*
 * Draws five identical black hexagons at fixed pixel coordinates, two in a left column and three
 * in a right column shifted down. onDraw builds a fresh Paint and Path on each call and draws
 * every hexagon in one drawPath, so positions come from the constants rather than the view's width
 * or height. Setters on the public properties call invalidate() to schedule that redraw.
 */
package com.syvino.olous.utlis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.syvino.olous.R

class DemoViewRight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val polygonDrawingUtil = PolygonDrawingUtil()

    private val polygonFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val polygonStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePath = Path()

    private var strokeWidth: Float = resources.getDimension(R.dimen.stroke_width)

    var polygonRotation: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var scale: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var numberOfSides: Int = 6
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius: Float = 120f
        set(value) {
            field = value
            invalidate()
        }

    init {
        polygonFillPaint.color = ContextCompat.getColor(context, R.color.white)
        polygonFillPaint.style = Paint.Style.FILL

        polygonStrokePaint.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
        polygonStrokePaint.strokeWidth = strokeWidth
        polygonStrokePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX: Int = width / 2
        val centerY: Int = height / 2

        val corner: Int = width / 2

        // The style is left at Paint's default FILL, so the hexagons are filled;
        // CornerPathEffect(1f) rounds each sharp corner with a 1-pixel radius.
        val paint = Paint().apply {
            color = Color.BLACK
            strokeWidth = 6f
            pathEffect = CornerPathEffect(1f)
        }


        // Each hexagon has a left tip, two top corners, a right tip and two bottom corners,
        // spanning 300 px wide and 200 px tall; this first one covers x 100–400 and y 100–300.
        val path = Path().apply {
            moveTo(100f, 200f)
            lineTo(200f, 100f)
            lineTo(300f, 100f)
            lineTo(400f, 200f)
            lineTo(300f, 300f)
            lineTo(200f, 300f)
            lineTo(100f, 200f)


            // This hexagon is the first one moved by (230, 115), which puts it in the right
            // column.
            moveTo(330f, 315f)
            lineTo(430f, 215f)
            lineTo(530f, 215f)
            lineTo(630f, 315f)
            lineTo(530f, 415f)
            lineTo(430f, 415f)
            lineTo(330f, 315f)

            // Back in the left column, 230 px below the first hexagon.
            moveTo(100f, 430f)
            lineTo(200f, 330f)
            lineTo(300f, 330f)
            lineTo(400f, 430f)
            lineTo(300f, 530f)
            lineTo(200f, 530f)
            lineTo(100f, 430f)

            // The right-column hexagons sit 230 px apart vertically, matching the left column's
            // spacing.
            moveTo(330f, 545f)
            lineTo(430f, 445f)
            lineTo(530f, 445f)
            lineTo(630f, 545f)
            lineTo(530f, 645f)
            lineTo(430f, 645f)
            lineTo(330f, 545f)

            moveTo(330f, 775f)
            lineTo(430f, 675f)
            lineTo(530f, 675f)
            lineTo(630f, 775f)
            lineTo(530f, 875f)
            lineTo(430f, 875f)
            lineTo(330f, 775f)
            // close() affects only this last contour; the others already end with a lineTo back to
            // their starting point.
            close()
        }
        canvas.drawPath(path, paint)

    }


}
