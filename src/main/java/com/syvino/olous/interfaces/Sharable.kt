/*
 * Builds Android share and email intents from text that implementers supply, and downloads remote
 * files to local storage. share sends plain text through the system chooser. The two social-media
 * variants pass an ACTION_SEND intent through getIntentChooser, which asks the package manager for
 * matching activities and hides those the filter rejects. download copies a URL into a CV folder
 * under the cache directory on a background thread, then announces the file on the default
 * EventBus. FileDownloader instead writes a URL to a caller-given file on the calling thread, and
 * sendEmail offers a PDF uri with grant flags.
 */
package com.syvino.olous.interfaces

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.syvino.olous.event.FileDownloadEvent
import com.syvino.olous.utlis.AppLogger
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

interface Sharable {

    /**
     * Implementers supply these three strings. The shared text is shareText() followed directly by
     * sharePrefix() with no separator, so "Read this" and " via app" become "Read this via app".
     */
    fun shareText(): String
    fun shareTitle(): String
    fun sharePrefix(): String


    /**
     * Every resolving app is offered here, because this chooser applies no exclusion filter.
     */
    fun share(context: Activity){
        val finalText = shareText()+sharePrefix()
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, finalText)
            putExtra(Intent.EXTRA_TITLE,shareTitle())
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent,"Choose app to share")
        context.startActivity(shareIntent)
    }

    /**
     * Sends the same payload as share, but the filter hides any activity whose package is in the
     * set below, including one matching this code's own package.
     */
    fun shareOnOtherSocialMedia(context: Activity) {
        val finalText = shareText()+sharePrefix()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, finalText)
        intent.putExtra(Intent.EXTRA_TITLE, shareTitle())
        // Put here the package names of those apps you don't want to show as intent options
         val excludedAppsPackageNames = hashSetOf(
             "com.syvino.olous",
             "com.android.bluetooth",
             "com.google.android.apps.docs",
             "com.google.android.gm"
         )

        // Call the method which return the intent chooser
        val finalIntent: Intent? = getIntentChooser(context,intent, "Choose app to share", object :
            ComponentNameFilter {
            override fun shouldBeFilteredOut(componentName: ComponentName): Boolean {
                // Let's exclude the packages inside 'excludedAppsPackageNames' from the intent chooser list
                return excludedAppsPackageNames.contains(componentName.packageName)
            }
        })

        // getIntentChooser returns null below API 24 when no activity resolves, and in that case
        // nothing is started and the user sees nothing.
        if (finalIntent != null)
            context.startActivity(finalIntent)
    }
    /**
     * Works like shareOnOtherSocialMedia, but the text and title come from the arguments rather
     * than from the implementer's methods.
     */
    fun shareOnOtherSocialMediaWithUrl(context: Activity,url: String,title:String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.putExtra(Intent.EXTRA_TITLE, title)
        // Put here the package names of those apps you don't want to show as intent options
        val excludedAppsPackageNames = hashSetOf(
            "com.syvino.olous",
            "com.android.bluetooth",
            "com.google.android.apps.docs",
            "com.google.android.gm"
        )

        // Call the method which return the intent chooser
        val finalIntent: Intent? = getIntentChooser(context,intent, "Choose app to share",
            object :
                ComponentNameFilter {
                override fun shouldBeFilteredOut(componentName: ComponentName): Boolean {
                    // Let's exclude the packages inside 'excludedAppsPackageNames' from the intent chooser list
                    return excludedAppsPackageNames.contains(componentName.packageName)
                }
            }
        )

        if (finalIntent != null)
            context.startActivity(finalIntent)
    }


    /**
     * Connects and reads on the calling thread, so it must be called off the main thread, where
     * Android rejects network access.
     */
    object FileDownloader {
        /**
         * Equals 1,048,576 bytes and sets the size of the read buffer, so a 3 MB body takes about
         * three full reads.
         */
        private val MEGABYTE = 1024 * 1024

        fun downloadFile(
            fileUrl: String ,
            file: File
        ) {

            try {
                val url = URL(fileUrl)

                val urlConnection = url.openConnection() as HttpURLConnection

                urlConnection.requestMethod = "GET"
                urlConnection.doOutput = false

                urlConnection.connect()

                //Stream used for reading the data from the internet
                val inputStream = urlConnection.inputStream
                // The nested finally blocks close the output stream first, then the input stream
                // and the connection, even if a read or write throws.
                try {

                // file is written to directly, so it must be a file path,
                // not a folder.
                val fileOutputStream = FileOutputStream(file)
                try {

                //this is the total size of the file which we are downloading
                val totalSize = urlConnection.contentLength

                // create a buffer...
                val buffer = ByteArray(MEGABYTE)
                var bufferLength: Int

                while (true) {
                    bufferLength = inputStream.read(buffer)
                    // read returns -1 at end of stream, which ends the loop.
                    if (bufferLength > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength)
                    } else {
                        break
                    }

                }
                } finally {
                    fileOutputStream.close()
                }
                } finally {
                    inputStream.close()
                    urlConnection.disconnect()
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

     /**
      * A filter result of true marks a component for exclusion. On API 24 and later, the exclusion
      * is passed to the system chooser. Earlier versions rebuild the target list by hand.
      */
     private fun getIntentChooser(context: Context,
                          intent: Intent,
                          chooserTitle: CharSequence? = null,
                          componentNameFilter: ComponentNameFilter): Intent? {
        // Flags 0 means the package manager applies no extra match filtering. The result holds
        // every activity that accepts the intent's action and type.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        val componentNameToExclude = HashSet<ComponentName>()
        for (resolveInfo in activities) {
            val activityInfo = resolveInfo.activityInfo
            val componentName = ComponentName(activityInfo.packageName, activityInfo.name)
            if (componentNameFilter.shouldBeFilteredOut(componentName)) {
                componentNameToExclude.add(componentName)
            }
        }

        // From API 24, the platform honours EXTRA_EXCLUDE_COMPONENTS, so the original intent goes
        // to the chooser unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val chooser = Intent.createChooser(intent, chooserTitle)
            return chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, componentNameToExclude.toTypedArray())
        }

        if (!activities.isEmpty()) {
            val intents = ArrayList<LabeledIntent>()
            for (resolveInfo in activities) {
                val activityInfo = resolveInfo.activityInfo

                if (componentNameToExclude.contains(ComponentName(activityInfo.packageName, activityInfo.name)))
                    continue

                // Each copy is pinned to one package and component, so choosing it launches
                // exactly that activity.
                val newIntent = Intent(intent)
                newIntent.`package` = activityInfo.packageName
                newIntent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                intents.add(LabeledIntent(newIntent, activityInfo.packageName, resolveInfo.labelRes, resolveInfo.icon))
            }

            // On API 23, the chooser wraps an empty intent and every kept target travels in
            // EXTRA_INITIAL_INTENTS. Below API 23, the first kept target becomes the chooser's own
            // intent and the rest are extras.
            val chooser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                Intent.createChooser(Intent(), chooserTitle)
            else
                Intent.createChooser(intents.removeAt(0), chooserTitle)

            if (chooser == null)
                return null

            return chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
        }

        // Reached only below API 24 when no activity resolves the intent.
        return null
    }

     /**
      * Runs on a background thread. Files land at cacheDir/CV/pdfName, and an earlier file with
      * the same name is overwritten.
      */
     fun download(webUrl: String, pdfName: String, context: Context, folder: String = "Knowledge") {
        doAsync {
            try {
                // The leading slash in the child name still resolves under cacheDir. The mkdirs
                // result is not checked.
                val cv = File(context.cacheDir.absolutePath, "/CV")
                if (!cv.exists()) {
                    cv.mkdirs()
                }
                val file = File(cv, pdfName)

                URL(webUrl).openStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                        AppLogger.Logger.error("Sharable","copy to executed")
                        // Posted from the background thread after the full copy, while the output
                        // stream is still open.
                        EventBus.getDefault().post(FileDownloadEvent(file))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                AppLogger.Logger.error("Sharable","Exception : "+e.message)

            }
        }
    }

    /**
     * The grant flags let the chosen app read and write the uri, which matters for content uris.
     * Any Throwable is swallowed, so a failure shows nothing.
     */
    fun sendEmail(subject: String, message: String, uri: Uri, context: Activity) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "Olous CV"))
        }
        catch (e: Throwable) {
        }
    }

    /**
     * Returning true hides that component from the chooser.
     */
    interface ComponentNameFilter {
        fun shouldBeFilteredOut(componentName: ComponentName): Boolean
    }
}
