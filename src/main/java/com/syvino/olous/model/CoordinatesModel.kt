/*
 * Parses a coordinate pair from JSON into string fields, reading the short keys "lat" and "lng"
 * rather than latitude and longitude.
 */
package com.syvino.olous.model

import org.json.JSONObject

class CoordinatesModel(json: JSONObject? = null): BaseModel(json) {

      var latitude =""
      var longitude =""


    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        latitude = getStringFromJson("lat")
        longitude = getStringFromJson("lng")
    }

    init {
        json?.let {
            parseJsonToModel(it)
        }
    }

}
