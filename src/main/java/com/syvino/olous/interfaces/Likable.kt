/*
 * Keeps a like's state on the implementing object: setLike fills the fields from a server JSON
 * object, and getLike rebuilds the nested like object from those fields.
 */
package com.syvino.olous.interfaces

import org.json.JSONObject

interface Likable : JsonHelper {

    var likedByUser: Boolean
    var like_id: String?
    var like_deleted: Boolean
    var numberOfLikes: Int

    fun getLike(): JSONObject? {
        // Returns null while like_id has never been set.
        if (like_id != null) {
            val jsonObject = JSONObject()
            jsonObject.put("is_deleted", like_deleted)
            jsonObject.put("id", like_id)

            return jsonObject
        } else {
            return null
        }
    }

    fun setLike(json: JSONObject) {
        numberOfLikes = getInt("numberOfLikes", json)
        // likedByUser is reset first, so it ends true only when the nested like_id object exists
        // and is not deleted; like_id keeps its earlier value when the like is deleted.
        likedByUser = false
        val like = getObject("like_id", json)
        if (like != null) {
            like_deleted = getBool("is_deleted", like)
            if (!like_deleted) {
                like_id = getString("id", like)
            }
            if (!like_deleted && like_id != null) {
                likedByUser = true
            }
        }
    }
}
