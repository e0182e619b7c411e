package com.syvino.olous.notifications

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.R
import com.syvino.olous.ui.Activities.CommentPostActivity
import com.syvino.olous.ui.Activities.NotificationFragment
import com.syvino.olous.ui.Activities.adapter.NotificationsAdapter
import com.syvino.olous.boards.refresh
import com.syvino.olous.profile.openProfile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Notification and search jobs, from the launcher through the app's own screens. */
@RunWith(AppRunner::class)
class NotificationSearchJobsTest {

    @Test
    fun anotherUsersFollowAndCommentAreNotifiedOpenTheirTargetsAndTurnRead() {
        // Vikram follows Neha and comments on her post, in the app
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.openProfile("Neha", "Neha Kapoor")
        app.tapInRow("relFollow", null, 2_000)
        assertTrue(app.await { (app.rowView("textFollowButton") as TextView).text.toString() == "UnFollow" })
        app.back()
        commentOn(app, "lobby", "Lovely lobby light")

        // Neha signs in and opens the bell
        switchUser(app, "neha.kapoor@mail.example", "neha-pass-1")
        app.tab(0).click("right_icon_button", 2_500).expect("NotificationsActivity")
        assertTrue(app.texts(), app.await { cell(app, "started following you") != null && cell(app, "commented on your post") != null })
        assertEquals(UNREAD, color(cell(app, "started following you")!!))

        app.tapInRow("notifictaioncell", "started following you", 2_500).expect("UserProfileActivity")
        assertTrue(app.texts(), app.await { app.shows("Vikram Mehta") })
        app.back().expect("NotificationsActivity")
        assertTrue(app.await { color(cell(app, "started following you")!!) == READ })

        app.tapInRow("notifictaioncell", "commented on your post", 2_500).expect("FeedCommentsActivity")
        assertTrue(app.texts(), app.await { app.shows("Lovely lobby light") })
        app.back()
        // opened again, the list comes from the server with both read
        app.back().expect("HomeActivity")
        app.click("right_icon_button", 2_500)
        assertTrue(app.texts(), app.await { cell(app, "commented on your post") != null })
        assertEquals(READ, color(cell(app, "started following you")!!))
        assertEquals(READ, color(cell(app, "commented on your post")!!))
    }

    @Test
    fun chatRequestsAreAcceptedAndDeclinedOnTheServer() {
        // the requests come from the web chat (the app only lists and answers them): sent as Vikram and Neha
        val app = AppDriver()
        for ((email, password) in listOf("vikram.mehta@mail.example" to "vikram-pass-1", "neha.kapoor@mail.example" to "neha-pass-1")) {
            call(app, "chat/requests/", JSONObject().put("to_user", ASHA), token(app, email, password))
        }
        app.signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("right_icon_button", 2_500).expect("NotificationsActivity")
        chatTab(app)
        assertTrue(app.texts(), app.await { app.rowView("img_chat_accept", "Vikram Mehta") != null && app.rowView("img_chat_reject", "Neha Kapoor") != null })
        app.tapInRow("img_chat_accept", "Vikram Mehta", 2_000)
        assertTrue(app.await { app.rowView("img_chat_accept", "Vikram Mehta") == null && app.rowView(null, "Vikram Mehta") != null })
        app.tapInRow("img_chat_reject", "Neha Kapoor", 2_000)
        assertTrue(app.await { app.rowView(null, "Neha Kapoor") == null })

        // opened again: the accepted request stays without buttons, the declined one is gone
        app.back().click("right_icon_button", 2_500)
        chatTab(app)
        assertTrue(app.texts(), app.await { app.rowView(null, "Vikram Mehta") != null })
        assertTrue(app.rowView("img_chat_accept", "Vikram Mehta") == null)
        assertTrue(app.rowView(null, "Neha Kapoor") == null)
    }

