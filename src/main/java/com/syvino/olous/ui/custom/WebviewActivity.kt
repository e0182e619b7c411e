/*
 * Loads the URL passed as "url" in the launching intent or in saved state into a WebView, with a
 * progress bar and a close control. onCreate reads the URL, and setupWebview then configures
 * settings, installs the clients and starts the load. onSaveInstanceState writes the URL back
 * under the same key, so a recreated activity reloads it. Back first walks the WebView's history
 * before leaving the activity.
 */
package com.syvino.olous.ui.custom

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_webview.*
import java.net.URISyntaxException

class WebviewActivity : BaseActivity() {

    private var url : String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_webview)

        imageViewClose.setOnClickListener {
            finish()
        }

        // Saved state takes precedence over intent extras. If neither bundle holds "url", nothing
        // is loaded.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }

        // With no URL the WebView stays unconfigured and blank.
        if (url != null) {
            setupWebview()
        }
    }

    private fun setupWebview() {
        webView.settings.javaScriptEnabled = true

        webView.settings.loadsImagesAutomatically = true

        // For javascript
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.settings.allowFileAccess = false

        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)

        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request makes this string "null", which fails the prefix check and falls
                // through to return false.
                if (request?.url.toString().startsWith("intent://")) {
                    // Intent links are opened through their browser fallback URL, if any
                    val intent = try {
                        Intent.parseUri(request?.url.toString(), Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        // A malformed intent URI is consumed by returning true, so the WebView
                        // never tries to load it.
                        return true
                    }
                    if (intent != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            webView.loadUrl(fallbackUrl)
                            return true
                        }
                        // An intent link without a fallback returns false, leaving the load to the
                        // WebView.
                        return false
                    }
                }
                return false
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // setProgress with an animate flag exists only from API level N; older versions
                // set the progress directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(newProgress, true)
                } else {
                    progressBar.progress = newProgress
                }
                // The bar hides only at exactly 100 and reappears for any lower value, so each new
                // page load shows it again.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
        // setupWebview is only called once url is non-null, so the assertion holds.
        webView.loadUrl(url!!)
    }

    override fun onBackPressed() {
        // Navigates back through pages visited inside the WebView before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else
            super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null URL is not written, so the key is absent on restore and the page stays blank.
        if (url != null)
            outState.putString("url", url)
    }

    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("url")) {
            url = parameters.getString("url")
        }
    }
}
