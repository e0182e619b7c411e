/*
 * Maps a contact JSON object onto employee fields, where unprefixed keys such as name and pin
 * become prefixed properties. Parsing runs only when JSON is given; otherwise every field keeps
 * its default.
 */
package com.syvino.olous.model

import org.json.JSONObject

class EmployeeContacts(json: JSONObject?=null) : BaseModel(json) {
    var employeeName = ""
    var employeeAddress = ""
    var employeeLocality = ""
    var employeeCountry = ""
    var employeeState = ""
    var employeeCity = ""
    var employeePin = ""
    var employeeIsPrimary = false
    var employeeEmail = ""
    var employeeCode = ""
    var employeePhone = ""
    /**
     * Defaults to a CoordinatesModel built with no arguments, and parsing replaces it.
     */
    var coordinates : CoordinatesModel = CoordinatesModel()

    init {
        // The init block follows the property initializers, which run in source order, so parsed
        // values are not reset to their defaults.
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)

        employeeName = getStringFromJson("name")
        employeeAddress = getStringFromJson("address")
        employeeLocality = getStringFromJson("locality")
        employeeCountry = getStringFromJson("country")
        employeeState = getStringFromJson("state")
        employeeCity = getStringFromJson("city")
        employeePin = getStringFromJson("pin")
        employeeIsPrimary = getBoolFromJson("is_primary")
        employeeEmail = getStringFromJson("email")
        employeeCode = getStringFromJson("code")
        employeePhone = getStringFromJson("phone")
        // The nested coordinates object is handed to CoordinatesModel to parse.
        coordinates = CoordinatesModel(getObjectFromJson("coordinates"))
    }
}
