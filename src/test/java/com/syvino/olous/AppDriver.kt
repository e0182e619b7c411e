package com.syvino.olous

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
        stack.lastOrNull()?.first?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup() to intent)
        // one task: only the bottom activity is its root (screens that go home when they are the root read this)
        shadowOf(stack.last().first.get()).setIsTaskRoot(stack.size == 1)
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
        runCatching { shadowOf(below.get()).receiveResult(top.second, result.resultCode, result.resultIntent) }
        if (below.get().isFinishing) return true
        below.restart().resume()
        println("back to ${below.get().javaClass.simpleName}")
        return true
    }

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

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
