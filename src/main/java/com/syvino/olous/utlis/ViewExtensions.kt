package com.syvino.olous.utlis

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import kotlin.math.roundToInt

/**
 * Add or update margin in view runtime.
 */
fun View.setMargins(
  left: Int? = null,
  top: Int? = null,
  right: Int? = null,
  bottom: Int? = null
) {
  (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
    // A null argument keeps that side's current margin. Views whose params aren't
    // MarginLayoutParams are left unchanged.
    it.setMargins(
      left ?: it.leftMargin, top ?: it.topMargin,
      right ?: it.rightMargin, bottom ?: it.bottomMargin
    )
    // Reassigning layoutParams makes the view request a new layout so the margins take effect.
    layoutParams = it
  }
}

/**
 * Add dynamic width having double value by converting it in int and then to pixel using dpTopixel()
 */
fun View.applyWidth(width: Double) { layoutParams.apply { this.width = Utils.dpTopixel(width.roundToInt()) }.also { layoutParams = it } }

/**
 * Add dynamic height having double value by converting it in int and then to pixel using dpTopixel()
 */
fun View.applyHeight(height: Double) { layoutParams.apply { this.height = Utils.dpTopixel(height.roundToInt()) }.also { layoutParams = it } }

/**
 * Add/Remove particular property in relative layout parameters.
 */
fun addOrRemoveProperty(view: View, property: Int, flag: Boolean) { (view.layoutParams as RelativeLayout.LayoutParams).apply {
  // Throws ClassCastException unless the view's parent uses RelativeLayout.LayoutParams.
  if (flag) addRule(property) else removeRule(property)
}.also { view.layoutParams = it } }
