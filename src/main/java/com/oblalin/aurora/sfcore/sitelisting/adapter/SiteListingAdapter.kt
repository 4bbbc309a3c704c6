/*
 * Shows a list of sites as RecyclerView rows, with a progress-bar footer row for any item whose
 * itemType is "progress". Binding a row picks a thumbnail URL and fills in the badges, counts,
 * category and role label. On tablets outside search lists, binding also copies the item into a
 * SiteResultData and wires a follow button. Depending on its current text, that button either
 * calls the view model directly or opens a balloon menu through siteMemberRequestActionForList,
 * whose follow entry goes through handleFollowClick. Those handlers update both the siteList entry
 * and the SiteResultData copy, refresh the row, store the entry with DatabaseManager_room and post
 * SiteDetailMemberEvent events. Every branch is chosen by comparing a button's displayed text with
 * string resources, so those texts act as shared state.
 */
package com.oblalin.aurora.sfcore.sitelisting.adapter

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import com.skydoves.balloon.ArrowOrientation
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * siteList is changed in place by the click handlers and by handleSiteFollowUnfollow, and every
 * view type and position is read from it. layoutManager is used to find rows and scroll when the
 * balloon opens. listtype decides whether the favourite control and the tablet follow area are
 * shown and how they are laid out.
 */