    @Test
    fun searchChipsListMatchesWhichOpenTheirScreensAndAShortQuerySearchesNothing() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.tab(2)
        assertTrue(app.texts(), app.await { app.shows("Community Connections") })
        app.type("item_search", "Vi").click("chipPeople", 1_500)
        assertTrue(app.texts(), app.rowView("profile_layout") == null)

        app.type("item_search", "Vikram")
        assertTrue(app.texts(), app.await { app.rowView("profile_layout", "Vikram Mehta") != null })
        assertTrue(app.rowView("profile_layout", "Neha Kapoor") == null)
        app.tapInRow("profile_layout", "Vikram Mehta", 2_500).expect("UserProfileActivity")
        app.back()

        openPost(app, "lobby")
        app.back()

        app.type("item_search", "stone").click("chipCompany", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("layout_vendor", "Stonecraft Interiors") != null })
        app.tapInRow("layout_vendor", "Stonecraft Interiors", 2_500).expect("CompanyInfoActivity")
        app.back()

        app.type("item_search", "crane").click("chipProduct", 2_500)
        assertTrue(app.texts(), app.await { app.rowView(null, "Mobile Crane 50T") != null })
        assertTrue(app.rowView(null, "Office Workstation") == null)
        app.tapInRow("layout_product", "Mobile Crane 50T", 2_500).expect("ProductDetailsActivity")
        app.back()

        app.type("item_search", "daylight").click("chipKnowledge", 2_500)
        assertTrue(app.texts(), app.await { app.rowView(null, "Daylighting guide") != null })
        app.tapInRow(null, "Daylighting guide", 2_500).expect("KnowledgeDetailActivity")
        app.back()

        app.type("item_search", "steel").click("chipNews", 2_500)
        assertTrue(app.texts(), app.await { app.rowView(null, "Steel prices ease") != null })
        app.tapInRow(null, "Steel prices ease")
        assertEquals("https://news.example/steel-prices", app.external.last().data.toString())
    }

    @Test
    fun recommendationsFollowAUserAndSeeAllOpensTheFullList() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.tab(2)
        assertTrue(app.texts(), app.await { app.rowView("followBtn", "Asha Rao") != null })
        app.tapInRow("followBtn", "Asha Rao", 2_000)
        assertTrue(app.await { (app.rowView("followBtn", "Asha Rao") as TextView).text.toString() == "Unfollow" })
        app.tapInRow("seeAllBtn", null, 2_500).expect("LikesActivity")
        app.back()
        // businesses' products and library items are recommended too; the library's "see all" opens the library
        assertTrue(app.texts(), app.await { app.rowView(null, "Modular Kitchen") != null })
        app.tapInRow("seeAllBtn", "Brick jali specification", 2_500).expect("KnowledgeListActivity")
        app.back()
        // the server holds the follow: her profile shows it; then it is undone there
        app.openProfile("Asha", "Asha Rao")
        assertTrue(app.await { (app.rowView("textFollowButton") as? TextView)?.text.toString() == "UnFollow" })
        app.tapInRow("relFollow", null, 2_000)
        assertTrue(app.await { (app.rowView("textFollowButton") as TextView).text.toString() == "Follow" })
    }

    @Test
    fun aVendorsContactSheetDialsAndMaps() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.tab(2)
        app.type("item_search", "stone")
        app.click("chipCompany", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("img_call", "Stonecraft Interiors") != null })

        app.tapInRow("img_call", "Stonecraft Interiors")
        contact(app, "img_contact")
        assertEquals(Intent.ACTION_DIAL, app.external.last().action)
        assertEquals("tel:9820011111", app.external.last().data.toString())

        // (the mail row is left out: its intent is built after a reflective read of Build.VERSION_CODES that
        // Robolectric's instrumented android.jar makes throw, so under test the app sends nothing)
        app.tapInRow("img_call", "Stonecraft Interiors")
        contact(app, "img_location")
        assertEquals(Intent.ACTION_VIEW, app.external.last().action)
        assertTrue(app.external.last().data.toString(), app.external.last().data.toString().matches(Regex("google\\.navigation:q=19(\\.0)?,72\\.83.*")))
    }

    @Test
    fun aCommentIsListedOnTheOlderNotificationScreenAndAnsweredWithATagOnTheCommentScreen() {
        // Vikram comments on Asha's post, in the app
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        commentOn(app, "facade", "Such fine jali work")

        // Asha: the older notification screen (NotificationFragment: nothing starts it), hosted as HomeActivity hosts its tabs
        switchUser(app, "asha.rao@mail.example", "asha-pass-1")
        (app.current as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.home_container, NotificationFragment(), "NOTIFICATIONS").commitNow()
        app.settle(2_000)
        assertTrue(app.texts(), app.await { cell(app, "commented on your post") != null })
        app.tapInRow("notifictaioncell", "commented on your post", 1_500)
        app.click("profileIcon", 1_500).expect("MenuActivity")
        app.back().expect("HomeActivity")

        // the bell's list shows it read; its target carries the post and the comment
        app.click("right_icon_button", 2_500).expect("NotificationsActivity")
        assertTrue(app.texts(), app.await { cell(app, "commented on your post") != null })
        assertEquals(READ, color(cell(app, "commented on your post")!!))
        app.tapInRow("notifictaioncell", "commented on your post", 2_500).expect("FeedCommentsActivity")
        val extras = app.current.intent.extras!!
        val commentId = extras.getString("comment_id")!!
        app.back().expect("NotificationsActivity")

        // CommentPostActivity (nothing starts it either) opened with those extras: the post, the comment, the reply box naming Vikram
        app.start(Intent(app.current, CommentPostActivity::class.java).putExtras(extras))
        app.expect("CommentPostActivity")
        assertTrue(app.texts(), app.await { app.rowView(null, "Such fine jali work") != null })
        val box = app.view("editTextChatMessage") as AutoCompleteTextView
        assertEquals("Vikram Mehta ", box.text.toString())
        // an @tag: the names come from the server's name search
        box.append("thanks, ask @Neh")
        box.setSelection(box.text.length)
        assertTrue(app.await { box.adapter != null && box.adapter.count > 0 })
        box.showDropDown()
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(box) as ListPopupWindow
        popup.listView!!.performItemClick(box.adapter.getView(0, null, popup.listView), 0, 0)
        app.settle(500)
        assertEquals("Vikram Mehta thanks, ask Neha Kapoor ", box.text.toString())
        app.click("imageSendMessage", 2_500)
        assertTrue(app.texts(), app.await { app.rowView(null, "thanks, ask Neha Kapoor") != null })

        // on the server: a reply to the comment, tagging both
        val reply = call(app, "comment/list/?object_type=comment&object_id=$commentId", null, token(app, "asha.rao@mail.example", "asha-pass-1"))
            .getJSONObject("results").getJSONArray("data").getJSONObject(0)
        assertEquals("Vikram Mehta thanks, ask Neha Kapoor", reply.getString("content").trim())
        val tagged = reply.getJSONArray("tagged_users").toString()
        assertTrue(tagged, tagged.contains(VIKRAM) && tagged.contains(NEHA))

        // a comment no longer on the server: the screen shows its error and closes by itself (only that path closes it)
        app.back().expect("NotificationsActivity")
        app.start(Intent(app.current, CommentPostActivity::class.java).putExtra("post_id", extras.getString("post_id")).putExtra("comment_id", "gone"))
        assertTrue(app.texts(), app.await { app.current !is CommentPostActivity })
        app.expect("NotificationsActivity")
    }

    @Test
    fun theActivityListPagesOnAtItsEndAndAPullReloadsItWithNewOnes() {
        // Vikram comments on Neha's post 21 times from another device: more than the list's page of 20
        val app = AppDriver()
        val vikram = token(app, "vikram.mehta@mail.example", "vikram-pass-1")
        val postId = call(app, "search/posts/?q=lobby", null, vikram).getJSONObject("hits").getJSONArray("hits")
            .getJSONObject(0).getJSONObject("_source").getString("id")
        fun comment(text: String) = call(app, "comment/", JSONObject().put("comment_type", "post").put("object_id", postId)
            .put("content", text).put("post_id", postId), vikram)
        repeat(21) { comment("Snag note $it") }

        app.signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("right_icon_button", 2_500).expect("NotificationsActivity")
        val list = app.find(app.current.window.decorView) { it is RecyclerView && it.adapter is NotificationsAdapter } as RecyclerView
        fun rows() = (0 until list.adapter!!.itemCount).count { list.adapter!!.getItemViewType(it) == R.layout.row_notification }
        assertTrue(app.texts(), app.await { rows() == 20 })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle(500)
        list.scrollBy(0, 2000)
        assertTrue("${rows()}", app.await { rows() > 20 })
        assertTrue(app.rowView("notifictaioncell", "Snag note 0") != null)

        // a pull (from the top) reloads the first page, with what came since on top
        comment("Snag note late")
        list.scrollToPosition(0)
        app.settle(500)
        app.refresh("swiper_refresh")
        assertTrue("${rows()}", app.await { rows() == 20 && !list.isLayoutSuppressed })
        assertTrue(app.texts(), app.await { app.rowView("notifictaioncell", "Snag note late") != null })
    }

    // ---- steps ----

    private fun cell(app: AppDriver, text: String) = app.rowView("notifictaioncell", text)

    private fun color(v: View) = (v.background as ColorDrawable).color

    private fun chatTab(app: AppDriver) {
        val tabs = app.find(app.current.window.decorView) { it is TabLayout } as TabLayout
        tabs.getTabAt(1)!!.select()
        app.settle(2_000)
    }

    /** Taps [id] in the first contact of the open contact sheet. */
    private fun contact(app: AppDriver, id: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = app.find(dialog.window!!.decorView) { it is RecyclerView } as RecyclerView
        app.idle(100)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val rid = app.current.resources.getIdentifier(id, "id", app.current.packageName)
        row.findViewById<View>(rid).performClick()
        app.settle(1_000)
    }

    /** The post chip of the search tab lists the post with [word], which opens its detail. */
    private fun openPost(app: AppDriver, word: String) {
        app.type("item_search", word).click("chipPost", 2_500)
        assertTrue(app.texts(), app.await { app.rowView("feed_layout", word) != null })
        app.tapInRow("feed_layout", word, 2_500).expect("FeedCommentsActivity")
    }

    /** Comments [text] on the post with [word], found through the search tab, and returns home. */
    private fun commentOn(app: AppDriver, word: String, text: String) {
        app.tab(2)
        openPost(app, word)
        app.type("editTextChatMessage", text)
        app.click("imageSendMessage", 2_500)
        app.back().expect("HomeActivity")
    }

    /** Logs out from the account tab's settings sheet and signs in as another user. */
    private fun switchUser(app: AppDriver, email: String, password: String) {
        app.signOut().type("editTextEmail", email).type("editTextPassword", password)
        app.click("buttonLoginNow", 3_000).expect("HomeActivity")
    }

    /** A call to the server stand-in's API, as the web chat makes it. */
    private fun call(app: AppDriver, path: String, body: JSONObject?, token: String?): JSONObject {
        val c = URL(app.server.baseUrl() + "/api/v1/" + path).openConnection() as HttpURLConnection
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return JSONObject((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText())
    }

    private fun token(app: AppDriver, email: String, password: String) =
        call(app, "login/", JSONObject().put("username", email).put("password", password), null).getJSONObject("token").getString("access")

    companion object {
        const val ASHA = "a1b2c3d4-0000-4000-8000-000000000001"
        const val VIKRAM = "a1b2c3d4-0000-4000-8000-000000000002"
        const val NEHA = "a1b2c3d4-0000-4000-8000-000000000003"
        val READ = 0xFFFFFFFF.toInt()
        val UNREAD = 0xFFF2F2F2.toInt()
    }
}
