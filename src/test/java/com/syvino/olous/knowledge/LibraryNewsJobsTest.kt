package com.syvino.olous.knowledge

import android.content.Intent
import android.widget.TextView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.boards.dialog
import com.syvino.olous.boards.listShows
import com.syvino.olous.boards.tapInDialog
import com.syvino.olous.boards.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The library of documents and a document's screen (jobs 11.1, 11.2) and the news feed (12.1). */
@RunWith(AppRunner::class)
class LibraryNewsJobsTest {

    private fun library(app: AppDriver) {
        app.click("clips_capsule").expect("KnowledgeListActivity")
        assertTrue(app.texts(), app.await { app.listShows("Daylighting guide for small homes") })
    }

    @Test
    fun libraryListsTheServersDocumentsAndTheTypeChipsFilterThem() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        library(app)
        assertTrue(app.listShows("Tower B slab cycle case study"))
        assertTrue(app.listShows("Case Study"))

        // all types start selected: tapping one leaves its documents out, tapping it again brings them back
        app.tapRow("Guide", "")
        assertTrue(app.await { !app.listShows("Daylighting guide for small homes") })
        assertTrue(app.listShows("Tower B slab cycle case study"))
        app.tapRow("Case Study", "")
        assertTrue(app.await { !app.listShows("Tower B slab cycle case study") })
        app.tapRow("Guide", "")
        assertTrue(app.await { app.listShows("Daylighting guide for small homes") })
        assertFalse(app.listShows("Tower B slab cycle case study"))
        app.tapRow("Case Study", "")
        assertTrue(app.await { app.listShows("Tower B slab cycle case study") })

        app.tapRow("Tower B slab cycle case study", "").expect("KnowledgeDetailActivity")
        assertTrue(app.await { (app.view("toolbar_title") as TextView).text == "Tower B slab cycle case study" })
    }

    @Test
    fun documentIsLikedCommentedDownloadedSharedAndDeletedByItsAuthor() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        library(app)
        app.tapRow("Brick jali specification", "").expect("KnowledgeDetailActivity")
        assertTrue(app.await { (app.view("toolbar_title") as TextView).text == "Brick jali specification" })

        app.click("imageViewHeart")
        assertEquals("1", (app.view("textViewLikes") as TextView).text.toString())
        app.click("textViewLikes").expect("LikesActivity")
        assertTrue(app.await { app.listShows("Asha Rao") })
        app.back().expect("KnowledgeDetailActivity")

        app.click("imageViewChat").expect("FeedCommentsActivity")
        app.type("editTextChatMessage", "Which mortar mix for the jali?")
        app.click("imageSendMessage")
        assertTrue(app.await { app.listShows("Which mortar mix for the jali?") })
        app.back().expect("KnowledgeDetailActivity")

        app.click("imageViewShare")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_VIEW || it.action == Intent.ACTION_CHOOSER } })

        app.click("imageViewMore")
        app.tapInDialog("action_share_via")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_SEND || it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action == Intent.ACTION_SEND } })

        app.click("imageViewMore")
        app.tapInDialog("action_delete")
        app.tapInDialog("\"Yes\"")
        app.expect("KnowledgeListActivity")
        app.back().expect("HomeActivity")
        library(app)
        assertFalse(app.listShows("Brick jali specification"))
    }

    @Test
    fun documentOfAnotherUserOffersNoDelete() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        library(app)
        app.tapRow("Tower B slab cycle case study", "").expect("KnowledgeDetailActivity")
        assertTrue(app.await { (app.view("toolbar_title") as TextView).text == "Tower B slab cycle case study" })
        app.click("imageViewMore")
        val sheet = app.dialog()!!.window!!.decorView
        val delete = sheet.findViewById<android.view.View>(app.current.resources.getIdentifier("action_delete", "id", app.current.packageName))
        assertFalse(delete.isShown)
    }

    @Test
    fun newsListsHeadlinesForTheUsersInterestsAndTheChosenOnesAndOpensAnArticle() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("headlines_capsule").expect("NewsFragmentContainer")
        // Vikram's interests are Construction and Project Management
        assertTrue(app.texts(), app.await { app.listShows("Steel prices ease for the third month") })
        assertFalse(app.listShows("New building code puts daylight first"))

        app.click("right_icon_button").expect("InterestsActivity")
        app.tapRow("Construction", "")
        app.tapRow("Building Materials", "")
        app.click("right_text_button", ms = 50)
        assertTrue(app.shows("Please select minimum 3 interests."))
        app.tapRow("Architecture", "")
        app.click("right_text_button").expect("NewsFragmentContainer")
        assertTrue(app.await { app.listShows("New building code puts daylight first") })
        assertTrue(app.listShows("Metro line opens with award-winning stations"))
        assertTrue(app.listShows("Steel prices ease for the third month"))

        app.tapRow("Steel prices ease for the third month", "")
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://news.example/steel-prices" } })
    }

    @Test
    fun seeAllNewsListsTheServersHeadlinesAndSearchesThem() {
        // Nothing in the first commit puts the timeline's news cell (whose "See all" opens this
        // screen) into the timeline, so the screen is started by its intent.
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.start(Intent(app.current, com.syvino.olous.ui.news.NewsActivity::class.java))
        app.expect("NewsActivity")
        assertTrue(app.texts(), app.await { app.listShows("New building code puts daylight first") })
        assertTrue(app.listShows("Metro line opens with award-winning stations"))
        app.type("news_search", "metro")
        assertTrue(app.texts(), app.await { !app.listShows("New building code puts daylight first") })
        assertTrue(app.texts(), app.await { app.listShows("Metro line opens with award-winning stations") })
    }
}
