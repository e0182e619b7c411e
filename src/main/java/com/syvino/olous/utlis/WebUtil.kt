/*
 * Fetches a web page and builds a WebMetaData from its title and from description, image and type
 * tags, trying several tag forms for each. It also rebuilds loose URL strings into full URIs and
 * opens a URL in an external viewer. getWebMetaData does its network work and parsing on
 * Dispatchers.IO and suspends the caller until it finishes. Any failure is logged and reported to
 * the caller as null rather than thrown.
 */
package com.syvino.olous.utlis

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syvino.olous.model.WebMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object WebUtil {
    private val TAG = "WebUtil"
    suspend fun getWebMetaData(url: String): WebMetaData? {
        try {
            // The block runs in GlobalScope on the IO dispatcher. An exception thrown inside it is
            // rethrown by await below, so it is caught by this try.
            val deferred = GlobalScope.async(Dispatchers.IO) {
                // ignoreContentType(true) lets get() parse a response that is not HTML instead of
                // rejecting it. Connection or HTTP status errors still throw and end in the catch.
                val document: Document =
                    Jsoup.connect(url).userAgent("Mozilla")
                        .header("Accept", "text/html")
                        .header("Accept-Encoding", "gzip,deflate")
                        .header("Accept-Language", "it-IT,en;q=0.8,en-US;q=0.6,de;q=0.4,it;q=0.2,es;q=0.2")
                        .header("Connection", "keep-alive")
                        .ignoreContentType(true)
                        .get()

                val title = document.title()
                val meta: Elements = document.select("meta[property=og:image]")
                val imageURL: String? = null
                if (!meta.isEmpty()) {
                    meta.first().attr("content")
                    System.out.println("src :<<<------>>> $imageURL")
                }

                // The description is looked up in order: a <description> element, then meta
                // og:description, then meta description. The first non-empty result is used.
                var allelementwithSrc: Elements = document.getElementsByTag("description")
                if (allelementwithSrc == null || allelementwithSrc.isEmpty()) {
                    allelementwithSrc = document.select("meta[property=og:description]")
                }
                if (allelementwithSrc == null || allelementwithSrc.isEmpty()) {
                    allelementwithSrc = document.select("meta[property=description]")
                }

                // On the first match, src is preferred and content is the fallback. For example,
                // <meta property="og:description" content="Hi"> has a blank src, so "Hi" is used.
                // With no match at all, the value is "".
                val desription = if (!allelementwithSrc.isEmpty()) {
                    val description = allelementwithSrc[0].attr("src")
                    if (description.isBlank())
                        allelementwithSrc[0].attr("content")
                    else
                        description
                } else ""

                // The image uses the same three-step lookup: an <image> element, then og:image,
                // then image, with src preferred over content.
                var allImageswithSrc: Elements = document.getElementsByTag("image")
                if (allImageswithSrc == null || allImageswithSrc.isEmpty()) {
                    allImageswithSrc = document.select("meta[property=og:image]")
                }
                if (allImageswithSrc == null || allImageswithSrc.isEmpty()) {
                    allImageswithSrc = document.select("meta[property=image]")
                }

                val image = if (!allImageswithSrc.isEmpty()) {
                    val imageURL = allImageswithSrc[0].attr("src")
                    if (imageURL.isBlank())
                        allImageswithSrc[0].attr("content")
                    else
                        imageURL
                } else ""

                // The type uses the same lookup and src-then-content rule with type tags. A page
                // with none of them yields "".
                var allTypewithSrc: Elements = document.getElementsByTag("type")
                if (allTypewithSrc == null || allTypewithSrc.isEmpty()) {
                    allTypewithSrc = document.select("meta[property=og:type]")
                }
                if (allTypewithSrc == null || allTypewithSrc.isEmpty()) {
                    allTypewithSrc = document.select("meta[property=type]")
                }

                val type = if (!allTypewithSrc.isEmpty()) {
                    val typeURL = allTypewithSrc[0].attr("src")
                    if (typeURL.isBlank())
                        allTypewithSrc[0].attr("content")
                    else
                        typeURL
                } else ""

                // The url is stored exactly as passed in, not as any redirected address.
                // document.title() gives "" when the page has no <title>.
                WebMetaData(document.title(), desription, image, url, type)
            }

            return deferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
            // The reported line number is read from index 1 of the current thread's stack trace.
            Utils.logCrashlyticsException(
                TAG,
                Thread.currentThread().stackTrace[1].lineNumber,
                "getWebMetaData : ${e.message}"
            )
            // Null is the only failure signal callers get.
            return null
        }
    }

    // Defaults the scheme to http; without an authority the parsed path is used as the host.
    fun getWellFormedUri(url: String): Uri {
        val originalUri = Uri.parse(url)
        val uriBuilder = Uri.Builder()
        if (originalUri.scheme.isNullOrBlank())
            uriBuilder.scheme("http")
        else
            uriBuilder.scheme(originalUri.scheme)

        if (originalUri.authority.isNullOrBlank()) {
            uriBuilder.authority(originalUri.path)
        } else {
            uriBuilder.authority(originalUri.authority)
            uriBuilder.path(originalUri.path)
        }

        // Every value is appended again under its key, so repeated keys such as ?t=1&t=2 keep both
        // values.
        for (key in originalUri.queryParameterNames)
            for (value in originalUri.getQueryParameters(key))
                uriBuilder.appendQueryParameter(key, value)
        uriBuilder.fragment(originalUri.fragment)

        return uriBuilder.build()
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing can handle the URI.
     */
    fun openInBrowser(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }
}
