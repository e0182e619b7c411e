/*
 * Holds one CV entry parsed from JSON, which can be an education record (degree, year) or a work
 * record (organization, designation, responsibilities, sectors). When a JSON object is given, the
 * constructor parses it once. Parsing copies the raw fields, builds the nested organization, then
 * derives month-year labels and a length in years from the start and end dates. A missing end date
 * is filled in by formatting the current time and parsing it back with the same pattern. If either
 * date fails to parse, totalDiffYears keeps its default "0".
 */
package com.syvino.olous.model

import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class CVEducationModel : BaseModel {

    var is_edu_detail: Boolean = false
    var degree: String = ""
    var year: String = ""

    var start_date: String = ""
    var end_date: String = ""
    var real_end_date: String= ""
    var current_org: Boolean = false
    var fromMonthYear: String = ""
    var toMonthYear: String = ""
    var formattedStartDate: Date? = null
    var formattedEndDate: Date? = null

    /**
     * A null JSON skips parsing, so the fields declared here keep their defaults.
     */
    constructor(json: JSONObject? = null) : super(json) {
        if (json != null) {
            parseJsonToModel(json)
        }
    }

    var organizationJson: JSONObject? = null
    var organisation: OrganizationModel? = null
    var totalDiffYears: String = "0"

    class OrganizationModel : BaseModel {
        var name: String = ""

        constructor(json: JSONObject? = null) : super(json) {
            if (json != null) {
                parseJsonToModel(json)
            }
        }

        override fun parseJsonToModel(json: JSONObject) {
            super.parseJsonToModel(json)
            name = getStringFromJson("name")
        }


    }

    var address: String = ""
    var designation: String = ""

    public var responsibilities = ArrayList<String>()
    override fun parseJsonToModel(json: JSONObject) {
        super.parseJsonToModel(json)
        this.current_org = getBoolFromJson("current_org")
        this.start_date = getStringFromJson("start_date")
        // Any value containing "None" becomes an empty string, which later counts as an open-ended
        // date; real_end_date on the next line keeps the unfiltered value.
        this.end_date = if (getStringFromJson("end_date").contains("None")) "" else getStringFromJson("end_date")
        this.real_end_date = getStringFromJson("end_date")
        this.address = getStringFromJson("address")
        this.is_edu_detail = getBoolFromJson("is_edu_detail")
        this.designation = getStringFromJson("designation")
        this.department = getStringFromJson("department")
        this.degree = getStringFromJson("degree")
        this.year = getStringFromJson("year")
        this.organizationJson = getObjectFromJson("organization")
        var jsonArrResponsiblity = getArrayFromJson("responsibilities")
        // optJSONArray returns null when the key is missing or is not an array, so these arrays
        // then keep their empty defaults.
        if (json.optJSONArray("software_proficiencies") != null) {
            var jsonArr = json.getJSONArray("software_proficiencies")
            softwareProficiencies = Array(jsonArr.length(), { i -> SoftwareProficienciesModel(jsonArr.getJSONObject(i)) })
            System.out.print("")

        }
        if (json.optJSONArray("sectors") != null) {
            var jsonArr = json.getJSONArray("sectors")
            sectors = Array(jsonArr.length(), { i -> jsonArr.getString(i) })
        }
        if (json.optJSONArray("profession_cat") != null) {
            var jsonArr = json.getJSONArray("profession_cat")
            professions = Array(jsonArr.length(), { i -> jsonArr.getString(i) })
        }
        // Entries are appended rather than replaced, so every call to this method adds to the
        // existing list.
        if (jsonArrResponsiblity != null) {
            for (i in 0..jsonArrResponsiblity.length() - 1) {
                responsibilities.add(jsonArrResponsiblity.get(i).toString())
            }
        }
        // A null organization object still yields a model, just with an empty name.
        organisation = OrganizationModel(organizationJson)
        fromMonthYear = TimeUtil.getMonthYear(start_date)
        // For a current position the end label is always "Present", whatever end_date holds.
        if (current_org) {
            toMonthYear = "Present"
        } else {
            toMonthYear = TimeUtil.getMonthYear(end_date)
        }

        //calculate difference in start & end date
        try {
            formattedStartDate = getDate(start_date)
            formattedEndDate = if (end_date.contains("None")) {
                getDate(getCurrentDate() ?: "")
            } else if (end_date.length == 0) {
                getDate(getCurrentDate() ?: "")
            } else {
                getDate(end_date)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Example: if allDaysBetweenDates returns 548 entries, 548 / 365.0 = 1.50…, which is
        // stored as "1.5"; the default locale may use a comma as the separator.
        if (formattedStartDate != null && formattedEndDate != null) {

            val diffYears: Double = Utils.allDaysBetweenDates(formattedStartDate!!, formattedEndDate!!).size / 365.0
            totalDiffYears = String.format("%.1f", diffYears)
        }
    }

    var department: String = ""
    var professions = arrayOf<String>()
    var sectors = arrayOf<String>()
    var softwareProficiencies = arrayOf<SoftwareProficienciesModel>()
    var softwareProficienciesId: String = ""


    /**
     * The trailing Z is a quoted literal, so the text is read in the default time zone; a
     * ParseException gives null.
     */
    private fun getDate(dateInput: String): Date? {
        try {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val sdf = SimpleDateFormat(pattern)
            return sdf.parse(dateInput)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

    }

    private fun getCurrentDate(): String? {
        var cal = Calendar.getInstance()
        val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(cal.time)
    }

    private fun getCalendar(date: Date): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        cal.time = date
        return cal
    }

    /**
     * Counts whole years, minus one if the later date falls before the anniversary; e.g.
     * 2015-06-10 to 2020-06-09 gives 5 - 1 = 4.
     */
    private fun getDiffYears(first: Date, last: Date): Int {
        val a = getCalendar(first)
        val b = getCalendar(last)
        var diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR)
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) || a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE)) {
            diff--
        }
        return diff
    }

    /**
     * Compares year*12+month and returns the absolute gap, ignoring days; e.g. January 2020 to
     * March 2021 gives 14, and a null date gives -1.
     */
    private fun getDiffMonths(d1: Date?, d2: Date?): Int {

        if (d2 == null || d1 == null) {
            return -1
        }
        var cal = Calendar.getInstance()
        cal.setTime(d1)
        val month1 = cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH)
        cal.setTime(d2)
        val month2 = cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH)
        return Math.abs(month2 - month1)
    }
}
