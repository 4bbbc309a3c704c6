/*
 * Shows a list of favourited content items (events, albums, pages and blog posts) in a
 * RecyclerView, with a spinner row wherever the backing list holds a null entry. setData replaces
 * the whole list, getItemViewType picks the content or spinner layout for each position, and
 * configureViewHolder fills a content row from its Latest item. Each content row can pass
 * favourite toggles to the FavouriteListener, request event dates from the EventStandardViewModel,
 * and open DetailActivity_All for the item's type. containsReadContent changes one item's read
 * flag in place; the row's background reflects it only after that row is bound again.
 */
package com.oblalin.aurora.sfcore.favourites.content.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.databinding.SfContentAdapterLayoutNewdesignBinding
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel

import java.util.ArrayList
import java.util.Locale

/**
 * View type for rows backed by a non-null Latest; onCreateViewHolder and onBindViewHolder compare
 * against it.
 */
private const val CONTENT = 0
/**
 * View type for rows backed by a null entry. onCreateViewHolder gives this type, and any other
 * value that is not CONTENT, the progress-bar layout.
 */
private const val PROGRESS = 1

/**
 * There is no primary constructor, so the non-null context, view model and listener fields must be
 * assigned by the single secondary constructor below.
 */
class FavouriteContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<ArrayList<Latest>> {
    var isLoading = false
    /**
     * whether the favourite toggle is shown on each item
     */
    var showFavoriteIcons = false
    /**
     * Receives getEventListingDate requests for event rows that have a timezone name but no
     * ready-made standardized start date.
     */
    var eventStandardViewModel: EventStandardViewModel
    /**
     * Used for string and colour lookups, for starting the detail activity and, when it is a
     * NetworkActivity, for showing the offline error.
     */
    val context: Context
    /**
     * Receives every favourite toggle made while the device is connected.
     */
    private val favouriteListener: FavouriteListener
    /**
     * Backing list for all rows, where a null entry stands for a progress row. setData adds only
     * non-null items to it.
     */
    private val listContent: MutableList<Latest?> = java.util.ArrayList()
    /**
     * Finds the first item whose contentId equals contentID, sets its hasRead to status and
     * returns true. It returns false when the list is empty or nothing matches. It calls no notify
     * method, so the caller must refresh the row before the new must-read background shows.
     */
    fun containsReadContent(contentID: String, status: Boolean): Boolean {
        if (listContent.size > 0) {
            for (latest in listContent) {
                // Only the first match is updated. If the same contentId appears twice, the later
                // copy keeps its old hasRead.
                if (latest!!.contentId.equals(contentID)) {
                    latest.hasRead = status
                    return true
                }
            }
        }
        // Reached for an empty list or when no item has this contentId.
        return false
    }

    /**
     * Takes the initial favourite-icon setting and the collaborators. The list starts empty until
     * setData is called.
     */
    constructor(
        showFavoriteIcons: Boolean,
        eventStandardViewModel: EventStandardViewModel,
        favouriteListener: FavouriteListener,
        context: Context
    ) {
        this.showFavoriteIcons = showFavoriteIcons
        this.eventStandardViewModel = eventStandardViewModel
        this.favouriteListener = favouriteListener
        this.context = context
    }

    override fun getItemViewType(position: Int): Int {
        // Example: for the list [A, B, null], positions 0 and 1 map to CONTENT (0) and position 2
        // maps to PROGRESS (1).
        return if (listContent[position] != null) CONTENT else PROGRESS
    }

