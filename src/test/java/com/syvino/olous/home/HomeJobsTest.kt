/*
 * Drives the app in Robolectric as a signed-in user and checks the home shell and the timeline
 * against both the screen and the server's REST answers. Each test signs in through AppDriver,
 * acts on views found by their resource entry names, and then polls with await until the screen or
 * a direct api call shows the expected state. The private helpers share one approach: names are
 * resolved to ids at run time, and rows are scrolled into view one at a time so their view holders
 * exist. A post's action row is found by starting at the row that shows the post's text. Tests
 * that make the server unreachable or block an account undo this in a finally block.
 */
package com.syvino.olous.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.api
import com.syvino.olous.boards.dialog
import com.syvino.olous.boards.dialogTexts
import com.syvino.olous.boards.refresh
import com.syvino.olous.boards.tapInDialog
import com.syvino.olous.login.SignInJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The home shell and the timeline, driven from the launcher as a signed-in user. */
@RunWith(AppRunner::class)
class HomeJobsTest {

    /** The list on screen: the timeline, or the first list another screen shows. */
    private fun list(app: AppDriver, id: String? = null): RecyclerView {
        // A null id leaves rid null, so any shown RecyclerView matches. A name with no id resolves
        // to 0, which matches no view, so the cast below fails the test.
        val rid = id?.let { app.current.resources.getIdentifier(it, "id", app.current.packageName) }
        // The search starts at the decor view, so lists inside any fragment are reached. isShown
        // leaves out lists that are not on screen, such as those of other tabs.
        return app.find(app.current.window.decorView) {
            it is RecyclerView && it.isShown && (rid == null || it.id == rid)
        } as RecyclerView
    }

    /** Adapter position of the first row whose layout is [layout]. */
    private fun rowOf(app: AppDriver, list: RecyclerView, layout: String, from: Int = 0): Int {
        // This only matches if the adapter returns layout resource ids as its view types. A view
        // type that is not a resource id makes getResourceEntryName throw, and runCatching turns
        // that into no match.
        val a = list.adapter!!
        val res = app.current.resources
        // Rows before from are never checked. Example: with from = 5 and matches at 3 and 7, the
        // result is 7. With no match the result is -1.
        return (from until a.itemCount).firstOrNull {
            runCatching { res.getResourceEntryName(a.getItemViewType(it)) }.getOrNull() == layout
        } ?: -1
    }

    /**
     * The view [ref] of the latest dialog, shown or not (Sheets' dialogView finds shown views only: a "not shown"
     * check through it would also pass for a view the sheet lacks).
     */
    private fun dialogView(ref: String): View {
        // The lookup uses the latest dialog even after it is dismissed, and resolves the id
        // through the dialog's own context. A view the dialog lacks ends in error(), which fails
        // the test and names the ref.
        val d: Dialog = ShadowDialog.getLatestDialog()
        val id = d.context.resources.getIdentifier(ref, "id", d.context.packageName)
        return d.findViewById<View>(id) ?: error("no $ref in the dialog")
    }

    /**
     * Likes are always read with one fixed account, whatever object is asked about. The object id
     * may be a post or, as in the comment test, a comment.
     */
    private fun likesOnServer(postId: String) =
        api("neha.kapoor@mail.example", "neha-pass-1", "GET", "like/list/?object_id=$postId").get("count").asInt

    /** The newest post [email] wrote, as the server holds it. */
    private fun ownPost(email: String, password: String): JsonObject =
        api(email, password, "GET", "timeline/activities/").getAsJsonObject("results").getAsJsonArray("posts")[0].asJsonObject

