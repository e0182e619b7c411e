/*
 * Bridge whose @JavascriptInterface methods are called from page script with a message and a
 * CompletionHandler. Some forward the message to the hosting WebConversation. Every method then
 * completes the handler with the message text plus the " [ asyn call]" suffix.
 */
package com.syvino.olous.ui.messaging

import android.content.Context
import android.webkit.JavascriptInterface
import com.syvino.olous.ui.messaging.DSWebView.CompletionHandler
import org.json.JSONObject

class JSConversationApi(val context: Context){
    @JavascriptInterface
    fun dataLoaded(msg: Any, handler: CompletionHandler<String>) {
        (context as WebConversation).pageLoaded(msg as JSONObject)
        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  getConversationHandler(msg: Any, handler: CompletionHandler<String>) {

        // Forwards nothing and only echoes the message back.
        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  openProfileHandler(msg: Any, handler: CompletionHandler<String>) {
        (context as WebConversation).openProfile(msg as String)

        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  hide_keyboard(msg: Any, handler: CompletionHandler<String>) {
        handler.complete("$msg [ asyn call]")
    }

    @JavascriptInterface
    fun  conversationStatus(msg: Any, handler: CompletionHandler<String>) {
        (context as WebConversation).conversationStatus(msg as Boolean)
        handler.complete("$msg [ asyn call]")
    }
}
