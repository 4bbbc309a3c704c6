/*
 * Feeds a RecyclerView from one mixed list and picks each row's layout from the runtime class of
 * its element. Carousel results become a horizontal nested RecyclerView, content Latest items
 * become content cards, site-listing Latest items become a site row with favourite and follow
 * controls, and any other object becomes a progress-bar footer. getItemViewType maps each element
 * to one of six int codes, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder sends the holder to one fill method per code. The three carousel codes share
 * one holder and layout and differ only in layout manager and inner adapter; each then sets up
 * arrow paging through accessiblityCode, which stores its index in the adapter-wide currentCount.
 */
package com.oblalin.aurora.zeus.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalItemsModel
import com.oblalin.aurora.zeus.modelnew.home.CarousalResultStandard
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.RatioLayoutManager
import com.oblalin.aurora.zeus.utils.Slider.NormalRecyclerAdapter
import com.oblalin.aurora.zeus.utils.Slider.ShowcaseRecyclerAdapter
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.zeus.utils.Slider.StandardRecyclerAdapter
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import java.util.Locale
import java.util.WeakHashMap

/**
 * siteId is passed to every carousel adapter and chooses the screen name sent when a content card
 * is tapped. siteFollowMemberViewmodel is dereferenced with !! in siteLatestTagView, so it must be
 * non-null whenever dataList holds a site-listing Latest. dataList is held by reference and read
 * by position on every bind.
 */
