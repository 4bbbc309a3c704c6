/*
 * Shows a list of must-read content items in a RecyclerView, with a loading spinner row wherever
 * the backing list holds null. setData replaces the whole list. getItemViewType maps each entry to
 * CONTENT or PROGRESS, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends
 * content rows to configureViewHolderBlogPosts. That method fills labels, dates and images by
 * content type and wires a tap handler that opens DetailActivity_All. The tap also records the
 * row's position, so a later onRefreshAdapter call can rebind that one row after containsContent
 * has changed an item's hasRead flag. Event rows that have no standardized date yet pass their
 * timing data to eventStandardViewModel, keyed by position.
 */
package com.oblalin.aurora.sfcore.mustread.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfContentAdapterLayoutNewdesignBinding
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import java.util.Locale

/**
 * View type returned for non-null entries and checked in onCreateViewHolder and onBindViewHolder;
 * it must differ from PROGRESS or spinner rows would be inflated with the content layout.
 */
const val CONTENT = 1

/**
 * View type for null entries. onCreateViewHolder treats any type other than CONTENT as this one.
 */
const val PROGRESS = 2

/**
 * The constructor's context is used for strings, colors, placeholders and startActivity while
 * binding. The view model is only called for event rows that have a timezone name but no
 * standardized start date.
 */
