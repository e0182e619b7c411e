/*
 * Drives the app through its document library, a document's detail screen, a user's document
 * folder, the document filter and the news feed, using AppDriver under AppRunner with a seeded
 * user signed in at the start of each test. library() is the shared way in: it opens the list from
 * the home capsule and waits for a known seeded title before any row is tapped. Each step is
 * checked by what the screen then shows, by which activity is current, or by the intents the app
 * sends outside itself. Screens that have no entry point inside the app are started directly by
 * intent.
 */
package com.syvino.olous.knowledge

import android.content.Intent
import android.widget.TextView
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.boards.dialog
import com.syvino.olous.boards.tapInDialog
import com.syvino.olous.model.Sort
import com.syvino.olous.ui.document.DocumentFilterActivity
import com.syvino.olous.ui.document.DocumentFolderActivity
import com.syvino.olous.ui.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The library of documents and a document's screen, and the news feed. */
@RunWith(AppRunner::class)
class LibraryNewsJobsTest {

    /**
     * Opens the library from its home capsule and waits until a known seeded guide is listed. The
     * texts on screen are passed as the assertion message, so a failed wait reports what the
     * screen actually held.
     */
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
        // Tapping the Guide chip deselects it, so the guide drops out while the case study stays
        // listed.
        assertTrue(app.await { !app.listShows("Daylighting guide for small homes") })
        assertTrue(app.listShows("Tower B slab cycle case study"))
        app.tapRow("Case Study", "")
        assertTrue(app.await { !app.listShows("Tower B slab cycle case study") })
        app.tapRow("Guide", "")
        assertTrue(app.await { app.listShows("Daylighting guide for small homes") })
        // Reselecting Guide brings back only the guides. The case study stays hidden until its own
        // chip is tapped again.
        assertFalse(app.listShows("Tower B slab cycle case study"))
        app.tapRow("Case Study", "")
        assertTrue(app.await { app.listShows("Tower B slab cycle case study") })

        // Opening a row leads to the detail screen, whose toolbar title is the tapped document's
        // title.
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
        // After one tap on the heart, the like counter reads "1", and the likes list it opens
        // names the signed-in user.
        assertEquals("1", (app.view("textViewLikes") as TextView).text.toString())
        app.click("textViewLikes").expect("LikesActivity")
        assertTrue(app.await { app.listShows("Asha Rao") })
        app.back().expect("KnowledgeDetailActivity")

        app.click("imageViewChat").expect("FeedCommentsActivity")
        app.type("editTextChatMessage", "Which mortar mix for the jali?")
        app.click("imageSendMessage")
        // A sent comment shows up in the comment list before the test returns to the detail
        // screen.
        assertTrue(app.await { app.listShows("Which mortar mix for the jali?") })
        app.back().expect("KnowledgeDetailActivity")

