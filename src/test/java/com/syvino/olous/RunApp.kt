package com.syvino.olous

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.syvino.olous.boards.dialogTexts
import com.syvino.olous.boards.dialogView
import com.syvino.olous.boards.refresh
import com.syvino.olous.boards.tapInDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the app: not part of the test set (the name matches no surefire include pattern).
 *   mvn -q -B test -Dtest=RunApp -Dsteps='shot splash; click "Sign in"; shot login'
 * Starts the server stand-in, launches the manifest's launcher activity, runs the steps (separated by ';'),
 * follows every activity that gets started and prints each screen's name and texts, the shown dialog's texts,
 * a new toast and the intents sent outside the app; PNGs go to target/screenshots/.
 * Steps: type <id> <text> | click <id> | click "<text>" | click row:<n> | tab <n> | back | wait <ms> | shot <name> | dump
 *   | refresh <id> | grant | pick <file>. click and type act on the shown dialog or sheet when it holds the view.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val app = AppDriver()
        println("server stand-in: ${app.server.baseUrl()}")
        app.launch()
        val sent = HashSet<Intent>()
        var toast = ShadowToast.getLatestToast()
        fun report() {
            println(app.texts())
            app.dialogTexts().takeIf { it.isNotEmpty() }?.let { println("[dialog]$it") }
            ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("[toast] \"${ShadowToast.getTextOfLatestToast()}\"") }
            app.external.filter { sent.add(it) }.forEach { println("[sent outside] ${describe(it)}") }
        }
        report()
        val steps = System.getProperty("steps", "shot launch").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> rest.split(' ', limit = 2).let { (id, text) ->
                    ((app.dialogView(id) ?: app.view(id)) as TextView).setText(text)
                    app.settle(300)
                }
                "click" -> if (app.dialogView(rest) != null) app.tapInDialog(rest, 3_000) else app.click(rest, 3_000)
                "tab" -> app.tab(rest.toInt())
                "refresh" -> app.refresh(rest)
                "grant" -> grantPermissions()
                "pick" -> app.answerPicker(Intent().setData(Uri.fromFile(File(rest).absoluteFile)))
                "wait" -> app.settle(rest.toLong())
                "back" -> app.back()
                "shot" -> AppHost.screenshot(app.current, rest.ifEmpty { "screen" })
                "dump" -> {}
                else -> error("unknown step: $step")
            }
            report()
        }
    }

    /** An intent's action, data, type and extras (a chooser's wrapped intent in braces). */
    private fun describe(i: Intent): String {
        val b = i.extras
        val extras = b?.keySet()?.joinToString("") { k ->
            @Suppress("DEPRECATION") val v = b.get(k)
            " ${k.substringAfterLast('.')}=" + when (v) { is Intent -> "{${describe(v)}}"; is Array<*> -> v.contentToString(); else -> v }
        }
        return listOfNotNull(i.action, i.dataString, i.type).joinToString(" ") + extras.orEmpty()
    }
}
