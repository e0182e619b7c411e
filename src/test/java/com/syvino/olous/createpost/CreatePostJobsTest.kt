/*
 * Robolectric tests that drive the signed-in app through its create-post, share and document
 * screens, then check the result on the server through api() and by fetching uploaded files over
 * HTTP. Each test signs in with AppDriver, moves between screens by view id names, and answers
 * system pickers with prepared intents. Because the server catches up asynchronously, most checks
 * poll with await rather than asserting once. Helper methods make gallery photos and video files,
 * and framed registers the metadata and frames that ShadowMediaMetadataRetriever reports for them.
 * DeviceMedia answers media-store queries from a static list that is emptied only when the
 * provider is created, so tests that use it create the provider before calling put.
 */
package com.syvino.olous.createpost

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.syvino.olous.AppDriver
import com.syvino.olous.AppHost
import com.syvino.olous.AppRunner
import com.syvino.olous.R
import com.syvino.olous.api
import com.syvino.olous.grantPermissions
import com.syvino.olous.boards.dialog
import com.syvino.olous.boards.dialogTexts
import com.syvino.olous.boards.tapInDialog
import com.google.android.material.tabs.TabLayout
import com.syvino.olous.objects.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Creating posts and documents, from the launcher as a signed-in user. */
@RunWith(AppRunner::class)
class CreatePostJobsTest {

    /** The posts [email] has on the server, newest first. */
    private fun serverPosts(email: String, password: String): List<JsonObject> =
        api(email, password, "GET", "timeline/activities/").getAsJsonObject("results").getAsJsonArray("posts").map { it.asJsonObject }

    /** Whether the file stand-in holds what the app uploaded under [key]. */
    private fun uploaded(key: String): Boolean =
        (URL(AppHost.server.baseUrl() + "/" + key).openConnection() as HttpURLConnection).responseCode == 200

