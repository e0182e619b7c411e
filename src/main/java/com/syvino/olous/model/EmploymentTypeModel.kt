/*
 * Requires JSON and parses it at construction, mapping employment_type to displayString and
 * setting the inherited id.
 */
package com.syvino.olous.model

import org.json.JSONObject

class EmploymentTypeModel(json : JSONObject) : BaseModel(json) {

    var displayString: String = ""

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)

        displayString = getStringFromJson("employment_type")
        // It runs after the base parse, so this id wins.
        id = getStringFromJson("id")
    }

    init {
        parseJsonToModel(json)
    }

}
