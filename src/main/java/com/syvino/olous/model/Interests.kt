/*
 * Interest parsed from JSON. After the base fields, the init block reads display_string and
 * cover_image, keeping the empty defaults when parsing does not run.
 */
package com.syvino.olous.model

import org.json.JSONObject

class Interests(json: JSONObject? = null) : BaseModel(json) {

    var displayString : String = ""
    var cover_image : String = ""

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        displayString = getStringFromJson("display_string")
        cover_image = getStringFromJson("cover_image")
    }

    init {
        json?.let {
            parseJsonToModel(it)
        }
    }

}
