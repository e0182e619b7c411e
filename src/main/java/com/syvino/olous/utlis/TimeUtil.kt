/*
 * A singleton of date helpers that parse and format timestamps, turn elapsed time into short
 * relative labels, count days until a date and open a date picker. The formatters
 * simpleDateFormat, dateFormat and timeFormat are shared and mutable, so a call to with() changes
 * the pattern used by every later helper that reads them. The relative-label and day-count methods
 * first refresh dateTimeNow through updateCurrentDate, then measure against it. Parse failures
 * print a stack trace and return an empty string, 0, false or null instead of throwing.
 */
package com.syvino.olous.utlis

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil{
    var simpleDateFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    var dateFormat : SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
    var timeFormat : DateFormat = SimpleDateFormat("h:mm aa", Locale.ENGLISH)
    /**
     * Set only by updateCurrentDate; reading it before any refresh throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateTimeNow: Date
    /**
     * Holds the last "MMM dd" label produced when an elapsed time exceeded 12 hours.
     */
    lateinit var pastDate: String
    lateinit var timeFromData: String

    var sDateTimeNow: String = ""

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val WEEKS_MILLIS = 7 * DAY_MILLIS
    private const val MONTHS_MILLIS = 4 * WEEKS_MILLIS

    /**
     * Formatting and then re-parsing drops the milliseconds, so "now" is whole seconds in
     * simpleDateFormat's pattern; sDateTimeNow keeps the text form.
     */
    private fun updateCurrentDate() {
        val dateTime = Date()
        sDateTimeNow = simpleDateFormat.format(dateTime)
        try {
            dateTimeNow = simpleDateFormat.parse(sDateTimeNow)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * The new pattern must contain a space, because the part before the first space becomes
     * dateFormat and the part after it becomes timeFormat; "dd/MM/yyyy HH:mm" gives "dd/MM/yyyy"
     * and "HH:mm", while a pattern with no space throws IndexOutOfBoundsException.
     */
    fun with(simpleDateFormat: SimpleDateFormat): TimeUtil {
        this.simpleDateFormat = simpleDateFormat
        dateFormat = SimpleDateFormat(simpleDateFormat.toPattern().split(" ")[0])
        timeFormat = SimpleDateFormat(simpleDateFormat.toPattern().split(" ")[1])
        return this
    }

    /**
     * Reads dtStart as a GMT timestamp and returns its short relative label, or "" when the text
     * cannot be parsed.
     */
    fun getDateToConvert(context: Context?, dtStart: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("GMT")
        try {
            val date = format.parse(dtStart)
            return getTimeAgo(context, date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getJobPostedDate(context: Context?, dtStart: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("GMT")
        try {
            val date = format.parse(dtStart)
            return getJobPostedTimeAgo(context, date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getCurrentDateDDMMYYYY(): String {
        val c = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()) // set locale if needed
        return dateFormat.format(c)
    }

    /**
     * Calendar.add rolls over month and year ends, so 20/12 gives 04/01 of the next year.
     */
    fun getNext15Days(): String {
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.setTime(currentDate)
        calendar.add(Calendar.DATE, 15);

        val newDate = calendar.getTime()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return dateFormat.format(newDate)
    }

    /**
     * Elapsed milliseconds from startDate to now choose the label: 45 minutes gives "45 mins", 75
     * minutes gives "1 hr", 125 minutes gives 125/60 = "2 hrs", and 12 hours or more gives
     * dateFormat's text such as "Mar 05". A startDate in the future makes diff negative, which
     * falls into "now".
     */
    fun getTimeAgo(context: Context?, startDate: Date): String {
        updateCurrentDate()
        val diff: Long = dateTimeNow.time - startDate.time
        if (context == null)
            if (diff < MINUTE_MILLIS) {
                return "now"
            } else if (diff < 2 * MINUTE_MILLIS) {
                return "1 min"
            } else if (diff < 50 * MINUTE_MILLIS) {
                return (diff / MINUTE_MILLIS).toString() + " mins"
            } else if (diff < 90 * MINUTE_MILLIS) {
                return "1 hr"
            } else if (diff < 12 * HOUR_MILLIS) {
                return (diff / HOUR_MILLIS).toString() + " hrs"
            } else {
                pastDate = dateFormat.format(startDate)
                return pastDate
            }
        return if (diff < MINUTE_MILLIS) {
            "now"
        } else if (diff < 2 * MINUTE_MILLIS) {
            "1 min"
        } else if (diff < 50 * MINUTE_MILLIS) {
            (diff / MINUTE_MILLIS).toString() + " mins"
        } else if (diff < 90 * MINUTE_MILLIS) {
            "1 hr"
        } else if (diff < 12 * HOUR_MILLIS) {
            (diff / HOUR_MILLIS).toString() + " hrs"
        } else {
            pastDate = dateFormat.format(startDate)
            pastDate
        }
    }

    /**
     * Uses the same thresholds as getTimeAgo with an "ago" suffix; when context is non-null, 12
     * hours or more becomes whole days, so 30 hours gives 30/24 = "1 day ago" and 50 hours gives
     * "2 days ago".
     */
    private fun getJobPostedTimeAgo(context: Context?, startDate: Date): String {
        updateCurrentDate()
        val diff: Long = dateTimeNow.time - startDate.time
        if (context == null)
            if (diff < MINUTE_MILLIS) {
                return "now"
            } else if (diff < 2 * MINUTE_MILLIS) {
                return "1 min ago"
            } else if (diff < 50 * MINUTE_MILLIS) {
                return (diff / MINUTE_MILLIS).toString() + " mins ago"
            } else if (diff < 90 * MINUTE_MILLIS) {
                return "1 hr"
            } else if (diff < 12 * HOUR_MILLIS) {
                return (diff / HOUR_MILLIS).toString() + " hrs ago"
            } else {
                pastDate = dateFormat.format(startDate)
                return pastDate
            }
        return if (diff < MINUTE_MILLIS) {
            "now"
        } else if (diff < 2 * MINUTE_MILLIS) {
            "1 min ago"
        } else if (diff < 50 * MINUTE_MILLIS) {
            (diff / MINUTE_MILLIS).toString() + " mins ago"
        } else if (diff < 90 * MINUTE_MILLIS) {
            "1 hr"
        } else if (diff < 12 * HOUR_MILLIS) {
            (diff / HOUR_MILLIS).toString() + " hrs ago"
        } else if ((diff / DAY_MILLIS) < 2) {
            return (diff / DAY_MILLIS).toString() + " day ago"
        } else {
            return (diff / DAY_MILLIS).toString() + " days ago"
        }
    }

    /**
     * Measures fractional days from the refreshed current time to endDate; a result between 0 and
     * 1 becomes 1, and any other value is truncated toward zero, so 2.7 gives 2 and -0.5 gives 0.
     * Either string failing to parse returns 0.
     */
    fun getDaysBetweenDates(startDate: String, endDate: String): Int{
        updateCurrentDate()
        var diffNew: Int
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("GMT")
        try{
            val date = format.parse(startDate)
            val date2 = format.parse(endDate)
            val  diff = (date2.time - dateTimeNow.time).toFloat()/DAY_MILLIS
            if(diff>0f && diff < 1f)
                diffNew = 1
            else
                diffNew = diff.toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
            diffNew = 0
        }
        return diffNew
    }

    /**
     * Formats with the current shared pattern, which with() may have replaced.
     */
    fun getDateInSDF(date: Date) : String{
        return simpleDateFormat.format(date)
    }

    /**
     * Converts an sdf date to month and year
     */
    fun getMonthYear(sdfDate: String): String{
        // Stays "" when parsing with the shared pattern fails, so callers receive an empty label
        // rather than an exception.
        var result = ""
        try{
            return SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                .format(simpleDateFormat.parse(sdfDate))
        } catch (e: Exception){
            e.printStackTrace()
        }
        return result
    }

    /**
     * Turns a shared-pattern date into text such as "05 Mar 2024", or "" on any parse failure.
     */
    fun getSimpleDate(sdfDate: String): String{
        var result = ""
        try{
            result = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(simpleDateFormat.parse(sdfDate))
        } catch (e: Exception){
            e.printStackTrace()
        }
        return result
    }

    // Converts an sdf date to month and day
    fun getMonthDay(sdfDate: String): String{
        var result = ""
        try{
            result = SimpleDateFormat("MMM dd", Locale.ENGLISH)
                .format(simpleDateFormat.parse(sdfDate))
        } catch (e: Exception){
            e.printStackTrace()
        }
        return result
    }

    // Show date picker
    // if currentDateAsMaxDate is true, today is the latest selectable date
    fun showDatePicker(context: Context, listener: DatePickerDialog.OnDateSetListener,
                       date: Date?, currentDateAsMaxDate: Boolean = true){
        val mcurrentTime = Calendar.getInstance()
        // With a null date, the dialog opens on today's date.
        date?.run { mcurrentTime.time = this }
        val datePickerDialog = DatePickerDialog(context, listener, mcurrentTime.get(Calendar.YEAR),
            mcurrentTime.get(Calendar.MONTH), mcurrentTime.get(Calendar.DAY_OF_MONTH))
        if(currentDateAsMaxDate)
            // maxDate stops the user from picking any day after the current moment.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
        // AlertDialog creates its buttons only during show(), so the colours can be set only after
        // the dialog is shown.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }

    fun getMonthName(monthNum: Int): String{
        // monthNum is zero-based in the default locale, so 0 gives January; a value outside the
        // array's bounds throws ArrayIndexOutOfBoundsException.
        return DateFormatSymbols().months[monthNum]
    }

    fun getSDFDate(year: Int, month: Int, dayOfMonth: Int): String{
        val mcurrentTime = Calendar.getInstance()
        // month is zero-based as in Calendar, and set() leaves the hour, minute and second of the
        // current time in place.
        mcurrentTime.set(year, month, dayOfMonth)
        return simpleDateFormat.format(mcurrentTime.time)
    }

    fun getDateFromSDF(sdfDate: String?): Date?{
        try{
            // A null or unparsable input is caught and gives null.
            return simpleDateFormat.parse(sdfDate)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    // checks that the first date is before or equal to the second date
    fun isDateAfter(startDate: String, endDate: String): Boolean{
        try {
            // Both strings are parsed again for the equality check, and equal instants compare by
            // their milliseconds.
            if (simpleDateFormat.parse(startDate).before(simpleDateFormat.parse(endDate))) {
                return true
            } else if (simpleDateFormat.parse(startDate).equals(simpleDateFormat.parse(endDate))) {
                return true
            }
            return false
        }catch (e: ParseException){
            e.printStackTrace()
            return false
        }
    }
}
