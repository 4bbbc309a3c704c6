/*
 * Shows a list of related content items (events, albums, pages and blog posts) as cards, each
 * built from a Latest model. Tapping a card opens DetailActivity_All. onCreateViewHolder inflates
 * one layout for every position, and SingleItemViewHolder looks up that layout's views once.
 * onBindViewHolder passes each item to setRecentPublishedDataSingle. That method sets the margins,
 * then picks a branch by the item's type string (case-insensitive) to fill the type label, date
 * block, subtitle and image. It then sets the title, background and click listener. Images load
 * through PicassoUtility's builder, whose callbacks fall back to a placeholder drawable for each
 * type when a load fails.
 */
package com.oblalin.aurora.zeus.content_detail.relatedcontent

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

/**
 * listOfItem is read by index on every bind, so it is the live data source for the adapter.
 * context supplies strings, colors and date formatting, and it is also the object that starts
 * DetailActivity_All.
 */
class RelatedContentAdapter(
    val listOfItem: ArrayList<Latest>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Picasso instance shared by all adapters, whose downloads go through the OkHttp client from
     * MyUtility.imageClient().
     */
    var picasso: Picasso = PicassoUtility.getPicasso()

    /**
     * The count must stay in step with listOfItem. Because binding indexes that list directly, any
     * change to it must be followed by a RecyclerView notify call.
     */
    override fun getItemCount(): Int {
        return listOfItem.size
    }

    /**
     * The cast to SingleItemViewHolder holds because onCreateViewHolder creates no other holder
     * type. setIsRecyclable(false) keeps RecyclerView from handing this holder to another position
     * while the flag is false. Views set by one item's branch are therefore not seen under a
     * different item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val timeline_item =
            listOfItem[position]
        setRecentPublishedDataSingle(position, holder as SingleItemViewHolder, timeline_item)
    }

    /**
     * viewType is ignored, so every content type shares one layout. attachToRoot is false because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.feed_adapter_timeline_grouped_item,
            parent, false
        )
        return SingleItemViewHolder(view)
    }

    /**
     * Every view is looked up once per inflated item. The fields are nullable because findViewById
     * returns null for an id that is not in the layout. The bind code uses !! on the fields it
     * touches, so the layout must contain those ids.
     */
    inner class SingleItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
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
            contentDetailsLayout =  view.findViewById(R.id.contentDetailsLayout)
            imageParentLayout =  view.findViewById(R.id.frameimageTitleMain)
            textViewTitle =  view.findViewById(R.id.textViewTitle)
            textViewTitleMain =  view.findViewById(R.id.textViewContentTitle)
            textViewTitleMain =  view.findViewById(R.id.textViewContentTitle)
            monthMonth = view.findViewById(R.id.monthMonth)
            monthDate = view.findViewById(R.id.monthDate)
            imageTitleMain =  view.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder =  view.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder =  view.findViewById(R.id.frameimagePlaceHolder)
            // buttonPageType is bound to the buttonContentType view and shows the type label.
            // textViewsubTitle, two lines down, is bound to textViewDate and holds the date line
            // for every type.
            buttonPageType =  view.findViewById(R.id.buttonContentType)
            textViewsubTitle =  view.findViewById(R.id.textViewDate)
            dateLayout =  view.findViewById(R.id.dateLayout)
            lmainLayout =  view.findViewById(R.id.lmainLayout)
        }
    }


    /**
     * Steps run in this order: margins, placeholder setup, a branch by type, then title,
     * background and click listener. If latest is null, or its title or type is null, only the
     * margins and placeholder calls run. A type that matches none of the four names gets no label,
     * date or image changes, and its click listener starts nothing.
     */
    private fun setRecentPublishedDataSingle(
        position: Int,
        holder: SingleItemViewHolder,
        latest: Latest?
    ) {

        // The cast assumes lmainLayout is the view attached directly to the RecyclerView, since
        // only such a view carries RecyclerView.LayoutParams.
        val params1: RecyclerView.LayoutParams =
            holder.lmainLayout?.layoutParams as RecyclerView.LayoutParams
        // Example with 3 items: positions 0 and 1 get margins (10dp, 0, 0, 0), and position 2 gets
        // (10dp, 0, 10dp, 0). Every card has a 10dp start gap, and only the last one also has an
        // end gap. Both branches set all four margins, so no old value is left over.
        if (position == listOfItem.size - 1) {
            params1.setMargins(
                MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0)
        } else {
            params1.setMargins(
                MyUtility.convertDpToPixel(10f), 0,
                0, 0
            )
        }

        // Assigning layoutParams back is what applies the margin change to the view.
        holder.lmainLayout?.layoutParams = params1
        // This is called for each of the three placeholder drawables that the branches below may
        // use, on every bind, before any branch runs.
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.album_placeholder_content)
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.page_placeholder_content)
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.blog_placeholder_content)

        if (latest != null) {
            if (latest.title != null && latest.type != null) {
                // Event cards show the date block and hide the image. The subtitle comes from one
                // of the rules below, chosen by timezone and by the all-day and multi-day flags.
                if (latest.type.equals("Event", ignoreCase = true)) {
                    holder.buttonPageType!!.text =
                        context.resources.getString(R.string.content_list_type_event)
                    holder.dateLayout!!.visibility = View.VISIBLE
                    // The day and month are first filled from startsAt with the flag true. The
                    // timezone branch below may overwrite them from standardizedEvent.monthDate.
                    if (latest.startsAt != null && latest.startsAt.length > 0) {

                        holder.monthDate!!.text =
                            MyUtility.getEventCalendarDate(latest.startsAt, true, context)
                        holder.monthMonth!!.text =
                            MyUtility.getEventCalendarMonth(latest.startsAt, true, context)
                    }
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.textViewsubTitle!!.visibility = View.VISIBLE
                    // When timezoneName is valid, the subtitle is the ready-made
                    // standardizedEvent.startDate, and the calendar block uses the one-argument
                    // overloads on monthDate. If startDate is not a valid string, neither the
                    // subtitle nor the block is changed here.
                    if (MyUtility.isValidString(latest.timezoneName)) {
                        if (latest.standardizedEvent != null && MyUtility.isValidString(
                                latest.standardizedEvent?.startDate
                        )
                        ) {
                            holder.textViewsubTitle!!.text = latest.standardizedEvent?.startDate
                            holder.monthDate!!.text =
                                MyUtility.getEventCalendarDate(latest.standardizedEvent?.monthDate)
                            holder.monthMonth!!.text =
                                MyUtility.getEventCalendarMonth(latest.standardizedEvent?.monthDate)
                        }
                    } else {
                        // The check order matters. An event that is both multi-day and all-day
                        // would also pass the isAllDay and isMultiDay tests alone, so the combined
                        // case must come first. For example, isMultiDay=true and isAllDay=false
                        // skips the first two tests and reaches the plain multi-day range.
                        if (latest.isMultiDay && latest.isAllDay) {
                            if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                    latest.endsAt
                                )
                            ) {
                                holder.textViewsubTitle!!.text =
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(
                                        latest.startsAt
                                    ) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(
                                        latest.endsAt
                                    )
                            }

                        } else if (latest.isAllDay) {
                            // A single-day all-day event shows the fixed event_all_day string in
                            // place of a time, but only when startsAt is valid.
                            if (MyUtility.isValidString(latest.startsAt)) {
                                holder.textViewsubTitle!!.text =
                                    context.resources.getString(R.string.event_all_day)
                            }
                        } else if (latest.isMultiDay) {
                            if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                    latest.endsAt
                                )
                            ) {
                                holder.textViewsubTitle!!.text =
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(
                                        latest.startsAt
                                    ) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(
                                        latest.endsAt
                                    )
                            }

                        } else {
                            // For a timed single-day event, text is set only when both startsAt
                            // and endsAt are valid. The value shown is derived from startsAt
                            // alone.
                            if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(
                                    latest.endsAt
                                )
                            ) {
                                holder.textViewsubTitle!!.text =
                                    MyUtility.getMultiDayEvent_DateFromat_new_2(
                                        latest.startsAt
                                )
                            }
                        }
                    }
                } else if (latest.type.equals("Album", ignoreCase = true)) {
                    // Album cards hide the date block. Their subtitle is the publish date
                    // formatted from publishAt, and their image comes from imgUrl.
                    holder.buttonPageType!!.text =
                        context.resources.getString(R.string.content_list_type_album)
                    holder.dateLayout!!.visibility = View.GONE
                    holder.textViewsubTitle!!.text =
                        EventStandardUtility().getRelatedContentPublisedDate(
                            latest.publishAt,
                            context
                    )
                    holder.textViewsubTitle!!.visibility = View.VISIBLE
                    // With a URL, the image and the placeholder frame are both made visible.
                    // success() is empty here, so the placeholder frame stays visible after a good
                    // load.
                    if (latest.imgUrl != null && latest.imgUrl.length > 0) {
                        holder.imageTitleMain!!.visibility = View.VISIBLE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)

                        PicassoUtility.PicassoUtilityBuilder(
                            latest.imgUrl, holder.imageTitleMain
                        ).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun success() {}
                            // On failure, the image is hidden and the album placeholder is shown.
                            // This is the same end state as the branch with no URL.
                            override fun error(exception: Exception) {
                                holder.imageTitleMain!!.visibility = View.GONE
                                holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        }).build()
                            .loadImage()
                    } else {
                        holder.imageTitleMain!!.visibility = View.GONE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.album_placeholder_content)
                    }
                } else if (latest.type.equals("Page", ignoreCase = true)) {
                    // Page cards follow the Album pattern, but the image URL is
                    // imgLandscapeFile.imgTHUMB720BY480URL. A null imgLandscapeFile makes the safe
                    // call return null, which leads to the placeholder branch.
                    holder.buttonPageType!!.text =
                        context.resources.getString(R.string.content_list_type_page)
                    holder.dateLayout!!.visibility = View.GONE
                    holder.textViewsubTitle!!.text =
                        EventStandardUtility().getRelatedContentPublisedDate(
                            latest.publishAt,
                            context
                    )
                    holder.textViewsubTitle!!.visibility = View.VISIBLE
                    if (latest.imgLandscapeFile?.imgTHUMB720BY480URL != null
                        && latest.imgLandscapeFile?.imgTHUMB720BY480URL!!.length > 0
                    ) {
                        holder.imageTitleMain!!.visibility = View.VISIBLE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)

                        PicassoUtility.PicassoUtilityBuilder(
                            latest.imgLandscapeFile?.imgTHUMB720BY480URL,
                                holder.imageTitleMain
                        ).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // Page is the only type whose success callback hides the placeholder
                            // frame once the image has loaded.
                            override fun success() {
                                holder.frameimagePlaceHolder!!.visibility = View.GONE
                            }

                            override fun error(exception: Exception) {
                                holder.imageTitleMain!!.visibility = View.GONE
                                holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }).build()
                            .loadImage()
                    } else {
                        holder.imageTitleMain!!.visibility = View.GONE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.page_placeholder_content)
                    }
                } else if (latest.type.equals("blog_post", ignoreCase = true) || latest.type.equals(
                        "BlogPost",
                        ignoreCase = true
                )
                ) {
                    // Blog cards accept both the "blog_post" and "BlogPost" spellings. The click
                    // handler checks the same two spellings.
                    holder.dateLayout!!.visibility = View.GONE
                    holder.buttonPageType!!.text =
                        context.resources.getString(R.string.content_list_type_blog)
                    holder.textViewsubTitle!!.text =
                        EventStandardUtility().getRelatedContentPublisedDate(
                            latest.publishAt,
                            context
                    )
                    holder.textViewsubTitle!!.visibility = View.VISIBLE
                    if (latest.imgLandscapeFile?.imgTHUMB720BY480URL != null && latest.imgLandscapeFile?.imgTHUMB720BY480URL!!.length > 0) {
                        holder.imageTitleMain!!.visibility = View.VISIBLE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)

                        PicassoUtility.PicassoUtilityBuilder(
                            latest.imgLandscapeFile?.imgTHUMB720BY480URL,
                                holder.imageTitleMain
                        ).setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // As with Album, success leaves the placeholder frame visible.
                            override fun success() {
                            }

                            override fun error(exception: Exception) {
                                holder.imageTitleMain!!.visibility = View.GONE
                                holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }).build()
                            .loadImage()
                    } else {
                        holder.imageTitleMain!!.visibility = View.GONE
                        holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                        holder.imageviewPlaceHolder!!.setBackgroundResource(R.drawable.blog_placeholder_content)
                    }
                }

                // title is already known to be non-null from the outer check, so the length test
                // alone decides whether the title row is shown or hidden.
                if (latest.title != null && latest.title.length > 0) {
                    holder.textViewTitleMain!!.visibility = View.VISIBLE
                    holder.textViewTitleMain!!.text = latest.title
                } else {
                    holder.textViewTitleMain!!.visibility = View.GONE
                }
                // The background is set to white on every bind for every type that passed the null
                // checks.
                holder.lmainLayout!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )

                // The listener captures latest and checks its type again with the same strings
                // used in binding, so each card opens DetailActivity_All with the matching
                // contentType extra. Event, Album and Page also send showApprovreject=false and
                // siteId from latest.site.id, and Album adds an empty mediaId. Blog sends only
                // contentType, title, contentId and screenName. All four pass screenName as
                // related_content.
                holder.lmainLayout!!.setOnClickListener {
                    try {
                        if (latest.type.equals("Event", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", latest.title)
                                    .putExtra("contentId", latest.contentId)
                                    .putExtra("siteId", latest.site.id)
                                    .putExtra("screenName", "related_content")
                            )

                        } else if (latest.type.equals("Album", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", latest.title)
                                    .putExtra("siteId", latest.site.id)
                                    .putExtra("mediaId", "")
                                    .putExtra("contentId", latest.contentId)
                                    .putExtra("screenName", "related_content")
                            )
                        } else if (latest.type.equals("Page", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false)
                                    .putExtra("title", latest.title)
                                    .putExtra("siteId", latest.site.id)
                                    .putExtra("contentId", latest.contentId)
                                    .putExtra("screenName", "related_content")
                            )
                        } else if (latest.type.equals("blog_post", ignoreCase = true) || latest.type.equals("BlogPost", ignoreCase = true)) {

                            context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", latest.title)
                                    .putExtra("contentId", latest.contentId)
                                    .putExtra("screenName", "related_content")
                            )
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // Only ArrayIndexOutOfBoundsException is caught. It is printed and sent to
                        // BugFenderUtil.logErrorModule, and the tap then does nothing. Any other
                        // exception thrown while building or starting the intent is not caught
                        // here.
                        e.printStackTrace()
                        BugFenderUtil.logErrorModule(e)
                    }
                }
            }
        }
    }
}
