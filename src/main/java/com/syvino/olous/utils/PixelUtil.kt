package com.syvino.olous.utils

import android.content.Context
import android.util.DisplayMetrics

object PixelUtil {

  fun dpToPx(context: Context, dp: Int): Int {
    return Math.round(dp * getPixelScaleFactor(context))
  }

  fun pxToDp(context: Context, px: Int): Int {
    return Math.round(px / getPixelScaleFactor(context))
  }

  private fun getPixelScaleFactor(context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // Uses the logical density bucket. With densityDpi 320 the factor is
    // 2, so 10dp becomes 20px.
    return displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
  }
}
