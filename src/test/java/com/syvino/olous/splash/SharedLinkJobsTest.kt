/*
 * Checks that links produced for sharing, whether taken from the share sheet or from the server's
 * geturl endpoint, open the matching screen when the device opens them. open resolves a VIEW
 * intent through the package manager, requires SplashActivity to take it, starts it explicitly and
 * waits for the named screen. shareUrl asks the server for a link using the signed-in user's
 * stored token, so each test signs in before calling it.
 */
package com.syvino.olous.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.home.adapter.HomeFeedAdapter
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Shared links: a link the server gives for sharing opens the linked screen on the device. */
@RunWith(AppRunner::class)
class SharedLinkJobsTest {

    /** The device opens [link]: the VIEW intent resolves to SplashActivity, which hands it on through home. */
    private fun open(app: AppDriver, link: String, screen: String): Activity {
        val ctx = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(ctx.packageName)
        // error fails the test at once when no activity in the package accepts the link.
        val target = ctx.packageManager.resolveActivity(view, 0)?.activityInfo ?: error("no activity takes $link")
        assertEquals("SplashActivity", target.name.substringAfterLast('.'))
        app.start(view.setClassName(target.packageName, target.name))
        // The failure message names the link and the screen that is actually on top.
        assertTrue("$link: ${app.current}", app.await { app.current.javaClass.simpleName == screen })
        return app.current
    }

    /** The share URL the server gives the signed-in app for a [type] (ShareLinkType) and id. */
    private fun shareUrl(app: AppDriver, type: Int, slug: String, id: String): String {
        val c = URL(app.server.baseUrl() + "/api/v1/olous_user/geturl/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + Utils.pref.getToken(Constants.TOKEN))
        // The body sends empty content and tags, passes the slug and identifier as given, and the
        // reply's url field is the link.
        c.outputStream.use { it.write("{\"type\":$type,\"content\":\"\",\"tags\":\"\",\"slug\":\"$slug\",\"identifier\":\"$id\"}".toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.get("url").asString
    }

    @Test
    fun sharedPostJobAndBusinessLinksOpenTheirScreens() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // a post shared from the timeline's "Share via": the share sheet carries the server's link
        val res = app.current.resources
        // The visible RecyclerView in the home window is taken as the timeline.
        val timeline = app.find(app.current.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        val bottom = res.getIdentifier("home_feed_row_item_bottom", "layout", app.current.packageName)
        // Row types are layout ids here, so the lambda finds the first row using the bottom-row
        // layout, or -1 while the feed has no such row; await repeats it until one appears.
        val row = { (0 until timeline.adapter!!.itemCount).firstOrNull { timeline.adapter!!.getItemViewType(it) == bottom } ?: -1 }
        assertTrue(app.await { row() >= 0 })
        val pos = row()
        // The post id comes from the adapter's model for that row, to compare with the id the
        // opened link carries.
        val postId = ((timeline.adapter as HomeFeedAdapter).baseItems[pos].getModel() as FeedResult).id
        // Scrolling and settling make the row's view holder exist before its more button is found
        // and tapped.
        timeline.scrollToPosition(pos)
        app.settle(300)
        val more = res.getIdentifier("imageViewMore", "id", app.current.packageName)
        app.find(timeline.findViewHolderForAdapterPosition(pos)!!.itemView) { it.id == more && it.isShown }!!.performClick()
        app.settle(300)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(res.getIdentifier("action_share_via", "id", app.current.packageName)).performClick()
        assertTrue(app.await { app.external.isNotEmpty() })
        // The share intent may be wrapped in a chooser; the inner intent's EXTRA_TEXT is the link.
        val sent = app.external.last().let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else it }
        val postLink = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(postId, open(app, postLink, "FeedCommentsActivity").intent.getStringExtra("postId"))

        // a job and a business, as their screens' share actions ask the server (ShareLinkType 4 and 6)
        val job = "e0e0e0e0-0000-4000-8000-000000000001"
        // Type 4 with the job id and an empty slug gives a job link; type 6 with a slug gives a
        // business link, and that screen receives the slug rather than the id.
        val jobScreen = open(app, shareUrl(app, 4, "", job), "JobInfoActivity")
        assertEquals(job, jobScreen.intent.getStringExtra("job_id"))
        assertTrue(app.texts(), app.await { app.shows("Junior Architect") })

        val business = open(app, shareUrl(app, 6, "stonecraft-interiors", "b0b0b0b0-0000-4000-8000-000000000001"), "CompanyInfoActivity")
        assertEquals("stonecraft-interiors", business.intent.getStringExtra("company_slug"))
        assertTrue(app.texts(), app.await { app.shows("Stonecraft Interiors") })
    }

    @Test
    fun aSharedLinkToAnotherUsersPrivateBoardShowsThePrivatePanel() {
        // the default board is private: the server refuses it to anyone but its author
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // Picks a default board whose author is not the signed-in user, so the server should
        // refuse its content; type 5 asks for a board link.
        val board = app.serverTable("boards") { t: Map<String, JsonObject> ->
            val other = t.values.first { it.get("is_default_board").asBoolean && it.get("_author").asString != Utils.pref.user.id }
            other.get("id").asString
        }
        open(app, shareUrl(app, 5, "", board), "PinsActivity")
        assertTrue(app.texts(), app.await { app.shows("This board is private") })
    }
}
