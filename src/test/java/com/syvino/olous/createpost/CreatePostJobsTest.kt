package com.syvino.olous.createpost

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvino.olous.AppDriver
import com.syvino.olous.AppHost
import com.syvino.olous.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Issue 19: creating posts and documents, from the launcher as a signed-in user. */
@RunWith(AppRunner::class)
class CreatePostJobsTest {

    /** What the server stand-in answers [email] for [path], as another device reads it. */
    private fun api(email: String, password: String, path: String): JsonObject {
        fun call(m: String, p: String, b: String?, token: String?): JsonObject {
            val c = URL(AppHost.server.baseUrl() + "/api/v1/" + p).openConnection() as HttpURLConnection
            c.requestMethod = m
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (b != null) {
                c.doOutput = true
                c.outputStream.write(b.toByteArray())
            }
            return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()).asJsonObject
        }
        val token = call("POST", "login/", "{\"username\":\"$email\",\"password\":\"$password\"}", null)
            .getAsJsonObject("token").get("access").asString
        return call("GET", path, null, token)
    }

    /** The posts [email] has on the server, newest first. */
    private fun serverPosts(email: String, password: String): List<JsonObject> =
        api(email, password, "timeline/activities/").getAsJsonObject("results").getAsJsonArray("posts").map { it.asJsonObject }

    /** Whether the file stand-in holds what the app uploaded under [key]. */
    private fun uploaded(key: String): Boolean =
        (URL(AppHost.server.baseUrl() + "/" + key).openConnection() as HttpURLConnection).responseCode == 200

    /** A photo as the device's gallery holds it. */
    private fun photo(name: String, color: Int): Uri {
        val f = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null) ?: RuntimeEnvironment.getApplication().cacheDir, name)
        val b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        b.eraseColor(color)
        f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    /** Answers the app's last request to a screen outside it (a picker) with [data]. */
    private fun answerPicker(app: AppDriver, data: Intent) {
        assertTrue(app.await(5_000) { app.external.isNotEmpty() })
        shadowOf(app.current).receiveResult(app.external.removeAt(app.external.size - 1), Activity.RESULT_OK, data)
        app.settle()
    }

    private fun grantMedia() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @Test
    fun textPostIsRefusedWhenEmptyThenPublishedToTheTopOfTheTimeline() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.view("right_text_button").performClick()
        app.idle(100)
        app.expect("CreatePostActivity")
        assertTrue(app.texts(), app.shows("Please say something about your post."))
        app.settle()
        val text = "Lime plaster test panel is curing well " + System.nanoTime()
        app.type("descriptionET", text)
        app.click("right_text_button")
        app.expect("HomeActivity")
        assertTrue(app.await { serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("content").asString == text })
        assertTrue(app.texts(), app.await { app.shows(text) })
    }

    @Test
    fun linkInThePostGetsItsPreviewFromTheServer() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.type("descriptionET", "Worth a read https://news.example/daylight-code ")
        assertTrue(app.texts(), app.await { (app.view("textViewWebLink_createpost") as TextView).text.isNotEmpty() })
        app.click("right_text_button")
        app.expect("HomeActivity")
        assertTrue(app.await {
            serverPosts("vikram.mehta@mail.example", "vikram-pass-1").first().get("url")?.asString == "https://news.example/daylight-code"
        })
    }

    @Test
    fun photosPickedThroughTheCameraScreenWithTagsArePostedAndUploaded() {
        grantMedia()
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        val picked = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", photo("lobby-1.png", Color.RED))
            clipData!!.addItem(android.content.ClipData.Item(photo("lobby-2.png", Color.BLUE)))
        }
        answerPicker(app, picked)
        app.await { app.current.javaClass.simpleName == "CreatePostActivity" }
        app.expect("CreatePostActivity")
        val slider = app.view("media_recycleview") as RecyclerView
        assertTrue(app.await { slider.adapter!!.itemCount == 2 })
        app.click("addTagsButton").expect("InterestsActivity")
        val cats = app.view("categoryItems") as RecyclerView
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
        assertTrue(app.await(20_000) {
            serverPosts("neha.kapoor@mail.example", "neha-pass-1").first().get("content").asString == text
        })
        val post = serverPosts("neha.kapoor@mail.example", "neha-pass-1").first()
        assertEquals(listOf("1"), post.getAsJsonArray("interest_category").map { it.asString })
        val medias = api("neha.kapoor@mail.example", "neha-pass-1", "timeline/post/${post.get("id").asString}/")
            .getAsJsonArray("medias").map { it.asJsonObject.get("name").asString }
        assertEquals(2, medias.size)
        assertTrue(medias.toString(), medias.all { uploaded("media/images/$it") })
    }

    @Test
    fun cropAPickedPhotoReplacesItInThePost() {
        grantMedia()
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        app.click("ll_create_post").expect("CreatePostActivity")
        app.click("addMediaButton").expect("CameraActivity")
        app.click("openGallery_btn")
        answerPicker(app, Intent().setData(photo("column.png", Color.GREEN)))
        app.expect("CreatePostActivity")
        val slider = app.view("media_recycleview") as RecyclerView
        assertTrue(app.await { slider.findViewHolderForAdapterPosition(0) != null })
        val original = com.syvino.olous.objects.Model.medias[0].path
        slider.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.syvino.olous.R.id.img_create_post_image).performClick()
        app.settle()
        app.expect("EditCameraImageActivity")
        app.click("right_text_button")
        assertTrue(app.await { app.current.javaClass.simpleName == "CreatePostActivity" })
        val cropped = com.syvino.olous.objects.Model.medias[0].path
        assertEquals(original.replace(".jpg", "_edited.jpg"), cropped)
        assertTrue(File(cropped).length() > 0)
    }

    @Test
    fun textSharedFromAnotherAppIsPostedAndTheShareScreenCloses() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // A link to one of Olous' own pages, as another app would share it.
        val link = AppHost.server.baseUrl() + "/s/0/" + serverPosts("asha.rao@mail.example", "asha-pass-1").last().get("id").asString
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(send, 0).single().activityInfo
        app.start(send.setClassName(target.packageName, target.name))
        app.expect("OlousFeedShareActivity")
        assertTrue(app.texts(), app.await { app.view("textViewPost").visibility == android.view.View.VISIBLE })
        val comment = "Our jali facade, for the studio's page " + System.nanoTime()
        app.type("descriptionET", comment)
        app.click("textViewPost")
        assertTrue(app.await { serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("url")?.asString == link })
        assertEquals(comment, serverPosts("asha.rao@mail.example", "asha-pass-1").first().get("content").asString)
        assertTrue(app.await { app.current.javaClass.simpleName == "HomeActivity" })
    }

    @Test
    fun knowledgeDocumentUploadedFromItsScreenIsOnTheServer() {
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        app.start(Intent(app.current, com.syvino.olous.ui.document.CreateDocumentActivity::class.java))
        app.expect("CreateDocumentActivity")
        val pdf = File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "daylight-guide.pdf")
        pdf.writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
        answerPicker(app, Intent().setData(Uri.fromFile(pdf)))
        app.expect("CreateDocumentActivity")
        assertTrue(app.texts(), app.shows("daylight-guide.pdf"))
        val title = "Daylight guide " + System.nanoTime()
        app.type("doc_title", title)
        app.click("doc_category").expect("InterestsActivity")
        assertTrue(app.await { (app.view("categoryItems") as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        app.click("row:0")
        app.expect("CreateDocumentActivity")
        app.click("doc_type").expect("DocumentTypesActivity")
        assertTrue(app.await { runCatching { app.view("row:0") }.isSuccess })
        app.click("row:0")
        app.expect("CreateDocumentActivity")
        app.click("globalDocumentSwitch")
        app.click("uploadDocument")
        assertTrue(app.texts(), app.await { app.current.javaClass.simpleName == "HomeActivity" })
        val docs = api("neha.kapoor@mail.example", "neha-pass-1", "document/?author=a1b2c3d4-0000-4000-8000-000000000003")
            .getAsJsonObject("results").getAsJsonArray("data").map { it.asJsonObject }
        val doc = docs.first { it.get("title").asString == title }
        val name = doc.getAsJsonArray("medias").first().asJsonObject.get("name").asString
        assertTrue(name, uploaded("media/documents/$name"))
    }
}