class HomeAdapter(
    private var siteFollowMemberViewmodel: SiteFollowMemberViewmodel?,
    private var siteId: String,
    private var dataList: ArrayList<Any>,
    val context: Context, private val navigationOnClick: NavigationOnClick

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the index the carousel arrow handlers in accessiblityCode are working from. There is
     * one field for the whole adapter, so every carousel row's handlers write to it. Each handler
     * reloads it from its own layout manager before using it, so the value left by another row is
     * not used.
     */
    var currentCount = 0
    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so the six values must stay distinct. The three carousel codes map to the
     * same layout and holder, and only the bind step tells them apart.
     */
    private var ITEM_VIEW_TYPE_CAROUSAL_STANDARD = 0
    private val ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE: Int = 1
    private val ITEM_VIEW_TYPE_CAROUSAL_MOBILE: Int = 2
    private val ITEM_VIEW_TYPE_LIST: Int = 3
    private val ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT: Int = 4
    private val ITEM_VIEW_TYPE_FOOTER: Int = 5

    /**
     * Holder for one content card: event, album, page or blog post. The four lateinit views are
     * looked up only when MyUtility.isTablet() is true. homeListData reads them only inside the
     * same check, and that pairing has to hold, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    class ActivityLatestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textViewTitleMain: TextView
        var buttonMustread: TextView
        var monthDate: TextView
        var monthMonth: TextView
        var imageTitleMain: ImageView
        var frameimagePlaceHolder: FrameLayout
        var buttonPageType: TextView
        var textViewsubTitle: TextView
        var dateLayout: LinearLayout
        var lmainLayout: LinearLayout
        var imageviewPlaceHolder: ImageView
        lateinit var textViewDescription: TextView
        lateinit var topViewEventFromToDate: TextView
        lateinit var bottomViewEventFromToTime: TextView
        lateinit var eventTimeDateUI: RelativeLayout
        init {
            if (MyUtility.isTablet()) {
                topViewEventFromToDate = view.findViewById(R.id.eventFromToDate) as TextView
                bottomViewEventFromToTime = view.findViewById(R.id.eventFromToTime) as TextView
                textViewDescription = view.findViewById(R.id.textViewDescription) as TextView
                eventTimeDateUI = view.findViewById(R.id.eventTimeDateUI) as RelativeLayout

            }
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle) as TextView
            buttonMustread = view.findViewById(R.id.buttonMustread) as TextView
            monthMonth = view.findViewById(R.id.monthMonth) as TextView
            monthDate = view.findViewById(R.id.monthDate) as TextView
            imageTitleMain = view.findViewById(R.id.imageTitleMain) as ImageView
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder) as ImageView
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder) as FrameLayout
            buttonPageType = view.findViewById(R.id.buttonContentType) as TextView
            textViewsubTitle = view.findViewById(R.id.textViewDate) as TextView
            dateLayout = view.findViewById(R.id.dateLayout) as LinearLayout
            lmainLayout = view.findViewById(R.id.lmainLayout) as LinearLayout


        }

    }


    /**
     * Holder shared by the showcase, standard and mobile carousel types. Each bind replaces the
     * inner RecyclerView's layout manager and adapter. The arrows are shown, hidden and wired by
     * accessiblityCode.
     */
    class CarousalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var carousalRecyclerView: RecyclerView
        var arrowLeft: ImageView
        var arrowRight: ImageView

        init {
            carousalRecyclerView = view.findViewById(R.id.recyclerViewCarousal) as RecyclerView
            // The snap helper is attached once, when the holder is created. Rebinding the holder
            // to another carousel keeps this helper on the same RecyclerView while the layout
            // manager and adapter are swapped.
            val snapHelper = SnapToBlock()
            snapHelper.attachToRecyclerView(carousalRecyclerView)
            arrowLeft = view.findViewById(R.id.arrow_left) as ImageView
            arrowRight = view.findViewById(R.id.arrow_right) as ImageView
        }

    }


    /**
     * Holder for a site row with a member count, a favourite toggle and follow controls. The
     * defaults set here apply once per holder, not once per bind. btnFollow and
     * membershipRequested are handed to siteRequestMethod on every bind.
     */
    class LatestTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textViewNoOfPeople: TextView
        var imagefavouriteIcon: ImageView
        var membershipRequested: TextView
        var btnFollow: TextView

        var rlayoutimagefavouriteIcon: RelativeLayout
        var lLayoutLatest_ll: LinearLayout

        init {
            textViewNoOfPeople = view.findViewById(R.id.textViewNoOfPeople) as TextView
            // Placeholder count, overwritten by siteLatestTagView on each bind.
            textViewNoOfPeople.text = "0"


            imagefavouriteIcon = view.findViewById(R.id.imagefavouriteIcon) as ImageView
            membershipRequested = view.findViewById(R.id.membershipRequested) as TextView
            btnFollow = view.findViewById(R.id.btnFollow) as TextView
            // The brand colour is read from SharedPreferencesManager only at holder creation, so a
            // colour change reaches only holders created afterwards.
            btnFollow.setTextColor(SharedPreferencesManager.getBrandColor() )
            btnFollow.isEnabled = true
            rlayoutimagefavouriteIcon = view.findViewById(R.id.rlayoutimagefavouriteIcon) as RelativeLayout
            lLayoutLatest_ll = view.findViewById(R.id.lLayoutLatest_ll) as LinearLayout


        }

    }

    /**
     * Checks the runtime class first, then the layoutType of carousels. The layoutType comparison
     * is case-sensitive: "Showcase" gives 1, "Standard" gives 0, and anything else, including null
     * or "showcase", gives the mobile code 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] is CarousalResultStandard) {
            if ((dataList[position] as? CarousalResultStandard)?.layoutType.equals("Showcase")) {

                ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE

            } else if ((dataList[position] as? CarousalResultStandard)?.layoutType.equals("Standard")) {
                ITEM_VIEW_TYPE_CAROUSAL_STANDARD
            } else {
                ITEM_VIEW_TYPE_CAROUSAL_MOBILE
            }
        } else if (dataList[position] is com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest) {
            ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT
        } else if (dataList[position] is Latest) {
            ITEM_VIEW_TYPE_LIST
        } else {
            ITEM_VIEW_TYPE_FOOTER
        }
    }

    /**
     * Carousels, site rows and the footer all live in dataList, so they all count as items.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Every layout is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself. Both the footer code and any unknown code get the progress-bar holder, so a holder
     * is always returned.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_LIST) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.content_adapter_layout_newdesign, parent, false)
            ActivityLatestViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_MOBILE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carousal_recycler_view, parent, false)
            CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_STANDARD) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carousal_recycler_view, parent, false)
            CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carousal_recycler_view, parent, false)
            CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.latest_tag_layout, parent, false)
            LatestTagViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_bar, parent, false)
            ProgressViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_bar, parent, false)
            ProgressViewHolder(view)
        }
    }

    /**
     * holder.itemViewType is the code this holder was created for in onCreateViewHolder. Each cast
     * below therefore matches the holder class built for that code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = holder.itemViewType

        // These two calls run on every bind of every row type, before the dispatch. They take only
        // the context and a drawable id, and this adapter uses no result from them.
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed);

        if (viewType == ITEM_VIEW_TYPE_LIST) {
            homeListData(holder as ActivityLatestViewHolder, position)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_MOBILE) {
            normalOldSlider(holder as CarousalViewHolder, position)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_STANDARD) {
            standardSliderFillData(position, holder as CarousalViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE) {
            showcaseSliderFillData(position, holder as CarousalViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT) {
            siteLatestTagView(position, holder as LatestTagViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            // The footer spins as an indeterminate progress bar while MyUtility.isConnected() is
            // true. Otherwise the bar is set to GONE.
            if (MyUtility.isConnected()) {
                val progressViewHolder: ProgressViewHolder = holder as ProgressViewHolder
                progressViewHolder.progressBar.visibility = View.VISIBLE
                progressViewHolder.progressBar.isIndeterminate = true
            } else {
                (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a content card, and only when the item is a content Latest with a non-null title and
     * type. Otherwise nothing is written, and a recycled holder keeps the previous item's views.
     * The order of steps matters. The publish date is written to the subtitle first. On tablets
     * the tablet block may replace it with author plus date. The Event branch then hides the
     * subtitle and may show its own start date instead.
     */
    private fun homeListData(holder: ActivityLatestViewHolder, position: Int) {

        val latest: Latest? = dataList[position] as? Latest

        if (latest != null && latest.title != null && latest.type != null) {


            // A null or empty publishAt hides the subtitle. Otherwise the subtitle shows publishAt
            // formatted together with modifiedAt.
            if (latest.publishAt != null) {
                if (latest.publishAt.isNotEmpty()) {
                    holder.textViewsubTitle.visibility = View.VISIBLE
                    holder.textViewsubTitle.text = MyUtility.formatToYesterdayOrToday_New_FullModel(
                        latest.publishAt, latest.modifiedAt, context, true)

                } else {
                    holder.textViewsubTitle.visibility = View.GONE
                }
            } else {
                holder.textViewsubTitle.visibility = View.GONE
            }


            // eventTimeDateUI is hidden here for every content type. Only the event branch without
            // a timezoneName shows it again.
            if( MyUtility.isTablet()){
                holder.eventTimeDateUI.visibility = View.GONE
                //Setting for tablet

                if (MyUtility.isValidString(latest.excerpt)) {
                    holder.textViewDescription.visibility = View.VISIBLE
                    holder.textViewDescription.text = latest.excerpt
                }
                else{
                    holder.textViewDescription.visibility = View.GONE
                }

                // When an author is present, the subtitle becomes the feed_grouped_content_by_on
                // string filled with the author name and the same formatted date. Without an
                // author, the plain date set above stays. A null or empty publishAt still hides
                // the subtitle.
                if (MyUtility.isValidString(latest.authorName)) {

                    if (latest.publishAt != null) {
                        if (latest.publishAt.isNotEmpty()) {
                            holder.textViewsubTitle.visibility = View.VISIBLE

                            val  authorDetails:String = context.getString(R.string.feed_grouped_content_by_on,latest.authorName,MyUtility.formatToYesterdayOrToday_New_FullModel(
                                latest.publishAt, latest.modifiedAt, context, true))

                            holder.textViewsubTitle.text = authorDetails

                        } else {
                            holder.textViewsubTitle.visibility = View.GONE
                        }
                    } else {
                        holder.textViewsubTitle.visibility = View.GONE
                    }


                }

            }

            // Events show the calendar tile (dateLayout) in place of the landscape image. The type
            // label comes from content_list_type_event.
            if (latest.type.equals("Event", true)) {
                //Event - type
                holder.buttonPageType.text =
                    context.resources.getString(R.string.content_list_type_event)
                holder.dateLayout.visibility = View.VISIBLE
                holder.imageTitleMain.visibility = View.GONE


                // The subtitle starts hidden for events, even if the date or author line above set
                // it. It comes back only through the timezone branch below.
                holder.textViewsubTitle.visibility = View.GONE

                //Setting Event date and month
                if (latest.startsAt != null) {
                    if (latest.startsAt.isNotEmpty()) {
                        holder.monthDate.text = MyUtility.getEventCalendarDate(latest.startsAt, true, context)
                        holder.monthMonth.text = MyUtility.getEventCalendarMonth(latest.startsAt, true, context)
                    }
                }

                // When timezoneName is valid and standardizedEvent has a valid startDate,
                // startDate becomes the subtitle. In that case monthDate replaces the day and
                // month just set from startsAt, through the single-argument overloads. If either
                // value is missing, nothing here changes.
                if (MyUtility.isValidString(latest.timezoneName)) {
                    val standarEvent = latest.standardizedEvent
                    if (standarEvent != null && MyUtility.isValidString(standarEvent.startDate)) {
                        holder.textViewsubTitle.visibility = View.VISIBLE
                        holder.textViewsubTitle.text = standarEvent.startDate
                        holder.textViewsubTitle.tag = context.getString(R.string.accessibility)
                        holder.monthDate.text = MyUtility.getEventCalendarDate(standarEvent.monthDate)
                        holder.monthMonth.text = MyUtility.getEventCalendarMonth(standarEvent.monthDate)
                    }
                } else {


                   // Without a timezoneName, tablets hide the excerpt and show the from–to date
                   // and time block in its place.
                   if( MyUtility.isTablet()) {
                       holder.textViewDescription.visibility = View.GONE
                       holder.eventTimeDateUI.visibility = View.VISIBLE
                       // Four cases, checked most specific first: multi-day all-day, single
                       // all-day, multi-day timed, single-day timed. For ranges, the start date is
                       // formatted without the year and the end date with it. Each case writes
                       // nothing when its start or end value is missing, except that a single-day
                       // timed event without an end shows its start time only.
                       if (latest.isMultiDay && latest.isAllDay) {

                           if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(latest.endsAt)) {
                               holder.topViewEventFromToDate.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(latest.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                       latest.endsAt)
                               holder.bottomViewEventFromToTime.text = context.resources.getString(R.string.event_all_day)
                           }

                       } else if (latest.isAllDay) {
                           if (MyUtility.isValidString(latest.startsAt)) {
                               holder.topViewEventFromToDate.text = MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                               holder.bottomViewEventFromToTime.text = context.resources.getString(R.string.event_all_day)
                           }

                       } else if (latest.isMultiDay) {

                           if (MyUtility.isValidString(latest.startsAt) && MyUtility.isValidString(latest.endsAt)) {
                               holder.topViewEventFromToDate.text = MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(latest.startsAt) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                       latest.endsAt)
                               holder.bottomViewEventFromToTime.text = MyUtility.getTime_new_withoutOffset(latest.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(
                                       latest.endsAt)
                           }

                       } else {
                           if (MyUtility.isValidString(latest.startsAt)) {
                               holder.topViewEventFromToDate.text = MyUtility.getMultiDayEvent_DateFromat_new_2(latest.startsAt)
                               holder.bottomViewEventFromToTime.text = if (MyUtility.isValidString(latest.endsAt)) MyUtility.getTime_new_withoutOffset(latest.startsAt) + " - " + MyUtility.getTime_new_withoutOffset(
                                       latest.endsAt) else MyUtility.getTime_new_withoutOffset(latest.startsAt)
                           }
                       }

                       holder.bottomViewEventFromToTime.tag = context.getString(R.string.accessibility)
                   }


                    // This tag is set only on this path, events without a timezoneName. No branch
                    // of this adapter clears it, so a recycled holder carries it into later binds.
                    holder.textViewTitleMain.tag = context.getString(R.string.accessibility)


                }
            } else if (latest.type.equals("Album", true)) {

                // Album, Page and blog rows share one pattern. They hide the date tile and show
                // the type's placeholder behind the image, then load imgLandscape through
                // PicassoUtility with MyUtility's transformation. On a load error the image is
                // hidden and the placeholder stays. Without an image URL, only the placeholder is
                // shown.
                holder.buttonPageType.text =
                    context.resources.getString(R.string.content_list_type_album)
                holder.dateLayout.visibility = View.GONE
                if (latest.imgLandscape != null && latest.imgLandscape.isNotEmpty()) {
                    holder.imageTitleMain.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,holder.imageviewPlaceHolder, R.drawable.album_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(latest.imgLandscape, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // On success the placeholder frame stays visible behind the loaded
                            // image. Only the Page branch hides it on success.
                            override fun success() {}
                            override fun error(exception: Exception) {
                                holder.imageTitleMain.visibility = View.GONE
                                holder.frameimagePlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                            }
                        }).build().loadImage()
                } else {
                    holder.imageTitleMain.visibility = View.GONE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context, holder.imageviewPlaceHolder, R.drawable.album_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (latest.type.equals("Page", true)) {
                holder.buttonPageType.text =
                    context.resources.getString(R.string.content_list_type_page)
                holder.dateLayout.visibility = View.GONE
                if (latest.imgLandscape != null && latest.imgLandscape.isNotEmpty()) {
                    holder.imageTitleMain.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,holder.imageviewPlaceHolder, R.drawable.page_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(latest.imgLandscape, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            // A successful load hides the placeholder frame, so only the page
                            // image shows.
                            override fun success() {
                                holder.frameimagePlaceHolder.visibility = View.GONE
                            }

                            override fun error(exception: Exception) {
                                holder.imageTitleMain.visibility = View.GONE
                                holder.frameimagePlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }
                        }).build().loadImage()
                } else {
                    holder.imageTitleMain.visibility = View.GONE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,holder.imageviewPlaceHolder, R.drawable.page_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)

                }
            } else if (latest.type.equals("blog_post", true) || latest.type.equals("BlogPost", true)
            ) {

                // Reached for the type "blog_post" or "BlogPost", in any case. A type that matches
                // none of the four branches writes no label, date tile or image, and those views
                // keep their previous state.
                holder.dateLayout.visibility = View.GONE

                holder.buttonPageType.text =
                    context.resources.getString(R.string.content_list_type_blog)
                if (latest.imgLandscape != null && latest.imgLandscape.isNotEmpty()) {
                    holder.imageTitleMain.visibility = View.VISIBLE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,holder.imageviewPlaceHolder, R.drawable.blog_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(latest.imgLandscape, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun success() {
                            }

                            override fun error(exception: Exception) {
                                holder.imageTitleMain.visibility = View.GONE
                                holder.frameimagePlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.visibility = View.VISIBLE
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }
                        }).build().loadImage()
                }
                else {
                    holder.imageTitleMain.visibility = View.GONE
                    holder.frameimagePlaceHolder.visibility = View.VISIBLE
                    holder.imageviewPlaceHolder.visibility = View.VISIBLE
                    MyUtility.darkModeImagePlaceholder(context,holder.imageviewPlaceHolder, R.drawable.blog_placeholder_content);
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                }

            }


            // title is already non-null at this point, so only the empty check decides visibility.
            if (latest.title != null) {
                if (latest.title.isNotEmpty()) {
                    holder.textViewTitleMain.visibility = View.VISIBLE
                    holder.textViewTitleMain.text = latest.title
                    // The content description is the title text followed by the
                    // accessibility_heading string.
                    holder.textViewTitleMain.contentDescription =holder.textViewTitleMain.text.toString() +context.getString(R.string.accessibility_heading)
                } else {
                    holder.textViewTitleMain.visibility = View.GONE

                }
            } else {
                holder.textViewTitleMain.visibility = View.GONE
            }

            // Shown only when isMustRead is exactly true and hasRead is false. The label is
            // uppercased with the device's default locale.
            if (latest.isMustRead == true && !latest.hasRead) {
                holder.buttonMustread.visibility = View.VISIBLE
                holder.buttonMustread.text = context.resources.getString(R.string.content_list_tag_must_read).uppercase(
                    Locale.getDefault())

            } else {
                holder.buttonMustread.visibility = View.GONE
            }


            // Items whose hasSeen is true get the systemgrey6 background, and every other item
            // gets white. Both cases set a colour, so a recycled row never keeps the previous
            // item's background.
            if (latest.hasSeen==true) {
                holder.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.systemgrey6))
            } else {
                holder.lmainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // Each bind registers a new listener that replaces the old one and captures this
            // bind's latest. The listener checks the type in the same order as the binding above
            // and opens DetailActivity_All with a contentType extra of EventDetail, AlbumDetail,
            // PageDetail or BlogDetail. Types that match no branch do nothing on tap.
            holder.lmainLayout.setOnClickListener {
                try {
                    // The screen name depends on the adapter's siteId, not on the item. A valid
                    // siteId gives "site_dashbaord", and any other value gives "home_dashbaord".
                    val gaScreenName =if (MyUtility.isValidString(siteId)) "site_dashbaord" else "home_dashbaord"

                    if (latest.type.equals("Event", true)) {
                        context.startActivity(
                            Intent(
                                context,
                                DetailActivity_All::class.java
                            ).putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", latest.title).putExtra(
                                    "contentId",
                                    latest.contentId
                                )
                                .putExtra("siteId", latest.site.id)
                                .putExtra("screenName", gaScreenName)
                        )

                    } else if (latest.type.equals("Album", true)) {
                        context.startActivity(
                            Intent(
                                context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra(
                                    "title",
                                    latest.title
                                )
                                .putExtra("mediaId", "")
                                .putExtra(
                                    "siteId",
                                    latest.site.id
                                )
                                .putExtra(
                                    "contentId",
                                    latest.contentId
                                )
                                .putExtra("screenName", gaScreenName)
                        )
                    } else if (latest.type.equals("Page", true)) {
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                                .putExtra("title", latest.title)
                                .putExtra("siteId", latest.site.id)
                                .putExtra("contentId", latest.contentId)
                                .putExtra("screenName", gaScreenName)

                        )
                    } else if (latest.type.equals("blog_post", true) || latest.type.equals("BlogPost", true)
                    ) {
                        // Unlike the other three types, the blog intent carries neither siteId nor
                        // showApprovreject.
                        context.startActivity(
                            Intent(
                                context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "BlogDetail")
                                .putExtra("title", latest.title).putExtra(
                                    "contentId",
                                    latest.contentId
                                )
                                .putExtra("screenName", gaScreenName)
                        )
                    }


                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The caught exception is printed and passed to BugFenderUtil.logErrorModule.
                    // No activity is started for that tap.
                    e.printStackTrace()
                    BugFenderUtil.logErrorModule(e)
                }
            }
            // Runs on every bind, after the listener is set, so the must-read label never takes
            // clicks of its own.
            holder.buttonMustread.isEnabled = false
        }
    }

    /**
     * Binds the mobile carousel, meaning a layoutType that is neither "Showcase" nor "Standard". A
     * null or empty carousalData binds nothing, and a recycled holder then keeps the previous
     * carousel's adapter and arrows.
     */
    private fun normalOldSlider(holder: CarousalViewHolder, position: Int) {
        val carousalModels: ArrayList<CarousalItemsModel>? = (dataList[position] as? CarousalResultStandard)?.carousalData
        if (carousalModels != null) {
            if (carousalModels.size > 0) {
                // A new layout manager is created on every bind, so the carousel starts from its
                // first item each time it is bound.
                holder.carousalRecyclerView.setLayoutManager(
                    RatioLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                )
                val adapter = NormalRecyclerAdapter(siteId, carousalModels, context)
                holder.carousalRecyclerView.setAdapter(adapter)
                // Must come after setLayoutManager, because accessiblityCode casts the holder's
                // layout manager to LinearLayoutManager with !!.
                accessiblityCode(carousalModels, holder)
            }
        }


    }

    /**
     * Binds the "Showcase" carousel with a plain LinearLayoutManager. Unlike the standard
     * carousel, ShowcaseRecyclerAdapter gets no position.
     */
    private fun showcaseSliderFillData(position: Int, holder: CarousalViewHolder) {
        val carousalModels: ArrayList<CarousalItemsModel>? = (dataList[position] as? CarousalResultStandard)?.carousalData
        if (carousalModels != null) {
            if (carousalModels.size > 0) {
                holder.carousalRecyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                )
                val adapter = ShowcaseRecyclerAdapter(siteId, carousalModels, context)
                holder.carousalRecyclerView.setAdapter(adapter)
                accessiblityCode(carousalModels, holder)
            }
        }
    }


    /**
     * Binds a site row. The lLayoutLatest_ll section depends on the list size, not on the item.
     * For example, a list holding only this row has size 1, so the section is hidden; with a
     * footer after it the size is 2, so it is shown.
     */
    private fun siteLatestTagView(position: Int, holder: LatestTagViewHolder) {

        val latest: com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest? = dataList[position] as? com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest

        if (dataList.size < 2) {
            holder.lLayoutLatest_ll.visibility = View.GONE
        } else {
            holder.lLayoutLatest_ll.visibility = View.VISIBLE
        }

        // placeHolderEmpty is the icon for a site that is not a favourite. The dark-mode helpers
        // get these drawable ids before the icon is drawn.
        var placeHolderEmpty = R.drawable.favourites_profile_unselected
        MyUtility.darkModeImagePlaceholderDarkGrey(context, placeHolderEmpty);
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.user);

        // The icon's tag, "enabled" or "disabled", mirrors isFavorited. The click handler reads
        // the tag to choose the next action. latest is dereferenced with !!, so the element at
        // this position must be a site-listing Latest.
        if (latest!!.isFavorited) {
            holder.imagefavouriteIcon.tag ="enabled"
            holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
        } else {
            holder.imagefavouriteIcon.tag ="disabled"
            holder.imagefavouriteIcon.setBackgroundResource(placeHolderEmpty)
        }

        // Offline, the handler only reports a network error, and only when context is a
        // NetworkActivity. Online, it flips the tag and the model's isFavorited and sends the new
        // state through SyncServerOperations. It then redraws the icon from isFavorited without
        // waiting for any result.
        holder.rlayoutimagefavouriteIcon.setOnClickListener {
            if (MyUtility.isConnected()) {
                val params: WeakHashMap<String, Any> = WeakHashMap()
                // An "enabled" tag means the site is currently a favourite. It is sent with action
                // "unfavorite" and false, and the other case sends "favorite" and true, each with
                // latest.siteId.
                if (holder.imagefavouriteIcon.tag.toString().equals("enabled", true)) {
                    holder.imagefavouriteIcon.tag = "disabled"
                    params["action"] = "unfavorite"
                    latest.isFavorited = false
                    SyncServerOperations.getInstance()
                        .updateFavrioute_sites(params, false, latest.siteId)
                } else {
                    holder.imagefavouriteIcon.setTag("enabled")
                    params["action"] = "favorite"
                    latest.isFavorited = true
                    SyncServerOperations.getInstance()
                        .updateFavrioute_sites(params, true, latest.siteId)
                }

                // The icon is redrawn from the updated model flag, not from the tag, so model and
                // icon agree after the click.
                placeHolderEmpty = R.drawable.favourites_profile_unselected
                MyUtility.darkModeImagePlaceholderDarkGrey(context, placeHolderEmpty);

                if (latest.isFavorited) {
                    holder.imagefavouriteIcon.setTag("enabled")
                    holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
                } else {
                    holder.imagefavouriteIcon.setTag("disabled")
                    holder.imagefavouriteIcon.setBackgroundResource(placeHolderEmpty)
                }
            } else {
                // The Throwable message "ERROR_INTERNETCONNECTION" is passed to
                // showNetworkFailError. Other context types get no feedback.
                if (context is NetworkActivity) {
                    (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }

        // The shown count is members plus followerCount. For example, 12 members and 30 followers
        // display "42".
        holder.textViewNoOfPeople.text = Integer.toString(latest.members + latest.followerCount)
        // The view model gets the membership label, the follow button, this site and the fixed
        // screen name "site_dashbaord". The field is dereferenced with !!, so it has to be set
        // before site rows are bound.
        siteFollowMemberViewmodel!!.siteRequestMethod(holder.membershipRequested, holder.btnFollow,
                context, latest, "site_dashbaord")
    }


    /**
     * Binds the "Standard" carousel with RatioLayoutManager. Its adapter also receives this row's
     * adapter position.
     */
    private fun standardSliderFillData(position: Int, holder: CarousalViewHolder) {
        val carousalModels: ArrayList<CarousalItemsModel>? = (dataList[position] as? CarousalResultStandard)?.carousalData
        if (carousalModels != null ) {
            if (carousalModels.size > 0) {
                holder.carousalRecyclerView.setLayoutManager(RatioLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                val adapter = StandardRecyclerAdapter(position, siteId, carousalModels, context)
                holder.carousalRecyclerView.setAdapter(adapter)
                accessiblityCode(carousalModels, holder)
            }
        }
    }


    // Shows arrow buttons to page through the carousel while touch exploration is on
    private fun accessiblityCode(carousalList: ArrayList<CarousalItemsModel>, holder: CarousalViewHolder) {
        // finalListLength is captured at bind time. Both arrow listeners compare against this
        // captured size, not against the inner adapter's live count.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val finalListLength = carousalList.size
        // Arrows are used only while touch exploration is on. Otherwise both are set to GONE, so
        // they take no space.
        if (accessibilityManager.isTouchExplorationEnabled) {
            // This runs right after a new layout manager and adapter are set, before any layout
            // pass. findLastVisibleItemPosition then gives RecyclerView.NO_POSITION (-1), which is
            // below any list size, so the right arrow is shown even for an empty list.
            currentCount = (holder.carousalRecyclerView.getLayoutManager() as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            if (currentCount < finalListLength) {
                holder.arrowRight.visibility = View.VISIBLE
            }
            holder.arrowLeft.visibility = View.INVISIBLE
            // Moves one item past the last visible index. For example, with 5 items and indices
            // 0–2 visible, currentCount becomes 3 and the list scrolls to 3. Once the index
            // reaches 4 (size − 1), the right arrow hides and focus moves to the left arrow.
            holder.arrowRight.setOnClickListener {
                currentCount = (holder.carousalRecyclerView.getLayoutManager() as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                // Requires a next item to exist, so a tap at the end of the list changes nothing.
                if (currentCount + 1 < finalListLength) {
                    currentCount++
                    holder.carousalRecyclerView.scrollToPosition(currentCount)
                    if (currentCount == finalListLength - 1) {
                        holder.arrowRight.visibility = View.INVISIBLE
                        holder.arrowLeft.sendAccessibilityEvent(8)
                        holder.arrowLeft.requestFocus()
                    }
                    holder.arrowLeft.visibility = View.VISIBLE
                }
            }
            // Mirrors the right arrow, working from the first visible index. For example, with
            // index 2 first visible the list scrolls to 1. Reaching index 0 hides the left arrow
            // and moves focus to the right arrow.
            holder.arrowLeft.setOnClickListener {
                currentCount = (holder.carousalRecyclerView.getLayoutManager() as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                if (currentCount - 1 >= 0) {
                    currentCount--
                    holder.carousalRecyclerView.scrollToPosition(currentCount)
                    if (currentCount == 0) {
                        holder.arrowLeft.visibility = View.INVISIBLE
                        holder.arrowRight.requestFocus()
                        holder.arrowRight.sendAccessibilityEvent(8)
                    }
                    holder.arrowRight.visibility = View.VISIBLE
                }
            }
        } else {
            // With touch exploration off, both arrows are GONE. Their click listeners from an
            // earlier bind stay attached but cannot be reached.
            holder.arrowRight.visibility = View.GONE
            holder.arrowLeft.visibility = View.GONE
        }
    }


}
