/*
 * Drives the signed-in app under Robolectric through its messaging web views and through
 * activities that are started here by explicit intent. The shadow web view only records the URLs
 * it loads, so page() fetches the same URL from the server over HTTP to check the HTML. bridge()
 * plays the page's script by calling the object registered as "_dsbridge". arg() lifts a bridge
 * argument out of the fetched inbox HTML. Each test interleaves UI steps with direct HTTP calls
 * that carry the session token the app stored, and asserts which activity is current after each
 * step.
 */
package com.syvino.olous.messaging

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.ui.messaging.DSWebView.DWebView
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Messaging and the screens nothing in the code opens. */
@RunWith(AppRunner::class)
class MessagingJobsTest {

    /**
     * Searches the current window's view tree for a WebView; the hard cast fails the test at once
     * if no web view is found.
     */
    private fun AppDriver.web(): WebView = find(current.window.decorView) { it is WebView } as WebView

    /** The page the app's web view loaded, as the server stand-in serves it. */
    private fun page(url: String): String = (URL(url).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()

    /** What the page does with window._dsbridge.call(name, JSON.stringify({data: ...})). */
    private fun AppDriver.bridge(name: String, dataJson: String) {
        // The interface object is the one the app registered under "_dsbridge", so the call below
        // reaches the same handler code the page would trigger.
        val bridge = shadowOf(web()).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        // Wraps the payload as {"data": ...}; for example, dataJson "\"abc\"" becomes
        // {"data":"abc"}, matching JSON.stringify({data: "abc"}) on the page.
        bridge.call(name, "{\"data\":$dataJson}")
        // Lets work queued by the handler run before the caller asserts.
        idle(0)
    }

    /**
     * A plain JSON POST returning the response body; a status of 400 or more makes inputStream
     * throw, so a rejected request fails the test.
     */
    private fun post(url: String, body: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        // doOutput must be set before outputStream is opened, or the write is refused.
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** The argument the page passes with bridge('[name]', ...) in an onclick (HTML-escaped JSON). */
    private fun arg(html: String, name: String): String = html.substringAfter("bridge('$name',").substringBefore(");return false")
        .replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")


    @Test
    fun inboxBridgeAndUserSearchOpenConversations() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("right_messenger_button").expect("WebMessaging")
        val token = Utils.pref.getToken(Constants.TOKEN)
        val inbox = shadowOf(app.web()).lastLoadedUrl
        // The URL is the failure message; the token travels as a query parameter of the inbox
        // address.
        assertTrue(inbox, inbox.startsWith(app.server.baseUrl() + "/mobile/?token=$token"))
        assertTrue(page(inbox).contains("<h1>Messages</h1>"))
        // the page reports its load; a failed load is told to the user
        app.bridge("dataLoaded", "{\"success\":false}")
        // A reported failure must surface as a visible message; the dump of screen texts explains
        // a miss.
        assertTrue(app.texts(), app.shows("Something went wrong"))
        app.settle()
        app.bridge("dataLoaded", "{\"success\":true}")
        // new message: find Vikram and open the conversation with him
        app.click("right_icon_button").expect("WebSearchUser")
        app.type("item_search", "Vikram")
        assertTrue(app.await { app.shows("Vikram Mehta") })
        app.tapRow("Vikram Mehta", "profile_layout").expect("WebConversation")
        assertTrue(app.shows("Vikram Mehta"))
        val conv = shadowOf(app.web()).lastLoadedUrl
        val convPage = page(conv)
        assertTrue(convPage, convPage.contains("Conversation between Neha Kapoor and"))
        // the page's send_message handler posts the message to the chat server
        val with = convPage.substringAfter("var WITH=\"").substringBefore("\"")
        // Sends as the page's send_message handler would, with the token in the query and the
        // partner and text in the body.
        assertTrue(post(app.server.baseUrl() + "/mobile/api/send/?token=$token", "{\"with\":\"$with\",\"message\":\"Hello Vikram\"}").contains("\"success\":true"))
        app.back().expect("WebMessaging")
        // the inbox lists the conversation; choosing it reaches getConversationHandler
        val list = page(inbox)
        assertTrue(list, list.contains("Vikram Mehta"))
        // Passes the inbox's own onclick argument, unescaped by arg(), so the handler receives
        // exactly what the page would send.
        app.bridge("getConversationHandler", arg(list, "getConversationHandler"))
        app.settle()
        app.expect("WebConversation")
        assertTrue(page(shadowOf(app.web()).lastLoadedUrl).contains("Hello Vikram"))
        // the conversation page's name link opens the profile
        app.bridge("openProfileHandler", "\"$with\"")
        app.settle()
        app.expect("UserProfileActivity")
        assertTrue(app.texts(), app.await { app.shows("Vikram Mehta") })
        app.back().expect("WebConversation")
        app.back().expect("WebMessaging")
        // the inbox's own profile call
        app.bridge("openProfileHandler", "\"$with\"")
        app.settle()
        app.expect("UserProfileActivity")
    }

    @Test
    fun profileMessageButtonOpensTheConversation() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.tab(2)
        app.type("item_search", "Asha")
        app.click("chipPeople")
        assertTrue(app.texts(), app.await { app.shows("Asha Rao") })
        app.tapRow("Asha Rao", "profile_layout").expect("UserProfileActivity")
        app.await { app.shows("Asha Rao") }
        app.click("right_messenger_button").expect("WebConversation")
        val conv = shadowOf(app.web()).lastLoadedUrl
        // The conversation opened from a profile must carry the same stored token as the inbox.
        assertTrue(conv, conv.contains("token=" + Utils.pref.getToken(Constants.TOKEN)))
        assertTrue(page(conv).contains("Conversation between Vikram Mehta and"))
    }

