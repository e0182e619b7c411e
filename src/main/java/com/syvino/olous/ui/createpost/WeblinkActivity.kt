/*
 * Hosts an in-app WebView where the user browses to a page and saves it as a link, returning the
 * page's metadata to the caller. A start URL is read from saved state or intent extras into the
 * url field, and setupWebview loads it, so retrieveData must run first. The search bar either
 * opens a URL or runs a search, and it follows the page the WebView is on. Save takes the bar's
 * text, fetches the page metadata in a coroutine, and attaches either the downloaded page image or
 * a generated text image. It then returns the metadata through setResult and finishes.
 */
package com.syvino.olous.ui.createpost

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.SearchView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.OnResponseCallback
import com.syvino.olous.model.WebMetaData
import com.syvino.olous.utlis.MediaUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.WebUtil
import com.syvino.olous.utlis.isValidUrl
import dagger.android.AndroidInjection
import java.io.File
import kotlinx.android.synthetic.main.activity_weblink.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeblinkActivity : BaseActivity() {

    val TAG = "WeblinkActivity"
    private val DEFAULT_URL = "https://www.google.com"
    /**
     * Holds only the start URL: page navigation never updates it, so onSaveInstanceState restores
     * that start page and not the page last viewed.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_weblink)

        textViewCancel.setOnClickListener {
            finish()
        }

        // Saved state wins over intent extras; both are read under the same "url" key.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }

        textViewSave.setOnClickListener {
            // Save reads the search bar text rather than the WebView's URL, which works because
            // the bar is updated on each link the page follows.
            val mUrl = searchView.query.toString().trim()
            if (!mUrl.isValidUrl()) {
                val message = getString(R.string.enter_valid_url)
                showLongSnack(message)

                return@setOnClickListener
            }

            val uri = WebUtil.getWellFormedUri(mUrl)

            // The Save button is hidden while this runs and is only shown again if the fetch
            // returns null.
            retrieveMetaData(uri.toString())

        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(mUrl: String?): Boolean {
                if (mUrl.isNullOrBlank()) {
                    webView.loadUrl(DEFAULT_URL)
                } else if (mUrl.isValidUrl()) {
                    val uri = WebUtil.getWellFormedUri(mUrl)
                    webView.loadUrl(uri.toString())
                } else {
                    // Not a URL: run it as a search query
                    val uri = Uri.parse("$DEFAULT_URL/search")
                        .buildUpon()
                        .appendQueryParameter("q", mUrl)
                        .build()
                    webView.loadUrl(uri.toString())
                }
                searchView.clearFocus()
                hideKeypad()
                return true
            }

            // Clearing the bar resets the view to the default page and closes the keyboard; other
            // typing loads nothing until submit.
            override fun onQueryTextChange(mUrl: String?): Boolean {
                if (mUrl.isNullOrBlank()) {
                    webView.loadUrl(DEFAULT_URL)
                    searchView.clearFocus()
                    hideKeypad()
                }
                return true
            }

        })

        // Must follow retrieveData, since setupWebview reads url to pick the first page.
        setupWebview()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that retrieveData reads back after recreation.
        if(url!= null)
            outState.putString("url", url)
    }

    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("url")) {
            url = parameters.getString("url")
        }
    }

    private fun setupWebview() {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true after loading the URL ourselves keeps in-page links inside this
                // WebView and mirrors them into the bar for Save.
                searchView.setQuery(request?.url.toString(), false)
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The animated setProgress overload exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(newProgress, true)
                } else {
                    progressBar.progress = newProgress
                }

                // The bar is hidden only at full load and shown again for any lower value, so a
                // new navigation brings it back.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

        when {
            // A null or blank start URL falls back to the default page and leaves the bar empty.
            url.isNullOrBlank() -> {
                webView.loadUrl(DEFAULT_URL)
            }
            else -> {
                searchView.setQuery(url, false)
                webView.loadUrl(url!!)
            }
        }
    }

    private fun retrieveMetaData(url: String) {
        textViewSave.visibility = View.GONE
        progressBarRound.visibility = View.VISIBLE

        // Runs on the Main dispatcher, so the view changes after the fetch happen on the UI
        // thread; GlobalScope ties it to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {

            val webMetaData: WebMetaData? = WebUtil.getWebMetaData(url)

            when {
                // Restores the Save button so the user can retry.
                webMetaData == null -> {
                    val message = getString(R.string.error_data_from_url)
                    showLongSnack(message)
                    progressBarRound.visibility = View.GONE
                    textViewSave.visibility = View.VISIBLE
                }
                // With no image URL, a text image is drawn instead of downloaded.
                webMetaData.image.isBlank() -> saveTextBitmap(webMetaData)
                else -> {
                    MediaUtil.downloadImage(
                        this@WeblinkActivity,
                        webMetaData.image,
                        object : OnResponseCallback<Uri> {
                            override fun onSuccess(data: Uri, loadedFile: File?) {
                                webMetaData.image = data.toString().replace("file:///", "/")
                                postResult(webMetaData)
                            }

                            override fun onFailure(e: Exception) {
                                e.printStackTrace()
                                // A failed download still produces a result, using the generated
                                // text image.
                                saveTextBitmap(webMetaData)

                                Utils.logCrashlyticsException(
                                    TAG,
                                    Thread.currentThread().stackTrace[1].lineNumber,
                                    "Download Image : ${e.message}"
                                )
                            }
                        })
                }
            }
        }
    }

    private fun saveTextBitmap(metaData: WebMetaData) {
        val authority = Uri.parse(metaData.url).authority
        val text = when {
            authority.isNullOrBlank() -> metaData.url
            else -> authority
        }
        val bitmap = MediaUtil.textAsBitmap(this, text, metaData.title)
        // The image field is replaced with the stored image's string form before the result is
        // posted.
        metaData.image = MediaUtil.saveImageToInternalStorage(this, bitmap).toString()
        postResult(metaData)
    }

    private fun postResult(metaData: WebMetaData){
        val bundle = Bundle()
        // The caller reads the result under the "web_meta_data" key.
        bundle.putParcelable("web_meta_data", metaData)

        val intent = Intent().putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and only leaves the activity when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