class SiteListingAdapter(
    var layoutManager: LinearLayoutManager,
    var fragment: SiteListingFragment,
    var siteFollowMemberViewModel: SiteFollowMemberViewmodel,
    private var siteList: ArrayList<Latest>,
    val context: Context,
    private val navigationOnClick: OnClickListenerSite,
    private val screenName: String,
    val favouriteListener: FavouriteListener,
    val listtype: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are 0 for a site row and 5 for the progress footer; getItemViewType returns only
     * these two values.
     */
    private var ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_FOOTER = 5
    /**
     * One Picasso instance is built per adapter, from the application instance rather than the
     * adapter's context. It downloads through the OkHttp client that MyUtility.imageClient
     * returns, so every thumbnail request in this list uses that client.
     */
    private val picasso: Picasso = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient()))
            .build()


    /**
     * Finds the first site whose siteId equals the given id and shifts its memberCount by one
     * through getCount. It returns true on a match and false for an empty list or no match. Only
     * memberCount changes here; isMember and the other flags on the item stay as they were.
     */
    private fun isSiteDisplayedDisplayed(siteId: String?, follow: Boolean): Boolean {
        if (siteList.size > 0) {
            for (site in siteList!!) {
                if (siteId == site.siteId) {
                    var count: Int = site.memberCount
                    count = getCount(count, follow)
                    site.memberCount = count
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends one Mixpanel event with the keys site_name, action and action_source. If building the
     * JSON throws, the error is printed and logged, and the event is still sent with whatever keys
     * were set before the failure.
     */
    private fun sendMixPanelEvent(siteActions: MixPanelEvents, siteName: String, action: String, screenName: String) {

        var `object` = JSONObject()
        try {
            `object`.put("site_name", siteName)
            `object`.put("action", action)
            `object`.put("action_source", screenName)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(siteActions, `object`)
    }


    /**
     * The count includes progress footer items, because they live in siteList alongside real
     * sites.
     */
    override fun getItemCount(): Int {
        return siteList.size
    }

    /**
     * An item becomes a footer only when its itemType passes MyUtility.isValidString and equals
     * "progress" exactly, case included. Anything else, "Progress" among them, is bound as a site
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        if (MyUtility.isValidString(siteList.get(position).itemType)) {
            if (siteList.get(position).itemType == "progress") {
                return ITEM_VIEW_TYPE_FOOTER;
            }
        }
        return ITEM_VIEW_TYPE_BASIC;
    }


    /**
     * Follow adds one. Unfollow subtracts one but never goes below zero. For example, 3 with
     * follow gives 4, 3 with unfollow gives 2, and 0 with unfollow stays 0.
     */
    private fun getCount(count: Int, follow: Boolean): Int {
        var count = count
        if (follow)
            count++
        else
            count = if (count > 0) count - 1 else 0
        return count
    }

    /**
     * Called from outside the adapter when a site's membership changes elsewhere. The whole list
     * is refreshed only when the site is actually present in siteList; otherwise nothing is
     * redrawn.
     */
    fun handleSiteFollowUnfollow(isFollow: Boolean, siteId: String) {
        val isViewDisplayed = isSiteDisplayedDisplayed(siteId, isFollow)
        if (isViewDisplayed) {
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The holder's own view type is used rather than recomputing it from siteList, so it
        // always matches the layout that onCreateViewHolder inflated.
        val type = holder.itemViewType

        if (type == ITEM_VIEW_TYPE_BASIC) {
            var data = siteList[position]!!
            if (holder is SiteCellHolder) {
                var mViewHolder: SiteCellHolder = holder

                // Image source precedence: first, an imgFile with an id builds a thumbnail URL
                // from that id and the version taken from thumbnailImg. Next, an item with both
                // imgUrl and contentDocumentId builds one from contentDocumentId with no version.
                // Last, a non-null img is appended to the stored base URL. If none of these apply,
                // imageUrl keeps data.img unchanged.
                var imageUrl = data.img
                MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.site_icon_without_border)

                val imgFile = data.imgFile
                var imgUrlProcessed = false

                if (imgFile != null && imgFile.id != null) {
                    imageUrl = MyUtility.thumbnailImageUrl(imgFile.id, MyUtility.extractImageVersionId(imgFile.thumbnailImg))
                    imgUrlProcessed = true
                }

                if (imgUrlProcessed == false) {
                    val contentDocumentId: String? = data.contentDocumentId
                    if (data.imgUrl != null && contentDocumentId != null) {
                        imageUrl = MyUtility.thumbnailImageUrl(contentDocumentId, null)
                        imgUrlProcessed = true
                    }

                    if (imgUrlProcessed == false) {
                        if (data.img != null) {
                            imageUrl = SharedPreferencesManager.getBaseUrl() + data.img
                        }
                    }
                }

                // fit() waits until the ImageView is measured, and centerCrop fills it. The
                // placeholder lookup uses !!, so a missing drawable resource throws during bind.
                picasso.load(imageUrl)
                        .fit()
                        .centerCrop()
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.site_icon_without_border)!!)
                        .into(mViewHolder.imageTitleMain)


                mViewHolder.run {

                    // Every state here is set in both branches because holders are recycled; a
                    // branch that set only one state would leave the previous row's value on
                    // screen.
                    if (data.isFeatured) {
                        featuredTag.visibility = View.VISIBLE
                    } else {
                        featuredTag.visibility = View.GONE
                    }

                    // The favourite control is shown only in favourite-site lists, and is hidden
                    // in all other list types.
                    if (listtype == SiteListViewModel.FAVOURITE_SITE) {
                        rLayoutFavorite.visibility = View.VISIBLE
                    } else {
                        rLayoutFavorite.visibility = View.GONE

                    }
                    // The tag string is the favourite state that the rLayoutFavorite click handler
                    // reads later, so it must be reset on every bind along with the background.
                    if (data.isFavorited) {
                        imageViewFavourite.tag = "enabled"
                        imageViewFavourite.setBackgroundResource(R.drawable.favourite_colour_28)

                    } else {
                        imageViewFavourite.tag = "disabled"
                        MyUtility.darkModeImagePlaceholderDarkGrey(context,R.drawable.favourites_profile_unselected)
                        imageViewFavourite.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                    // The title is cleared when the name fails validation so that a recycled row
                    // does not keep another site's name.
                    if (MyUtility.isValidString((data.name))) {
                        textViewTitle.text = data.name
                    } else {
                        textViewTitle.text = ""
                    }
                    MyUtility.darkModeImagePlaceholderBlack60(context,R.drawable.user)
                    // Private or unlisted sites get a lock icon, and mandatory sites get a
                    // mandatory icon; private or unlisted wins when both apply. The title gets a
                    // leading space, then a "*" in front, and an ImageSpan covering index 0 to 1
                    // draws the icon in place of "*". For example, "Design" becomes " Design",
                    // then "* Design", shown as the icon followed by " Design".
                    if ((data.access.equals("private", true)) or data.access.equals("unlisted", true)) {
                        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock)

                        textViewTitle.text = " " + textViewTitle.text
                        val imageSpan = ImageSpan(context, R.drawable.lock, ImageSpan.ALIGN_CENTER)
                        val myTextSpan = SpannableString("*" + textViewTitle.text)
                        myTextSpan.setSpan(imageSpan, 0, 1, 0)
                        textViewTitle.text = myTextSpan
                    } else if (data.isInMandatorySubscription || data.isMandatory) {
                        MyUtility.darkModeImagePlaceholder(context, R.drawable.mandatory)

                        textViewTitle.text = " " + textViewTitle.text
                        val imageSpan = ImageSpan(context, R.drawable.mandatory, ImageSpan.ALIGN_CENTER)
                        val myTextSpan = SpannableString("*" + textViewTitle.text)
                        myTextSpan.setSpan(imageSpan, 0, 1, 0)
                        textViewTitle.text = myTextSpan
                    }


                    // Set the members and follower count
                    val totalCount = data.memberCount + data.followerCount
                    // The displayed number is members plus followers, e.g. 12 members and 30
                    // followers show 42.
                    textViewNoOfPeople.text = totalCount.toString()

                    // Set the category
                    var category: String? = ""
                    // categoryName is the default, and it is replaced by the nested category's
                    // name whenever that object and its name are both non-null.
                    category = data.categoryName
                    if (data.category != null && data.category!!.name != null) {
                        category = data.category!!.name
                    }
                    textViewCategoryName.text = ("• " + category)

                    //Set the designation - if the user is owner, manager or content manager
                    textViewDesignation.visibility = View.VISIBLE
                    // Only one role label is shown, checked in the order owner, manager, content
                    // manager. The label is made visible first so that a recycled row hidden
                    // earlier shows again when a role applies.
                    if (data.isOwner) {
                        textViewDesignation.text = context.getString(R.string.site_owner)
                    } else if (data.isManager) {
                        textViewDesignation.text = context.getString(R.string.site_manager)
                    } else if (data.isContentManager) {
                        textViewDesignation.text = context.getString(R.string.site_content_manager)
                    } else {
                        textViewDesignation.visibility = View.GONE
                    }


                    // Tapping the row opens the site detail screen with the site id, the name as
                    // title, this list's screenName as site_source, and landTo "0".
                    parentLayout.setOnClickListener {
                        context.startActivity(
                            Intent(context, SiteDetailBase_Activity::class.java)
                                .putExtra("contentType", "SiteRequest")
                                .putExtra("siteId", data.siteId)
                                .putExtra("title", data.name)
                                .putExtra("site_source", screenName)
                                .putExtra("landTo", "0"),
                        )
                    }

                    // The follow area is set up only on tablets and only when the list is not a
                    // search list.
                    if (MyUtility.isTablet() && listtype != SiteListViewModel.SEARCH_SITE) {
                        followSiteLayout.visibility = View.VISIBLE
                        // The cast needs the follow area's parent to be a RelativeLayout. In
                        // favourite lists it sits below the favourite control with a top margin;
                        // otherwise it is centred vertically (-1 is RelativeLayout.TRUE). listtype
                        // is fixed per adapter, so a recycled holder always receives the same rule
                        // set.
                        val layoutParams1 = followSiteLayout.layoutParams as RelativeLayout.LayoutParams
                        if (listtype == SiteListViewModel.FAVOURITE_SITE) {
                            layoutParams1.removeRule(RelativeLayout.CENTER_VERTICAL)
                            layoutParams1.addRule(RelativeLayout.BELOW, R.id.rLayoutFavorite)
                            layoutParams1.topMargin = context.resources.getDimension(R.dimen.margin_site_listing_fav).toInt()
                        } else {
                            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, -1)
                        }

                        followSiteLayout.layoutParams = layoutParams1
                        // A fresh SiteResultData is built on every bind from the list item. The
                        // follow-button listener and the balloon both capture this object, so the
                        // flags and counts they change land on it as well as on the siteList
                        // entry. If either mandatory flag is set on the item, both isMandatory and
                        // isInMandatorySubscription are set here.
                        val resultData = SiteResultData()
                        resultData.isMember = data.isMember
                        resultData.isFollower = data.isFollower
                        resultData.isAccessRequested = data.isAccessRequested
                        resultData.isOwner = data.isOwner
                        resultData.isManager = data.isManager
                        resultData.isMandatory = false
                        if (data.isInMandatorySubscription || data.isMandatory) {
                            resultData.isMandatory = true
                            resultData.isInMandatorySubscription = true
                        }
                        resultData.isFeatured = data.isFeatured
                        resultData.name = data.name
                        resultData.members = data.memberCount
                        resultData.followerCount = data.followerCount
                        resultData.title = data.name
                        resultData.access = data.access
                        resultData.siteId = data.siteId
                        // The category comes from the nested category when there is one. Otherwise
                        // it is built from categoryName, plus categoryId when that is non-null,
                        // but only if categoryName passes validation. If neither source is usable,
                        // resultData.category is left unset.
                        val category1 = com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.Category()
                        val resultCategory = data.category


                        if (null != resultCategory) {
                            category1.id = resultCategory.categoryId
                            category1.name = resultCategory.name
                            resultData.category = category1

                        } else {
                            if (MyUtility.isValidString(data.categoryName)) {
                                if (data.categoryId != null)
                                    category1.id=data.categoryId
                                category1.name = data.categoryName
                                resultData.category = category1
                            }
                        }
                        // btnFollow is handed to the view model here together with resultData. The
                        // click listener below decides what to do purely from the text btnFollow
                        // holds when it is tapped.
                        siteFollowMemberViewModel.siteRequestMethod(
                            mViewHolder.containerView,
                            position,
                            layoutManager,
                            fragment,
                            membershipRequested,
                            btnFollow,
                            context,
                            resultData,
                            true,
                            screenName
                        )
                        // Nothing runs while offline except an error shown when the context is a
                        // NetworkActivity. Online, the button text is compared case-insensitively
                        // with string resources. "Become member" and "request membership" call the
                        // view model directly after sending a Mixpanel event. Any other text opens
                        // the balloon menu through siteMemberRequestActionForList.
                        btnFollow.setOnClickListener{

                            if (MyUtility.isConnected()){
                                if (btnFollow
                                        .text
                                        .toString().equals((context
                                        ?.getString(
                                            R.string.site_user_role_become_member
                                        )), true)
                                ) {
                                    sendMixPanelEvent(MixPanelEvents.siteActions,data.name ?: "","become_member",screenName!!)
                                    siteFollowMemberViewModel?.becomeMember(
                                        btnFollow,
                                        membershipRequested,
                                        btnFollow,
                                        resultData,
                                        context!!,
                                        screenName
                                    )
                                } else if (btnFollow
                                        .text
                                        .toString().equals((context
                                        ?.getString(
                                            R.string.site_user_role_request_membership
                                        )), true)
                                ) {
                                    sendMixPanelEvent(MixPanelEvents.siteActions,data.name ?: "","request_membership",screenName!!)
                                    siteFollowMemberViewModel?.requestMembershipPrivateSiteApi(
                                        btnFollow,
                                        membershipRequested,
                                        btnFollow,
                                        resultData,
                                        context!!
                                    )
                                } else {
                                    siteMemberRequestActionForList(
                                        position,
                                        fragment,
                                        membershipRequested!!,
                                        btnFollow!!,
                                        context,
                                        resultData
                                    )

                                }
                            }
                            else{
                                if (context is NetworkActivity)
                                    (context as NetworkActivity).showNetworkFailError(
                                        Throwable(
                                            "ERROR_INTERNETCONNECTION"
                                        )
                                    )
                            }

                        }
                    }

                    // The tag is flipped before the listener is called, and the listener receives
                    // the new state. For example, a tag of "enabled" becomes "disabled", and the
                    // listener gets "removefavorite" with false. The background image is not
                    // changed in this handler. While offline the tag stays as it is and only the
                    // network error is shown.
                    rLayoutFavorite.setOnClickListener {
                        if (MyUtility.isConnected()) {
                            var isFavourite = false
                            val action: String
                            if (imageViewFavourite.tag == "enabled") {
                                imageViewFavourite.tag = "disabled"
                                action = "removefavorite"
                            } else {
                                imageViewFavourite.tag = "enabled"
                                isFavourite = true
                                action = "addfavorite"
                            }
                            favouriteListener.handleFavouriteClick(data.siteId, action, isFavourite)
                        } else {
                            if (context is NetworkActivity)
                                (context as NetworkActivity).showNetworkFailError(
                                    Throwable(
                                        "ERROR_INTERNETCONNECTION"
                                    )
                                )
                        }
                    }
                }
            }

        } else if (type == ITEM_VIEW_TYPE_FOOTER) {
            //footer
            if (MyUtility.isConnected()) {
                // The footer spinner runs only while connected, so an offline footer shows nothing
                // rather than endless loading.
                var mViewHolder = holder as ProgressViewHolder
                mViewHolder.progressBar.visibility = View.VISIBLE
                mViewHolder.progressBar.isIndeterminate = true
            } else {
                var mViewHolder = holder as ProgressViewHolder
                mViewHolder.progressBar.visibility = View.GONE
            }
        } else {
            // Any view type other than 0 or 5 is treated as a progress holder with its bar hidden.
            var mViewHolder = holder as ProgressViewHolder
            mViewHolder.progressBar.visibility = View.GONE
        }

    }

    /**
     * Type 0 inflates a site row. Every other type, the footer included, inflates the same
     * progress-bar layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_site_listing_item, parent, false)
            return SiteCellHolder(view)
        }
        val progressHolder: ProgressViewHolder
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_item_progress_bar, parent, false)
            progressHolder = ProgressViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sf_item_progress_bar, parent, false)
            progressHolder = ProgressViewHolder(view)
        }
        return progressHolder
    }

    /**
     * Builds the balloon menu for one row, fills it in from btnFollow's text and resultData, and
     * shows it anchored on btnFollow. Nothing happens when context is null. Changes made from the
     * menu go back into siteList at the position captured at bind time.
     */
    fun siteMemberRequestActionForList(
        position: Int,
        fragment: SiteListingFragment,
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context?,
        resultData: SiteResultData
    ) {
        if (context != null) {

            // The default balloon uses 0.5f with a right-pointing arrow, and the last-item branch
            // below replaces it.
            var balloon: Balloon = BalloonUtils().getSiteMembership(0.5f, context, fragment, ArrowOrientation.RIGHT)


            val mLayoutManager = layoutManager
            // If the next row is only partly on screen it is scrolled into view. If this row is
            // the last fully visible one, the list scrolls one further. The last item keeps its
            // place and instead gets a balloon built with 0.85f and ArrowOrientation.BOTTOM.
            val view = mLayoutManager.findViewByPosition(position + 1)
            if (view != null && mLayoutManager!!.isViewPartiallyVisible(view, false, true)) {
                // Partially visible
                mLayoutManager.scrollToPosition(position + 1)
            } else if (position != itemCount - 1) {
                // Example: the next row is not laid out, and row 4 is the last completely visible
                // row; tapping row 4 then scrolls to position 5.
                val completelyVisiblePosition =
                    mLayoutManager.findLastCompletelyVisibleItemPosition()
                if (completelyVisiblePosition == position) {
                    // Completely visible: scroll one item further
                    mLayoutManager.scrollToPosition(position + 1)
                }
            } else if (position == itemCount - 1) {
                balloon = BalloonUtils().getSiteMembership(0.85f, context, fragment, ArrowOrientation.BOTTOM)

            }

            // Set the data
            val balloonView = balloon!!.getContentView()

            val siteName = balloonView.findViewById<TextView>(R.id.siteName)
            val parentLayout = balloonView.findViewById<LinearLayout>(R.id.parentLayout)
            // The balloon content is restyled every time, with the tooltip background, elevation,
            // dark title colour and a hidden bottom line.
            parentLayout.background = ContextCompat.getDrawable(context!!, R.drawable.bg_tooltip)
            parentLayout.elevation = 10F
            siteName.setTextColor(context!!.getColor(R.color.black_60))
            val bottomLine = balloonView.findViewById<View>(R.id.bottom_line)
            bottomLine.visibility = View.GONE
            val cancelAction = balloonView.findViewById<TextView>(R.id.cancelAction)
            val followButton = balloonView.findViewById<TextView>(R.id.followButton)
            val requestMembershipButton =
                balloonView.findViewById<TextView>(R.id.requestMembershipButton)
            val requestMemberShipButtonLayout =
                balloonView.findViewById<LinearLayout>(R.id.requestMembershipButtonLayout)


            cancelAction.setOnClickListener {
                balloon.dismiss()
            }
            cancelAction.visibility = View.GONE
            // Site Name
            siteName.text = resultData!!.title
            // The balloon is shown only when btnFollow's text matches one of three states.
            // "Follow" becomes a blue "follow site" entry, "following" becomes a warning-coloured
            // "unfollow" entry, and "member" becomes "leave site" with the request-membership
            // entry hidden. handleFollowClick later compares followButton's text with exactly
            // these resources, so the two sets of strings must stay paired.
            var shouldFollowMember = false;
            // Follow Unfollow button
            if (btnFollow.text.toString().equals(
                    context!!.getString(R.string.profile_follow),
                    true
                )
            ) {
                followButton.text = context!!.getString(R.string.site_follow)
                followButton.setTextColor(context!!.getColor(R.color.bluecolor))
                shouldFollowMember = true;
            } else if (btnFollow.text.toString().equals(
                    context!!.getString(R.string.sites_following),
                    true
                )
            ) {
                followButton.text = context!!.getString(R.string.site_unfollow)
                followButton.setTextColor(context!!.getColor(R.color.warning3))
                shouldFollowMember = true;
            } else if (btnFollow.text.toString().equals(
                    context!!.getString(R.string.site_user_role_member),
                    true
                )
            ) {
                requestMemberShipButtonLayout.visibility = View.GONE
                followButton.text = context!!.getString(R.string.site_user_role_leave_site)
                followButton.setTextColor(context!!.getColor(R.color.warning3))
                shouldFollowMember = true;
            }

            // For non-members, the membership entry depends on whether access was already
            // requested. If it was, the "requested" label shows and the request entry hides; if
            // not, the reverse. For members this block changes nothing.
            if (!resultData.isMember) {
                if (resultData.isAccessRequested) {
                    membershipRequested!!.visibility = View.VISIBLE
                    requestMemberShipButtonLayout.visibility = View.GONE
                } else {
                    if (!resultData.isMember) {
                        membershipRequested!!.visibility = View.GONE
                        requestMemberShipButtonLayout.visibility = View.VISIBLE
                    }
                }
            }
            // Request Membership Button
            if (SharedPreferencesManager.getisSysAdmin() || SharedPreferencesManager.getIsAppManager()) {
                // System admins and app managers see "become member" instead of "request
                // membership". The click handler below branches on the same two flags.
                requestMembershipButton.text =
                    context!!.getString(R.string.site_user_role_become_member)
            } else {
                requestMembershipButton.text =
                    context!!.getString(R.string.site_user_role_request_membership)
            }

            // Handle the click event
            followButton.setOnClickListener {

                // This adapter is passed in so that the static handler can change siteList and
                // refresh the row.
                handleFollowClick(
                    balloon,
                    followButton,
                    context!!,
                    resultData,
                    this,
                    position,
                    btnFollow,
                    membershipRequested,
                    it
                )
            }

            // The tap does nothing while offline, and the balloon stays open. For ordinary users,
            // it shows the requested label and a dialog, calls the request API, marks access
            // requested on both the item and resultData, posts "requestmember" and stores the
            // item. For admins and app managers, it becomes a member at once and raises the member
            // count on both, e.g. 7 to 8, before refreshing and storing the row.
            requestMemberShipButtonLayout.setOnClickListener {
                if (MyUtility.isConnected()) {
                    if (!SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()) {
                        membershipRequested!!.visibility = View.VISIBLE
                        DialogUtil().memberShipRequest(
                            context,
                            R.string.site_membership_request_alert_title,
                            R.string.site_membership_request_alert_description
                        )
                        siteFollowMemberViewModel?.siteMembershipRequestApi(
                            resultData.siteId,
                            membershipRequested
                        )

                        siteList!![position].isAccessRequested = true
                        resultData.isAccessRequested = true
                        val eventBus = SiteDetailMemberEvent()
                        eventBus.id = resultData.siteId
                        eventBus.type = "requestmember"
                        SiteDetailMemberEventBus.getBusInstance().sendEvent(eventBus)
                        DatabaseManager_room.getInstance()
                            .insertOrUpdateRecentVisitedSites(siteList!![position])
                    } else {
                        requestMemberShipButtonLayout.visibility = View.GONE
                        siteFollowMemberViewModel?.becomeMember(
                            btnFollow,
                            membershipRequested,
                            requestMembershipButton,
                            resultData,
                            context,
                            screenName
                        )
                        siteList!![position].isMember = true
                        resultData.isMember = true
                        // The new count is based on resultData.members, which was copied at bind
                        // time, so the item ends up with that copy plus one.
                        siteList!![position].memberCount = resultData.members + 1
                        resultData.members = resultData.members + 1
                        notifyItemChanged(position)
                        DatabaseManager_room.getInstance()
                            .insertOrUpdateRecentVisitedSites(siteList!![position])
                    }
                    balloon.dismiss()
                }
            }

            if (shouldFollowMember) {
                if (position == itemCount - 1) {
                    // The last row shows the balloon above the button, matching the bottom arrow
                    // chosen earlier. Every other row shows it to the left, matching the right
                    // arrow.
                    balloon.showAlignTop(btnFollow!!)
                } else {
                    balloon.showAlignLeft(btnFollow!!)
                }
            }
        }
    }

    companion object {
        /**
         * Carries out the follow menu entry by its text: follow, unfollow or leave site. When
         * offline nothing happens, and the balloon stays open. Each branch updates both the
         * siteList entry at position and resultData, refreshes that row, and stores the entry with
         * DatabaseManager_room. A rebind rebuilds the row's counts from the siteList entry, so
         * both copies are kept equal. Text matching none of the three entries only dismisses the
         * balloon.
         */
        @JvmStatic
        private fun handleFollowClick(
            balloon: Balloon,
            followButton: TextView,
            context: Context,
            resultData: SiteResultData,
            adapterSiteListMember: SiteListingAdapter?,
            position: Int,
            followButton1: TextView,
            membershipRequested: TextView,
            view: View
        ) {
            if (MyUtility.isConnected()) {
                balloon.dismiss()
                val map = WeakHashMap<String, Any>()


                    // If strings matches the follow string
                if (followButton.text.toString().equals(context!!.getString(R.string.site_follow), true)) {

                    map["siteId"] = resultData.siteId
                    map["action"] = ("followSite")
                    adapterSiteListMember!!.siteList!![position].isFollower = true
                    resultData.isFollower = true
                    SyncServerOperations.getInstance()
                        .followUnFollow_Site(context, map, true, resultData)
                    followButton1.text = context!!.getString(R.string.sites_following)
                    // resultData is passed to followUnFollow_Site before its followerCount is
                    // raised. The count then goes up by one on both copies, e.g. 30 to 31.
                    adapterSiteListMember!!.siteList!![position].followerCount = resultData.followerCount + 1
                    resultData.followerCount = resultData.followerCount + 1
                    adapterSiteListMember.notifyItemChanged(position)
                    DatabaseManager_room.getInstance()
                        .insertOrUpdateRecentVisitedSites(
                            adapterSiteListMember.siteList!![position]
                        )
                } else if (followButton.text.toString().equals(
                        context!!.getString(R.string.site_unfollow),
                        true
                    )
                ) {
                    // Unfollow lowers followerCount by one on both copies, e.g. 31 to 30, and puts
                    // the button back to the follow label and style through the view model.
                    map["siteId"] = resultData.siteId
                    map["action"] = ("unFollowSite")
                    adapterSiteListMember!!.siteList!![position].isFollower = false
                    resultData.isFollower = false
                    followButton1.text = context!!.getString(R.string.profile_follow)

                    adapterSiteListMember!!.siteFollowMemberViewModel?.buttonFollowUi(
                        followButton1,
                        context,
                        adapterSiteListMember.screenName
                    )
                    adapterSiteListMember.siteList!![position].followerCount =
                        resultData.followerCount - 1
                    resultData.followerCount = resultData.followerCount - 1
                    SyncServerOperations.getInstance()
                        .followUnFollow_Site(context, map, false, resultData)
                    adapterSiteListMember.notifyItemChanged(position)
                    DatabaseManager_room.getInstance()
                        .insertOrUpdateRecentVisitedSites(adapterSiteListMember.siteList!![position])
                } else if (followButton.text.toString().equals(
                        context!!.getString(R.string.site_user_role_leave_site),
                        true
                    )
                ) {
                    // Leaving uses its own map carrying siteId and the current user's sfUserId. It
                    // clears both membership and following on both copies and lowers members by
                    // one, e.g. 8 to 7.
                    val leaveSitemap = WeakHashMap<String, Any>()
                    leaveSitemap["siteId"] = resultData.siteId
                    leaveSitemap["sfUserId"] = SharedPreferencesManager.getsfUserId()
                    adapterSiteListMember!!.siteList!![position].isMember = false
                    adapterSiteListMember.siteList!![position].isFollower = false
                    resultData.isMember = false
                    resultData.isFollower = false
                    adapterSiteListMember.siteList!![position].memberCount = resultData.members - 1
                    resultData.members = resultData.members - 1
                    // The entry is stored and the row refreshed before a possible removal below,
                    // so siteList[position] still refers to the site being left.
                    DatabaseManager_room.getInstance()
                        .insertOrUpdateRecentVisitedSites(
                            adapterSiteListMember.siteList!![position]
                        )
                    adapterSiteListMember.siteFollowMemberViewModel?.buttonFollowUi(
                        followButton1,
                        context,
                        adapterSiteListMember.screenName
                    )
                    adapterSiteListMember.notifyItemChanged(position)
                    // For an unlisted site, an "unlistedSite" event is posted and the row is
                    // removed from siteList, followed by a full refresh. Nothing after this point
                    // reads siteList[position] again.
                    if (resultData.access.equals("unlisted", true)) {
                        val eventBus = SiteDetailMemberEvent()
                        eventBus.id = resultData.siteId
                        eventBus.type = "unlistedSite"
                        SiteDetailMemberEventBus.getBusInstance().sendEvent(eventBus)
                        adapterSiteListMember.siteList!!.removeAt(position)
                        adapterSiteListMember.notifyDataSetChanged()
                    }
                    adapterSiteListMember.siteFollowMemberViewModel?.leaveSiteApi(
                        resultData,
                        leaveSitemap,
                        membershipRequested,
                        followButton1,
                        context,
                        adapterSiteListMember.screenName
                    )
                    // A "leavesite" event is posted for every leave, whether or not the site is
                    // unlisted.
                    val eventBus = SiteDetailMemberEvent()
                    eventBus.id = resultData.siteId
                    eventBus.type = "leavesite"
                    SiteDetailMemberEventBus.getBusInstance().sendEvent(eventBus)

                }
            }
        }
    }

    /**
     * Looks up all row views once per holder from the sf_site_listing_item layout. Each property
     * has a non-null type, so an id missing from that layout makes holder creation fail.
     */
    inner class SiteCellHolder constructor(var containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        var imageTitleMain: ImageView = containerView.findViewById(R.id.imageTitleMain)
        var featuredTag: TextView = containerView.findViewById(R.id.featuredTag)
        var textViewTitle: TextView = containerView.findViewById(R.id.textViewTitle)
        var textViewNoOfPeople: TextView = containerView.findViewById(R.id.textViewNoOfPeople)
        var textViewCategoryName: TextView = containerView.findViewById(R.id.textViewCategoryName)
        var parentLayout: RelativeLayout = containerView.findViewById(R.id.parentLayout)
        var textViewDesignation: TextView = containerView.findViewById(R.id.textViewDesignation)
        var imageViewNoOfpeople: ImageView = containerView.findViewById(R.id.imageViewNoOfpeople)
        var followSiteLayout: RelativeLayout = containerView.findViewById(R.id.follow_site)
        var btnFollow: TextView = containerView.findViewById(R.id.btnFollow)
        var membershipRequested: TextView = containerView.findViewById(R.id.membershipRequested)
        var rLayoutFavorite: RelativeLayout = containerView.findViewById(R.id.rLayoutFavorite)
        var imageViewFavourite: ImageView = containerView.findViewById(R.id.imageViewFavourite)
    }
}