    @Test
    fun screensNothingOpensShowWhatTheyAreFor() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // Starts an activity by class name under the app package; Int extras stay Int, and any
        // other value is put as its string form.
        fun open(cls: String, vararg extras: Pair<String, Any>) {
            val i = Intent().setClassName(app.current, "com.syvino.olous.$cls")
            for ((k, v) in extras) if (v is Int) i.putExtra(k, v) else i.putExtra(k, v.toString())
            app.start(i)
            // Checks that the started screen is current, e.g. "ui.custom.WebviewActivity" must
            // yield WebviewActivity.
            assertEquals(cls.substringAfterLast('.'), app.current.javaClass.simpleName)
        }
        val url = app.server.baseUrl() + "/s/4/e0e0e0e0-0000-4000-8000-000000000001"
        open("ui.custom.WebviewActivity", "url" to url)
        assertEquals(url, shadowOf(app.web()).lastLoadedUrl)
        open("ui.createpost.WeblinkActivity", "url" to url)
        assertEquals(url, shadowOf(app.web()).lastLoadedUrl)
        assertTrue(app.shows("Save"))
        open("ui.createpost.WebLinkBrowseActivity")
        assertTrue(app.view("progressBar").isShown)
        open("ui.editprofile.HexagonActivity")
        assertTrue(app.shows("0") && app.shows("2") && app.shows("4"))
        open("ui.suggestion.SuggestedUsersActivity")
        assertTrue(app.shows("Suggested connections"))
        open("ui.login.OtpSuccessActivity")
        assertTrue(app.shows("Your account has been verified."))
        // The back button returns to the screen opened before it, which is still on the stack.
        app.click("img_back").expect("SuggestedUsersActivity")
        open("ui.jobs.JobsApplySuccessActivity")
        assertTrue(app.shows("Your application has been sent."))
        app.click("btn_home").expect("SuggestedUsersActivity")
        // category_id is given as an Int, so the Int branch of open() puts it.
        open("ui.vendor.RequirementsSubCategoryActivity", "category_id" to 1)
        assertTrue(app.texts(), app.await { app.shows("Civil Works") && app.shows("Waterproofing") })
        open("ui.feedcomment.FullScreenVideoActivity", "mediaUri" to app.server.baseUrl() + "/media/clip.mp4")
        assertTrue(app.shows("Buffering..."))
        val video = app.find(app.current.window.decorView) { it is android.widget.VideoView } as? android.widget.VideoView
        // The as? cast with !! turns a missing VideoView into a failure here, not a class-cast
        // error.
        assertEquals(app.server.baseUrl() + "/media/clip.mp4", shadowOf(video!!).videoURIString)
        // no error dialog from the player (the timeline's requirement sheet may be the latest dialog)
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) == null)
        // without a media uri the player says so
        open("ui.feedcomment.FullScreenVideoActivity")
        // The message view is looked up on the most recent dialog; a missing view reads as "null"
        // and fails the comparison.
        assertEquals("The uri is empty, please provide a valid media uri",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text.toString())
        app.back()
        open("ui.feedcomment.FullScreenVideoActivity2", "mediaUri" to app.server.baseUrl() + "/media/clip.mp4")
        // The second player shows its video surface and a text of "0".
        assertTrue(app.texts(), app.view("videoSurface").isShown && app.shows("0"))
    }
}
