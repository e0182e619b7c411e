/*
 * Drives the whole app through AppDriver, signing in as accounts the test server already holds,
 * and checks both the screens shown and the server's tables, read back through serverTable. Each
 * test builds its own driver, but Model's token flags live for the whole JVM, so freshProcess
 * resets them first. Helpers read a user row, the device rows naming an id, and the driver's
 * private activity stack, whose last controller is the screen on top; the lifecycle test drives
 * that controller directly. Checks poll with await or wait with settle, since most of them depend
 * on server replies arriving.
 */
package com.syvino.olous.splash

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.syvino.olous.AppDriver
import com.syvino.olous.AppRunner
import com.syvino.olous.OlousApplication
import com.syvino.olous.R
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Start and session jobs from the launcher, against the server stand-in. */
@RunWith(AppRunner::class)
class SessionJobsTest {
    /**
     * Id of the account several tests sign in with; later checks look for it inside the device row
     * and as the notification receiver.
     */
    private val asha = "a1b2c3d4-0000-4000-8000-000000000001"

    /** The process-wide flags a fresh process starts with (the JVM keeps them from test to test). */
    @Before
    fun freshProcess() {
        // A fresh process should register the push token again and hold no registration in flight;
        // without the reset, values left by an earlier test would carry over.
        Model.shouldRegisterToken = true
        Model.isRegisteringToken = false
    }

    /**
     * deepCopy takes a snapshot, so a value read before an action can be compared with one read
     * after; the !! fails the test when no user has that id.
     */
    private fun serverUser(app: AppDriver, id: String): JsonObject =
        app.serverTable("users") { t: Map<String, JsonObject> -> t[id]!!.deepCopy() }

    /**
     * Matches on the serialized row text, so a device counts when the id appears in any of its
     * fields.
     */
    private fun devicesOf(app: AppDriver, id: String): List<String> =
        app.serverTable("devices") { t: Map<String, JsonObject> -> t.values.map { it.toString() }.filter { it.contains(id) } }

    @Suppress("UNCHECKED_CAST")
    private fun top(app: AppDriver): ActivityController<out Activity> {
        // AppDriver's stack field is private, so it is read by reflection; each entry pairs a
        // controller with the intent that started it, and last() throws when nothing has been
        // started.
        val stack = AppDriver::class.java.getDeclaredField("stack").apply { isAccessible = true }.get(app) as List<Pair<ActivityController<out Activity>, Intent>>
        return stack.last().first
    }

