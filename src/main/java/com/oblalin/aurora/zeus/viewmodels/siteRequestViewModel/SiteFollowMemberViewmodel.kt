/*
 * Draws a site's follow or membership button from the role and access flags of a Latest item, and
 * turns taps into follow, unfollow, join, leave or request calls. Most changes are made to the
 * passed Latest at once, before the server answers, and the button is redrawn from them; only
 * becomeMember undoes its change on failure. Repository calls run on the io scheduler, report back
 * on the ui scheduler and are handed to addToDisposable. Site screens learn of changes through
 * SiteDetailMemberEventBus. The flag isComingFromSiteList and the two button drawables are kept on
 * the view model between calls, and the member and follower rows push their counts and headings
 * through LiveData.
 */
package com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.utils.FontCache
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * The follow / membership button of a site (site about, site header on home, site list rows) and
 * the member and follower avatar rows of the site about screen. The button's current text is the
 * state a tap acts on: Follow, Following, Member, Become member, Request membership. Membership
 * changes go through the zeus site membership repository; following through
 * SyncServerOperations.followUnFollow_Site.
 */
class SiteFollowMemberViewmodel(
    private val siteMembershipRepository: SiteFollowMemberRepository?,
    val scheduler: BaseSchedulerProvider
) : BaseViewModel(siteMembershipRepository) {

    /** Set by the site list form of siteRequestMethod: rows handle their own taps. */
    var isComingFromSiteList = false
    /**
     * Member count from updateMembers, taken from data.members and not from the list size, so a
     * site with 120 members shows 120 even though at most eight pictures are drawn.
     */
    var memberListObserver: MutableLiveData<Int> = MutableLiveData()
    /**
     * Members heading, set only when the member list isn't empty, so an empty list keeps any
     * heading set before.
     */
    var memberHeadingTextView: MutableLiveData<Spanned> = MutableLiveData()
    /**
     * Follower count from updateFollowers (data.followerCount), posted even when the list is
     * empty.
     */
    var followerListObserver: MutableLiveData<Int> = MutableLiveData()
    var followerHeadingTextView: MutableLiveData<Spanned> = MutableLiveData()
    /**
     * Brand colour, posted again on every siteRequestMethod call.
     */
    var brandColorTextview: MutableLiveData<Int> = MutableLiveData()

    /** Outlined brand button (Member, Following); rebuilt on every siteRequestMethod. */
    private var outlinedButton: GradientDrawable = GradientDrawable()
    /** Filled brand button (Follow, Become member, Request membership). */
    private var filledButton: GradientDrawable = GradientDrawable()

    /**
     * Picasso instance of this view model, built on MyUtility.imageClient; the member and follower
     * pictures load through it, and onCleared shuts it down.
     */
    var picasso: Picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()

    override fun onCleared() {
        super.onCleared()
        picasso.shutdown()
    }

    // ---------------------------------------------------------------------------------------
    // Button looks
    // ---------------------------------------------------------------------------------------

    private fun arrow(context: Context, color: Int): Drawable? {
        // mutate gives this drawable its own state, so tinting it doesn't tint other users of
        // ic_arrow_down.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)?.mutate()
        // SRC_ATOP puts the colour over the icon's opaque pixels only, keeping its shape.
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    /**
     * Restyles the shared filledButton in place. Every view given this drawable since the last
     * siteRequestMethod shows the change.
     */
    private fun styleFilled(context: Context, strokeColor: Int, fillColor: Int) {
        filledButton.gradientType = GradientDrawable.LINEAR_GRADIENT
        // 1dp stroke converted to pixels; 222 makes 4dp corners.
        filledButton.setStroke(MyUtility.convertDpToPixel(1f, context), strokeColor)
        filledButton.setColor(fillColor)
        filledButton.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        filledButton.shape = GradientDrawable.RECTANGLE
    }

    /** A filled brand button with white text and no arrow, labelled [label]. */
    private fun filledLabel(btnFollow: TextView, context: Context, label: Int, screenName: String) {
        // Stroke and fill share the brand colour, so no separate border shows.
        styleFilled(context, SharedPreferencesManager.getBrandColor(), SharedPreferencesManager.getBrandColor())
        btnFollow.background = filledButton
        // No arrow. Outside the site list these labels act at once on tap and open no sheet.
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(label)
        btnFollow.setTextColor(Color.WHITE)
        btnFollow.visibility = View.VISIBLE
        // Gets button padding, except on the two screens that setFollowPadding leaves alone.
        setFollowPadding(context, btnFollow, true, screenName)
    }

    /** A plain grey label (Owner, Manager, Mandatory) without background or arrow. */
    private fun plainLabel(btnFollow: TextView, context: Context, label: Int, screenName: String) {
        // On site about the role label's parent is hidden, so Owner, Manager and Mandatory don't
        // show there even though the text is still set.
        if (screenName == "site_about") {
            (btnFollow.parent as View).visibility = View.GONE
        }
        btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
        btnFollow.background = null
        btnFollow.text = context.getString(label)
        btnFollow.setTextColor(context.getColor(R.color.black_60))
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // isButton false gives zero padding, so the grey label sits flush outside the exempt
        // screens.
        setFollowPadding(context, btnFollow, false, screenName)
    }

    /** An outlined brand button labelled [label] (Member, Following). */
    private fun outlinedLabel(btnFollow: TextView, context: Context, label: Int, screenName: String) {
        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(label)
        // Text goes in first; buttonDefaultUi leaves the text alone and only sets the outlined
        // look.
        buttonDefaultUi(btnFollow, context, screenName)
    }

    /** Site about and the home site header keep the padding of their layouts. */
    private fun setFollowPadding(context: Context, btnFollow: TextView, isButton: Boolean, screenName: String) {
        // Exact, case-sensitive match on the names as written; any other screenName, empty ones
        // included, gets the dimension padding.
        if (screenName != "site_dashbaord" && screenName != "site_about") {
            if (isButton) {
                // getDimension returns pixels as a float, cut down by toInt. The same value is
                // used on both sides, and likewise for top and bottom.
                val end = context.resources.getDimension(R.dimen.margin_end_follow).toInt()
                val top = context.resources.getDimension(R.dimen.margin_top_follow).toInt()
                btnFollow.setPadding(end, top, end, top)
            } else {
                btnFollow.setPadding(0, 0, 0, 0)
            }
        }
    }

    /** Outlined brand button with the brand arrow; the text is left as it is. */
    fun buttonDefaultUi(btnFollow: TextView, context: Context, screenName: String) {
        // Only a stroke is set here, no fill colour, unlike styleFilled.
        outlinedButton.gradientType = GradientDrawable.LINEAR_GRADIENT
        outlinedButton.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor())
        outlinedButton.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        outlinedButton.shape = GradientDrawable.RECTANGLE
        btnFollow.visibility = View.VISIBLE
        // The arrow at the end marks labels whose tap opens the follow / leave sheet.
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow(context, SharedPreferencesManager.getBrandColor()), null)
        // 5dp gap between the text and the arrow.
        btnFollow.compoundDrawablePadding = MyUtility.convertDpToPixel(5f)
        btnFollow.background = outlinedButton
        btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
        setFollowPadding(context, btnFollow, true, screenName)
    }

    /** Filled brand "Follow" button with a white arrow. */
    fun buttonFollowUi(btnFollow: TextView, context: Context, screenName: String) {
        styleFilled(context, SharedPreferencesManager.getBrandColor(), SharedPreferencesManager.getBrandColor())
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow(context, ContextCompat.getColor(context, R.color.stickwhite)), null)
        btnFollow.compoundDrawablePadding = MyUtility.convertDpToPixel(5f)
        // siteMemberRequestAction matches this profile_follow text to offer site_follow in the
        // sheet, and buttonDefaultUi labels are matched the same way.
        btnFollow.text = context.getString(R.string.profile_follow)
        btnFollow.background = filledButton
        btnFollow.setTextColor(Color.WHITE)
        setFollowPadding(context, btnFollow, true, screenName)
    }

    // ---------------------------------------------------------------------------------------
    // Binding the button
    // ---------------------------------------------------------------------------------------

    /** The site list form: rows wire their own taps, this only draws the button. */
    fun siteRequestMethod(
        view: View,
        position: Int,
        layoutManager: LinearLayoutManager,
        fragment: SiteListingFragment,
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        resultData: Latest,
        isComingFromSiteList: Boolean,
        screenName: String
    ) {
        // Kept on the view model, so it also governs later calls of the five-argument form, such
        // as the redraw after a failed becomeMember.
        this.isComingFromSiteList = isComingFromSiteList
        siteRequestMethod(membershipRequested, btnFollow, context, resultData, screenName)
    }

    /**
     * Draws the button for the user's role in the site and, outside the site list, handles its
     * taps: become member and request membership act at once, any other label opens the follow /
     * leave sheet.
     */
    fun siteRequestMethod(
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        resultData: Latest,
        screenName: String
    ) {
        // Hidden first; siteRequest shows it again when access was requested.
        membershipRequested.visibility = View.GONE
        brandColorTextview.value = SharedPreferencesManager.getBrandColor()
        // New drawables for each bind, so a view styled by an earlier bind keeps its own instance
        // and isn't restyled by this one.
        filledButton = GradientDrawable()
        outlinedButton = GradientDrawable()
        // Default brand text colour; each label helper then sets its own colour.
        btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())

        // Owner and manager come first, then mandatory, then the access rules. Example: an owner
        // of a mandatory site shows Owner outside the list but Mandatory in it, and a manager of a
        // non-mandatory site is hidden in the list.
        when {
            resultData.isOwner || resultData.isManager -> {
                if (!isComingFromSiteList) {
                    plainLabel(btnFollow, context, if (resultData.isOwner) R.string.site_owner else R.string.site_manager, screenName)
                } else if (resultData.isMandatory) {
                    plainLabel(btnFollow, context, R.string.site_mandatory, screenName)
                } else {
                    btnFollow.visibility = View.GONE
                }
            }
            // Mandatory for a non-owner, non-manager, whatever the list flag.
            resultData.isMandatory -> {
                btnFollow.visibility = View.VISIBLE
                plainLabel(btnFollow, context, R.string.site_mandatory, screenName)
            }
            else -> siteRequest(membershipRequested, btnFollow, context, resultData, screenName)
        }

        // setOnClickListener replaces any listener set by an earlier bind of the same view. Labels
        // are compared ignoring case.
        if (!isComingFromSiteList) {
            btnFollow.setOnClickListener {
                if (MyUtility.isConnected()) {
                    // The visible text decides the action. Example: an Owner label matches neither
                    // string, so the tap goes to siteMemberRequestAction; that shows no sheet, but
                    // for a non-member it still sets the requested note's visibility.
                    val label = btnFollow.text.toString()
                    if (label.equals(context.getString(R.string.site_user_role_become_member), true)) {
                        sendMixPanelEvent(SiteDashboardBaseFragment.titlehere, "become_member", screenName)
                        becomeMember(btnFollow, membershipRequested, btnFollow, resultData, context, screenName)
                    } else if (label.equals(context.getString(R.string.site_user_role_request_membership), true)) {
                        sendMixPanelEvent(SiteDashboardBaseFragment.titlehere, "request_membership", screenName)
                        requestMembershipPrivateSiteApi(btnFollow, membershipRequested, btnFollow, resultData, context)
                    } else {
                        siteMemberRequestAction(membershipRequested, btnFollow, context, resultData, screenName)
                    }
                } else if (context is NetworkActivity) {
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }

    /** Member / Following / Follow for public sites; private and unlisted sites need membership. */
    private fun siteRequest(membershipRequested: TextView, btnFollow: TextView, context: Context, resultData: Latest, screenName: String) {
        // Shown early; the member, unlisted and list branches below may hide it again.
        if (resultData.isAccessRequested) {
            membershipRequested.visibility = View.VISIBLE
        }
        val access = resultData.access
        // Access is matched ignoring case; any value other than public, private or unlisted hides
        // the button.
        val isPublic = access.equals("Public", true)
        val isPrivateOrUnlisted = access.equals("private", true) || access.equals("Unlisted", true)
        if (!isPublic && !isPrivateOrUnlisted) {
            btnFollow.visibility = View.GONE
            return
        }
        // Order of the rules: member, follower, public Follow, admin join, unlisted hidden, then
        // the list cases. Example: a regular user who isn't a member of a private site has a
        // hidden button outside the list, and in the list sees the requested note if access was
        // requested, else Request membership.
        if (resultData.isMember) {
            outlinedLabel(btnFollow, context, R.string.site_user_role_member, screenName)
            membershipRequested.visibility = View.GONE
        } else if (resultData.isFollower) {
            outlinedLabel(btnFollow, context, R.string.sites_following, screenName)
        } else if (isPublic) {
            buttonFollowUi(btnFollow, context, screenName)
        } else if (SharedPreferencesManager.getisSysAdmin() || SharedPreferencesManager.getIsAppManager()) {
            // System admins and app managers join directly instead of asking.
            filledLabel(btnFollow, context, R.string.site_user_role_become_member, screenName)
        } else if (access.equals("Unlisted", true)) {
            btnFollow.visibility = View.GONE
            membershipRequested.visibility = View.GONE
        } else if (isComingFromSiteList && resultData.isAccessRequested) {
            btnFollow.visibility = View.GONE
            membershipRequested.visibility = View.VISIBLE
        } else if (isComingFromSiteList) {
            filledLabel(btnFollow, context, R.string.site_user_role_request_membership, screenName)
        } else {
            btnFollow.visibility = View.GONE
        }
    }

    // ---------------------------------------------------------------------------------------
    // Membership calls
    // ---------------------------------------------------------------------------------------

    /**
     * Joins the site when [requestMembershipButton] reads "Become member" (raising the member
     * count), then shows the button as Member; once the server accepts, tells the site screens. A
     * failed call resets the member state and count and redraws the button.
     */
    fun becomeMember(
        btnFollow: TextView,
        membershipRequested: TextView,
        requestMembershipButton: TextView,
        resultData: Latest,
        context: Context,
        screenName: String
    ) {
        // Joins only when the given button reads Become member, but 444 to 446 redraw the button
        // as Member either way.
        if (requestMembershipButton.text.toString().equals(context.getString(R.string.site_user_role_become_member), true)) {
            resultData.isMember = true
            // Raised before the call, e.g. 10 becomes 11 at once and goes back to 10 if the call
            // fails.
            resultData.memberCount = resultData.memberCount + 1
            // With no repository nothing is sent, and the raised flag and count stay.
            siteMembershipRepository?.let { repository ->
                addToDisposable(
                    repository.becomeMember(resultData.siteId)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            DialogUtil().memberShipRequest(context, 0, R.string.site_user_role_member_alert_title)
                            // The site screens get the type "becomemember" only after the server
                            // accepts.
                            sendSiteEvent(resultData.siteId, "becomemember")
                        }, {
                            resultData.isMember = false
                            resultData.memberCount = resultData.memberCount - 1
                            // Redraws from the restored flags, e.g. an app manager sees Become
                            // member again; outside the list this also binds the click listener
                            // again.
                            siteRequestMethod(membershipRequested, btnFollow, context, resultData, screenName)
                            showNetworkFailError(context, it)
                        })
                )
            }
        }
        // Drawn before the server answers.
        btnFollow.text = context.getString(R.string.site_user_role_member)
        buttonDefaultUi(btnFollow, context, screenName)
        membershipRequested.visibility = View.GONE
    }

    /**
     * Leaves the site (the id in [postParam], else the site's own). Afterwards a plain user of a
     * private site is offered to request membership again: in the list in place, elsewhere the
     * site screen is told to show its request page.
     */
    fun leaveSiteApi(
        resultData: Latest,
        postParam: WeakHashMap<String, Any>,
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        screenName: String
    ) {
        // Only the "siteId" entry is read, and only when it holds a String; the caller's
        // "sfUserId" entry is not used here.
        val siteId = postParam["siteId"] as? String ?: resultData.siteId
        // With no repository nothing is sent, and the caller's local changes stay as they are.
        val repository = siteMembershipRepository ?: return
        addToDisposable(
            repository.leaveSite(siteId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    membershipRequested.visibility = View.GONE
                    // Only a regular user of a private site is offered a request; public sites and
                    // admins keep the Follow button the caller drew.
                    if (!SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()
                        && resultData.access.equals("private", true)
                    ) {
                        if (isComingFromSiteList) {
                            filledLabel(btnFollow, context, R.string.site_user_role_request_membership, screenName)
                        } else {
                            // Outside the list the site screen gets "redirectToRequestPage" and
                            // draws the request page itself.
                            sendSiteEvent(resultData.siteId, "redirectToRequestPage")
                        }
                    }
                }, {
                    // On failure only the note is hidden; the button and the flags set before the
                    // call stay.
                    membershipRequested.visibility = View.GONE
                })
        )
    }

    /** Asks to join a private site: the "requested" note shows at once and stays on success. */
    fun requestMembershipPrivateSiteApi(
        btnFollow: TextView,
        membershipRequested: TextView,
        btnFollow1: TextView,
        resultData: Latest,
        context: Context
    ) {
        // Note on and button off before the call. Unlike the sheet's request path,
        // resultData.isAccessRequested is not set here.
        membershipRequested.visibility = View.VISIBLE
        btnFollow.visibility = View.GONE
        siteMembershipRequestApi(resultData.siteId, membershipRequested)
    }

    /** Sends a membership request; the "requested" note shows on success, hides on failure. */
    fun siteMembershipRequestApi(siteId: String, membershipRequested: TextView) {
        // With no repository the note keeps whatever state the caller gave it.
        val repository = siteMembershipRepository ?: return
        addToDisposable(
            repository.requestSiteMembership(siteId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    // Success shows the note; a failure hides it, and a button hidden by the
                    // caller stays hidden.
                    membershipRequested.visibility = View.VISIBLE
                }, {
                    membershipRequested.visibility = View.GONE
                })
        )
    }

    /**
     * The sheet behind a Follow / Following / Member button: follow, unfollow or leave, and for a
     * non-member the membership request (or joining, for admins).
     */
    private fun siteMemberRequestAction(membershipRequested: TextView, btnFollow: TextView, context: Context, resultData: Latest, screenName: String) {
        // A new sheet and layout on each call, so the listeners below act on this resultData and
        // this button.
        val dialog = BottomSheetDialog(context)
        val layout = LayoutInflater.from(context).inflate(R.layout.sf_site_membership_layout, null)
        val siteName = layout.findViewById<TextView>(R.id.siteName)
        val cancelAction = layout.findViewById<TextView>(R.id.cancelAction)
        val followButton = layout.findViewById<TextView>(R.id.followButton)
        val requestButton = layout.findViewById<TextView>(R.id.requestMembershipButton)
        cancelAction.setOnClickListener { dialog.dismiss() }
        siteName.text = resultData.title

        val label = btnFollow.text.toString()
        // The sheet is shown only for Follow, Following and Member. Other labels build it without
        // showing it, but the code below still changes the outer requested note for non-members.
        val showSheet = when {
            label.equals(context.getString(R.string.profile_follow), true) -> {
                followButton.text = context.getString(R.string.site_follow)
                followButton.setTextColor(context.getColor(R.color.bluecolor))
                true
            }
            label.equals(context.getString(R.string.sites_following), true) -> {
                followButton.text = context.getString(R.string.site_unfollow)
                followButton.setTextColor(context.getColor(R.color.warning3))
                true
            }
            label.equals(context.getString(R.string.site_user_role_member), true) -> {
                requestButton.visibility = View.GONE
                followButton.text = context.getString(R.string.site_user_role_leave_site)
                followButton.setTextColor(context.getColor(R.color.warning3))
                true
            }
            else -> false
        }
        // For a non-member, an earlier request shows the outer note instead of the request row.
        // For a member the request row keeps the visibility set above.
        if (!resultData.isMember) {
            if (resultData.isAccessRequested) {
                membershipRequested.visibility = View.VISIBLE
                requestButton.visibility = View.GONE
            } else {
                membershipRequested.visibility = View.GONE
                requestButton.visibility = View.VISIBLE
            }
        }
        // Read once, when the sheet is built; it decides both the request row's label and what its
        // tap does.
        val canJoin = SharedPreferencesManager.getisSysAdmin() || SharedPreferencesManager.getIsAppManager()
        requestButton.text = context.getString(if (canJoin) R.string.site_user_role_become_member else R.string.site_user_role_request_membership)

        followButton.setOnClickListener {
            if (!MyUtility.isConnected()) {
                (context as? NetworkActivity)?.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                // Returns before dismiss, so offline taps leave the sheet open.
                return@setOnClickListener
            }
            dialog.dismiss()
            // Holds only the action; the site reaches followUnFollow_Site through resultData.
            val params = WeakHashMap<String, Any>()
            val action = followButton.text.toString()
            if (action.equals(context.getString(R.string.site_follow), true)) {
                params["action"] = "follow"
                // Flag and count change at once, e.g. 4 followers become 5, and the button is
                // redrawn as Following before any reply; this method has no rollback.
                resultData.isFollower = true
                resultData.followerCount = resultData.followerCount + 1
                SyncServerOperations.getInstance().followUnFollow_Site(context, params, true, resultData)
                outlinedLabel(btnFollow, context, R.string.sites_following, screenName)
            } else if (action.equals(context.getString(R.string.site_unfollow), true)) {
                params["action"] = "unfollow"
                resultData.isFollower = false
                resultData.followerCount = resultData.followerCount - 1
                SyncServerOperations.getInstance().followUnFollow_Site(context, params, false, resultData)
                buttonFollowUi(btnFollow, context, screenName)
            } else if (action.equals(context.getString(R.string.site_user_role_leave_site), true)) {
                val postParam = WeakHashMap<String, Any>()
                postParam["siteId"] = resultData.siteId
                postParam["sfUserId"] = SharedPreferencesManager.getsfUserId()
                // Leaving clears both flags and lowers only the member count. Follow is drawn now,
                // and leaveSiteApi may replace it with Request membership.
                resultData.isMember = false
                resultData.isFollower = false
                resultData.memberCount = resultData.memberCount - 1
                buttonFollowUi(btnFollow, context, screenName)
                leaveSiteApi(resultData, postParam, membershipRequested, btnFollow, context, screenName)
                // "leavesite" goes out at once, before leaveSiteApi's call returns.
                sendSiteEvent(resultData.siteId, "leavesite")
            }
        }
        requestButton.setOnClickListener {
            if (!MyUtility.isConnected()) {
                (context as? NetworkActivity)?.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                return@setOnClickListener
            }
            // The request row reads Become member for admins (see 557), so becomeMember finds its
            // label and joins.
            if (canJoin) {
                requestButton.visibility = View.GONE
                sendMixPanelEvent(SiteDashboardBaseFragment.titlehere, "become_member", screenName)
                becomeMember(btnFollow, membershipRequested, requestButton, resultData, context, screenName)
            } else {
                membershipRequested.visibility = View.VISIBLE
                DialogUtil().memberShipRequest(context, R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description)
                sendMixPanelEvent(SiteDashboardBaseFragment.titlehere, "request_membership", screenName)
                siteMembershipRequestApi(resultData.siteId, membershipRequested)
                // Marked as requested at once, so a later sheet shows the note instead of the row,
                // even if the call fails.
                resultData.isAccessRequested = true
                sendSiteEvent(resultData.siteId, "requestmember")
            }
            // Closes after either path; offline taps return earlier and leave it open.
            dialog.dismiss()
        }
        if (showSheet) {
            // setContentView must come first, since layout.parent exists only once the sheet holds
            // the layout.
            dialog.setContentView(layout)
            if (MyUtility.isLandscapeMode(context)) {
                val behavior = BottomSheetBehavior.from(layout.parent as View)
                // In landscape the peek height is set to the measured layout height when shown, so
                // the whole sheet shows instead of a part.
                dialog.setOnShowListener { behavior.peekHeight = layout.height }
            }
            dialog.show()
        }
    }

    /**
     * Types sent from this class are "becomemember", "leavesite", "requestmember" and
     * "redirectToRequestPage".
     */
    private fun sendSiteEvent(siteId: String?, type: String) {
        val event = SiteDetailMemberEvent()
        event.id = siteId
        event.type = type
        SiteDetailMemberEventBus.getBusInstance().sendEvent(event)
    }

    private fun sendMixPanelEvent(siteName: String, action: String, screenName: String) {
        val dataObject = JSONObject()
        // A failed put is only printed, and the event still goes out with the keys added so far.
        try {
            dataObject.put("site_name", siteName)
            dataObject.put("action", action)
            dataObject.put("action_source", screenName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MixpanelManager.getMixpanelManager().sendEventFor(MixPanelEvents.siteActions, dataObject)
    }

    // ---------------------------------------------------------------------------------------
    // Member and follower rows (site about)
    // ---------------------------------------------------------------------------------------

    /** Heading "Followers (n)" and up to eight overlapping follower pictures. */
    fun updateFollowers(context: Context, listFollowerFrameLayout: FrameLayout, data: SiteResultData?) {
        // With no data or no list, nothing changes and the old pictures stay.
        val followers = data?.followerList ?: return
        followerListObserver.value = data.followerCount
        if (followers.isNotEmpty()) {
            // Example: a followerCount of 12 gives the heading text followed by " (12)" in the
            // black-40 colour.
            followerHeadingTextView.value = Html.fromHtml(context.getString(R.string.site_about_followers) +
                    "<font color=" + MyUtility.getColorBlack40(context) + "> (" + data.followerCount + ")</font>")
        }
        // Followers get a systemgrey6 border and members a white one, passed on to each picture.
        drawPeopleRow(context, listFollowerFrameLayout, followers, context.resources.getColor(R.color.systemgrey6))
    }

    /** Heading "Members (n)" and up to eight overlapping member pictures. */
    fun updateMembers(context: Context, listMemberFrameLayout: FrameLayout, data: SiteResultData?) {
        val members = data?.memberList ?: return
        memberListObserver.value = data.members
        if (members.isNotEmpty()) {
            memberHeadingTextView.value = Html.fromHtml(context.getString(R.string.site_about_members) +
                    "<font color=" + MyUtility.getColorBlack40(context) + "> (" + data.members + ")</font>")
        }
        drawPeopleRow(context, listMemberFrameLayout, members, context.resources.getColor(R.color.white))
    }

    /**
     * The first eight people, each overlapping the previous one by a fifth, the first on the left;
     * with eight or more a "more" badge covers the eighth.
     */
    private fun drawPeopleRow(context: Context, frame: FrameLayout, people: List<ListOfItem>, borderColor: Int) {
        // Cleared first, so binding again doesn't stack a second row.
        frame.removeAllViews()
        // At most eight: a list of 3 draws 3, a list of 20 draws 8.
        val shown = if (people.size <= 8) people.size else 8
        val pixels = MyUtility.convertDpToPixel(50f)
        // Added from last to first, since later children of a FrameLayout draw on top; each
        // picture thus covers the left edge of its right neighbour.
        for (index in shown - 1 downTo 0) {
            val params = FrameLayout.LayoutParams(pixels, pixels)
            // Left margin steps by four fifths of the size. Example: if 50dp is 150 px, the step
            // is 150 - 30 = 120, so index 0 sits at 0 and index 7 at 840, each overlapping the
            // next by 30 px.
            params.setMargins((pixels - pixels / 5) * index, 0, 0, 0)

            // Grey ring drawn behind the picture with the same params; its border is systemgrey6
            // whatever row it is in.
            val ring = CircleImageView(context)
            ring.layoutParams = params
            ring.setBorderColor(context.resources.getColor(R.color.systemgrey6))
            ring.setBorderWidth(MyUtility.convertDpToPixel(4f))
            ring.background = context.getDrawable(R.drawable.profile_pic_border)

            val picture = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(people[index].profileImg, context, picture, picasso)
            picture.layoutParams = params
            picture.setBorderColor(borderColor)
            picture.setBorderWidth(MyUtility.convertDpToPixel(4f))

            frame.addView(ring)
            frame.addView(picture)

            // Index 7 exists only when there are at least eight people. It is drawn first, so the
            // badge sits over the eighth picture but under the seventh's overlap.
            if (index == 7 && people.size >= 8) {
                val badge = RelativeLayout(context)
                val more = ImageView(context)
                more.setBackgroundResource(R.drawable.more_attendies)
                more.scaleType = ImageView.ScaleType.CENTER
                badge.gravity = Gravity.CENTER
                badge.layoutParams = params
                badge.background = context.getDrawable(R.drawable.relativelayoutcircle)
                badge.addView(more)
                frame.addView(badge)
            }
        }
    }
}
