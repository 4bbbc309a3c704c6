/*
 * Drives one RecyclerView from a mixed list of carousel results, site header data and
 * latest-content items, and shows a progress footer for any other element. getItemViewType checks
 * the runtime class of each dataList element, and for carousels its layoutType, to choose one of
 * six view-type codes. onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * hands the row to a fill method that casts the same dataList element again. Carousel rows hold a
 * nested horizontal RecyclerView whose adapter is built anew on every bind, and all of them share
 * the currentCount field through the accessibility arrow logic. Content rows open
 * DetailActivity_All when tapped, and the site row toggles favourites through SyncServerOperations
 * and passes follow and membership state to the view model.
 */
package com.oblalin.aurora.sfcore.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalItemsModel
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.modelnew.home.CarousalResultStandard
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.RatioLayoutManager
import com.oblalin.aurora.sfcore.utils.Slider.NormalRecyclerAdapter
import com.oblalin.aurora.sfcore.utils.Slider.ShowcaseRecyclerAdapter
import com.oblalin.aurora.sfcore.utils.SnapToBlock
import com.oblalin.aurora.sfcore.utils.Slider.StandardRecyclerAdapter
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.Locale
import java.util.WeakHashMap

/**
 * siteFollowMemberViewmodel must be non-null whenever dataList holds a SiteResultData, because
 * siteLatestTagView dereferences it with !!. siteId decides the screenName extra sent on content
 * taps and is also passed into every nested carousel adapter. dataList is indexed directly by
 * adapter position in every bind method, so it must stay in step with what the RecyclerView has
 * been told.
 */
