package com.syvino.olous

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Starts the app: not part of the test set (the name matches no surefire include pattern).
 *   mvn -q -B test -Dtest=RunApp -Dsteps='shot splash; click "Sign in"; shot login'
 * Starts the server stand-in, launches the manifest's launcher activity, runs the steps (separated by ';'),
 * follows every activity that gets started and prints each screen's name and texts; PNGs go to target/screenshots/.
 * Steps: type <id> <text> | click <id> | click "<text>" | click row:<n> | tab <n> | back | wait <ms> | shot <name> | dump
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    private lateinit var current: Activity

    @Test
    fun run() {
        val server = AppHost.start()
        println("server stand-in: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity"))
        val steps = System.getProperty("steps", "shot launch").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> rest.split(' ', limit = 2).let { (id, text) -> (view(id) as TextView).setText(text) }
                "click" -> view(rest).performClick()
                "tab" -> (find(current.window.decorView) { it is BottomNavigationView } as BottomNavigationView).let {
                    it.selectedItemId = it.menu.getItem(rest.toInt()).itemId
                }
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rest.toLong()))
                "back" -> current.onBackPressed()
                "shot" -> AppHost.screenshot(current, rest.ifEmpty { "screen" })
                "dump" -> {}
                else -> error("unknown step: $step")
            }
            settle()
            dump()
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        current = Robolectric.buildActivity(cls, intent).setup().get()
        println("started ${cls.simpleName}")
        settle()
        dump()
    }

    /** Lets the main looper and the app's background work run, then follows a started activity. */
    private fun settle() {
        var next: Intent? = null
        AppHost.waitFor(3_000) { shadowOf(current).nextStartedActivity?.also { next = it } != null }
        next?.let { start(it) }
    }

    /** "name" = view id name; "\"text\"" = the visible view showing that text; "row:N" = item N of the first RecyclerView. */
    private fun view(ref: String): View {
        if (ref.startsWith("row:")) {
            val list = find(current.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
            return list.findViewHolderForAdapterPosition(ref.substringAfter(':').toInt())!!.itemView
        }
        if (ref.startsWith("\"")) {
            val text = ref.trim('"')
            return find(current.window.decorView) { it.isShown && it is TextView && it.text.toString().equals(text, true) }
                ?: error("no view shows \"$text\"")
        }
        val id = current.resources.getIdentifier(ref, "id", current.packageName)
        require(id != 0) { "no id $ref" }
        return find(current.window.decorView) { it.id == id && it.isShown } ?: error("view $ref not on screen")
    }

    private fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    private fun dump() {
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
        println(sb)
    }
}
