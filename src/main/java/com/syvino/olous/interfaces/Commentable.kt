package com.syvino.olous.interfaces

import org.json.JSONObject

interface Commentable : JsonHelper {

    var numberOfComments: Int

    /**
     * A missing or null count gives 0.
     */
    fun setComments(json: JSONObject) {
        numberOfComments = getInt("numberOfComments", json)
    }
}
