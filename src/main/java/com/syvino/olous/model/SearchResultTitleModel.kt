/*
 * Builds a search result from JSON when given: once the base parse has run, type is read from
 * "_index" and id from "_id".
 */
package com.syvino.olous.model

import org.json.JSONObject

class SearchResultTitleModel(json: JSONObject? = null) : BaseModel(json) {

    var type: String = ""

    init {
        if (json != null) parseJsonToModel(json)
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        type = getStringFromJson("_index")
        id = getStringFromJson("_id")
    }

}
