/*
 * Reads display_string from a required, non-null JSON object as soon as the model is constructed.
 */
package com.syvino.olous.model

import org.json.JSONObject

class CatgeoryModel : BaseModel {
    var displayString: String = ""

    constructor(json: JSONObject) : super(json) {
        parseJsonToModel(json)
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        this.displayString = getStringFromJson("display_string")
    }
}
