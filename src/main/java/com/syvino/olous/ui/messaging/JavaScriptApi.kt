/*
 * Bridge of @JavascriptInterface methods for a page hosted by WebMessaging. testSyn answers
 * synchronously through its return value. The other methods reply through the CompletionHandler
 * with the message plus a suffix, after first forwarding it to WebMessaging where they do.
 */
package com.syvino.olous.ui.messaging

import android.content.Context
import android.webkit.JavascriptInterface
import com.syvino.olous.ui.messaging.DSWebView.CompletionHandler
import org.json.JSONObject

/**
 * dataLoaded, getConversationHandler and openProfileHandler cast context to WebMessaging, so any other Context makes
 * them throw ClassCastException.
 */
class JavaScriptApi(val context: Context) {

    @JavascriptInterface
    fun  testSyn(msg: Any): String {
        // The return value is handed straight back to the calling script, with no handler
        // involved.
        return "$msg［syn call］"
    }

    @JavascriptInterface
    fun dataLoaded(msg: Any, handler: CompletionHandler<String>) {
        (context as WebMessaging).pageLoaded((msg as JSONObject))
        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  getConversationHandler(msg: Any, handler: CompletionHandler<String>) {
        (context as   WebMessaging).openConversation(msg.toString())
        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  openProfileHandler(msg: Any, handler: CompletionHandler<String>) {
        (context as WebMessaging).openProfile(msg.toString())
        handler.complete("$msg [ asyn call]")
    }
    @JavascriptInterface
    fun  hide_keyboard(msg: Any, handler: CompletionHandler<String>) {

        // Only completes the handler; nothing is forwarded to the activity.
        handler.complete("$msg [ asyn call]")
    }
}
