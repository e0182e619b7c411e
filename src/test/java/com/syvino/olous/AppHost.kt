package com.syvino.olous

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.syvino.olous.server.OlousServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Robolectric's runner on a JVM that names itself as a device's VM does ("Dalvik"), so that Retrofit delivers the
 * app's callbacks on the main thread, as on a device (it checks java.vm.name, which -D can't set).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            System.setProperty("java.vm.name", "Dalvik")
            // The app reads the server's address as its Application is created, before a test's body starts the
            // stand-in: a free port is taken here, and AppHost starts the stand-in on it.
            if (System.getProperty("olous.server") == null) {
                System.setProperty("olous.server", "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
            }
        }
    }
}

/**
 * What a device and the app's server give the app before it starts, for the tests and RunApp:
 * the server stand-in (stubs/server) on a free port of 127.0.0.1, with the app pointed at it by the
 * "olous.server" property, and the manifest's providers, which Robolectric does not create.
 */
object AppHost {
    val server: OlousServer by lazy {
        OlousServer.start(System.getProperty("olous.server")?.substringAfterLast(':')?.toIntOrNull() ?: 0)
            .also { System.setProperty("olous.server", it.baseUrl()) }
    }

    /** Starts the server (once per JVM) and creates the manifest's providers (once per test's application). */
    fun start(): OlousServer {
        val s = server
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
        return s
    }

    /**
     * Lets the app's background work (server calls, doAsync) finish and the main looper run, the clock moving on
     * as on a device, until done() holds or the time is up.
     */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots"))
        dir.mkdirs()
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
        return file
    }
}
