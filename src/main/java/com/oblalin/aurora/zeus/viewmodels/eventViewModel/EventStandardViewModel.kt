/*
 * Turns UTC event timestamps from the API into display strings for event screens and publishes
 * them through LiveData. getDateAndTime does the main work: it stores the event and user zone data
 * in fields, then picks one of four layouts by the all-day flag and by whether the two offsets
 * match, building the text from the dateFormat helpers, isToday and isTomorrow. Every helper goes
 * through getTragetTime, which parses with the shared dateFormatter in UTC and formats in the
 * event zone for all-day events in another offset, otherwise in the user zone. Because that state
 * lives in fields, each entry point must set it before formatting, and later calls reuse whatever
 * the last call left.
 */
package com.oblalin.aurora.zeus.viewmodels.eventViewModel

import android.content.Context
import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventStandardViewModel:ViewModel() {


    /**
     * Posted by getEventScreenListingDate with the model built by getDateAndTime; setValue is used
     * there, so that call has to run on the main thread.
     */
    var dateListing = MutableLiveData<EventDetailDateModel>()
    var dateCarousal = MutableLiveData<EventDetailDateModel>()
    var dateDetail = MutableLiveData<EventDetailDateModel>()
    var dateFeedListingTimeline = MutableLiveData<EventDetailDateModel>()
    var dateFeedListingLink = MutableLiveData<EventDetailDateModel>()
    var dateGroupTimeLine = MutableLiveData<EventDetailDateModel>()
    /**
     * Receives the whole list from getEventListingDate after each item's groupDate has been
     * rewritten in place.
     */
    var dateEventList = MutableLiveData<ArrayList<EventListResult>>()

    /**
     * Shared parser for API timestamps, re-created with a new pattern by getDateAndTime, isToday,
     * isTomorrow and getEventListingDate; getTragetTime uses whichever instance was set last, so
     * its pattern must match the strings passed in.
     */
    private lateinit var dateFormatter :SimpleDateFormat

    private lateinit var locale: Locale
    /**
     * These fields describe the event being formatted; getDateAndTime and getEventListingDate
     * overwrite them on every call, and getTragetTime and getEventTimeZoneOffsetDifference read
     * them afterwards.
     */
    private  var eventTimeZoneOffset:Long = 0
    private var isAllDay:Boolean = false
    private var isSameTimeZone:Boolean = false
    private var isListing_Detail:Boolean = false
    private var eventTimeZoneISO:String =""
    /**
     * Assigned by getEventScreenListingDate; the Today and Tomorrow labels and the time phrases
     * read it, so it has to be set before getDateAndTime reaches those branches.
     */
    private lateinit var context:Context
    /**
     * Offset in milliseconds: formatDateToString uses it as a raw zone offset and
     * getEventTimeZoneOffsetDifference divides differences by 1000 to get seconds.
     */
    private var userTimeZoneOffset:Long = 0


    private var userTimeZoneISO = ""


    /**
     * Always parses in UTC, then picks the output zone from the stored fields; any failure,
     * including an unset dateFormatter or a string that does not match its pattern, is caught and
     * returns an empty string.
     */
    private fun getTragetTime(dateStringValue: String, targetDateFormat: SimpleDateFormat): String {
        try {
            // Create a TimeZone for UTC
            val utcTimeZone = TimeZone.getTimeZone("UTC")
            dateFormatter.timeZone = utcTimeZone
            // Only an all-day event whose offset differs from the user's is shown in its own zone;
            // e.g. for an event at UTC+05:30 and a user at UTC-05:00, 2023-11-30T20:00:00.000
            // shows as Dec 01 for the event instead of Nov 30 for the user.
            return if (isAllDay && !isSameTimeZone) {
                // set UTC timezone to get the time as given from API
                val date = dateFormatter.parse(dateStringValue)

                // set event's time to get the actual time to be shown to the user.
                targetDateFormat.timeZone = TimeZone.getTimeZone(eventTimeZoneISO)
                targetDateFormat.format(date!!)
            } else {
                /**API returns the time in UTC timezone.
                 * Format it in the user's timezone to get the user's date/time value.
                 * */
                val date = dateFormatter.parse(dateStringValue)
                // All other cases, including every timed event, are converted to the user's zone
                // held in userTimeZoneISO.
                targetDateFormat.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
                targetDateFormat.format(Date(date!!.time))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * This method returns true, when two date format are not the same
     * This method returns false, when two date format are same
     * */
    private fun isDateNotSame(startDate: String, endDate: String): Boolean {
        // Both dates are reduced to day, month and year in the zone chosen by getTragetTime, so
        // two times on the same displayed day compare equal; if both fail to parse, both are empty
        // and count as the same.
        val dateFormatOnly = SimpleDateFormat("dd MMM yyyy")
        val startDateOnly = getTragetTime(startDate, dateFormatOnly)
        val endDateOnly = getTragetTime(endDate, dateFormatOnly)
        return startDateOnly != endDateOnly
    }

    fun dateFormat1_eventDetail(date: String): String {
        val targetDateFormat = SimpleDateFormat("EEE, MMM dd, yyyy")
        return getTragetTime(date,targetDateFormat)
    }

    /**
     * Uses the device default locale, unlike dateFormat3_eventListing, which takes the stored
     * locale; e.g. Thu, Nov 30.
     */
    fun dateFormat1_eventListing(date: String): String {
        val targetDateFormat = SimpleDateFormat("EEE, MMM dd")
        return getTragetTime(date,targetDateFormat)
    }

    fun dateFormat2_eventListing(date: String): String {
        // The leading space and hyphen are literal pattern text, so the result can be appended
        // straight after a start date, e.g. " - Dec 01".
        val targetDateFormat = SimpleDateFormat(" - MMM dd")
        return getTragetTime(date,targetDateFormat)
    }

    fun dateFormat3_eventListing(dateValue: String): String {
        val targetDateFormat = SimpleDateFormat("EEE, MMM d",locale)
        return getTragetTime(dateValue,targetDateFormat)
    }


    /**
     * Returns a phrase with a leading space such as " at 3:05 PM", where the AM/PM markers and the
     * joining word come from string resources and the time is in the user's zone; context and
     * locale must already be set.
     */
    fun dateFormat3_eventListing_atTime(dateValue: String): String {
        val targetDateFormat = SimpleDateFormat("h:mm a",locale)

        val dateFormatSymbols = DateFormatSymbols(Locale.getDefault())
        dateFormatSymbols.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        targetDateFormat.dateFormatSymbols = dateFormatSymbols

        // Parses the timestamp as UTC, and unlike getTragetTime a bad
        // string throws here instead of yielding "".
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val kPstLayoutSdf = dateFormatter.parse(dateValue).time
        val date = Date(kPstLayoutSdf)
        targetDateFormat.timeZone = TimeZone.getTimeZone(userTimeZoneISO)

        return " ${context.getString(R.string.common_at)} ${targetDateFormat.format(date)}"
    }


    /**
     * Builds a fixed-offset zone from UTC plus userTimeZoneOffset milliseconds, so 19800000
     * formats the date as UTC+05:30; the caller's format object keeps that zone afterwards.
     */
    fun formatDateToString(date: Date, targetFormat: SimpleDateFormat): String {
        val simpleTimeZone = TimeZone.getTimeZone("UTC")
        simpleTimeZone.rawOffset = userTimeZoneOffset.toInt()
        targetFormat.timeZone = simpleTimeZone
        return targetFormat.format(date)
    }


    /**
     * Stores its inputs in fields before any formatting, because getTragetTime, isToday and
     * isTomorrow read them rather than taking parameters.
     */
    fun getDateAndTime(eventTimeZoneISOvalue: String,
                       isListingDetail: Boolean,
                       adapterPosition: Int,
                       eventTimeZoneName: String,
                       eventTimeZoneOffset: Long,
                       startDate: String,
                       endDate: String,
                       isAllDay: Boolean,
                       isRange: Boolean,
                       locale: Locale,
                       userTimeZoneOffset: Long
    ): EventDetailDateModel {
        var dateModel:EventDetailDateModel? = null
        this.userTimeZoneOffset = userTimeZoneOffset

        eventTimeZoneISO = eventTimeZoneISOvalue
        userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()
        this.eventTimeZoneOffset = eventTimeZoneOffset
        this.locale = locale
        this.isAllDay = isAllDay
        // Offsets are compared, not zone ids, so two different zones with the same offset count as
        // the same zone.
        this.isSameTimeZone = eventTimeZoneOffset == userTimeZoneOffset

        // The pattern has no trailing Z, and SimpleDateFormat stops at the end of its pattern, so
        // input strings that end in Z still parse.
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)

        var dateString = ""
        // The four branches cover every combination of isAllDay and offset equality, so exactly
        // one runs.
        when {
            // All-day in another zone: no Today or Tomorrow labels, and the zone initials are
            // appended, e.g. Eastern Standard Time gives "Thu, Nov 30 - Dec 01 (EST)".
            isAllDay && eventTimeZoneOffset != userTimeZoneOffset -> {
                dateString = dateFormat1_eventListing(startDate)
                val formattedStartDate = dateString
                if (isRange) {
                    /**
                     * If start date and end date are not the same then show it like this Thu, Nov 30 - Dec 01
                     * If start date and end date are same then show it for single day Thu, Nov 30
                     * */
                    dateString += if (isDateNotSame(startDate, endDate))
                        dateFormat2_eventListing(endDate) + timeZoneValue(eventTimeZoneName)
                    else timeZoneValue(eventTimeZoneName)
                } else {
                    dateString += timeZoneValue(eventTimeZoneName)
                }
                startDateMonth = formattedStartDate
            }

            isAllDay && eventTimeZoneOffset == userTimeZoneOffset -> {
                dateString = dateFormat1_eventListing(startDate)
                val formattedStartDate = dateString

                if (isRange) {
                    // isToday and isTomorrow convert through getTragetTime, which formats in the
                    // user's zone here, and then compare with the device's current date.
                    val startDateNew = if (isToday(startDate)) {
                        context.getString(R.string.common_today)
                    } else dateString

                    // End part: " - Today" or " - Tomorrow" when it matches, otherwise " - MMM
                    // dd"; e.g. a start today and an end tomorrow give "Today - Tomorrow" in the
                    // resource text.
                    val toDate: String = if (isToday(endDate)) {
                        " - " + context.getString(R.string.common_today)
                    } else if (isTomorrow(endDate)) {
                        " - " + context.getString(R.string.common_tomorrow)
                    } else {
                        dateFormat2_eventListing(endDate)
                    }

                    dateString = "$startDateNew$toDate"

                } else {
                    dateString = if (isToday(startDate)) {
                        context.getString(R.string.common_today)
                    } else dateString
                }

                // Overwrites whatever isToday or isTomorrow wrote there, so the model gets the
                // formatted start date.
                startDateMonth = formattedStartDate
            }

            !isAllDay && eventTimeZoneOffset != userTimeZoneOffset -> {
                // Timed event: start date with its time, followed by the end when a range is shown
                dateString = dateFormat3_eventListing(startDate)
                val formattedStartDate = dateString

                dateString = if (isRange) {
                    val startDateString = if(isToday(startDate)){
                        context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                    }else dateString + dateFormat3_eventListing_atTime(startDate)
                    // The end carries a time only when it is today; an end tomorrow shows just the
                    // label and a later end just " - MMM dd", e.g. "Today at 9:00 AM - Dec 03".
                    val  endDateString = if(isToday(endDate)){
                        " - " + context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)
                    }else if(isTomorrow(endDate)){
                        " - " +  context.getString(R.string.common_tomorrow)
                    }else dateFormat2_eventListing(endDate)
                    startDateString +  endDateString
                } else {
                   if(isToday(startDate)) context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                     else dateString + dateFormat3_eventListing_atTime(startDate)
                }

                startDateMonth = formattedStartDate
            }

            // For timed events getTragetTime formats in the user zone whatever the flag, so this
            // branch builds the same text as the previous one.
            !isAllDay && eventTimeZoneOffset == userTimeZoneOffset -> {
                dateString = dateFormat3_eventListing(startDate)
                val formattedStartDate = dateString

                dateString = if (isRange) {
                    val startDateString = if(isToday(startDate)){
                        context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                    }else dateString + dateFormat3_eventListing_atTime(startDate)
                    val  endDateString = if(isToday(endDate)){
                        " - " + context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(endDate)
                    }else if(isTomorrow(endDate)){
                        " - " +  context.getString(R.string.common_tomorrow)
                    }else dateFormat2_eventListing(endDate)
                    startDateString +  endDateString
                } else {
                    if(isToday(startDate)) context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                    else dateString + dateFormat3_eventListing_atTime(startDate)
                }

                startDateMonth = formattedStartDate
            }
        }

        // Only adapterPosition, dateString and startDateMonth vary here; the other arguments are
        // constant.
        dateModel = EventDetailDateModel("", 0, adapterPosition,dateString,"",startDateMonth,"","","")

        return dateModel
    }

    /**
     * Rewrites each item's groupDate in place, then posts the whole list once; the user zone comes
     * from the arguments rather than from SharedPreferencesManager.
     */
    fun getEventListingDate(listOfItems: ArrayList<EventListResult>,
                            locale: Locale,
                            userTimeZoneOffset: Long,
                            userTimezoneIso: String){
        this.userTimeZoneOffset = userTimeZoneOffset
        this.userTimeZoneISO = userTimezoneIso
        this.locale = locale
        for (item in listOfItems) {
            // A null offset, zone id or start time on any item throws here and stops the loop
            // before the list is posted.
            eventTimeZoneOffset = item.timezoneOffset!!
            eventTimeZoneISO = item.timezoneIso!!
            isAllDay = item.isAllDay
            isSameTimeZone = item.timezoneOffset != null && item.timezoneOffset == userTimeZoneOffset

            // Dates come in UTC format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
            dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)

            var date: String = item.startsAt!!
            // Parses and formats with the same pattern, so the result keeps the input layout,
            // including the literal Z, but is shifted to the display zone, e.g.
            // 2023-11-30T20:00:00.000Z becomes 2023-11-30T15:00:00.000Z for a user at UTC-05:00.
            val targetDateString = getTragetTime(date, dateFormatter)
            // groupDate is replaced only when MyUtility.isValidString accepts the converted text;
            // otherwise the item keeps its previous value.
            if (MyUtility.isValidString(targetDateString)) {
                MyUtility.print("converted dates $targetDateString")
                item.groupDate = targetDateString
            }
        }

        dateEventList.value = listOfItems
    }


    /**
     * The context is stored before getDateAndTime runs, because its Today, Tomorrow and time
     * strings read it.
     */
    fun getEventScreenListingDate(eventTimeZoneISO: String,
                                  context: Context,
                                  adapterPosition: Int,
                                  position: Int,
                                  eventTimeZoneName: String,
                                  eventTimeZoneOffset:Long,
                                  startDate: String,
                                  endDate: String,
                                  isAllDay: Boolean,
                                  isRange: Boolean,
                                  locale: Locale,
                                  userTimeZoneOffset: Long){

        this.context = context
        // adapterPosition is sent as 0 and written into the model afterwards, together with
        // position.
        val dateModel = getDateAndTime(eventTimeZoneISO, false, 0,
        eventTimeZoneName, eventTimeZoneOffset
        , startDate, endDate, isAllDay, isRange, locale, userTimeZoneOffset)


        dateModel.apply {
            this.position = position
            this.adapterInAdapterPosition = adapterPosition
        }

        // setValue delivers at once to active observers and must be called on the main thread.
        dateListing.setValue(dateModel)
    }

    /**
     * Joins the first character of each space-separated word and skips the empty pieces that
     * repeated spaces produce: "Pacific Standard Time" gives " (PST)". A name made only of spaces
     * leaves nothing to reduce, and reduce throws.
     */
    fun timeZoneValue( timeZone:String):String{
        val t = timeZone.split(" ").mapNotNull { it.firstOrNull()?.toString() }.reduce{a,b -> "$a$b"}
        return " ($t)"
    }

    /**
     * Reads the offsets left by the last getDateAndTime or getEventListingDate call and returns an
     * empty string when the flag is false or the offsets are equal. Worked case: event 19800000 ms
     * and user 0 give a diff of 19800 s, split into 5 h 30 min, so the plural hours-and-minutes
     * "ahead" string is filled with the name, "5" and "30".
     */
    fun getEventTimeZoneOffsetDifference(timeZoneName: String, eventTimeZoneName: String,isEventOnUserTimeZone: Boolean): String {
        var offsetDifference = ""
        if (isEventOnUserTimeZone) {
            val eventOffsetValue = eventTimeZoneOffset
            val userOffsetValue = userTimeZoneOffset
            // difference in seconds
            val diff = (eventOffsetValue - userOffsetValue) / 1000
            val offsetDiffInSeconds = secondsToHoursMinutesSeconds(diff.toInt())
            // Positive means the event zone is ahead of the user. Which parts are zero picks the
            // hour-only, minute-only or hours-plus-minutes string, and hours above one pick plural
            // over singular.
            if (diff > 0) {
                offsetDifference =  if(offsetDiffInSeconds[1] == 0){
                    if(offsetDiffInSeconds[0] > 1) context.getString(R.string.event_timezone_ahead_hour_only_plural
                        ,eventTimeZoneName,"" + offsetDiffInSeconds[0])
                    else context.getString(R.string.event_timezone_ahead_hour_only_singular
                        ,eventTimeZoneName,"" + offsetDiffInSeconds[0])
                }else if(offsetDiffInSeconds[0] == 0){
                    context.getString(R.string.event_timezone_ahead_minute_only_plural,eventTimeZoneName,"" + offsetDiffInSeconds[1])
                }else{
                    if(offsetDiffInSeconds[0] > 1) context.getString(R.string.event_timezone_ahead_hour_only_plural_minutes
                        ,eventTimeZoneName,"" +  offsetDiffInSeconds[0],"" + offsetDiffInSeconds[1])
                    else context.getString(R.string.event_timezone_ahead_hour_only_singular_minutes
                        ,eventTimeZoneName,"" +offsetDiffInSeconds[0],"" + offsetDiffInSeconds[1])
                }
            } else if (diff < 0) {
                // The split is done on the positive value, since integer division of a negative
                // count would give negative hours and minutes.
                val offsetDiffInSeconds = secondsToHoursMinutesSeconds(-diff.toInt())
                offsetDifference =   if(offsetDiffInSeconds[1] == 0){
                    if(offsetDiffInSeconds[0] > 1) context.getString(R.string.event_timezone_behind_hour_only_plural
                        ,eventTimeZoneName,"" + offsetDiffInSeconds[0])
                    else context.getString(R.string.event_timezone_behind_hour_only_singular
                        ,eventTimeZoneName,"" + offsetDiffInSeconds[0])
                }else if(offsetDiffInSeconds[0] == 0){
                    context.getString(R.string.event_timezone_behind_minute_only_plural,eventTimeZoneName,"" + offsetDiffInSeconds[1])
                }else{
                    if(offsetDiffInSeconds[0] > 1) context.getString(R.string.event_timezone_behind_hour_only_plural_minutes
                        ,eventTimeZoneName,"" +  offsetDiffInSeconds[0],"" + offsetDiffInSeconds[1])
                    else context.getString(R.string.event_timezone_behind_hour_only_singular_minutes
                        ,eventTimeZoneName,"" +offsetDiffInSeconds[0],"" + offsetDiffInSeconds[1])
                }
            }
        }
        return offsetDifference
    }

    /**
     * Integer division truncates, so 3725 gives [1, 2, 5] and a negative input gives negative
     * parts.
     */
    fun secondsToHoursMinutesSeconds(inputSeconds: Int): Array<Int> {
        val minutes: Int
        val seconds: Int
        var t = inputSeconds
        val hours: Int = t / 3600
        t %= 3600
        minutes = t / 60
        seconds = t % 60
        return arrayOf(hours, minutes, seconds)
    }


     /**
      * Written by isToday and isTomorrow with Date.toString() of the parsed day, then overwritten
      * by getDateAndTime with the formatted start date before it builds the model.
      */
     var startDateMonth = ""

    /**
     * Needs locale to be set. Converts to the display zone, then parses only the leading
     * yyyy-MM-dd part as midnight in the device default zone before DateUtils.isToday checks it;
     * e.g. 2023-11-30T23:30:00.000 in UTC becomes Dec 01 for a user at UTC+05:30. An empty
     * conversion makes parse throw, and the result is false.
     */
    fun isToday(date: String): Boolean {
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
        val targetDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        return try {
            // Here dateFormatter is both parser and target, so the zone set in getTragetTime also
            // lands on dateFormatter after it parses.
            val converted = getTragetTime(date,dateFormatter)

            val dateFormatTarget = targetDateFormat.parse(converted)
            val converted1 = dateFormatTarget.toString()
            startDateMonth = converted1
            DateUtils.isToday(dateFormatTarget.getTime())

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isTomorrow(date: String): Boolean {
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
        val targetDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        // getTragetTime catches its own errors, so only a parse failure reaches the catch below,
        // and it returns false.
        val converted = getTragetTime(date,dateFormatter)
        try {

            val dateFormatTarget = targetDateFormat.parse(converted)
            val converted1 = dateFormatTarget.toString()
            startDateMonth= converted1
           // Midnight of the given day moved back one calendar day is today exactly when that day
           // is tomorrow.
           val calendar = Calendar.getInstance()
           calendar.time = dateFormatTarget
           calendar.add(Calendar.DAY_OF_YEAR, -1)
           return DateUtils.isToday(calendar.timeInMillis)

        } catch (e: Exception) {
            return false
        }
    }
}
