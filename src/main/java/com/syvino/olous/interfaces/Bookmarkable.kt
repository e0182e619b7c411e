/*
 * Copies a bookmark's state from a JSON object into three mutable properties and rebuilds a JSON
 * object from them. Reading goes through the JsonHelper getters.
 */
package com.syvino.olous.interfaces

import org.json.JSONObject

interface Bookmarkable : JsonHelper {
    var isBookmarked: Boolean
    var bookmark_id: String?
    var bookmark_deleted: Boolean

    fun setBookmark(json: JSONObject) {
        // Resetting first means a missing or null bookmark_id object leaves isBookmarked false.
        isBookmarked = false
        getObject("bookmark_id", json)?.let { j ->
            bookmark_deleted = getBool("is_deleted", j)
            if (!this.bookmark_deleted) bookmark_id = getString("id", j)
            bookmark_id?.let { isBookmarked = true }
        }
    }

    val bookmark: JSONObject?
        get() {
            // The getter returns null when bookmark_id is null. The inner return exits the getter
            // with the built object.
            return bookmark_id?.let {
                val param = JSONObject()
                param.put("is_deleted", bookmark_deleted)
                param.put("id", bookmark_id)
                return param
            }
        }

}