    @Test
    fun splashRoutesStoredUserToHomeFillsListsAndHandsAViewLinkToHome() {
        // Signing in runs the first start, which should have filled Room's document-type table and
        // Model's list from the server; the count is read on a single-thread executor, and get()
        // blocks until it returns.
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // the first start found no document types in Room: fetched from the server and kept
        val stored = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<Int> { OlousApplication.appDatabase!!.getDocumentTypeDao().getAllDocumentType().size }.get()
        assertTrue(stored > 0)
        assertTrue(Model.knowledgeDocumentTypes.isNotEmpty())
        val home = app.current
        // A second launch goes through the splash screen again; the await needs a new HomeActivity
        // instance, not the one already open, before expect checks it.
        app.launch()
        app.await { app.current.javaClass.simpleName == "HomeActivity" && app.current !== home }
        assertNotEquals(home, app.expect("HomeActivity"))

        // The link's path is the author slug; the VIEW intent must resolve to SplashActivity,
        // which hands that path on as author_id to the profile screen.
        val link = Uri.parse("https://app.example/vikram-mehta-a1b2c3")
        val ctx = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, link).setPackage(ctx.packageName)
        val target = ctx.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals("SplashActivity", target.name.substringAfterLast('.'))
        // setClassName makes the resolved intent explicit, so start opens exactly that activity.
        app.start(view.setClassName(target.packageName, target.name))
        app.await { app.current.javaClass.simpleName == "UserProfileActivity" }
        app.expect("UserProfileActivity")
        assertEquals("vikram-mehta-a1b2c3", app.current.intent.getStringExtra("author_id"))
        assertTrue(app.await { app.shows("Vikram") })
    }

    @Test
    fun landingCarouselTurnsAndSignUpAndSignInOpenTheirScreens() {
        // The landing pager holds six pages and should turn by itself from page 0 to 1 within
        // eight seconds; setting page 4 then checks that a manual jump still holds after 300 ms.
        val app = AppDriver().launch()
        app.expect("LandingActivity")
        val pager = app.view("viewpager") as ViewPager
        assertEquals(6, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertTrue(app.await(8_000) { pager.currentItem == 1 })
        pager.currentItem = 4
        app.settle(300)
        assertEquals(4, pager.currentItem)
        app.click("sign_up_button").expect("RegisterActivity")
        app.back().expect("LandingActivity")
        app.click("txtSignIn").expect("LoginActivity")
    }

    @Test
    fun goingToBackgroundAndForegroundPostsLastActivity() {
        val app = AppDriver().signIn("vikram.mehta@mail.example", "vikram-pass-1")
        val id = "a1b2c3d4-0000-4000-8000-000000000002"
        // last_activity is read before and after each move, so every step must change it; the
        // sleeps of just over a second keep consecutive timestamps apart.
        val before = serverUser(app, id).get("last_activity")?.asString
        Thread.sleep(1_100)
        // the process lifecycle counts started activities JVM-wide; only this app's top one is started
        val process = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner counts started and resumed activities for the whole JVM, so
        // counters left by earlier tests are overwritten: with both at 1 and the sent flags false,
        // pausing and stopping the top activity drops them to 0 and the process reports going to
        // the background.
        for ((field, value) in listOf("mStartedCounter" to 1, "mResumedCounter" to 1, "mPauseSent" to false, "mStopSent" to false)) {
            process.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
        }
        // Going to the background should post a new last_activity to the server; await polls the
        // user row until it differs.
        top(app).pause().stop()
        assertTrue(app.await { serverUser(app, id).get("last_activity")?.asString != before })
        val background = serverUser(app, id).get("last_activity").asString
        Thread.sleep(1_100)
        // Restarting and resuming brings the process back to the foreground, which must post
        // last_activity again.
        top(app).restart().resume()
        assertTrue(app.await { serverUser(app, id).get("last_activity").asString != background })
    }

    @Test
    fun signedInHomeRegistersTheDeviceOnce() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // The device UUID stored at sign-in must be set, and a device row carrying it must reach
        // the server.
        val uuid = Utils.pref.getUUID()
        assertNotEquals("", uuid)
        assertTrue(app.await { devicesOf(app, uuid).isNotEmpty() })
        // Moving through three tabs and back must not register again: one row remains, holding
        // both the asha id and the current device token.
        app.tab(1).tab(4).tab(0)
        val mine = devicesOf(app, uuid)
        assertEquals(1, mine.size)
        assertTrue(mine[0].contains(asha))
        assertTrue(mine[0].contains(Utils.deviceToken))
    }

    @Test
    fun expiredTokenIsRefreshedAndRetriedAndAFailedRefreshLogsOut() {
        // The first access token is kept so that a refresh shows up as a change in the stored
        // token.
        val app = AppDriver().signIn("neha.kapoor@mail.example", "neha-pass-1")
        val first = Utils.pref.getToken(Constants.TOKEN)
        // With access tokens expired, the account tab's calls get a 401; the name appearing shows
        // a refresh and retry took place, and the stored token must have changed.
        app.server.expireAccessTokens()
        app.tab(4)
        assertTrue(app.texts(), app.await { app.shows("Neha Kapoor") })
        val second = Utils.pref.getToken(Constants.TOKEN)
        assertNotEquals(first, second)
        app.expect("HomeActivity")

        // the sessions are ended on the server (signed out everywhere): the next 401 can't be refreshed.
        // The tab's calls refresh each on its own, so the app may hold any of the pairs they got.
        app.settle(3_000)
        // With this account's sessions ended, the refresh itself fails, so the next tab must
        // return the app to LoginActivity with the stored token and UUID cleared to empty strings.
        app.server.endSessions("a1b2c3d4-0000-4000-8000-000000000003")
        app.tab(1)
        assertTrue(app.await { app.current.javaClass.simpleName == "LoginActivity" })
        assertEquals("", Utils.pref.getToken(Constants.TOKEN))
        assertEquals("", Utils.pref.getUUID())
    }

    @Test
    fun serverUpdateNoticeShowsTheAppsDialog() {
        // The update notice is set on the server before signing in, so it is already in place when
        // HomeActivity starts, and the dialog must show its message.
        val app = AppDriver().launch()
        app.click("txtSignIn")
        try {
            app.server.announceUpdate("A new version is out.", true)
            app.type("editTextEmail", "asha.rao@mail.example").type("editTextPassword", "asha-pass-1").click("buttonLoginNow")
            app.expect("HomeActivity")
            assertTrue(app.await {
                ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.olous_message_tv)?.text?.toString() == "A new version is out."
            })
            // rotated, the screen rebuilds the dialog, which still shows the notice and the store button
            app.server.announceUpdate(null, false)
            // Clearing the notice before recreate means the rebuilt dialog can only come from the
            // screen's own saved state, not from a new server reply.
            app.recreate()
            val dialog = ShadowDialog.getLatestDialog()!!
            assertEquals("A new version is out.", dialog.findViewById<TextView>(R.id.olous_message_tv).text.toString())
            assertTrue(dialog.findViewById<View>(R.id.olous_dialougeButton).isShown)
        } finally {
            // Clears the notice whether the checks pass or fail.
            app.server.announceUpdate(null, false)
        }
    }

    @Test
    fun callWithoutNetworkShowsNoInternetMessage() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadowed ConnectivityManager now reports no active default network, so the app
        // should refuse the call and show its message; the flag is set back afterwards.
        shadowOf(cm).setDefaultNetworkActive(false)
        // the account tab loads the profile; the message passes, so it is watched from the tap on
        val nav = app.find(app.current.window.decorView) { it is BottomNavigationView } as BottomNavigationView
        nav.selectedItemId = R.id.navigation_account
        assertTrue(app.texts(), app.await { app.shows("No internet connection.") })
        shadowOf(cm).setDefaultNetworkActive(true)
    }

    /** A call to the server stand-in as another user's device makes it. */
    private fun call(app: AppDriver, path: String, body: String, token: String? = null): JsonObject {
        // Posts JSON to an api/v1 path, adds a bearer header only when a token is given, and
        // parses the reply as one JSON object; HttpURLConnection's inputStream throws on an error
        // status, so a failed call fails the test.
        val conn = URL(app.server.baseUrl() + "/api/v1/" + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
        conn.outputStream.use { it.write(body.toByteArray()) }
        return com.google.gson.JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
    }

    @Test
    fun pushedMessageShowsBannerAndItsNotificationOpensThePost() {
        val app = AppDriver().signIn("asha.rao@mail.example", "asha-pass-1")
        // The post is found by its content prefix; first throws when no post matches.
        val post = app.serverTable("posts") { t: Map<String, JsonObject> ->
            t.values.first { it.get("content")?.asString?.startsWith("Finished the brick jali") == true }.get("id").asString
        }
        // Vikram comments on Asha's post from his phone; the server pushes the notification to hers
        val vikram = call(app, "login/", "{\"username\":\"vikram.mehta@mail.example\",\"password\":\"vikram-pass-1\"}")
            .getAsJsonObject("token").get("access").asString
        // The comment is sent with the token from that login call, so it is made as that user, and
        // the server should write a notification for asha.
        call(app, "comment/", "{\"object_id\":\"$post\",\"content\":\"Lovely light play\"}", vikram)
        // The newest notification addressed to asha supplies the message and action object that
        // the push carries.
        val note = app.serverTable("notifications") { t: List<JsonObject> -> t.last { it.get("receiver").asString == asha } }
        val ctx = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ctx.packageName)
        // The app's push service is found by the messaging intent action; single() fails unless
        // exactly one service takes it.
        val service = ctx.packageManager.queryIntentServices(push, 0).single().serviceInfo.name
        val data = Bundle().apply {
            putString("notification_message", note.get("notification_message").asString)
            putString("action_object", note.get("action_object").asString)
            putString("verb", "commented on post")
        }
        // Robolectric builds that service with the push data as extras and runs one start command,
        // which should raise the in-app banner and post a system notification.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<android.app.Service>, Intent(push).putExtras(data))
            .create().startCommand(0, 1)
        assertTrue(app.await { app.shows("Vikram Mehta commented on your post") })

        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification is expected; its content intent's saved intent is started as a
        // tap would start it, and it opens the post with the push flag set.
        val tap = shadowOf(shadowOf(nm).allNotifications.single().contentIntent).savedIntent
        app.start(tap)
        app.expect("FeedCommentsActivity")
        assertTrue(app.current.intent.getBooleanExtra("is_from_push_notification", false))
        assertTrue(app.texts(), app.await { app.shows("Finished the brick jali") && app.shows("Lovely light play") })
    }

    @Test
    fun smsRetrieverBroadcastFillsTheLoginCodeAndSignsIn() {
        val app = AppDriver().launch()
        // The login field gets a phone number and the chb_login_password checkbox is tapped, which
        // should make the server send a code; the newest message in that number's outbox must go
        // out by SMS.
        app.click("txtSignIn").type("editTextEmail", "9820000002").click("chb_login_password")
        val sms = app.server.outbox("9820000002").last()
        assertEquals("sms", sms.get("channel").asString)
        val extras = Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, sms.get("text").asString)
        }
        // A SUCCESS status and the SMS text are broadcast the way the SMS retriever delivers them;
        // the app should read the code, sign in, and store the account that owns the number.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras))
        assertTrue(app.await { app.current.javaClass.simpleName == "HomeActivity" })
        assertEquals("vikram.mehta@mail.example", Utils.pref.user.email)
    }
}