    /** A photo as the device's gallery holds it. */
    private fun photo(name: String, color: Int): Uri {
        // getExternalFilesDir returns null when external storage is unavailable, so the cache dir
        // is the fallback location.
        val f = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null) ?: RuntimeEnvironment.getApplication().cacheDir, name)
        // Each photo is a 64x48 bitmap filled with one colour, so photos picked in the same test
        // differ only by colour. For PNG, compress ignores the quality value of 100.
        val b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        b.eraseColor(color)
        f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    /**
     * The first tap on an empty description must leave the screen in place with a prompt; after
     * text is typed, the same button publishes the post and returns to the timeline.
     */
    @Test
    fun textPostIsRefusedWhenEmptyThenPublishedToTheTopOfTheTimeline() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        // The view is clicked directly and idled only 100 ms, so the prompt is read right after
        // the tap; settle() then runs pending work before typing.
        app.view("right_text_button").performClick()
        app.idle(100)
        app.expect("CreatePostActivity")
        assertTrue(app.texts(), app.shows("Please say something about your post."))
        app.settle()
        // The nanoTime suffix makes the text unique across runs, so matching it on the server's
        // newest post identifies this post even when older posts exist.
        val text = "Lime plaster test panel is curing well " + System.nanoTime()
        app.type("descriptionET", text)
        app.click("right_text_button")
        app.expect("HomeActivity")
        // serverPosts lists newest first, so first() is the post just made; await keeps polling
        // until the server holds it.
        assertTrue(app.await { serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("content").asString == text })
        assertTrue(app.texts(), app.await { app.shows(text) })
    }

    @Test
    fun linkInThePostGetsItsPreviewFromTheServer() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.type("descriptionET", "Worth a read https://news.example/daylight-code ")
        // The link preview text view must be filled before posting, so the post carries the link.
        assertTrue(app.texts(), app.await { (app.view("textViewWebLink_createpost") as TextView).text.isNotEmpty() })
        app.click("right_text_button")
        app.expect("HomeActivity")
        // The url field holds the link without the trailing space typed after it.
        assertTrue(app.await {
            serverPosts("vikram.mehta@mail.example", "vikram-pass-1").first().get("url")?.asString == "https://news.example/daylight-code"
        })
    }

    /**
     * Two photos picked at once, plus one tag, must yield a post whose category list is exactly
     * "1" and whose two media files are both served.
     */
    @Test
    fun photosPickedThroughTheCameraScreenWithTagsArePostedAndUploaded() {
        grantPermissions()
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        // The picker result carries its photos as ClipData items: the first comes from newRawUri
        // and the second is added, which is the multi-item form of a gallery answer.
        val picked = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", photo("lobby-1.png", Color.RED))
            clipData!!.addItem(android.content.ClipData.Item(photo("lobby-2.png", Color.BLUE)))
        }
        app.answerPicker(picked)
        // await waits for the switch back to create post, and expect then confirms it.
        app.await { app.current.javaClass.simpleName == "CreatePostActivity" }
        app.expect("CreatePostActivity")
        val slider = app.view("media_recycleview") as RecyclerView
        assertTrue(app.await { slider.adapter!!.itemCount == 2 })
        app.click("addTagsButton").expect("InterestsActivity")
        val cats = app.view("categoryItems") as RecyclerView
        // The failure message includes the item count, child count and height, to show why row 0
        // never got a view holder.
        assertTrue(app.texts() + " n=" + cats.adapter?.itemCount + " c=" + cats.childCount + " h=" + cats.height, app.await { cats.findViewHolderForAdapterPosition(0) != null })
        app.click("row:0")
        app.click("right_text_button")
        app.expect("CreatePostActivity")
        val tags = app.view("tagsRecyclerView") as RecyclerView
        assertEquals(1, tags.adapter!!.itemCount)
        val text = "Lobby handover photos " + System.nanoTime()
        app.type("descriptionET", text)
        app.click("right_text_button")
        app.expect("HomeActivity")
        // 20 seconds are allowed because both images are uploaded before the post appears on the
        // server.
        assertTrue(app.await(20_000) {
            serverPosts("neha.kapoor@mail.example", "neha-pass-1").first().get("content").asString == text
        })
        val post = serverPosts("neha.kapoor@mail.example", "neha-pass-1").first()
        assertEquals(listOf("1"), post.getAsJsonArray("interest_category").map { it.asString })
        // The post detail lists its medias by name; each must be served under media/images/ for
        // the upload to count.
        val medias = api("neha.kapoor@mail.example", "neha-pass-1", "GET", "timeline/post/${post.get("id").asString}/")
            .getAsJsonArray("medias").map { it.asJsonObject.get("name").asString }
        assertEquals(2, medias.size)
        assertTrue(medias.toString(), medias.all { uploaded("media/images/$it") })
    }

    @Test
    fun cropAPickedPhotoReplacesItInThePost() {
        grantPermissions()
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        app.answerPicker(Intent().setData(photo("column.png", Color.GREEN)))
        app.expect("CreatePostActivity")
        val slider = app.view("media_recycleview") as RecyclerView
        assertTrue(app.await { slider.findViewHolderForAdapterPosition(0) != null })
        // The path is read before editing. Confirming the editor must replace it with the same
        // path with "_edited" before ".jpg", for example "a.jpg" becomes "a_edited.jpg".
        val original = com.syvino.olous.objects.Model.medias[0].path
        // Tapping the image inside the first slider row opens the edit screen.
        slider.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.syvino.olous.R.id.img_create_post_image).performClick()
        app.settle()
        app.expect("EditCameraImageActivity")
        app.click("right_text_button")
        assertTrue(app.await { app.current.javaClass.simpleName == "CreatePostActivity" })
        val cropped = com.syvino.olous.objects.Model.medias[0].path
        assertEquals(original.replace(".jpg", "_edited.jpg"), cropped)
        // A non-empty file shows that the edited image was written to disk.
        assertTrue(File(cropped).length() > 0)
    }

    @Test
    fun textSharedFromAnotherAppIsPostedAndTheShareScreenCloses() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // A link to one of Olous' own pages, as another app would share it.
        val link = AppHost.server.baseUrl() + "/s/0/" + serverPosts("asha.rao@mail.example", "asha-pass-1").last().get("id").asString
        // The send intent is resolved through the package manager; single() requires exactly one
        // matching activity, whose class name then makes the intent explicit.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(send, 0).single().activityInfo
        app.start(send.setClassName(target.packageName, target.name))
        app.expect("OlousFeedShareActivity")
        // The test waits until textViewPost is visible before typing the comment.
        assertTrue(app.texts(), app.await { app.view("textViewPost").visibility == android.view.View.VISIBLE })
        val comment = "Our jali facade, for the studio's page " + System.nanoTime()
        app.type("descriptionET", comment)
        app.click("textViewPost")
        // The shared link becomes the post's url, and the typed comment becomes its content.
        assertTrue(app.await { serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("url")?.asString == link })
        assertEquals(comment, serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("content").asString)
        assertTrue(app.await { app.current.javaClass.simpleName == "HomeActivity" })
    }

    @Test
    fun knowledgeDocumentUploadedFromItsScreenIsOnTheServer() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.start(Intent(app.current, com.syvino.olous.ui.document.CreateDocumentActivity::class.java))
        app.expect("CreateDocumentActivity")
        // A small PDF is written as text into the app's Downloads folder, and the picker is
        // answered with its file Uri; the screen then shows the file name.
        val pdf = File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "daylight-guide.pdf")
        pdf.writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
        app.answerPicker(Intent().setData(Uri.fromFile(pdf)))
        app.expect("CreateDocumentActivity")
        assertTrue(app.texts(), app.shows("daylight-guide.pdf"))
        val title = "Daylight guide " + System.nanoTime()
        app.type("doc_title", title)
        app.click("doc_category").expect("InterestsActivity")
        assertTrue(app.await { (app.view("categoryItems") as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        app.click("row:0")
        app.expect("CreateDocumentActivity")
        app.click("doc_type").expect("DocumentTypesActivity")
        // view() is wrapped in runCatching, so a row that does not exist yet counts as not ready
        // instead of failing the test.
        assertTrue(app.await { runCatching { app.view("row:0") }.isSuccess })
        app.click("row:0")
        app.expect("CreateDocumentActivity")
        app.click("globalDocumentSwitch")
        app.click("uploadDocument")
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "HomeActivity" })
        // Documents are listed for a fixed author id, and the one with this run's unique title is
        // picked; its first media must be served under media/documents/.
        val docs = api("neha.kapoor@mail.example", "neha-pass-1", "GET", "document/?author=a1b2c3d4-0000-4000-8000-000000000003")
            .getAsJsonArray("results").map { it.asJsonObject }
        val doc = docs.first { it.get("title").asString == title }
        val name = doc.getAsJsonArray("medias").first().asJsonObject.get("name").asString
        assertTrue(name, uploaded("media/documents/$name"))
    }

    /** The posts [email]'s timeline holds, newest first. */
    private fun timeline(email: String, password: String): List<JsonObject> =
        api(email, password, "GET", "timeline/").getAsJsonObject("results").getAsJsonArray("posts").map { it.asJsonObject }

    /** A video the device's camera left in DCIM, with what the media framework reads from it (length, size, a frame). */
    private fun video(name: String): File {
        // The video goes to DCIM/Camera under external storage, and the parent directories are
        // created first.
        val f = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$name")
        f.parentFile!!.mkdirs()
        // The 4096 bytes are filler; the duration, size and frames that the app reads come from
        // what framed registers.
        f.writeBytes(ByteArray(4096) { (it % 251).toByte() })
        framed(f)
        return f
    }

    /**
     * Metadata is registered under both the plain path and the file Uri string, so the shadow
     * lookup matches whichever form is given as the data source. The values are a 4200 ms
     * duration, a 1280x720 size, and one 32x18 grey frame for each of the times -1, 0 and 1.
     */
    private fun framed(f: File) {
        val frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        for (key in listOf(f.path, Uri.fromFile(f).toString())) {
            ShadowMediaMetadataRetriever.addMetadata(key, MediaMetadataRetriever.METADATA_KEY_DURATION, "4200")
            ShadowMediaMetadataRetriever.addMetadata(key, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
            ShadowMediaMetadataRetriever.addMetadata(key, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
            for (t in -1L..1L) ShadowMediaMetadataRetriever.addFrame(key, t, frame)
        }
    }

    /** Taps item [pos] of a grid whose items answer touches (RecyclerItemClickListener). */
    private fun tapItem(app: AppDriver, list: RecyclerView, pos: Int) {
        // The tap is built as a DOWN then an UP event at the item's centre in the list's
        // coordinates, because the grid reacts to touches rather than to performClick. For
        // example, an item with left 100 and width 200 gives x = 200. The UP comes 40 ms after the
        // DOWN.
        val v = list.findViewHolderForAdapterPosition(pos)!!.itemView
        val x = v.left + v.width / 2f
        val y = v.top + v.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0))
        app.settle()
    }

    /**
     * Returns await's result: whether the activity with that simple name came on top within the
     * wait.
     */
    private fun onTop(app: AppDriver, name: String) = app.await { app.current.javaClass.simpleName == name }

    /**
     * A company is created, chosen as the poster, and given a tag and a photo. One refused upload
     * is retried, and a later refused upload is cancelled.
     */
    @Test
    fun ownCompanyPostsAfterAFailedUploadIsRetriedAndACancelledOneIsDropped() {
        grantPermissions()
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        val company = "Rao Terracotta Works"
        app.click("video_capsule").expect("CompanyListActivity")
        app.click("btn_add_company").expect("AddCompanyActivity")
        app.type("edt_company_name", company)
        // Adding the company is given 3000 ms to settle before the success screen is expected.
        app.click("btn_next", 3_000)
        assertTrue(app.texts(), onTop(app, "AddCompanySuccessActivity"))
        // The two backs leave the success screen and the company list, returning to the timeline.
        app.back()
        app.back()
        app.expect("HomeActivity")

        app.click("ll_create_post").expect("CreatePostActivity")
        // The account arrow must be shown before the profile layout is tapped to open the account
        // sheet.
        assertTrue(app.await { app.current.findViewById<View>(R.id.down_arrow).isShown })
        app.click("profile_layout")
        val sheet = app.dialog()!!.window!!.decorView
        // The company's name text is found in the sheet, then its ancestors are climbed to the
        // accountViewContainer row, which takes the click. The loop expects that row to be an
        // ancestor of the text.
        var row: View = app.find(sheet) { it is TextView && it.text.toString() == company } ?: error("no $company in the sheet")
        while (row.id != R.id.accountViewContainer) row = row.parent as View
        row.performClick()
        app.settle()
        assertEquals(company, (app.view("textViewUsername") as TextView).text.toString())
        // a company's post needs tags
        val text = "Terracotta jali samples out of the kiln " + System.nanoTime()
        app.type("descriptionET", text)
        // The click is direct and the idle short, as in the empty-text test, so the tags prompt is
        // read right after the tap.
        app.view("right_text_button").performClick()
        app.idle(100)
        assertTrue(app.texts(), app.shows("Please select appropriate tags for this post."))
        app.settle()
        app.click("addTagsButton").expect("InterestsActivity")
        assertTrue(app.await { (app.view("categoryItems") as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        app.click("row:0")
        app.click("right_text_button").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        app.answerPicker(Intent().setData(photo("kiln.png", Color.rgb(180, 90, 40))))
        assertTrue(onTop(app, "CreatePostActivity"))
        assertTrue(app.await { (app.view("media_recycleview") as RecyclerView).adapter!!.itemCount == 1 })
        // the bucket refuses the first upload: the timeline offers retry and cancel
        app.server.failUploads(1)
        app.click("right_text_button")
        app.expect("HomeActivity")
        // The first upload is refused, so the timeline shows the failure state with its cancel and
        // retry controls; retrying succeeds because only one failure was asked of the server.
        assertTrue(app.texts(), app.await { app.shows("Failed to publish...") })
        assertTrue(app.view("cancelPostUpload").isShown)
        app.view("retryPostUpload").performClick()
        // a company's post is not put into the user's timeline; the app points to the company's activities
        assertTrue(app.texts(), app.await(20_000) { app.shows("You can check the post in your company's activities.") })
        // The account's single company gives company_user_id; the new post's author must equal it,
        // showing that the post was made as the company.
        val companyUser = api("asha.rao@mail.example", "asha-pass-1", "GET", "vendors/company/allcompanies/").getAsJsonArray("data")
            .map { it.asJsonObject }.single().get("company_user_id").asString
        val post = timeline("asha.rao@mail.example", "asha-pass-1").first()
        assertEquals(text, post.get("content").asString)
        assertEquals(companyUser, post.get("author").asString)

        // the next post's upload fails too and is cancelled: nothing is posted and the media are let go
        assertTrue(app.await { !app.current.findViewById<View>(R.id.feedPostPubLayout).isShown })
        // The publishing banner must be hidden before the next post, so the second failure state
        // is known to be new.
        app.click("ll_create_post").expect("CreatePostActivity")
        val dropped = "Second kiln batch " + System.nanoTime()
        app.type("descriptionET", dropped)
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        app.answerPicker(Intent().setData(photo("kiln-2.png", Color.rgb(120, 60, 30))))
        assertTrue(onTop(app, "CreatePostActivity"))
        app.server.failUploads(1)
        app.click("right_text_button")
        app.expect("HomeActivity")
        assertTrue(app.texts(), app.await { app.shows("Failed to publish...") })
        // Cancelling must hide the banner and empty Model.medias, and the server must hold no post
        // with the dropped text.
        app.click("cancelPostUpload")
        assertFalse(app.current.findViewById<View>(R.id.feedPostPubLayout).isShown)
        assertTrue(Model.medias.isEmpty())
        assertTrue(timeline("asha.rao@mail.example", "asha-pass-1").none { it.get("content")?.asString == dropped })
    }

    /** Whether the post at the top of the timeline (its cells from row 2, below create post) shows [text] and a view [media]. */
    private fun topPostShows(app: AppDriver, text: String, media: Int): Boolean {
        // Rows 2 to 5 are scrolled to one at a time with a 50 ms idle, so each gets bound;
        // mapNotNull drops positions that have no holder. The text and the media view may sit in
        // different rows, so each is searched for on its own.
        val list = app.view("listRV") as RecyclerView
        val rows = (2..5).mapNotNull { list.scrollToPosition(it); app.idle(50); list.findViewHolderForAdapterPosition(it)?.itemView }
        return rows.any { r -> app.find(r) { it is TextView && it.isShown && it.text.toString() == text } != null } &&
            rows.any { r -> app.find(r) { it.id == media && it.isShown } != null }
    }

    /** Posts [text] from create post; the one media of the post the server then holds first for [email]. */
    private fun publish(app: AppDriver, email: String, password: String, text: String): JsonObject {
        // single() fails unless the newest post has exactly one media; the method returns that
        // media's JSON.
        app.type("descriptionET", text)
        app.click("right_text_button")
        app.expect("HomeActivity")
        assertTrue(app.await(20_000) { serverPosts(email, password).first().get("content").asString == text })
        val post = serverPosts(email, password).first()
        return api(email, password, "GET", "timeline/post/${post.get("id").asString}/").getAsJsonArray("medias").single().asJsonObject
    }

    @Test
    fun timelineAddMenuPhotoButtonPostsAPhotoPickedOnTheCameraScreenToTheTopOfTheTimeline() {
        grantPermissions()
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // The add menu's camera button starts hidden, and each tap on img_add_fab toggles it
        // together with the text and video buttons.
        val camera = app.current.findViewById<View>(R.id.fabAddCamera)
        assertFalse(camera.isShown)
        app.click("img_add_fab")
        assertTrue(camera.isShown && app.view("fabAddText").isShown && app.view("fabAddVideo").isShown)
        app.click("img_add_fab")
        assertFalse(camera.isShown)
        // The text button opens create post; back returns to the timeline before the camera path
        // is tried.
        app.click("img_add_fab").click("fabAddText").expect("CreatePostActivity")
        app.back()
        app.expect("HomeActivity")
        app.click("img_add_fab").click("fabAddCamera")
        assertTrue(app.texts(), onTop(app, "CameraActivity"))
        app.click("openGallery_btn")
        app.answerPicker(Intent().setData(photo("courtyard.png", Color.GREEN)))
        assertTrue(onTop(app, "CreatePostActivity"))
        assertTrue(app.await { (app.view("media_recycleview") as RecyclerView).adapter!!.itemCount == 1 })
        val text = "Courtyard paving laid in kota stone " + System.nanoTime()
        val media = publish(app, "asha.rao@mail.example", "asha-pass-1", text).get("name").asString
        assertTrue(media, uploaded("media/images/$media"))
        // topPostShows looks for the media_slider view, the photo post's media view, next to the
        // text.
        assertTrue(app.texts(), app.await { topPostShows(app, text, R.id.media_slider) })
    }

    @Test
    fun timelineVideoButtonAsksForPermissionsThenADeviceVideoPickedInTheGalleryIsPosted() {
        Robolectric.buildContentProvider(DeviceMedia::class.java).create("media")
        DeviceMedia.put(video("site-walk.mp4"))
        DeviceMedia.put(video("slab-pour.mp4"))
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("img_add_fab").click("fabAddVideo")
        // Without permissions, the video button shows a dialog asking for them; Cancel keeps the
        // timeline, and the second attempt after granting opens the video screen.
        assertTrue(app.dialogTexts(), app.dialogTexts().contains("Please grant the permissions."))
        app.tapInDialog("\"Cancel\"")
        app.expect("HomeActivity")
        grantPermissions()
        app.click("img_add_fab").click("fabAddVideo")
        assertTrue(app.texts(), onTop(app, "VideoActivity"))
        (app.view("mMainTabLayout") as TabLayout).getTabAt(0)!!.select()
        app.settle()
        val grid = app.view("customListItem") as RecyclerView
        assertTrue(app.await { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null })
        tapItem(app, grid, 1)
        app.click("next_step")
        assertTrue(app.texts(), onTop(app, "CreatePostActivity"))
        assertTrue(app.await { (app.view("media_recycleview") as RecyclerView).adapter!!.itemCount == 1 })
        val text = "Slab pour on level three " + System.nanoTime()
        // The server reports mediaType 1 for this post's media, and the timeline row shows
        // layoutVideo.
        assertEquals(1, publish(app, "vikram.mehta@mail.example", "vikram-pass-1", text).get("mediaType").asInt)
        assertTrue(app.texts(), app.await { topPostShows(app, text, R.id.layoutVideo) })
    }

    @Test
    fun aVideoPickedForThePostPlaysFullScreenFromTheMediaSlider() {
        grantPermissions()
        Robolectric.buildContentProvider(DeviceMedia::class.java).create("media")
        val clip = video("facade-pan.mp4")
        val uri = DeviceMedia.put(clip)
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        // The files already in Images are recorded so the copy the picker makes can be told apart
        // from them.
        val dir = File(app.current.filesDir, "Images")
        val before = dir.listFiles().orEmpty().toSet()
        app.click("openGallery_btn")
        // The gallery intent is taken from app.external, and its result is delivered by hand with
        // the content Uri that put returned.
        assertTrue(app.await(5_000) { app.external.isNotEmpty() })
        shadowOf(app.current).receiveResult(app.external.removeAt(app.external.size - 1), Activity.RESULT_OK, Intent().setData(uri))
        // the picker copies the video on a thread of its own; the media framework reads the copy as it read the original
        var copy: File? = null
        // The copy is polled for up to 5 seconds: a new .mp4 file with the same length as the
        // clip. It is then framed so the media framework reads it like the original.
        val until = System.currentTimeMillis() + 5_000
        while (copy == null && System.currentTimeMillis() < until) {
            copy = dir.listFiles().orEmpty().firstOrNull { it !in before && it.name.endsWith(".mp4") && it.length() == clip.length() }
            Thread.sleep(50)
        }
        framed(copy ?: error("the picked video was not copied"))
        app.settle()
        assertTrue(onTop(app, "CreatePostActivity"))
        val slider = app.view("media_recycleview") as RecyclerView
        assertTrue(app.await { slider.findViewHolderForAdapterPosition(0) != null })
        // The single picked media must be typed as VIDEO before its slider image is tapped.
        assertEquals(com.syvino.olous.enums.MediaType.VIDEO, Model.medias.single().type)
        slider.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_create_post_image).performClick()
        app.settle()
        app.expect("ExoplayerFullScreenActivity")
        // playWhenReady being true shows that the full-screen player starts playback on its own.
        val player = (app.view("video_view") as com.google.android.exoplayer2.ui.PlayerView).player!!
        assertTrue(player.playWhenReady)
        app.click("exo_close")
        app.expect("CreatePostActivity")
    }

    @Test
    fun galleryAndFilterScreensStartedByTheirIntentsReachCreatePost() {
        grantPermissions()
        Robolectric.buildContentProvider(DeviceMedia::class.java).create("media")
        // Both photos are copied into DCIM/Site and put in DeviceMedia as images 1 and 2, so the
        // gallery tab lists two items.
        val ext = Environment.getExternalStorageDirectory().apply { mkdirs() }
        for ((n, c) in listOf("brick-bond.png" to Color.RED, "lime-wash.png" to Color.YELLOW)) {
            val f = File(ext, "DCIM/Site/$n")
            f.parentFile!!.mkdirs()
            File(photo(n, c).path!!).copyTo(f, true)
            DeviceMedia.put(f)
        }
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // GalleryActivity opens on its camera tab (CameraKitFragment); the shot goes through PhotoFilterActivity
        app.start(Intent(app.current, com.syvino.olous.ui.gallery.GalleryActivity::class.java))
        app.expect("GalleryActivity")
        // Taking a photo on the camera tab must lead to the filter screen, and its next step to
        // create post.
        app.click("mBtnTakePhoto")
        assertTrue(app.texts(), onTop(app, "PhotoFilterActivity"))
        app.click("next_step")
        assertTrue(app.texts(), onTop(app, "CreatePostActivity"))
        app.back()
        // its gallery tab (GalleryPickerFragmentNew) lists the device's photos; the picked one is cropped and taken on
        app.expect("GalleryActivity")
        (app.view("mMainTabLayout") as TabLayout).getTabAt(0)!!.select()
        app.settle()
        // The grid and its next button are looked up inside the picker fragment's view, not the
        // activity's view.
        val picker = (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is com.syvino.olous.ui.gallery.GalleryPickerFragmentNew }.requireView()
        val grid = picker.findViewById<RecyclerView>(R.id.customListItem)
        assertTrue(app.await { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null })
        tapItem(app, grid, 1)
        picker.findViewById<View>(R.id.next_step).performClick()
        app.settle()
        assertTrue(app.texts(), onTop(app, "CreatePostActivity"))
        app.back()
        app.expect("HomeActivity")
        // GalleryActivityFullScreen holds the camera2 capture screen
        app.start(Intent(app.current, com.syvino.olous.ui.gallery.GalleryActivityFullScreen::class.java))
        app.expect("GalleryActivityFullScreen")
        // The capture view must be shown on the full-screen gallery before going back.
        assertTrue(app.view("camera2_capture").isShown)
        app.back()
        // CameraEditActivity pages through the files it is handed, each in a CameraVideoFragment
        val clip = video("walkthrough.mp4")
        // FILE_LIST hands one photo and one video path; the counter reads "1/2", "next" moves it
        // to "2/2", and the previous control then shows.
        app.start(Intent(app.current, com.syvino.olous.ui.camera.CameraEditActivity::class.java)
            .putStringArrayListExtra("FILE_LIST", arrayListOf(File(ext, "DCIM/Site/brick-bond.png").path, clip.path)))
        app.expect("CameraEditActivity")
        assertEquals("1/2", (app.view("tv_count") as TextView).text.toString())
        app.click("next")
        assertEquals("2/2", (app.view("tv_count") as TextView).text.toString())
        assertTrue(app.view("previous").isShown)
    }
}

/** The device's media store (content://media/external/{images,video}/media) holding the files a test puts in. */
class DeviceMedia : ContentProvider() {
    /**
     * The list is static, so it is shared across provider instances and tests; a file's index plus
     * one is its row id and the last segment of its Uri.
     */
    companion object {
        private val files = ArrayList<File>()

        fun put(f: File): Uri {
            files.add(f)
            val uri = Uri.parse("content://media/external/${kind(f)}/media/${files.size}")
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { f.inputStream() }
            return uri
        }

        private fun kind(f: File) = if (f.extension == "mp4") "video" else "images"
    }

    /**
     * Emptying the list here makes each test that creates the provider start with no media.
     */
    override fun onCreate(): Boolean {
        files.clear()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cols = projection ?: arrayOf("_id", "_data")
        val c = MatrixCursor(cols)
        files.forEachIndexed { i, f ->
            if (kind(f) != uri.pathSegments[1]) return@forEachIndexed
            if (uri.pathSegments.size > 3 && uri.lastPathSegment != "${i + 1}") return@forEachIndexed
            if (selection != null && args != null && !f.path.contains(args[0].trim('%'))) return@forEachIndexed
            c.addRow(cols.map {
                when (it) {
                    "_id" -> i + 1
                    "_data" -> f.path
                    "_display_name" -> f.name
                    "bucket_display_name" -> f.parentFile!!.name
                    "bucket_id" -> f.parent!!.hashCode()
                    "_size" -> f.length()
                    else -> null
                }
            })
        }
        return c
    }

    /**
     * The type follows segment 1 only: video/mp4 for video, otherwise image/png.
     */
    override fun getType(uri: Uri) = if (uri.pathSegments[1] == "video") "video/mp4" else "image/png"

    /**
     * Writes are not supported: insert returns null, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
