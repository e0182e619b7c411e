package com.syvino.olous.utlis

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

object KeyboardUtils {

    /**
     * Calls listener with true when the soft keyboard opens over the activity and with false when
     * it closes; only changes are reported. The keyboard counts as open while the visible part of
     * the window is shorter than the root view by more than a quarter of the root view.
     */
    fun addKeyboardToggleListener(activity: Activity, listener: (isVisible: Boolean) -> Unit) {
        val root: View = activity.findViewById(android.R.id.content)
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasVisible: Boolean? = null

            override fun onGlobalLayout() {
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val height = root.rootView.height
                val isVisible = height - visible.height() > height / 4
                if (isVisible != wasVisible) {
                    wasVisible = isVisible
                    listener(isVisible)
                }
            }
        })
    }
}
