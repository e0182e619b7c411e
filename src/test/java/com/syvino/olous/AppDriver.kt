package com.syvino.olous

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Uses the app as a user would, from the launcher, against the server stand-in (AppHost): each activity the app
 * starts is created and resumed in turn, the one below paused and stopped; when the top one finishes, the one below
 * gets its result (if it asked for one) and resumes. Views are named by their id name, "\"shown text\"" or "row:N".
 */
class AppDriver {
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    val server = AppHost.start()
    val current: Activity get() = stack.last().first.get()

    /** The launcher activity, as the device starts the app. */
    fun launch(): AppDriver = apply {
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Splash, landing, sign in with the given account; ends on HomeActivity. */
    fun signIn(login: String, password: String): AppDriver = apply {
        launch()
        await { current.javaClass.simpleName == "LandingActivity" }
        click("txtSignIn")
        type("editTextEmail", login)
        type("editTextPassword", password)
        click("buttonLoginNow")
        expect("HomeActivity")
    }

    fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) close(stack.removeAt(stack.size - 1).first)
        while (stack.isNotEmpty() && stack.last().first.get().isFinishing) close(stack.removeAt(stack.size - 1).first)
        // CLEAR_TOP: the activities above an instance already in the stack close; a singleTop one gets the intent
        val below = stack.indexOfLast { it.first.get().javaClass == cls }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && below >= 0) {
            while (stack.size > below + 1) close(stack.removeAt(stack.size - 1).first)
            val info = current.packageManager.getActivityInfo(current.componentName, 0)
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                stack.last().first.newIntent(intent).restart().resume()
                println("new intent to ${cls.simpleName}")
                return settle()
            }
            close(stack.removeAt(stack.size - 1).first)
        }
        stack.lastOrNull()?.first?.pause()
        // only the first activity of the stack is its task's root (screens' back goes home from a root)
        val controller = Robolectric.buildActivity(cls, intent)
        requester(intent)?.let { requests[controller.get()] = it }
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty())
        stack.add(controller.setup() to intent)
        if (stack.size > 1) stack[stack.size - 2].first.stop()
        println("started ${cls.simpleName}")
        settle()
    }

    /** Runs the main looper and the app's background work for up to [ms], following activities started or finished. */
    fun settle(ms: Long = 1_500) {
        AppHost.waitFor(ms) { follow() }
        while (follow()) AppHost.waitFor(500) { false }
    }

    /** Waits until [done] holds, following activities meanwhile. */
    fun await(ms: Long = 15_000, done: () -> Boolean): Boolean = AppHost.waitFor(ms) { follow(); done() }

    private fun follow(): Boolean {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
            if (it.component?.packageName != RuntimeEnvironment.getApplication().packageName || runCatching {
                    Class.forName(it.component!!.className)
                }.isFailure) {
                external.add(it)
                return true
            }
            start(it)
            return true
        }
        val top = stack.lastOrNull() ?: return false
        if (!top.first.get().isFinishing || stack.size < 2) return false
        stack.removeAt(stack.size - 1)
        val result = shadowOf(top.first.get())
        close(top.first)
        val below = stack.last().first
        requests.remove(top.first.get())?.let { (who, code) ->
            runCatching { shadowOf(below.get()).internalCallDispatchActivityResult(who, code, result.resultCode, result.resultIntent) }
        }
        if (below.get().isFinishing) return true
        below.restart().resume()
        println("back to ${below.get().javaClass.simpleName}")
        return true
    }

    /** Who asked for each started activity's result, and its request code (an equal intent asked for later replaces them). */
    private val requests = HashMap<Activity, Pair<String?, Int>>()

    private fun requester(intent: Intent): Pair<String?, Int>? = runCatching {
        val shadow = shadowOf(InstrumentationRegistry.getInstrumentation())
        val entry = ShadowInstrumentation::class.java.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(shadow, intent)
        fun <T> field(name: String) = entry.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(entry) as T
        field<String?>("target") to field<Int>("requestCode")
    }.getOrNull()

    private fun close(c: ActivityController<out Activity>) {
        runCatching { c.pause().stop().destroy() }
    }

    /** Intents the app sent outside itself (share sheets, dialer, browser). */
    val external = ArrayList<Intent>()

    fun type(ref: String, text: String) = apply { (view(ref) as TextView).setText(text); settle(300) }
    fun click(ref: String, ms: Long = 1_500) = apply { view(ref).performClick(); settle(ms) }
    fun tab(n: Int) = apply {
        val nav = find(current.window.decorView) { it is BottomNavigationView } as BottomNavigationView
        nav.selectedItemId = nav.menu.getItem(n).itemId
        settle()
    }
    fun back() = apply { current.onBackPressed(); settle() }
    /** Rebuilds the shown activity from its saved state, as a rotation does. */
    fun recreate() = apply { stack.last().first.recreate(); settle() }

    /** Asserts the top activity's simple class name. */
    fun expect(name: String): Activity {
        assertEquals(name, current.javaClass.simpleName)
        return current
    }

    fun shows(text: String): Boolean = find(current.window.decorView) {
        it.isShown && it is TextView && it.text.toString().contains(text, true)
    } != null

    fun view(ref: String): View {
        val root = current.window.decorView
        if (ref.startsWith("row:")) {
            val list = find(root) { it is RecyclerView && it.isShown } as RecyclerView
            return list.findViewHolderForAdapterPosition(ref.substringAfter(':').toInt())!!.itemView
        }
        if (ref.startsWith("\"")) {
            val text = ref.trim('"')
            return find(root) { it.isShown && it is TextView && it.text.toString().equals(text, true) }
                ?: error("no view shows \"$text\" on ${texts()}")
        }
        val id = current.resources.getIdentifier(ref, "id", current.packageName)
        require(id != 0) { "no id $ref" }
        return find(root) { it.id == id && it.isShown } ?: error("view $ref not on screen: ${texts()}")
    }

    fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    /** The activity's name and the texts it shows, with their view ids. */
    fun texts(): String {
        val sb = StringBuilder("[${current.javaClass.simpleName}]")
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) {
                val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "-"
                sb.append(" ").append(name).append("=\"").append(v.text).append('"')
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        return sb.toString()
    }

    /** Whether [text] shows on screen, scrolling the shown lists row by row to bring it into view. */
    fun listShows(text: String): Boolean {
        if (shows(text)) return true
        val lists = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView && v.isShown) lists.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        for (list in lists) for (pos in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(pos)
            idle(50)
            if (shows(text)) return true
        }
        return false
    }

    /** The list row (a RecyclerView child) with a label that shows exactly [text]. */
    fun row(text: String): View {
        listShows(text)
        var v: View = view("\"$text\"")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The texts of the row that shows [text]. */
    fun rowTexts(text: String): String {
        val sb = StringBuilder()
        fun walk(v: View) {
            if (v is TextView && v.isShown) sb.append(" ").append(v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row(text))
        return sb.toString()
    }

    /** Taps the view [id] inside the row that shows [text] (the row itself when [id] is empty). */
    fun tapRow(text: String, id: String, ms: Long = 1_500) = apply {
        val r = row(text)
        val want = current.resources.getIdentifier(id, "id", current.packageName)
        (if (id.isEmpty()) r else find(r) { it.id == want } ?: error("no $id in the row of $text")).performClick()
        settle(ms)
    }

    /**
     * The view [id] (or, with a null id, the row itself) in a row of a shown list whose texts include [text];
     * inner (nested) lists first, each scrolled through.
     */
    fun rowView(id: String?, text: String? = null): View? {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is RecyclerView) lists.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(current.window.decorView)
        val rid = if (id == null) 0 else current.resources.getIdentifier(id, "id", current.packageName)
        for (list in lists.reversed()) {
            val n = list.adapter?.itemCount ?: 0
            for (pos in 0 until n) {
                var holder = list.findViewHolderForAdapterPosition(pos)
                if (holder == null) {
                    list.scrollToPosition(pos)
                    idle(50)
                    holder = list.findViewHolderForAdapterPosition(pos) ?: continue
                }
                val row = holder.itemView
                if (text != null && find(row) { it is TextView && it.isShown && it.text.toString().contains(text, true) } == null) continue
                if (rid == 0) return row
                val v = find(row) { it.id == rid && it.isShown }
                if (v != null) return v
            }
        }
        return null
    }

    /** Taps what [rowView] finds. */
    fun tapInRow(id: String?, text: String? = null, ms: Long = 1_500) = apply {
        val v = rowView(id, text) ?: error("no row with $id ${text ?: ""} on ${texts()} lists: ${lists()}")
        v.performClick()
        settle(ms)
    }

    /** The first shown view [id] inside the row at adapter position [pos] of [list], scrolled into view. */
    fun inRow(list: RecyclerView, pos: Int, id: String): View {
        list.scrollToPosition(pos)
        settle(300)
        val rid = current.resources.getIdentifier(id, "id", current.packageName)
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        return find(row) { it.id == rid && it.isShown } ?: error("no $id in row $pos: ${texts()}")
    }

    /** The shown lists: id, items, laid-out rows (for failure messages). */
    fun lists(): String {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is RecyclerView) out.add("${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("-")}:${v.adapter?.itemCount}/${v.childCount}/${v.isShown}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(current.window.decorView)
        return out.toString()
    }

    /** Account tab, settings sheet, its logout [row] (layoutSignOut is its twin), Yes: ends on the sign-in screen. */
    fun signOut(row: String = "layoutLogout") = apply {
        tab(4).click("right_icon_button")
        val sheet = ShadowDialog.getLatestDialog()
        check(sheet != null && sheet.isShowing) { "no settings sheet on ${texts()}" }
        sheet.findViewById<View>(current.resources.getIdentifier(row, "id", current.packageName)).performClick()
        settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { current.javaClass.simpleName == "LoginActivity" }
        expect("LoginActivity")
    }

    /** Reads the server stand-in's table [name] (a field of its store) under the store's lock. */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> serverTable(name: String, read: (T) -> R): R {
        val db = server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(server)
        val table = db.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(db) as T
        return synchronized(db) { read(table) }
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Answers the last picker the app opened outside itself (gallery, files) with [data], as the picker app does. */
    fun answerPicker(data: Intent) = apply {
        check(await(5_000) { external.isNotEmpty() }) { "no picker opened on ${texts()}" }
        shadowOf(current).receiveResult(external.removeAt(external.size - 1), Activity.RESULT_OK, data)
        settle()
    }
}

/** Grants the permissions the manifest asks for, as the user does on the system's prompts. */
fun grantPermissions() {
    val app = RuntimeEnvironment.getApplication()
    val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    shadowOf(app).grantPermissions(*asked.orEmpty())
}

/**
 * What the server stand-in answers [email] for [method] [path] (with the JSON [body]), as another device of theirs
 * asks it: signed in over HTTP first. An empty answer reads as {}, and one that is no object is put under "list".
 */
fun api(email: String, password: String, method: String, path: String, body: String? = null): JsonObject {
    fun call(m: String, p: String, b: String?, token: String?): JsonObject {
        val c = URL(AppHost.server.baseUrl() + "/api/v1/" + p).openConnection() as HttpURLConnection
        c.requestMethod = m
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (b != null) {
            c.doOutput = true
            c.outputStream.write(b.toByteArray())
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text.ifEmpty { "{}" }).let { if (it.isJsonObject) it.asJsonObject else JsonObject().apply { add("list", it) } }
    }
    val login = call("POST", "login/", "{\"username\":\"$email\",\"password\":\"$password\"}", null)
    val token = login.getAsJsonObject("token").get("access").asString
    return call(method, path, body, token)
}
