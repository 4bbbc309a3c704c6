/*
 * Builds one card per related content item (event, album, page or blog post) from a list of Latest
 * records, and opens the matching detail screen when a card is tapped. onCreateViewHolder inflates
 * a single card layout and wraps it in SingleItemViewHolder. onBindViewHolder marks the holder as
 * non-recyclable and hands the item to setRecentPublishedDataSingle. That method sets margins, the
 * type label, the subtitle and either a date badge or an image with a placeholder, then attaches
 * the click handler. The item list and the context are supplied by the caller, and every bind
 * reads them directly.
 */
package com.oblalin.aurora.sfcore.contentdetail.relatedcontent

import android.annotation.SuppressLint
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
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import java.util.ArrayList

/**
 * The list is read at bind time and not copied, so a caller that changes listOfItem must also call
 * the RecyclerView notify methods. The context is used both for resources and for startActivity
 * when a card is tapped.
 */
class RelatedContentAdapter(val listOfItem: ArrayList<Latest>,
                            val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var picasso: Picasso

    init {
        // Fetched once when the adapter is constructed, so every row in this adapter shares the
        // same instance.
        picasso = PicassoUtility.getPicasso()

    }

    /**
     * Binds one card in a fixed order: margins first, then placeholders, then type-specific
     * content, title, background and click listener. Types are matched ignoring case against
     * Event, Album, Page, and blog_post or BlogPost. If the item is null, or its title or type is
     * null, only the margins are applied and the card keeps its inflated defaults with no click
     * listener.
     */
    @SuppressLint("SetTextI18n")
    private fun setRecentPublishedDataSingle(viewPosition: Int, holder: SingleItemViewHolder, latestData: Latest?) {
        // Here we are setting margin for left and right according to position
        val mainLayoutRelativeParamsRecentlyPublished = holder.lmainLayout?.layoutParams as RecyclerView.LayoutParams
        // The layout params read above are cast to RecyclerView.LayoutParams, so lmainLayout must
        // be the root view that the RecyclerView holds directly. Every card gets a 10dp left
        // margin, and only the last card also gets a 10dp right margin. For example, with 3 items,
        // positions 0 and 1 get left margins only and position 2 gets both, so the row ends with
        // 10dp of trailing space.
        if (viewPosition == listOfItem.size - 1) {
            mainLayoutRelativeParamsRecentlyPublished.setMargins(MyUtility.convertDpToPixel(10f), 0, MyUtility.convertDpToPixel(10f), 0)
        } else {
            mainLayoutRelativeParamsRecentlyPublished.setMargins(MyUtility.convertDpToPixel(10f), 0, 0, 0)
        }
        holder.lmainLayout?.layoutParams = mainLayoutRelativeParamsRecentlyPublished
        /*************************************************** IMAGE PLACEHOLDER SETTING************************************/
        val albumPlaceholder = R.drawable.album_placeholder_content
        // Each placeholder resource id is passed to MyUtility.darkModeImagePlaceholderGrey first.
        // The same id is what the album, page and blog branches later set as the placeholder
        // background.
        MyUtility.darkModeImagePlaceholderGrey(context,albumPlaceholder)

        val pagePlaceholder = R.drawable.page_placeholder_content
        MyUtility.darkModeImagePlaceholderGrey(context,pagePlaceholder)

        val blogPlaceholder = R.drawable.blog_placeholder_content
        MyUtility.darkModeImagePlaceholderGrey(context,blogPlaceholder)
        if (latestData != null && latestData.title != null && latestData.type != null) {
            // Events show the date badge and hide the image. The badge is filled from startsAt,
            // using the overloads that take a flag and the context, only when startsAt is
            // non-empty.
            if (latestData.type.equals("Event", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_event)
                holder.dateLayout!!.visibility = View.VISIBLE
                if (latestData.startsAt != null && latestData.startsAt.isNotEmpty()) {
                    holder.monthDate!!.text = MyUtility.getEventCalendarDate(latestData.startsAt, true, context)
                    holder.monthMonth!!.text = MyUtility.getEventCalendarMonth(latestData.startsAt, true, context)
                }
                holder.imageTitleMain!!.visibility = View.GONE
                holder.textViewsubTitle!!.visibility = View.VISIBLE

                // When timezoneName is valid, the standardized event overrides the subtitle and
                // the badge values set just above. If standardizedEvent or its startDate is
                // missing, the subtitle keeps its inflated text.
                if (MyUtility.isValidString(latestData.timezoneName)) {
                    if (latestData.standardizedEvent != null && MyUtility.isValidString(latestData.standardizedEvent.startDate)) {
                        holder.textViewsubTitle!!.text = latestData.standardizedEvent.startDate
                        holder.monthDate!!.text = MyUtility.getEventCalendarDate(latestData.standardizedEvent.monthDate)
                        holder.monthMonth!!.text = MyUtility.getEventCalendarMonth(latestData.standardizedEvent.monthDate)
                    }
                } else {
                    // Without a timezone, the subtitle is chosen from isMultiDay and isAllDay.
                    // Multi-day events, all-day or not, show the start date without the year, a
                    // dash, and the end date. A single all-day event shows the all-day string. A
                    // single timed event shows only the formatted startsAt, yet that case still
                    // needs both startsAt and endsAt to be valid before any text is set.
                    if (latestData.isMultiDay && latestData.isAllDay) {
                        if (MyUtility.isValidString(latestData.startsAt) && MyUtility.isValidString(latestData.endsAt)) {
                            holder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(latestData.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(latestData.endsAt)
                        }
                    } else if (latestData.isAllDay) {
                        if (MyUtility.isValidString(latestData.startsAt)) {
                            holder.textViewsubTitle!!.text = context.resources.getString(R.string.event_all_day)
                        }
                    } else {
                        if (latestData.isMultiDay) {
                            if (MyUtility.isValidString(latestData.startsAt) && MyUtility.isValidString(latestData.endsAt)) {
                                holder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear_Grouptimeline(latestData.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2_Grouptimeline(latestData.endsAt)
                            }
                        } else {
                            if (MyUtility.isValidString(latestData.startsAt) && MyUtility.isValidString(latestData.endsAt)) {
                                holder.textViewsubTitle!!.text = MyUtility.getMultiDayEvent_DateFromat_new_2(latestData.startsAt)
                            }
                        }
                    }
                }

            } else if (latestData.type.equals("Album", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_album)
                holder.dateLayout!!.visibility = View.GONE
                // Album, page and blog cards share one pattern: the date badge is hidden and the
                // subtitle shows the publish date from a new EventStandardUtility. The placeholder
                // frame is shown under the image while the image loads.
                holder.textViewsubTitle!!.text = EventStandardUtility().getRelatedContentPublisedDate(latestData.publishAt, context)
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                // Albums load imgUrl. On success the placeholder frame stays visible because
                // success() does nothing. On error, or when there is no URL, the image is hidden
                // and only the album placeholder remains.
                if (latestData.imgUrl != null && latestData.imgUrl.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(albumPlaceholder)
                    PicassoUtility.PicassoUtilityBuilder(latestData.imgUrl, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {

                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(albumPlaceholder)
                                }

                            })
                            .build()
                            .loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(albumPlaceholder)
                }
            } else if (latestData.type.equals("Page", true)) {
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_page)
                holder.dateLayout!!.visibility = View.GONE
                holder.textViewsubTitle!!.text = EventStandardUtility().getRelatedContentPublisedDate(latestData.publishAt, context)
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                // Pages load the 720x480 thumbnail of imgLandscapeFile, not imgUrl. All three
                // levels must be non-null and the URL must be non-empty before a load starts.
                if (latestData.imgLandscapeFile != null && latestData.imgLandscapeFile.imgTHUMB720BY480URL != null && latestData.imgLandscapeFile.imgTHUMB720BY480URL.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(pagePlaceholder)
                    PicassoUtility.PicassoUtilityBuilder(latestData.imgLandscapeFile.imgTHUMB720BY480URL, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                // Only the page branch hides the placeholder frame when the load
                                // succeeds.
                                override fun success() {
                                    holder.frameimagePlaceHolder!!.visibility = View.GONE
                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(pagePlaceholder)
                                }

                            })
                            .build()
                            .loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(pagePlaceholder)
                }
            } else if (latestData.type.equals("blog_post", true) || latestData.type.equals("BlogPost", true)) {
                holder.dateLayout!!.visibility = View.GONE
                holder.buttonPageType!!.text = context.resources.getString(R.string.content_list_type_blog)
                holder.textViewsubTitle!!.text = EventStandardUtility().getRelatedContentPublisedDate(latestData.publishAt, context)
                holder.textViewsubTitle!!.visibility = View.VISIBLE
                if (latestData.imgLandscapeFile != null && latestData.imgLandscapeFile.imgTHUMB720BY480URL != null && latestData.imgLandscapeFile.imgTHUMB720BY480URL.isNotEmpty()) {
                    holder.imageTitleMain!!.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(blogPlaceholder)
                    PicassoUtility.PicassoUtilityBuilder(latestData.imgLandscapeFile.imgTHUMB720BY480URL, holder.imageTitleMain)
                            .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                                override fun success() {

                                }

                                override fun error(exception: Exception) {
                                    holder.imageTitleMain!!.visibility = View.GONE
                                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                                    holder.imageviewPlaceHolder!!.setBackgroundResource(blogPlaceholder)
                                }

                            })
                            .build()
                            .loadImage()
                } else {
                    holder.imageTitleMain!!.visibility = View.GONE
                    holder.frameimagePlaceHolder!!.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder!!.setBackgroundResource(blogPlaceholder)
                }
            }


            // An empty title hides the title view instead of showing a blank line.
            if (latestData.title != null) {
                if (latestData.title.isNotEmpty()) {
                    holder.textViewTitleMain!!.visibility = View.VISIBLE
                    holder.textViewTitleMain!!.text = latestData.title
                } else {
                    holder.textViewTitleMain!!.visibility = View.GONE
                }
            } else {
                holder.textViewTitleMain!!.visibility = View.GONE
            }
            // The card background is set to R.color.white on every bind, whatever the item type.
            holder.lmainLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The click handler checks the type again in the same order as the binding, so a type
            // that matched no branch above opens nothing. Every launch passes the title, the
            // contentId and screenName "related_content". Only albums add an empty mediaId, and
            // blog posts omit showApprovreject.
            holder.lmainLayout!!.setOnClickListener {
                try {
                    if (latestData.type.equals("Event", true)) {
                        context.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", latestData.title)
                                .putExtra("contentId", latestData.contentId)
                                .putExtra("screenName", "related_content"))

                    } else if (latestData.type.equals("Album", true)) {
                        context.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", latestData.title)
                                .putExtra("mediaId", "")
                                .putExtra("contentId", latestData.contentId)
                                .putExtra("screenName", "related_content"))

                    } else if (latestData.type.equals("Page", true)) {
                        context.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", latestData.title)
                                .putExtra("contentId", latestData.contentId)
                                .putExtra("screenName", "related_content"))

                    } else if (latestData.type.equals("blog_post", true) || latestData.type.equals("BlogPost", true)) {
                        context.startActivity(Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "BlogDetail")
                                .putExtra("title", latestData.title)
                                .putExtra("contentId", latestData.contentId)
                                .putExtra("screenName", "related_content"))

                    }
                } catch (ea: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught here. It is printed and also
                    // reported through BugFenderUtil.logErrorModule, while any other exception
                    // thrown while building or starting the Intent propagates out of the click.
                    ea.printStackTrace()
                    BugFenderUtil.logErrorModule(ea)
                }
            }
        }

    }

    /**
     * The count is exactly the list size. There are no header or footer rows, and viewType is
     * never used.
     */
    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This keeps RecyclerView from putting the holder in its recycled pool, so a holder isn't
        // reused for another item after scrolling away. The bind branches rely on this, because
        // they leave some views at their inflated state instead of resetting them.
        holder.setIsRecyclable(false)
        // This cast holds because onCreateViewHolder only ever returns SingleItemViewHolder.
        val singleItemRecentlyPublished = holder as SingleItemViewHolder
        val latestData = listOfItem[position]
        setRecentPublishedDataSingle(position, singleItemRecentlyPublished, latestData)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflating with the parent but attachToRoot false gives the root view
        // RecyclerView.LayoutParams, which the cast in setRecentPublishedDataSingle depends on.
        // RecyclerView attaches the view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_feed_adapter_timeline_grouped_item, parent, false)
        return SingleItemViewHolder(v)

    }


    /**
     * Caches the card's child views once per inflation. Each field is nullable because
     * findViewById returns null for an id that is missing from the layout, and the bind code
     * dereferences most of them with !!. As an inner class, it keeps a reference to the adapter.
     */
    inner class SingleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var lmainLayout: RelativeLayout?
        var textViewTitleMain: TextView?
        var dateLayout: LinearLayout?
        var textViewsubTitle: TextView?
        var buttonPageType: TextView?
        var monthDate: TextView?
        var monthMonth: TextView?
        private var contentDetailsLayout: LinearLayout?
        var frameimagePlaceHolder: FrameLayout?


        var textViewTitle: TextView?
        private var imageParentLayout: FrameLayout?
        var imageTitleMain: ImageView?
        var imageviewPlaceHolder: ImageView?


        init {
            contentDetailsLayout = view.findViewById(R.id.contentDetailsLayout)
            imageParentLayout = view.findViewById(R.id.frameimageTitleMain)
            textViewTitle = view.findViewById(R.id.textViewTitle)
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            monthMonth = view.findViewById(R.id.monthMonth)
            monthDate = view.findViewById(R.id.monthDate)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder)
            // Some field names differ from their layout ids: buttonPageType is bound to
            // buttonContentType and textViewsubTitle to textViewDate, so search by the id when
            // editing the layout.
            buttonPageType = view.findViewById(R.id.buttonContentType)
            textViewsubTitle = view.findViewById(R.id.textViewDate)
            dateLayout = view.findViewById(R.id.dateLayout)
            // lmainLayout must be the card's root view, because its layout params are cast to
            // RecyclerView.LayoutParams when the margins are set.
            lmainLayout = view.findViewById(R.id.lmainLayout)


        }
    }


}
