/*
 * Drives the Videos tab as a signed-in user and checks what the server's video posts make the
 * screen show and what each action on a video changes. videos opens the tab and waits for a known
 * caption, so later checks run on a loaded list; text reads a TextView by its id name. Like,
 * comment, bookmark, share, report and block go through driver taps, with the dialog helpers
 * shared with the boards tests.
 */
package com.syvino.olous.videos

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.boards.dialogTexts
import com.syvino.olous.boards.tapInDialog
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Videos tab and the actions on a video. */
@RunWith(AppRunner::class)
class VideoJobsTest {
    /**
     * Caption whose appearance marks the tab as loaded; the block test expects it to disappear.
     */
    private val video = "Walkthrough of the boutique hotel lobby we completed last month."

    private fun videos(app: AppDriver) {
        app.tab(1)
        assertTrue(app.texts(), app.await { app.shows(video) })
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView.
     */
    private fun text(app: AppDriver, id: String) = (app.view(id) as TextView).text.toString()

    @Test
    fun videosTabShowsTheServersVideosTogglesSoundAndOpensTheAuthor() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        videos(app)
        // The first video's author is shown, and the text of another post must not appear.
        assertEquals("Neha Kapoor", text(app, "tv_user_name").trim())
        assertFalse(app.shows("Slab cycle down to 7 days"))

        // Each tap on the video area flips the app-wide default sound flag, so two taps return it
        // to where it was.
        val sound = Utils.defaultVideoSound
        app.click("layoutVideo_videos")
        assertEquals(!sound, Utils.defaultVideoSound)
        app.click("layoutVideo_videos")
        assertEquals(sound, Utils.defaultVideoSound)

        app.click("user_layout").expect("UserProfileActivity")
        assertTrue(app.await { app.shows("Neha Kapoor") })
    }

    @Test
    fun videosPageOnWhenScrolledToTheEnd() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        videos(app)
        val list = app.view("recycler") as RecyclerView
        // The server's six video posts come five to a page; the oldest is on the second.
        val oldest = "Scissor lift safety check"
        // Only the first page is loaded; scrolling to the last row and then past it should make
        // the list ask for the next page.
        assertEquals(5, list.adapter!!.itemCount)
        list.scrollToPosition(4)
        app.settle(500)
        list.scrollBy(0, 2000)
        assertTrue("${list.adapter!!.itemCount}", app.await { list.adapter!!.itemCount > 5 })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(app.texts(), app.await { app.shows(oldest) })
    }

    @Test
    fun videoIsLikedCommentedBookmarkedAndShared() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        videos(app)
        // Liking sets the count to 1, and the likes screen lists the user who liked it.
        app.click("imageViewHeart")
        assertEquals("1", text(app, "textViewLikes"))
        app.click("textViewLikes").expect("LikesActivity")
        assertTrue(app.await { app.shows("Asha Rao") })
        app.back().expect("HomeActivity")

        // A sent comment appears in the sheet and raises the comment count to 1 once the sheet
        // closes.
        app.click("textViewComments")
        app.type("editTextChatMessage", "How long did the lobby take?")
        app.click("imageSendMessage")
        assertTrue(app.await { app.shows("How long did the lobby take?") })
        app.click("close_comments")
        assertEquals("1", text(app, "textViewComments"))

        // Bookmarking opens board selection; the saved video must then show under that board in
        // the boards tab.
        app.click("imageViewBookMark").expect("AddBoardActivity")
        app.tapRow("My Clips", "")
        app.click("btnDone").expect("HomeActivity")
        app.tab(3)
        app.click("myBoards")
        app.tapRow("My Clips", "cell_item").expect("PinsActivity")
        assertTrue(app.await { app.shows("boutique hotel lobby") })
        app.back().expect("HomeActivity")

        app.tab(1)
        app.click("imageViewMore")
        // Sharing must hand a chooser or send intent to another app.
        app.tapInDialog("action_share_via")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_CHOOSER || it.action == Intent.ACTION_SEND } })
    }

    @Test
    fun videoLikeTappedTwiceShowsTheCountItStartedWith() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        videos(app)
        val before = text(app, "textViewLikes")
        app.click("imageViewHeart")
        // Two taps on the heart must return the count to its first text, whatever that was.
        assertTrue(text(app, "textViewLikes") != before)
        app.click("imageViewHeart")
        assertEquals(before, text(app, "textViewLikes"))
    }

    @Test
    fun videoIsReportedAndItsAuthorBlocked() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        videos(app)
        app.click("imageViewMore")
        app.tapInDialog("action_report")
        // Choosing spam should replace the report options with text that no longer mentions spam,
        // which marks the report as sent.
        app.tapInDialog("spam")
        assertTrue(app.dialogTexts(), app.await { app.dialogTexts().isNotEmpty() && !app.dialogTexts().contains("Spam", true) })
        app.tapInDialog("close_button")

        app.click("imageViewMore")
        app.tapInDialog("action_block_author")
        // The quoted argument matches the dialog's Yes button; after blocking, the video
        // disappears at once and stays gone after switching tabs, and no visible text names its
        // author.
        app.tapInDialog("\"Yes\"")
        assertTrue(app.await { !app.shows(video) })
        app.tab(0)
        app.tab(1)
        assertFalse(app.shows(video))
        assertFalse(app.find(app.current.window.decorView) { it is View && it.isShown && it is TextView && it.text.contains("Neha") } != null)
    }
}
