/*
 * Forwards a web page's load progress to its activity, scaling 0–100 into the window's 0–10000
 * progress range.
 */
package com.syvino.olous.utlis

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeClt(private val activity: Activity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        activity.setProgress(progress * 100)
    }
}
