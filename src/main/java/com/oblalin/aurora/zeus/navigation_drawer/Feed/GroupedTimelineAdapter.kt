/*
 * Shows a fixed list of feed content items (events, albums, pages and blog posts) as cards in a
 * RecyclerView, using one layout and one view holder type. onCreateViewHolder inflates the card,
 * and SingleItemViewHolder looks up its child views once. onBindViewHolder hands each position and
 * item to setRecentPublishedDataSingle, which branches on the item's type string to fill the type
 * label, subtitle, date badge and image, then attaches a click handler. That handler logs a
 * content-referral analytics event and opens DetailActivity_All with extras chosen by the same
 * type string. The feed origin given at construction picks between site-feed and home-feed wording
 * for subtitles and for the analytics screen name.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.feed.ListOfItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.FeedListingTypes
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

/**
 * The adapter reads listOfItem only by index and size and never changes it, so the item count is
 * whatever list the caller passes in. feedComingFrom is compared only against
 * FeedListingTypes.SITE; every other value takes the home-feed path.
 */
class GroupedTimelineAdapter(val parentPositon: Int, private val feedComingFrom: FeedListingTypes, val listOfItem: List<ListOfItem>,val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var picasso: Picasso = PicassoUtility.getPicasso()


    /**
     * Binds one card. Parameter i is the adapter position, used for the margin rule and passed to
     * the event date helper. The listOfItem parameter shadows the adapter's list, so
     * this.listOfItem is needed to reach the full list.
     */
    private fun setRecentPublishedDataSingle(i: Int, singleItemViewHolder: SingleItemViewHolder, listOfItem: ListOfItem?) {
        // The cast throws if lmainLayout is null or its params are not RecyclerView.LayoutParams,
        // so lmainLayout must be the view the RecyclerView lays out directly.
        val params = singleItemViewHolder.lmainLayout?.layoutParams as RecyclerView.LayoutParams
        // Every card gets a 10dp left margin, and only the last card also gets a 10dp right
        // margin. With three items, positions 0 and 1 get (10dp, 0, 0, 0) and position 2 gets
        // (10dp, 0, 10dp, 0).
        if (i == this.listOfItem.size - 1) {
            params.setMargins(MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0)
        } else {
            params.setMargins(MyUtility.convertDpToPixel(10f), 0, 0, 0)
        }
        singleItemViewHolder.lmainLayout?.layoutParams = params
        // Binding stops silently at a null item, null title or null type, and the click listener
        // is then never set either. An empty title still passes this chain and is handled by the
        // visibility check further down.
        listOfItem?.let { item->
            item.title?.let {
                item.type?.let { type->
                    when {
                        // Type matching ignores case, so "event" and "EVENT" take this branch too.
                        // A type that matches no branch leaves the label, subtitle and image
                        // untouched but still gets the title and click listener below.
                        type.equals("Event", true) -> {
                            singleItemViewHolder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_event)
                            singleItemViewHolder.dateLayout!!.visibility = View.VISIBLE
                            // These badge values are provisional. When the item has a valid
                            // timezoneName, the block below overwrites them with the month and day
                            // computed for that timezone.
                            if(item.startsAt?.isNotEmpty() ==true){
                                singleItemViewHolder.monthDate!!.text = MyUtility.getEventCalendarDate(item.startsAt,true,context)
                                singleItemViewHolder.monthMonth!!.text = MyUtility.getEventCalendarMonth(item.startsAt,true,context)

                            }
                            singleItemViewHolder.imageTitleMain!!.visibility  = View.GONE
                            singleItemViewHolder.textViewsubTitle!!.visibility = View.VISIBLE
                            // With a timezone name present, EventStandardUtility derives the
                            // subtitle and badge date from the event's timezone, the viewer's
                            // saved time zone and the app locale. timezoneOffset and the stored
                            // user time zone are both converted to Long for that call.
                            if(MyUtility.isValidString(item.timezoneName)) {
                                val displayEventDate = EventStandardUtility().getEventListingDate(item.timezoneIso,
                                    context,
                                    i,
                                    item.timezoneName,
                                    item.timezoneOffset.toLong(),
                                    item.startsAt,
                                    item.endsAt,
                                    item.isAllDay,
                                    item.isMultiDay,
                                    LocaleManager().getLocale(simpplr.getInstance()),
                                    SharedPreferencesManager.getCurrentUserTimeZone().toLong())

                                singleItemViewHolder.textViewsubTitle!!.text = displayEventDate.startDate

                                // monthDate from the computed result replaces the raw startsAt
                                // badge set above, so the badge and the subtitle agree on the
                                // converted date.
                                singleItemViewHolder.monthDate!!.text = MyUtility.getEventCalendarDate(displayEventDate.monthDate)
                                singleItemViewHolder.monthMonth!!.text = MyUtility.getEventCalendarMonth(displayEventDate.monthDate)

                            }else {
                                // Without a timezone name the subtitle is built from the raw
                                // strings. A multi-day event shows a start–end range whether or
                                // not it is all-day. Each case writes the subtitle only when the
                                // strings it needs are valid; otherwise the subtitle keeps its
                                // previous text.
                                if (item.isMultiDay && item.isAllDay) {
                                    if (MyUtility.isValidString(item.startsAt) && MyUtility.isValidString(item.endsAt)) {
                                        singleItemViewHolder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(item.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(item.endsAt)
                                    }
                                } else if (item.isAllDay) {
                                    // A single-day all-day event shows the fixed all-day text.
                                    // startsAt only has to be valid; its value is not formatted.
                                    if (MyUtility.isValidString(item.startsAt)) {
                                        singleItemViewHolder.textViewsubTitle!!.text = context.resources.getString(R.string.event_all_day)
                                    }
                                } else if (item.isMultiDay) {
                                    if (MyUtility.isValidString(item.startsAt) && MyUtility.isValidString(item.endsAt)) {
                                        singleItemViewHolder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(item.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(item.endsAt)
                                    }
                                } else {
                                    // Both start and end must be valid here, but only startsAt is
                                    // formatted into the subtitle.
                                    if (MyUtility.isValidString(item.startsAt) && MyUtility.isValidString(item.endsAt)) {
                                        singleItemViewHolder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_2(item.startsAt)
                                    }
                                }
                            }

                        }
                        type.equals("Album", true) -> {
                            singleItemViewHolder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_album)
                            singleItemViewHolder.dateLayout!!.visibility = View.GONE
                            // On a site feed the site is already known, so the subtitle shows the
                            // created-at time. Elsewhere it names the item's site through the
                            // R.string.in template.
                            if(this.feedComingFrom == FeedListingTypes.SITE){
                                singleItemViewHolder.textViewsubTitle!!.text = MyUtility.formatToYesterdayOrToday_New_FullModel(item.createdAt,"",context,true)
                            }else {
                                singleItemViewHolder.textViewsubTitle!!.text = context.getString(R.string.`in`, item.site.name)
                            }

                            singleItemViewHolder.textViewsubTitle!!.visibility = View.VISIBLE
                            // A non-empty image URL makes both the image and the album placeholder
                            // frame visible before loading starts. If the load fails, the error
                            // callback hides the image and leaves only the placeholder showing.
                            if (item.imgUrl != null && item.imgUrl.isNotEmpty()) {
                                singleItemViewHolder.imageTitleMain!!.visibility = View.VISIBLE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                                PicassoUtility.PicassoUtilityBuilder(item.imgUrl, singleItemViewHolder.imageTitleMain).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun success() {}
                                    override fun error(exception: Exception) {
                                        singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                        singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                        singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                                    }
                                }).build().loadImage()
                            } else {
                                // With no image URL, only the placeholder frame with the album
                                // drawable is shown.
                                singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        }
                        type.equals("Page", true) -> {
                            singleItemViewHolder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_page)
                            singleItemViewHolder.dateLayout!!.visibility = View.GONE
                            if(this.feedComingFrom == FeedListingTypes.SITE){
                                singleItemViewHolder.textViewsubTitle!!.text = MyUtility.formatToYesterdayOrToday_New_FullModel(item.createdAt,"",context,true)
                            }else {
                                singleItemViewHolder.textViewsubTitle!!.text = context.getString(R.string.`in`, item.site.name)
                            }

                            singleItemViewHolder.textViewsubTitle!!.visibility = View.VISIBLE

                            // Pages use the 720x480 thumbnail URL rather than imgUrl, and show the
                            // page placeholder while loading.
                            if (item.imgTHUMB720BY480URL != null && item.imgTHUMB720BY480URL.isNotEmpty()) {
                                singleItemViewHolder.imageTitleMain!!.visibility = View.VISIBLE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                PicassoUtility.PicassoUtilityBuilder(item.imgTHUMB720BY480URL, singleItemViewHolder.imageTitleMain).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    // A successful page image load hides the placeholder frame, so
                                    // the loaded image is no longer covered.
                                    override fun success() {
                                        singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.GONE
                                    }

                                    override fun error(exception: Exception) {
                                        singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                        singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                        singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                    }
                                }).build().loadImage()
                            } else {
                                singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }
                        // Blog posts match either of two spellings, each ignoring case. Their
                        // subtitle always names the author, regardless of feed origin.
                        type.equals("blog_post", true) || type.equals("BlogPost", true) -> {
                            singleItemViewHolder.dateLayout!!.visibility = View.GONE
                            singleItemViewHolder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_blog)
                            // item.authoredBy.name is read without a null check, so a blog item
                            // needs an author object here.
                            singleItemViewHolder.textViewsubTitle!!.text = context.getString(R.string.share_blog_by, item.authoredBy.name)
                            singleItemViewHolder.textViewsubTitle!!.visibility = View.VISIBLE
                            if (item.imgTHUMB720BY480URL != null && item.imgTHUMB720BY480URL.isNotEmpty()) {
                                singleItemViewHolder.imageTitleMain!!.visibility = View.VISIBLE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                                PicassoUtility.PicassoUtilityBuilder(item.imgTHUMB720BY480URL, singleItemViewHolder.imageTitleMain).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                    override fun success() {}
                                    override fun error(exception: Exception) {
                                        singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                        singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                        singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                                    }
                                }).build().loadImage()
                            } else {
                                singleItemViewHolder.imageTitleMain!!.visibility = View.GONE
                                singleItemViewHolder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                singleItemViewHolder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }
                    }
                    // The title view is hidden rather than left blank for an empty title, so a
                    // recycled card never shows stale text.
                    if (item.title != null && item.title.isNotEmpty()) {
                        singleItemViewHolder.textViewTitleMain!!.visibility = View.VISIBLE
                        singleItemViewHolder.textViewTitleMain!!.setText(item.title)
                    } else {
                        singleItemViewHolder.textViewTitleMain!!.visibility = View.GONE
                    }

                    // The white background is set on every bind, whatever the item type.
                    singleItemViewHolder.lmainLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    // The listener reads the captured item at click time. The try block catches
                    // only ArrayIndexOutOfBoundsException; any other exception thrown by analytics
                    // or startActivity propagates.
                    singleItemViewHolder.lmainLayout!!.setOnClickListener {
                        try {
                            // The screen name follows the same SITE rule as the subtitle:
                            // "site_feed" for a site feed and "home_feed" otherwise. It is sent
                            // both in the analytics event and as an intent extra.
                            val screenName = if(feedComingFrom == FeedListingTypes.SITE){
                                "site_feed"
                            }else {
                                "home_feed"
                            }
                            // The analytics referral is recorded before the activity starts, with
                            // the item id, raw type, feed screen name and the fixed source
                            // "combined_timeline_content".
                            FireBaseAnalytics.getInstance().setEvent_content_referral(item.id,item.type,if(feedComingFrom == FeedListingTypes.SITE){
                                "site_feed"
                            }else {
                                "home_feed"
                            },"combined_timeline_content")

                            // These type checks repeat the binding branches, so each item type
                            // opens DetailActivity_All with its own contentType value. An
                            // unrecognised type does nothing on click.
                            if (item.type.equals("Event", true)) {
                                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", item.title).putExtra("contentId", item.id).putExtra("siteId", item.site.id).putExtra("screenName",screenName))
                            } else if (item.type.equals("Album", true)) {
                                // Albums also pass an empty mediaId, alongside the content and
                                // site ids.
                                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", item.title).putExtra("mediaId", "").putExtra("contentId", item.id).putExtra("siteId", item.site.id).putExtra("screenName",screenName))
                            } else if (item.type.equals("Page", true)) {
                                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", item.title).putExtra("siteId", item.site.id).putExtra("contentId", item.id).putExtra("screenName",screenName))
                            } else if (item.type.equals("blog_post", true) || item.type.equals("BlogPost", true)) {
                                // Blog posts pass no siteId and no showApprovreject extra, unlike
                                // the other three types.
                                context.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail").putExtra("title", item.title).putExtra("contentId", item.id).putExtra("screenName",screenName))
                            }
                        } catch (ae: ArrayIndexOutOfBoundsException) {
                            // The error is printed and reported to the BugFender logger, and the
                            // click otherwise has no effect.
                            ae.printStackTrace()
                            BugFenderUtil.logErrorModule(ae)
                        }
                    }

                }
            }

        }

    }

    /**
     * The count always matches the constructor's list, because the adapter never replaces or
     * modifies that list.
     */
    override fun getItemCount(): Int {
        return listOfItem.size
    }

    /**
     * Every holder is created by onCreateViewHolder below, so the cast to SingleItemViewHolder
     * always holds with this adapter's single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marking the holder non-recyclable stops RecyclerView from reusing its view for another
        // position, so views set visible or gone for one item type are not carried over to a
        // different item.
        holder.setIsRecyclable(false)
        // The position is passed along with the item so the binder can apply the last-item margin
        // rule.
        setRecentPublishedDataSingle(position, holder as SingleItemViewHolder, listOfItem[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout's own params be inflated for that parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.feed_adapter_timeline_grouped_item, parent, false)
        return SingleItemViewHolder(view)
    }

    /**
     * Looks up each child view once per inflated card, so binding does not repeat findViewById.
     * Fields are nullable because findViewById returns null for a missing id, and the binder's !!
     * turns such a miss into an exception at bind time.
     */
    inner class SingleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var monthDate: TextView? = null
        var monthMonth: TextView? = null

        /**
         * contentDetailsLayout and imageParentLayout are looked up but never used by the binder.
         */
        private var contentDetailsLayout: LinearLayout? = view.findViewById(R.id.contentDetailsLayout)
        var lmainLayout: RelativeLayout? = null
        private var imageParentLayout: FrameLayout? = null

        var buttonPageType: TextView? = null
        var textViewsubTitle: TextView? = null
        var textViewTitle: TextView? = null
        var textViewTitleMain: TextView? = null
        var imageTitleMain: ImageView? = null
        var imageviewPlaceHolder: ImageView? = null
        var frameimagePlaceHolder: FrameLayout? = null
        var dateLayout: LinearLayout? = null

        /**
         * Several fields are bound to ids with different names: textViewTitleMain to
         * textViewContentTitle, buttonPageType to buttonContentType, and textViewsubTitle to
         * textViewDate.
         */
        init {
            imageParentLayout = view.findViewById(R.id.frameimageTitleMain)
            textViewTitle = view.findViewById(R.id.textViewTitle)
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            monthMonth = view.findViewById(R.id.monthMonth)
            monthDate = view.findViewById(R.id.monthDate)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder)
            buttonPageType = view.findViewById(R.id.buttonContentType)
            // textViewsubTitle holds the event date text for events, the site name or created-at
            // time for albums and pages, and the author line for blog posts.
            textViewsubTitle = view.findViewById(R.id.textViewDate)
            dateLayout = view.findViewById(R.id.dateLayout)
            lmainLayout = view.findViewById(R.id.lmainLayout)
        }
    }
}
