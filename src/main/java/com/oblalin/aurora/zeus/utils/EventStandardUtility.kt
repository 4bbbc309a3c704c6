/*
 * Turns API timestamp strings into display text for events and content: event start and end lines
 * with Today/Tomorrow words, times and zone names, relative publish and edit labels, due dates and
 * read-at dates. The event entry points (getEventListingDate, which calls getDateAndTime, then
 * getDateEventDetail and the item overload of getEventListingDate) first store the event and user
 * zone IDs, offsets, all-day flag and locale in fields. The helpers then read those fields instead
 * of taking parameters. getTragetTime is the hub: it parses a UTC timestamp with a freshly built
 * dateFormatter and formats it in the user zone, or in the event zone when an all-day event sits
 * in another offset. Because the state is shared, the fields from the last entry-point call decide
 * what later helper calls return, and context must be set before any path that reads strings.
 */
package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Time
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventStandardUtility {

    /**
     * Together with isSameTimeZone, this picks the zone in getTragetTime: only an all-day event
     * whose offset differs from the user's is shown in the event zone.
     */
    private var isAllDay: Boolean = false
    private lateinit var locale: Locale
    /**
     * True when the event and user offsets are equal. The check compares numbers, so two different
     * zone IDs with the same offset count as the same.
     */
    private var isSameTimeZone: Boolean = false
    /**
     * Offsets are in milliseconds: getEventTimeZoneOffsetDifference divides their difference by
     * 1000 to get seconds, and formatDateToString uses the user offset as a raw offset.
     */
    private var eventTimeZoneOffset: Long = 0
    private var isListing_Detail: Boolean = false
    private var userTimeZoneOffset: Long = 0

    /**
     * Set only by getDateEventDetail and getEventListingDate. getDateAndTime,
     * dateFormat3_eventListing_atTime and getEventTimeZoneOffsetDifference read it, so calling
     * them before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * True after getDateEventDetail and false after getDateAndTime; it makes
     * dateFormat1_eventListing add the year for timed events.
     */
    private var isEventDetailTimeZone: Boolean = false

    /**
     * Parser for API timestamps. Each getTragetTime call replaces it, and isToday and isTomorrow
     * replace it with a device-zone formatter that getTragetTime swaps out again before parsing.
     */
    private lateinit var dateFormatter: SimpleDateFormat
    var dateListing :MutableLiveData<EventDetailDateModel> = MutableLiveData()
    var dateEventList :MutableLiveData<ArrayList<EventListResult>> = MutableLiveData()
    /**
     * Zone IDs passed to TimeZone.getTimeZone. The user ID comes from SharedPreferencesManager, or
     * from the argument of the item overload. An ID the platform doesn't know falls back to GMT.
     */
    private var eventTimeZoneISO: String=""
    private var userTimeZoneISO: String = ""
    /**
     * Holds the listing-format start date after getDateAndTime. isToday and isTomorrow overwrite
     * it with Date.toString() as a side effect.
     */
    var startDateMonth: String = ""

    /**
     * Formats in the zone given by the stored user timezone ID and swaps AM/PM for the app's
     * strings.
     */
    private fun getDateAsPerUserTimeZone(date: Date, pattern: String, context: Context): String {
        val sdf = SimpleDateFormat(pattern, LocaleManager().getLocale(simpplr.getInstance()))
        sdf.timeZone = TimeZone.getTimeZone(SharedPreferencesManager.getUserTimezoneIso())
        // Replacing the symbols replaces every name, so month and weekday names come from
        // Locale.getDefault() even though the formatter was built with the LocaleManager locale;
        // only the AM/PM pair is the app's.
        val s = DateFormatSymbols(Locale.getDefault())
        s.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        sdf.dateFormatSymbols = s
        return sdf.format(date)
    }

    /**
     * Converts a UTC timestamp in yyyy-MM-dd'T'HH:mm:ss.SSS into the pattern of targetFormatter.
     * It parses in UTC and shows the result in the user zone, unless the event is all-day in
     * another offset; then it uses the event zone so the day doesn't slide. For example, 23:30 UTC
     * formatted for a user zone at +02:00 lands on the next calendar day. The locale field must
     * already be set. Any failure yields the current time in the target pattern instead of an
     * error.
     */
    private fun getTragetTime(date: String, targetFormatter: SimpleDateFormat): String {
        return try {
            // Rebuilding the UTC parser here lets callers pass the dateFormatter field itself as
            // targetFormatter: the target keeps the old object while parsing uses the new one.
            initTimeZoneFormatter(locale)
            val parsedDate: Date?

            return if (!isAllDay || isSameTimeZone) {
                targetFormatter.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
                parsedDate = dateFormatter.parse(date)
                val netDate = Date(parsedDate.time)
                targetFormatter.format(netDate)
            } else {
                parsedDate = dateFormatter.parse(date)
                // All-day event in another offset: formatting in the event zone keeps the calendar
                // day the event was set on.
                targetFormatter.timeZone = TimeZone.getTimeZone(eventTimeZoneISO)

                return targetFormatter.format(parsedDate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure shows the current moment rather than throwing, so callers such as
            // isToday then test the current moment.
            return targetFormatter.format(Date())
        }
    }

    /**
     * True when start and end fall on different calendar days in the display zone. It compares the
     * 'dd MMM yyyy' strings, so two different times on the same day count as equal.
     */
    private fun isDateNotSame(startDate: String, endDate: String): Boolean {

        val targetFormatter = SimpleDateFormat("dd MMM yyyy")

        return getTragetTime(startDate, targetFormatter) != getTragetTime(
            endDate,
            targetFormatter
        )
    }

    /**
     * Weekday, month, day and year in the display zone. No locale is passed, so the device default
     * locale applies.
     */
    fun dateFormat1_eventDetail(date: String): String {
        val targetFormatter = SimpleDateFormat("EEE, MMM dd, yyyy")
        return getTragetTime(date, targetFormatter)

    }

    /**
     * Short 'EEE, MMM dd' for listings. The year is added only for timed events, after
     * getDateEventDetail has set isEventDetailTimeZone.
     */
    fun dateFormat1_eventListing(dateValue: String): String {
        var formatter = SimpleDateFormat("EEE, MMM dd", locale)
        if (!isAllDay && isEventDetailTimeZone) {
            formatter = SimpleDateFormat("EEE, MMM dd, yyyy", locale)
        }
        return getTragetTime(dateValue, formatter)
    }

    /**
     * The leading ' - ' makes this the tail of a range, appended directly after a start string.
     */
    fun dateFormat2_eventListing(date: String): String {
        val targetFormatter = SimpleDateFormat(" - MMM dd")
        return getTragetTime(date, targetFormatter)
    }

    /**
     * Returns ' at h:mm a' text, always in the user zone even when getTragetTime would pick the
     * event zone. It relies on dateFormatter already holding the UTC parser, and a parse failure
     * propagates to the caller.
     */
    fun dateFormat3_eventListing_atTime(dateValue: String): String {
        val formatter = SimpleDateFormat("h:mm a", locale)

        // This local shadows the field: the formatter above uses the field locale, and the symbols
        // below use the device default locale.
        val locale = Locale.getDefault()
        val timeFormatSymbol = DateFormatSymbols(locale)
        val amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        timeFormatSymbol.amPmStrings = amPmStrings
        formatter.dateFormatSymbols = timeFormatSymbol

        val parsedDate: Date?
        val time: Long?
        parsedDate = dateFormatter.parse(dateValue)
        time = parsedDate.getTime()
        val netDate = Date(time)
        formatter.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
        val accNotificationDate = formatter.format(netDate)
        return " " + context.getString(R.string.common_at) + " " + accNotificationDate
    }

    /**
     * Formats in a zone taken from TimeZone.getDefault(), with its raw offset replaced by
     * userTimeZoneOffset in milliseconds. For example, 3600000 gives times one hour ahead of UTC.
     */
    fun formatDateToString(date: Date, targetFormatter: SimpleDateFormat): String {
        val tz = TimeZone.getDefault()
        tz.rawOffset = userTimeZoneOffset.toInt()
        targetFormatter.timeZone = tz
        return targetFormatter.format(date)
    }

    /**
     * Builds a relative publish label. The timestamp is parsed in the device zone, because no zone
     * is set, and its year and day-of-year are compared with now and with one day ago. It returns
     * Today, Yesterday or 'MMM dd, yyyy', each wrapped as '(Edited …)' when isEdited is true. Any
     * exception is logged and gives an empty string, so the result is never null despite the
     * nullable type.
     */
    fun getContentDate(date: String, context: Context, isEdited: Boolean): String? {

        return try {
            val dateFormatDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleManager().getLocale(
                    simpplr.getInstance()
                )
            )
            val parsedDate = dateFormatDate.parse(date)

            val netDate = Date(parsedDate.time)
            val publishedDate = Calendar.getInstance()
            publishedDate.time = netDate


            //Today Date
            val today = Calendar.getInstance()

            //Yesterday Date
            val yesterday = Calendar.getInstance()
            // Subtracting a calendar day handles the first day of a year, where yesterday carries
            // the previous YEAR and the day-of-year check alone would not match.
            yesterday.add(Calendar.DATE, -1)
            if (publishedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == today.get(Calendar.DAY_OF_YEAR)
            ) {
                if (isEdited) {
                    "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_today)})"
                } else {
                    context.getString(R.string.common_today)
                }
            } else if (publishedDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == yesterday.get(Calendar.DAY_OF_YEAR)
            ) {
                if (isEdited) {
                    "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_yesterday)})"
                } else {
                    context.getString(R.string.common_yesterday)
                }
            } else {
                if (isEdited) {
                    "(${context.getString(R.string.common_edited)} ${
                        SimpleDateFormat(
                            "MMM dd, yyyy",
                            LocaleManager().getLocale(simpplr.getInstance())
                        ).format(netDate)
                    })"
                } else {
                    SimpleDateFormat(
                        "MMM dd, yyyy",
                        LocaleManager().getLocale(simpplr.getInstance())
                    ).format(netDate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            ""
        }
    }

    /**
     * Builds an edit label keyed on the day of `date`. If `date` is today, the label is empty when
     * editedDate is also today and '(Edited Today)' otherwise. If `date` is yesterday, the label
     * is '(Edited Yesterday)'; older days give '(Edited MMM dd, yyyy)'. Both strings are parsed in
     * the device zone, and a failure on either is logged and returns an empty string.
     */
    fun getContentDateEdited(
        editedDate: String,
        date: String,
        context: Context,
        showEdited: Boolean
    ): String? {
        var text = ""
        try {
            val dateFormatDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleManager().getLocale(
                    simpplr.getInstance()
                )
            )
            val parsedDate = dateFormatDate.parse(date)

            val netDate = Date(parsedDate.time)
            val publishedDate = Calendar.getInstance()
            publishedDate.time = netDate


            //Today Date
            val today = Calendar.getInstance()

            //Yesterday Date
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DATE, -1)

            //  edited date

            val dateFormatDatedited = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleManager().getLocale(
                    simpplr.getInstance()
                )
            )
            // Used only for the today case; outside that case editedDate has no effect on the
            // text.
            val parsedDateedited = dateFormatDatedited.parse(editedDate)

            val netDateeditedDate = Date(parsedDateedited.time)
            val editedpublishedDate = Calendar.getInstance()
            editedpublishedDate.time = netDateeditedDate


            //Today Date
            val todayedit = Calendar.getInstance()

            //Yesterday Date
            val yerdayedit = Calendar.getInstance()
            yerdayedit.add(Calendar.DATE, -1)

            if (publishedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == today.get(Calendar.DAY_OF_YEAR)
            ) {
                if (editedpublishedDate.get(Calendar.YEAR) == todayedit.get(Calendar.YEAR) && editedpublishedDate.get(
                        Calendar.DAY_OF_YEAR
                    ) == todayedit.get(Calendar.DAY_OF_YEAR)
                ) {
                    text = ""
                } else {
                    text =
                        "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_today)})"
                }
            } else if (publishedDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == yesterday.get(Calendar.DAY_OF_YEAR)
            ) {
                text =
                    "(${context.getString(R.string.common_edited)} ${context.getString(R.string.common_yesterday)})"
            } else {
                val yourDateFormat =
                    SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(
                        simpplr.getInstance()
                    ))
                text = "(${context.getString(R.string.common_edited)} ${yourDateFormat.format(netDate)})"

            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        return text
    }

    /**
     * Combines labels. With a valid date, isEdited set and a valid editedDate that differs, it
     * returns the getContentDate label, a space and the edit label; otherwise it returns the
     * publish label alone. An invalid date shows today as 'MMM dd, yyyy', and exceptions give an
     * empty string.
     */
    fun getContentPublisedEvent(
        date: String,
        editedDate: String,
        context: Context,
        isEdited: Boolean
    ): String {

        return try {
            if (MyUtility.isValidString(date)) {
                if (isEdited) {
                    if (MyUtility.isValidString(editedDate)) {
                        // Raw string comparison: timestamps that differ only in milliseconds still
                        // count as edited.
                        if (editedDate != date) {
                            val contentDatePublised = getContentDate(date, context, false)!!
                            // Arguments go in as (date, editedDate) against parameters
                            // (editedDate, date), so inside getContentDateEdited the label is
                            // keyed on the edit timestamp, and its today check compares against
                            // the publish timestamp.
                            val contentDateedited = getContentDateEdited(date, editedDate, context, true)!!

                            return "$contentDatePublised $contentDateedited"
                        } else {
                            val contentDatePublised = getContentDate(date, context, false)!!
                            return contentDatePublised
                        }
                    } else {
                        val contentDatePublised = getContentDate(date, context, false)!!
                        return contentDatePublised
                    }
                } else {
                    val contentDatePublised = getContentDate(date, context, false)!!
                    return contentDatePublised
                }
            } else
                SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance())).format(Date())

        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            ""
        }

    }

    /**
     * Builds the listing line for an event. It first stores the arguments in the shared fields,
     * then picks one of four branches from isAllDay and whether the offsets match. All-day events
     * in another offset show dates in the event zone plus the zone name. The other branches use
     * Today/Tomorrow words, and for timed events add ' at h:mm a' in the user zone. Three branches
     * read context, which getEventListingDate sets before calling this method.
     */
    fun getDateAndTime(
        eventTimeZoneISOvalue: String,
        isDetail: Boolean,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isRange: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long
    ): EventDetailDateModel {
        eventTimeZoneISO = eventTimeZoneISOvalue
        userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()

        this.userTimeZoneOffset = userTimeZoneOffset
        this.eventTimeZoneOffset = eventTimeZoneOffset
        // Clears the detail-only flag so the listing start date leaves out the year for timed
        // events.
        isEventDetailTimeZone = false
        this.locale = locale
        this.isAllDay = isAllDay
        // Offsets, not zone IDs, decide the zone choice in getTragetTime and the branch taken
        // below.
        isSameTimeZone = eventTimeZoneOffset == userTimeZoneOffset
        var startDateString = ""

        initTimeZoneFormatter(locale)

        // The four conditions cover every pairing of isAllDay with offset equality, so exactly one
        // branch assigns startDateString.
        if (isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            val startDateValue = dateFormat1_eventListing(startDate)
            // A range shows an end date only when it falls on a different display-zone day; the
            // start 'EEE, MMM dd', the end ' - MMM dd' and the zone name are joined in that order.
            startDateString = if (isRange && isDateNotSame(startDate, endDate)) {
                val endDateValue = dateFormat2_eventListing(endDate)
                startDateValue + endDateValue + " " + timeZoneValueFull(eventTimeZoneName)
            } else {
                startDateValue + timeZoneValueFull(eventTimeZoneName)
            }

            startDateMonth = startDateValue
        } else if (isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            val startDateValue = dateFormat1_eventListing(startDate)
            startDateString = if (isRange) {
                // Despite its name, this holds the start part: Today or the short start date.
                val endDateValue: String = if (isToday(startDate)) {
                    context.getString(R.string.common_today)
                } else {
                    startDateValue
                }
                // End part: ' - Today', ' - Tomorrow' or ' - MMM dd'. Today is tested before
                // Tomorrow.
                val endDate_Value: String = if (isToday(endDate)) {
                    " - " + context.getString(R.string.common_today)
                } else if (isTomorrow(endDate)) {
                    " - " + context.getString(R.string.common_tomorrow)
                } else {
                    dateFormat2_eventListing(endDate)
                }
                endDateValue + endDate_Value
            } else {
                if (isToday(startDate)) {
                    context.getString(R.string.common_today)
                } else {
                    startDateValue
                }
            }
            // Assigned last because isToday and isTomorrow, called in this branch, overwrite
            // startDateMonth.
            startDateMonth = startDateValue
        } else if (!isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            val startDateValue = dateFormat1_eventListing(startDate)
            // Timed event in another offset: getTragetTime uses the user zone here because the
            // event isn't all-day, and the time part always uses the user zone as well.
            startDateString = if (isRange) {
                var endDateValue: String = if (isToday(startDate)) {
                    context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

                } else {
                    startDateValue + dateFormat3_eventListing_atTime(startDate)
                }
                // Only an end that falls today carries a time; Tomorrow and later days show date
                // words alone.
                var endDate_Value: String = if (isToday(endDate)) {
                    " - " + context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)
                } else if (isTomorrow(endDate)) {
                    " - " + context.getString(R.string.common_tomorrow)
                } else {
                    dateFormat2_eventListing(endDate)
                }
                endDateValue + endDate_Value
            } else {
                if (isToday(startDate)) {
                    context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

                } else {
                    startDateValue + dateFormat3_eventListing_atTime(startDate)
                }
            }
            startDateMonth = startDateValue
        } else if (!isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            val startDateValue = dateFormat1_eventListing(startDate)
            startDateString = if (isRange) {
                var endDateValue: String = if (isToday(startDate)) {
                    context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

                } else {
                    startDateValue + dateFormat3_eventListing_atTime(startDate)
                }
                var endDate_Value: String = if (isToday(endDate)) {
                    " - " + context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)
                } else if (isTomorrow(endDate)) {
                    " - " + context.getString(R.string.common_tomorrow)
                } else {
                    dateFormat2_eventListing(endDate)
                }
                endDateValue + endDate_Value
            } else {
                if (isToday(startDate)) {
                    context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

                } else {
                    startDateValue + dateFormat3_eventListing_atTime(startDate)
                }
            }
            startDateMonth = startDateValue
        }

        // Only position, the line and startDateMonth are filled; the other fields are left empty
        // or zero.
        return EventDetailDateModel("", 0, position, startDateString, "", startDateMonth, "", "", "")
    }

    /**
     * Builds start and end strings for the event detail screen. It sets context and detail mode,
     * so listing-format dates here include the year for timed events. All-day events end with the
     * event zone name. Timed events in another offset end with the user's zone name, since their
     * times are shown in the user zone. The model also gets the offset difference text and raw
     * display-zone timestamps for start and end.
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
        userTimeZoneOffset: Long
    ): EventDetailDateModel {
        this.context = context
        this.locale = locale
        eventTimeZoneISO = eventTimeZoneISOvalue
        userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()

        this.isAllDay = isAllDay
        isEventDetailTimeZone = true
        this.eventTimeZoneOffset = eventTimeZoneOffset
        this.userTimeZoneOffset = userTimeZoneOffset
        isSameTimeZone = eventTimeZoneOffset == userTimeZoneOffset
        var startDateString = ""
        var endDateString = ""
        initTimeZoneFormatter(locale)
        dateFormat1_eventListing(startDate)
        // All-day event in another offset: plain dates in the event zone, with no Today/Tomorrow
        // words.
        if (isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {
            startDateString = dateFormat1_eventDetail(startDate)
            endDateString =
                dateFormat1_eventDetail(endDate) + " " + timeZoneValueFull(eventTimeZoneName)
        } else if (isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            startDateString = if (isToday(startDate)) {
                context.getString(R.string.common_today)
            } else {
                dateFormat1_eventDetail(startDate)
            }
            val endDateValue: String = if (isToday(endDate)) {
                context.getString(R.string.common_today)
            } else if (isTomorrow(endDate)) {
                context.getString(R.string.common_tomorrow)
            } else {
                dateFormat1_eventDetail(endDate)
            }
            endDateString = endDateValue + " " + timeZoneValueFull(eventTimeZoneName)
        } else if (!isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {

            startDateString = if (isToday(startDate)) {
                context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

            } else {
                dateFormat1_eventListing(startDate) + dateFormat3_eventListing_atTime(startDate)
            }
            val endDateValue: String = if (isToday(endDate)) {
                context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)

            } else if (isTomorrow(endDate)) {
                context.getString(R.string.common_tomorrow) + dateFormat3_eventListing_atTime(endDate)

            } else {
                dateFormat1_eventListing(endDate) + dateFormat3_eventListing_atTime(endDate)
            }
            // The times were converted to the user zone, so the user's zone name labels them.
            endDateString =
                endDateValue + " " + timeZoneValueFull(userCurrentTimeZoneName)

        } else if (!isAllDay && eventTimeZoneOffset == userTimeZoneOffset) {
            startDateString = if (isToday(startDate)) {
                context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)

            } else {
                dateFormat1_eventListing(startDate) + dateFormat3_eventListing_atTime(startDate)
            }

            val endDateValue: String = if (isToday(endDate)) {
                context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)

            } else if (isTomorrow(endDate)) {
                context.getString(R.string.common_tomorrow) + dateFormat3_eventListing_atTime(endDate)
            } else {
                dateFormat1_eventListing(endDate) + dateFormat3_eventListing_atTime(endDate)
            }
            endDateString = endDateValue + " " + timeZoneValueFull(eventTimeZoneName)
        }

        // Reads the offsets stored above, so it must follow those assignments. It returns text
        // only for all-day events.
        val difference = getEventTimeZoneOffsetDifference(userCurrentTimeZoneName,
            eventTimeZoneName, isAllDay)

        // The sixth field is the listing-format start date, computed fresh here. The last two
        // fields hold start and end as yyyy-MM-dd'T'HH:mm:ss.SSS in the display zone.
        return EventDetailDateModel(
            difference,
            0,
            0,
            startDateString,
            endDateString,
            dateFormat1_eventListing(startDate),
            "",
            startDateEndDateRawformat(startDate),
            startDateEndDateRawformat(endDate)
        )
    }

    /**
     * Formats a due timestamp as 'MMM dd, yyyy at h:mma'. Parsing and formatting both use the
     * device zone, so the wall time is shown as given, with no conversion. parse(String) reads
     * from the start and ignores trailing text, so a value with milliseconds also parses. Invalid
     * input or a parse failure gives an empty string.
     */
    fun getEventDueDate(dateValue: String?, context: Context): String {

        if (MyUtility.isValidString(dateValue))
        {
            val inputFormatter    = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleManager().getLocale(simpplr.getInstance()))
            var dateFormatted= ""
            try {
                val parsedDate=inputFormatter.parse(dateValue)
                val time=parsedDate.time
                val netDate=Date(time)


                val dateFormat=  SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance()))
                val time1=  SimpleDateFormat("h:mma", LocaleManager().getLocale(simpplr.getInstance()))

                // Default-locale symbols carrying the app's AM/PM strings replace the formatter's,
                // and 'h:mma' puts no space before the marker.
                val s = DateFormatSymbols(Locale.getDefault())
                s.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
                time1.dateFormatSymbols = s

                val dateTimeForamted=time1.format(netDate)

                dateFormatted=dateFormat.format(netDate)+" "+context.getString(R.string.common_at)+" "+dateTimeForamted
            }
            catch (e:ParseException)
            {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }
            return dateFormatted
        }
        return ""
    }

    /**
     * Listing entry point. It sets context, which getDateAndTime needs, and then replaces the
     * model's position with the caller's, because getDateAndTime is passed 0.
     */
    fun getEventListingDate(
        eventTimeZoneISO: String,
        context: Context,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isRange: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long
    ): EventDetailDateModel {
        this.context = context

        isListing_Detail = true
        val response = getDateAndTime(eventTimeZoneISO,false, 0,eventTimeZoneName, eventTimeZoneOffset,startDate,endDate,isAllDay, isRange,locale, userTimeZoneOffset)
        response.position = position
        return response
    }

    /**
     * Describes how far the event zone is from the user's, for all-day events only. Both offsets
     * come from the fields, in milliseconds, and a positive difference means the event zone is
     * ahead. For example, event 19800000 against user 0 gives 19800 s, split into 5 h 30 min,
     * which picks the plural hours-with-minutes string with the event name, '5' and '30'. 3600 s
     * gives the singular hour-only string, and 1800 s the minutes-only string. Equal offsets give
     * an empty string.
     */
    fun getEventTimeZoneOffsetDifference(
        timeZoneName: String,
        eventTimeZoneName: String,
        isAllDay: Boolean
    ): String {
        var dateDetailModel = ""


        if (isAllDay) {

            val differenceInSeconds = (eventTimeZoneOffset - userTimeZoneOffset) / 1000
            if (differenceInSeconds > 0) {
                val time10 = secondsToHoursMinutesSeconds(differenceInSeconds.toInt())
                // Whole hours: the plural string is used only above one hour.
                if (time10[1] == 0) {
                    if (time10[0] > 1) {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_ahead_hour_only_plural,
                            eventTimeZoneName, "" + time10[0]
                        )
                    } else {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_ahead_hour_only_singular,
                            eventTimeZoneName, "" + time10[0]
                        )
                    }
                } else if (time10[0] == 0) {
                    // Under an hour: the minutes-only plural string is used for any minute count.
                    dateDetailModel = context.getString(
                        R.string.event_timezone_ahead_minute_only_plural,
                        eventTimeZoneName, "" + time10[1]
                    )
                } else {
                    if (time10[0] > 1) {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_ahead_hour_only_plural_minutes,
                            eventTimeZoneName, "" + time10[0], "" + time10[1]
                        )
                    } else {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_ahead_hour_only_singular_minutes,
                            eventTimeZoneName, "" + time10[0], "" + time10[1]
                        )
                    }
                }

            } else if (differenceInSeconds < 0) {
                // Negated so the split receives a positive count; secondsToHoursMinutesSeconds
                // returns negative parts for negative input.
                val time11 = secondsToHoursMinutesSeconds(-differenceInSeconds.toInt())

                if (time11[1] == 0) {
                    if (time11[0] > 1) {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_behind_hour_only_plural,
                            eventTimeZoneName, "" + time11[0]
                        )
                    } else {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_behind_hour_only_singular,
                            eventTimeZoneName, "" + time11[0]
                        )
                    }
                } else if (time11[0] == 0) {
                    dateDetailModel = context.getString(
                        R.string.event_timezone_behind_minute_only_plural,
                        eventTimeZoneName, "" + time11[1]
                    )
                } else {
                    if (time11[0] > 1) {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_behind_hour_only_plural_minutes,
                            eventTimeZoneName, "" + time11[0], "" + time11[1]
                        )
                    } else {
                        dateDetailModel = context.getString(
                            R.string.event_timezone_behind_hour_only_singular_minutes,
                            eventTimeZoneName, "" + time11[0], "" + time11[1]
                        )
                    }
                }
            } else {
                dateDetailModel = ""
            }
        }


        return dateDetailModel
    }

    /**
     * Builds 'On <date> at <time> (<user zone name>)' text. A valid value is parsed in the device
     * zone, and the stored current user time zone value is then added directly to the epoch
     * milliseconds before formatting, which shifts the moment shown. A parse failure is logged and
     * gives an empty string. With no value, the current moment is formatted in the user zone ID
     * through getDateAsPerUserTimeZone.
     */
    fun getReadAtDate(dateValue: String?, context: Context): String {
        val inputFormatter    = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleManager().getLocale(simpplr.getInstance()))

        var dateFormatted= ""

        if (MyUtility.isValidString(dateValue))
        {

            try {
                val parsedDate=inputFormatter.parse(dateValue)

                val dateFormat=  SimpleDateFormat("MMM dd, yyyy", LocaleManager().getLocale(simpplr.getInstance()))
                val gmtDate1=parsedDate.time+SharedPreferencesManager.getCurrentUserTimeZone().toLong()
                // format accepts a Long as epoch milliseconds, so the shifted value needs no Date
                // wrapper.
                val gmtDate=dateFormat.format(gmtDate1)
                val time1=  SimpleDateFormat("h:mma", LocaleManager().getLocale(simpplr.getInstance()))

                val s = DateFormatSymbols(Locale.getDefault())
                s.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
                time1.dateFormatSymbols = s

                val time2=parsedDate.time+SharedPreferencesManager.getCurrentUserTimeZone().toLong()
                val dateTimeForamted=time1.format(time2)

                dateFormatted=context.getString(R.string.common_on)+" "+gmtDate+" "+context.getString(R.string.common_at)+" "+dateTimeForamted+" "+timeZoneValueFull(SharedPreferencesManager.getUserTimezoneName())

                return dateFormatted
            }
            catch (e:ParseException)
            {
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
            }

        }
        else
        {
            // Formatting now in UTC and parsing it back drops the milliseconds, because the
            // pattern has no .SSS; the rest of the instant is unchanged.
            inputFormatter.timeZone=TimeZone.getTimeZone("UTC")
            val parsedDate=inputFormatter.parse(inputFormatter.format(Date()))
            val userDate=getDateAsPerUserTimeZone(parsedDate,"MMM dd, yyyy", context)
            val dateTimeForamted=getDateAsPerUserTimeZone(parsedDate,"h:mma", context)
            dateFormatted=context.getString(R.string.common_on)+" "+userDate+" "+context.getString(R.string.common_at)+" "+dateTimeForamted+" "+timeZoneValueFull(SharedPreferencesManager.getUserTimezoneName())

        }



        return dateFormatted
    }

    /**
     * Like getContentDate without the edit wrapper, but older days use 'EEE MMM dd, yyyy' with a
     * weekday. Parsing is in the device zone, and any failure gives an empty string.
     */
    fun getRelatedContentPublisedDate(date: String, context: Context): String? {

        return try {
            val dateFormatDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleManager().getLocale(
                    simpplr.getInstance()
                )
            )
            val parsedDate = dateFormatDate.parse(date)

            val netDate = Date(parsedDate.time)
            val publishedDate = Calendar.getInstance()
            publishedDate.time = netDate


            //Today Date
            val today = Calendar.getInstance()

            //Yesterday Date
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DATE, -1)
            if (publishedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == today.get(Calendar.DAY_OF_YEAR)
            ) {
                return context.getString(R.string.common_today)
            } else if (publishedDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && publishedDate.get(
                    Calendar.DAY_OF_YEAR
                ) == yesterday.get(Calendar.DAY_OF_YEAR)
            ) {
                return context.getString(R.string.common_yesterday)
            } else {
                return SimpleDateFormat(
                    "EEE MMM dd, yyyy",
                    LocaleManager().getLocale(simpplr.getInstance())
                ).format(
                    netDate
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
            ""
        }
    }


    /**
     * Builds the UTC parser for API timestamps with the given locale. Every getTragetTime call
     * runs this again, so a change to the field made elsewhere lasts only until the next
     * conversion.
     */
    fun initTimeZoneFormatter(locale: Locale) {
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
        val tz = TimeZone.getTimeZone("UTC")
        dateFormatter.timeZone = tz
    }

    /**
     * Round-trips the timestamp through the chosen display zone, keeps only its yyyy-MM-dd part
     * and reads that day as midnight in the device zone. Parsing stops after the day, so the time and
     * milliseconds left in the string are ignored.
     */
    fun isToday(date: String): Boolean {

        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)

        val targetFormatter = SimpleDateFormat("yyyy-MM-dd", locale)
        val targetDate = getTragetTime(date, dateFormatter)

        targetFormatter.timeZone = TimeZone.getDefault()
        return targetFormatter.parse(targetDate).run {
            // Side effect: callers that need startDateMonth must assign it after calling this
            // method.
            startDateMonth = toString()
            // True if the day is today in the device zone, or in the user zone through today();
            // either match is enough.
            DateUtils.isToday(time) || today(time)
        }

    }

    /**
     * Uses the same round trip as isToday, then returns true when that day minus one calendar day
     * is today in the device zone or the user zone.
     */
    fun isTomorrow(date: String): Boolean {

        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)

        val targetFormatter = SimpleDateFormat("yyyy-MM-dd", locale)

        return targetFormatter.parse(getTragetTime(date, dateFormatter)).run {
            startDateMonth = toString()
            // Moves back one calendar day, so a day that lands on today after the shift is
            // tomorrow.
            val dayBefore = Calendar.getInstance().also { it.time = this; it.add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
            DateUtils.isToday(dayBefore) || today(dayBefore)
        }

    }

    /**
     * Splits a count of seconds into hours, minutes and seconds with integer division: 19800 gives
     * [5, 30, 0] and 5400 gives [1, 30, 0]. Negative input gives negative parts.
     */
    fun secondsToHoursMinutesSeconds(seconds: Int): Array<Int> {
        val hms = arrayOf(0, 0, 0)
        hms[0] = seconds / 3600
        hms[1] = seconds % 3600 / 60
        hms[2] = seconds % 3600 % 60
        return hms
    }

    /**
     * Uses the same pattern for output as the UTC input, but in the display zone: '…T18:30:00.000'
     * with a user zone at +05:30 becomes '…T00:00:00.000' of the next day.
     */
    fun startDateEndDateRawformat(dateValue: String): String {
        val targetFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
        return getTragetTime(dateValue, targetFormatter)
    }

    /**
     * Abbreviates a zone name to the first letter of each space-separated word, so 'Pacific
     * Standard Time' gives ' (PST)'. This happens only when a user zone name is stored; otherwise
     * the result is empty. reduce needs at least one non-empty word.
     */
    fun timeZoneValue(timeZone: String): String {
        return if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName()))
            " (" + timeZone.split(" ").mapNotNull { word -> word.firstOrNull()?.toString() }
                .reduce { acc, c -> acc + c } + ")"
        else
            ""
    }

    /**
     * The leading space lets callers append the result directly after a date.
     */
    fun timeZoneValueFull(timeZone: String): String {
        return " ($timeZone)"
    }

    /**
     * Breaks the milliseconds down with android.text.format.Time in the device default zone, then
     * compares year, month and day with now in the user zone ID. Time.month and Calendar.MONTH are
     * both zero-based, so the months line up.
     */
    fun today(cal: Long): Boolean {
        val targetDate = Time().apply {
            set(cal)
        }
        return targetDate.run {

            val calendar = Calendar.getInstance(TimeZone.getTimeZone(userTimeZoneISO))
            year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) && monthDay == calendar.get(
                Calendar.DATE
            )
        }
    }

    /**
     * Returns a list item's start as yyyy-MM-dd'T'HH:mm:ss.SSS in the display zone, after loading
     * the shared fields from the item and arguments; it does not read context. It passes the
     * dateFormatter field as the target, and getTragetTime rebuilds that field before parsing.
     * Parsing therefore stays in UTC while the old object is switched to the display zone. An
     * invalid result gives an empty string.
     */
    fun getEventListingDate(item: EventListResult, locale: Locale, userTimeZoneOffset: Long, userTimezoneIso: String) :String{

        this.userTimeZoneOffset = userTimeZoneOffset

        userTimeZoneISO  = userTimezoneIso
        eventTimeZoneOffset = item.timezoneOffset.toLong()

        eventTimeZoneISO = item.timezoneIso
        this.locale = locale

        isAllDay = item.isAllDay
        isSameTimeZone = item.timezoneOffset?.toLong() == userTimeZoneOffset

        initTimeZoneFormatter(locale)

        val startDate = getTragetTime(item.startsAt,dateFormatter)
        if (MyUtility.isValidString(startDate)) {
            MyUtility.print("start date evnt util ${item.startsAt} at $startDate")
            return startDate
        }
        return ""

    }

}