    /**
     * total item count
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        // Counts both content and progress rows, because both live in listContent.
        return listContent.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // Inflates the favourite content card for CONTENT and the progress-bar layout for every
        // other type. Both use attachToRoot false, so the RecyclerView can attach the view itself.
        return if (itemType == CONTENT) {
            val binding = DataBindingUtil.inflate<SfContentAdapterLayoutNewdesignBinding>(
                LayoutInflater.from(parent.context), R.layout.sf_content_adapter_layout_newdesign,
                parent, false
            )
            FavouriteContentViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<SfItemProgressBarBinding>(
                LayoutInflater.from(parent.context),
                R.layout.sf_item_progress_bar,
                parent,
                false
            )
            // Holds the progress-bar binding so onBindViewHolder can start the indeterminate
            // spinner.
            ProgressViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's own view type, so the dispatch matches the layout chosen in
        // onCreateViewHolder.
        when (holder.itemViewType) {
            CONTENT -> configureViewHolder(holder, position)
            // The type check guards the cast. A PROGRESS holder of another class would simply be
            // left as inflated.
            PROGRESS -> if (holder is ProgressViewHolder) {
                holder.binding.progressBar.visibility = View.VISIBLE
                holder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    /**
     * binds a content item to its view holder
     *
     * @param holder   FavouriteContentViewHolder
     * @param position position
     */
    private fun configureViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Resets the recycled view's favourite icon, date, description, images, title, click
        // handlers and must-read background from the item at this position. Many fields are only
        // set on some branches, so a recycled view can keep values from its previous item.
        if (holder is FavouriteContentViewHolder) {
            MyUtility.darkModeImagePlaceholderDarkGrey(
                context,
                R.drawable.favourites_profile_unselected
            )
            // Content rows always hold a non-null item according to getItemViewType, so this null
            // check passes for any row bound through onBindViewHolder.
            val latest = listContent[position]
            if (latest != null) {
                // The favourite block is shown only when showFavoriteIcons is on. Its tag records
                // the toggle state, "enabled" for favourited and "disabled" otherwise, and the
                // click handler reads that tag.
                if (showFavoriteIcons) {
                    //check to show or hide Favorite View
                    holder.binding.rLayoutFavorite.visibility = View.VISIBLE
                    // Each bind resets the tag and drawable from the model's isFavorited. Any
                    // earlier click on this view that only changed the tag is overwritten here.
                    if (latest.isFavorited) {
                        holder.binding.imageViewFavourite.tag = "enabled"
                        holder.binding.imageViewFavourite.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        holder.binding.imageViewFavourite.tag = "disabled"
                        holder.binding.imageViewFavourite.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                } else {
                    // The favourite click listener is still attached below, but the hidden view
                    // cannot receive taps.
                    holder.binding.rLayoutFavorite.visibility = View.GONE
                }
                /**
                 * FAVORITE FUNCTION
                 *
                 */
                holder.binding.rLayoutFavorite.setOnClickListener { view: View? ->
                    if (MyUtility.isConnected()) {
                        // When connected, the click flips the tag and reports the new state. For
                        // example, tag "enabled" becomes "disabled" and is sent as ("unbookmark",
                        // mustBookMark = false), while "disabled" becomes "enabled" and is sent as
                        // ("bookmark", true). The click changes neither the icon drawable nor
                        // latest.isFavorited.
                        var mustBookMark = false
                        var bookMark : String
                        // The tag, not latest.isFavorited, decides the direction, so repeated taps
                        // alternate even though the model is not changed here.
                        if (holder.binding.imageViewFavourite.tag == "enabled") {
                            holder.binding.imageViewFavourite.tag = "disabled"
                            bookMark = "unbookmark"
                        } else {
                            holder.binding.imageViewFavourite.tag = "enabled"
                            bookMark = "bookmark"
                            mustBookMark = true
                        }
                        // The listener receives the content id and type, so it can act without
                        // looking up the row.
                        favouriteListener.handleFavouriteClick(
                            latest.contentId,
                            bookMark,
                            mustBookMark,
                            latest.type
                        )
                    } else {
                        // When offline, the tag is left unchanged and the listener is not called.
                        // The error is shown only when the context is a NetworkActivity; otherwise
                        // the tap has no visible effect.
                        if (context is NetworkActivity) {
                            (context as NetworkActivity).showNetworkFailError(
                                Throwable("ERROR_INTERNETCONNECTION")
                            )
                        }
                    }
                }
                // All of the remaining row setup, including the title, type badge, images,
                // open-detail click and must-read background, runs only when both title and type
                // are non-null. Other rows keep whatever the recycled view last showed.
                if (latest.title != null && latest.type != null ) {
                    // Non-tablet date line: the formatted publish date, which also takes
                    // modifiedAt. It is hidden when publishAt is null or empty. Event rows hide it
                    // again further down.
                    if (latest.publishAt != null && latest.publishAt.isNotEmpty()) {
                        holder.binding.textViewDate.visibility = View.VISIBLE
                        holder.binding.textViewDate
                            .text = MyUtility.formatToYesterdayOrToday_New_FullModel(
                            latest.publishAt,
                            latest.modifiedAt, context, true
                        )
                    }
                     else {
                         holder.binding.textViewDate.visibility = View.GONE
                     }
                  

                    /**
                     * TABLET FUNCTION
                     */
                    if (MyUtility.isTablet()) {
                        // These bindings are nullable because the views appear only in some layout
                        // variants, which is why they are accessed with safe calls. On tablets the
                        // event date block starts hidden and the event branch may show it again.
                        holder.binding.eventTimeDateUI?.visibility = View.GONE
                        // Tablets show the excerpt as a description line when
                        // MyUtility.isValidString accepts it; otherwise the description is hidden.
                        if (MyUtility.isValidString(latest.excerpt)) {
                            holder.binding.textViewDescription?.visibility = View.VISIBLE
                            holder.binding.textViewDescription?.text = latest.excerpt
                        } else {
                            holder.binding.textViewDescription?.visibility = View.GONE
                        }
                        // On tablets with an author name, the plain date is replaced by the
                        // feed_grouped_content_by_on string, filled with the author name and then
                        // the same formatted date. Without an author name, the earlier non-tablet
                        // date text stays.
                        if (MyUtility.isValidString(latest.authorName)) {
                            if (latest.publishAt != null && latest.publishAt.isNotEmpty()) {
                                holder.binding.textViewDate.visibility = View.VISIBLE
                                // The formatted date is computed a second time here with the same
                                // arguments as the earlier date line.
                                val dateName = context.getString(
                                    R.string.feed_grouped_content_by_on,
                                    latest.authorName,
                                    MyUtility.formatToYesterdayOrToday_New_FullModel(
                                        latest.publishAt,
                                        latest.modifiedAt,
                                        context, true
                                    )
                                )
                                holder.binding.textViewDate.setText(dateName)
                            } else {
                                holder.binding.textViewDate.visibility = View.GONE
                            }
                        }
                    }


                    // The type is matched ignoring case, so "event" and "EVENT" both take this
                    // branch. The badge text is upper-cased with the device's default locale.
                    if (latest.type.equals("Event", true)) {
                        //check if the content type is event
                        holder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_event)
                                .uppercase(Locale.getDefault())
                        // Events show the calendar block (day and month) instead of the main
                        // image, which is hidden below.
                        holder.binding.dateLayout.visibility = View.VISIBLE
                        // First fills the calendar block from the raw startsAt. The standardized
                        // branch below may overwrite it from standardizedEvent.monthDate.
                        if (latest.startsAt != null && latest.startsAt.isNotEmpty()) {
                            holder.binding.monthDate.text =
                                MyUtility.getEventCalendarDate(latest.startsAt, true, context)
                            holder.binding.monthMonth.text =
                                MyUtility.getEventCalendarMonth(latest.startsAt, true, context)
                        }
                        // Hiding the date line here overrides what the date and tablet steps above
                        // set. Only the standardized-date case shows it again.
                        holder.binding.imageTitleMain.visibility = View.GONE
                        holder.binding.textViewDate.visibility = View.GONE
                        // An event with a timezone name either uses its precomputed
                        // standardizedEvent or asks the view model. An event without one falls
                        // through to the tablet-only from/to layout.
                        if (MyUtility.isValidString(latest.timezoneName)) {
                            // When a standardized start date exists, it becomes the date line and
                            // the source of the calendar block. No view model call is made in that
                            // case.
                            if (latest.standardizedEvent != null && MyUtility.isValidString(latest.standardizedEvent.startDate)) {
                                holder.binding.textViewDate.visibility = View.VISIBLE
                                holder.binding.textViewDate.text = latest.standardizedEvent.startDate
                                holder.binding.textViewDate.tag =
                                    context.getString(R.string.accessibility)
                                holder.binding.monthDate.text =
                                    MyUtility.getEventCalendarDate(latest.standardizedEvent.monthDate)
                                holder.binding.monthMonth.text =
                                    MyUtility.getEventCalendarMonth(latest.standardizedEvent.monthDate)
                            } else {
                                // Without a standardized date, the row's timing data goes to the
                                // view model along with the adapter position, the app locale and
                                // the user's stored timezone. Both offsets are converted to Long.
                                // In this bind the date line stays hidden.
                                eventStandardViewModel.getEventListingDate(
                                    latest.timezoneIso,
                                    context,
                                    position,
                                    latest.timezoneName,
                                    latest.timezoneOffset.toLong(),
                                    latest.startsAt,
                                    latest.endsAt,
                                    latest.isAllDay,
                                    latest.isMultiDay,
                                    LocaleManager().getLocale(context),
                                    SharedPreferencesManager.getCurrentUserTimeZone().toLong()
                                )
                            }
                        } else {
                            // Without a timezone name, only tablets show the from/to date and time
                            // block, and it replaces the description. Every branch below fills its
                            // text only when the needed startsAt and endsAt are valid; otherwise
                            // the recycled text stays.
                            if (MyUtility.isTablet()) {
                                holder.binding.textViewDescription?.visibility = View.GONE
                                holder.binding.eventTimeDateUI?.visibility = View.VISIBLE
                                // Multi-day all-day events show "start (no year) - end" with the
                                // all-day label. Example: an event running over three full days
                                // shows its two dates and "all day" instead of times.
                                if (latest.isMultiDay && latest.isAllDay) {
                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                            latest.endsAt
                                        )
                                    ) {
                                        holder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(
                                                latest.startsAt
                                            ) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                                latest.endsAt
                                            )
                                        holder.binding.eventFromToTime?.text =
                                            context.resources.getString(R.string.event_all_day)
                                    }
                                } else if (latest.isAllDay) {
                                    // Single all-day events show only the start date with the
                                    // all-day label.
                                    if (MyUtility.isValidString(latest.startsAt)) {
                                        holder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                                        holder.binding.eventFromToTime?.text =
                                            context.resources.getString(R.string.event_all_day)
                                    }
                                } else if (latest.isMultiDay) {
                                    // Timed multi-day events show a date range and a time range,
                                    // both formatted without a timezone offset.
                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                            latest.endsAt
                                        )
                                    ) {
                                        holder.binding.eventFromToDate?.text =
                                            (MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(
                                                latest.startsAt
                                            )
                                                    + " - "
                                                    + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                                latest.endsAt
                                            ))
                                        holder.binding.eventFromToTime?.text =
                                            (MyUtility.getTime_new_withoutOffset(latest.startsAt)
                                                    + " - "
                                                    + MyUtility.getTime_new_withoutOffset(
                                                latest.endsAt
                                            ))
                                    }
                                } else {
                                    // A single timed event shows the start date and a start-to-end
                                    // time range. endsAt must be valid even though only its time
                                    // is shown.
                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                            latest.endsAt
                                        )
                                    ) {
                                        holder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                                        holder.binding.eventFromToTime?.text =
                                            (MyUtility.getTime_new_withoutOffset(latest.startsAt)
                                                    + " - "
                                                    + MyUtility.getTime_new_withoutOffset(
                                                latest.endsAt
                                            ))
                                    }
                                }
                                // The time view's tag is set to the accessibility string on
                                // tablets in every case of this no-timezone path.
                                holder.binding.eventFromToTime?.tag =
                                    context.getString(R.string.accessibility)
                            }
                            // The title's tag is set to the accessibility string for event rows
                            // without a timezone name, on phones and tablets alike.
                            holder.binding.textViewContentTitle.tag =
                                context.getString(R.string.accessibility)
                        }
                    } else if (latest.type.equals("Album", true)) {
                        holder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_album)
                                .uppercase(Locale.getDefault())
                        // Albums have no calendar block. The image URL is latest.imgUrl in the
                        // favourites view and MyUtility.getSearchImage(latest) when favourite
                        // icons are hidden.
                        holder.binding.dateLayout.visibility = View.GONE
                        var imgURL: String? = latest.imgUrl
                        if (!showFavoriteIcons) {
                            imgURL = MyUtility.getSearchImage(latest)
                        }
                        // With a usable URL, the image view and the album placeholder are both
                        // made visible before loading starts. Without one, only the placeholder is
                        // shown.
                        if (MyUtility.isValidString(imgURL)) {
                            holder.binding.imageTitleMain.visibility = View.VISIBLE
                            holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            // The dark-mode placeholder helper is called first, then the
                            // background resource is set directly on the same view.
                            MyUtility.darkModeImagePlaceholder(
                                context,
                                holder.binding.imageviewPlaceHolder,
                                R.drawable.album_placeholder_content
                            )
                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                            // The load uses MyUtility.getTransformation(context). Only the error
                            // callback changes views; success leaves the state set just above.
                            PicassoUtility.PicassoUtilityBuilder(imgURL, holder.binding.imageTitleMain)
                                .setTransformation(
                                    MyUtility.getTransformation(
                                        context
                                    )
                                )
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    // On a failed load, the row falls back to the placeholder-only
                                    // state, the same as when no URL is present.
                                    override fun error(exception: Exception) {
                                        holder.binding.imageTitleMain.visibility = View.GONE
                                        holder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                                    }

                                    override fun success() {}
                                })
                                .build().loadImage()
                        } else {
                            // No URL: the main image is hidden and the album placeholder is shown.
                            holder.binding.imageTitleMain.visibility = View.GONE
                            holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(
                                context,
                                holder.binding.imageviewPlaceHolder,
                                R.drawable.album_placeholder_content
                            )
                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                        }
                    } else if (latest.type.equals("Page", true)) {
                        //check if the content type is page
                        holder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_page)
                                .uppercase(Locale.getDefault())
                        holder.binding.dateLayout.visibility = View.GONE
                        // Pages choose their URL the same way as albums. When that URL is
                        // unusable, they try a site thumbnail before falling back to the
                        // placeholder.
                        var pageURL: String? = latest.imgUrl
                        if (!showFavoriteIcons) {
                            pageURL = MyUtility.getSearchImage(latest)
                        }
                        if (MyUtility.isValidString(pageURL)) {
                            holder.binding.imageTitleMain.visibility = View.VISIBLE
                            holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(
                                context,
                                holder.binding.imageviewPlaceHolder,
                                R.drawable.page_placeholder_content
                            )
                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            PicassoUtility.PicassoUtilityBuilder(pageURL, holder.binding.imageTitleMain)
                                .setTransformation(
                                    MyUtility.getTransformation(
                                        context
                                    )
                                )
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun error(exception: Exception) {
                                        holder.binding.imageTitleMain.visibility = View.GONE
                                        holder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                                    }

                                    override fun success() {}
                                })
                                .build().loadImage()
                        } else {
                            // The site thumbnail path is used when either the top-level
                            // siteImgContentDocumentId or the nested site's id is valid.
                            if (MyUtility.isValidString(latest.siteImgContentDocumentId) ||
                                MyUtility.isValidString(latest.site?.imgContentDocumentId)
                            ) {
                                holder.binding.imageTitleMain.visibility = View.VISIBLE
                                holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                                holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                                MyUtility.darkModeImagePlaceholder(
                                    context,
                                    holder.binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content
                                )
                                holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                                var imgurl = ""
                                // The nested site.imgContentDocumentId wins over
                                // siteImgContentDocumentId. Example: with both present, the
                                // thumbnail is built from the nested site id; with only the
                                // top-level id, it is built from that one.
                                imgurl = if (isValidString(latest.site?.imgContentDocumentId)) MyUtility.thumbnailImageUrlFromSiteId(
                                    latest.site?.imgContentDocumentId
                                ) else if (isValidString(latest.siteImgContentDocumentId)) MyUtility.thumbnailImageUrlFromSiteId(
                                    latest.siteImgContentDocumentId
                                ) else ""
                                // This load uses the same transformation and the same error
                                // fallback to the page placeholder as the direct image load above.
                                PicassoUtility.PicassoUtilityBuilder(imgurl, holder.binding.imageTitleMain)
                                    .setTransformation(MyUtility.getTransformation(context))
                                    .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                        override fun error(exception: Exception) {
                                            holder.binding.imageTitleMain.visibility = View.GONE
                                            holder.binding.frameimagePlaceHolder.visibility =
                                                View.VISIBLE
                                            holder.binding.imageviewPlaceHolder.visibility =
                                                View.VISIBLE
                                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                                        }

                                        override fun success() {}
                                    })
                                    .build().loadImage()
                            } else {
                                // With no page image and no site id, only the page placeholder is
                                // shown.
                                holder.binding.imageTitleMain.visibility = View.GONE
                                holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                                holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                                MyUtility.darkModeImagePlaceholder(
                                    context,
                                    holder.binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content
                                )
                                holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }
                    } else if (latest.type.equals("blog_post", true) || latest.type.equals(
                            "BlogPost",
                            true
                        )
                    ) {
                        // Both "blog_post" and "BlogPost" (in any case) are treated as blog posts.
                        // They show the blog badge and the same image and placeholder logic as
                        // albums.
                        holder.binding.dateLayout.visibility = View.GONE
                        //check if the content type is blog
                        holder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_blog)
                                .uppercase(Locale.getDefault())
                        // The image source depends on showFavoriteIcons: the item's own imgUrl
                        // when icons are shown, the search image otherwise.
                        var blogpage: String? = latest.imgUrl
                        if (!showFavoriteIcons) {
                            blogpage = MyUtility.getSearchImage(latest)
                        }
                        if (MyUtility.isValidString(blogpage)) {
                            holder.binding.imageTitleMain.visibility = View.VISIBLE
                            holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(
                                context,
                                holder.binding.imageviewPlaceHolder,
                                R.drawable.blog_placeholder_content
                            )
                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            // On a failed load, the blog placeholder is reinstated and the main
                            // image is hidden.
                            PicassoUtility.PicassoUtilityBuilder(blogpage, holder.binding.imageTitleMain)
                                .setTransformation(
                                    MyUtility.getTransformation(
                                        context
                                    )
                                )
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun error(exception: Exception) {
                                        holder.binding.imageTitleMain.visibility = View.GONE
                                        holder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                                    }

                                    override fun success() {}
                                }).build().loadImage()
                        } else {
                            // No usable blog image: the placeholder is shown alone.
                            holder.binding.imageTitleMain.visibility = View.GONE
                            holder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            holder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(
                                context,
                                holder.binding.imageviewPlaceHolder,
                                R.drawable.blog_placeholder_content
                            )
                            holder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                        }
                    }
                    // Re-enables the card on each bind, because a click disables it for a second
                    // and the view may be recycled within that window.
                    holder.binding.lmainLayout.isClickable = true
                    holder.binding.lmainLayout.isEnabled = true
                    // The title is hidden when it is empty. The outer check already rules out
                    // null.
                    if (latest.title != null && latest.title.isNotEmpty()) {
                        holder.binding.textViewContentTitle.visibility = View.VISIBLE
                        holder.binding.textViewContentTitle.text = latest.title
                    } else {
                        holder.binding.textViewContentTitle.visibility = View.GONE
                    }
                    // Each bind replaces the card's click listener, so a recycled view always
                    // opens its current item.
                    holder.binding.lmainLayout.setOnClickListener(View.OnClickListener {
                        try {
                            // Disables the card for 1000 ms to drop rapid repeat taps, so that one
                            // tap starts one detail screen.
                            holder.binding.lmainLayout.isClickable = false
                            holder.binding.lmainLayout.isEnabled = false
                            // The re-enable is posted on the view itself, so it runs on the main
                            // thread after the delay even if the view has been rebound meanwhile.
                            holder.binding.lmainLayout.postDelayed({
                                holder.binding.lmainLayout.isClickable = true
                                holder.binding.lmainLayout.isEnabled = true
                            }, 1000)
                            /**
                             * LOG eVENT for Favorites Item Selected
                             *
                             */
                            FireBaseAnalytics.getInstance().setEvent_content_referral(
                                latest.contentId,
                                latest.type, "favorites", ""
                            )
                            // Each known type opens DetailActivity_All with its own contentType
                            // extra and screenName "favorite". Albums also send an empty mediaId,
                            // and blog posts do not send showApprovreject. An unrecognised type
                            // only logs the analytics event.
                            if (latest.type.equals("Event", true)) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra(
                                            "contentType",
                                            "EventDetail"
                                        )
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", latest.title)
                                        .putExtra("contentId", latest.contentId)
                                        .putExtra("screenName", "favorite")
                                )
                            } else if (latest.type.equals("Album", true)) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra(
                                            "contentType",
                                            "AlbumDetail"
                                        )
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", latest.title)
                                        .putExtra("mediaId", "")
                                        .putExtra("contentId", latest.contentId)
                                        .putExtra("screenName", "favorite")
                                )
                            } else if (latest.type.equals("Page", true)) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra(
                                            "contentType",
                                            "PageDetail"
                                        )
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", latest.title)
                                        .putExtra("contentId", latest.contentId)
                                        .putExtra("screenName", "favorite")
                                )
                            } else if (latest.type.equals("blog_post", true) || latest.type.equals(
                                    "BlogPost",
                                    true
                                )
                            ) {
                                // The blog detail intent carries only contentType, title,
                                // contentId and screenName.
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra(
                                            "contentType",
                                            "BlogDetail"
                                        )
                                        .putExtra("title", latest.title)
                                        .putExtra("contentId", latest.contentId)
                                        .putExtra("screenName", "favorite")
                                )
                            }
                        } catch (aConException: ArrayIndexOutOfBoundsException) {
                            // Only ArrayIndexOutOfBoundsException is caught here. It is printed
                            // and passed to BugFenderUtil; any other exception from the click
                            // continues to propagate.
                            aConException.printStackTrace()
                            BugFenderUtil.logErrorModule(aConException)
                        }
                    })

                    // Must-read items get a white background while unread and systemgrey5 once
                    // read. Items that are not must-read get no background call, so they keep the
                    // recycled view's colour.
                    if (latest.isMustRead && !latest.hasRead) {
                        holder.binding.lmainLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else if (latest.isMustRead && latest.hasRead) {
                        // hasRead is the flag that containsReadContent changes, so a rebind after
                        // that call switches the row to this grey.
                        holder.binding.lmainLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.systemgrey5
                            )
                        )
                    }
                    // The must-read button is always hidden and disabled, whatever the item's
                    // must-read state.
                    holder.binding.buttonMustread.visibility = View.GONE
                    holder.binding.buttonMustread.isEnabled = false
                }
            }
        }
    }

    /**
     * Content View Holder
     *
     */

    class FavouriteContentViewHolder(val binding : SfContentAdapterLayoutNewdesignBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Binding-backed holder for the spinner row created for null entries.
     */
    class ProgressViewHolder(val binding: SfItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole list with the given items and redraws every row. addAll copies the
     * element references, so later changes to the passed ArrayList itself do not change the
     * adapter's rows.
     */
    override fun setData(items: ArrayList<Latest>) {
        listContent.clear()
        listContent.addAll(items)
        notifyDataSetChanged()
    }
}