    /** The timeline's action row (like, comment, share) of the post showing [content]. */
    private fun actionsOf(app: AppDriver, timeline: RecyclerView, content: String): Int {
        // The result stays -1 until a row shows the text. Because await repeats the whole scan, a
        // post that only arrives later is still found.
        var at = -1
        assertTrue(content, app.await {
            // Each row is scrolled to and given a short idle so that RecyclerView binds it.
            // Without this, findViewHolderForAdapterPosition returns null for rows off screen.
            at = (0 until timeline.adapter!!.itemCount).firstOrNull { i ->
                timeline.scrollToPosition(i)
                app.idle(20)
                val row = timeline.findViewHolderForAdapterPosition(i)?.itemView
                // The match is by substring in any TextView of the row, so content that is part of
                // a longer post's text also matches.
                row != null && app.find(row) { it is TextView && it.text.toString().contains(content) } != null
            } ?: -1
            at >= 0
        })
        // The search starts at the post's own row, so it returns the first action row at or after
        // it. Example: the post is at 4 and action rows are at 5 and 9, so the result is 5.
        return rowOf(app, timeline, "home_feed_row_item_bottom", at)
    }

    @Test
    fun fiveTabsOpenTheirScreensAndReselectingTheTimelineBringsItToTheTop() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        val fm = (app.current as FragmentActivity).supportFragmentManager
        // Only visible fragments are listed, so a tab's fragment that stays added but hidden is
        // not counted. Each check expects exactly one.
        fun shown() = fm.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
        assertEquals(listOf("HomeFragment"), shown())
        app.tab(1)
        assertEquals(listOf("VideoListFragment"), shown())
        app.tab(2)
        assertEquals(listOf("SearchActivity"), shown())
        // This screen fills from the server, hence the await. If it fails, the message carries
        // app.texts().
        assertTrue(app.texts(), app.await { app.shows("Community Connections") })
        app.tab(3)
        assertEquals(listOf("BoardFragment"), shown())
        assertTrue(app.shows("My boards"))
        app.tab(4)
        assertEquals(listOf("UserProfileFragment"), shown())
        assertTrue(app.await { app.shows("Asha Rao") })
        // Back from the profile tab returns to the timeline tab instead of leaving the app.
        app.back()
        assertEquals(listOf("HomeFragment"), shown())
        val timeline = list(app, "listRV")
        // The list is moved to its last row first, so the first visible position is above 0 before
        // the reselect. Otherwise the final check would pass without any scroll.
        timeline.scrollToPosition(timeline.adapter!!.itemCount - 1)
        app.settle(500)
        val lm = timeline.layoutManager as LinearLayoutManager
        assertTrue(lm.findFirstVisibleItemPosition() > 0)
        app.tab(0)
        // Tapping the selected timeline tab again must bring position 0 into view. The longer wait
        // lets a smooth scroll finish.
        assertTrue(app.await(5_000) { lm.findFirstVisibleItemPosition() == 0 })
    }

    @Test
    fun timelineShowsOwnPostsNewestFirstAndPullToRefreshBringsNewOnes() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        val timeline = list(app, "listRV")
        // This text belongs to a post the account already has on the server.
        assertTrue(app.texts(), app.await { listShows(app, "Slab cycle down to 7 days") })
        // Vikram posts from another device; a pull on the timeline brings the post to the top.
        val text = "Curing blankets on tower C " + System.nanoTime()
        // The post is made straight through the API, so the screen can only learn of it through a
        // refresh. nanoTime keeps the text unique across runs.
        api("vikram.mehta@mail.example", "vikram-pass-1", "POST", "timeline/post/",
            "{\"title\":\"\",\"content\":\"$text\",\"medias\":[],\"post_type\":0,\"media_type\":6}")
        // This is checked before the pull, so the later pass proves the refresh brought the post.
        assertTrue(!listShows(app, text))
        app.refresh("swipeRefresh")
        // After the refresh the order is checked by comparing the action-row positions of the new
        // post and the older one.
        assertTrue(app.texts(), app.await { listShows(app, text) })
        // Newest first: the new post sits above the older one.
        assertTrue(actionsOf(app, timeline, text) < actionsOf(app, timeline, "Slab cycle down to 7 days"))
    }

    @Test
    fun timelineLoadsTheNextPageWhenScrolledToTheEnd() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        // Neha has posted a page and more from another device.
        repeat(11) {
            api("neha.kapoor@mail.example", "neha-pass-1", "POST", "timeline/post/",
                "{\"content\":\"Site note $it ${System.nanoTime()}\",\"medias\":[],\"post_type\":0,\"media_type\":6}")
        }
        app.tab(0)
        app.tab(0)
        val timeline = list(app, "listRV")
        app.refresh("swipeRefresh")
        app.settle(3000)
        // Posts are counted by their top row. Each post spans at least a top and a bottom row, so
        // itemCount would overcount.
        fun posts() = (0 until timeline.adapter!!.itemCount).count {
            app.current.resources.getResourceEntryName(timeline.adapter!!.getItemViewType(it)) == "home_feed_row_item_top"
        }
        val firstPage = posts()
        assertEquals(10, firstPage)
        timeline.scrollToPosition(timeline.adapter!!.itemCount - 1)
        app.settle(500)
        // After the jump to the last row, scrollBy moves the list by pixels at its end. This is
        // the scroll the paging is expected to react to, and await then waits for more top rows.
        timeline.scrollBy(0, 2000)
        assertTrue("${posts()}", app.await { posts() > firstPage })
    }

    @Test
    fun headlinesStripShowsTheServersHeadlinesAndOpensThePagerAtTheTappedOne() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // A pull on the timeline asks for the latest headlines, as after any earlier visit in this process.
        app.refresh("swipeRefresh")
        // The headlines strip is a second, horizontal list inside the home screen, found by its
        // own id.
        val strip = list(app, "horizontal_recycler")
        assertTrue(app.texts(), app.await { strip.adapter!!.itemCount >= 3 })
        fun title(l: RecyclerView, pos: Int) = (app.inRow(l, pos, "headline_text") as TextView).text.toString()
        // The titles are compared as a set because the server's order is not asserted. The list
        // keeps the strip order, and the pager checks below rely on it.
        val titles = (0 until 3).map { title(strip, it) }
        assertEquals(setOf("Five ways to cut embodied carbon", "Housing starts rise in western cities", "Tile makers bet on large formats"), titles.toSet())
        // Row 1 is tapped, so the pager must open at index 1 rather than at the start.
        app.inRow(strip, 1, "headline_container").performClick()
        app.settle()
        app.expect("HeadlinesActivity")
        // On the headlines screen the first shown list is taken to be the pager.
        val pager = list(app)
        val lm = pager.layoutManager as LinearLayoutManager
        assertTrue(app.await { lm.findFirstCompletelyVisibleItemPosition() == 1 })
        assertTrue(app.texts(), app.shows(titles[1]))
        pager.scrollToPosition(2)
        app.settle(500)
        assertTrue(app.texts(), app.shows(titles[2]))
    }

    @Test
    fun headerShortcutsOpenTheirScreens() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // Each pair is a header view id and the screen expected after tapping it. Back must return
        // to HomeActivity before the next pair, so one failed return stops the loop.
        for ((ref, screen) in listOf(
            "jobs_capsule" to "JobListActivity",
            "headlines_capsule" to "NewsFragmentContainer",
            "video_capsule" to "CompanyListActivity",
            "clips_capsule" to "KnowledgeListActivity",
            "right_icon_button" to "NotificationsActivity",
            "right_messenger_button" to "WebMessaging",
        )) {
            app.click(ref)
            app.expect(screen)
            app.back()
            app.expect("HomeActivity")
        }
    }

    @Test
    fun likeAndUnlikeAPostChangeTheCountAtOnceAndOnTheServer() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        val timeline = list(app, "listRV")
        // The account's newest post on the server supplies both its id and the content used to
        // find it on the timeline.
        val post = ownPost("asha.rao@mail.example", "asha-pass-1")
        val postId = post.get("id").asString
        val bottom = actionsOf(app, timeline, post.get("content").asString)
        val before = likesOnServer(postId)
        // The count is read from the post's action row, trimmed so that padding spaces do not
        // affect the comparisons.
        fun count() = (app.inRow(timeline, bottom, "textViewLikes") as TextView).text.toString().trim()
        fun tap() {
            // The idle is only 50 ms, so the count is read before any server reply could redraw
            // the row. The first check after it therefore needs the rise to show at once.
            app.inRow(timeline, bottom, "imageViewHeart").performClick()
            app.idle(50)
        }
        val shown = count()
        tap()
        // This assumes the count on screen matched the server's count before the tap.
        assertEquals(before + 1, count().toInt())
        assertTrue(app.await(20_000) { likesOnServer(postId) == before + 1 })
        // Settling between taps lets each tap be handled on its own as a like or an unlike.
        app.settle(700)
        tap()
        assertEquals(shown, count())
        app.settle(700)
        // A second like and unlike checks that toggling again after a full round trip still ends
        // at the original count, on screen and on the server.
        tap()
        app.settle(700)
        tap()
        assertEquals(shown, count())
        assertTrue(app.await(20_000) { likesOnServer(postId) == before })
    }

    @Test
    fun likeCountListsLikersAndSeeAllSuggestionsFollows() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        val timeline = list(app, "listRV")
        // Checking > 0 rules out both -1 (no action row yet) and row 0.
        assertTrue(app.await { rowOf(app, timeline, "home_feed_row_item_bottom") > 0 })
        val bottom = rowOf(app, timeline, "home_feed_row_item_bottom")
        app.inRow(timeline, bottom, "imageViewHeart").performClick()
        app.settle()
        app.inRow(timeline, bottom, "textViewLikes").performClick()
        app.settle()
        app.expect("LikesActivity")
        assertTrue(app.texts(), app.await { app.shows("Neha Kapoor") })
        app.back()
        // Tab 2 is the search screen. Its See all button opens the same LikesActivity, here
        // listing suggested people.
        app.tab(2)
        app.await { app.shows("See all") }
        app.click("seeAllBtn")
        app.expect("LikesActivity")
        val rows = list(app)
        assertTrue(app.await { rows.adapter!!.itemCount > 0 })
        // The first suggested person not followed yet, and their id on the server.
        var row = -1
        var name = ""
        for (i in 0 until rows.adapter!!.itemCount) {
            // Rows without a followBtn, or with a view that is not a TextView, are skipped through
            // runCatching. Only a button still reading Follow is taken.
            val follow = runCatching { app.inRow(rows, i, "followBtn") as TextView }.getOrNull() ?: continue
            if (follow.text.toString() != "Follow") continue
            row = i
            name = (app.inRow(rows, i, "textViewUserName") as TextView).text.toString()
            break
        }
        assertTrue(app.texts(), row >= 0)
        // Their id, from the suggestions the server gives Neha.
        fun people(e: com.google.gson.JsonElement): List<JsonObject> = when {
            e.isJsonArray -> e.asJsonArray.flatMap { people(it) }
            e.isJsonObject -> e.asJsonObject.entrySet().flatMap { people(it.value) } +
                listOfNotNull(e.asJsonObject.takeIf { it.has("first_name") && it.has("id") })
            else -> emptyList()
        }
        // The full name is trimmed so that an empty last name still matches the displayed name.
        // first throws if no suggestion matches, which fails the test.
        val uid = people(api("neha.kapoor@mail.example", "neha-pass-1", "GET", "users/suggestions/"))
            .first { "${it.get("first_name").asString} ${it.get("last_name").asString}".trim() == name }.get("id").asString
        val follow = app.inRow(rows, row, "followBtn") as TextView
        // follow_status answers with a data array whose first element is the boolean.
        fun following() = api("neha.kapoor@mail.example", "neha-pass-1", "GET", "users/$uid/follow_status/")
            .getAsJsonArray("data")[0].asBoolean
        assertEquals(false, following())
        assertEquals("Follow", follow.text.toString())
        // Each tap is checked twice: once on the button label and once on the server.
        follow.performClick()
        assertTrue(app.await { follow.text.toString() == "Unfollow" })
        assertEquals(true, following())
        follow.performClick()
        assertTrue(app.await { follow.text.toString() == "Follow" })
        assertEquals(false, following())
    }

    /**
     * Whether the list on screen holds a row showing [text] (rows are scrolled into view in turn). Not AppDriver's
     * listShows: that one also takes the text anywhere on screen (the comment box, the headlines strip), shown
     * views only and ignoring case, which would change what these checks pass on.
     */
    private fun listShows(app: AppDriver, text: String): Boolean {
        // With no id, the first shown list is used. If several lists are shown, the result depends
        // on which one the search reaches first.
        val l = list(app)
        for (i in 0 until l.adapter!!.itemCount) {
            l.scrollToPosition(i)
            app.idle(50)
            // Rows with no bound holder after the idle are skipped. An empty adapter gives false.
            val row = l.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (app.find(row) { it is TextView && it.text.toString().contains(text) } != null) return true
        }
        return false
    }

    /** The adapter position of the first row of the list on screen showing [text] (the next row is its actions). */
    private fun rowShowing(app: AppDriver, text: String): Int {
        val l = list(app)
        // Unlike listShows, this throws NoSuchElementException when no row shows the text, failing
        // the test at once.
        return (0 until l.adapter!!.itemCount).first { i ->
            l.scrollToPosition(i)
            app.idle(50)
            val row = l.findViewHolderForAdapterPosition(i)?.itemView
            row != null && app.find(row) { it is TextView && it.text.toString().contains(text) } != null
        }
    }

    @Test
    fun postDetailAddsACommentAReplyATagAndDeletesOwnCommentButSendsNoEmptyOne() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        val timeline = list(app, "listRV")
        val post = ownPost("vikram.mehta@mail.example", "vikram-pass-1")
        val postId = post.get("id").asString
        val bottom = actionsOf(app, timeline, post.get("content").asString)
        app.inRow(timeline, bottom, "imageViewChat").performClick()
        app.settle()
        app.expect("FeedCommentsActivity")
        fun comments() = api("vikram.mehta@mail.example", "vikram-pass-1", "GET", "comment/list/?object_id=$postId")
            .getAsJsonObject("results").getAsJsonArray("data")
        // n is taken before the empty send, so any comment it created would show up in the next
        // count.
        val n = comments().size()
        app.click("imageSendMessage")
        assertEquals(n, comments().size())
        val text = "Formwork strip at day 3 " + System.nanoTime()
        app.type("editTextChatMessage", text)
        app.click("imageSendMessage")
        assertTrue(app.await { comments().size() == n + 1 })
        assertTrue(app.await { listShows(app, text) })
        // The new comment is found by exact content, and its id is later used for likes and
        // replies.
        val commentId = comments().map { it.asJsonObject }.first { it.get("content").asString == text }.get("id").asString
        val row = rowShowing(app, text)
        val l = list(app)
        // Like the comment.
        app.inRow(l, row + 1, "imageViewHeartComment").performClick()
        // A comment's action row is the row after its text. Its likes are counted with the comment
        // id as the object id.
        assertTrue(app.await { likesOnServer(commentId) == 1 })
        // A reply to it.
        app.inRow(l, row + 1, "imageViewReply").performClick()
        app.settle(500)
        // The reply tap prepares the shared input box, and append keeps whatever it put there.
        val box = app.view("editTextChatMessage") as AutoCompleteTextView
        box.append("agreed, day 3 it is")
        app.click("imageSendMessage")
        // Replies are listed by using the parent comment's id as the object id.
        fun replies() = api("vikram.mehta@mail.example", "vikram-pass-1", "GET", "comment/list/?object_id=$commentId")
            .getAsJsonObject("results").getAsJsonArray("data")
        assertTrue(app.await { replies().size() == 1 })
        // @mention: the names come from the server's name search.
        box.setText("Thanks @Ash")
        // The cursor goes to the end so the text before it ends in the mention being typed. The
        // suggestions come from the server, hence the wait for a filled adapter.
        box.setSelection(box.text.length)
        assertTrue(app.await { box.adapter != null && box.adapter.count > 0 })
        box.showDropDown()
        // The dropdown's list is reached through AutoCompleteTextView's private mPopup field, so
        // the first suggestion can be clicked as a user would. This depends on that field's name
        // in the platform class.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(box) as android.widget.ListPopupWindow
        val names = popup.listView!!
        // The first suggestion's view is built from the adapter and clicked as position 0 with id
        // 0.
        names.performItemClick(box.adapter.getView(0, null, names), 0, 0)
        app.settle(500)
        assertTrue(box.text.toString(), box.text.contains("Asha Rao"))
        // The text holds a < sign, which is checked below to appear as written.
        box.append(" use M20<M25 here")
        app.click("imageSendMessage")
        assertTrue(app.await { comments().size() == n + 2 })
        val tagged = comments().map { it.asJsonObject }.first { it.get("content").asString.contains("Asha Rao") }
        // The stored comment must carry the id of the mentioned account, not just the name in its
        // text.
        assertTrue(tagged.toString(), tagged.toString().contains("a1b2c3d4-0000-4000-8000-000000000001"))
        // the tagged comment's text is shown as written, not read as markup
        assertTrue(app.await { listShows(app, "use M20<M25 here") })
        // Delete the first comment again.
        app.inRow(list(app), rowShowing(app, text) + 1, "deletePostComment").performClick()
        // The delete tap opens a confirmation, which is answered with Yes.
        app.settle(300)
        app.tapInDialog("\"Yes\"")
        assertTrue(app.await { comments().none { it.asJsonObject.get("id").asString == commentId } })
    }

    @Test
    fun shareViaGetsTheServersUrlAndOpensTheShareSheet() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        val timeline = list(app, "listRV")
        assertTrue(app.await { rowOf(app, timeline, "home_feed_row_item_bottom") > 0 })
        app.inRow(timeline, rowOf(app, timeline, "home_feed_row_item_bottom"), "imageViewMore").performClick()
        app.settle(300)
        app.tapInDialog("action_share_via")
        assertTrue(app.await { app.external.isNotEmpty() })
        // The share intent may arrive wrapped in a chooser. Unwrapping it lets both forms be
        // checked the same way.
        val sent = app.external.last().let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else it }
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/s/"))
    }

    /** The post's views and video plays as the server counts them. */
    private fun counts(email: String, password: String, postId: String): Pair<Int, Int> {
        // The result is (views, plays): views from posts[0].view_count, plays from
        // video_view_count[0].count.
        val b = api(email, password, "GET", "timeline/post/$postId/")
        return b.getAsJsonArray("posts")[0].asJsonObject.get("view_count").asInt to
            b.getAsJsonArray("video_view_count")[0].asJsonObject.get("count").asInt
    }

    @Test
    fun aVideoPostIsCountedWhenSeenAndOpensFullScreenAtThatPost() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // Asha's site clip, posted from another device.
        val text = "Site walk of the Pune villa " + System.nanoTime()
        // The post carries one video media entry with a cover image, so the timeline shows it as a
        // clip.
        api("asha.rao@mail.example", "asha-pass-1", "POST", "timeline/post/",
            "{\"content\":\"$text\",\"medias\":[{\"name\":\"villa-walk.mp4\",\"mediaType\":1,\"width\":1280,\"height\":720," +
                "\"video_duration\":30,\"cover_image\":\"villa-walk.jpg\"}],\"post_type\":0,\"media_type\":6}")
        val postId = ownPost("asha.rao@mail.example", "asha-pass-1").get("id").asString
        // Both counts must be zero before the clip is seen, so the later values of 1 come from
        // this test.
        assertEquals(0 to 0, counts("asha.rao@mail.example", "asha-pass-1", postId))
        app.refresh("swipeRefresh")
        val timeline = list(app, "listRV")
        val bottom = actionsOf(app, timeline, text)
        // The user's scroll comes to rest with the clip on screen: the view is counted on the server.
        timeline.scrollToPosition(bottom)
        app.settle(300)
        // A small smooth scroll makes the list move and then come to rest with the clip on screen.
        timeline.smoothScrollBy(0, 30)
        app.settle(1000)
        assertTrue(app.await { counts("asha.rao@mail.example", "asha-pass-1", postId).first == 1 })
        // A tap on the clip opens the full-screen videos at this post, and the play is counted.
        val video = (bottom downTo 0).firstNotNullOf { i ->
            timeline.scrollToPosition(i)
            app.idle(50)
            // Rows are searched upward from the action row. The first row with a shown layoutVideo
            // view is taken, and firstNotNullOf throws if none has one.
            val id = app.current.resources.getIdentifier("layoutVideo", "id", app.current.packageName)
            timeline.findViewHolderForAdapterPosition(i)?.itemView?.let { row -> app.find(row) { it.id == id && it.isShown } }
        }
        video.performClick()
        app.settle()
        app.expect("VideoListActivity")
        assertTrue(app.texts(), app.await { app.shows(text) })
        assertTrue(app.await { counts("asha.rao@mail.example", "asha-pass-1", postId).second == 1 })
    }

    @Test
    fun postOptionsReportAPostBlockItsAuthorAndDeleteAnOwnPost() {
        // The second account's server id, used for the follow, block and unblock calls.
        val vikram = "a1b2c3d4-0000-4000-8000-000000000002"
        fun neha(method: String, path: String, body: String? = null) = api("neha.kapoor@mail.example", "neha-pass-1", method, path, body)
        // From other devices: Neha follows Vikram, Vikram posts once more, and Neha writes a post she will delete.
        neha("POST", "users/$vikram/follow/", "{\"reset_feeds\":false}")
        // The follow above comes first, so this account's new post reaches the signed-in user's
        // timeline.
        val his = "Shoring out on level 4 " + System.nanoTime()
        api("vikram.mehta@mail.example", "vikram-pass-1", "POST", "timeline/post/",
            "{\"content\":\"$his\",\"medias\":[],\"post_type\":0,\"media_type\":5}")
        val mine = "Lobby sample board, draft " + System.nanoTime()
        neha("POST", "timeline/post/", "{\"content\":\"$mine\",\"medias\":[],\"post_type\":0,\"media_type\":5}")
        // The id of the post just written, compared at the end to prove the post is gone from the
        // server.
        val mineId = ownPost("neha.kapoor@mail.example", "neha-pass-1").get("id").asString
        // The block persists on the server, so finally lifts it even when an assertion fails.
        try {
            val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
            val timeline = list(app, "listRV")
            fun options(content: String) {
                app.inRow(timeline, actionsOf(app, timeline, content), "imageViewMore").performClick()
                app.settle(300)
            }
            // Report Vikram's post as spam: the server's answer turns the sheet into its thanks.
            options(his)
            // On another user's post the delete option must be present in the sheet but hidden.
            // dialogView fails if the view is missing altogether.
            assertTrue(app.dialogTexts(), !dialogView("action_delete").isShown)
            app.tapInDialog("action_report")
            app.tapInDialog("spam")
            assertTrue(app.dialogTexts(), app.dialogTexts().contains("Thanks for reporting"))
            app.tapInDialog("close_button")
            // Block him: the post leaves at once, and after a pull none of his posts is left.
            options(his)
            app.tapInDialog("action_block_author")
            app.tapInDialog("\"Yes\"")
            assertTrue(app.await { !listShows(app, his) })
            // The server's list of ids blocked by the user must now include the blocked author.
            assertTrue(neha("GET", "olous_user/blocked_by_me/?details=false").getAsJsonArray("users").any { it.asString == vikram })
            app.refresh("swipeRefresh")
            assertTrue(app.texts(), app.await { listShows(app, mine) })
            // After the pull, an older post by the blocked author no longer appears.
            assertTrue(app.texts(), app.await { !listShows(app, "Slab cycle down to 7 days") })
            // Delete her own post: no report or block on it; it leaves the timeline and the server.
            options(mine)
            // On one's own post the block option must be present but hidden.
            assertTrue(!dialogView("action_block_author").isShown)
            app.tapInDialog("action_delete")
            app.tapInDialog("\"Yes\"")
            assertTrue(app.await { !listShows(app, mine) })
            // Once the post is deleted, the user's newest post on the server has a different id.
            assertTrue(app.await { ownPost("neha.kapoor@mail.example", "neha-pass-1").get("id").asString != mineId })
        } finally {
            neha("POST", "olous_user/unblock/$vikram/")
        }
    }

    @Test
    fun postYourRequirementSheetShowsOnTheFirstResumeOnlyAndOpensThePostingScreen() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        // Right after sign-in, the latest dialog must be the requirement bottom sheet.
        val sheet = app.dialog()
        assertTrue(app.dialogTexts(), sheet is BottomSheetDialog && app.dialogTexts().contains("Post your requirement"))
        app.tapInDialog("btn_add_number")
        app.expect("PostCustomerRequirementActivity")
        // Opening the posting screen must also dismiss the sheet.
        assertTrue(!sheet!!.isShowing)
        // Back on the timeline: the counter holds the sheet back until its 11th call.
        app.back()
        app.expect("HomeActivity")
        assertEquals(null, app.dialog())
    }

    @Test
    fun phoneMessageShowsOnTheSecondResumeOfAUserWithoutPhoneAndOpensPersonalDetails() {
        val app = AppDriver()
        // Creates a fresh account with no phone number. The nanoTime suffix keeps its address
        // distinct between runs.
        SignInJobsTest().newAccount(app, "rhea.${System.nanoTime() % 1_000_000_000}@mail.example")
        assertTrue(app.texts(), !app.shows("Please add phone number"))
        // The trip to notifications and back is the second resume, which must show the message
        // missing on the first.
        app.click("right_icon_button").expect("NotificationsActivity")
        app.back().expect("HomeActivity")
        assertTrue(app.texts(), app.shows("Please add phone number"))
        app.click("messageTV").expect("EditPersonalDetailsActivity")
    }

    @Test
    fun theFirstPageShowsFromTheCacheWhenTheServerCantBeReached() {
        val text = "Waterproofing the podium slab " + System.nanoTime()
        // The post is made before sign-in, so the first page loaded after sign-in contains it.
        api("vikram.mehta@mail.example", "vikram-pass-1", "POST", "timeline/post/",
            "{\"content\":\"$text\",\"medias\":[],\"post_type\":0,\"media_type\":6}")
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        assertTrue(app.texts(), app.await { listShows(app, text) })
        val before = app.current
        // The server is unreachable only inside the try. finally restores it for later tests.
        app.server.unreachable(true)
        try {
            // The app started again from the launcher while the server can't be reached.
            app.launch()
            // The check needs a new HomeActivity instance, not the one from before the relaunch.
            assertTrue(app.await { app.current !== before && app.current.javaClass.simpleName == "HomeActivity" })
            assertTrue(app.texts(), app.await { listShows(app, text) })
            // Only the cached posts: the server's first page, which starts with the create-post row, never came.
            assertEquals(-1, rowOf(app, list(app, "listRV"), "row_timeline_create_post"))
        } finally {
            app.server.unreachable(false)
        }
    }
}
