package com.syvino.olous.interfaces

import com.syvino.olous.model.Author
import org.json.JSONObject

interface Authorable : JsonHelper {

    var author: Author

    /**
     * Reads the "author" object. A missing or null author leaves the current one in place.
     */
    fun setAuthor(json: JSONObject) {
        getObject("author", json)?.let { author = Author(it) }
    }
}