class MustReadAdapter(
    var eventStandardViewModel: EventStandardViewModel,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<Latest>> {

    /**
     * Entries are read by adapter position with no offset, so position N in the RecyclerView is
     * element N here. A null element is drawn as a progress row, not as content.
     */
    private val listAllItemsMustRead: MutableList<Latest?> = ArrayList()
    /**
     * Set to true by the tap handler and not cleared anywhere in this class. Once set,
     * onRefreshAdapter may rebind the recorded row.
     */
    private var clickedFromFeatured: Boolean = false
    /**
     * A value of -1 means no row has been tapped yet, and onRefreshAdapter does nothing while it
     * holds that value. Otherwise it is the position captured when the tapped row was bound.
     */
    private var itemClickedPosition: Int = -1
    lateinit var picasso: Picasso


    /**
     * Binds one content row. The type decides the label, the image source and the placeholder; an
     * unknown type gets only the date, title, click handling and must-read styling. The whole body
     * runs only when the item, its title and its type are non-null. Otherwise the row's title,
     * image, date and label are cleared and its click handling is removed.
     */
    private fun configureViewHolderBlogPosts(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the content holder has the bindings used below. Any other holder type returns
        // without changes, so a mismatched holder is never cast.
        if (holder !is ActivityLatestViewHolderTypeEvent) return
        // The lookup uses the raw position, so it throws if position is outside the list. The
        // result may be null, and that case reaches the clearing branch at the end.
        val feeddata = listAllItemsMustRead[position]
        if (feeddata != null && feeddata.title != null && feeddata.type != null) {
            // Each field is set both when present and when absent because row views are reused
            // between items. For example, an item with an empty publishAt hides the date line
            // instead of showing the previous item's date.
            if (feeddata.publishAt != null && feeddata.publishAt.isNotEmpty()) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.VISIBLE
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.text = MyUtility.formatToYesterdayOrToday_New_FullModel(
                    feeddata.publishAt,
                    feeddata.modifiedAt,
                    context,
                    true
                )
            } else {
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE
            }
            // The description and eventTimeDateUI bindings are nullable, which generated bindings
            // do for views missing from some layout variant. That is why every use of them goes
            // through a safe call.
            if (MyUtility.isTablet()) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.eventTimeDateUI?.visibility = View.GONE
                // The excerpt is used as a description line on tablets only. When it is missing
                // the view is hidden, so reused rows don't keep an old excerpt.
                if (MyUtility.isValidString(feeddata.excerpt)) {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDescription?.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDescription?.text = feeddata.excerpt
                } else {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDescription?.visibility = View.GONE
                }
                // On tablets, an author name replaces the plain date text set a few lines up with
                // the combined "by author on date" string. Without an author, the plain date from
                // the first block stays.
                if (MyUtility.isValidString(feeddata.authorName)) {
                    if (feeddata.publishAt != null && feeddata.publishAt.isNotEmpty()) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.VISIBLE
                        val date = MyUtility.formatToYesterdayOrToday_New_FullModel(
                            feeddata.publishAt,
                            feeddata.modifiedAt,
                            context,
                            true
                        )

                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.text =
                            context.getString(R.string.feed_grouped_content_by_on, feeddata.authorName, date)
                    } else {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE
                    }
                }
            }
            // Type matching ignores case, so "event", "Event" and "EVENT" all take this branch. A
            // type that matches none of the four branches keeps whatever label and image the
            // reused view last had.
            if (feeddata.type.equals("Event", ignoreCase = true)) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.text = context.resources.getString(R.string.content_list_type_event).uppercase(
                    Locale.getDefault()
                )
                (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.VISIBLE
                // The calendar tile takes its day and month from startsAt. These values may be
                // replaced further down by the standardized event's monthDate when that is
                // present.
                if (feeddata.startsAt != null && feeddata.startsAt.isNotEmpty()) {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.monthDate.text =
                        MyUtility.getEventCalendarDate(feeddata.startsAt, true, context)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.monthMonth.text =
                        MyUtility.getEventCalendarMonth(feeddata.startsAt, true, context)
                }
                (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE
                // With a timezone name, the date comes from the standardized event if it is
                // already set, or from a request to the view model. Without one, the tablet-only
                // block below builds the date from the raw fields.
                if (MyUtility.isValidString(feeddata.timezoneName)) {
                    // A standardized start date already on the item is shown as is. The calendar
                    // tile is then redrawn from standardizedEvent.monthDate, overriding the
                    // startsAt-based values set above.
                    if (feeddata.standardizedEvent != null && MyUtility.isValidString(feeddata.standardizedEvent?.startDate)) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.VISIBLE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.text = feeddata.standardizedEvent?.startDate
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.tag = context.getString(R.string.accessibility)
                        (holder as ActivityLatestViewHolderTypeEvent).binding.monthDate.text = MyUtility.getEventCalendarDate(feeddata.standardizedEvent?.monthDate)
                        (holder as ActivityLatestViewHolderTypeEvent).binding.monthMonth.text = MyUtility.getEventCalendarMonth(feeddata.standardizedEvent?.monthDate)
                    } else {
                        // Passes the event's timezone, start, end, all-day and multi-day flags,
                        // the app locale and the user's timezone offset, together with this row's
                        // position. Both offsets are converted to Long first. On this path the
                        // date text stays hidden because nothing here sets it.
                        eventStandardViewModel.getEventListingDate(feeddata.timezoneIso,
                            context,
                            position,
                            feeddata.timezoneName,
                            feeddata.timezoneOffset.toLong(),
                            feeddata.startsAt,
                            feeddata.endsAt,
                            feeddata.isAllDay,
                            feeddata.isMultiDay,
                            LocaleManager().getLocale(context),
                            SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                    }
                } else {
                    // Only tablets show a date/time block in this branch. On phones, an event
                    // without a timezone name just keeps the hidden date line and calendar tile
                    // set above.
                    if (MyUtility.isTablet()) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDescription?.visibility = View.GONE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventTimeDateUI?.visibility = View.VISIBLE
                        // The combined flag case must be tested first, since the single-flag
                        // branches below would also match it. For example, isMultiDay=true and
                        // isAllDay=true gives a "start - end" date range and the all-day label.
                        // isAllDay=true alone gives a single date, and isMultiDay=true alone gives
                        // date and time ranges.
                        if (feeddata.isMultiDay && feeddata.isAllDay) {
                            // Both ends are needed for a range. If either is invalid, the date and
                            // time views keep their previous text.
                            if (MyUtility.isValidString(feeddata.startsAt) && MyUtility.isValidString(feeddata.endsAt)) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.text =
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(feeddata.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(feeddata.endsAt)
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.text = context.resources.getString(R.string.event_all_day)
                            }
                        } else if (feeddata.isAllDay) {
                            // A single all-day event needs only its start to show one date plus
                            // the all-day label.
                            if (MyUtility.isValidString(feeddata.startsAt)) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.text = MyUtility.getMultiDayEvent_DateFromat_new_2(feeddata.startsAt)
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.text = context.resources.getString(R.string.event_all_day)
                            }
                        } else if (feeddata.isMultiDay) {
                            // Multi-day timed events show a date range plus a "start time - end
                            // time" range. The times are formatted without applying any timezone
                            // offset.
                            if (MyUtility.isValidString(feeddata.startsAt) && MyUtility.isValidString(feeddata.endsAt)) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.text =
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(feeddata.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(feeddata.endsAt)
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.text =
                                    MyUtility.getTime_new_withoutOffset(feeddata.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(feeddata.endsAt)
                            }
                        } else {
                            // Single-day timed events show one date from startsAt but still need
                            // endsAt for the time range. Without it, neither view is updated.
                            if (MyUtility.isValidString(feeddata.startsAt) && MyUtility.isValidString(feeddata.endsAt)) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.text = MyUtility.getMultiDayEvent_DateFromat_new_2(feeddata.startsAt)
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.text =
                                    MyUtility.getTime_new_withoutOffset(feeddata.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(feeddata.endsAt)
                            }
                        }
                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.tag = context.getString(R.string.accessibility)
                    }
                    (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.tag = context.getString(R.string.accessibility)
                }
            } else if (feeddata.type.equals("Album", ignoreCase = true)) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.text = context.resources.getString(R.string.content_list_type_album).uppercase(
                    Locale.getDefault()
                )
                (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                // Albums take their picture from imgUrl, while pages and blog posts use
                // imgLandscapeUrl. The placeholder frame is made visible before loading so it
                // shows while the image downloads.
                if (feeddata.imgUrl != null && feeddata.imgUrl.isNotEmpty()) {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                    // The album placeholder is applied twice, through the dark-mode helper and as
                    // the view's background resource, in that order.
                    MyUtility.darkModeImagePlaceholder(context,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                        R.drawable.album_placeholder_content)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                    // The image load uses the shared Picasso wrapper with the app's
                    // transformation. Nothing is fetched until build().loadImage() runs.
                    PicassoUtility.PicassoUtilityBuilder(feeddata.imgUrl,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // On success the placeholder frame is left visible, so the loaded
                            // image sits over it.
                            override fun success() {}
                            // On failure the image view is hidden and the album placeholder is
                            // restored, leaving only the placeholder visible in that row.
                            override fun error(ex: Exception) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility =
                                    View.GONE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        })
                        .build().loadImage()
                } else {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                        R.drawable.album_placeholder_content)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (feeddata.type.equals("Page", ignoreCase = true)) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.text = context.resources.getString(R.string.content_list_type_page).uppercase(
                    Locale.getDefault()
                )
                (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                // For pages, a landscape URL takes priority. Only when it is missing does the
                // site-document fallback below apply.
                if (feeddata.imgLandscapeUrl != null && feeddata.imgLandscapeUrl.isNotEmpty()) {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                    // Sets the page placeholder the same way as the album branch, using the page
                    // drawable.
                    MyUtility.darkModeImagePlaceholder(context,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                        R.drawable.page_placeholder_content)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                    // Loads the landscape image into imageTitleMain with the same wrapper and
                    // transformation as the other content types.
                    PicassoUtility.PicassoUtilityBuilder(feeddata.imgLandscapeUrl,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // As in the album branch, success leaves the placeholder frame
                            // showing.
                            override fun success() {}
                            // Failure hides the image and falls back to the page placeholder.
                            override fun error(ex: Exception) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility =
                                    View.GONE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        })
                        .build().loadImage()
                } else {
                    // Without a landscape image, a page can still get a thumbnail from its site's
                    // content document id. If there is no valid id, only the placeholder is shown.
                    if (feeddata.site?.getImgContentDocumentId().isValidString()) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                            View.VISIBLE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility =
                            View.VISIBLE
                        // The placeholder is shown first so that something is visible while the
                        // thumbnail URL is loading.
                        MyUtility.darkModeImagePlaceholder(context,
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                            R.drawable.page_placeholder_content)
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                        // The thumbnail URL is built from the site document id, not taken from the
                        // item's own image fields.
                        val imgurl =
                            MyUtility.thumbnailImageUrlFromSiteId(feeddata.site?.getImgContentDocumentId())
                        // Loads the site thumbnail through the same wrapper and transformation as
                        // the other images.
                        PicassoUtility.PicassoUtilityBuilder(imgurl,
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                            .setTransformation(MyUtility.getTransformation(context))
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                // This is the only load in the method whose success hides the
                                // placeholder frame. The other branches leave the frame behind the
                                // image.
                                override fun success() {
                                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                                        View.GONE
                                }

                                // Failure reverts to the placeholder-only state with the page
                                // drawable.
                                override fun error(ex: Exception) {
                                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility =
                                        View.GONE
                                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                                        View.VISIBLE
                                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility =
                                        View.VISIBLE
                                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                                }
                            })
                            .build().loadImage()
                    } else {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                        // This is the no-image state for pages: the placeholder is shown and the
                        // image view is hidden.
                        MyUtility.darkModeImagePlaceholder(context,
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                            R.drawable.page_placeholder_content)
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                    }
                }
            } else if (feeddata.type.equals("blog_post", ignoreCase = true) || feeddata.type.equals("BlogPost", ignoreCase = true)) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.text = context.resources.getString(R.string.content_list_type_blog).uppercase(
                    Locale.getDefault()
                )
                // Blog posts accept two type spellings and use the landscape image with the blog
                // placeholder.
                if (feeddata.imgLandscapeUrl != null && feeddata.imgLandscapeUrl.isNotEmpty()) {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                    // Shows the blog placeholder until the landscape image finishes loading.
                    MyUtility.darkModeImagePlaceholder(context,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                        R.drawable.blog_placeholder_content)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                    // Loads the blog's landscape image with the shared transformation.
                    PicassoUtility.PicassoUtilityBuilder(feeddata.imgLandscapeUrl,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // Success leaves the placeholder frame as it is.
                            override fun success() {}
                            // Failure hides the image and shows the blog placeholder instead.
                            override fun error(ex: Exception) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility =
                                    View.GONE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility =
                                    View.VISIBLE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        })
                        .build().loadImage()
                } else {
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                    // This is the no-image state for blog posts: the placeholder only.
                    MyUtility.darkModeImagePlaceholder(context,
                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                        R.drawable.blog_placeholder_content)
                    (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                }
            }
            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isClickable = true
            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isEnabled = true
            // The title is already known to be non-null from the guard above, so in practice only
            // emptiness decides whether it is shown.
            if (feeddata.title != null && feeddata.title.isNotEmpty()) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.visibility = View.VISIBLE
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.text =
                    feeddata.title
            } else {
                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.visibility = View.GONE
            }
            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.setOnClickListener { v ->
                try {
                    // These two fields let onRefreshAdapter rebind this row later. The position is
                    // the one captured when the row was bound, not looked up at tap time.
                    clickedFromFeatured = true
                    // Records which row to refresh. Each tap overwrites it, so only the most
                    // recent tap is kept.
                    itemClickedPosition = position
                    // Block repeated taps for a second while the detail screen opens
                    (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isClickable =
                        false
                    (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isEnabled =
                        false
                    (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.postDelayed(
                        {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isClickable =
                                true
                            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isEnabled =
                                true
                        },
                        1000)
                    // The referral event is logged before navigation and for every type, including
                    // types that open nothing.
                    FireBaseAnalytics.getInstance().setEvent_content_referral(
                        feeddata.contentId,
                        feeddata.type,
                        "must_read_listing",
                        ""
                    )
                    // Each known type opens the same DetailActivity_All screen, told apart by the
                    // contentType extra. Every type passes title, contentId and screenName
                    // "mustread". An unrecognised type only logs analytics.
                    if (feeddata.type.equals("Event", ignoreCase = true)) {
                        // Event, Album and Page also pass showApprovreject=false. The blog intent
                        // further down doesn't set that extra.
                        context.startActivity(
                            Intent(
                                context, DetailActivity_All::class.java
                            ).putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false).putExtra("title", feeddata.title)
                                .putExtra("contentId", feeddata.contentId)
                                .putExtra("screenName", "mustread")
                        )
                    } else if (feeddata.type.equals("Album", ignoreCase = true)) {
                        // Albums also pass an empty mediaId alongside contentId.
                        context.startActivity(
                            Intent(
                                context, DetailActivity_All::class.java
                            ).putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false).putExtra("title", feeddata.title)
                                .putExtra("mediaId", "").putExtra("contentId", feeddata.contentId)
                                .putExtra("screenName", "mustread")
                        )
                    } else if (feeddata.type.equals("Page", ignoreCase = true)) {
                        // The page detail intent carries the same extras as the event one, with
                        // contentType "PageDetail".
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java).putExtra(
                                "contentType",
                                "PageDetail"
                            ).putExtra("showApprovreject", false).putExtra("title", feeddata.title)
                                .putExtra("contentId", feeddata.contentId)
                                .putExtra("screenName", "mustread")
                        )
                    } else if (feeddata.type.equals(
                            "blog_post",
                            ignoreCase = true
                        ) || feeddata.type.equals("BlogPost", ignoreCase = true)
                    ) {
                        // Both blog type spellings open "BlogDetail".
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java).putExtra(
                                "contentType",
                                "BlogDetail"
                            ).putExtra("title", feeddata.title)
                                .putExtra("contentId", feeddata.contentId)
                                .putExtra("screenName", "mustread")
                        )
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught here. Any other exception from
                    // the tap handler propagates to the caller.
                    e.printStackTrace()
                    // The caught error is reported through the error-logging helper as well as
                    // printed.
                    BugFenderUtil.logErrorModule(e)
                }
            }
            // Must-read items are white until read and grey once read. Items that are not
            // must-read get no background call at all.
            if (feeddata.isMustRead && !feeddata.hasRead) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.white))
            } else if (feeddata.isMustRead && feeddata.hasRead) {
                (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.systemgrey6))
            }
            (holder as ActivityLatestViewHolderTypeEvent).binding.buttonMustread.visibility = View.GONE
            (holder as ActivityLatestViewHolderTypeEvent).binding.buttonMustread.isEnabled = false
        } else {
            (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.visibility = View.GONE
            (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE
            (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
            (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.text = ""
            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.setOnClickListener(null)
            (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isClickable = false
        }
    }

    /**
     * Linear search by contentId. The first match has its hasRead flag set and the method returns
     * true, while an empty list or no match returns false. No notify call is made here, so the
     * change appears only after that row is rebound, for example through onRefreshAdapter.
     */
    fun containsContent(contentID: String, hasRead: Boolean): Boolean {
        // The size check doesn't change the result, because iterating an empty list would also
        // fall through to false.
        if (listAllItemsMustRead.size > 0) {
            for (item in listAllItemsMustRead) {
                // A null entry yields a null id, which never equals the non-null contentID, so
                // progress rows are skipped.
                if (item?.contentId == contentID) {
                    // Only the first matching item is updated. A duplicate contentId later in the
                    // list keeps its old hasRead value.
                    item.hasRead = hasRead
                    return true
                }
            }
        }
        // Also returned when the id is present only on null entries, which can't happen since null
        // entries have no id.
        return false
    }

    override fun getItemCount(): Int {
        // The count includes progress rows, because they are null entries in the same list.
        return listAllItemsMustRead.size
    }

    // 1 = content item, 2 = loading row (null placeholder)
    override fun getItemViewType(position: Int): Int {
        // Throws for a position outside the list, like every other positional lookup in this
        // adapter.
        return if (listAllItemsMustRead[position] != null) {
            CONTENT
        } else
            PROGRESS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's own view type, which is the type it was created with in
        // onCreateViewHolder.
        when (holder.itemViewType) {
            CONTENT -> {
                // All content rows, whatever their content type, share this one binding path.
                configureViewHolderBlogPosts(holder, position)
            }
            PROGRESS -> {
                // A guard so that only holders built with the progress layout are touched.
                if (holder is ProgressViewHolder) {
                    val viewHolder = holder
                    // Forces the spinner visible and indeterminate each time, because the row has
                    // no progress value to show.
                    viewHolder.binding.progressBar.visibility = View.VISIBLE
                    viewHolder.binding.progressBar.isIndeterminate = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses the parent's context rather than the constructor's context, so the views
        // follow the hosting RecyclerView's theme.
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Any viewType other than CONTENT falls to the progress layout, so an unexpected type
        // still gets a spinner row.
        return if (viewType == CONTENT) {
            val LT = R.layout.sf_content_adapter_layout_newdesign
            // attachToParent is false because RecyclerView attaches holder views itself.
            val binding: SfContentAdapterLayoutNewdesignBinding = DataBindingUtil.inflate(inflater, LT, parent, false)
            ActivityLatestViewHolderTypeEvent(binding)
        } else {
            val LT = R.layout.sf_item_progress_bar
            val binding: SfItemProgressBarBinding = DataBindingUtil.inflate(inflater, LT, parent, false)
            // The progress holder only wraps the spinner binding, which onBindViewHolder
            // configures.
            ProgressViewHolder(binding)
        }
    }

    /**
     * Rebinds only the last tapped row, so that a hasRead change made through containsContent
     * shows up in that row's background.
     */
    fun onRefreshAdapter() {
        try {
            // Does nothing until a row has been tapped. The recorded position isn't checked
            // against the current list size.
            if (clickedFromFeatured && itemClickedPosition != -1)
                notifyItemChanged(itemClickedPosition)
        } catch (e: Exception) {
            // Any exception from the notify call is printed and logged instead of being thrown to
            // the caller.
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
    }

    /**
     * Replaces the whole list and redraws every row. itemClickedPosition isn't reset, so after
     * this call it points to an index in the new list.
     */
    override fun setData(data: ArrayList<Latest>) {
        listAllItemsMustRead.clear()
        listAllItemsMustRead.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Content holder that exposes its generated binding, so binding code can reach views directly
     * without lookups.
     */
    class ActivityLatestViewHolderTypeEvent(val binding: SfContentAdapterLayoutNewdesignBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Progress holder that exposes the spinner binding for onBindViewHolder.
     */
    class ProgressViewHolder(val binding: SfItemProgressBarBinding) :
        RecyclerView.ViewHolder(binding.root)
}
