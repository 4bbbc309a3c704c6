package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.text.format.Time
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventStandardUtility() {

    private var isListing_Detail = false
    /**
     * Read by every branch that builds Today, Tomorrow or at-time text. It is set by
     * getDateEventDetail, by the single-item getEventListingDate, or by getDateAndTime when
     * startFromNow is true. Reading it before any of these throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var isAllDay = false
    /**
     * Both offsets are in milliseconds: today and formatDateToString use userTimeZoneOffset as a
     * raw offset, and getEventTimeZoneOffsetDifference divides the gap between them by 1000 to get
     * seconds. isSameTimeZone is true only when the two values are exactly equal.
     */
    private var userTimeZoneOffset: Long = 0
    private var eventTimeZoneOffset: Long = 0
    /**
     * False after getDateAndTime and true after getDateEventDetail. When it is true,
     * dateFormat1_eventListing adds the year for timed events.
     */
    private var isEventDetailTimeZone: Boolean = false
    private var isSameTimeZone: Boolean = false
    var dateListing: MutableLiveData<EventDetailDateModel?> = MutableLiveData()
    /**
     * Receives the whole list, mutated in place, at the end of the list form of
     * getEventListingDate.
     */
    var dateEventList: MutableLiveData<ArrayList<EventListResult>?> = MutableLiveData()
    /**
     * eventTimeZoneISO is either passed in by the caller or built by gmtIdFromOffset;
     * userTimeZoneISO is reloaded from SharedPreferencesManager by each entry call. Both are
     * handed to TimeZone.getTimeZone when formatting.
     */
    private var eventTimeZoneISO: String = ""
    private var userTimeZoneISO: String = ""

    private lateinit var locale: Locale

    /**
     * Parses incoming timestamps, which carry their own numeric offset. It is recreated by each
     * entry call and by isToday and isTomorrow, and getTragetTime throws if none of them has run
     * yet.
     */
    private lateinit var dateFormatter: SimpleDateFormat

    /**
     * Holds the last start label built. Every isToday and isTomorrow call overwrites it with a
     * Date.toString() text, so any assignment meant to survive must come after those checks.
     */
    var startDateMonth = ""

    /**
     * Parses a timestamp with dateFormatter and re-renders it through the given format, whose time
     * zone it overwrites. An all-day event whose offset differs from the user's is shown in the
     * event zone, so the displayed day is the event's own calendar day; every other event is shown
     * in the user's stored zone. Example: an instant at 23:30 UTC becomes 05:00 on the next day
     * for a timed event viewed at GMT+05:30.
     */
    private fun getTragetTime(date: String, formats: SimpleDateFormat): String {
        if (isAllDay && !isSameTimeZone && !eventTimeZoneOffset.equals(0)) {
            val startDate = dateFormatter.parse(date)
            formats.timeZone = TimeZone.getTimeZone(eventTimeZoneISO)
            return formats.format(startDate)
        } else {
            formats.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
            val startDate = dateFormatter.parse(date)
            return formats.format(Date(startDate.time))
        }
    }

    /**
     * Compares both ends at day precision in the zone getTragetTime picks. As a result,
     * getDateAndTime shows a range that starts and ends on one calendar day as a single date.
     */
    private fun isDateNotSame(startDate: String, endDate: String): Boolean {
        val format = SimpleDateFormat("dd MMM yyyy")
        return getTragetTime(startDate, format) != getTragetTime(endDate, format)
    }

    /**
     * Full weekday, month, day and year for detail screens. It uses the default locale rather than
     * the stored locale.
     */
    fun dateFormat1_eventDetail(date: String): String {
        return getTragetTime(date, SimpleDateFormat("EEE, MMM dd, yyyy"))
    }

    /**
     * Short weekday, month and day used in listing titles. The year is appended only for timed
     * events, and only after getDateEventDetail has set isEventDetailTimeZone.
     */
    fun dateFormat1_eventListing(dateValue: String): String {
        var format = SimpleDateFormat("EEE, MMM dd", locale)
        if (!isAllDay && isEventDetailTimeZone) {
            format = SimpleDateFormat("EEE, MMM dd, yyyy", locale)
        }
        return getTragetTime(dateValue, format)
    }

    /**
     * Produces the end half of a range, such as " - Mar 05". The dash and spaces are literal
     * pattern text, so the result can be appended straight after a start label.
     */
    fun dateFormat2_eventListing(date: String): String {
        return getTragetTime(date, SimpleDateFormat(" - MMM dd"))
    }

    /**
     * Returns a leading space, the common_at string and the clock time, with the AM and PM markers
     * replaced by the app's am and pm strings. The time is always rendered in the user's zone,
     * even for all-day events. Example: 15:05 in the user zone gives " <common_at> 3:05 <pm>".
     */
    fun dateFormat3_eventListing_atTime(dateValue: String): String {
        val format = SimpleDateFormat("h:mm a", locale)
        val customLocale = DateFormatSymbols(Locale.getDefault())
        customLocale.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        format.dateFormatSymbols = customLocale

        val startDate = dateFormatter.parse(dateValue).time
        val currentDateTime = Date(startDate)

        format.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
        return " " + context.getString(R.string.common_at) + " " + format.format(currentDateTime)
    }

    /**
     * Replaces the default zone's raw offset with userTimeZoneOffset before formatting, so the
     * output follows the offset stored by the last entry call rather than the device's own offset.
     */
    fun formatDateToString(date: Date, targetFormat: SimpleDateFormat): String {
        val userTimeZone = TimeZone.getDefault()
        userTimeZone.rawOffset = userTimeZoneOffset.toInt()
        targetFormat.timeZone = userTimeZone
        return targetFormat.format(date)
    }

    /**
     * Turns a content timestamp into a common_today label, a common_yesterday label or an "MMM dd,
     * yyyy" date; when isEdited is true, each is wrapped as "(<common_edited> …)". The timestamp
     * has no zone, so it is read in the device zone and compared with the device calendar. Any
     * failure, including a parse error, is logged and yields an empty string, never null.
     */
    fun getContentDate(date: String, context: Context, isEdited: Boolean): String? {
        var cdate = date
        try {

            // parse reads only the leading part that matches the pattern, so any text after the
            // milliseconds, such as a zone suffix, is ignored.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                LocaleManager().getLocale(simpplr.getInstance()))
            val date = sdf.parse(cdate)
            val today = Date(date.time)
            val calendarReference = Calendar.getInstance()
            calendarReference.time = today
            val todayCalendar = Calendar.getInstance()
            val yesterdayCalendar = Calendar.getInstance()
            // Days are matched on both YEAR and DAY_OF_YEAR, so on the first day of a year the
            // yesterday check still matches the last day of the previous year.
            yesterdayCalendar.add(Calendar.DATE, -1)
            if (calendarReference[YEAR] == todayCalendar[YEAR] && calendarReference[DAY_OF_YEAR] == todayCalendar[DAY_OF_YEAR]) {
                cdate = if (isEdited) {
                    "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_today)})"
                } else {
                    context.getString(R.string.common_today)
                }

            } else if (calendarReference[YEAR] == yesterdayCalendar[YEAR] && calendarReference[DAY_OF_YEAR] == yesterdayCalendar[DAY_OF_YEAR]) {
                cdate = if (isEdited) {
                    cdate =
                        "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_yesterday)})"
                    cdate
                } else {
                    context.getString(R.string.common_yesterday)
                }

            } else {
                cdate = if (isEdited) {
                    cdate = SimpleDateFormat("MMM dd, yyyy",
                        LocaleManager().getLocale(simpplr.getInstance())).format(today)
                    cdate = "(${context.getString(R.string.common_edited)} $cdate)"
                    cdate
                } else {
                    SimpleDateFormat("MMM dd, yyyy",
                        LocaleManager().getLocale(simpplr.getInstance())).format(today)
                }
            }
            return cdate
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            return ""
        }
    }

    /**
     * Builds only the edited suffix. The second argument decides the label; the first is only
     * consulted when the second falls today. When called from getContentPublisedEvent, the first
     * argument is the publish date and the second the edit date.
     */
    fun getContentDateEdited(
        editedDate: String,
        date: String,
        context: Context,
        isEdited: Boolean,
    ): String? {
        var cdate = date
        try {

            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                LocaleManager().getLocale(simpplr.getInstance()))
            val date = sdf.parse(cdate)
            val today = Date(date.time)
            val calendarReference = Calendar.getInstance()
            calendarReference.time = today
            val todayCalendar = Calendar.getInstance()
            val yesterdayCalendar = Calendar.getInstance()
            yesterdayCalendar.add(Calendar.DATE, -1)
            val sidf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                LocaleManager().getLocale(simpplr.getInstance()))
            val idate = sidf.parse(editedDate)
            val itoday = Date(idate.time)
            val icalendarReference = Calendar.getInstance()
            icalendarReference.time = itoday
            val itodayCalendar = Calendar.getInstance()
            val iyesterdayCalendar = Calendar.getInstance()
            iyesterdayCalendar.add(Calendar.DATE, -1)

            // If the second argument is today, the suffix is empty when the first argument is also
            // today, and "(<common_edited> <common_today>)" otherwise. Example: an item published
            // and edited on the same day gets "".
            if (calendarReference[YEAR] == todayCalendar[YEAR] && calendarReference[DAY_OF_YEAR] == todayCalendar[DAY_OF_YEAR]) {
                if (icalendarReference[YEAR] == itodayCalendar[YEAR] && icalendarReference[DAY_OF_YEAR] == itodayCalendar[DAY_OF_YEAR]) {
                    cdate = ""
                } else {
                    cdate = "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_today)})" //Edited Today
                }
            } else if (calendarReference[YEAR] == yesterdayCalendar[YEAR] && calendarReference[DAY_OF_YEAR] == yesterdayCalendar[DAY_OF_YEAR]) {
                cdate =
                    "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_yesterday)})"
            } else {
                cdate = SimpleDateFormat("MMM dd, yyyy",
                    LocaleManager().getLocale(simpplr.getInstance())).format(today)
                cdate = "(${context.getString(R.string.common_edited)} $cdate)"
            }
            return cdate
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            return ""
        }
    }

    /**
     * Gets the date text for detail screens from the content date, with the edited date
     * appended when it differs.
     * */
    fun getContentPublisedEvent(
        date: String,
        editedDate: String,
        context: Context,
        showEdited: Boolean,
    ): String {
        try {
            // A valid date is labelled through getContentDate, which returns an empty string
            // rather than null on failure, so these !! calls do not throw on unparsable input.
            if (MyUtility.isValidString(date)) {
                return if (showEdited) {
                    val parsePublishDate = getContentDate(date, context, isEdited = false)!!
                    val parseEditedDate =
                        getContentDate(editedDate, context, isEdited = false)!!
                    // The labels are compared at the precision getContentDate returns, so an edit
                    // on the publish day never adds a suffix. Example: published yesterday and
                    // edited today gives the common_yesterday label followed by "(<common_edited>
                    // <common_today>)".
                    if (MyUtility.isValidString(editedDate) && parsePublishDate != parseEditedDate) {
                        val detaildate = getContentDate(date, context, isEdited = false)!!
                        val detailEditedDate =
                            getContentDateEdited(date, editedDate,
                                context,
                                isEdited = true)!!
                        "$detaildate $detailEditedDate"
                    } else {
                        getContentDate(date, context, isEdited = false)!!
                    }
                } else {
                    getContentDate(date, context, isEdited = false)!!
                }
            }
            // When the date fails MyUtility.isValidString, the label falls back to the current day
            // in the device zone.
            return SimpleDateFormat("MMM dd, yyyy",
                LocaleManager().getLocale(simpplr.getInstance())).format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)

            return ""
        }
    }

    /**
     * Loads the call's zones, offsets, all-day flag and locale into the fields. It then builds a
     * one-line listing title in one of four branches, chosen by the all-day flag and by whether
     * the offsets match exactly. context must already be set unless startFromNow is true, in which
     * case the application instance is used. The returned model carries the position, the title
     * and startDateMonth.
     */
    fun getDateAndTime(eventTimeZoneISOvalue: String,
        isDetail: Boolean,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isRange: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long,
        startFromNow: Boolean = false): EventDetailDateModel {
        if (startFromNow) {
            context = simpplr.getInstance()
        }

        this@EventStandardUtility.eventTimeZoneISO = eventTimeZoneISOvalue
        this@EventStandardUtility.userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()
        this.userTimeZoneOffset = userTimeZoneOffset
        this.eventTimeZoneOffset = eventTimeZoneOffset
        // Cleared so that listing titles for timed events never carry the year.
        this.isEventDetailTimeZone = false
        this.locale = locale
        this.isAllDay = isAllDay
        // Only exact equality of the two offsets counts as the same zone. Zones with equal offsets
        // but different names are therefore treated alike.
        this.isSameTimeZone = eventTimeZoneOffset == userTimeZoneOffset
        this.dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)

        var title = ""
        //All day event | Event timezone is not matching with user timezone
        if (isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            val startDateTitle = dateFormat1_eventListing(startDate)
            // Both dates are rendered in the event zone here, so the initials from timeZoneValue
            // name that zone. A multi-day range reads as start, a " - MMM dd" end and the
            // initials; a range that ends on its start day collapses to the start plus the
            // initials.
            title =
                if (isRange && isDateNotSame(startDate, endDate)) "$startDateTitle${dateFormat2_eventListing(endDate)} ${
                    timeZoneValue(eventTimeZoneName)
                }"
                else "$startDateTitle${timeZoneValue(eventTimeZoneName)}"
            this.startDateMonth = startDateTitle
            //All day event | Event  timezone is matching with user timezone

        } else if (isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            val startDateTitle = dateFormat1_eventListing(startDate)
            // Relative words replace dates where they apply. The start becomes common_today when
            // it falls today, and the end becomes " - <common_today>", " - <common_tomorrow>" or
            // the " - MMM dd" form. Unlike the branch above, a range is not collapsed when both
            // ends fall on the same day.
            title = if (isRange) {
                "${if (isToday(startDate)) context.getString(R.string.common_today) else startDateTitle}${
                    if (isToday(endDate)) " - ${context.getString(R.string.common_today)}" else if (isTomorrow(
                            endDate)
                    ) " - ${context.getString(R.string.common_tomorrow)}" else dateFormat2_eventListing(
                        endDate)
                }"
            } else if (isToday(startDate)) {
                context.getString(R.string.common_today)
            } else {
                startDateTitle
            }
            // Assigned after isToday and isTomorrow have run, because each of them overwrites
            // startDateMonth with a Date.toString() text. Moving this line above the title would
            // leave that text in the model.
            this.startDateMonth = startDateTitle
            //Event has all day option off | Event timezone is not matching with User Timezone
        } else if (!isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            // Timed events always go through the user-zone path of getTragetTime, so this branch
            // and the next build the same text and differ only in which offsets led to them.
            val startDateTitle = dateFormat1_eventListing(startDate)
            // Each side gets an at-time suffix, except an end that falls tomorrow, which shows
            // only common_tomorrow, and a later end, which shows only " - MMM dd". Example: a
            // range from today at 10:00 to today at 11:00 yields "<common_today> <common_at> 10:00
            // <am> - <common_today> <common_at> 11:00 <am>".
            title = if (isRange) {
                "${if (isToday(startDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}" else "$startDateTitle${dateFormat3_eventListing_atTime(startDate)}"}${
                    if (isToday(endDate)) " - ${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(endDate)}" else if (isTomorrow(
                            endDate)
                    ) " - ${context.getString(R.string.common_tomorrow)}" else dateFormat2_eventListing(
                        endDate)
                }"
            } else if (isToday(startDate)) {
                "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}"
            } else {
                "$startDateTitle${dateFormat3_eventListing_atTime(startDate)}"
            }

            this.startDateMonth = startDateTitle


            //Event has all day option off | Event timezone is matching with User Timezone
        } else if (!isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            val startDateTitle = dateFormat1_eventListing(startDate)
            title = if (isRange) {
                "${if (isToday(startDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}" else "$startDateTitle${dateFormat3_eventListing_atTime(startDate)}"}${
                    if (isToday(endDate)) " - ${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(endDate)}" else if (isTomorrow(
                            endDate)
                    ) " - ${context.getString(R.string.common_tomorrow)}" else dateFormat2_eventListing(
                        endDate)
                }"
            } else if (isToday(startDate)) {
                "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}"
            } else {
                "$startDateTitle${dateFormat3_eventListing_atTime(startDate)}"
            }

            this.startDateMonth = startDateTitle
        }


        // Only the position, the title and startDateMonth come from this call; the other slots get
        // empty strings and 0.
        val model = EventDetailDateModel("", 0, position, title, "", startDateMonth, "", "", "")
        return model
    }

    /**
     * Detail-screen counterpart of getDateAndTime. It loads the same fields and sets
     * isEventDetailTimeZone, so short labels include the year for timed events. The returned model
     * holds a start title, an end subtitle with zone initials, the offset-difference text, and
     * both timestamps re-rendered in the display zone. Because it sets context itself, it can be
     * the first call on a fresh instance.
     */
    fun getDateEventDetail(
        eventTimeZoneISOvalue: String,
        context: Context,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        locale: Locale,
        userCurrentTimeZoneName: String,
        userTimeZoneOffset: Long,
    ): EventDetailDateModel {
        var title = ""
        var subTitle = ""
        this.context = context
        this.locale = locale
        this@EventStandardUtility.eventTimeZoneISO = eventTimeZoneISOvalue
        this@EventStandardUtility.userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()
        this.isAllDay = isAllDay
        this.isEventDetailTimeZone = true
        this.eventTimeZoneOffset = eventTimeZoneOffset
        this.userTimeZoneOffset = userTimeZoneOffset
        this.isSameTimeZone = eventTimeZoneOffset == userTimeZoneOffset
        this.dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        dateFormat1_eventListing(startDate)
        //All day event | Event timezone is not matching with user timezone
        if (isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            // All-day event in another zone: both ends are full dates in the event zone, and the
            // subtitle names that zone.
            title = dateFormat1_eventDetail(startDate)
            subTitle = "${dateFormat1_eventDetail(endDate)} ${timeZoneValue(eventTimeZoneName)}"

            // All day event | Event  timezone is matching with user timezone
        } else if (isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            // The start falls back to the full date unless it is today.
            val startDateSubTitle =
                if (isToday(startDate)) context.getString(R.string.common_today) else dateFormat1_eventDetail(
                    startDate)
            title = startDateSubTitle
            // When both the start and the end fall tomorrow, the end shows its full date and the
            // title is reset to the full start date. Otherwise the end uses common_today,
            // common_tomorrow or the full date.
            val endDateSubTitle = if (isToday(endDate)) context.getString(R.string.common_today)
            else if (isTomorrow(startDate) && isTomorrow(endDate)) {
                val tomorrow = dateFormat1_eventDetail(endDate)
                title = dateFormat1_eventDetail(startDate)

                tomorrow
            } else (if (isTomorrow(endDate)) context.getString(R.string.common_tomorrow) else dateFormat1_eventDetail(
                endDate))

            subTitle = "$endDateSubTitle ${timeZoneValue(eventTimeZoneName)}"


        } else if (!isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            // Timed events in another zone are shown in the user zone, so the subtitle's initials
            // come from userCurrentTimeZoneName instead of the event zone name. Each side is
            // common_today, or the full date with year, followed by the at-time suffix; the end
            // may also be common_tomorrow.
            val startDateSubTitle =
                if (isToday(startDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}" else ("${dateFormat1_eventListing(startDate)}${dateFormat3_eventListing_atTime(startDate)}")
            val endDateSubTitle = if (isToday(endDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(endDate)}"
            else if (isTomorrow(endDate)) "${context.getString(R.string.common_tomorrow)}${dateFormat3_eventListing_atTime(endDate)}"
            else ("${dateFormat1_eventListing(endDate)}${dateFormat3_eventListing_atTime(endDate)}")
            title = startDateSubTitle
            subTitle = "$endDateSubTitle ${timeZoneValue(userCurrentTimeZoneName)}"

            //Event has all day option off | Event timezone is matching with User Timezone
        } else if (!isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            // Same shapes as the branch above, but the zones share an offset here, so the event
            // zone name supplies the initials.
            val startTime = if (isToday(startDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(startDate)}" else ("${dateFormat1_eventListing(startDate)}${dateFormat3_eventListing_atTime(startDate)}")
            val endTime = (if (isToday(endDate)) "${context.getString(R.string.common_today)}${dateFormat3_eventListing_atTime(endDate)}"
            else if (isTomorrow(endDate)) "${context.getString(R.string.common_tomorrow)}${dateFormat3_eventListing_atTime(endDate)}"
            else "${dateFormat1_eventListing(endDate)}${dateFormat3_eventListing_atTime(endDate)}")
            title = startTime
            subTitle = "$endTime ${timeZoneValue(eventTimeZoneName)}"
        }
        // Empty for timed events. For all-day events it reads the offsets stored above, so it must
        // run after they are set.
        val timeZoneDifferenceText =
            getEventTimeZoneOffsetDifference(userCurrentTimeZoneName, eventTimeZoneName, isAllDay)

        // The last two entries are the raw start and end re-rendered in the display zone by
        // startDateEndDateRawformat; the sixth holds the short start label.
        val date = EventDetailDateModel(
            timeZoneDifferenceText,
            0,
            0,
            title,
            subTitle,
            dateFormat1_eventListing(startDate),
            "",
            startDateEndDateRawformat(startDate),
            startDateEndDateRawformat(endDate))
        return date

    }

    /**
     * Builds the text telling how far the event timezone is ahead of or behind the user's
     * timezone, in hours and minutes. Only all-day events get a text; otherwise it is empty.
     * */
    fun getEventTimeZoneOffsetDifference(
        timeZoneName: String,
        eventTimeZoneName: String,
        isAllDay: Boolean,
    ): String {
        var timeZoneOffsetDifferenceText = ""
        if (isAllDay) {
            // Reads the offsets left by the last entry call, not its own arguments, and converts
            // their gap to whole seconds. The gap is positive when the user's offset is larger.
            // Example: a user at +19800000 ms and an event at 0 give 19800 s, that is 5 h 30 min,
            // which selects the ahead plural-with-minutes string with "5" and "30".
            val timeZoneOffsetDifference =
                (userTimeZoneOffset - eventTimeZoneOffset).div(1000)
            if (timeZoneOffsetDifference > 0) {
                val hoursMinutesSeconds =
                    secondsToHoursMinutesSeconds(timeZoneOffsetDifference.toInt())
                // With no leftover minutes, an hour-only string is used, plural above one hour and
                // singular otherwise. With zero hours, the minute-only string is used. Otherwise
                // an hours-and-minutes string is picked by the hour count. Leftover seconds are
                // dropped.
                timeZoneOffsetDifferenceText = if (hoursMinutesSeconds[1] == 0) {
                    if (hoursMinutesSeconds[0] > 1) {
                        context.getString(R.string.event_timezone_ahead_hour_only_plural,
                            eventTimeZoneName, "${hoursMinutesSeconds[0]}")
                    } else {
                        context.getString(R.string.event_timezone_ahead_hour_only_singular,
                            eventTimeZoneName, "${hoursMinutesSeconds[0]}")
                    }
                } else {
                    if (hoursMinutesSeconds[0] == 0) {
                        context.getString(R.string.event_timezone_ahead_minute_only_plural,
                            eventTimeZoneName, "${hoursMinutesSeconds[1]}")
                    } else {
                        if (hoursMinutesSeconds[0] > 1) {
                            context.getString(R.string.event_timezone_ahead_hour_only_plural_minutes,
                                eventTimeZoneName, "${hoursMinutesSeconds[0]}",
                                "${hoursMinutesSeconds[1]}")
                        } else {
                            context.getString(R.string.event_timezone_ahead_hour_only_singular_minutes,
                                eventTimeZoneName, "${hoursMinutesSeconds[0]}",
                                "${hoursMinutesSeconds[1]}")
                        }

                    }
                }
            } else if (timeZoneOffsetDifference < 0) {
                // A negative gap is negated first so that the split works on a positive count; the
                // behind strings are then chosen the same way. Example: a user at 0 and an event
                // at +3600000 ms give -3600 s, that is 1 h, which selects the behind hour-only
                // singular string with "1". A zero gap leaves the text empty.
                val hoursMinutesSeconds =
                    secondsToHoursMinutesSeconds(-timeZoneOffsetDifference.toInt())
                timeZoneOffsetDifferenceText = if (hoursMinutesSeconds[1] == 0) {
                    if (hoursMinutesSeconds[0] > 1) {
                        context.getString(R.string.event_timezone_behind_hour_only_plural,
                            eventTimeZoneName, "${hoursMinutesSeconds[0]}")
                    } else {
                        context.getString(R.string.event_timezone_behind_hour_only_singular,
                            eventTimeZoneName, "${hoursMinutesSeconds[0]}")
                    }
                } else {
                    if (hoursMinutesSeconds[0] == 0) {
                        context.getString(R.string.event_timezone_behind_minute_only_plural,
                            eventTimeZoneName, "${hoursMinutesSeconds[1]}")
                    } else {
                        if (hoursMinutesSeconds[0] > 1) {
                            context.getString(R.string.event_timezone_behind_hour_only_plural_minutes,
                                eventTimeZoneName, "${hoursMinutesSeconds[0]}",
                                "${hoursMinutesSeconds[1]}")
                        } else {
                            context.getString(R.string.event_timezone_behind_hour_only_singular_minutes,
                                eventTimeZoneName, "${hoursMinutesSeconds[0]}",
                                "${hoursMinutesSeconds[1]}")
                        }

                    }
                }
            }
        }
        return timeZoneOffsetDifferenceText
    }

    /**
     * Builds "<common_on> <MMM dd, yyyy> <common_at> <h:mma> (initials)" for a stored timestamp,
     * or for the current moment when createdAt fails MyUtility.isValidString. A parse failure is
     * logged and leaves the result empty.
     */
    fun getReadAtDate(createdAt: String?, context: Context): String {
        var readTime = ""
        if (MyUtility.isValidString(createdAt)) {
            // The pattern has no zone, so the timestamp is read and shown in the device zone,
            // while the initials still come from the user's stored zone name.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                LocaleManager().getLocale(simpplr.getInstance()))
            try {
                val date = sdf.parse(createdAt)
                val currentDate = Date(date.time)
                val todayDate =
                    SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance())).format(
                        currentDate)
                // "h:mma" has no space, so the time is followed directly by the pm or am string,
                // as in 3:05<pm>.
                val format = SimpleDateFormat("h:mma", LocaleManager().getLocale(simpplr.getInstance()))
                val customLocale = DateFormatSymbols(Locale.getDefault())
                customLocale.amPmStrings =
                    (arrayOf(context.getString(R.string.am), context.getString(R.string.pm)))
                (format.dateFormatSymbols) = customLocale
                val time = format.format(currentDate)
                readTime =
                    context.getString(R.string.common_on) + " " + todayDate + " " + context.getString(
                        R.string.common_at) + " " + time + " " + timeZoneValue(
                        SharedPreferencesManager.getUserTimezoneName())
            } catch (e: ParseException) {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)

            }
        } else {
            // For the current moment, the stored user timezone value is added to the epoch
            // milliseconds and the sum is formatted as UTC, which gives the wall clock at that
            // offset. DateFormat.format takes the Long as milliseconds. Example: a value of
            // 3600000 shows the UTC time plus one hour.
            val todayDate =
                SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance())).also {
                    it.timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date().time.plus(SharedPreferencesManager.getCurrentUserTimeZone()))
            val format = SimpleDateFormat("h:mma", LocaleManager().getLocale(simpplr.getInstance())).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }
            val customLocale = DateFormatSymbols(Locale.getDefault())
            customLocale.amPmStrings =
                (arrayOf(context.getString(R.string.am), context.getString(R.string.pm)))
            (format.dateFormatSymbols) = customLocale
            val time = format.format(Date().time.plus(SharedPreferencesManager.getCurrentUserTimeZone()))
            readTime =
                context.getString(R.string.common_on) + " " + todayDate + " " + context.getString(R.string.common_at) + " " + time + " " + timeZoneValue(
                    SharedPreferencesManager.getUserTimezoneName())

        }

        return readTime
    }

    /**
     * Returns common_today, common_yesterday or an "EEE MMM dd, yyyy" date for a zone-less
     * timestamp read in the device zone. On any exception it logs the error and falls through to
     * the empty string.
     */
    fun getRelatedContentPublisedDate(date: String, context: Context): String? {
        var cdate = date
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                LocaleManager().getLocale(simpplr.getInstance()))
            val date = sdf.parse(cdate)
            val today = Date(date.time)
            val calendarReference: Calendar = Calendar.getInstance()
            calendarReference.time = today
            val todayCalendar: Calendar = Calendar.getInstance()
            val yesterdayCalendar: Calendar = Calendar.getInstance()
            yesterdayCalendar.add(Calendar.DATE, -1)
            return if (calendarReference[Calendar.YEAR] == todayCalendar[Calendar.YEAR] && calendarReference[Calendar.DAY_OF_YEAR] == todayCalendar[Calendar.DAY_OF_YEAR]) {
                context.getString(R.string.common_today)
            } else if (calendarReference[Calendar.YEAR] == yesterdayCalendar[Calendar.YEAR] && calendarReference[Calendar.DAY_OF_YEAR] == yesterdayCalendar[Calendar.DAY_OF_YEAR]) {
                context.getString(R.string.common_yesterday)
            } else {
                SimpleDateFormat("EEE MMM dd, yyyy",
                    LocaleManager().getLocale(simpplr.getInstance())).format(today)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)

        }
        return ""
    }


    /**
     * Formats a due date as "MMM dd, yyyy at h:mma".
     * */
    fun getEventDueDate(contentDate: String?, context: Context): String {
        var finalTime = ""
        // The timestamp is read in the device zone; an invalid or unparsable value returns an
        // empty string.
        if (MyUtility.isValidString(contentDate)) {

            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                LocaleManager().getLocale(simpplr.getInstance()))
            try {
                val date = sdf.parse(contentDate)
                val currentDate = Date(date.time)

                val todayDate =
                    SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance()))

                val format = SimpleDateFormat("h:mma", LocaleManager().getLocale(simpplr.getInstance()))
                val customLocale = DateFormatSymbols(Locale.getDefault())
                customLocale.amPmStrings =
                    (arrayOf(context.getString(R.string.am), context.getString(R.string.pm)))
                (format.dateFormatSymbols) = customLocale
                val time = format.format(currentDate)
                // todayDate is a formatter here, so this line renders the date part before the
                // time is appended.
                finalTime =
                    todayDate.format(currentDate) + " " + context.getString(R.string.common_at) + " " + time
            } catch (exp: ParseException) {
                exp.printStackTrace()
                BugFenderUtil.logErrorModule(exp)
            }
        }
        return finalTime
    }

    /**
     * Single-event listing entry. It sets context before delegating, because getDateAndTime only
     * sets context itself when startFromNow is true. The model is built with position 0, and the
     * real position is written afterwards.
     */
    fun getEventListingDate(eventTimeZoneISO: String,
        context: Context,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isRange: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long): EventDetailDateModel {
        this.context = context
        this.isListing_Detail = true

        val model =
            getDateAndTime(eventTimeZoneISO, false, 0, eventTimeZoneName, eventTimeZoneOffset, startDate, endDate, isAllDay, isRange, locale, userTimeZoneOffset)
        model.position = position
        return model
    }

    /**
     * Sets each item's groupDate to its start time re-rendered in the full timestamp pattern.
     * All-day items in another zone use their own offset; all other items use the user zone. The
     * same list is then published through dateEventList with LiveData's value setter, which must
     * run on the main thread.
     */
    fun getEventListingDate(listOfItems: ArrayList<EventListResult>, locale: Locale, userTimeZoneOffset: Long) {
        this.userTimeZoneOffset = userTimeZoneOffset
        this@EventStandardUtility.userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()
        for (itr in listOfItems) {
            // Each item must carry a timezoneOffset; a null throws from !! and stops the loop
            // before anything is published.
            this.eventTimeZoneOffset = itr.timezoneOffset!!
            // The event zone ID is built from the item's offset; for example, 19800000 ms gives
            // GMT+05:30.
            this@EventStandardUtility.eventTimeZoneISO = gmtIdFromOffset(this.eventTimeZoneOffset)
            this.locale = locale
            this.isAllDay = itr.isAllDay


            this.isSameTimeZone = itr.timezoneOffset?.equals(userTimeZoneOffset) ?: false
            this.dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)

            // The start is parsed and re-rendered with the same pattern, so groupDate keeps the
            // incoming shape but shows the chosen zone's time and offset.
            val groupName = getTragetTime(itr.startsAt , dateFormatter)
            // A result that fails MyUtility.isValidString keeps the item's previous groupDate.
            if (MyUtility.isValidString(groupName)) {
                itr.groupDate = groupName
            }
        }
        dateEventList.value = listOfItems
    }

    /**
     * Renders the timestamp in the zone getTragetTime picks, then reads back only its yyyy-MM-dd
     * prefix as local midnight, so the day compared is the displayed day rather than the UTC day.
     * It also resets dateFormatter, overwrites startDateMonth, and needs locale set by an entry
     * call. Example: 23:30 UTC for a timed event viewed at GMT+05:30 becomes the next day's date.
     */
    fun isToday(date: String): Boolean {
        this.dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val dateOnly = SimpleDateFormat("yyyy-MM-dd", locale)
        val dateStr = getTragetTime(date, dateFormatter)
        val datePoint: Date = dateOnly.parse(dateStr)
        this.startDateMonth = datePoint.toString()
        return today(datePoint.time)
    }

    /**
     * Same rendering and side effects as isToday; only the final comparison differs.
     */
    fun isTomorrow(date: String): Boolean {
        this.dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val dateOnly = SimpleDateFormat("yyyy-MM-dd", locale)
        val dateStr = getTragetTime(date, dateFormatter)
        val datePoint: Date = dateOnly.parse(dateStr)
        this.startDateMonth = datePoint.toString()
        // Moves that midnight back one calendar day and checks whether the result is today.
        // Example: a date of 2 Mar becomes 1 Mar, which matches when today is 1 Mar.
        val dayBefore = Calendar.getInstance().also { it.time = datePoint; it.add(DAY_OF_YEAR, -1) }.timeInMillis
        return today(dayBefore)
    }

    /**
     * Splits a second count by integer division: 19800 gives 5, 30, 0 and 3725 gives 1, 2, 5.
     * Negative input gives negative parts, which is why callers negate first.
     */
    fun secondsToHoursMinutesSeconds(seconds: Int): Array<Int> {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val seconds = seconds % 3600 % 60
        return arrayOf(hours, minutes, seconds)
    }

    /**
     * Builds a custom GMT±hh:mm ID that TimeZone.getTimeZone accepts. Leftover seconds are
     * truncated, and the sign comes from the original value, so -19800000 ms gives GMT-05:30 and 0
     * gives GMT+00:00.
     */
    private fun gmtIdFromOffset(offsetMillis: Long): String {
        val totalMinutes = Math.abs(offsetMillis / 60000)
        return String.format(Locale.US, "GMT%s%02d:%02d",
            if (offsetMillis < 0) "-" else "+", totalMinutes / 60, totalMinutes % 60)
    }

    /**
     * Re-renders a timestamp in its own pattern in the zone getTragetTime picks. For example,
     * 23:30 UTC becomes 05:00 on the next day with +0530 for a timed event viewed in that zone. It
     * needs locale and dateFormatter set by an earlier entry call.
     */
    fun startDateEndDateRawformat(dateValue: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        return getTragetTime(dateValue, simpleDateFormat)
    }

    /**
     * Abbreviates a timezone name to the initials of its words, e.g. " (IST)".
     * */
    fun timeZoneValue(timeZone: String): String {
        // Whether any text appears depends on the user's stored timezone name, not on the
        // argument. Repeated spaces produce empty words, which are dropped, so "Central European
        // Time" still gives " (CET)"; an empty argument gives " ()".
        return if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) " (${
            timeZone.split(" ").mapNotNull {
                it.firstOrNull()?.toString()
            }.joinToString("")
        })" else
            ""
    }

    fun timeZoneValueFull(timeZone: String): String {
        return "($timeZone)"
    }

    /**
     * Checks whether the given time falls on the current day in the user's timezone.
     * */
    fun today(timeInMilliSeconds: Long): Boolean {
        // android.text.format.Time splits the instant into fields in the device's default zone,
        // while the current day comes from a calendar whose raw offset is the stored
        // userTimeZoneOffset. Time.month is zero-based like Calendar.MONTH, so the fields compare
        // directly.
        val timeToBeChecked = Time()
        timeToBeChecked.set(timeInMilliSeconds)
        val day = timeToBeChecked.year
        val month = timeToBeChecked.month
        val monthDay = timeToBeChecked.monthDay


        val userTimeZone = TimeZone.getDefault()
        userTimeZone.rawOffset = userTimeZoneOffset.toInt()
        val calendar = Calendar.getInstance(userTimeZone)

        // The value named day holds the year, so the year, month and day of month are compared in
        // turn.
        return (day == calendar[Calendar.YEAR]
                && month == calendar[Calendar.MONTH]
                && monthDay == calendar[Calendar.DAY_OF_MONTH])
    }
}
