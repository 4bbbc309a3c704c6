/*
 * Binds a list of Latest site entries into a RecyclerView as site rows, plus a progress row for
 * any entry whose itemType is "progress". Each site row shows an image, a title with a lock or
 * mandatory icon, a combined member and follower count, the category and the user's role, and it
 * opens the site detail screen when tapped. On tablets outside search lists, the row's follow
 * button leads to become-member, request-membership, or a balloon menu for follow, unfollow and
 * leave site. Favourite toggles go to the FavouriteListener. Balloon actions change the matching
 * siteList entry and the bound Latest together, redraw the row and save the entry as a recent
 * visited site.
 */
package com.oblalin.aurora.zeus.sitelisting.adapter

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
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.commons.extensions.visible
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel
import com.oblalin.aurora.sfcore.views.ProgressViewHolder
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Holds the list by reference: handlers below change its entries in place, and leaving an unlisted
 * site removes an entry from it. layoutManager is used to find and scroll rows when placing the
 * membership balloon. listtype selects favourite, search or other behaviour, and screenName is
 * passed on as the action source for analytics and the detail screen.
 */
class SiteListingAdapter(
        var layoutManager: LinearLayoutManager, var fragment: SiteListingFragment,
        var siteFollowMemberViewModel: SiteFollowMemberViewmodel,
        private var siteList: ArrayList<Latest>, val context: Context,
        private val navigationOnClick: OnClickListenerSite, private val screenName: String,
        val favouriteListener: FavouriteListener, val listtype: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for ordinary site rows; getItemViewType returns it for every entry not marked as a
     * progress row.
     */
    private var ITEM_VIEW_TYPE_BASIC = 0
    /**
     * View type for the progress row; its value only has to differ from ITEM_VIEW_TYPE_BASIC.
     */
    private val ITEM_VIEW_TYPE_FOOTER = 5
    /**
     * Image loader built once per adapter from the application instance, downloading through the
     * OkHttp client from MyUtility.imageClient().
     */
    private val picasso: Picasso = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient()))
            .build()

    /**
     * Counts every entry, including a progress row when the list holds one.
     */
    override fun getItemCount(): Int {
        return siteList.size
    }

    /**
     * A row is the progress footer only when its itemType is a valid string equal to "progress";
     * any other or missing itemType gives a site row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (MyUtility.isValidString(siteList[position].itemType) && siteList[position].itemType == "progress") {
            ITEM_VIEW_TYPE_FOOTER
        } else ITEM_VIEW_TYPE_BASIC
    }

    /**
     * Finds the first entry with the given siteId and adjusts its memberCount through getCount: up
     * by one when the flag is true, down by one but not below zero when it is false. Returns
     * whether a match was found. An empty list or no match changes nothing and returns false.
     * Example: memberCount 4 with true gives 5.
     */
    private fun isSiteDisplayedDisplayed(siteId: String, siteFollowingUnFollowing: Boolean): Boolean {
        if (siteList.size > 0) {
            for (i in siteList.indices) {
                val site = siteList[i]
                if (siteId == site.siteId) {
                    site.memberCount = getCount(site.memberCount, siteFollowingUnFollowing)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Passes siteUnFollowing straight through as the count flag, so true raises the count and
     * false lowers it. The whole list is redrawn only when the site is in this list.
     */
    fun handleSiteFollowUnfollow(siteUnFollowing: Boolean, siteId: String) {
        if (isSiteDisplayedDisplayed(siteId, siteUnFollowing)) {
            notifyDataSetChanged()
        }
    }

    /**
     * Builds the properties site_name, action and action_source and sends them under keyEvent. If
     * a put throws, the error is printed and logged, and the event is still sent with the
     * properties added so far.
     */
    private fun sendMixPanelEvent(keyEvent: MixPanelEvents, siteTitle: String, buttonTitle: String, screenName: String) {

        val mixpanel_properties = JSONObject()
        try {
            mixpanel_properties.put("site_name", siteTitle)
            mixpanel_properties.put("action", buttonTitle)
            mixpanel_properties.put("action_source", screenName)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.getMixpanelManager().sendEventFor(keyEvent,
                mixpanel_properties)
    }

    /**
     * Dispatches on the holder's view type; the site branch also checks that the holder is a
     * SiteCellHolder before touching its views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result_data: Latest
        when (holder.itemViewType) {
            ITEM_VIEW_TYPE_BASIC -> {
                result_data = siteList[position]
                if (holder is SiteCellHolder) {

                    //Setting image
                    val placeholder = R.drawable.site_icon_without_border
                    MyUtility.darkModeImagePlaceholderGrey(context, placeholder)
                    val site_image_item = result_data.img
                    var imageUrl = site_image_item

                    if (result_data.img != null) {
                        imageUrl = result_data.img
                    }

                    // fit() sizes the image to the target view and centerCrop() fills it; the
                    // placeholder drawable shows until the load ends. getDrawable is asserted
                    // non-null.
                    picasso.load(imageUrl)
                            .fit()
                            .centerCrop()
                            .placeholder(ContextCompat.getDrawable(context, placeholder)!!)
                            .into(holder.imageTitleMain)

                    // Visibility is set in both branches because holders are recycled and would
                    // otherwise keep a previous row's state.
                    if (result_data.isFeatured) {
                        holder.featuredTag.visibility = View.VISIBLE
                    } else {
                        holder.featuredTag.visibility = View.GONE
                    }

                    // The favourite control shows only in the favourite-sites list.
                    if (listtype == SiteListViewModel.FAVOURITE_SITE) {
                        holder.rLayoutFavorite.visibility = View.VISIBLE
                    } else {
                        holder.rLayoutFavorite.visibility = View.GONE
                    }

                    // The view's tag records the favourite state that the click handler below
                    // reads and flips: "enabled" means favourited.
                    if (result_data.isFavorited) {
                        holder.imageViewFavourite.tag = "enabled"
                        holder.imageViewFavourite.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        holder.imageViewFavourite.tag = "disabled"
                        val favSite_Image = R.drawable.favourites_profile_unselected
                        MyUtility.darkModeImagePlaceholderDarkGrey(context, favSite_Image)
                        holder.imageViewFavourite.setBackgroundResource(favSite_Image)
                    }

                    // An invalid title becomes an empty string, so a recycled row drops the
                    // previous title.
                    if (MyUtility.isValidString(result_data.title)) {
                        holder.textViewTitle.text = result_data.title
                    } else {
                        holder.textViewTitle.text = ""
                    }

                    val userPath = R.drawable.user
                    MyUtility.darkModeImagePlaceholderBlack60(context, userPath)

                    // Private or unlisted access wins over the mandatory flags because the first
                    // matching case is taken. A site matching neither keeps the plain title.
                    when {
                        result_data.access.equals("private", true) || result_data.access.equals("unlisted", true) -> {
                            val place_holder = R.drawable.lock
                            MyUtility.darkModeImagePlaceholder(context, place_holder)
                            // Prefixes a space and then a "*" placeholder, whose single character
                            // is replaced by the icon. Example: title "Design" becomes " Design",
                            // then "* Design", and the span over index 0 to 1 shows the icon, a
                            // space, then Design. 2 is ImageSpan's centre vertical alignment.
                            holder.textViewTitle.text = " ${holder.textViewTitle.text}"
                            val imageSpan = ImageSpan(context, place_holder, 2)
                            val spanText = SpannableString("*${holder.textViewTitle.text}")
                            spanText.setSpan(imageSpan, 0, 1, 0)
                            holder.textViewTitle.text = spanText
                        }
                        result_data.isInMandatorySubscription || result_data.isMandatory -> {
                            val place_holder = R.drawable.mandatory
                            MyUtility.darkModeImagePlaceholder(context, place_holder)
                            // Same icon prefix as the private case, using the mandatory drawable.
                            holder.textViewTitle.text = " ${holder.textViewTitle.text}"
                            val imageSpan = ImageSpan(context, place_holder, 2)
                            val spanText = SpannableString("*${holder.textViewTitle.text}")
                            spanText.setSpan(imageSpan, 0, 1, 0)
                            holder.textViewTitle.text = spanText

                        }

                    }

                    // Shows members plus followers as one number; for example, memberCount 12 and
                    // followerCount 3 give "15".
                    holder.textViewNoOfPeople.text = (result_data.memberCount + result_data.followerCount).toString()
                    var siteCategoryName: String? = result_data.categoryName
                    // A non-null category object with a non-null name overrides categoryName.
                    if (result_data.category != null && result_data.category?.name != null) siteCategoryName = result_data.category?.name

                    // Prefixed with a bullet character to separate it from the people count.
                    holder.textViewCategoryName.text = "\u2022 $siteCategoryName"
                    // Role label precedence is owner, then manager, then content manager. With
                    // none of these the label is hidden; it is made visible first so that a
                    // recycled hidden label can come back.
                    holder.textViewDesignation.visibility = View.VISIBLE
                    if (result_data.isOwner) {
                        holder.textViewDesignation.text = context.getString(R.string.site_owner)
                    } else if (result_data.isManager) {
                        holder.textViewDesignation.text = context.getString(R.string.site_manager)
                    } else if (result_data.isContentManager) {
                        holder.textViewDesignation.text = context.getString(R.string.site_content_manager)
                    } else {
                        holder.textViewDesignation.visibility = View.GONE
                    }

                    //Go to Details button click
                    holder.parentLayout.setOnClickListener {
                        // Opens the site detail screen for this site. landTo "0" and contentType
                        // "SiteRequest" are fixed values, the title extra comes from name rather
                        // than title, and screenName goes as site_source.
                        context.startActivity(
                                Intent(context, SiteDetailBase_Activity::class.java)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("siteId", result_data.siteId)
                                        .putExtra("title", result_data.name)
                                        .putExtra("site_source", screenName)
                                        .putExtra("landTo", "0")
                        )
                    }

                    // The follow area is set up only on tablets and never in search lists;
                    // elsewhere it keeps whatever visibility the layout gives it.
                    if (MyUtility.isTablet() && listtype != SiteListViewModel.SEARCH_SITE) {
                        holder.followSiteLayout.visibility = View.VISIBLE
                        val layoutParamsRel = holder.followSiteLayout.layoutParams
                        val relativeParams = layoutParamsRel as RelativeLayout.LayoutParams
                        // In the favourite list the follow area sits below the favourite control
                        // with a top margin, and it must lose centre-vertical, since that rule
                        // would otherwise remain from an earlier bind. Other lists centre it
                        // vertically.
                        if (listtype == SiteListViewModel.FAVOURITE_SITE) {
                            relativeParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                            relativeParams.addRule(RelativeLayout.BELOW, R.id.rLayoutFavorite)
                            relativeParams.topMargin = context.resources.getDimension(R.dimen.margin_site_listing_fav).toInt()
                        } else {
                            relativeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                        }
                        holder.followSiteLayout.layoutParams = relativeParams
                        // Receives the row's views, position, layout manager and fragment along
                        // with the site, before the click handler is attached.
                        siteFollowMemberViewModel.siteRequestMethod(holder.containerView, position, layoutManager, fragment, holder.membershipRequested, holder.btnFollow, context, result_data, true, screenName)
                        // The action depends on the button's current label: become member, request
                        // membership, or, for any other label, the balloon menu from
                        // siteMemberRequestActionForList. Offline, the host shows a network error
                        // if it is a NetworkActivity, and nothing else happens.
                        holder.btnFollow.setOnClickListener {
                            if (MyUtility.isConnected()) {
                                if (holder.btnFollow.text.toString().equals(context.getString(R.string.site_user_role_become_member), true)) {
                                    sendMixPanelEvent(MixPanelEvents.siteActions, result_data.name ?: "", "become_member", screenName)
                                    siteFollowMemberViewModel.becomeMember(holder.btnFollow, holder.membershipRequested, holder.btnFollow, result_data, context, screenName)
                                } else if (holder.btnFollow.text.toString().equals(context.getString(R.string.site_user_role_request_membership), true)) {
                                    sendMixPanelEvent(MixPanelEvents.siteActions, result_data.name ?: "", "request_membership", screenName)
                                    siteFollowMemberViewModel.requestMembershipPrivateSiteApi(holder.btnFollow, holder.membershipRequested, holder.btnFollow, result_data, context)
                                } else {
                                    siteMemberRequestActionForList(position, fragment, holder.membershipRequested, holder.btnFollow, context, result_data)
                                }
                            } else {
                                if (context is NetworkActivity)
                                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                            }
                        }
                    }

                    // Flips the tag before telling the listener, so a second tap sends the
                    // opposite action. The background image is not changed here; it is set again
                    // from isFavorited on the next bind. Offline taps leave the tag unchanged.
                    holder.rLayoutFavorite.setOnClickListener {

                        if (MyUtility.isConnected()) {
                            val isFavClick: Boolean
                            val name: String
                            if (holder.imageViewFavourite.tag == "enabled") {
                                isFavClick = false
                                name = "unfavorite"
                                holder.imageViewFavourite.tag = "disabled"
                            } else {
                                isFavClick = true
                                name = "favorite"
                                holder.imageViewFavourite.tag = "enabled"
                            }

                            favouriteListener.handleFavouriteClick(result_data.id, name, isFavClick)
                        } else {
                            if (context is NetworkActivity)
                                context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                        }

                    }
                }
            }
            /**
             * Progress bar logic.
             */
            ITEM_VIEW_TYPE_FOOTER -> {
                // The spinner runs only while connected; offline the progress bar is hidden.
                if (MyUtility.isConnected()) {
                    val loadingViewHolder = holder as ProgressViewHolder
                    loadingViewHolder.progressBar.visibility = View.VISIBLE
                    loadingViewHolder.progressBar.isIndeterminate = true
                } else {
                    val loadingViewHolder = holder as ProgressViewHolder
                    loadingViewHolder.progressBar.visibility = View.GONE
                }

            }
            else -> {
                // Any other view type is handled as a progress row and hidden, matching
                // onCreateViewHolder, which builds a ProgressViewHolder for every non-basic type.
                val loadingViewHolder = holder as ProgressViewHolder
                loadingViewHolder.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Returns value + 1 when the flag is true, otherwise value - 1 floored at zero. Examples: (5,
     * true) gives 6, (3, false) gives 2, (0, false) gives 0.
     */
    private fun getCount(value: Int, siteFollowingUnFollowing: Boolean): Int {
        var count: Int = value
        if (siteFollowingUnFollowing) {
            count = value + 1
        } else {
            count = if (value > 0) {
                value - 1
            } else {
                0
            }
        }
        return count
    }

    /**
     * Site rows inflate site_listing_item into a SiteCellHolder; the footer type and any other
     * type inflate item_progress_bar into a ProgressViewHolder. Views are inflated with
     * attachToRoot false, as RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.site_listing_item, viewGroup, false)
            viewHolder = SiteCellHolder(v)

        } else if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_progress_bar, viewGroup, false)
            viewHolder = ProgressViewHolder(v)
        } else {
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_progress_bar, viewGroup, false)
            viewHolder = ProgressViewHolder(v)

        }
        return viewHolder
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets values. Being
     * an inner class, it can reach the adapter's members.
     */
    inner class SiteCellHolder(var containerView: View) : RecyclerView.ViewHolder(containerView) {
        var imageTitleMain = containerView.findViewById(R.id.imageTitleMain) as ImageView
        var featuredTag = containerView.findViewById(R.id.featuredTag) as TextView
        var textViewTitle = containerView.findViewById(R.id.textViewTitle) as TextView
        var textViewNoOfPeople = containerView.findViewById(R.id.textViewNoOfPeople) as TextView
        var textViewCategoryName = containerView.findViewById(R.id.textViewCategoryName) as TextView
        var parentLayout = containerView.findViewById(R.id.parentLayout) as RelativeLayout
        var textViewDesignation = containerView.findViewById(R.id.textViewDesignation) as TextView
        var imageViewNoOfpeople = containerView.findViewById(R.id.imageViewNoOfpeople) as ImageView
        var followSiteLayout = containerView.findViewById<RelativeLayout>(R.id.follow_site)
        var btnFollow = containerView.findViewById<TextView>(R.id.btnFollow)
        var membershipRequested = containerView.findViewById<TextView>(R.id.membershipRequested)
        var rLayoutFavorite = containerView.findViewById<RelativeLayout>(R.id.rLayoutFavorite)
        var imageViewFavourite = containerView.findViewById<ImageView>(R.id.imageViewFavourite)
    }

    /**
     * Builds and shows the balloon menu for a site row. The balloon is positioned from the row's
     * place on screen, and its buttons are set from the follow button's label, the site's
     * membership flags and the user's admin role. Each button acts on both
     * siteList[position_adapter] and resultData. Nothing happens when context is null.
     */
    fun siteMemberRequestActionForList(position_adapter: Int, fragment: SiteListingFragment, membershipRequested: TextView, btn_follow: TextView, context: Context?, resultData: Latest) {
        if (context != null) {
            // Default balloon: 0.5f with the arrow to the right, used unless the tapped row is the
            // last one.
            var balloon = BalloonUtils().getSiteMembership(0.5f, context, fragment, ArrowOrientation.RIGHT)

            //Based on position related balloon need to position the balloon above,right and bottom
            val rvElementAtPosition = layoutManager.findViewByPosition(position_adapter + 1)
            val layoutPosition: Int

            // If the next row is at least partly on screen, the list scrolls to that position to
            // bring it into view.
            if (rvElementAtPosition != null && layoutManager.isViewPartiallyVisible(rvElementAtPosition, false, true)) {
                layoutPosition = position_adapter + 1
                layoutManager.scrollToPosition(layoutPosition)

            } else {
                // Otherwise, a row that is the last completely visible one but not the last item
                // also scrolls the next row in. The last item instead gets a 0.85f balloon with a
                // bottom arrow. Example: with 10 items, tapping position 9 takes this last path.
                if (position_adapter != itemCount - 1 && layoutManager.findLastCompletelyVisibleItemPosition() == position_adapter) {
                    layoutPosition = position_adapter + 1
                    layoutManager.scrollToPosition(layoutPosition)
                } else if (position_adapter == itemCount - 1) {
                    balloon = BalloonUtils().getSiteMembership(0.85f, context, fragment, ArrowOrientation.BOTTOM)
                }
            }

            // The balloon's content view is restyled here: tooltip background, elevation, dark
            // text, hidden bottom line and hidden cancel action.
            val view = balloon.getContentView()
            val siteName = view.findViewById<TextView>(R.id.siteName)
            val layout = view.findViewById<LinearLayout>(R.id.parentLayout)
            layout.background = ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
            layout.elevation = 10f
            siteName.setTextColor(context.getColor(R.color.black_60))
            val bottomLine = view.findViewById<View>(R.id.bottom_line)
            bottomLine.visibility = View.GONE
            val cancelAction = view.findViewById<TextView>(R.id.cancelAction)
            val followButton = view.findViewById<TextView>(R.id.followButton)
            val requestMembershipButton = view.findViewById<TextView>(R.id.requestMembershipButton)

            cancelAction.setOnClickListener { balloon.dismiss() }
            cancelAction.visibility = View.GONE
            siteName.text = resultData.title
            // Set only when the button label matches one of the three cases below; it gates
            // showing the balloon at the end.
            var followingButton = false

            // Labels map to actions: profile_follow offers site_follow, sites_following offers
            // site_unfollow, and site_user_role_member offers leave site and hides request
            // membership. FollowOrLeaveClickListener later reads followButton's text to choose its
            // action, so these strings tie the two together.
            if (btn_follow.text.toString().equals(context.getString(R.string.profile_follow), true)) {
                followButton.text = context.getString(R.string.site_follow)
                followButton.setTextColor(context.getColor(R.color.bluecolor))
                followingButton = true

            } else if (btn_follow.text.toString().equals(context.getString(R.string.sites_following), true)) {
                followButton.text = context.getString(R.string.site_unfollow)
                followButton.setTextColor(context.getColor(R.color.warning3))
                followingButton = true

            } else if (btn_follow.text.toString().equals(context.getString(R.string.site_user_role_member), true)) {
                requestMembershipButton.gone()
                followButton.text = context.getString(R.string.site_user_role_leave_site)
                followButton.setTextColor(context.getColor(R.color.warning3))
                followingButton = true
            }


            // To display the text related to having already requested and become member button
            if (!resultData.isMember) {
                if (resultData.isAccessRequested) {
                    membershipRequested.visibility = View.VISIBLE
                    requestMembershipButton.gone()
                } else if (!resultData.isMember) {
                    membershipRequested.visibility = View.GONE
                    requestMembershipButton.visible()
                }
            }


            // System admins and app managers join directly, so their button reads become member;
            // everyone else gets request membership.
            if (SharedPreferencesManager.getisSysAdmin() || SharedPreferencesManager.getIsAppManager()) {
                requestMembershipButton.text = context.getString(R.string.site_user_role_become_member)
            } else {
                requestMembershipButton.text = context.getString(R.string.site_user_role_request_membership)
            }

            followButton.setOnClickListener(FollowOrLeaveClickListener(balloon, followButton, context, this, position_adapter, resultData, btn_follow, membershipRequested))

            // Acts only when connected; offline taps leave the balloon open.
            requestMembershipButton.setOnClickListener {
                if (MyUtility.isConnected()) {
                    // The role check repeats the one used for the label above, so the action
                    // matches what the button says.
                    if (SharedPreferencesManager.getIsAppManager() || SharedPreferencesManager.getisSysAdmin()) {
                        requestMembershipButton.gone()
                        siteFollowMemberViewModel.becomeMember(btn_follow, membershipRequested, requestMembershipButton, resultData, context, screenName)
                        // Both the list entry and resultData are updated so the redrawn row and
                        // the saved recent-visited entry show the new membership and the count
                        // that becomeMember has raised.
                        siteList[position_adapter].isMember = true
                        resultData.isMember = true
                        siteList[position_adapter].memberCount = resultData.memberCount
                        notifyItemChanged(position_adapter)
                        DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(siteList[position_adapter])
                    } else {
                        // Other users see the requested label and an alert at once, and the
                        // request goes to siteMembershipRequestApi. The access-requested flag is
                        // then set on both copies, and a "requestmember" event goes to listeners
                        // on the site detail bus. siteId is asserted non-null and throws if
                        // missing.
                        membershipRequested.visibility = View.VISIBLE
                        DialogUtil().memberShipRequest(context, R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description)
                        val siteId = resultData.siteId!!

                        siteFollowMemberViewModel.siteMembershipRequestApi(siteId, membershipRequested)

                        siteList[position_adapter].isAccessRequested = true
                        resultData.isAccessRequested = true

                        val siteDetailMemberEvent = SiteDetailMemberEvent()
                        siteDetailMemberEvent.id = resultData.siteId
                        siteDetailMemberEvent.type = "requestmember"
                        SiteDetailMemberEventBus.getBusInstance().sendEvent(siteDetailMemberEvent)
                        DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(siteList[position_adapter])

                    }
                    // Both paths close the balloon after acting.
                    balloon.dismiss()
                }
            }

            // The last row aligns the balloon above the follow button, matching the bottom-arrow
            // balloon chosen for it; other rows align it to the button's left, matching the right
            // arrow.
            if (followingButton) {
                if (position_adapter == itemCount - 1)
                    balloon.showAlignTop(btn_follow)
                else
                    balloon.showAlignLeft(btn_follow)
            }
        }
    }

    /**
     * Holds everything one balloon click needs and hands it, with the clicked view, to the
     * companion's handleFollowOrLeaveClick.
     */
    private class FollowOrLeaveClickListener(private val balloon: Balloon, private val followButton: TextView, private val context: Context,
                                             private val adapter: SiteListingAdapter, private val adapterPosition: Int,
                                             private val resultData: Latest, private val btn_follow: TextView, private val membershipRequested: TextView)
        : View.OnClickListener {

        private fun handleFollowOrLeaveClick(view: View) {
            handleFollowOrLeaveClick(balloon, followButton, context, adapter, adapterPosition, resultData, btn_follow, membershipRequested, view)
        }

        override fun onClick(view: View) {
            handleFollowOrLeaveClick(view)
        }
    }

    companion object {

        /**
         * Dispatches on followButton's text as set by siteMemberRequestActionForList. Offline,
         * nothing happens and the balloon stays open. Each of the three branches updates
         * adapter.siteList[adapterPosition] and resultData together, changes btn_follow, redraws
         * the row and saves the entry as a recent visited site. A label matching none of them only
         * dismisses the balloon.
         */
        private fun handleFollowOrLeaveClick(balloon: Balloon, followButton: TextView, context: Context,
                                             adapter: SiteListingAdapter, adapterPosition: Int,
                                             resultData: Latest,
                                             btn_follow: TextView, membershipRequested: TextView,
                                             view: View) {
            if (MyUtility.isConnected()) {
                balloon.dismiss()
                val params = WeakHashMap<String, Any>()
                // Follow: marks both copies as followers, sends the follow request and switches
                // the row button to sites_following. followerCount rises by one, for example 3
                // becomes 4, and is copied to the list entry.
                if (followButton.text.toString().equals(context.getString(R.string.site_follow), true)) {
                    params["action"] = "follow"
                    adapter.siteList[adapterPosition].isFollower = true
                    resultData.isFollower = true
                    SyncServerOperations.getInstance().followUnFollow_Site(context, params, true, resultData)
                    btn_follow.text = context.getString(R.string.sites_following)
                    resultData.followerCount = resultData.followerCount + 1
                    adapter.siteList[adapterPosition].followerCount = resultData.followerCount
                    adapter.notifyItemChanged(adapterPosition)
                    DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(adapter.siteList[adapterPosition])
                } else if (followButton.text.toString().equals(context.getString(R.string.site_unfollow), true)) {
                    // Unfollow mirrors follow: it clears the follower flag, resets the button to
                    // profile_follow and restyles it through buttonFollowUi. followerCount drops
                    // by one, and the unfollow request is sent.
                    params["action"] = "unfollow"
                    adapter.siteList[adapterPosition].isFollower = false
                    resultData.isFollower = false
                    btn_follow.text = context.getString(R.string.profile_follow)
                    adapter.siteFollowMemberViewModel.buttonFollowUi(btn_follow, context, adapter.screenName)
                    resultData.followerCount = resultData.followerCount - 1
                    adapter.siteList[adapterPosition].followerCount = resultData.followerCount
                    SyncServerOperations.getInstance().followUnFollow_Site(context, params, false, resultData)
                    adapter.notifyItemChanged(adapterPosition)

                    DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(adapter.siteList[adapterPosition])

                } else if (followButton.text.toString().equals(context.getString(R.string.site_user_role_leave_site), true)) {
                    // Leave site: the request body carries the siteId and the user's sfUserId.
                    // Both membership and follower flags are cleared, and memberCount drops by one
                    // (8 becomes 7, for example) before the entry is saved and the row redrawn.
                    val postParam = WeakHashMap<String, Any>()
                    postParam["siteId"] = resultData.siteId
                    postParam["sfUserId"] = SharedPreferencesManager.getsfUserId()
                    adapter.siteList[adapterPosition].isMember = false
                    adapter.siteList[adapterPosition].isFollower = false
                    resultData.isMember = false
                    resultData.isFollower = false
                    resultData.memberCount = resultData.memberCount - 1
                    adapter.siteList[adapterPosition].memberCount = resultData.memberCount
                    DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(adapter.siteList[adapterPosition])
                    adapter.siteFollowMemberViewModel.buttonFollowUi(btn_follow, context, adapter.screenName)
                    adapter.notifyItemChanged(adapterPosition)

                    // After an "unlistedSite" event, an unlisted site is removed from the list and
                    // the whole list is redrawn. adapterPosition then no longer points at this
                    // site, so the later steps use resultData only.
                    if (resultData.access.equals("unlisted", true)) {
                        val siteDetailMemberEvent = SiteDetailMemberEvent()
                        siteDetailMemberEvent.id = resultData.siteId
                        siteDetailMemberEvent.type = "unlistedSite"
                        SiteDetailMemberEventBus.getBusInstance().sendEvent(siteDetailMemberEvent)
                        adapter.siteList.removeAt(adapterPosition)
                        adapter.notifyDataSetChanged()
                    }
                    // Runs for every leave, listed or unlisted, followed by a "leavesite" event
                    // for listeners on the site detail bus.
                    adapter.siteFollowMemberViewModel.leaveSiteApi(resultData, postParam, membershipRequested, btn_follow, context, adapter.screenName)

                    val siteDetailMemberEvent = SiteDetailMemberEvent()
                    siteDetailMemberEvent.id = resultData.siteId
                    siteDetailMemberEvent.type = "leavesite"
                    SiteDetailMemberEventBus.getBusInstance().sendEvent(siteDetailMemberEvent)
                }
            }
        }

    }

}
