/*
 * Maps a software name and star rating between JSON and fields. Both are kept as strings, so stars
 * is not parsed as a number.
 */
package com.syvino.olous.model

import org.json.JSONObject

class SoftwareProficienciesModel(json: JSONObject? = null): BaseModel(json) {

    var software: String = ""
    var stars: String = ""

    init {
        if (json != null)
            parseJsonToModel(json)
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        software = getStringFromJson("software")
        stars = getStringFromJson("stars")
    }

    /**
     * Writes the current field values into json before converting it, so changes made after
     * parsing show up in the output.
     */
    override fun string(): String {
        write("software",json,software)
        write("stars",json,stars)
        return this.json.toString()
    }
}
