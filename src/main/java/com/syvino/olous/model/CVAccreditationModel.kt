/*
 * Holds a CV accreditation, reading its name, year and month from JSON after the base class has
 * parsed.
 */
package com.syvino.olous.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

import org.json.JSONObject

class CVAccreditationModel : BaseModel {

    var accredition: String = ""
    var year: Int = 0
    var month: String = ""

    constructor(json: JSONObject? = null) : super(json) {
        json?.let { parseJsonToModel(it) }
    }

    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        accredition = getStringFromJson("accredition")
        year = getIntFromJson("year")
        month = getStringFromJson("month")
    }

    // Day 0 of the following month is the last day of the given month
    private fun getLastDateOfMonth(month: String, year: Int): String {
        // toInt throws NumberFormatException for a non-numeric month. The calendar counts months
        // from zero, so for month "2" in a non-leap year it lands on day 0 of March, which gives
        // "28".
        val iMonth: Int = month.toInt()
        val cal: Calendar = GregorianCalendar(year, iMonth, 0)
        val date = cal.time
        return SimpleDateFormat("dd").format(date)
    }

}
