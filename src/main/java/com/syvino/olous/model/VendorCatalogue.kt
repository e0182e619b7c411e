/*
 * Parses one catalogue entry from JSON into a name and an optional Media object.
 */
package com.syvino.olous.model

import org.json.JSONObject

class VendorCatalogue(json: JSONObject? = null) : BaseModel(json) {

    var name: String = ""
    var media: Media? = null

    init {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        name = getStringFromJson("name")


        // media stays null when the key is missing or not an object.
        if (json.optJSONObject("media") != null) {
            media = Media(json.getJSONObject("media"))
        }

    }
}
