/*
 * Draws one stroked polygon outline in the upper-right quarter of the view, using a path built by
 * PolygonDrawingUtil. Each public property's setter calls invalidate(), so changing the rotation,
 * scale, side count or corner radius schedules onDraw. onDraw then rebuilds the reused strokePath
 * from the current values and strokes it with polygonStrokePaint.
 */
package com.syvino.olous.utlis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.syvino.olous.R

class DemoView @JvmOverloads constructor(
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

    /**
     * Starts at 0, which makes the radius in onDraw 0 until a caller sets it.
     */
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
        polygonFillPaint.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
        polygonFillPaint.style = Paint.Style.FILL

        polygonStrokePaint.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
        polygonStrokePaint.strokeWidth = strokeWidth
        polygonStrokePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX: Float = (width / 2).toFloat()
        val centerY: Float = (height / 2).toFloat()
        // width / 4 is integer division; for example, width 400 and stroke width 4 give scale ×
        // 96.
        val radius: Float = scale * (width / 4 - strokeWidth)

        // The centre sits three quarters across and one quarter down: a 400×400 view gives x = 200
        // + 100 = 300 and y = 200 - 100 = 100.
        polygonDrawingUtil.constructPolygonPath(strokePath, numberOfSides, width / 2  + centerX/2,
            height / 2 - centerY/2, radius, cornerRadius, polygonRotation)

        canvas.drawPath(strokePath, polygonStrokePaint)
    }
}
