/*
 * Downloads the CV guide PDF and shows it in a PDFView, with a loader on screen meanwhile.
 * onCreate adds the loader and starts RetrievePDFStream with webUrl. The task opens the connection
 * off the main thread and returns a buffered stream only for HTTP 200, or null otherwise. Back on
 * the main thread, a null result removes the loader at once, and a stream goes to the PDFView,
 * which removes the loader once the document loads.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.utlis.AppLogger
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class CvGuide : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_guide)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Turn off the crash on exposed file:// URIs through the hidden StrictMode method
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {

                // A failed reflective call is only printed, and the screen still loads.
                e.printStackTrace()
            }
        }

        set_basicStyle(findViewById(R.id.navigationbar_cvguide), "CV Guide")


        // The loader is removed in onLoad or when no stream came, and only when the activity is a BaseActivity.
        addLoader(true)
        RetrievePDFStream(findViewById<PDFView>(R.id.cvViewer), this).execute(webUrl)

    }

    override fun left_button_tapped() {
        finish()
    }

    /**
     * Initialized during construction, so it already holds the resolved URL when onCreate reads
     * it, even though it is declared further down.
     */
    private val webUrl: String = com.syvino.olous.utlis.serverUrl("https://guides.example/guides/cvguide.pdf")


    /**
     * A nested class, not an inner one, so it reaches the screen only through the view and
     * activity passed in.
     */
    class RetrievePDFStream(private val pdfView: PDFView, private val activity: Activity) : AsyncTask<String, Void, InputStream>() {

        override fun onPreExecute() {
            super.onPreExecute()

        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)
        }

        override fun doInBackground(vararg params: String): InputStream? {
            var inputStream: InputStream? = null
            val urlString = params[0] // URL to call
            try {
                val resource: URL = URL(urlString)
                val urlConnection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as HttpURLConnection
                // Only status 200 yields a stream. Any other code, 204 included, is logged and
                // leads to a null result.
                if (urlConnection.responseCode == 200) {
                    try {
                        inputStream = BufferedInputStream(urlConnection.inputStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppLogger.Logger.error("ViewCvPdf", "ERROR " + urlConnection.responseCode)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Null after any failure, which onPostExecute treats as nothing to show.
            return inputStream


        }

        // Runs on the main thread, so it can remove the loader and drive the PDFView directly.
        override fun onPostExecute(result: InputStream?) {
            if (result == null) {
                if (activity is BaseActivity) {
                    activity.removeLoader()
                }
                return
            }
            pdfView.fromStream(result)
                .onLoad { nbPages ->
                    if (activity is BaseActivity) {
                        activity.removeLoader()
                    }

                }
                .load()
        }
    }
}
