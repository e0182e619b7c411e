/*
 * Checks TimeUtil's relative and absolute date strings against timestamps built from the current
 * clock, so each expected value sits well inside its range on any day the tests run. serverTime
 * formats a GMT time in ISO form and localTime gives a plain Date; both take an offset in
 * milliseconds, built from the minute, hour and day constants.
 */
package com.syvino.olous.utlis

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The relative times shown on posts and jobs, and the date conversions of TimeUtil.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilTest {

    private val minute = 60_000L
    private val hour = 60 * minute
    private val day = 24 * hour

    /** A server timestamp (GMT) lying the given number of milliseconds before now. */
    private fun serverTime(msAgo: Long): String {
        // The Z is a literal and the zone is set to GMT; a negative msAgo gives a time in the
        // future.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(System.currentTimeMillis() - msAgo))
    }

    private fun localTime(msAgo: Long): Date = Date(System.currentTimeMillis() - msAgo)

    @Test
    fun postTimesCountMinutesThenHoursThenShowTheDate() {
        val context = RuntimeEnvironment.getApplication()
        // Each case must give the same text with and without a context.
        for (ctx in listOf(null, context)) {
            assertEquals("now", TimeUtil.getDateToConvert(ctx, serverTime(30_000)))
            // A time an hour ahead still reads now.
            assertEquals("now", TimeUtil.getDateToConvert(ctx, serverTime(-hour)))
            // Minutes and hours are rounded down: 90 seconds reads 1 min, and 5 hours 59 minutes
            // reads 5 hrs.
            assertEquals("1 min", TimeUtil.getDateToConvert(ctx, serverTime(90_000)))
            assertEquals("10 mins", TimeUtil.getDateToConvert(ctx, serverTime(10 * minute + 5_000)))
            assertEquals("1 hr", TimeUtil.getDateToConvert(ctx, serverTime(70 * minute)))
            assertEquals("5 hrs", TimeUtil.getDateToConvert(ctx, serverTime(5 * hour + 59 * minute)))
            val old = localTime(3 * day)
            // After three days, getTimeAgo shows the month and day in English.
            assertEquals(SimpleDateFormat("MMM dd", Locale.ENGLISH).format(old), TimeUtil.getTimeAgo(ctx, old))
        }
        // A string that does not parse gives an empty result.
        assertEquals("", TimeUtil.getDateToConvert(null, "yesterday"))
    }

    @Test
    fun jobTimesSayAgoAndCountDaysWhenAContextIsGiven() {
        val context = RuntimeEnvironment.getApplication()
        // With a context, job times add ago and move from hours to days: 30 hours is 1 day, and 50
        // hours is 2 days.
        assertEquals("10 mins ago", TimeUtil.getJobPostedDate(context, serverTime(10 * minute + 5_000)))
        assertEquals("3 hrs ago", TimeUtil.getJobPostedDate(context, serverTime(3 * hour + 5_000)))
        assertEquals("1 day ago", TimeUtil.getJobPostedDate(context, serverTime(30 * hour)))
        assertEquals("2 days ago", TimeUtil.getJobPostedDate(context, serverTime(50 * hour)))

        val old = Date(System.currentTimeMillis() - 50 * hour)
        val expected = SimpleDateFormat("MMM dd", Locale.ENGLISH).format(old)
        // Without a context, the same 50-hour time shows as the date instead.
        assertEquals(expected, TimeUtil.getJobPostedDate(null, serverTime(50 * hour)))
    }

    @Test
    fun daysUntilAnEndDateRoundPartOfADayUpAndTheRestDown() {
        val start = serverTime(0)
        // Twelve hours ahead counts as 1 day, while 2 days 17 hours counts as 2; a start that does
        // not parse gives 0.
        assertEquals(1, TimeUtil.getDaysBetweenDates(start, serverTime(-12 * hour)))
        assertEquals(2, TimeUtil.getDaysBetweenDates(start, serverTime(-(2 * day + 17 * hour))))
        assertEquals(0, TimeUtil.getDaysBetweenDates("soon", serverTime(-3 * day)))
    }

    @Test
    fun storedDatesConvertToDisplayFormsAndCompare() {
        // The month argument is zero-based, so 2 means March; the stored string converts to each
        // display form, and text that does not parse gives an empty string.
        val stored = TimeUtil.getSDFDate(2021, 2, 5)
        assertEquals("Mar 2021", TimeUtil.getMonthYear(stored))
        assertEquals("05 Mar 2021", TimeUtil.getSimpleDate(stored))
        assertEquals("Mar 05", TimeUtil.getMonthDay(stored))
        assertEquals("", TimeUtil.getMonthYear("5 March"))

        val later = TimeUtil.getSDFDate(2021, 3, 1)
        // isDateAfter is true when the second date is later or the same, and false when the first
        // date does not parse.
        assertTrue(TimeUtil.isDateAfter(stored, later))
        assertTrue(TimeUtil.isDateAfter(stored, stored))
        assertFalse(TimeUtil.isDateAfter(later, stored))
        assertFalse(TimeUtil.isDateAfter("5 March", later))
    }
}
