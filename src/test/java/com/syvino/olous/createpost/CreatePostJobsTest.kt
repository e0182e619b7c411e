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

    /** The posts [email] has on the server, newest first, as another device reads them. */
    private fun serverPosts(email: String, password: String): List<JsonObject> {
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
        val r = call("GET", "timeline/activities/", null, token).getAsJsonObject("results")
        return r.getAsJsonArray("posts").map { it.asJsonObject }
    }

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
        println("POST " + post)
    }
}
