package com.syvino.olous.utlis

import android.graphics.Path
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class PolygonDrawingUtil {

    /**
     * Replaces path with a regular polygon of the given number of sides around (centerX, centerY).
     * radius is the distance from the centre to each corner, rotation turns it by that many degrees
     * (0 puts the first corner straight right of the centre), and each corner is rounded as by a
     * circle of cornerRadius, limited so that two roundings never overlap on one side. Fewer than
     * three sides or a radius of 0 or less leaves the path empty.
     */
    fun constructPolygonPath(
        path: Path, sides: Int, centerX: Float, centerY: Float, radius: Float,
        cornerRadius: Float, rotation: Float
    ) {
        path.reset()
        if (sides < 3 || radius <= 0f) return

        val step = 2 * PI / sides
        val start = Math.toRadians(rotation.toDouble())
        val xs = FloatArray(sides) { centerX + radius * cos(start + it * step).toFloat() }
        val ys = FloatArray(sides) { centerY + radius * sin(start + it * step).toFloat() }

        val sideLength = (2 * radius * sin(PI / sides)).toFloat()
        // The rounding touches each side this far from the corner: r / tan(interior angle / 2).
        val interior = PI - step
        val tangent = min((cornerRadius.coerceAtLeast(0f) / tan(interior / 2)).toFloat(), sideLength / 2)
        val fraction = tangent / sideLength

        for (i in 0 until sides) {
            val prev = (i + sides - 1) % sides
            val next = (i + 1) % sides
            val inX = xs[i] + (xs[prev] - xs[i]) * fraction
            val inY = ys[i] + (ys[prev] - ys[i]) * fraction
            val outX = xs[i] + (xs[next] - xs[i]) * fraction
            val outY = ys[i] + (ys[next] - ys[i]) * fraction
            if (i == 0) path.moveTo(inX, inY) else path.lineTo(inX, inY)
            path.quadTo(xs[i], ys[i], outX, outY)
        }
        path.close()
    }
}
