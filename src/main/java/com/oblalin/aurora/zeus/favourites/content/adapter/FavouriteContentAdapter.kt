/*
 * Shows a list of favourited content items (events, albums, pages and blog posts) in a
 * RecyclerView, and shows a spinner row for any null entry. setData replaces the backing list and
 * triggers a full rebind. getItemViewType picks a row type by whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends content rows to
 * configureViewHolder. That method fills in the card, reports favourite toggles to the
 * FavouriteListener, and opens DetailActivity_All when the card is tapped. containsReadContent
 * lets a caller flip an item's read flag in place, but it does not trigger a redraw.
 */
package com.oblalin.aurora.zeus.favourites.content.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.databinding.ContentAdapterLayoutNewdesignBinding
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBinding
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel

import java.util.Locale

/**
 * The adapter is also a BindableAdapter, so its data arrives through setData. showFavoriteIcons
 * decides whether the heart container is shown. It also decides which field supplies a blog post's
 * image. The context is used for strings, colours and starting activities. It is also checked for
 * NetworkActivity to report the offline state.
 */
class FavouriteContentAdapter(var showFavoriteIcons: Boolean, var eventStandardViewModel: EventStandardViewModel, private val favouriteListener: FavouriteListener, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<ArrayList<Latest>> {

    var isLoading: Boolean = false
    /**
     * This is the backing list for every row. A null entry is drawn as a progress row, not a
     * content card, so the size counts both kinds.
     */
    private val listContent = mutableListOf<Latest?>()

    /**
     * Binds one content card. Holders of any other type are ignored, and a null entry does
     * nothing. The steps run in this order: favourite icon and its tap handler, date line, tablet
     * extras, type-specific badge and image, title, card tap handler, and must-read background.
     * Everything after the favourite handler runs only when both title and type are non-null.
     */
    private fun configureViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FavouriteContentViewHolder) {
            // Starts as the unselected heart. It is switched to the filled heart only for
            // favourited items, and the result is applied as the icon background below.
            var drawable: Int = R.drawable.favourites_profile_unselected
            MyUtility.darkModeImagePlaceholderDarkGrey(context, drawable)
            val latest = listContent[position]
            latest?.let {
                // When favourite icons are off, the whole container is hidden. The tap listener
                // below is still attached to it, but it cannot be reached while the container is
                // gone.
                if (showFavoriteIcons) {
                    viewHolder.binding.rLayoutFavorite.visibility = View.VISIBLE
                    if (latest.isFavorited) {
                        // The tag holds the current on/off state that the tap handler reads. The
                        // handler does not look at latest.isFavorited again, so the tag must be
                        // set on every bind.
                        viewHolder.binding.imageViewFavourite.tag = "enabled"
                        drawable = R.drawable.favourite_colour_28
                        viewHolder.binding.imageViewFavourite.setBackgroundResource(drawable)
                    } else {
                        viewHolder.binding.imageViewFavourite.tag = "disabled"
                        viewHolder.binding.imageViewFavourite.setBackgroundResource(drawable)
                    }
                } else {
                    viewHolder.binding.rLayoutFavorite.visibility = View.GONE
                }

                // Each tap flips the tag and passes the new state to the listener. For example,
                // tag "enabled" becomes "disabled", and the listener gets action "unfavorite" with
                // isFavorite false. This handler only changes the tag. The icon background stays
                // as it is until the row is bound again.
                viewHolder.binding.rLayoutFavorite.setOnClickListener {
                    // When offline, the tag is left as it is. A network error is shown only if the
                    // context is a NetworkActivity. Otherwise the tap has no visible effect.
                    if (MyUtility.isConnected()) {
                        var isFavorite = false
                        var action = ""
                        if (viewHolder.binding.imageViewFavourite.tag == "enabled") {
                            viewHolder.binding.imageViewFavourite.tag = "disabled"
                            isFavorite = false
                            action = "unfavorite"
                        } else {
                            viewHolder.binding.imageViewFavourite.tag = "enabled"
                            isFavorite = true
                            action = "favorite"
                        }
                        var contentId = latest.contentId
                        var type = latest.type
                        favouriteListener.handleFavouriteClick(contentId, action, isFavorite, type)
                    } else {
                        if (context is NetworkActivity)
                            (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }

                // Both title and type must be present. Otherwise the date, badge, image, title and
                // card tap handler are not set for this row.
                if (latest.title != null && latest.type != null) {
                    // The date text is formatted from publishAt, with modifiedAt also passed in.
                    // An empty or null publishAt hides the line.
                    if (latest.publishAt != null && latest.publishAt.isNotEmpty()) {
                        viewHolder.binding.textViewDate.visibility = View.VISIBLE
                        viewHolder.binding.textViewDate.text = MyUtility.formatToYesterdayOrToday_New_FullModel(latest.publishAt, latest.modifiedAt, context, true)
                    } else {
                        viewHolder.binding.textViewDate.visibility = View.GONE
                    }

                    // Only the tablet layout has the description and event-time views. That is why
                    // those binding fields are nullable and are reached with safe calls.
                    if (MyUtility.isTablet()) {
                        viewHolder.binding.eventTimeDateUI?.visibility = View.GONE
                        if (MyUtility.isValidString(latest.excerpt)) {
                            viewHolder.binding.textViewDescription?.visibility = View.VISIBLE
                            viewHolder.binding.textViewDescription?.text = latest.excerpt
                        } else {
                            viewHolder.binding.textViewDescription?.visibility = View.GONE
                        }
                        // When there is an author name, this replaces the plain date set above
                        // with the combined author-and-date string. Without an author, the earlier
                        // date text stays.
                        if (MyUtility.isValidString(latest.authorName)) {
                            if (latest.publishAt != null && latest.publishAt.isNotEmpty()) {
                                viewHolder.binding.textViewDate.visibility = View.VISIBLE
                                val contentDate = context.getString(R.string.feed_grouped_content_by_on, latest.authorName, MyUtility.formatToYesterdayOrToday_New_FullModel(latest.publishAt, latest.modifiedAt, context, true))
                                viewHolder.binding.textViewDate.text = contentDate
                            } else {
                                viewHolder.binding.textViewDate.visibility = View.GONE
                            }
                        }
                    }

                    // An event gets an upper-cased type label and the calendar badge. Its date
                    // line is hidden unless a timezone name allows a computed listing date below.
                    if (latest.type.equals("Event", true)) {
                        viewHolder.binding.buttonContentType.text = context.resources.getString(R.string.content_list_type_event).uppercase(Locale.getDefault())
                        viewHolder.binding.dateLayout.visibility = View.VISIBLE

                        // The badge is filled from startsAt first. It is overwritten from the
                        // computed monthDate when a timezone name is present.
                        if (latest.startsAt != null && latest.startsAt.isNotEmpty()) {
                            viewHolder.binding.monthDate.setText(MyUtility.getEventCalendarDate(latest.startsAt, true, context))
                            viewHolder.binding.monthMonth.setText(MyUtility.getEventCalendarMonth(latest.startsAt, true, context))
                        }
                        viewHolder.binding.imageTitleMain.visibility = View.GONE
                        viewHolder.binding.textViewDate.visibility = View.GONE

                        // With a timezone name, EventStandardUtility works out the listing text
                        // from the event's timezone fields, its start, end and all-day or
                        // multi-day flags, the app locale, and the current user's timezone. Only
                        // the fourth and sixth components are used: the remaining-time text and
                        // the date that drives the badge.
                        if (MyUtility.isValidString(latest.timezoneName)) {
                            val eventStandardUtility = EventStandardUtility()
                            val eventDetailDateModel = eventStandardUtility.getEventListingDate(latest.timezoneIso, context, position, latest.timezoneName, latest.timezoneOffset.toLong(), latest.startsAt, latest.endsAt, latest.isAllDay, latest.isMultiDay,
                                LocaleManager().getLocale(simpplr.getInstance()),
                                SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                            val (_, _, _, remainingText, _, monthDate) = eventDetailDateModel
                            viewHolder.binding.textViewDate.visibility = View.VISIBLE
                            viewHolder.binding.textViewDate.text = remainingText
                            viewHolder.binding.textViewDate.tag = context.getString(R.string.accessibility)
                            viewHolder.binding.monthDate.setText(MyUtility.getEventCalendarDate(monthDate))
                            viewHolder.binding.monthMonth.setText(MyUtility.getEventCalendarMonth(monthDate))
                        } else {
                            // Without a timezone name, tablets replace the description with a
                            // from/to block. Phones only get the title tag set below.
                            if (MyUtility.isTablet()) {
                                viewHolder.binding.textViewDescription?.visibility = View.GONE
                                viewHolder.binding.eventTimeDateUI?.visibility = View.VISIBLE
                                // Both flags are tested before either one alone, so a multi-day
                                // all-day event does not fall into the plain all-day branch. The
                                // four branches give these results. Multi-day all-day shows "start
                                // - end" and the all-day label. All-day shows the start date and
                                // the all-day label. Multi-day shows a date range and a time
                                // range. Any other event shows the start date and "start time -
                                // end time".
                                if (latest.isMultiDay && latest.isAllDay) {
                                    // When the needed dates are missing, the from/to texts are
                                    // left as they are.
                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(latest.endsAt)) {
                                        viewHolder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(latest.startsAt) +
                                                    " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(latest.endsAt)
                                        viewHolder.binding.eventFromToTime?.text =
                                            context.resources.getString(R.string.event_all_day)
                                    }
                                } else if (latest.isAllDay) {
                                    if (MyUtility.isValidString(latest.startsAt)) {
                                        viewHolder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                                        viewHolder.binding.eventFromToTime?.text =
                                            context.resources.getString(R.string.event_all_day)
                                    }
                                } else if (latest.isMultiDay) {

                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(latest.endsAt)) {
                                        viewHolder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(latest.startsAt) +
                                                    " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(latest.endsAt)
                                        viewHolder.binding.eventFromToTime?.text =
                                            MyUtility.getTime_new_withoutOffset(latest.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(latest.endsAt)
                                    }
                                } else {

                                    if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(latest.endsAt)) {
                                        viewHolder.binding.eventFromToDate?.text =
                                            MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                                        viewHolder.binding.eventFromToTime?.text =
                                            MyUtility.getTime_new_withoutOffset(latest.startsAt) + " - " +
                                                    MyUtility.getTime_new_withoutOffset(latest.endsAt)
                                    }
                                }
                                viewHolder.binding.eventFromToTime?.tag = context.getString(R.string.accessibility)
                            }
                            viewHolder.binding.textViewContentTitle.tag = context.getString(R.string.accessibility)
                        }
                    } else if (latest.type.equals("Album", true)) {
                        viewHolder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_album).uppercase(
                                Locale.getDefault()
                            )
                        viewHolder.binding.dateLayout.visibility = View.GONE
                        val url = latest.imgLandscape
                        if (MyUtility.isValidString(url)) {
                            viewHolder.binding.imageTitleMain.visibility = View.VISIBLE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.album_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                            // The image is loaded through the PicassoUtility builder with the
                            // app's transformation. On error the image view is hidden, and only
                            // the album placeholder remains. Success needs no change because the
                            // image view is already visible.
                            PicassoUtility.PicassoUtilityBuilder(url, viewHolder.binding.imageTitleMain)
                                .setTransformation(MyUtility.getTransformation(context))
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun error(exception: Exception) {
                                        viewHolder.binding.imageTitleMain.visibility = View.GONE
                                        viewHolder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(
                                            R.drawable.album_placeholder_content
                                        )
                                    }

                                    override fun success() {

                                    }
                                }).build().loadImage()
                        } else {
                            // With no usable URL, the image view is hidden and only the album
                            // placeholder is shown.
                            viewHolder.binding.imageTitleMain.visibility = View.GONE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.album_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                        }
                    } else if (latest.type.equals("Page", true)) {
                        viewHolder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_page).uppercase(
                                Locale.getDefault()
                            )
                        viewHolder.binding.dateLayout.visibility = View.GONE
                        val url = latest.imgLandscape
                        if (MyUtility.isValidString(url)) {
                            viewHolder.binding.imageTitleMain.visibility = View.VISIBLE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.page_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            PicassoUtility.PicassoUtilityBuilder(url, viewHolder.binding.imageTitleMain)
                                .setTransformation(MyUtility.getTransformation(context))
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun error(exception: Exception) {
                                        viewHolder.binding.imageTitleMain.visibility = View.GONE
                                        viewHolder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(
                                            R.drawable.page_placeholder_content
                                        )
                                    }

                                    override fun success() {

                                    }
                                }).build().loadImage()
                        } else {
                            viewHolder.binding.imageTitleMain.visibility = View.GONE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.page_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                        }
                    } else if (latest.type.equals("blog_post", true) || latest.type.equals("BlogPost", true)) {
                        viewHolder.binding.dateLayout.visibility = View.GONE
                        viewHolder.binding.buttonContentType.text =
                            context.resources.getString(R.string.content_list_type_blog).uppercase(
                                Locale.getDefault()
                            )
                        // imgUrl is used when favourite icons are shown. Otherwise the URL comes
                        // from MyUtility.getSearchImage for this item.
                        var url = latest.imgUrl
                        if (!showFavoriteIcons) {
                            url = MyUtility.getSearchImage(latest)
                        }
                        if (MyUtility.isValidString(url)) {
                            viewHolder.binding.imageTitleMain.visibility = View.VISIBLE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.blog_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            PicassoUtility.PicassoUtilityBuilder(url, viewHolder.binding.imageTitleMain)
                                .setTransformation(MyUtility.getTransformation(context))
                                .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun error(exception: Exception) {
                                        viewHolder.binding.imageTitleMain.visibility = View.GONE
                                        viewHolder.binding.frameimagePlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.visibility =
                                            View.VISIBLE
                                        viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(
                                            R.drawable.blog_placeholder_content
                                        )
                                    }

                                    override fun success() {

                                    }
                                }).build().loadImage()
                        } else {
                            // With no usable URL, only the blog placeholder is shown.
                            viewHolder.binding.imageTitleMain.visibility = View.GONE
                            viewHolder.binding.frameimagePlaceHolder.visibility = View.VISIBLE
                            viewHolder.binding.imageviewPlaceHolder.visibility = View.VISIBLE
                            MyUtility.darkModeImagePlaceholder(context, viewHolder.binding.imageviewPlaceHolder, R.drawable.blog_placeholder_content)
                            viewHolder.binding.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                        }
                    }

                    // The card is made clickable again on every bind. The tap handler disables it
                    // for a second, and the view can be rebound to another item before that second
                    // ends.
                    viewHolder.binding.lmainLayout.setClickable(true)
                    viewHolder.binding.lmainLayout.setEnabled(true)
                    if (latest.getTitle() != null && latest.getTitle().isNotEmpty()) {
                        viewHolder.binding.textViewContentTitle.visibility = View.VISIBLE
                        viewHolder.binding.textViewContentTitle.text =
                            latest.title
                    } else {
                        viewHolder.binding.textViewContentTitle.visibility = View.GONE
                    }
                    // Each tap disables the card for a second, logs a content referral with source
                    // "favorites", and then opens DetailActivity_All. The contentType extra is
                    // chosen from the item type. Blog posts get no siteId or showApprovreject
                    // extras. An unknown type is still logged, but no screen opens.
                    viewHolder.binding.lmainLayout.setOnClickListener {
                        try {
                            // Block repeated taps until the item is re-enabled a second later
                            viewHolder.binding.lmainLayout.setClickable(false)
                            viewHolder.binding.lmainLayout.setEnabled(false)
                            // After 1000 ms the card is enabled again on this same holder,
                            // whatever item it is showing by then.
                            viewHolder.binding.lmainLayout.postDelayed({
                                viewHolder.binding.lmainLayout.setClickable(true)
                                viewHolder.binding.lmainLayout.setEnabled(true)
                            }, 1000)

                            FireBaseAnalytics.getInstance().setEvent_content_referral(latest.contentId, latest.type, "favorites", "")
                            if (latest.getType().equals("Event", true)) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", latest.getTitle())
                                        .putExtra("siteId", latest.getSite().id)
                                        .putExtra("contentId", latest.getContentId())
                                        .putExtra("screenName", "favorite")
                                )
                            } else if (latest.getType()
                                    .equals("Album", true)
                            ) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", false).putExtra("title", latest.title)
                                        .putExtra("mediaId", "").putExtra("siteId", latest.getSite().id)
                                        .putExtra("contentId", latest.contentId).putExtra("screenName", "favorite")
                                )
                            } else if (latest.getType()
                                    .equals("Page", true)
                            ) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("showApprovreject", false).putExtra("title", latest.getTitle())
                                        .putExtra("contentId", latest.getContentId()).putExtra("siteId", latest.getSite().id)
                                        .putExtra("screenName", "favorite")
                                )
                            } else if (latest.getType()
                                    .equals("blog_post", true) || latest.getType()
                                    .equals("BlogPost", true)
                            ) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("title", latest.getTitle())
                                        .putExtra("contentId", latest.getContentId())
                                        .putExtra("screenName", "favorite")
                                )
                            }
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                            BugFenderUtil.logErrorModule(e)
                        }
                    }

                    // A must-read item gets a white background while unread and systemgrey5 once
                    // read. This method sets no background for items that are not must-read.
                    if (latest.isMustRead && !latest.hasRead) {
                        viewHolder.binding.lmainLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else if (latest.isMustRead && latest.hasRead) {
                        viewHolder.binding.lmainLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.systemgrey5
                            )
                        )
                    }

                    // The must-read button is hidden and disabled for every bound card, whatever
                    // the item's must-read state.
                    viewHolder.binding.buttonMustread.visibility = View.GONE
                    viewHolder.binding.buttonMustread.setEnabled(false)
                }
            }
        }
    }

    /**
     * Scans from the start of the list and updates only the first item whose contentId matches. It
     * returns true when it finds one and false for an empty list or no match. For example, with
     * ids [a, b] and contentID "b", b.hasRead becomes isHasRead and the result is true. A null
     * progress entry reached before the match throws on the non-null assertion. No notify call is
     * made, so the caller has to refresh the row.
     */
    fun containsReadContent(contentID: String, isHasRead: Boolean): Boolean {
        if (listContent.size > 0) {
            for (latest in listContent) {
                if (latest!!.contentId == contentID) {
                    latest.hasRead = isHasRead
                    return true
                }
            }

        }
        return false
    }

    /**
     * The count includes progress rows, because they are null entries in the same list.
     */
    override fun getItemCount(): Int {
        return listContent.size
    }

    /**
     * The row type comes only from whether the entry is null. That keeps it consistent with the
     * holder classes created in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listContent[position] != null) VIEW_ITEM else VIEW_PROG
    }

    /**
     * Dispatches on the type the holder was created with. A content row is filled by
     * configureViewHolder. A progress row just shows its spinner in indeterminate mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_ITEM -> configureViewHolder(holder, position)
            VIEW_PROG -> {
                if (holder is ProgressViewHolder) {
                    holder.binding.progressBar.visibility = View.VISIBLE
                    holder.binding.progressBar.isIndeterminate = true
                }
            }
        }
    }

    /**
     * Any view type other than VIEW_ITEM gets a progress holder. Layouts are inflated with
     * attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = if (viewType == VIEW_ITEM) {
            val binding: ContentAdapterLayoutNewdesignBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.content_adapter_layout_newdesign, parent, false)
            FavouriteContentViewHolder(binding)
        } else {
            val binding: ItemProgressBarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_progress_bar, parent, false)
            ProgressViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list are not seen until the next setData call. The whole list is then redrawn.
     */
    override fun setData(data: ArrayList<Latest>) {
        listContent.clear()
        listContent.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * These row-type ids only need to differ from each other. getItemViewType and
     * onCreateViewHolder must use the same pair.
     */
    companion object {
        private const val VIEW_PROG = 1
        private const val VIEW_ITEM = 0
    }

    /**
     * Holds the content card binding that configureViewHolder writes to.
     */
    class FavouriteContentViewHolder(val binding: ContentAdapterLayoutNewdesignBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the spinner binding used for null entries.
     */
    class ProgressViewHolder(val binding: ItemProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

}

private const val CONTENT = 0
private const val PROGRESS = 1
