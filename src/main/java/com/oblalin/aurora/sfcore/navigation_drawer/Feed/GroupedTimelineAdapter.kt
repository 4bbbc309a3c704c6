/*
 * Turns a mutable list of ListOfItem entries into content cards, all inflated from one layout,
 * each showing the item's PostedOn data. onCreateViewHolder only ever builds SingleItemViewHolder.
 * onBindViewHolder casts to that holder and passes the item's PostedOn to
 * setRecentPublishedDataSingle. That method picks the type label, subtitle, date block and image
 * from the content type string (Event, Album, Page, blog_post or BlogPost). It also sets a click
 * that records a content referral and opens DetailActivity_All. Event items with a timezone but no
 * precomputed eventStandardDate are handed to EventStandardViewModel along with the item position
 * and parentPositon, so this adapter does not fill their date in that bind.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed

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
import com.oblalin.aurora.sfcore.Model.feed.ListOfItem
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.FeedListingTypes
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel

/**
 * Adapter for one group of timeline content. parentPositon is only forwarded to the event view
 * model. feedComingFrom decides whether subtitles show a created date (SITE) or a site name, and
 * which screen name analytics and the detail screen receive. listOfItem is held by reference, so
 * its size and entries are read at bind time.
 */
class GroupedTimelineAdapter(
        val parentPositon: Int,
        val eventStandardViewModel: EventStandardViewModel,
        private val feedComingFrom: FeedListingTypes,
        val listOfItem: MutableList<ListOfItem>,
        val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var picasso: Picasso = PicassoUtility.getPicasso()

    /**
     * The count also defines the last index, size - 1, which is the only item that gets the extra
     * right margin when bound.
     */
    override fun getItemCount(): Int {
        return listOfItem.size
    }

    /**
     * Non-recyclable holders are never rebound to another item, so the image-load callbacks below,
     * which capture this holder, can only touch the card they were started for. The cast holds
     * because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.setIsRecyclable(false)
        val itemPostion = i
        setRecentPublishedDataSingle(itemPostion, holder as SingleItemViewHolder, listOfItem[i].getPostedOn())
    }

    /**
     * The view type argument is ignored; every position uses the same grouped-item layout and
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v: View
        val viewHolder: RecyclerView.ViewHolder
        v = LayoutInflater.from(parent.context).inflate(R.layout.sf_feed_adapter_timeline_grouped_item, parent, false)
        viewHolder = SingleItemViewHolder(v)
        return viewHolder
    }

    /**
     * Fills one card in a fixed order: margins first, then the type-specific label, subtitle, date
     * block and image, then the title, white background and click listener. If postedOn, its title
     * or its type is null, only the margins are set; the card keeps its inflated state and gets no
     * click listener. A type that matches none of the branches still gets its title, background
     * and a click that logs analytics but opens nothing.
     */
    private fun setRecentPublishedDataSingle(i: Int, holder: SingleItemViewHolder, postedOn: PostedOn?) {
        // The last item also gets a right margin
        var params: RecyclerView.LayoutParams? = holder.lmainLayout?.layoutParams as RecyclerView.LayoutParams
        // Both branches set all four margins, so a reused params object never keeps an old right
        // margin. Example with 3 items: indices 0 and 1 get 10dp left and 0 right, and index 2
        // gets 10dp on both sides.
        if (i == listOfItem.size - 1) {
            params?.setMargins(MyUtility.convertDpToPixel(10F), 0, MyUtility.convertDpToPixel(10F), 0)
        } else {
            params?.setMargins(MyUtility.convertDpToPixel(10F), 0, 0, 0)
        }
        // The params are assigned back so the view applies the changed margins.
        holder.lmainLayout?.layoutParams = params

        if (postedOn != null && postedOn.title != null && postedOn.type != null) {
            // Type matching ignores case, so "event" and "EVENT" both take this branch; the click
            // handler below uses the same comparisons.
            if (postedOn.type.equals("Event", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_event)
                holder.dateLayout!!.visibility = View.VISIBLE
                // The calendar block is first filled from startsAt. The timezone branch below may
                // overwrite it with values from eventStandardDate.
                if (postedOn.startsAt != null && postedOn.startsAt.isNotEmpty()) {
                    holder.monthDate!!.text = MyUtility.getEventCalendarDate(postedOn.startsAt, true, context)
                    holder.monthMonth!!.text = MyUtility.getEventCalendarMonth(postedOn.startsAt, true, context)
                }
                holder.imageTitleMain!!.visibility = View.GONE
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                // With a timezone name, the subtitle comes from eventStandardDate when its
                // startDate is valid. Otherwise the view model is asked to work it out, and this
                // bind leaves the subtitle unset.
                if (MyUtility.isValidString(postedOn.timezoneName)) {
                    if (postedOn.eventStandardDate != null && MyUtility.isValidString(postedOn.eventStandardDate.startDate)) {

                        holder.textViewsubTitle!!.text = postedOn.eventStandardDate.startDate
                        holder.monthDate!!.text = MyUtility.getEventCalendarDate(postedOn.eventStandardDate.monthDate)
                        holder.monthMonth!!.text = MyUtility.getEventCalendarMonth(postedOn.eventStandardDate.monthDate)
                    } else {
                        // The request carries the item index i and parentPositon together with the
                        // timezone, start and end times, all-day and multi-day flags, the app
                        // locale and the current user's timezone offset. Both offsets are
                        // converted to Long first.
                        eventStandardViewModel.getEventGroupTimeline(postedOn.timezoneIso, context, i, parentPositon, postedOn.timezoneName, postedOn.timezoneOffset.toLong(), postedOn.startsAt, postedOn.endsAt, postedOn.isAllDay, postedOn.isMultiDay, LocaleManager().getLocale(simpplr.getInstance()), SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                    }
                } else {
                    // The combined multi-day all-day case must be tested before isAllDay alone.
                    // Otherwise an all-day event spanning several days would show only the "all
                    // day" text instead of its start to end range.
                    if (postedOn.isMultiDay && postedOn.isAllDay) {
                        if (MyUtility.isValidString(postedOn.startsAt) && MyUtility.isValidString(postedOn.endsAt)) {
                            holder.textViewsubTitle!!.text = (MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(postedOn.startsAt) + " - "
                                    + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(postedOn.endsAt))
                        }
                    } else if (postedOn.isAllDay) {
                        if (MyUtility.isValidString(postedOn.startsAt)) {
                            // startsAt must be valid even though only a fixed string is shown.
                            holder.textViewsubTitle!!.text = context.resources.getString(R.string.event_all_day)
                        }
                    } else if (postedOn.isMultiDay) {
                        if (MyUtility.isValidString(postedOn.startsAt) && MyUtility.isValidString(postedOn.endsAt)) {
                            val startEvent = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(postedOn.startsAt)
                            val endEvent = MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(postedOn.endsAt)
                            holder.textViewsubTitle!!.text = (startEvent + " - " + endEvent)
                        }
                    } else if (MyUtility.isValidString(postedOn.startsAt) && MyUtility.isValidString(postedOn.endsAt)) {
                        holder.textViewsubTitle!!.text = (MyUtility.getMultiDayEvent_DateFromat_new_2(postedOn.startsAt))
                    }
                }
            } else if (postedOn.type.equals("Album", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_album)
                holder.dateLayout!!.visibility = View.GONE
                // On a site feed the subtitle shows the created date. Elsewhere it names the site
                // through the R.string.in format.
                if (feedComingFrom === FeedListingTypes.SITE) {
                    holder.textViewsubTitle!!.text = MyUtility.formatToYesterdayOrToday_New_FullModel(postedOn.createdAt, "", context, true)
                } else {
                    holder.textViewsubTitle!!.text = (context.getString(R.string.`in`, postedOn.site.name))
                }
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                // The placeholder frame is made visible under the image before loading starts. For
                // albums the success callback leaves it visible, and an error hides the image and
                // resets the album placeholder.
                if (postedOn.imgUrl != null && postedOn.imgUrl.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(postedOn.imgUrl, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {
                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                                }
                            }).build().loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (postedOn.type.equals("Page", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_page)
                holder.dateLayout!!.visibility = View.GONE
                if (feedComingFrom === FeedListingTypes.SITE) {
                    holder.textViewsubTitle!!.text = MyUtility.formatToYesterdayOrToday_New_FullModel(postedOn.createdAt, "", context, true)
                } else {
                    holder.textViewsubTitle!!.text = (context.getString(R.string.`in`, postedOn.site.name))
                }
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                // Page images are chosen in this order: the 720 by 480 thumbnail URL, then a
                // thumbnail URL built from the site's image content document id, then the page
                // placeholder alone.
                if (postedOn.imgTHUMB720BY480URL != null && postedOn.imgTHUMB720BY480URL.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(
                            postedOn.imgTHUMB720BY480URL, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {
                                    // Once the page image has loaded, the placeholder frame
                                    // underneath is hidden.
                                    holder.frameimagePlaceHolder!!.visibility = View.GONE
                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                }
                            }).build().loadImage()
                } else if (isValidString(postedOn.site.getImgContentDocumentId())) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                    // The URL is derived from the site's image content document id through
                    // MyUtility.thumbnailImageUrlFromSiteId, not taken from the post.
                    val siteId = postedOn.site.getImgContentDocumentId()
                    val imgThumbnailUrl = MyUtility.thumbnailImageUrlFromSiteId(siteId)
                    PicassoUtility.PicassoUtilityBuilder(
                            imgThumbnailUrl, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {
                                    holder.frameimagePlaceHolder!!.visibility = View.GONE
                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                                }
                            }).build().loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                }
            } else if (postedOn.type.equals("blog_post", true) || postedOn.type.equals("BlogPost", true)) {
                holder.dateLayout!!.visibility = View.GONE
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_blog)
                // Blog subtitles always show the author name, whatever the feed type, unlike
                // albums and pages.
                holder.textViewsubTitle!!.text = (context.getString(R.string.share_blog_by, postedOn.authoredBy.name))
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                if (postedOn.imgTHUMB720BY480URL != null && postedOn.imgTHUMB720BY480URL.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(
                            postedOn.imgTHUMB720BY480URL, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {}
                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                                }
                            }).build().loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                }
            }
            // The outer check already rules out a null title, so this only hides the title view
            // when the title is empty.
            if (postedOn.title != null && postedOn.title.isNotEmpty()) {
                holder.textViewTitleMain!!.visibility = View.VISIBLE
                holder.textViewTitleMain!!.text = postedOn.title
            } else {
                holder.textViewTitleMain!!.visibility = View.GONE
            }
            holder.lmainLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The listener captures postedOn and feedComingFrom, so a click acts on the data from
            // the bind that set it.
            holder.lmainLayout!!.setOnClickListener(View.OnClickListener {

                if (postedOn != null) {
                    try {
                        // The same feed-based name goes to analytics and to the detail screen as
                        // screenName.
                        val screenName = if (feedComingFrom === FeedListingTypes.SITE) "site_feed" else "home_feed"
                        // Every click on a bound card logs the content id and type with the fixed
                        // label combined_timeline_content, before any navigation is tried.
                        FireBaseAnalytics.getInstance().setEvent_content_referral(postedOn.id, postedOn.type, if (feedComingFrom == FeedListingTypes.SITE) "site_feed"
                        else "home_feed", "combined_timeline_content")

                        // Each type opens DetailActivity_All with its own contentType. Event,
                        // Album and Page also pass showApprovreject false, blogs do not, and
                        // albums add an empty mediaId. An unmatched type opens nothing.
                        if (postedOn.type.equals("Event", true)) {
                            context.startActivity(Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.title).putExtra("contentId", postedOn.id)
                                    .putExtra("screenName", screenName))
                        } else if (postedOn.type.equals("Album", true)) {
                            context.startActivity((Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.title).putExtra("mediaId", "")
                                    .putExtra("contentId", postedOn.id).putExtra("screenName", screenName)))
                        } else if (postedOn.type.equals("Page", true)) {
                            context.startActivity((Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                                    .putExtra("title", postedOn.title).putExtra("contentId", postedOn.id)
                                    .putExtra("screenName", screenName)))
                        } else if (postedOn.type.equals("blog_post", true) || postedOn.type.equals("BlogPost", true)) {
                            context.startActivity((Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "BlogDetail").putExtra("title", postedOn.title)
                                    .putExtra("contentId", postedOn.id).putExtra("screenName", screenName)))
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                        BugFenderUtil.logErrorModule(e)
                    }
                }
            })
        }
    }

    /**
     * Looks up the card's views once, when the holder is created. The fields are nullable because
     * findViewById can return null, while the binder dereferences them with !!, so the inflated
     * layout must contain these ids.
     */
    inner class SingleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var contentDetailsLayout: LinearLayout?
        private var imageParentLayout: FrameLayout?
        var textViewTitle: TextView?
        var textViewTitleMain: TextView?
        var monthMonth: TextView?
        var monthDate: TextView?
        var imageTitleMain: ImageView?
        var imageviewPlaceHolder: ImageView?
        var frameimagePlaceHolder: FrameLayout?
        var buttonPageType: TextView?
        var textViewsubTitle: TextView?
        var dateLayout: LinearLayout?
        var lmainLayout: RelativeLayout?

        init {
            contentDetailsLayout = itemView.findViewById(R.id.contentDetailsLayout)
            imageParentLayout = itemView.findViewById(R.id.frameimageTitleMain)
            textViewTitle = itemView.findViewById(R.id.textViewTitle)
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle)
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle)
            monthMonth = itemView.findViewById(R.id.monthMonth)
            monthDate = itemView.findViewById(R.id.monthDate)
            imageTitleMain = itemView.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder = itemView.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder = itemView.findViewById(R.id.frameimagePlaceHolder)
            // The type label field reads the view with id buttonContentType.
            buttonPageType = itemView.findViewById(R.id.buttonContentType)
            // The subtitle field is bound to the view with id textViewDate. Date, author and
            // site-name text all go there.
            textViewsubTitle = itemView.findViewById(R.id.textViewDate)
            dateLayout = itemView.findViewById(R.id.dateLayout)
            // lmainLayout is the card root whose layout params the binder casts to
            // RecyclerView.LayoutParams, so it must be the item's top view.
            lmainLayout = itemView.findViewById(R.id.lmainLayout)
        }
    }
}
