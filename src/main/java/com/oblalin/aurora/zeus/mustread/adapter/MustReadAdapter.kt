/*
 * Shows must-read content in a RecyclerView. setData fills an internal list; getItemViewType maps
 * each entry to a content row, or to a progress row when the entry is null; onBindViewHolder
 * passes content rows to configureViewHolderBlogPosts. That method fills the row by content type
 * (Event, Album, Page, blog post), sets the date, image and title, and installs a click handler
 * that opens DetailActivity_All and records the tapped position. containsContent changes an item's
 * hasRead flag in place without notifying, so the row shows it only once rebound, for example by
 * onRefreshAdapter, which redraws the recorded row.
 */
package com.oblalin.aurora.zeus.mustread.adapter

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.ContentAdapterLayoutNewdesignBinding
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import java.util.Locale

/**
 * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
 * onBindViewHolder.
 */
const val CONTENT = 1
const val PROGRESS = 2

/**
 * eventStandardViewModel is taken in but not read by the code here. context is used for strings,
 * colours, images and for starting detail activities, so it must be able to start activities.
 */
class MustReadAdapter(var eventStandardViewModel: EventStandardViewModel, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<Latest>> {

    /**
     * Adapter-owned list. A null entry stands for a progress row, and any other entry is a content
     * row.
     */
    private var listAllItemsMustRead: MutableList<Latest?> = mutableListOf()
    lateinit var picasso:Picasso
    /**
     * Position of the last tapped row, -1 until a tap. onRefreshAdapter uses it together with
     * clickedFromFeatured.
     */
    private var itemClickedPosition = -1
    private var clickedFromFeatured = false

    // 1 = content row, 2 = progress row
    override fun getItemViewType(position: Int): Int {
        // Example: for a list [a, null], position 0 gives CONTENT and position 1 gives PROGRESS,
        // so RecyclerView builds a ProgressViewHolder for the second row.
        return if (listAllItemsMustRead[position] != null) {
            CONTENT
        } else {
            PROGRESS
        }
    }

    override fun getItemCount(): Int {
        return listAllItemsMustRead.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // holder.itemViewType is the type RecyclerView passed to onCreateViewHolder for this
        // holder, so it matches the holder class built there.
        when (holder.itemViewType) {
            CONTENT -> {
                configureViewHolderBlogPosts(holder, position)
            }
            PROGRESS -> {
                // The type check smart-casts holder, so its progress binding can be used.
                if (holder is ProgressViewHolder) {
                    // The spinner is set visible and indeterminate on every bind, so a recycled
                    // progress holder always spins.
                    holder.binding.progressBar.visibility = View.VISIBLE
                    holder.binding.progressBar.isIndeterminate = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than CONTENT gets the progress layout.
        return when (viewType) {
            CONTENT -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding: ContentAdapterLayoutNewdesignBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.content_adapter_layout_newdesign, parent, false)
                ActivityLatestViewHolderTypeEvent(binding)
            }
            else -> {
                val binding: ItemProgressBarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_progress_bar, parent, false)
                ProgressViewHolder(binding)
            }
        }
    }

    /**
     * Holder for content rows. Its binding exposes both the phone and the tablet views that
     * configureViewHolderBlogPosts fills.
     */
    class ActivityLatestViewHolderTypeEvent(val binding: ContentAdapterLayoutNewdesignBinding) : RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Binds one content row in this order: date line, tablet-only extras, the type-specific label,
     * date block and image, then title, click handler and must-read background. Each view that one
     * branch makes VISIBLE is set GONE or reset on another branch, because holders are recycled
     * and keep whatever the last bind left.
     */
    private fun configureViewHolderBlogPosts(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Any other holder type is left untouched.
         */
        if (holder is ActivityLatestViewHolderTypeEvent) {
            // Rows whose item, title or type is null are cleared at the end instead of bound.
            val model1 = listAllItemsMustRead[position]
            if (model1 != null) {
                // Only null is rejected here. An empty title still binds the row, and the title
                // view is then hidden further down.
                if (model1.title != null && model1.type != null) {
                    // First pass at the date line: formatted publish date when publishAt is
                    // non-empty, otherwise hidden. The tablet and Event branches below may
                    // overwrite it.
                    if (model1.publishAt != null && model1.publishAt.isNotEmpty()) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.VISIBLE
                        holder.binding.textViewDate.text = MyUtility.formatToYesterdayOrToday_New_FullModel(model1.publishAt, model1.modifiedAt, context, true)
                    } else {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE
                    }

                    // The tablet-only views are reached with ?. because data binding makes a view
                    // nullable when some layout variants lack it.
                    if (MyUtility.isTablet()) {
                        holder.binding.eventTimeDateUI?.visibility = View.GONE
                        // The excerpt is shown only on tablets and only when isValidString accepts
                        // it; otherwise it is hidden so a recycled row doesn't keep an old
                        // excerpt.
                        if (MyUtility.isValidString(model1.excerpt)) {
                            holder.binding.textViewDescription?.visibility = View.VISIBLE
                            holder.binding.textViewDescription?.setText(model1.excerpt)
                        } else {
                            holder.binding.textViewDescription?.visibility = View.GONE
                        }

                        // With an author name, the tablet date line becomes the
                        // feed_grouped_content_by_on text built from the author and the formatted
                        // date. Without publishAt it is hidden. Without an author, the plain date
                        // from above stays.
                        if (MyUtility.isValidString(model1.authorName)) {
                            if (model1.publishAt != null && model1.publishAt.isNotEmpty()) {
                                holder.binding.textViewDate.visibility = View.VISIBLE
                                val authorText = context.getString(R.string.feed_grouped_content_by_on,
                                        model1.authorName,
                                        MyUtility.formatToYesterdayOrToday_New_FullModel(model1.publishAt, model1.modifiedAt, context, true))
                                holder.binding.textViewDate.text = authorText

                            }else {
                                holder.binding.textViewDate.visibility = View.GONE
                            }
                        }

                    }


                    // Type checks ignore case, so "event" and "EVENT" both match. The label is
                    // upper-cased with the device's default locale.
                    if (model1.type.equals("Event", true)) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.setText(context.resources.getString(R.string.content_list_type_event).uppercase(Locale.getDefault()))
                        (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.VISIBLE

                        // The calendar tile is first filled from startsAt. The timezone path below
                        // overwrites it with the date worked out by EventStandardUtility.
                        if (model1.startsAt != null && model1.startsAt.isNotEmpty()) {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.monthDate.setText(MyUtility.getEventCalendarDate(model1.startsAt, true, context))
                            (holder as ActivityLatestViewHolderTypeEvent).binding.monthMonth.setText(MyUtility.getEventCalendarMonth(model1.startsAt, true, context))
                        }

                        (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.GONE

                        // With a timezone name, EventStandardUtility takes the event's timezone
                        // data, times, all-day and multi-day flags, the locale and the current
                        // user's timezone from SharedPreferencesManager. Its startDate goes on the
                        // date line and its monthDate fills the calendar tile.
                        if (MyUtility.isValidString(model1.timezoneName)) {
                            val eventListingJSR = EventStandardUtility().getEventListingDate(model1.timezoneIso, context, position,
                                    model1.timezoneName, model1.timezoneOffset.toLong(), model1.startsAt, model1.endsAt, model1.isAllDay,
                                    model1.isMultiDay, LocaleManager().getLocale(context), SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                            (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.text = eventListingJSR.startDate
                            (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDate.setTag(context.getString(R.string.accessibility))
                            (holder as ActivityLatestViewHolderTypeEvent).binding.monthDate.setText(MyUtility.getEventCalendarDate(eventListingJSR.monthDate))
                            (holder as ActivityLatestViewHolderTypeEvent).binding.monthMonth.setText(MyUtility.getEventCalendarMonth(eventListingJSR.monthDate))
                        } else {
                            // Without a timezone name, only tablets show a time block, filled in
                            // one of four ways. On phones the date line stays hidden from just
                            // above, so only the tile from startsAt shows.
                            if (MyUtility.isTablet()) {
                                (holder as ActivityLatestViewHolderTypeEvent).binding.textViewDescription?.visibility = View.GONE
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventTimeDateUI?.visibility = View.VISIBLE
                                // Case order matters: multi-day all-day is tested before the
                                // single-flag cases. Example: isMultiDay true and isAllDay false
                                // skips this and the next branch and shows "start date - end date"
                                // with "start time - end time".
                                if (model1.isMultiDay && model1.isAllDay) {

                                    // If either timestamp fails isValidString, the date and time
                                    // fields keep whatever the recycled view held.
                                    if (MyUtility.isValidString(model1.startsAt) && MyUtility.isValidString(model1.endsAt)) {
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model1.startsAt) + " - "
                                                + MyUtility.getMultiDayEvent_DateFromat_new_2(model1.endsAt))
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.setText(context.resources
                                                .getString(R.string.event_all_day))
                                    }

                                } else if (model1.isAllDay) {
                                    // All-day single-day event: one date plus the all-day string;
                                    // endsAt is not needed.
                                    if (MyUtility.isValidString(model1.startsAt)) {
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model1.startsAt))
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.setText(context.resources
                                                .getString(R.string.event_all_day))
                                    }

                                } else if (model1.isMultiDay) {
                                    if (MyUtility.isValidString(model1.startsAt) && MyUtility.isValidString(model1.endsAt)) {
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.setText(MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(model1.startsAt) + " - "
                                                + MyUtility.getMultiDayEvent_DateFromat_new_2(model1.endsAt))
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.setText(MyUtility.getTime_new_withoutOffset(model1.startsAt) + " - "
                                                + MyUtility.getTime_new_withoutOffset(model1.endsAt))
                                    }

                                } else {
                                    // Timed single-day event: one date from startsAt and a
                                    // start–end time range.
                                    if (MyUtility.isValidString(model1.startsAt) && MyUtility.isValidString(model1.endsAt)) {
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToDate?.setText(MyUtility.getMultiDayEvent_DateFromat_new_2(model1.startsAt))
                                        (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.setText(MyUtility.getTime_new_withoutOffset(model1.startsAt) + " - " +
                                                MyUtility.getTime_new_withoutOffset(model1.endsAt))
                                    }


                                }
                                (holder as ActivityLatestViewHolderTypeEvent).binding.eventFromToTime?.setTag(context.getString(R.string.accessibility))
                            }
                            (holder as ActivityLatestViewHolderTypeEvent)?.binding?.textViewContentTitle?.setTag(context.getString(R.string.accessibility))
                        }
                    } else if (model1.type.equals("Album", true)) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.setText(context.resources.getString(R.string.content_list_type_album).uppercase(Locale.getDefault()))
                        (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                        // A landscape image URL is required to try a load. The type-specific
                        // placeholder is shown first, and it remains the fallback if loading
                        // fails.
                        if (model1.imgLandscape != null && model1.imgLandscape.isNotEmpty()) {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.album_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                            // Loads the image asynchronously through PicassoUtility with the
                            // shared transformation. The callbacks may fire after the holder has
                            // been rebound to another position.
                            PicassoUtility.PicassoUtilityBuilder(model1.imgLandscape, (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(context))
                                    .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                        // Success leaves the visibility set just above unchanged.
                                        override fun success() {

                                        }

                                        // On failure the image view is hidden and only the album
                                        // placeholder remains.
                                        override fun error(e: Exception) {
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)

                                        }
                                    })

                                    .build().loadImage()
                        } else {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            // No image URL: the image view is hidden and only the album
                            // placeholder shows.
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.album_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)


                        }
                    } else if (model1.type.equals("Page", true)) {

                        (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.setText(context.resources.getString(R.string.content_list_type_page).uppercase(Locale.getDefault()))
                        (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                        // Page rows follow the same image-or-placeholder steps as albums, using
                        // the page placeholder.
                        if (model1.imgLandscape != null && model1.imgLandscape.isNotEmpty()) {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            PicassoUtility.PicassoUtilityBuilder(model1.imgLandscape, (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(context))
                                    .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                        override fun success() {

                                        }

                                        override fun error(e: Exception) {
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)

                                        }
                                    })
                                    .build().loadImage()
                        } else {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                        }
                    } else if (model1.type.equals("blog_post", true) || model1.type.equals("BlogPost", true)) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.dateLayout.visibility = View.GONE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.buttonContentType.setText(context.resources.getString(R.string.content_list_type_blog).uppercase(Locale.getDefault()))
                        // Both "blog_post" and "BlogPost" are accepted, ignoring case, for blog
                        // rows, which use the blog placeholder. Any other type value matches none
                        // of the four branches, so the label, date block and image are not set for
                        // it here.
                        if (model1.imgLandscape != null && model1.imgLandscape.isNotEmpty()) {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.blog_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            PicassoUtility.PicassoUtilityBuilder(model1.imgLandscape, (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(context))
                                    .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                        override fun success() {

                                        }

                                        override fun error(e: Exception) {
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)

                                        }
                                    })

                                    .build().loadImage()
                        } else {
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageTitleMain.visibility = View.GONE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder,
                                    R.drawable.blog_placeholder_content)
                            (holder as ActivityLatestViewHolderTypeEvent).binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                        }
                    }

                    (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isClickable = true
                    (holder as ActivityLatestViewHolderTypeEvent).binding.lmainLayout.isEnabled = true

                    // An empty title hides the title view instead of leaving a blank line.
                    if (model1.title != null && model1.title.isNotEmpty()) {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.visibility = View.VISIBLE
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.text = model1.title
                    } else {
                        (holder as ActivityLatestViewHolderTypeEvent).binding.textViewContentTitle.visibility = View.GONE
                    }

                    // The row was re-enabled just above because a recycled holder may still be
                    // disabled, either by the tap guard from an earlier bind or by the cleared-row
                    // path.
                    holder.binding.lmainLayout.setOnClickListener {
                        try {
                            // Recording the tap lets onRefreshAdapter redraw this row later, for
                            // example after containsContent has changed its hasRead. position is
                            // the value from this bind, not read again at tap time.
                            clickedFromFeatured = true
                            itemClickedPosition = position
                            // Block repeated taps for a second
                            holder.binding.lmainLayout.isClickable = false
                            holder.binding.lmainLayout.isEnabled = false
                            // The delayed task is posted on the row view and re-enables it after
                            // 1000 ms.
                            holder.binding.lmainLayout.postDelayed({
                                holder.binding.lmainLayout.isClickable = true
                                holder.binding.lmainLayout.isEnabled = true
                            }, 1000)
                            // Logs a content referral with the item's id and type and the source
                            // "must_read_listing" before navigating.
                            FireBaseAnalytics.getInstance().setEvent_content_referral(model1.contentId, model1.type, "must_read_listing", "")

                            // Every branch opens DetailActivity_All with a contentType extra
                            // (EventDetail, AlbumDetail, PageDetail or BlogDetail) and screenName
                            // "mustread". Event, album and page also pass siteId from model1.site
                            // and showApprovreject false, and album adds an empty mediaId.
                            if (model1.type.equals("Event", true)) {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", model1.title)
                                        .putExtra("siteId", model1.site.id)
                                        .putExtra("contentId", model1.contentId)
                                        .putExtra("screenName", "mustread"))

                            } else if (model1.type.equals("Album", true)) {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", model1.title)
                                        .putExtra("mediaId", "")
                                        .putExtra("siteId", model1.site.id)
                                        .putExtra("contentId", model1.contentId)
                                        .putExtra("screenName", "mustread"))
                            } else if (model1.type.equals("Page", true)) {
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", model1.title)
                                        .putExtra("siteId", model1.site.id)
                                        .putExtra("contentId", model1.contentId)
                                        .putExtra("screenName", "mustread"))
                            } else if (model1.type.equals("blog_post", true) || model1.type.equals("BlogPost", true)) {
                                // The blog intent carries only the type, title, content id and
                                // screen name, with no siteId.
                                context.startActivity(Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("title", model1.title)
                                        .putExtra("contentId", model1.contentId)
                                        .putExtra("screenName", "mustread"))

                            }

                        } catch (arrEx: ArrayIndexOutOfBoundsException) {
                            // Only ArrayIndexOutOfBoundsException is caught. It is printed and
                            // passed to BugFenderUtil.logErrorModule, and any other exception from
                            // the tap propagates.
                            arrEx.printStackTrace()
                            BugFenderUtil.logErrorModule(arrEx)

                        }
                    }
                    // Must-read items are white while unread and systemgrey6 once read. Items that
                    // are not must-read get no background call here.
                    if (model1.isMustRead && !model1.hasRead) {
                        holder.binding.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    } else if (model1.isMustRead && model1.hasRead) {
                        holder.binding.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6))
                    }

                    // The must-read button is always hidden and disabled in this listing.
                    holder.binding.buttonMustread.visibility = View.GONE
                    holder.binding.buttonMustread.isEnabled = false


                    // Returning here skips the clearing block below, which runs only when the
                    // checks above fail.
                    return
                }
            }
            // No item, title or type: the row's title, image, date and label are cleared and its
            // click handling is removed.
            holder.binding.textViewContentTitle.visibility = View.GONE
            // The date block and image are hidden as well, and the label is blanked, so no
            // leftovers from a recycled row show.
            holder.binding.textViewDate.visibility = View.GONE
            holder.binding.dateLayout.visibility = View.GONE
            holder.binding.imageTitleMain.visibility = View.GONE
            holder.binding.buttonContentType.text = ""
            holder.binding.lmainLayout.setOnClickListener(null)
            holder.binding.lmainLayout.isClickable = false
        }

    }

    /**
     * Linear scan by contentId that sets hasRead on the first match only and returns true, or
     * false when nothing matches or the list is empty. Null entries never match. Example: for [A,
     * B], containsContent(B.contentId, true) sets B.hasRead and returns true, but doesn't notify,
     * so B's background changes only when its row is rebound.
     */
    fun containsContent(contentID: String, hasRead: Boolean): Boolean {
        if (listAllItemsMustRead.size > 0) {
            for (content: Latest? in listAllItemsMustRead) {
                if (content?.contentId == contentID) {
                    content?.hasRead = hasRead
                    return true
                }
            }
        }
        return false
    }

    /**
     * Redraws only the row recorded by the last tap, and does nothing before any tap. Exceptions
     * from notifying are caught, printed and logged through BugFenderUtil.
     */
    fun onRefreshAdapter() {
        try {
            if (clickedFromFeatured && itemClickedPosition != -1) {
                notifyItemChanged(itemClickedPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

    }

    /**
     * Replaces all entries with the references in data and redraws everything. itemClickedPosition
     * and clickedFromFeatured are kept as they were.
     */
    override fun setData(data: ArrayList<Latest>) {
        listAllItemsMustRead.clear()
        listAllItemsMustRead.addAll(data)
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }

}
