/*
 * Shows a Toast built from the olous_toast layout, with the given message, at the top of the
 * screen, for the short duration. The @JvmName function exposes the same call to Java as
 * showCustomToastOn.
 */
package com.syvino.olous.utlis

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.syvino.olous.R

fun Toast.showCustomToast(message: String, activity: Activity){
    val layout = activity.layoutInflater.inflate(R.layout.olous_toast, activity.findViewById<ViewGroup>(R.id.toast_container))
    val text: TextView = layout.findViewById(R.id.toast_text)
    text.text = message

    with (this) {
        setGravity(Gravity.TOP, 0, 0)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
}
@JvmName("showCustomToastOn") fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)