class HomeAdapter(
    private var siteFollowMemberViewmodel: SiteFollowMemberViewmodel?, private var siteId: String,
    private var dataList: ArrayList<Any>, val context: Context,
     private val navigationOnClick: NavigationOnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes are returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder, so each one must stay distinct. The mobile carousel code 2 is the fallback
     * for any carousel whose layoutType is neither "Showcase" nor "Standard".
     */
    private val ITEM_VIEW_TYPE_CAROUSAL_MOBILE = 2
    private var ITEM_VIEW_TYPE_CAROUSAL_STANDARD = 0
    private val ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE = 1
    private val ITEM_VIEW_TYPE_LIST = 3
    private val ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT = 4
    /**
     * Used for every element that is not a carousel, site header or Latest item.
     * onCreateViewHolder's final else also builds a progress row for any unknown code.
     */
    private val ITEM_VIEW_TYPE_FOOTER = 5
    /**
     * A single field shared by every carousel row. It holds the last or first visible index read
     * from whichever carousel's arrow was set up or clicked most recently, and each click reads it
     * again from that carousel's layout manager before using it.
     */
    var currentCount = 0

    // With touch exploration on, the arrow buttons page the carousel one item at a time.
    private fun accessiblityCode(list: ArrayList<CarousalItemsModel>, holder: CarousalViewHolder) {
        // The service is looked up on every carousel bind, so switching touch exploration on or
        // off takes effect the next time the row is bound.
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isTouchExplorationEnabled) {
            val size = list.size
            val layoutManager = holder.carousalRecyclerView.layoutManager as LinearLayoutManager
            // If the nested list has not been laid out yet, findLastVisibleItemPosition returns
            // RecyclerView.NO_POSITION (-1). That value is still below size, so the right arrow is
            // shown.
            currentCount = layoutManager.findLastVisibleItemPosition()
            if (currentCount < size) {
                holder.arrowRight.setVisibility(View.VISIBLE)
            }
            // Paging starts from the front of the list, so the left arrow begins hidden and
            // appears only after the first right step.
            holder.arrowLeft.setVisibility(View.INVISIBLE)
            holder.arrowRight.setOnClickListener { view: View? ->
                val modeManager =
                    holder.carousalRecyclerView.layoutManager as LinearLayoutManager
                currentCount = modeManager.findLastVisibleItemPosition()
                // Example with size 5: if the last visible index is 3, then 3+1 < 5, so the list
                // scrolls to index 4. Because 4 == size-1, the right arrow is hidden and focus
                // moves to the left arrow. If the last visible index is already 4, the click does
                // nothing.
                if (currentCount + 1 < size) {
                    holder.carousalRecyclerView.scrollToPosition(++currentCount)
                    if (currentCount == size - 1) {
                        holder.arrowRight.setVisibility(View.INVISIBLE)
                        // The right arrow has just become invisible, so accessibility focus moves
                        // to the left arrow. This keeps a visible control under focus.
                        holder.arrowLeft.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        holder.arrowLeft.requestFocus()
                    }
                    holder.arrowLeft.setVisibility(View.VISIBLE)
                }
            }
            holder.arrowLeft.setOnClickListener { view: View? ->
                val modeManager =
                    holder.carousalRecyclerView.layoutManager as LinearLayoutManager
                // Stepping back is measured from the first visible item, not from the last one.
                // Example: if the first visible index is 1, the list scrolls to 0, the left arrow
                // hides, and focus moves to the right arrow.
                currentCount = modeManager.findFirstVisibleItemPosition()
                if (currentCount - 1 >= 0) {
                    holder.carousalRecyclerView.scrollToPosition(--currentCount)
                    if (currentCount == 0) {
                        holder.arrowLeft.setVisibility(View.INVISIBLE)
                        holder.arrowRight.requestFocus()
                        holder.arrowRight.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    holder.arrowRight.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the arrows take no space when touch exploration is
            // off.
            holder.arrowRight.setVisibility(View.GONE)
            holder.arrowLeft.setVisibility(View.GONE)
        }
    }

    /**
     * Binds one Latest content row. If the element is not a Latest, or its title or type is null,
     * nothing is bound and the recycled views keep their previous content.
     */
    private fun homeListData(holder: ActivityLatestViewHolder, i: Int) {
        val dataModel = dataList[i] as? Latest
        if (dataModel != null && dataModel.title != null && dataModel.type != null) {
            val publishDate = dataModel.publishAt
            // On phones this date text is final. On tablets it is replaced below by an author line
            // when authorName is valid. For events it is hidden again further down.
            if (publishDate != null && publishDate.isNotEmpty()) {
                holder.textViewsubTitle.setVisibility(View.VISIBLE)
                holder.textViewsubTitle.setText(
                    MyUtility.formatToYesterdayOrToday_New_FullModel(
                        dataModel.publishAt, dataModel.modifiedAt, context, true
                    )
                )
            } else {
                holder.textViewsubTitle.setVisibility(View.GONE)
            }
            // The tablet-only holder views are lateinit and assigned only when isTablet() is true.
            // Every access to them is therefore wrapped in this same check, or an
            // UninitializedPropertyAccessException would follow on phones.
            if (MyUtility.isTablet()) {
                holder.eventTimeDateUI.setVisibility(View.GONE)
                if (MyUtility.isValidString(dataModel.excerpt)) {
                    holder.textViewDescription.visibility = View.VISIBLE
                    holder.textViewDescription.text = dataModel.excerpt
                } else {
                    holder.textViewDescription.visibility = View.GONE
                }
                // The subtitle becomes the feed_grouped_content_by_on string filled with the
                // author name and the same formatted date. With no valid authorName, the plain
                // date set above stays.
                if (MyUtility.isValidString(dataModel.authorName)) {
                    val datePublish = dataModel.publishAt
                    if (datePublish != null && datePublish.isNotEmpty()) {
                        holder.textViewsubTitle.setVisibility(View.VISIBLE)
                        val result = context.getString(
                            R.string.feed_grouped_content_by_on,
                            dataModel.authorName,
                            MyUtility.formatToYesterdayOrToday_New_FullModel(
                                dataModel.publishAt, dataModel.modifiedAt, context, true
                            )
                        )
                        holder.textViewsubTitle.setText(result)
                    } else {
                        holder.textViewsubTitle.setVisibility(View.GONE)
                    }
                }
            }
            // Type names are matched without regard to case. An Event hides the image and subtitle
            // and shows the calendar date box in their place.
            if (dataModel.type.equals("Event", true)) {
                holder.buttonPageType.setText(context.resources.getString(R.string.content_list_type_event))
                holder.dateLayout.setVisibility(View.VISIBLE)
                holder.imageTitleMain.setVisibility(View.GONE)
                holder.textViewsubTitle.setVisibility(View.GONE)
                val date = dataModel.startsAt
                // The date box first takes day and month from startsAt. When timezoneName is
                // valid, these can be overwritten just below by the values in standardizedEvent.
                if (date != null && date.isNotEmpty()) {
                    holder.monthDate.setText(
                        MyUtility.getEventCalendarDate(dataModel.startsAt!!, true, context)
                    )
                    holder.monthMonth.setText(
                        MyUtility.getEventCalendarMonth(dataModel.startsAt!!, true, context)
                    )
                }
                // On this timezone path the tablet time block below is skipped, so eventTimeDateUI
                // stays GONE as set earlier. The subtitle is shown again only when
                // standardizedEvent has a valid startDate.
                if (MyUtility.isValidString(dataModel.timezoneName)) {
                    val standardizedEvent = dataModel.standardizedEvent
                    if (standardizedEvent != null && MyUtility.isValidString(standardizedEvent.startDate)) {
                        holder.textViewsubTitle.setVisibility(View.VISIBLE)
                        holder.textViewsubTitle.setText(standardizedEvent.startDate)
                        holder.textViewsubTitle.setTag(context.getString(R.string.accessibility))
                        holder.monthDate.setText(
                            MyUtility.getEventCalendarDate(standardizedEvent.monthDate)
                        )
                        holder.monthMonth.setText(
                            MyUtility.getEventCalendarMonth(standardizedEvent.monthDate)
                        )
                    }
                } else {
                    // On tablets without a timezone, the description gives way to the date and
                    // time block. Which of four cases applies is decided by the isMultiDay and
                    // isAllDay flags, tested in this order.
                    if (MyUtility.isTablet()) {
                        holder.textViewDescription.visibility = View.GONE
                        holder.eventTimeDateUI.setVisibility(View.VISIBLE)
                        // Multi-day all-day event: the top line is the start date without the
                        // year, a dash, then the end date, and the bottom line is the
                        // event_all_day string. If either date is invalid, both texts are left as
                        // previously bound.
                        if (dataModel.isMultiDay && dataModel.isAllDay) {
                            if (MyUtility.isValidString(dataModel.startsAt) && MyUtility.isValidString(dataModel.endsAt)) {
                                holder.topViewEventFromToDate.setText(
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(
                                        dataModel.startsAt!!
                                    ) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                        dataModel.endsAt!!
                                    )
                                )
                                holder.bottomViewEventFromToTime.setText(
                                    context.resources.getString(
                                        R.string.event_all_day
                                    )
                                )
                            }
                        } else if (dataModel.isAllDay) {
                            // Single-day all-day event: only the start date is shown, with the
                            // all-day label below it.
                            if (MyUtility.isValidString(dataModel.startsAt)) {
                                holder.topViewEventFromToDate.setText(
                                    MyUtility.getMultiDayEvent_DateFromat_new_2(
                                        dataModel.startsAt!!
                                    )
                                )
                                holder.bottomViewEventFromToTime.setText(
                                    context.resources.getString(
                                        R.string.event_all_day
                                    )
                                )
                            }
                        } else if (dataModel.isMultiDay) {
                            // Multi-day timed event: the same date range as the all-day multi-day
                            // case, plus a start and end time range from
                            // getTime_new_withoutOffset.
                            if (MyUtility.isValidString(dataModel.startsAt) && MyUtility.isValidString(dataModel.endsAt)) {
                                holder.topViewEventFromToDate.setText(
                                    MyUtility.getMultiDayEvent_DateFromat_new_WithoutYear(
                                        dataModel.startsAt!!
                                    ) + " - " + MyUtility.getMultiDayEvent_DateFromat_new_2(
                                        dataModel.endsAt!!
                                    )
                                )
                                holder.bottomViewEventFromToTime.text =
                                    MyUtility.getTime_new_withoutOffset(dataModel.startsAt!!) + " - " +
                                            MyUtility.getTime_new_withoutOffset(dataModel.endsAt!!)
                            }
                        } else {
                            // Single-day timed event: the date comes from startsAt only. Without
                            // endsAt, only the start time is shown.
                            if (MyUtility.isValidString(dataModel.startsAt)) {
                                holder.topViewEventFromToDate.setText(
                                    MyUtility.getMultiDayEvent_DateFromat_new_2(dataModel.startsAt!!)
                                )
                                holder.bottomViewEventFromToTime.text =
                                    if (MyUtility.isValidString(dataModel.endsAt))
                                        MyUtility.getTime_new_withoutOffset(dataModel.startsAt!!) + " - " +
                                                MyUtility.getTime_new_withoutOffset(dataModel.endsAt!!)
                                    else MyUtility.getTime_new_withoutOffset(dataModel.startsAt!!)
                            }
                        }
                        // The tag is set whether or not one of the four cases wrote any text.
                        holder.bottomViewEventFromToTime.tag =
                            context.getString(R.string.accessibility)
                    }
                    // Runs on both phones and tablets on this non-timezone path, so the title only
                    // receives this tag for events without a valid timezoneName.
                    holder.textViewTitleMain.tag = context.getString(R.string.accessibility)
                }
            } else if (dataModel.type.equals("Album", true)) {
                // Albums hide the date box and show the album placeholder first, so the frame is
                // not empty while Picasso loads the image.
                holder.buttonPageType.setText(context.resources.getString(R.string.content_list_type_album))
                holder.dateLayout.setVisibility(View.GONE)
                val url = dataModel.imgUrl
                if (url != null && url.isNotEmpty()) {
                    holder.imageTitleMain.setVisibility(View.VISIBLE)
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.album_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                    // The !! holds because the local url was just checked as non-empty. On error
                    // the main image is hidden and the placeholder is shown again.
                    PicassoUtility.PicassoUtilityBuilder(dataModel.imgUrl!!, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun error(e: Exception) {
                                holder.imageTitleMain.setVisibility(View.GONE)
                                holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setBackgroundResource(
                                    R.drawable.album_placeholder_content
                                )

                            }

                            // Unlike the Page branch, success leaves the placeholder frame
                            // visible.
                            override fun success() {
                            }
                        })
                        .build().loadImage()
                } else {
                    // With no image URL, only the placeholder is shown.
                    holder.imageTitleMain.setVisibility(View.GONE)
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.album_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.album_placeholder_content)
                }
            } else if (dataModel.type.equals("Page", true)) {
                // A Page row picks its image from three sources in order: the landscape URL, then
                // a thumbnail built from siteImgContentDocumentId, then the placeholder alone.
                holder.buttonPageType.setText(context.resources.getString(R.string.content_list_type_page))
                holder.dateLayout.visibility = View.GONE
                val LandscapeUrl = dataModel.imgLandscapeUrl
                if (LandscapeUrl != null && LandscapeUrl.isNotEmpty()) {
                    holder.imageTitleMain.setVisibility(View.VISIBLE)
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.page_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(dataModel.imgLandscapeUrl!!, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun error(e: Exception) {
                                holder.imageTitleMain.setVisibility(View.GONE)
                                holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }

                            override fun success() {
                                // Once the image has loaded, the placeholder frame behind it is
                                // hidden.
                                holder.frameimagePlaceHolder.visibility = View.GONE
                            }
                        })
                        .build().loadImage()
                } else if (dataModel.siteImgContentDocumentId.isValidString()) {
                    holder.imageTitleMain.setVisibility(View.VISIBLE)
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.page_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                    // MyUtility builds the thumbnail URL from the document id. Errors fall back to
                    // the same placeholder as a missing image.
                    val siteUrl = MyUtility.thumbnailImageUrlFromSiteId(dataModel.siteImgContentDocumentId)
                    PicassoUtility.PicassoUtilityBuilder(siteUrl, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun error(e: Exception) {
                                holder.imageTitleMain.setVisibility(View.GONE)
                                holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                            }

                            override fun success() {
                                holder.frameimagePlaceHolder.visibility = View.GONE
                            }
                        })
                        .build().loadImage()
                } else {
                    holder.imageTitleMain.visibility = View.GONE
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.page_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.page_placeholder_content)
                }
            } else if ((dataModel.type.equals(
                    "blog_post",
                    true
                )) || (dataModel.type.equals(
                    "BlogPost",
                    true
                ))
            ) {
                // Both "blog_post" and "BlogPost" are accepted, without regard to case. Unlike
                // Page, there is no site-thumbnail fallback, and success keeps the placeholder
                // frame visible.
                holder.dateLayout.setVisibility(View.GONE)
                holder.buttonPageType.setText(context.resources.getString(R.string.content_list_type_blog))
                val LandscapeUrl = dataModel.imgLandscapeUrl
                if (LandscapeUrl != null && LandscapeUrl.isNotEmpty()) {
                    holder.imageTitleMain.setVisibility(View.VISIBLE)
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.blog_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                    PicassoUtility.PicassoUtilityBuilder(dataModel.imgLandscapeUrl!!, holder.imageTitleMain)
                        .setTransformation(MyUtility.getTransformation(context))
                        .setCallbacks(object : PicassoUtility.PicassoLoadingCallBacks {
                            override fun error(e: Exception) {
                                holder.imageTitleMain.setVisibility(View.GONE)
                                holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                                holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                            }

                            override fun success() {
                            }
                        })
                        .build().loadImage()
                } else {
                    holder.imageTitleMain.visibility = View.GONE
                    holder.frameimagePlaceHolder.setVisibility(View.VISIBLE)
                    holder.imageviewPlaceHolder.setVisibility(View.VISIBLE)
                    MyUtility.darkModeImagePlaceholder(
                        context, holder.imageviewPlaceHolder, R.drawable.blog_placeholder_content
                    )
                    holder.imageviewPlaceHolder.setBackgroundResource(R.drawable.blog_placeholder_content)
                }
            }
            if (dataModel.title != null) {
                if (dataModel.title.isNotEmpty()) {
                    holder.textViewTitleMain.setVisibility(View.VISIBLE)
                    holder.textViewTitleMain.text = dataModel.title
                    // The accessibility_heading string is appended directly after the title text.
                    // No separator is added here.
                    holder.textViewTitleMain.contentDescription = holder.textViewTitleMain.text.toString() + context.getString(R.string.accessibility_heading)
                } else {
                    holder.textViewTitleMain.setVisibility(View.GONE)
                }
            } else {
                holder.textViewTitleMain.setVisibility(View.GONE)
            }
            // The badge appears only for must-read items that have not been read yet. Its label is
            // upper-cased with the device's default locale.
            if (dataModel.isMustRead && !dataModel.hasRead) {
                holder.buttonMustread.setVisibility(View.VISIBLE)
                holder.buttonMustread.text =
                    context.resources.getString(R.string.content_list_tag_must_read).uppercase(Locale.getDefault())
            } else {
                holder.buttonMustread.visibility = View.GONE
            }
            // Both branches set a colour, so a recycled row never keeps the background of the item
            // it showed before.
            if (dataModel.hasSeen) {
                holder.lmainLayout.setBackgroundColor(
                    (ContextCompat.getColor(
                        context, R.color.systemgrey6
                    ))
                )
            } else {
                holder.lmainLayout.setBackgroundColor(
                    (ContextCompat.getColor(
                        context, R.color.white
                    ))
                )
            }
            // The listener is replaced on every bind and captures this bind's dataModel. A row
            // therefore always opens the item it currently shows.
            holder.lmainLayout.setOnClickListener { v ->
                try {
                    var screenName = "home_dashbaord"
                    // Example: an empty siteId keeps "home_dashbaord", while a valid siteId such
                    // as a site's id string gives "site_dashbaord". Any other type string falls
                    // through every branch below and the tap does nothing.
                    if (MyUtility.isValidString(siteId)) {
                        screenName = "site_dashbaord"
                    }
                    if (dataModel.type.equals("Event", true)) {
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java).putExtra(
                                "contentType",
                                "EventDetail"
                            )
                                .putExtra("showApprovreject", false)
                                .putExtra("title", dataModel.title)
                                .putExtra("contentId", dataModel.contentId)
                                .putExtra("screenName", screenName)
                        )
                    } else if (dataModel.type.equals("Album", true)) {
                        // Album detail also receives an empty mediaId extra, besides the extras
                        // shared with the other types.
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java)
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", dataModel.title)
                                .putExtra("mediaId", "")
                                .putExtra("contentId", dataModel.contentId)
                                .putExtra("screenName", screenName)
                        )
                    } else if (dataModel.type.equals("Page", true)) {
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java).putExtra(
                                "contentType",
                                "PageDetail"
                            )
                                .putExtra("showApprovreject", false)
                                .putExtra("title", dataModel.title)
                                .putExtra("contentId", dataModel.contentId)
                                .putExtra("screenName", screenName)
                        )
                    } else if (dataModel.type.equals(
                            "blog_post",
                            true
                        ) || (dataModel.type.equals("BlogPost", true))
                    ) {
                        // The blog intent is the only one that does not set showApprovreject.
                        context.startActivity(
                            Intent(context, DetailActivity_All::class.java).putExtra(
                                "contentType",
                                "BlogDetail"
                            )
                                .putExtra("title", dataModel.title)
                                .putExtra("contentId", dataModel.contentId)
                                .putExtra("screenName", screenName)
                        )
                    }
                } catch (error: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught here: it is printed and sent
                    // to BugFenderUtil. Any other exception from startActivity propagates.
                    error.printStackTrace()
                    BugFenderUtil.logErrorModule(error)
                }
            }
            // Disabled on every bind, so the must-read badge acts only as a label and never as a
            // button.
            holder.buttonMustread.setEnabled(false)
        }
    }

    /**
     * Binds the fallback mobile carousel, using RatioLayoutManager and a NormalRecyclerAdapter
     * built anew on every bind. If carousalData is null or empty, nothing on the holder is
     * changed.
     */
    private fun normalOldSlider(holder: CarousalViewHolder, i: Int) {
        val list: ArrayList<CarousalItemsModel>?
        val dataModel = dataList[i] as? CarousalResultStandard
        list = dataModel?.carousalData
        if (list != null && list.size > 0) {
            holder.carousalRecyclerView.setLayoutManager(
                RatioLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            )
            val adapter = NormalRecyclerAdapter(siteId, list, context)
            holder.carousalRecyclerView.setAdapter(adapter)
            accessiblityCode(list, holder)
        }
    }

    /**
     * Same flow as the other carousels, but with a plain LinearLayoutManager instead of
     * RatioLayoutManager, and a ShowcaseRecyclerAdapter.
     */
    private fun showcaseSliderFillData(i: Int, holder: CarousalViewHolder) {
        val list: ArrayList<CarousalItemsModel>?
        val dataModel = dataList[i] as? CarousalResultStandard
        list = dataModel?.carousalData
        if (list != null && list.size > 0) {
            holder.carousalRecyclerView.setLayoutManager(
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            )
            val adapter = ShowcaseRecyclerAdapter(siteId, list, context)
            holder.carousalRecyclerView.setAdapter(adapter)
            accessiblityCode(list, holder)
        }
    }

    /**
     * Binds the site header row: the favourite toggle, the follower count and the follow or
     * membership controls.
     */
    private fun siteLatestTagView(i: Int, holder: LatestTagViewHolder) {
        val dataModel = dataList[i] as? SiteResultData
        // Example: if dataList holds only this header (size 1), the inner layout is hidden. With a
        // header plus at least one more element, it is shown.
        if (dataList.size < 2) {
            holder.lLayoutLatest_ll.setVisibility(View.GONE)
        } else {
            holder.lLayoutLatest_ll.setVisibility(View.VISIBLE)
        }
        MyUtility.darkModeImagePlaceholderDarkGrey(
            context, R.drawable.favourites_profile_unselected
        )
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.user)
        // getItemViewType sends only SiteResultData elements to this view type, and that is what
        // keeps this !! from throwing.
        dataModel!!.let { d ->
            if (d.isFavorited) {
                // The icon's tag, "enabled" or "disabled", is the state the click handler reads
                // later. That is why it is set together with the drawable.
                holder.imagefavouriteIcon.setTag("enabled")
                holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
            } else {
                holder.imagefavouriteIcon.setTag("disabled")
                holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourites_profile_unselected)
            }
            holder.rlayoutimagefavouriteIcon.setOnClickListener { v ->
                if (MyUtility.isConnected()) {
                    // The request parameters are siteId and an action name. They are sent through
                    // SyncServerOperations together with the new favourite flag and the siteId.
                    val apiDataParamsWithCodes = WeakHashMap<String, String>()
                    apiDataParamsWithCodes["siteId"] = d.siteId
                    // Example: if the tag reads "enabled", the click sends "removefavorite", sets
                    // isFavorited to false and tags the icon "disabled". The next click reverses
                    // this.
                    if (holder.imagefavouriteIcon.tag.toString().equals(
                            "enabled",
                            true
                        )
                    ) {
                        holder.imagefavouriteIcon.setTag("disabled")
                        apiDataParamsWithCodes["action"] = "removefavorite"
                        // The model is changed in place, so a later rebind of the same element
                        // shows the new state without a reload.
                        d.isFavorited =  false
                        SyncServerOperations.getInstance().updateFavrioute_sites(
                            apiDataParamsWithCodes, false, d.siteId
                        )
                    } else {
                        holder.imagefavouriteIcon.setTag("enabled")
                        apiDataParamsWithCodes["action"] = "addfavorite"
                        d.isFavorited = true
                        SyncServerOperations.getInstance().updateFavrioute_sites(
                            apiDataParamsWithCodes, true, d.siteId
                        )
                    }
                    MyUtility.darkModeImagePlaceholderDarkGrey(
                        context, R.drawable.favourites_profile_unselected
                    )
                    // The icon is redrawn from the updated model. It then matches the tag that was
                    // just set.
                    if (d.isFavorited) {
                        holder.imagefavouriteIcon.setTag("enabled")
                        holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        holder.imagefavouriteIcon.setTag("disabled")
                        holder.imagefavouriteIcon.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                } else if (context is NetworkActivity) {
                    (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
            // If isValidString rejects the string form of the follower count, the label shows "0".
            if (MyUtility.isValidString(d.followerCount.toString())) {
                holder.textViewNoOfPeople.setText("" + d.followerCount)
            } else {
                holder.textViewNoOfPeople.setText("0")
            }
            // The view model gets both the membership label and the follow button and sets their
            // state from the site data. It is given "site_dashbaord" as the screen name.
            siteFollowMemberViewmodel!!.siteRequestMethod(
                holder.membershipRequested, holder.btnFollow, context, d,
                "site_dashbaord"
            )
        }
    }

    /**
     * Like the other carousel binders, but it also passes this row's own adapter position i into
     * StandardRecyclerAdapter.
     */
    private fun standardSliderFillData(i: Int, holder: CarousalViewHolder) {
        val list: ArrayList<CarousalItemsModel>?
        val dataModel = dataList[i] as? CarousalResultStandard
        list = dataModel?.carousalData
        if (list != null && list.size > 0) {
            holder.carousalRecyclerView.setLayoutManager(
                RatioLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            )
            val adapter = StandardRecyclerAdapter(i, siteId, list, context)
            holder.carousalRecyclerView.setAdapter(adapter)
            accessiblityCode(list, holder)
        }
    }

    /**
     * The count covers every element in dataList: the header, carousels, content items and footer
     * alike.
     */
    override fun getItemCount(): Int {
        val size = dataList.size
        return size
    }

    /**
     * The choice depends on the runtime class of each element. Carousels are further split by
     * layoutType, which is compared case-sensitively.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType: Int
        val dataModel = dataList[position]
        viewType = if (dataModel is CarousalResultStandard) {
            val carousalData = dataList[position] as? CarousalResultStandard
            // Example: a layoutType of "showcase" in lower case, or a null layoutType, matches
            // neither "Showcase" nor "Standard", so the row becomes the mobile carousel (2).
            if (carousalData?.layoutType.equals("Showcase")) {
                ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE
            } else if (carousalData?.layoutType.equals("Standard")) {
                ITEM_VIEW_TYPE_CAROUSAL_STANDARD
            } else {
                ITEM_VIEW_TYPE_CAROUSAL_MOBILE
            }
        } else {
            if (dataModel is SiteResultData) {
                ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT
            } else {
                // An element of any other class becomes the progress footer.
                if (dataModel is Latest) ITEM_VIEW_TYPE_LIST else ITEM_VIEW_TYPE_FOOTER
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // These helpers are called with drawable ids, not with this holder's views, and they run
        // before every row is bound.
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder)
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.link_placeholder_feed)
        // The code comes from the holder, not from dataList again. The cast in each branch must
        // match the holder class that onCreateViewHolder builds for that code.
        val viewType = holder.itemViewType
        if (viewType == ITEM_VIEW_TYPE_LIST) {
            val listViewHolder = holder as ActivityLatestViewHolder
            homeListData(listViewHolder, i)

        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_MOBILE) {
            val otherViewHolder = holder as CarousalViewHolder
            normalOldSlider(otherViewHolder, i)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_STANDARD) {
            val otherViewHolder = holder as CarousalViewHolder
            standardSliderFillData(i, otherViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE) {
            val otherViewHolder = holder as CarousalViewHolder
            showcaseSliderFillData(i, otherViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT) {
            val otherViewHolder = holder as LatestTagViewHolder
            siteLatestTagView(i, otherViewHolder)
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            // Offline, the footer's progress bar is hidden rather than left spinning.
            if (MyUtility.isConnected()) {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.progressBar.visibility = View.VISIBLE
                progressViewHolder.progressBar.isIndeterminate = true
            } else {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * All three carousel codes inflate the same layout and build the same holder class. They
     * differ only in how onBindViewHolder fills them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ITEM_VIEW_TYPE_LIST) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_content_adapter_layout_newdesign, parent, false
            )
            viewHolder = ActivityLatestViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_MOBILE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_carousal_recycler_view, parent, false
            )
            viewHolder = CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_STANDARD) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_carousal_recycler_view, parent, false
            )
            viewHolder = CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_CAROUSAL_SHOWCASE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_carousal_recycler_view, parent, false
            )
            viewHolder = CarousalViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_SITE_FOLLOW_LAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_latest_tag_layout, parent, false
            )
            viewHolder = LatestTagViewHolder(view)
        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_item_progress_bar, parent, false
            )
            viewHolder = ProgressViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sf_item_progress_bar, parent, false
            )
            viewHolder = ProgressViewHolder(view)
        }
        return viewHolder
    }

    /**
     * The SnapToBlock helper is attached once, when the holder is created. Later binds only swap
     * the layout manager and adapter on the same RecyclerView.
     */
    class CarousalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var carousalRecyclerView: RecyclerView
        var arrowLeft: ImageView
        var arrowRight: ImageView
        init {
            carousalRecyclerView = view.findViewById(R.id.recyclerViewCarousal)
            val snapToBlock = SnapToBlock()
            snapToBlock.attachToRecyclerView(carousalRecyclerView)
            arrowLeft = view.findViewById(R.id.arrow_left)
            arrowRight = view.findViewById(R.id.arrow_right)
        }
    }

    /**
     * At creation the count label starts at "0", and the follow button is enabled and coloured
     * with the brand colour from SharedPreferencesManager. Binding can later change these.
     */
    class LatestTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewNoOfPeople: TextView
        var imagefavouriteIcon: ImageView
        var membershipRequested: TextView
        var btnFollow: TextView
        var rlayoutimagefavouriteIcon: RelativeLayout
        var lLayoutLatest_ll: LinearLayout
        init {
            textViewNoOfPeople = view.findViewById(R.id.textViewNoOfPeople)
            textViewNoOfPeople.setText("0")
            imagefavouriteIcon = view.findViewById(R.id.imagefavouriteIcon)
            membershipRequested = view.findViewById(R.id.membershipRequested)
            btnFollow = view.findViewById(R.id.btnFollow)
            btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
            btnFollow.setEnabled(true)
            rlayoutimagefavouriteIcon = view.findViewById(R.id.rlayoutimagefavouriteIcon)
            lLayoutLatest_ll = view.findViewById(R.id.lLayoutLatest_ll)
        }
    }

    class ActivityLatestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewTitleMain: TextView
        var buttonMustread: TextView
        var monthMonth: TextView
        var monthDate: TextView
        var imageTitleMain: ImageView
        var imageviewPlaceHolder: ImageView
        var frameimagePlaceHolder: FrameLayout
        var buttonPageType: TextView
        var textViewsubTitle: TextView
        var dateLayout: LinearLayout
        var lmainLayout: LinearLayout
        /**
         * These four fields are assigned only on tablets. Reading any of them on a phone throws
         * UninitializedPropertyAccessException, so every use in homeListData sits behind an
         * isTablet() check.
         */
        lateinit var topViewEventFromToDate: TextView
        lateinit var bottomViewEventFromToTime: TextView
        lateinit var textViewDescription: TextView
        lateinit var eventTimeDateUI: RelativeLayout

        init {
            // These views exist only in the tablet layout.
            if (MyUtility.isTablet()) {
                topViewEventFromToDate = view.findViewById(R.id.eventFromToDate)
                bottomViewEventFromToTime = view.findViewById(R.id.eventFromToTime)
                textViewDescription = view.findViewById<TextView>(R.id.textViewDescription)
                eventTimeDateUI = view.findViewById<RelativeLayout>(R.id.eventTimeDateUI)
            }
            textViewTitleMain = view.findViewById(R.id.textViewContentTitle)
            buttonMustread = view.findViewById(R.id.buttonMustread)
            monthMonth = view.findViewById(R.id.monthMonth)
            monthDate = view.findViewById(R.id.monthDate)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            imageviewPlaceHolder = view.findViewById(R.id.imageviewPlaceHolder)
            frameimagePlaceHolder = view.findViewById(R.id.frameimagePlaceHolder)
            buttonPageType = view.findViewById(R.id.buttonContentType)
            // The field named textViewsubTitle is bound to the textViewDate view. It shows the
            // publish date, the author line or the event start date, depending on the branch in
            // homeListData.
            textViewsubTitle = view.findViewById(R.id.textViewDate)
            dateLayout = view.findViewById(R.id.dateLayout)
            lmainLayout = view.findViewById(R.id.lmainLayout)
        }
    }
}
