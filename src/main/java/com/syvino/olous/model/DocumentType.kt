/*
 * Builds a document type from optional JSON, reading the base fields and then display_string and
 * color; with no JSON both stay empty.
 */
package com.syvino.olous.model

import org.json.JSONObject

class DocumentType(json: JSONObject?=null) : BaseModel(json) {

    var displayString: String = ""
    var color: String = ""

    init {
        json?.let {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)

        displayString = getStringFromJson("display_string")
        this.color = getStringFromJson("color")
    }

}
