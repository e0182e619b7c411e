package com.syvino.olous.boards

import android.content.Intent
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.profile.openProfile
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Boards tab, bookmarking into boards, the board editor and a board's pins. */
@RunWith(AppRunner::class)
class BoardJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own six-digit suffix; e.g.
     * a nanoTime of 1234567890123 gives "890123". Names then stay apart from boards that earlier
     * tests left on the server.
     */
    private val stamp = System.nanoTime().toString().takeLast(6)

    /**
     * Tab 3 is the fourth bottom-navigation item, since tab() indexes the menu from zero; the list
     * is refreshed after the switch so it reads the server's current boards.
     */
    private fun boardsTab(app: AppDriver, mine: Boolean) {
        app.tab(3)
        if (mine) app.click("myBoards") else app.click("publicBoards")
        app.refresh("boardRefresh")
    }

    @Test
    fun publicBoardOfAnotherUserOpensItsPinsAndCountsTheVisit() {
        val name = "Formwork $stamp"
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        boardsTab(app, mine = true)
        app.click("createBoard").expect("CreateBoardActivity")
        app.type("edt_boardname", name).type("edt_boarddescription", "Aluminium formwork cycles")
        app.click("right_text_button").expect("HomeActivity")
        // Signing out ends on LoginActivity, so the next sign-in types straight into its fields
        // without passing through LandingActivity.
        app.signOut("layoutSignOut")
        app.type("editTextEmail", "asha.rao@mail.example").type("editTextPassword", "asha-pass-1")
        app.click("buttonLoginNow").expect("HomeActivity")

        boardsTab(app, mine = false)
        // The row's texts double as the failure message; before anyone opens the board, its row
        // shows no visit count.
        assertFalse(app.rowTexts(name), app.rowTexts(name).contains("Visits"))
        app.tapRow(name, "cell_item").expect("PinsActivity")
        assertEquals(name, (app.view("center_title") as android.widget.TextView).text.toString())
        assertTrue(app.await { app.shows("There are no clips in this board.") })
        app.click("right_icon_button")
        // The share goes to another app, so follow() records it in external instead of starting
        // it; either a chooser or a direct send is accepted.
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_CHOOSER || it.action == Intent.ACTION_SEND } })
        app.back().expect("HomeActivity")
        app.refresh("boardRefresh")
        // A visit by another user shows as "1 Visits" only after returning and refreshing the
        // list.
        assertTrue(app.texts(), app.rowTexts(name).contains("1 Visits"))

        // "My boards" holds only one's own boards, the public list those of everyone
        app.click("myBoards")
        // After switching to the own list, the other user's board is gone while this user's "My
        // Clips" board is still listed.
        app.refresh("boardRefresh")
        assertFalse(app.shows(name))
        assertTrue(app.shows("My Clips"))
    }

    @Test
    fun createEditShareAndDeleteABoard() {
        val name = "Daylight refs $stamp"
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        boardsTab(app, mine = true)
        app.click("createBoard").expect("CreateBoardActivity")
        // A short settle keeps the check on CreateBoardActivity right after the rejected save.
        app.click("right_text_button", ms = 50)
        assertTrue(app.texts(), app.shows("Please enter a name for the board."))
        app.type("edt_boardname", "Sun")
        app.click("right_text_button", ms = 50)
        // "Sun" has 3 characters, which is below the 5-character minimum named in the message.
        assertTrue(app.shows("The board name cannot be less than 5 characters."))
        app.type("edt_boardname", name).type("edt_boarddescription", "Light shelves and jalis")
        app.click("right_text_button").expect("HomeActivity")
        assertTrue(app.texts(), app.listShows(name))

        app.tapRow(name, "cell_item").expect("PinsActivity")
        app.click("right_icon_button")
        // In this menu, the action_move_to_board entry opens the board editor filled with the
        // current name.
        app.tapInDialog("action_move_to_board").expect("CreateBoardActivity")
        assertEquals(name, (app.view("edt_boardname") as android.widget.TextView).text.toString())
        app.type("edt_boardname", "$name v2")
        // Saving an existing board returns to PinsActivity, whose title then shows the new name.
        app.click("right_text_button").expect("PinsActivity")
        assertEquals("$name v2", (app.view("center_title") as android.widget.TextView).text.toString())

        app.click("right_icon_button")
        app.tapInDialog("action_share_via")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_SEND || it.action == Intent.ACTION_CHOOSER } })

        app.click("right_icon_button")
        app.tapInDialog("action_board_delete")
        // The quoted form makes AppDriver.view look up the button by its shown text instead of by
        // an id.
        app.tapInDialog("\"Yes\"")
        app.expect("HomeActivity")
        app.refresh("boardRefresh")
        assertFalse(app.shows("$name v2"))
    }

    @Test
    fun aShortBoardNamePaddedWithSpacesIsRefused() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        boardsTab(app, mine = true)
        app.click("createBoard").expect("CreateBoardActivity")
        // "  Sun   " is 8 characters long but only 3 without the spaces, and the test expects the
        // padding not to count towards the minimum.
        app.type("edt_boardname", "  Sun   ")
        app.click("right_text_button", ms = 50)
        assertTrue(app.texts(), app.shows("The board name cannot be less than 5 characters."))
        app.expect("CreateBoardActivity")
    }

    @Test
    fun bookmarkIntoANewBoardThenOpenMoveAndRemoveThePin() {
        val name = "Facades $stamp"
        val post = "Finished the brick jali facade for the Bandra house. Morning light through it is lovely."
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        boardsTab(app, mine = true)
        app.tab(0)
        app.scroll("listRV", 6)
        // view() returns the first shown match in a depth-first walk, so this bookmarks the first
        // post laid out in the feed.
        app.click("imageViewBookMark").expect("AddBoardActivity")
        app.click("createBoard").expect("CreateBoardActivity")
        app.type("edt_boardname", name)
        app.click("right_text_button").expect("AddBoardActivity")
        // An empty id makes tapRow click the row itself, which selects that board.
        app.tapRow(name, "")
        app.click("btnDone").expect("HomeActivity")

        boardsTab(app, mine = true)
        assertTrue(app.texts(), app.rowTexts(name).contains("1 Clips"))
        app.tapRow(name, "cell_item").expect("PinsActivity")
        assertTrue(app.await { app.shows(post) })
        app.click("feed_layout").expect("FeedCommentsActivity")
        app.back().expect("PinsActivity")

        app.click("action_menu")
        app.tapInDialog("action_move_to_board").expect("AddBoardActivity")
        // The move picker leaves out the board the pin is already in.
        assertFalse(app.shows(name))
        app.click("right_text_button", ms = 50)
        // Saving with no board selected keeps the picker open and shows this prompt.
        assertTrue(app.shows("Please select a board first"))
        app.tapRow("My Clips", "")
        app.click("right_text_button").expect("PinsActivity")
        // After the move, the pin no longer appears in its old board.
        assertTrue(app.await { !app.shows(post) })
        app.back()

        boardsTab(app, mine = true)
        app.tapRow("My Clips", "cell_item").expect("PinsActivity")
        assertTrue(app.await { app.shows(post) })
        // tapRow needs a label whose text matches the whole post exactly, then taps that row's
        // action_menu.
        app.tapRow(post, "action_menu")
        app.tapInDialog("action_board_delete")
        app.tapInDialog("\"Yes\"")
        assertTrue(app.await { !app.shows(post) })
    }

    @Test
    fun bookmarkFromAUsersPostsSharePinRemoveInPostDetailAndBookmarkThereAgain() {
        val post = "Slab cycle down to 7 days on tower B thanks to aluminium formwork."
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.openProfile("Vikram", "Vikram Mehta")
        // A null text makes tapInRow take the first row, checking the innermost lists first, that
        // holds textActivitiesButton; the longer settle leaves time for the posts screen to start.
        app.tapInRow("textActivitiesButton", null, 2_500).expect("UserPostsActivity")
        // await polls until the posts are loaded and a bookmark button is laid out in a row.
        assertTrue(app.texts(), app.await { app.rowView("imageViewBookMark") != null })
        app.tapInRow("imageViewBookMark").expect("AddBoardActivity")
        app.tapRow("My Clips", "")
        app.click("btnDone").expect("UserPostsActivity")
        app.back().expect("UserProfileActivity")
        app.back().expect("HomeActivity")

        boardsTab(app, mine = true)
        app.tapRow("My Clips", "cell_item").expect("PinsActivity")
        assertTrue(app.texts(), app.await { app.shows(post) })
        app.tapRow(post, "action_menu")
        app.tapInDialog("action_share_via")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_SEND || it.action == Intent.ACTION_CHOOSER } })

        // in the post's detail the bookmark is set: a tap removes it
        app.tapRow(post, "feed_layout").expect("FeedCommentsActivity")
        // The post is already bookmarked, so the tap removes it and stays on FeedCommentsActivity
        // instead of opening AddBoardActivity.
        app.click("imageViewBookMark").expect("FeedCommentsActivity")
        app.back().expect("PinsActivity")
        app.back().expect("HomeActivity")
        app.tapRow("My Clips", "cell_item").expect("PinsActivity")
        assertTrue(app.texts(), app.await { !app.shows(post) })
        app.back().expect("HomeActivity")

        // the post's detail, opened from his posts, files it again
        app.openProfile("Vikram", "Vikram Mehta")
        app.tapInRow("textActivitiesButton", null, 2_500).expect("UserPostsActivity")
        assertTrue(app.texts(), app.await { app.rowView("imageViewChat") != null })
        app.tapInRow("imageViewChat").expect("FeedCommentsActivity")
        // With the bookmark removed earlier, the same button now opens AddBoardActivity.
        app.click("imageViewBookMark").expect("AddBoardActivity")
        app.tapRow("My Clips", "")
        app.click("btnDone").expect("FeedCommentsActivity")
        app.back().expect("UserPostsActivity")
        app.back().expect("UserProfileActivity")
        app.back().expect("HomeActivity")
        boardsTab(app, mine = true)
        app.tapRow("My Clips", "cell_item").expect("PinsActivity")
        assertTrue(app.texts(), app.await { app.shows(post) })
    }

    @Test
    fun aVideoBookmarkedBeforeTheBoardsTabIsFirstOpenedCountsOnItsBoard() {
        Model.userBoards.clear() // as a fresh process starts (the JVM keeps the last test's boards)
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.tab(1)
        assertTrue(app.texts(), app.await { app.rowView("imageViewBookMark") != null })
        app.click("imageViewBookMark").expect("AddBoardActivity")
        app.tapRow("My Clips", "")
        app.click("btnDone").expect("HomeActivity")
        // This reads the server's "clips" table under its store lock and counts the entries whose
        // text holds the signed-in user's id; exactly one must match.
        assertEquals(1, app.serverTable("clips") { t: Map<String, Any> -> t.values.count { it.toString().contains(Utils.pref.user.id) } })
        app.tab(3).click("myBoards")
        // There is no refresh here, so the "1 Clips" count must already be right when the boards
        // tab is first opened.
        assertTrue(app.texts(), app.rowTexts("My Clips").contains("1 Clips"))
    }

    @Test
    fun aPrivateBoardStaysOutOfThePublicListAndOffersNoShare() {
        val name = "Private refs $stamp"
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        boardsTab(app, mine = true)
        app.click("createBoard").expect("CreateBoardActivity")
        app.type("edt_boardname", name)
        // The checkbox tap settles only 300 ms before the save.
        app.click("chb_private", 300)
        app.click("right_text_button").expect("HomeActivity")
        assertTrue(app.texts(), app.listShows(name))
        app.tapRow(name, "cell_item").expect("PinsActivity")
        app.click("right_icon_button")
        assertTrue(app.dialogTexts().contains("Edit Board"))
        // The dialog's texts are the failure message; a private board's menu offers editing but no
        // sharing.
        assertFalse(app.dialogTexts(), app.dialogTexts().contains("Share Board"))
        app.tapInDialog("action_cancel")
        app.back().expect("HomeActivity")
        boardsTab(app, mine = false)
        // listShows scrolls every shown list row by row, so the board is checked for across the
        // whole public list and not just the rows on screen.
        assertFalse(app.listShows(name))
    }
}
