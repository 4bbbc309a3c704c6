/*
 * Turns event start and end timestamps into display strings such as "Thu, Jan 02 - Jan 03 (PST)"
 * or "Today at 4:22 PM" and publishes them through one LiveData per screen. Each screen entry
 * point stores the Context, calls getDateAndTime, tags the resulting model with its adapter
 * positions and posts it. getDateAndTime first stores the offsets, zone IDs, locale, all-day flag
 * and timestamp parser in fields. Only then can the formatting helpers, isToday and isTomorrow
 * read them. A list overload of getEventListingDate sets each event's group date in that event's
 * own zone. getEventTimeZoneOffsetDifference describes the zone gap using the offsets left by the
 * last call.
 */
package com.oblalin.aurora.sfcore.viewmodels.eventViewModel

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventStandardViewModel : ViewModel() {

    /**
     * Set by each screen entry point before getDateAndTime runs, because the Today, Tomorrow and
     * "at" strings come from resources; reading it before any entry point has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * True when the event and user offsets are equal; together with isAllDay it decides which zone
     * getTragetTime renders in.
     */
    private var isSameTimeZone = false
    private var isAllDay = false
    /**
     * Parses input timestamps of the form "yyyy-MM-dd'T'HH:mm:ss.SSS" followed by a Z-pattern
     * offset such as +0530; getDateAndTime, isToday, isTomorrow and the list overload recreate it.
     */
    private lateinit var dateFormatter: SimpleDateFormat
    private lateinit var locale: java.util.Locale

    /**
     * Offset in milliseconds: getEventTimeZoneOffsetDifference divides the difference by 1000 to
     * get seconds.
     */
    private var eventTimeZoneOffset: Long = 0
    private var isListing_Detail: Boolean = false
    private var userTimeZoneOffset: Long= 0
    /**
     * One LiveData per screen, each assigned with value, so the entry points that post to them
     * must run on the main thread.
     */
    var dateListing = MutableLiveData<EventDetailDateModel>()
    var dateCarousal = MutableLiveData<EventDetailDateModel>()
    var dateDetail = MutableLiveData<EventDetailDateModel>()
    var dateFeedListingTimeline = MutableLiveData<EventDetailDateModel>()
    var dateFeedListingLink = MutableLiveData<EventDetailDateModel>()
    var dateGroupTimeLine = MutableLiveData<EventDetailDateModel>()
    var dateEventList = MutableLiveData<ArrayList<EventListResult>>()
    /**
     * Zone IDs passed to TimeZone.getTimeZone, which falls back to GMT for an ID it does not
     * recognise.
     */
    private var eventTimeZoneISO=""
    private var userTimeZoneISO=""
    /**
     * After getDateAndTime returns, this holds the formatted start date; isToday and isTomorrow
     * also overwrite it with Date.toString().
     */
    var startDateMonth=""

    /**
     * Both branches format the parsed instant in the zone named by tzIso, so the output depends
     * only on dateValue, format and tzIso, whatever isAllDay and isSameTimeZone hold.
     */
    private fun getTargetTime(dateValue: String, format: SimpleDateFormat, tzIso: String = ""): String {
        return if (isAllDay && !isSameTimeZone) {
            format.timeZone = TimeZone.getTimeZone(tzIso)
            val date = dateFormatter.parse(dateValue)
            format.format(date)
        } else {
            format.timeZone = TimeZone.getTimeZone(tzIso)
            val date = dateFormatter.parse(dateValue)
            val date1 = Date(date.time)
            format.format(date1)
        }
    }

    /**
     * Sets the zone on the caller's format, then renders the parsed instant. For
     * "2020-01-02T00:00:00.000+0000" with an event zone of UTC and a user zone of UTC-5, the
     * all-day, different-zone branch gives "Thu, Jan 02". The other branch would give Wed, Jan 01,
     * because it renders in the user's zone.
     */
    private fun getTragetTime(dateValue: String, format: SimpleDateFormat): String {
        return if (isAllDay && !isSameTimeZone) {
            //When event is in different timezone its should show as it is irrespective of userTimeZone
            format.timeZone = TimeZone.getTimeZone(eventTimeZoneISO)
            val date = dateFormatter.parse(dateValue)
            format.format(date)
        } else {
            format.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
            val date = dateFormatter.parse(dateValue)
            val date1 = Date(date.time)
            format.format(date1)
        }
    }

    /**
     * Both dates are rendered in the same zone, so equal strings mean the same calendar day there;
     * this pattern uses the device default locale.
     */
    private fun isDateNotSame(dateOne: String, dateTwo: String) :Boolean{
        val formatter= SimpleDateFormat("dd MMM yyyy")
        return getTragetTime(dateOne,formatter) != getTragetTime(dateTwo,formatter)
    }

    /**
     * Thu, Jan 01, 2020
     * @param date input date value
     * @return date value in above mentioned format
     */
    fun dateFormat1_eventDetail(date: String) :String{
        return getTragetTime(date,SimpleDateFormat("EEE, MMM dd, yyyy"))
    }

    /**
     * Thu, Jan 01
     * @param date input date value
     * @return date value in above mentioned format
     */
    fun dateFormat1_eventListing(date: String) : String{
        // Uses the device default locale, unlike dateFormat3_eventListing, which uses the locale
        // stored by getDateAndTime.
        return getTragetTime(date,SimpleDateFormat("EEE, MMM dd"))
    }

    /**
     * - Jan 02
     * @param date input date value
     * @return date value in above mentioned format
     */
    fun dateFormat2_eventListing(date: String) :String {
        // The space and dash are not pattern letters, so they come out as literal text and the
        // result can be appended straight after a start date.
        return getTragetTime(date,SimpleDateFormat(" - MMM dd"))
    }

    /**
     * Thu, Jan 02
     * @param dateValue input date value
     * @return date value in above mentioned format
     */
    fun dateFormat3_eventListing(dateValue: String) : String{
        // "d" is not zero-padded, so the 2nd shows as "Jan 2", while the listing formats show "Jan
        // 02".
        return getTragetTime(dateValue,SimpleDateFormat("EEE, MMM d",locale))
    }

    /**
     *  at 4:22 PM
     * @param dateValue input date value
     * @return date value in above mentioned format
     */
    fun dateFormat3_eventListing_atTime(dateValue: String) : String{
        // Always renders in the user's zone, because only timed (non-all-day) events reach it.
        val simpleDateFormat = SimpleDateFormat("h:mm a",locale)
        val dateFormatSymbols = DateFormatSymbols(Locale.getDefault())
        // AM and PM come from string resources, so they follow the app's translations rather than
        // the locale's own markers.
        dateFormatSymbols.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        simpleDateFormat.dateFormatSymbols = dateFormatSymbols
        val date = dateFormatter.parse(dateValue)
        val date1 = Date(date.time)
        simpleDateFormat.timeZone = TimeZone.getTimeZone(userTimeZoneISO)
        // The leading space lets the result be appended directly, e.g. "Thu, Jan 2" + " at 4:22
        // PM".
        return " ${context.getString(R.string.common_at)} ${simpleDateFormat.format(date1)}"
    }

    fun formatDateToString(date: Date, targetFormat: SimpleDateFormat): String {
        val defaultTimeZone = TimeZone.getDefault()
        // Replaces the default zone's raw offset with userTimeZoneOffset in milliseconds; 19800000
        // gives +05:30.
        defaultTimeZone.rawOffset = userTimeZoneOffset.toInt()
        targetFormat.timeZone = defaultTimeZone
        return targetFormat.format(date)
    }

    /**
     * Must be called before any other helper, because it stores the offsets, zone IDs, locale,
     * all-day flag and parser that the helpers read. The eventTimeZoneOffset parameter shadows the
     * field of the same name, which is why the field is assigned through this.
     */
    fun getDateAndTime(
        eventTimeZoneISOvalue: String,
        iSAllDay: Boolean,
        eventOffset: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        showRange: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long
    ): EventDetailDateModel{
        var dateValueInAllCases_detailNlisting_bothTimeLinesNevents = ""
        this.userTimeZoneOffset=userTimeZoneOffset
        this.eventTimeZoneISO=eventTimeZoneISOvalue
        // The user zone ID comes from preferences, but whether the zones match is decided only by
        // comparing the two offsets.
        userTimeZoneISO = SharedPreferencesManager.getUserTimezoneIso()
        this.eventTimeZoneOffset= eventTimeZoneOffset
        this.locale=locale
        this.isAllDay=isAllDay
        isSameTimeZone = (eventTimeZoneOffset == userTimeZoneOffset)
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)


        // For all-day events whose zones differ, Today and Tomorrow are never substituted, and the
        // zone abbreviation is appended. For "Pacific Standard Time" the result is "Thu, Jan 02 -
        // Jan 03 (PST)".
        if (isAllDay && eventTimeZoneOffset != userTimeZoneOffset) {


            // The range is shown only when start and end fall on different days in the rendering
            // zone; a one-day event shows only its start.
            dateValueInAllCases_detailNlisting_bothTimeLinesNevents = if (showRange && isDateNotSame(startDate,endDate)) {
                dateFormat1_eventListing(startDate) + dateFormat2_eventListing(endDate) + timeZoneValue(eventTimeZoneName)
            } else {
                dateFormat1_eventListing(startDate)  + timeZoneValue(eventTimeZoneName)
            }
            startDateMonth= dateFormat1_eventListing(startDate)


        }
         else {
            // isToday and isTomorrow, called below, recreate dateFormatter and overwrite
            // startDateMonth; startDateMonth is set last in each branch so that the formatted
            // start date wins.
            if (isAllDay) {
                val dateStart=dateFormat1_eventListing(startDate)

                if (showRange) {
                    val dateValueStart= if (isToday(startDate)) {
                        context.getString(R.string.common_today)
                    } else {
                        dateStart
                    }

                    // Today is tested before Tomorrow; any other end date falls back to " - MMM
                    // dd".
                    val dateValueEnd= if(isToday(endDate)){
                        " - "+ context.getString(R.string.common_today)
                    }else if (isTomorrow(endDate)){
                        " - "+ context.getString(R.string.common_tomorrow)
                    }else{
                        dateFormat2_eventListing(endDate)
                    }

                    dateValueInAllCases_detailNlisting_bothTimeLinesNevents = "$dateValueStart$dateValueEnd"

                }else {

                    dateValueInAllCases_detailNlisting_bothTimeLinesNevents = if(isToday(startDate)){
                        context.getString(R.string.common_today)
                    }else{
                        dateStart
                    }


                }


                startDateMonth= dateStart


            } else {
                // Timed events show the start time. An end today shows its time too, as in "Today
                // at 9:00 AM - Today at 5:00 PM", but an end tomorrow or later shows only its day,
                // as in "Today at 4:22 PM - Tomorrow".
                val dateStartNotALlDay=dateFormat3_eventListing(startDate)



                if (showRange) {
                    val dateValueStart= if (isToday(startDate)) {
                        context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                    } else {
                        dateStartNotALlDay + dateFormat3_eventListing_atTime(startDate)
                    }

                    val dateValueEnd= if(isToday(endDate)){
                        " - "+ context.getString(R.string.common_today)+  dateFormat3_eventListing_atTime(endDate)
                    } else if (isTomorrow(endDate)){
                        " - "+ context.getString(R.string.common_tomorrow)
                    }else{
                        dateFormat2_eventListing(endDate)
                    }

                    dateValueInAllCases_detailNlisting_bothTimeLinesNevents = "$dateValueStart$dateValueEnd"

                } else   {

                    dateValueInAllCases_detailNlisting_bothTimeLinesNevents=if(isToday(startDate)){
                        context.getString(R.string.common_today) + dateFormat3_eventListing_atTime(startDate)
                    }else{
                        dateStartNotALlDay + dateFormat3_eventListing_atTime(startDate)
                    }



                }



                startDateMonth= dateStartNotALlDay
            }
        }
        // The display string and startDateMonth go into the model; eventOffset is passed through
        // unchanged and the other arguments are fixed.
        return EventDetailDateModel("",0,eventOffset,dateValueInAllCases_detailNlisting_bothTimeLinesNevents,"",startDateMonth,"","","")
    }

    /**
     * The context must be stored before getDateAndTime, which reads string resources; position
     * lets observers match the result to its row.
     */
    fun getEventFeedListingLink(
        eventTimeZoneISO: String,
        context: Context,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        showRange: Boolean,
        locale: Locale,
        timeZoneOffset: Long
    ) {

        this.context = context

        val eventStandardisation= getDateAndTime(eventTimeZoneISO,false,
            0,eventTimeZoneName,eventTimeZoneOffset,
            startDate,endDate,isAllDay,showRange,locale,timeZoneOffset)
        eventStandardisation.position = position
        dateFeedListingLink.value = eventStandardisation


    }

    /**
     * Same flow as getEventFeedListingLink, but posts to dateFeedListingTimeline.
     */
    fun getEventFeedListingTimeLine(
        eventTimeZoneISO: String,
        context: Context,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        showRange: Boolean,
        locale: Locale,
        timeZoneOffset: Long
    ) {

        this.context = context

        val eventStandardisation= getDateAndTime(eventTimeZoneISO,false,
            0,eventTimeZoneName,eventTimeZoneOffset,
            startDate,endDate,isAllDay,showRange,locale,timeZoneOffset)
        eventStandardisation.position = position
        dateFeedListingTimeline.value = eventStandardisation


    }

    /**
     * Also records adapterPosition as adapterInAdapterPosition, so a row inside a nested adapter
     * can be located.
     */
    fun getEventGroupTimeline(eventTimeZoneISO: String,
                              context: Context,
                              adapterPosition: Int,
                              position: Int,
                              eventTimeZoneName: String,
                              eventTimeZoneOffset: Long,
                              startDate: String,
                              endDate: String,
                              isAllDay: Boolean,
                              showRange: Boolean,
                              locale: Locale,
                              timeZoneOffset: Long){

        this.context = context

        val eventStandardisation= getDateAndTime(eventTimeZoneISO,false,
            0,eventTimeZoneName,eventTimeZoneOffset,
            startDate,endDate,isAllDay,showRange,locale,timeZoneOffset)
        eventStandardisation.adapterInAdapterPosition = adapterPosition
        eventStandardisation.position = position
        dateGroupTimeLine.value = eventStandardisation


    }


    /**
     * Posts to dateListing, which getEventScreenListingDate also uses.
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
        showRange: Boolean,
        locale: Locale,
        timeZoneOffset: Long
    ) {

        this.context = context
        isListing_Detail=true

       val eventStandardisation= getDateAndTime(eventTimeZoneISO,false,
            0,eventTimeZoneName,eventTimeZoneOffset,startDate,endDate,isAllDay,showRange,locale,timeZoneOffset)
        eventStandardisation.position = position
        dateListing.value = eventStandardisation


    }


    /**
     * Same as getEventListingDate, but also records adapterPosition on the model before posting to
     * dateListing.
     */
    fun getEventScreenListingDate(
        eventTimeZoneISO: String,
        context: Context,
        adapterPosition: Int,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        showRange: Boolean,
        locale: Locale,
        timeZoneOffset: Long
    ) {

        this.context = context

        val eventStandardisation= getDateAndTime(eventTimeZoneISO,false,
            0,eventTimeZoneName,eventTimeZoneOffset,startDate,endDate,isAllDay,showRange,locale,timeZoneOffset)
        eventStandardisation.position = position
        eventStandardisation.adapterInAdapterPosition = adapterPosition
        dateListing.value = eventStandardisation

    }


    /**
     * Reads the offsets left by the last getDateAndTime or list-overload call, so it must run
     * after one of them. It returns an empty string when isFeedSubmissionScreen is false or the
     * offsets are equal. For an event at +05:30 and a user at UTC, 19800 seconds split into 5
     * hours and 30 minutes, which selects the plural hours-and-minutes "ahead" message.
     */
    fun getEventTimeZoneOffsetDifference(timeZoneName: String, eventTimeZoneName: String, isFeedSubmissionScreen: Boolean) : String{
        var message = ""
        if (isFeedSubmissionScreen) {
            val offsetValue = (eventTimeZoneOffset - userTimeZoneOffset) / 1000
            message = if (offsetValue > 0) {
                val offsetDateValues = secondsToHoursMinutesSeconds(offsetValue.toInt())
                // Leftover seconds are ignored. A whole-hour gap uses the hour-only strings, and a
                // gap under an hour uses the minute-only plural string even for one minute.
                if (offsetDateValues[1] == 0) {
                    if (offsetDateValues[0] > 1) {
                        context.getString(R.string.event_timezone_ahead_hour_only_plural,eventTimeZoneName,offsetDateValues[0].toString())
                    } else {
                        context.getString(R.string.event_timezone_ahead_hour_only_singular,eventTimeZoneName,offsetDateValues[0].toString())
                    }
                } else {
                    if (offsetDateValues[0] == 0) {
                        context.getString(R.string.event_timezone_ahead_minute_only_plural,eventTimeZoneName,offsetDateValues[1].toString())
                    } else {
                        if (offsetDateValues[0] > 1) {
                            context.getString(R.string.event_timezone_ahead_hour_only_plural_minutes,eventTimeZoneName,offsetDateValues[0].toString(),offsetDateValues[1].toString())
                        } else {
                            context.getString(R.string.event_timezone_ahead_hour_only_singular_minutes,eventTimeZoneName,offsetDateValues[0].toString(),offsetDateValues[1].toString())
                        }
                    }
                }
            } else if (offsetValue < 0) {
                // The sign has already chosen the "behind" strings, so the negated value passes
                // only the magnitude to the split.
                val offsetDateValues = secondsToHoursMinutesSeconds(-offsetValue.toInt())
                if (offsetDateValues[1] == 0) {
                    if (offsetDateValues[0] > 1) {
                        context.getString(R.string.event_timezone_behind_hour_only_plural,eventTimeZoneName,offsetDateValues[0].toString())
                    } else {
                        context.getString(R.string.event_timezone_behind_hour_only_singular,eventTimeZoneName,offsetDateValues[0].toString())
                    }
                } else {
                    if (offsetDateValues[0] == 0) {
                        context.getString(R.string.event_timezone_behind_minute_only_plural,eventTimeZoneName,offsetDateValues[1].toString())
                    } else {
                        if (offsetDateValues[0] > 1) {
                            context.getString(R.string.event_timezone_behind_hour_only_plural_minutes,eventTimeZoneName,offsetDateValues[0].toString(),offsetDateValues[1].toString())
                        } else {
                            context.getString(R.string.event_timezone_behind_hour_only_singular_minutes,eventTimeZoneName,offsetDateValues[0].toString(),offsetDateValues[1].toString())
                        }
                    }
                }
            } else {
                ""
            }
        }

        return message
    }




    /**
     * Renders the timestamp as text in the zone chosen by getTragetTime. Parsing that text with
     * "yyyy-MM-dd" reads only the leading date, which becomes local midnight. DateUtils.isToday
     * then compares that calendar day with the device's current day.
     */
    fun isToday(date: String) :Boolean{

        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
        val date1 = sdf.parse(getTragetTime(date, dateFormatter))
        startDateMonth=date1.toString()
        return DateUtils.isToday(date1.time)

    }


    fun isTomorrow(date: String) :Boolean{


        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
        val date1 = sdf.parse(getTragetTime(date, dateFormatter))

        startDateMonth=date1.toString()

        // Moving the date back one calendar day makes tomorrow's date test as today.
        val calendar = Calendar.getInstance()
        calendar.time = date1
        // Adding -1 to DAY_OF_YEAR carries across month and year boundaries, so Jan 1 becomes Dec
        // 31 of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        return DateUtils.isToday(calendar.timeInMillis)

    }

    /**
     * Integer division and remainder: 19800 gives [5, 30, 0]; callers pass a non-negative value.
     */
    fun secondsToHoursMinutesSeconds(second: Int): Array<Int> {
        val hours = second / 3600
        val minute = second % 3600
        val minutes: Int = minute  / 60
        val seconds: Int = minute % 60
        return arrayOf(hours, minutes, seconds)
    }

    fun timeZoneValue(timeZone: String): String{

        // Initials of each space-separated word: "Pacific Standard Time" gives " (PST)". Empty
        // pieces from repeated spaces are dropped, and a name with no non-space characters leaves
        // an empty list, on which reduce throws UnsupportedOperationException.
        return " (" + timeZone.split(' ')
            .mapNotNull { it.firstOrNull()?.toString() } // get the first letter of each word
            .reduce { acc, s -> acc + s } + ")"

    }

    /**
     * Needs no Context. It mutates each event in place and posts the same list instance. The event
     * offset and flags of the last item stay in the fields afterwards, and
     * getEventTimeZoneOffsetDifference reads them later.
     */
    fun getEventListingDate(
        listOfItems: ArrayList<EventListResult>,
        locale: Locale,
        userTimeZoneOffset: Long
    ) {

        this.userTimeZoneOffset= userTimeZoneOffset

        listOfItems.forEach {

            eventTimeZoneOffset = it.timezoneOffset
            this.locale=locale

            isAllDay=it.getIsAllDay()

            isSameTimeZone = it.timezoneOffset != null && it.timezoneOffset == userTimeZoneOffset
            dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
            // Renders the start in the event's own zone using the full timestamp pattern, so the
            // group date is that instant as seen in the event's zone.
            val tragetTimeValue: String = getTargetTime(it.startsAt,dateFormatter,it.timezoneIso)

            // The group date is set only when MyUtility.isValidString accepts the rendered value;
            // otherwise the event keeps whatever it had.
            if (MyUtility.isValidString(tragetTimeValue)){

                it.setGroupDate(tragetTimeValue)

            }

        }
        dateEventList.value= listOfItems

    }

}
