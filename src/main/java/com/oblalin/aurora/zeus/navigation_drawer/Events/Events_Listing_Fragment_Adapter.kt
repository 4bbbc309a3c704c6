/*
 * Feeds a RecyclerView from a shared list of event listing entries: each non-null entry becomes a
 * content row and each null entry becomes a loading footer with a progress bar. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * a row from one EventListResult. A row gets its title, must-read tag, seen shading and calendar
 * chip, plus a description and a date/time block on tablets. MyUtility.isTablet() is read both
 * when a row holder looks up its views and when it is bound, so the two must agree for the
 * tablet-only views to exist. Tapping a row starts DetailActivity_All with extras chosen by the
 * entry's type, and containsReadContent lets callers flip an entry's read flag in place before it
 * is next bound.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Events

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.Locale

/**
 * The list is stored by reference, so changes the owner makes to it, such as appending or removing
 * a null footer entry, are seen by getItemCount and binding; the owner must notify the adapter
 * itself. siteID decides the screenName sent with row taps.
 */
class Events_Listing_Fragment_Adapter(
    var parentFragment: Fragment,
    var eventStandardViewModel: EventStandardViewModel,
    private val listListOfEvent: ArrayList<EventListResult?>?,
    val context: Context,
    var siteID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder: 0 is an event
     * row, 1 is the progress footer.
     */
    private val ITEM_VIEW_TYPE_FOOTER = 1
    private var ITEM_VIEW_TYPE_BASIC = 0

    /**
     * Scans the list in order for the first entry whose contentId equals contentID, sets its read
     * flag, and returns true; returns false when no entry matches. Only that first match is
     * updated. The row is not redrawn here, so a new flag only takes effect after the caller has
     * the row rebound. For example, a true flag hides the must-read tag.
     */
    fun containsReadContent(contentID: String, hasRead: Boolean): Boolean {
        for (i in 0 until listListOfEvent!!.size) {
            if (listListOfEvent[i]!!.contentId == contentID) {
                listListOfEvent[i]!!.setHasRead(hasRead)
                return true
            }
        }
        return false
    }

    /**
     * A null list counts as empty, so the RecyclerView shows nothing at all, not even a footer.
     */
    override fun getItemCount(): Int = if (listListOfEvent == null) 0 else listListOfEvent?.size!!

    /**
     * A null entry at a position is what marks the progress footer; any non-null entry is an event
     * row. For example, with entries [A, B, null], positions 0 and 1 return 0 and position 2
     * returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listListOfEvent != null && listListOfEvent?.size!! > 0 && listListOfEvent?.get(position) != null && listListOfEvent?.get(position) != null) {
            ITEM_VIEW_TYPE_BASIC
        } else {
            ITEM_VIEW_TYPE_FOOTER
        }
    }


    /**
     * Binds by holder class rather than by position: event rows take their fields from the entry
     * at position, and any other holder is treated as the progress footer.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is Calendar_ThisWeek_Fragment_ViewHolder) {
            // The entry is unwrapped with !! because event-row holders are created only for
            // positions whose entry getItemViewType found non-null.
            val results: EventListResult = listListOfEvent!![position]!!
            // The subtitle starts as the formatted publish time when publishAt is non-empty; the
            // steps below may replace both its text and its visibility.
            if (results.publishAt != null && results.publishAt.isNotEmpty()) {
                (viewHolder as Calendar_ThisWeek_Fragment_ViewHolder).textViewsubTitle.visibility =
                    View.VISIBLE
                viewHolder.textViewsubTitle.text =
                    MyUtility.formatToYesterdayOrToday_New_FullModel(
                        results.publishAt,
                        results.modifiedAt,
                        context,
                        true
                    )
            } else {
                (viewHolder as Calendar_ThisWeek_Fragment_ViewHolder).textViewsubTitle.visibility =
                    View.GONE
            }


            // Tablet-only fields. The date/time block starts hidden here and is shown again only
            // in the branch for entries without a timezone name. The description is filled from
            // the excerpt when that is a valid string.
            if (MyUtility.isTablet()) {
                viewHolder.eventTimeDateUI.visibility = View.GONE

                //Description
                if (MyUtility.isValidString(results.excerpt)) {
                    viewHolder.textViewDescription.visibility = View.VISIBLE
                    viewHolder.textViewDescription.text = results.excerpt
                } else {
                    viewHolder.textViewDescription.visibility = View.GONE
                }


                // On tablets, an author name together with a publish time turns the subtitle into
                // the feed_grouped_content_by_on string, built from the name and the same
                // formatted publish time.
                if (results.authoredBy != null && MyUtility.isValidString(results.authoredBy.name)) {
                    if (results.publishAt != null && results.publishAt.isNotEmpty()) {

                        viewHolder.textViewsubTitle.visibility = View.VISIBLE
                        val authorBase: String = context.getString(
                            R.string.feed_grouped_content_by_on,
                            results.authoredBy.name,
                            MyUtility.formatToYesterdayOrToday_New_FullModel(
                                results.publishAt,
                                results.modifiedAt,
                                context,
                                true
                            )
                        )

                        viewHolder.textViewsubTitle.setText(authorBase)


                    } else {
                        viewHolder.textViewsubTitle.visibility = View.GONE
                    }
                }
            }

            // Every event row shows the event type label and the calendar chip, and never the
            // title image.
            viewHolder.buttonPageType.setText(context.resources.getString(R.string.content_list_type_event))
            viewHolder.dateLayout.visibility = View.VISIBLE
            viewHolder.imageTitleMain.visibility = View.GONE

            // Whatever the earlier steps set, the subtitle is hidden here. Only the timezone
            // branch below makes it visible again, with the converted start date. Setting
            // visibility on every bind also matters because holders are reused for other entries.
            viewHolder.textViewsubTitle.visibility = View.GONE

            // calendar image and date ui

            if (results?.startsAt != null && results.startsAt.isNotEmpty()) {
                // The calendar chip is filled from the raw startsAt. When the timezone branch
                // succeeds, it overwrites both chip fields with values from the converted date.
                viewHolder.monthDate?.setText(
                    MyUtility.getEventCalendarDate(
                        results?.startsAt,
                        true,
                        context
                    )
                )
                viewHolder.monthMonth?.setText(
                    MyUtility.getEventCalendarMonth(
                        results?.startsAt,
                        true,
                        context

                    )
                )
            }
            // Entries with a timezone name have their dates converted by EventStandardUtility. It
            // uses the event's timezone ISO id, name and offset, its start and end, the all-day
            // and multi-day flags, the app locale and the current user's time zone value from
            // SharedPreferencesManager.
            if (MyUtility.isValidString(results.timezoneName)) {
                val eventStandardUtility = EventStandardUtility()

                var eventDetailDateModel: EventDetailDateModel? =
                    eventStandardUtility.getEventListingDate(
                        results.timezoneIso,
                        context,
                        0,
                        results.timezoneName,
                        results.timezoneOffset.toLong(),
                        results.startsAt,
                        results.endsAt,
                        results.isAllDay,
                        results.isMultiDay,
                        LocaleManager().getLocale(simpplr.getInstance()),
                        SharedPreferencesManager.getCurrentUserTimeZone().toLong()
                    )
                // Nothing changes when the utility returns null or a model without a valid
                // startDate: the subtitle then stays hidden and the chip keeps the raw startsAt
                // values.
                if (eventDetailDateModel != null && MyUtility.isValidString(
                        eventDetailDateModel?.startDate
                    )
                ) {
                    viewHolder.textViewsubTitle.visibility = View.VISIBLE
                    viewHolder.textViewsubTitle.setText(eventDetailDateModel?.startDate)
                    viewHolder.textViewsubTitle.tag = context.getString(R.string.accessibility)

                    viewHolder.monthDate.setText(
                        MyUtility.getEventCalendarDate(
                            eventDetailDateModel?.monthDate
                        )
                    )
                    viewHolder.monthMonth.setText(
                        MyUtility.getEventCalendarMonth(
                            eventDetailDateModel.monthDate
                        )
                    )

                }


            } else {
                // For entries without a timezone name, tablets hide the description and show the
                // date/time block, filled by one of four cases chosen from isMultiDay and
                // isAllDay. For example, isMultiDay true with isAllDay false takes the third case:
                // a date range on top and a start - end time line below. Each case writes only
                // when the strings it needs are valid; otherwise the block keeps whatever text it
                // already had.
                if (MyUtility.isTablet()) {
                    viewHolder.textViewDescription.visibility = View.GONE
                    viewHolder.eventTimeDateUI.visibility = View.VISIBLE
                    // Cases are checked in order, so an event that is both multi-day and all-day
                    // always takes this first case and never the all-day-only one.
                    if (results.isMultiDay == true && results.isAllDay == true) {
                        // Multi-day event with all-day on: date range and the all-day text
                        if (MyUtility.isValidString(results.startsAt) && MyUtility.isValidString(
                                results.endsAt
                            )
                        ) {

                            viewHolder.topViewEventFromToDate.setText(
                                MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(results.startsAt) + " - " +
                                        MyUtility.getMultiDayEvent_DateFromat_new_2(results?.endsAt)
                            )
                            viewHolder.bottomViewEventFromToTime.setText(
                                context.getResources().getString(R.string.event_all_day)
                            )


                        }


                    } else if (results.isAllDay == true) {
                        // One-day event with all-day on: event date and the all-day text
                        if (MyUtility.isValidString(results?.startsAt)) {

                            viewHolder.topViewEventFromToDate.setText(
                                MyUtility.getMultiDayEvent_DateFromat_new_2(
                                    results?.startsAt
                                )
                            )
                            viewHolder.bottomViewEventFromToTime.setText(
                                context.getResources().getString(R.string.event_all_day)
                            )


                        }

                    } else if (results.isMultiDay == true) {
                        // Multi-day event with all-day off: date range and start - end time
                        if (MyUtility.isValidString(results?.startsAt) && MyUtility.isValidString(
                                results?.endsAt
                            )
                        ) {
                            viewHolder.topViewEventFromToDate.setText(
                                MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(results?.startsAt) + " - " +
                                        MyUtility.getMultiDayEvent_DateFromat_new_2(results?.endsAt)
                            )
                            viewHolder.bottomViewEventFromToTime.setText(
                                MyUtility.getTime_new_withoutOffset(results?.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(
                                    results?.endsAt
                                )
                            )


                        }


                    } else {

                        // One-day event with all-day off: event date and start - end time
                        if (MyUtility.isValidString(results?.startsAt) && MyUtility.isValidString(
                                results?.endsAt
                            )
                        ) {
                            viewHolder.topViewEventFromToDate.setText(
                                MyUtility.getMultiDayEvent_DateFromat_new_2(results?.startsAt)
                            )
                            viewHolder.bottomViewEventFromToTime.setText(
                                MyUtility.getTime_new_withoutOffset(results?.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(
                                    results?.endsAt
                                )
                            )

                        }


                    }
                    viewHolder.bottomViewEventFromToTime.tag = context.getString(R.string.accessibility)
                }

                viewHolder.textViewTitleMain.tag = context.getString(R.string.accessibility)


            }
            // The title text is also used for contentDescription, followed by the
            // accessibility_heading string; screen readers announce that description in place of
            // the visible text.
            if (results.title != null && results.title.isNotEmpty()) {
                viewHolder.textViewTitleMain.visibility = View.VISIBLE
                viewHolder.textViewTitleMain.setText(results?.title)
                viewHolder.textViewTitleMain.contentDescription =
                    viewHolder.textViewTitleMain.text.toString() + context.getString(R.string.accessibility_heading)

            } else {
                viewHolder.textViewTitleMain.visibility = View.GONE
            }

            // The must-read tag shows only while the entry is must-read and not yet read;
            // containsReadContent is how callers change the read flag. The label is upper-cased
            // with the device's default locale.
            if (results.isMustRead && !results.hasRead) {
                viewHolder.buttonMustread.visibility = View.VISIBLE
                viewHolder.buttonMustread.setText(
                    context.getResources()
                        .getString(R.string.content_list_tag_must_read).uppercase(Locale.getDefault())
                )
            } else {
                viewHolder.buttonMustread.visibility = View.GONE
            }


            // Seen entries get the systemgrey6 background and all others get white. Both branches
            // set a colour because a reused holder would otherwise keep the previous entry's
            // shade.
            if (results.isHasSeen) {
                viewHolder?.lmainLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.systemgrey6

                    )

                )
            } else {
                viewHolder?.lmainLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white

                    )

                )
            }


            // A new listener is set on each bind and captures this entry, so a reused row always
            // opens the entry it currently shows.
            viewHolder?.lmainLayout?.setOnClickListener(View.OnClickListener {
                if (results != null) {
                    try {
                        // A valid siteID marks the listing as opened from a site, which selects
                        // the screenName extra; both strings are sent exactly as written.
                        var fromScreen: String = if (MyUtility.isValidString(siteID)) {
                            "site_dashbaord"
                        } else {
                            "home_dashbaord"
                        }

                        // Type matching ignores case. Event, Album and Page taps send contentType,
                        // title, siteId, contentId, screenName and showApprovreject false; Album
                        // also sends an empty mediaId. blog_post and BlogPost both send BlogDetail
                        // with only title, contentId and screenName. Any other type does nothing
                        // on tap.
                        if (results.getType().equals("Event", true)) {

                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra(
                                        "contentType",
                                        "EventDetail"
                                    )
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", results?.getTitle())
                                    .putExtra("contentId", results.getContentId())
                                    .putExtra("siteId", results.getSite().id).putExtra(
                                        "screenName",
                                        fromScreen
                                    )


                            )
                        } else if (results.getType().equals("Album", true)) {

                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra(
                                        "contentType",
                                        "AlbumDetail"
                                    ).putExtra("showApprovreject", false)
                                    .putExtra("title", results?.getTitle())
                                    .putExtra("mediaId", "")
                                    .putExtra("siteId", results.getSite().id)
                                    .putExtra("contentId", results.getContentId())

                                    .putExtra("screenName", fromScreen)


                            )
                        } else if (results.getType().equals("Page", true)) {

                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra(
                                        "contentType",
                                        "PageDetail"
                                    ).putExtra(
                                        "showApprovreject", false
                                    )
                                    .putExtra("title", results?.getTitle())
                                    .putExtra("siteId", results.getSite().id)
                                    .putExtra("contentId", results.getContentId()).putExtra(
                                        "screenName",
                                        fromScreen
                                    )


                            )
                        } else if (results.getType().equals(
                                "blog_post",
                                true
                            ) || results.getType().equals(
                                "BlogPost",
                                true
                            )
                        ) {

                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra(
                                        "contentType",
                                        "BlogDetail"
                                    )
                                    .putExtra("title", results?.getTitle())
                                    .putExtra("contentId", results.getContentId())

                                    .putExtra("screenName", fromScreen)
                            )


                        }
                    }catch (errorBoundException:ArrayIndexOutOfBoundsException){
                        // Only ArrayIndexOutOfBoundsException is caught: it is printed and sent to
                        // BugFenderUtil, and the tap then does nothing more. Any other exception
                        // propagates out of the listener.
                        errorBoundException.printStackTrace()
                        BugFenderUtil.logErrorModule(errorBoundException)
                    }

                }


            })

            // The must-read tag is set disabled on every bind, whether or not it is visible.
            viewHolder.buttonMustread.isEnabled = false

        } else // Load more view
        {
            // For the footer, the progress bar is shown spinning indeterminately while the device
            // is connected. Offline, the bar is hidden, leaving an empty footer row.
            if (MyUtility.isConnected()) {
                (viewHolder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                viewHolder.progressBar.isIndeterminate = true
            } else {
                (viewHolder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }


    }


    /**
     * View type 0 inflates the content row layout. Any other value, which in practice is 1 from
     * getItemViewType, inflates the progress layout inside a ProgressViewHolder. attachToRoot is
     * false because RecyclerView adds the row views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.content_adapter_layout_newdesign, parent, false)
            return Calendar_ThisWeek_Fragment_ViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar, parent, false)
            return ProgressViewHolder(v)
        }


    }

    /**
     * View holder for an event row of the listing.
     */

    inner class Calendar_ThisWeek_Fragment_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var textViewTitleMain: TextView
        var buttonPageType: TextView
        var textViewsubTitle: TextView
        var imageTitleMain: ImageView
        var monthMonth: TextView
        var monthDate: TextView
        var dateLayout: LinearLayout
        var frameimagePlaceHolder: FrameLayout
        var imageviewPlaceHolder: ImageView
        var buttonMustread: TextView
        var lmainLayout: LinearLayout
        /**
         * These four are assigned only when init runs on a tablet. On other devices, reading one
         * throws UninitializedPropertyAccessException, which is why every use in onBindViewHolder
         * sits inside an isTablet() check.
         */
        lateinit var textViewDescription: TextView
        lateinit var eventTimeDateUI: RelativeLayout
        lateinit var topViewEventFromToDate: TextView
        lateinit var bottomViewEventFromToTime: TextView

        init {

            if(MyUtility.isTablet()){
                // Views only present in the tablet layout
                topViewEventFromToDate = view.findViewById(R.id.eventFromToDate)
                bottomViewEventFromToTime = view.findViewById(R.id.eventFromToTime)
                textViewDescription = view.findViewById(R.id.textViewDescription)
                eventTimeDateUI = view.findViewById(R.id.eventTimeDateUI)

            }

            // These lookups run on every device, so the inflated row layout must contain these ids
            // whether or not the device is a tablet.
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            buttonMustread = view.findViewById(R.id.buttonMustread)
            monthMonth = view.findViewById(R.id.monthMonth)
            monthDate = view.findViewById(R.id.monthDate)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder)
            buttonPageType = view.findViewById(R.id.buttonContentType)

            // textViewsubTitle is bound to the textViewDate view; the adapter writes publish,
            // author and event start text into it.
            textViewsubTitle = view.findViewById(R.id.textViewDate)
            dateLayout = view.findViewById(R.id.dateLayout)
            lmainLayout = view.findViewById(R.id.lmainLayout)


        }
    }


    companion object {
        /**
         * Converts dp to whole pixels by scaling with densityDpi / 160 and truncating toward zero.
         * For example, 10 dp at 420 dpi is 10 × 2.625 = 26.25, which is returned as 26.
         */
        fun convertDpToPixel(dp: Float, context: Context): Int {
            val resources = context.resources
            val metrics = resources.displayMetrics
            return (dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

    }

}