        app.click("imageViewShare")
        // The share icon passes if it sends either a view intent or a chooser.
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_VIEW || it.action == Intent.ACTION_CHOOSER } })

        app.click("imageViewMore")
        app.tapInDialog("action_share_via")
        // Share-via from the overflow sheet passes if it sends either a plain send intent or a
        // chooser whose wrapped EXTRA_INTENT is a send.
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_SEND || it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action == Intent.ACTION_SEND } })

        app.click("imageViewMore")
        app.tapInDialog("action_delete")
        // Deleting needs this confirmation, after which the screen returns to the library list.
        app.tapInDialog("\"Yes\"")
        app.expect("KnowledgeListActivity")
        // The library is opened again from home, so the final check runs against the list that
        // library() waits for.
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
        // Looks up the delete entry by its resource name inside the sheet's decor view. For a
        // document by another author the entry exists but is not shown.
        val sheet = app.dialog()!!.window!!.decorView
        val delete = sheet.findViewById<android.view.View>(app.current.resources.getIdentifier("action_delete", "id", app.current.packageName))
        assertFalse(delete.isShown)
    }

    @Test
    fun newsListsHeadlinesForTheUsersInterestsAndTheChosenOnesAndOpensAnArticle() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        // The news feed opens from the headlines capsule.
        app.click("headlines_capsule").expect("NewsFragmentContainer")
        // Vikram's interests are Construction and Project Management
        assertTrue(app.texts(), app.await { app.listShows("Steel prices ease for the third month") })
        // A headline for an interest outside the user's own interests is not listed.
        assertFalse(app.listShows("New building code puts daylight first"))

        app.click("right_icon_button").expect("InterestsActivity")
        app.tapRow("Construction", "")
        app.tapRow("Building Materials", "")
        // These two taps leave fewer than three interests selected, so saving is refused with the
        // minimum message and the screen stays open. A third pick lets the save go through.
        app.click("right_text_button", ms = 50)
        assertTrue(app.shows("Please select minimum 3 interests."))
        app.tapRow("Architecture", "")
        app.click("right_text_button").expect("NewsFragmentContainer")
        // After saving, headlines for the newly chosen interests are listed along with the earlier
        // steel article.
        assertTrue(app.await { app.listShows("New building code puts daylight first") })
        assertTrue(app.listShows("Metro line opens with award-winning stations"))
        assertTrue(app.listShows("Steel prices ease for the third month"))

        app.tapRow("Steel prices ease for the third month", "")
        // Tapping a headline hands the article's address to an outside view intent; the test
        // checks the exact data string.
        assertTrue(app.await { app.external.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://news.example/steel-prices" } })
    }

    @Test
    fun aUsersDocumentFolderListsTheirDocumentsAndTheSortPickReachesTheFilter() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // nothing in the app builds the profile's documents header (Author.getProfileItems has no caller), so the
        // folder starts as that header starts it: Vikram's id (seed.json), type "shared"
        app.start(Intent(app.current, DocumentFolderActivity::class.java)
            .putExtra("authorId", "a1b2c3d4-0000-4000-8000-000000000002").putExtra("type", "shared"))
        app.expect("DocumentFolderActivity")
        // The folder is opened for that author with type "shared". It lists the case study but not
        // the guide, under the "Shared Documents" heading.
        assertTrue(app.texts(), app.await { app.listShows("Tower B slab cycle case study") })
        assertTrue(app.shows("Shared Documents"))
        assertFalse(app.listShows("Daylighting guide for small homes"))
        app.tapRow("Tower B slab cycle case study", "").expect("KnowledgeDetailActivity")
        assertTrue(app.await { (app.view("toolbar_title") as TextView).text == "Tower B slab cycle case study" })

        // the filter screen (opened by nothing either) opens the sort picker; the pick shows and goes back as its result
        app.start(Intent(app.current, DocumentFilterActivity::class.java))
        val filter = app.expect("DocumentFilterActivity")
        app.click("document_sorting").expect("DocumentSortActivity")
        // Picking a sort row returns to the filter screen, which shows the picked label in its
        // sorting field.
        app.tapRow("Stars/Appreciation", "").expect("DocumentFilterActivity")
        assertEquals("Stars/Appreciation", (app.view("editTextSorting") as TextView).text.toString())
        app.click("docFilterButton")
        assertTrue(filter.isFinishing)
        // Applying the filter finishes the screen. Its result carries a Sort parcel whose sort key
        // is "likes" for the "Stars/Appreciation" label.
        assertEquals("likes", shadowOf(filter).resultIntent.getParcelableExtra<Sort>("sort")!!.sortBy)
    }

    @Test
    fun newsSearchNarrowsTheHeadlinesFromThreeLetters() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // the search field is NewsActivity's (the timeline news cell's "See all"); started here by its intent
        app.start(Intent(app.current, NewsActivity::class.java))
        app.expect("NewsActivity")
        assertTrue(app.texts(), app.await { app.listShows("Metro line opens with award-winning stations") })
        app.type("news_search", "st")
        // Two letters leave the list unfiltered. settle gives any search time to run before the
        // unchanged list is checked.
        app.settle(800)
        assertTrue(app.listShows("Metro line opens with award-winning stations"))
        app.type("news_search", "steel")
        // Five letters narrow the list to matching headlines only.
        assertTrue(app.await { !app.listShows("Metro line opens with award-winning stations") })
        assertTrue(app.listShows("Steel prices ease for the third month"))
        app.type("news_search", "zzzq")
        // A query that matches nothing shows the empty-state text.
        assertTrue(app.await { app.shows("No articles found") })
    }
}
