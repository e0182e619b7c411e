/*
 * Shows a web page inside an embedded WebView, building its address from intent extras that one of
 * the two companion factories fills in. onCreate reads the extras, picks the header style and
 * derives loadUrl. It loads that address only when it is non-empty and the device has an active
 * Wi-Fi, cellular or Ethernet network. It then attaches clients that toggle the loader, hand
 * mailto links to a mail app and turn page alerts into native dialogs. The header's share button
 * passes the raw link, not loadUrl, to the share helper.
 */
package com.syvino.olous.ui.vendor

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.interfaces.Sharable
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.MainApplication
import com.syvino.olous.utlis.Utils
import kotlinx.android.synthetic.main.activity_post_customer_requirement_web.*

class WebViewLinkActivity : BaseActivity(), Sharable {
    // The address exactly as received; loadUrl below holds the derived address that is actually
    // loaded.
    var link: String = ""
    var enquiryCompanyId: String = ""
    var enquiryCompanyName: String = ""
    // Read only on the path without a vendor category; the vendor path appends the token
    // regardless of this flag.
    var addToken: Boolean = false
    // Set only by getCtaInstance; getVendorInstance never puts it, so vendor screens get the basic
    // header.
    var shareableUrl: Boolean = false

    var loadUrl: String = ""
    // Stays 0 unless a vendor_category extra is present.
    var mCategoryId: Int = 0
    var headerTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_customer_requirement_web)

        link = "${intent.getStringExtra("web_link")}"
        enquiryCompanyId = intent.getStringExtra("vendor_id") ?: ""
        enquiryCompanyName = intent.getStringExtra("vendor_name") ?: ""
        headerTitle = intent.getStringExtra("header_title") ?: ""
        addToken = intent.getBooleanExtra("add_token", false)
        shareableUrl = intent.getBooleanExtra("shareable_url", false)

        // The share-active style shows a right-hand button that reaches right_button_tapped.
        if (shareableUrl)
            navigationbar_requirements.set_RightShareActiveStyle(headerTitle)
        else
            navigationbar_requirements.set_basicStyle(headerTitle)

        val category = intent.getStringExtra("vendor_category")
        // Only getVendorInstance puts vendor_category, so its presence is what selects the vendor
        // URL format over the CTA one.
        if (category != null) {
            mCategoryId = category.toInt()


            if (!link.isNullOrEmpty())
                // The Uri builder encodes each value and appends the pairs after any query the
                // link already has, so vendor_id 7 and category 3 become vendor_id=7 and
                // vendor_category=3 next to the token and device pairs.
                loadUrl =
                    Uri.parse(link).buildUpon()
                        .appendQueryParameter("token", "${Utils.pref.getToken(Constants.TOKEN)}")
                        .appendQueryParameter("vendor_id", enquiryCompanyId)
                        .appendQueryParameter("vendor_name", enquiryCompanyName)
                        .appendQueryParameter("vendor_category", "$mCategoryId")
                        .appendQueryParameter("device", "android")
                        .build().toString()
        } else {
            if (!link.isNullOrEmpty())
                // Here the token is concatenated without encoding and always joined with a
                // question mark; with addToken false the link is loaded unchanged.
                loadUrl =
                    if (addToken)
                        "$link?token=${Utils.pref.getToken(Constants.TOKEN)}&device=android" else link

        }
        // With an empty address, or no qualifying network, nothing is loaded and the page stays
        // blank without any message.
        if (!loadUrl.isNullOrEmpty()) {
            if (isConnected())
                wv_vendor_form.loadUrl(loadUrl)
        }



        // The clients are assigned after the load call above, inside the same onCreate.
        wv_vendor_form.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favIconBitmap: Bitmap?) {
                // Runs for every page start, including redirects and back navigation, so it pairs
                // with removeLoader in onPageFinished.
                addLoader(true)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                removeLoader()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // mailto links are handed to a mail app, then the page steps back
                if ("${request?.url}".startsWith("mailto:")) {
                    // ACTION_SENDTO with the mailto URI lets a mail app open a draft addressed
                    // from that link.
                    startActivity(
                        Intent(
                            Intent.ACTION_SENDTO,
                            request?.url
                        )
                    )

                    // Stepping back leaves the page that held the mail link; with no history the
                    // screen closes instead.
                    if (view!!.canGoBack()) {
                        view.goBack()
                    } else {
                        finish()
                    }
                    // Returning true keeps the WebView from trying to load the mailto address
                    // itself.
                    return true
                }
                // Any other URL gets the default handling and loads inside this WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }


        wv_vendor_form.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {

                // Replaces the WebView's own alert with a native dialog whose text is the page's
                // message.
                val builder = AlertDialog.Builder(this@WebViewLinkActivity)
                builder.setTitle("Alert")
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.yes) { dialog, _ ->
                    Toast.makeText(applicationContext, android.R.string.yes, Toast.LENGTH_SHORT)
                        .show()
                    result?.confirm()
                    dialog.dismiss()
                }
                builder.setNegativeButton(android.R.string.no) { dialog, _ ->
                    Toast.makeText(applicationContext, android.R.string.no, Toast.LENGTH_SHORT)
                        .show()
                    result?.confirm()
                    dialog.dismiss()
                }
                // Dismissing the dialog without a button reports cancel to the page rather than
                // confirm.
                builder.setOnCancelListener { result?.cancel() }
                builder.show()

                // Returning true tells the WebView this alert is handled here, so the page stays
                // paused until confirm or cancel is called on result.
                return true
            }
        }

    }

    override fun left_button_tapped() {
        super.left_button_tapped()
        finish()
    }

    override fun right_button_tapped() {
        // Shares the address as received, without the token or vendor parameters.
        shareOnOtherSocialMediaWithUrl(this@WebViewLinkActivity, link, "")
    }

    companion object {

        /**
         * Builds an intent without vendor extras, so onCreate takes the addToken path.
         */
        fun getCtaInstance(
            context: Context,
            link: String,
            headerTitle: String,
            addToken: Boolean,
            shareableUrl: Boolean
        ): Intent {
            val intent = Intent(context, WebViewLinkActivity::class.java)
            intent.putExtra("web_link", link)
            intent.putExtra("header_title", headerTitle)
            intent.putExtra("add_token", addToken)
            intent.putExtra("shareable_url", shareableUrl)
            return intent
        }

        /**
         * vendorCategory must hold an integer in text form, since onCreate converts it with toInt.
         */
        fun getVendorInstance(
            context: Context,
            link: String,
            vendorId: String,
            vendorName: String,
            vendorCategory: String,
            headerTitle: String,
            addToken: Boolean
        ): Intent {
            val intent = Intent(context, WebViewLinkActivity::class.java)
            intent.putExtra("web_link", link)
            intent.putExtra("vendor_id", vendorId)
            intent.putExtra("vendor_name", vendorName)
            intent.putExtra("vendor_category", vendorCategory)
            intent.putExtra("header_title", headerTitle)
            intent.putExtra("add_token", addToken)
            return intent
        }
    }

    override fun sharePrefix(): String {
        TODO("Not yet implemented")
    }

    override fun shareTitle(): String {
        TODO("Not yet implemented")
    }

    override fun shareText(): String {
        TODO("Not yet implemented")

    }

    // Reports whether the active network offers Wi-Fi, cellular or Ethernet transport; any other
    // transport, or none, yields false.
    private fun isConnected(): Boolean {
        val connectivityManager = MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Android M and later query capabilities of the active network; earlier versions fall back
        // to the deprecated NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }
}
