/*
 * Gathers small extension helpers for user feedback (Snackbar, Toast and top-of-screen Flashbar
 * banners), input validation, EditText behaviour, decimal rounding and solid-colour bitmaps. The
 * @JvmName top-level functions give Java callers plain static forms that forward to the matching
 * extension.
 */
package com.syvino.olous.utlis

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.andrognito.flashbar.Flashbar
import com.google.android.material.snackbar.Snackbar
import com.syvino.olous.R

/**
 * Shows the receiver string in a Snackbar attached to view, using Snackbar.LENGTH_SHORT.
 */
fun String.longSnack(view:View){
    Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show()
}
@JvmName("longSnackOf") fun longSnack(message: String, view: View) = message.longSnack(view)

val String.isValidEmail: Boolean
    get() = android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidUrl():Boolean{
    return android.util.Patterns.WEB_URL.matcher(this).matches()
}

fun String.isValidPassword(): Boolean {
    // At least 8 characters, one uppercase letter and one special character
    val passwordPattern = """^(?=.*[A-Z])(?=.*[!@#$%^&*+=_]).{8,}"""
    // matches() needs the whole string to fit: 'Abcdefg!' passes, while 'abcdefgh!' fails because
    // it lacks an uppercase letter.
    return matches(Regex(passwordPattern))
}

fun EditText.requestFocusAndOpenKeypad(context: Context) {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        InputMethodManager.SHOW_FORCED
    )

}

/**
 * A null receiver yields 0.0, and decimals of zero or less leave the multiplier at 1. For example,
 * 3.14159 with 2 gives round(314.159) / 100 = 3.14; kotlin.math.round sends halves to the even
 * neighbour, so 0.125 becomes 12.5 → 12 → 0.12.
 */
fun Double?.round(decimals: Int): Double {
    if (this == null) return 0.0

    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier

}

fun Any.toast(context: Context, duration: Int = Toast.LENGTH_SHORT): Toast {
    val toast = Toast.makeText(context, this.toString(), duration)
    toast.show()
    return toast
}


fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * totalPaddingRight covers the padding plus the drawable, so with width 500 and totalPaddingRight
 * 80, touches at x ≥ 420 count. Those touches are consumed for every action, but onClicked runs
 * only on ACTION_UP; other touches return false so the field handles them normally.
 */
fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is EditText) {
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                hasConsumed = true
            }
        }
        hasConsumed
    }
}

fun Activity.logd(message: String) {
    // No-op
}

fun TextUtils.showError(context: Activity, message: String) {
    Flashbar.Builder(context)
        .gravity(Flashbar.Gravity.TOP)
        .message(message)
        .backgroundColorRes(R.color.dark_grey)
        .duration(2500)
        .build()
        .show()
}

fun EditText.showError(context: Activity, message: String) {
    Flashbar.Builder(context)
        .gravity(Flashbar.Gravity.TOP)
        .message(message)
        .backgroundColorRes(R.color.dark_grey)
        .duration(2500)
        .build()
        .show()
}
@JvmName("showErrorOn") fun showError(fieldView: EditText, mActivity: Activity, message: String) = fieldView.showError(mActivity, message)

/**
 * ARGB_8888 uses 4 bytes per pixel, so a 100×100 image takes 40,000 bytes before the full-size
 * rectangle paints it in color.
 */
fun createImage(width: Int, height: Int, color: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = color
    canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
    return bitmap
}
