package com.syvino.olous.utlis

/**
 * Points one of the app's hard-coded service URLs at another server. When the system property
 * "olous.server" holds a root URL (e.g. http://127.0.0.1:8080), it replaces the scheme and host of
 * url and the path is kept; without the property url is returned unchanged.
 * Example: "https://cdn.example/media/images/" becomes "http://127.0.0.1:8080/media/images/".
 */
fun serverUrl(url: String): String {
    val root = System.getProperty("olous.server")?.trimEnd('/')
    if (root.isNullOrEmpty()) return url
    val host = Regex("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*").find(url) ?: return url
    return root + url.substring(host.range.last + 1)
}
