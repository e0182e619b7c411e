package com.syvino.olous

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
    @Test
    fun run() {
        val app = AppDriver()
        println("server stand-in: ${app.server.baseUrl()}")
        app.launch()
        println(app.texts())
        val steps = System.getProperty("steps", "shot launch").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> rest.split(' ', limit = 2).let { (id, text) -> app.type(id, text) }
                "click" -> app.click(rest, 3_000)
                "tab" -> app.tab(rest.toInt())
                "wait" -> app.settle(rest.toLong())
                "back" -> app.back()
                "shot" -> AppHost.screenshot(app.current, rest.ifEmpty { "screen" })
                "dump" -> {}
                else -> error("unknown step: $step")
            }
            println(app.texts())
        }
    }
}
