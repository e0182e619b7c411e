package com.syvino.olous

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvino.olous.model.Author
import com.syvino.olous.model.ConversationData
import com.syvino.olous.server.OlousServer
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

// scratch check of the social area's screens (temporary, not part of the test set)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SocialScratch {
    lateinit var server: OlousServer
    lateinit var token: String

    fun call(method: String, path: String, body: String? = null, tok: String? = token): JSONObject {
        val c = URL(server.baseUrl() + "/api/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (tok != null) c.setRequestProperty("Authorization", "Bearer $tok")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val s = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JSONObject(s)
    }

    fun login(email: String, pw: String): JSONObject =
        call("POST", "login/", "{\"username\":\"$email\",\"password\":\"$pw\"}", null)

    fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
    }

    fun dump(a: Activity): String {
        val sb = StringBuilder("[${a.javaClass.simpleName}]")
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) sb.append(" \"").append(v.text).append('"')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return sb.toString()
    }

    fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null, then: (T) -> Unit = {}) {
        try {
            val i = intent ?: Intent()
            i.setClassName("com.syvino.olous", cls.name)
            val a = Robolectric.buildActivity(cls, i).setup().get()
            settle()
            println("OK " + dump(a).take(1500))
            then(a)
            settle()
            println("AFTER " + dump(a).take(1500))
            shadowOf(a).nextStartedActivity?.let { println("STARTED " + it.component?.className + " " + it.extras?.keySet()) }
        } catch (e: Throwable) {
            println("FAIL ${cls.simpleName}: $e")
            e.printStackTrace(System.out)
        }
    }

    @Test
    fun run() {
        server = OlousServer.start(0)
        System.setProperty("olous.server", server.baseUrl())
        val me = login("asha.rao@mail.example", "asha-pass-1")
        token = me.getJSONObject("token").getString("access")
        val other = login("vikram.mehta@mail.example", "vikram-pass-1")
        val otherTok = other.getJSONObject("token").getString("access")
        Utils.pref.putToken(Constants.TOKEN, token)
        Utils.pref.putToken(Constants.REFRESH, me.getJSONObject("token").getString("refresh"))
        Utils.token = token
        Utils.refreshToken = me.getJSONObject("token").getString("refresh")
        Utils.pref.putUser(Author(me.getJSONObject("user")), false)
        // activity for notifications: the other user follows, likes and comments
        val myId = me.getString("id")
        call("POST", "users/$myId/follow/", "{}", otherTok)
        call("POST", "chat/requests/", "{\"to_user\":\"$myId\"}", otherTok)
        val vids = call("GET", "timeline/explore/videos/?limit=5&page=1&offset=0")
        println("VIDEOS " + vids.toString().take(300))
        val tl = call("GET", "timeline/?page=1")
        println("TIMELINE " + tl.toString().take(300))
        val postId = Regex("\"id\":\"([0-9a-f-]{36})\"").find(vids.toString())?.groupValues?.get(1) ?: ""
        println("POST $postId")
        val cm = call("POST", "comment/", "{\"object_id\":\"$postId\",\"content\":\"Nice work\",\"comment_type\":\"post\"}", otherTok)
        println("COMMENT " + cm.toString().take(200))

        launch(com.syvino.olous.ui.Activities.NotificationsActivity::class.java) { a ->
            val tabs = find(a.window.decorView) { it is com.google.android.material.tabs.TabLayout } as com.google.android.material.tabs.TabLayout
            tabs.getTabAt(1)!!.select()
            settle()
            println("CHAT " + dump(a).take(1500))
            a.findViewById<View>(R.id.img_chat_accept)?.performClick()
        }
        launch(com.syvino.olous.ui.feedcomment.FeedCommentsActivity::class.java, Intent().putExtra("postId", postId)) { a ->
            val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            println("ROWS ${rv.adapter?.itemCount}")
            a.findViewById<View>(R.id.imageViewReply)?.performClick()
            val et = a.findViewById<TextView>(R.id.editTextChatMessage)
            et.text = "Thanks"
            a.findViewById<View>(R.id.imageSendMessage).performClick()
        }
        launch(com.syvino.olous.ui.messaging.WebMessaging::class.java)
        launch(com.syvino.olous.ui.messaging.WebSearchUser::class.java)
        val cd = ConversationData()
        cd.user_id = other.getString("id"); cd.first_name = "Vikram"; cd.last_name = "Mehta"; cd.slug = other.getJSONObject("user").optString("slug")
        launch(com.syvino.olous.ui.messaging.WebConversation::class.java, com.syvino.olous.ui.messaging.WebConversation.getInstance(org.robolectric.RuntimeEnvironment.getApplication(), cd))
        val vpost = com.syvino.olous.model.FeedResult(Utils.createPostJson(vids.getJSONObject("results")).getJSONObject(0))
        launch(com.syvino.olous.ui.videos.VideoListActivity::class.java,
            com.syvino.olous.ui.videos.VideoListActivity.videoListIntent(org.robolectric.RuntimeEnvironment.getApplication(), vpost)) { a ->
            a.findViewById<View>(R.id.textViewComments)?.performClick()
        }
        launch(com.syvino.olous.ui.home.HomeActivity::class.java) { a ->
            val nav = find(a.window.decorView) { it is com.google.android.material.bottomnavigation.BottomNavigationView } as com.google.android.material.bottomnavigation.BottomNavigationView
            for (t in listOf(1, 2)) {
                nav.selectedItemId = nav.menu.getItem(t).itemId
                settle()
                println("TAB $t " + dump(a).take(1500))
            }
        }
        server.stop()
    }
}
