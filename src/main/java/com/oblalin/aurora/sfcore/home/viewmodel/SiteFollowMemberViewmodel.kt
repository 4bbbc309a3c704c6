/*
 * Drives the follow and membership button shown for a site on list and site screens, and draws the
 * overlapped avatar rows of the site's members and followers. A screen calls the ten-argument
 * siteRequestMethod, which stores list state and hands off to the five-argument overload. That
 * overload builds the two shared GradientDrawable fields, shows a plain owner, manager or
 * mandatory label where those apply, and otherwise lets siteRequest pick a label from the site's
 * access and the user's membership. Taps are routed by the button's current text to becomeMember,
 * requestMembershipPrivateSiteApi, or a bottom sheet built by siteMemberRequestAction whose follow
 * row uses SiteFollowClickListener. Repository calls subscribe on the io scheduler, deliver on the
 * ui scheduler and are registered through addToDisposable, and several paths change the
 * SiteResultData flags and the button before any response arrives.
 */
package com.oblalin.aurora.sfcore.home.viewmodel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.Profile.Follow_User.Follow
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import com.oblalin.aurora.sfcore.views.CircleImageView
import java.util.WeakHashMap
import com.oblalin.aurora.commons.utils.FontCache
import org.json.JSONArray
import org.json.JSONObject

/**
 * The repository is handed to BaseViewModel as well and is used directly for the membership and
 * leave requests. The scheduler supplies the io thread for subscribing and the ui thread for the
 * callbacks, which touch views.
 */
class SiteFollowMemberViewmodel(
    private val siteMembershipRepository: SiteFollowMemberRepository,
    val scheduler: BaseSchedulerProvider
) : BaseViewModel(siteMembershipRepository) {

    /**
     * Set only through the ten-argument siteRequestMethod and kept for later calls, including the
     * error re-render in becomeMember and the leave-site callbacks. When true, private non-member
     * sites get a request button or the requested label, siteRequestMethod attaches no click
     * listener, and leaving a site redraws the request button instead of sending a redirect event.
     */
    var isComingFromSiteList = false
    /**
     * Member count from SiteResultData.getMembers(), posted by updateMembers even when the member
     * list is empty.
     */
    var memberListObserver: MutableLiveData<Int> = MutableLiveData()
    /**
     * Members title followed by the count in grey parentheses. It is posted only when the member
     * list has at least one entry, so an empty list leaves the previous value in place.
     */
    var memberHeadingTextView: MutableLiveData<Spanned> = MutableLiveData()
    /**
     * Follower count from getFollowerCount(), posted by updateFollowers whenever the follower list
     * is non-null.
     */
    var followerListObserver: MutableLiveData<Int> = MutableLiveData()
    /**
     * Followers heading, built like the members heading and likewise left untouched when the list
     * is empty.
     */
    var followerHeadingTextView: MutableLiveData<Spanned> = MutableLiveData()
    /**
     * Brand colour, posted again on each call to the five-argument siteRequestMethod.
     */
    var brandColorTextview: MutableLiveData<Int> = MutableLiveData()
    /**
     * lateinit fields filled by the ten-argument siteRequestMethod. Reading them before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var view: View
    /**
     * Stays 0 until the ten-argument siteRequestMethod stores the caller's position.
     */
    var position: Int = 0
    /**
     * Outlined style used for the Member and Following labels: a 1dp brand-colour stroke, 4dp
     * corners and no fill colour. It is null until siteRequestMethod creates it, and
     * buttonDefaultUi dereferences it with !!.
     */
    private var d_btnBollow: GradientDrawable? = null
    /**
     * Filled style reused for the Follow, Become member, Request membership and access labels. One
     * instance is mutated and assigned to whichever button is being styled. Each five-argument
     * siteRequestMethod call replaces it with a fresh GradientDrawable, and buttons styled earlier
     * keep the instance they were given.
     */
    private var gradientFollow: GradientDrawable? = null
    /**
     * Picasso instance owned by this view model, downloading through the OkHttp client from
     * MyUtility.imageClient(). It loads the avatars in updateMembers and updateFollowers and is
     * shut down in onCleared.
     */
    var picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    var dialogUtil: DialogUtil = DialogUtil()
    /**
     * Placeholder SiteListingFragment until the ten-argument siteRequestMethod stores the caller's
     * fragment.
     */
    var parentFragment =  SiteListingFragment()

    override fun onCleared() {
        super.onCleared()
        // Shuts down this view model's own Picasso so it accepts no further requests once the view
        // model is cleared.
        picasso.shutdown()
    }


    //----------------------------------------------------------------------------
    // Become Member UI
    //----------------------------------------------------------------------------
    private fun becomeMemberUi(btnFollow: TextView, context: Context, screenNamefrom: String) {
        // Filled brand-colour style with the Become member label. The click listener in
        // siteRequestMethod matches this exact text to call becomeMember, so the label also acts
        // as state. This needs gradientFollow to have been created by siteRequestMethod.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        gradientFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE
        btnFollow.background = gradientFollow

        // Removes the arrow that siteRequest may have set, since a tap on this label goes straight
        // to becomeMember rather than to the bottom sheet.
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(R.string.site_user_role_become_member)
        btnFollow.setTextColor(Color.WHITE)
        btnFollow.visibility = View.VISIBLE
        // true is passed to get the padded layout, not because the user is a member.
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenNamefrom
        )
    }

    //----------------------------------------------------------------------------
    // Request access UI
    //----------------------------------------------------------------------------
    private fun requestAccess(btnFollow: TextView, context: Context, screenNamefrom: String) {
        // Same filled brand style as becomeMemberUi, but with the access-request label.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        gradientFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE
        btnFollow.background = gradientFollow
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(R.string.site_private_access_request)
        btnFollow.setTextColor(Color.WHITE)
        btnFollow.visibility = View.VISIBLE
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenNamefrom
        )
    }

    //----------------------------------------------------------------------------
    // Request accessed UI
    //----------------------------------------------------------------------------
    private fun requestAccessed(btnFollow: TextView, context: Context, screenNamefrom: String) {
        // The requested state is drawn inverted: a white fill, grey stroke and grey text, with the
        // same 1dp border and 4dp corners as the filled labels.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            context.resources.getColor(R.color.systemgrey5)
        )
        gradientFollow!!.setColor(Color.WHITE)
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE
        btnFollow.background = gradientFollow

        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(R.string.site_private_access_requested)
        btnFollow.setTextColor(context.resources.getColor(R.color.black_40))
        btnFollow.visibility = View.VISIBLE

        setFollowPadding(
            context,
            btnFollow,
            true,
            screenNamefrom
        )
    }

    //----------------------------------------------------------------------------
    // Request membership UI
    //----------------------------------------------------------------------------
    private fun requestMembershipUi(
        btnFollow: TextView,
        context: Context,
        screenNamefrom: String
    ) {
        // Filled style with the Request membership label. The click listener in siteRequestMethod
        // matches this text to call requestMembershipPrivateSiteApi, and the leave-site callbacks
        // reuse it to offer a new request.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        gradientFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE
        btnFollow.background = gradientFollow
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(R.string.site_user_role_request_membership)
        btnFollow.setTextColor(Color.WHITE)
        btnFollow.visibility = View.VISIBLE
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenNamefrom
        )
    } //----------------------------------------------------------------------------
    // Send MixPanel event
    private fun sendMixPanelEvent(mixPanelEvents: MixPanelEvents, siteName: String, action: String, screenName: String) {
        // Builds the event properties site_name, action and action_source. If a put throws, it is
        // logged and the event is still sent with whatever keys were added before the failure.
        val dataObject = JSONObject()
        try {
            dataObject.put("site_name", siteName)
            dataObject.put("action", action)
            dataObject.put("action_source", screenName)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.mixpanelManager.sendEventFor(mixPanelEvents, dataObject)
    }

    //----------------------------------------------------------------------------
    // Set Margin of follow
    //----------------------------------------------------------------------------
    private fun setFollowPadding(context: Context, btnFollow: TextView, isMember: Boolean, screenNamefrom: String) {
        // The literal screen names site_dashbaord and site_about are compared exactly, and on
        // those screens the padding is left as the layout set it. Elsewhere, true gives horizontal
        // margin_end_follow and vertical margin_top_follow padding. false removes all padding, for
        // the plain owner, manager and mandatory labels.
        if (screenNamefrom != "site_dashbaord" && screenNamefrom != "site_about") {
            val mEndSideValue =
                context.resources.getDimension(R.dimen.margin_end_follow).toInt()
            val mTopSideValue =
                context.resources.getDimension(R.dimen.margin_top_follow).toInt()
            if (isMember) {
                btnFollow.setPadding(mEndSideValue, mTopSideValue, mEndSideValue, mTopSideValue)
            } else {
                btnFollow.setPadding(0, 0, 0, 0)
            }
        }
    }

    //----------------------------------------------------------------------------
    // Site Request UI
    //----------------------------------------------------------------------------
    private fun siteRequest(
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        resultData: SiteResultData,
        screenNamefrom: String
    ) {
        // Shows the requested label first. The member branches and the unlisted branch below hide
        // it again.
        if (resultData.isAccessRequested) {
            membershipRequested.visibility = View.VISIBLE
        }

        // Prepares the filled style. The branches that use it reassign it through buttonFollowUi,
        // becomeMemberUi or requestMembershipUi, which set the same values again.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        gradientFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE

        btnFollow.visibility = View.VISIBLE
        // Adds a brand-colour arrow at the end of the label. The Member and Following branches
        // keep it, buttonFollowUi swaps it for a white arrow, and becomeMemberUi and
        // requestMembershipUi clear it.
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null, MyUtility().getBrandArrow(
                context
            ), null
        )
        btnFollow.compoundDrawablePadding = MyUtility.convertDpToPixel(5f).toInt()

        // Access values are compared ignoring case, so Public and PUBLIC both match. Member is
        // checked before follower, so a user who is both sees Member.
        if (resultData.getAccess().equals("Public", true)) {
            if (resultData.isMember) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = d_btnBollow
                btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
                // Members never show the requested label.
                membershipRequested.visibility = View.GONE
                setFollowPadding(
                    context,
                    btnFollow,
                    true,
                    screenNamefrom
                )
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = d_btnBollow
                btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
                setFollowPadding(
                    context,
                    btnFollow,
                    true,
                    screenNamefrom
                )
            } else {
                // A user who is neither member nor follower of a public site gets the filled
                // Follow button.
                buttonFollowUi(btnFollow, context, screenNamefrom)
            }
        } else if (resultData.access != null && (resultData.getAccess().equals(
                "private",
                true
            ) || resultData.getAccess().equals("Unlisted", true))
        ) {
            if (resultData.isMember) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = d_btnBollow
                btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
                membershipRequested.visibility = View.GONE
                setFollowPadding(
                    context,
                    btnFollow,
                    true,
                    screenNamefrom
                )
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = d_btnBollow
                btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
                setFollowPadding(
                    context,
                    btnFollow,
                    true,
                    screenNamefrom
                )
            } else if (!SharedPreferencesManager.getisSysAdmin() && !SharedPreferencesManager.getIsAppManager() && !resultData.isManager) {
                // Unlisted sites offer such a user nothing: both the button and the requested
                // label are hidden.
                if (resultData.getAccess().equals("Unlisted", true)) {
                    btnFollow.visibility = View.GONE
                    membershipRequested.visibility = View.GONE
                } else {
                    // On the site list, a private site shows the requested label when a request is
                    // already pending, and otherwise the Request membership button. On other
                    // screens the button is hidden, and the requested label keeps whatever the top
                    // of this method set.
                    if (isComingFromSiteList) {
                        if (resultData.isAccessRequested) {
                            btnFollow.visibility = View.GONE
                            membershipRequested.visibility = View.VISIBLE
                        } else {
                            requestMembershipUi(btnFollow, context, screenNamefrom)
                        }
                    } else {
                        btnFollow.visibility = View.GONE
                    }
                }
            } else {
                // System admins, app managers and managers who are not yet members can join
                // directly instead of requesting.
                becomeMemberUi(btnFollow, context, screenNamefrom)
            }
        } else {
            // Any other access value, including null, hides the button.
            btnFollow.visibility = View.GONE
        }
    }

    //----------------------------------------------------------------------------
    // become member API
    //----------------------------------------------------------------------------
    fun becomeMember(
        btnFollow: TextView,
        membershipRequested: TextView,
        requestMembershipButton: TextView,
        resultData: SiteResultData,
        context: Context,
        screenName: String
    ) {
        // The API call is made only when requestMembershipButton shows the Become member text. The
        // bottom sheet passes its request row, which has that text only for system admins and app
        // managers, and the card listener passes btnFollow itself. In either case the card is
        // redrawn as Member afterwards.
        if (requestMembershipButton.text.toString().equals(
                context.getString(R.string.site_user_role_become_member), true
            )
        ) {
            // For a follower, the request asks for setPeoplePermission with permission member and
            // an empty provider. Anyone else is added with addPeople and a one-element userDetail
            // array, for example [{sfUserId: the current id, membershipType: member}].
            val requestParamPeopleJSON = WeakHashMap<String, Any>()
            val dataJSON = WeakHashMap<String, Any>()
            if (resultData.isFollower) {
                requestParamPeopleJSON["siteId"] = resultData.siteId
                requestParamPeopleJSON["sfUserId"] = SharedPreferencesManager.getsfUserId()
                requestParamPeopleJSON["action"] = "setPeoplePermission"
                dataJSON["siteId"] = resultData.siteId
                dataJSON["sfUserId"] = SharedPreferencesManager.getsfUserId()
                dataJSON["permission"] = "member"
                dataJSON["provider"] = ""
                // Set before the request is sent. The error callback below resets it if the
                // request fails.
                resultData.setIsMember(true)
            } else {
                requestParamPeopleJSON["siteId"] = resultData.siteId
                requestParamPeopleJSON["action"] = "addPeople"
                dataJSON["siteId"] = resultData.siteId
                val mapObjectUser = WeakHashMap<String, Any>()
                mapObjectUser["sfUserId"] = SharedPreferencesManager.getsfUserId()
                mapObjectUser["membershipType"] = "member"
                dataJSON["userDetail"] = JSONArray().put(JSONObject(mapObjectUser))
                resultData.setIsMember(true)
            }
            // Add to disposable
            addToDisposable(
                siteMembershipRepository.becomeMember(requestParamPeopleJSON, dataJSON)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({
                        DialogUtil().memberShipRequest(context, 0, R.string.site_user_role_member_alert_title)
                        // Sent once the server has accepted the request.
                        val sendEventSync = SiteDetailMemberEvent()
                        sendEventSync.id = resultData.siteId
                        sendEventSync.type = "becomemember"
                        // The event carries the site id and the type becomemember to listeners on
                        // SiteDetailMemberEventBus.
                        SiteDetailMemberEventBus.getBusInstance().sendEvent(sendEventSync)
                    }, {
                        // On failure the flag is cleared, and the five-argument siteRequestMethod
                        // rebuilds both drawables and the label from resultData, replacing the
                        // Member label drawn below. The network error is shown after that.
                        resultData.setIsMember(false)
                        siteRequestMethod(membershipRequested, btnFollow, context, resultData, screenName)
                        showNetworkFailError(context, it)
                    })
            )
        }
        // Runs immediately, before any response. It also runs when no request was sent because the
        // label did not match.
        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(R.string.site_user_role_member)
        btnFollow.background = d_btnBollow
        // buttonDefaultUi keeps the text set just above and restyles d_btnBollow with the outline
        // and brand arrow. It dereferences d_btnBollow, so siteRequestMethod must have run first.
        buttonDefaultUi(btnFollow, context, screenName)
        btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
        membershipRequested.visibility = View.GONE
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenName
        )
    }

    //----------------------------------------------------------------------------
    // set button default UI here
    //----------------------------------------------------------------------------
    fun buttonDefaultUi(btnFollow: TextView, context: Context, screenName: String) {
        // Outline style that leaves the current text unchanged, so callers set the label
        // themselves. It reconfigures the shared d_btnBollow, so every button still holding that
        // instance changes with it.
        d_btnBollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        d_btnBollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        d_btnBollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        d_btnBollow!!.shape = GradientDrawable.RECTANGLE

        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null, MyUtility().getBrandArrow(
                context
            ), null
        )
        btnFollow.compoundDrawablePadding = MyUtility.convertDpToPixel(5f).toInt()

        btnFollow.visibility = View.VISIBLE
        btnFollow.background = d_btnBollow
        btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenName
        )
    }

    //----------------------------------------------------------------------------
    // button default follow UI
    //----------------------------------------------------------------------------
    fun buttonFollowUi(btnFollow: TextView, context: Context, screenName: String) {
        // Filled Follow style with a white arrow. The bottom sheet later matches the
        // profile_follow text set here to offer a Follow action.
        gradientFollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientFollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        gradientFollow!!.setColor(SharedPreferencesManager.getBrandColor())
        gradientFollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        gradientFollow!!.shape = GradientDrawable.RECTANGLE

        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null, MyUtility().getWhiteArrow(
                context
            ), null
        )
        btnFollow.compoundDrawablePadding = MyUtility.convertDpToPixel(5f).toInt()

        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(R.string.profile_follow)
        btnFollow.background = gradientFollow
        btnFollow.setTextColor(Color.WHITE)
        setFollowPadding(
            context,
            btnFollow,
            true,
            screenName
        )
    }

    //----------------------------------------------------------------------------
    // Leave site api
    //----------------------------------------------------------------------------
    fun leaveSiteApi(
        resultData: SiteResultData,
        hashMap: WeakHashMap<String, Any>,
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        screenName: String
    ) {
        // Leaves the site using the map the caller built. On success the requested label is
        // hidden. For a non-admin on a private site, it then either draws the Request membership
        // button (site list) or sends a redirectToRequestPage event; unlisted sites are not
        // checked here. On failure only the requested label is hidden.
        addToDisposable(
            siteMembershipRepository.leaveSite(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    membershipRequested.visibility = View.GONE
                    if (!SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()
                        && resultData.getAccess().equals("private", true)
                    ) {
                        if (isComingFromSiteList) {
                            requestMembershipUi(btnFollow, context, screenName)
                        } else {
                            val sendEventSync = SiteDetailMemberEvent()
                            sendEventSync.id = resultData.siteId
                            sendEventSync.type = "redirectToRequestPage"
                            SiteDetailMemberEventBus.getBusInstance().sendEvent(sendEventSync)
                        }
                    }
                }, {
                    membershipRequested.visibility = View.GONE
                })
        )
    }

    //----------------------------------------------------------------------------
    // Request membership for private site
    //----------------------------------------------------------------------------
    fun requestMembershipPrivateSiteApi(
        btnFollow: TextView,
        membershipRequested: TextView,
        btnFollow1: TextView,
        resultData: SiteResultData,
        context: Context
    ) {
        // The requested label replaces the button before the call. Success keeps it; failure hides
        // it, and the button stays hidden either way.
        membershipRequested.visibility = View.VISIBLE
        btnFollow.visibility = View.GONE
        // Create request parameter map
        val hashMap = WeakHashMap<String, Any>()
        // The request body has one key, data, holding the site id.
        hashMap["data"] = resultData.getSiteId()
        addToDisposable(
            siteMembershipRepository.requestSiteMembership(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    membershipRequested.visibility = View.VISIBLE
                }, {
                    membershipRequested.visibility = View.GONE
                })
        )
    }

    //----------------------------------------------------------------------------
    // Site member request Action (Bottomsheet)
    //----------------------------------------------------------------------------
    fun siteMemberRequestAction(
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context?,
        resultData: SiteResultData,
        screenName: String
    ) {
        // A null context ends the method without showing anything.
        if (context == null) return
        val dialog = BottomSheetDialog(context)
        //Inflate the layout of bottom sheet
        val membersLayout = LayoutInflater
            .from(context)
            .inflate(R.layout.sf_site_membership_layout, null)

        //layout component
        val siteName = membersLayout.findViewById<TextView>(R.id.siteName)
        // The sheet layout is inflated without a parent and is only attached by setContentView
        // further down.
        val cancelActionNew = membersLayout.findViewById<TextView>(R.id.cancelAction)
        val followButton = membersLayout.findViewById<TextView>(R.id.followButton)
        val requestButton = membersLayout.findViewById<TextView>(R.id.requestMembershipButton)
        val requestMembershipButtonLayout = membersLayout.findViewById<LinearLayout>(R.id.requestMembershipButtonLayout)
        cancelActionNew.setOnClickListener { dialog.dismiss() }
        siteName.text = resultData.getTitle()
        var showPopup = false
        // The card label picks the sheet's main action: Follow gives Follow, Following gives
        // Unfollow, and Member gives Leave site and hides the request row. Any other label leaves
        // showPopup false, so the sheet and its listeners are built but the sheet is never shown.
        if (btnFollow.text.toString().equals(
                context.getString(R.string.profile_follow), true
            )
        ) {
            showPopup = true
            followButton.text = context.getString(R.string.site_follow)
            followButton.setTextColor(context.getColor(R.color.bluecolor))
        } else if (btnFollow.text.toString().equals(
                context.getString(R.string.sites_following), true
            )
        ) {
            showPopup = true
            followButton.text = context.getString(R.string.site_unfollow)
            followButton.setTextColor(context.getColor(R.color.warning3))
        } else if (btnFollow.text.toString().equals(
                context.getString(R.string.site_user_role_member),
                true
            )
        ) {
            showPopup = true
            requestMembershipButtonLayout.visibility = View.GONE
            followButton.text = context.getString(R.string.site_user_role_leave_site)
            followButton.setTextColor(context.getColor(R.color.warning3))
        }
        // For non-members, a pending request shows the requested label on the card and hides the
        // request row; without one, the row is offered.
        if (!resultData.isMember) {
            if (resultData.isAccessRequested) {
                membershipRequested.setVisibility(View.VISIBLE)
                requestMembershipButtonLayout.setVisibility(View.GONE)
            } else if (!resultData.isMember) {
                membershipRequested.setVisibility(View.GONE)
                requestMembershipButtonLayout.setVisibility(View.VISIBLE)
            }
        }
        // becomeMember later compares this text, so the admin wording is what makes its API call
        // run.
        if (SharedPreferencesManager.getisSysAdmin() || SharedPreferencesManager.getIsAppManager()){
            requestButton.text = context.getString(R.string.site_user_role_become_member)
        }else{
            requestButton.text = context.getString(R.string.site_user_role_request_membership)
        }
        // Follow, unfollow and leave are handled by SiteFollowClickListener, which receives the
        // dialog, both card views and this view model.
        followButton.setOnClickListener(SiteFollowClickListener(dialog, followButton, context, resultData, this,screenName,btnFollow,membershipRequested))
        requestMembershipButtonLayout.setOnClickListener(View.OnClickListener {
            // Connectivity is checked at tap time. When offline, the sheet stays open and only the
            // error is shown.
            if (MyUtility.isConnected()) {
                if (!SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()) {
                    // The requested label and the confirmation dialog appear before the request is
                    // sent.
                    membershipRequested.visibility = View.VISIBLE
                    // when request membership action
                    DialogUtil().memberShipRequest(
                        context,
                        R.string.site_membership_request_alert_title,
                        R.string.site_membership_request_alert_description
                    ) // Create request parameter map
                    val hashMapRequestMember = WeakHashMap<String, Any>()
                    hashMapRequestMember["data"] = resultData.getSiteId()
                    // The site name for analytics comes from SiteDashboardBaseFragment.titlehere,
                    // not from resultData.
                    sendMixPanelEvent(
                        MixPanelEvents.siteActions,
                        SiteDashboardBaseFragment.titlehere,
                        "request_membership",screenName
                    )
                    // Only the requested label reacts to the result; the response body is not
                    // read.
                    addToDisposable(
                        siteMembershipRepository.requestSiteMembership(hashMapRequestMember)
                            .subscribeOn(scheduler.io())
                            .observeOn(scheduler.ui())
                            .subscribe({ success: Follow? ->
                                membershipRequested.visibility = View.VISIBLE
                            }, { t: Throwable? -> membershipRequested.visibility = View.GONE })
                    )
                    // The flag and the requestmember event are set right after subscribing,
                    // without waiting for the response, and the error callback does not undo them.
                    resultData.setIsAccessRequested(true)
                    val sendEventSync = SiteDetailMemberEvent()
                    sendEventSync.id = resultData.getSiteId()
                    sendEventSync.type = "requestmember"
                    SiteDetailMemberEventBus.getBusInstance().sendEvent(sendEventSync)

                } else {// when Become member action
                    //become member API call
                    requestMembershipButtonLayout.setVisibility(View.GONE)
                    // Only system admins and app managers reach this branch. There requestButton
                    // reads Become member, so becomeMember sends its API call.
                    sendMixPanelEvent(
                        MixPanelEvents.siteActions,
                        SiteDashboardBaseFragment.titlehere,
                        "become_member",screenName
                    )
                    becomeMember(btnFollow, membershipRequested, requestButton, resultData, context,screenName)
                }
                // The sheet is dismissed after either branch.
                dialog.dismiss()
            } else {
                // Offline taps are reported through showNetworkFailError with the
                // ERROR_INTERNETCONNECTION message.
                showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
            }
        })
        if (showPopup) {
            // membersLayout gets its parent only from setContentView, so the parent lookup below
            // must come after it.
            dialog.setContentView(membersLayout)
            if (MyUtility.isLandscapeMode(context)) {
                val mView = membersLayout.parent as View
                val mBottomSheetBehavior = BottomSheetBehavior.from(mView)
                // In landscape, the peek height is set to the layout's height when the dialog is
                // shown, so the sheet opens showing the whole layout rather than a partial peek.
                dialog.setOnShowListener { mBottomSheetBehavior.setPeekHeight(membersLayout.height) }
            }
            dialog.show()
        }
    }

    //----------------------------------------------------------------------------
    // Site membership request api call
    //----------------------------------------------------------------------------
    fun siteMembershipRequestApi(siteId: String, membershipRequested: TextView) {
        // Create request parameter map
        val hashMap = WeakHashMap<String, Any>()
        // Uses the same request body as requestMembershipPrivateSiteApi. The label is shown on
        // success and hidden on failure, with no change made before the call.
        hashMap["data"] = siteId
        addToDisposable(
            siteMembershipRepository.requestSiteMembership(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    membershipRequested.visibility = View.VISIBLE
                }, {
                    membershipRequested.visibility = View.GONE
                })
        )
    }

    //----------------------------------------------------------------------------
    // Site request
    //----------------------------------------------------------------------------
    fun siteRequestMethod(
        view: View,
        position: Int,
        layoutManager: LinearLayoutManager,
        fragment: SiteListingFragment,
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        resultData: SiteResultData,
        isComingFromSiteList: Boolean,
        screenName: String
    ) {
        // Stores the list context in fields that outlive this call. A later five-argument call,
        // such as the error re-render in becomeMember, reuses isComingFromSiteList from the most
        // recent ten-argument call.
        this.position = position
        this.view = view
        this.isComingFromSiteList = isComingFromSiteList
        this.parentFragment = fragment
        this.layoutManager = layoutManager
        siteRequestMethod(membershipRequested, btnFollow, context, resultData,screenName)
    }

    fun updateFollowers(
        context: Context, listFollowerFrameLayout: FrameLayout,
        data: SiteResultData?
    ) {
        // Nothing changes when data or its follower list is null.
        if (data?.getFollowerList() == null) return
        val followersArray: List<ListOfItem> = data.getFollowerList()
        // The count is posted even for an empty list, but the heading only for a non-empty one,
        // for example the followers title followed by a grey (12).
        followerListObserver.value = data.getFollowerCount()
        if (followersArray.size > 0) {
            followerHeadingTextView.value = Html.fromHtml(context.getString(R.string.site_about_followers) +
                    "<font color="+MyUtility.getColorBlack40(context)+"> ("+data.getFollowerCount() +")</font>")
        }
        // Old avatars are removed so that repeated calls do not stack views.
        listFollowerFrameLayout.removeAllViews()

        // Draws at most 8 avatars. With 3 followers, index starts at 3 and the copy is items 2, 1,
        // 0. After decrementing, they land in slots 2, 1 and 0, and the last one added, item 0,
        // draws on top at the left.
        var index = if (data.getFollowerList().size <= 8) data.getFollowerList().size else 8
        // Iterate a reversed copy so the site's follower list itself stays unchanged
        val attendeesAReverse: List<ListOfItem> = data.getFollowerList().subList(0, index).reversed()
        for (userSubList: ListOfItem in attendeesAReverse) {
            index--
            val circlePic = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(userSubList.profileImg, context, circlePic, picasso)
            val pixels = MyUtility.convertDpToPixel(50f).toInt()
            val params = FrameLayout.LayoutParams(pixels, pixels)
            // Each slot is four fifths of an avatar width, so neighbours overlap by one fifth. For
            // example, at 3x density 50dp is 150 px, and slot 2 starts at (150 - 30) * 2 = 240 px.
            params.setMargins((pixels - pixels / 5) * index, 0, 0, 0)
            circlePic.layoutParams = params
            circlePic.setBorderColor(context.resources.getColor(R.color.systemgrey6))
            circlePic.borderWidth = MyUtility.convertDpToPixel(4f).toInt()

            // Border around the profile image
            val circlePicLight = CircleImageView(context)
            circlePicLight.layoutParams = params
            circlePicLight.setBorderColor(context.resources.getColor(R.color.systemgrey6))
            circlePicLight.borderWidth = MyUtility.convertDpToPixel(4f).toInt() // Border width

            circlePicLight.background = context.getDrawable(R.drawable.profile_pic_border)
            // The border view is added before the photo, so the photo draws on top of it within
            // the same slot.
            listFollowerFrameLayout.addView(circlePicLight)
            listFollowerFrameLayout.addView(circlePic)

            // Returns after the leftmost avatar, which is the last item of the reversed copy.
            if (index == 0) return
            // With 8 or more followers, the first item drawn sits in slot 7, and a more circle is
            // added over that avatar at the same offset. Exactly 8 followers also get this circle.
            if (index == 7 && data.getFollowerList().size >= 8) {
                val relativeLayout = RelativeLayout(context)
                val more = ImageView(context)
                val pixel = MyUtility.convertDpToPixel(50F).toInt()
                val params = FrameLayout.LayoutParams(pixel, pixel)
                params.setMargins((pixel - pixel / 5) * index, 0, 0, 0)
                more.setBackgroundResource(R.drawable.more_attendies)
                more.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = params
                relativeLayout.background = context.getDrawable(R.drawable.relativelayoutcircle)
                relativeLayout.addView(more)
                val linearLayout = LinearLayout(context)
                linearLayout.layoutParams = params
                listFollowerFrameLayout.addView(relativeLayout)
            }
        }
    }

    /**
     * Same layout as updateFollowers but for members: the count comes from getMembers(), and each
     * photo gets a white border instead of grey.
     */
    fun updateMembers(
        context: Context, listAttendingFrameLayout: FrameLayout,
        data: SiteResultData?
    ) {
        // Nothing changes when data or its member list is null.
        if (data?.getMemberList() == null) return
        val membersArray: List<ListOfItem> = data.getMemberList()
        memberListObserver.setValue(data.getMembers())
        if (membersArray.size > 0) {
            memberHeadingTextView.setValue(Html.fromHtml(context.getString(R.string.site_about_members) +
                    "<font color="+MyUtility.getColorBlack40(context)+"> ("+data.getMembers() +")</font>"))
        }
        listAttendingFrameLayout.removeAllViews()
        // Takes up to 8 members, reversed so the first member is added last and drawn on top at
        // the left. The offsets follow the same four-fifths step as in updateFollowers.
        var index = if (data.getMemberList().size <= 8) data.getMemberList().size else 8
        // Iterate a reversed copy so the site's member list itself stays unchanged
        val attendeesAReverse: List<ListOfItem> = data.getMemberList().subList(0, index).reversed()
        for (userSubList: ListOfItem in attendeesAReverse) {
            index--
            val circlePic = CircleImageView(context)
            MyUtility.setProfilePlaceHolder(userSubList.profileImg, context, circlePic, picasso)
            val pixels = MyUtility.convertDpToPixel(50f).toInt()
            val params = FrameLayout.LayoutParams(pixels, pixels)
            params.setMargins((pixels - pixels / 5) * index, 0, 0, 0)
            circlePic.layoutParams = params
            circlePic.setBorderColor(context.resources.getColor(R.color.white))
            circlePic.borderWidth = MyUtility.convertDpToPixel(4f).toInt() // Border width

            // Border around the profile image
            val circlePicLight = CircleImageView(context)
            circlePicLight.layoutParams = params
            circlePicLight.setBorderColor(context.resources.getColor(R.color.systemgrey6))
            circlePicLight.borderWidth = MyUtility.convertDpToPixel(4f).toInt() // Border width

            circlePicLight.background = context.getDrawable(R.drawable.profile_pic_border)
            listAttendingFrameLayout.addView(circlePicLight)
            listAttendingFrameLayout.addView(circlePic)

            // Slot 0 holds the final item, so returning here ends the method.
            if (index == 0) {
                return
            }
            // The more circle covers slot 7 whenever there are at least 8 members.
            if (index == 7 && data.getMemberList().size >= 8) {
                val relativeLayout = RelativeLayout(context)
                val more = ImageView(context)
                val pixel = MyUtility.convertDpToPixel(50F).toInt()
                val params = FrameLayout.LayoutParams(pixel, pixel)
                params.setMargins((pixel - pixel / 5) * index, 0, 0, 0)
                more.setBackgroundResource(R.drawable.more_attendies)
                more.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = params
                relativeLayout.background = context.getDrawable(R.drawable.relativelayoutcircle)
                relativeLayout.addView(more)
                val linearLayout = LinearLayout(context)
                linearLayout.layoutParams = params
                listAttendingFrameLayout.addView(relativeLayout)
            }
        }
    }

    /**
     * Must run before any other styling method. It hides the requested label, posts the brand
     * colour, and creates a fresh gradientFollow and a fresh d_btnBollow, the latter set up as the
     * brand-colour outline.
     */
    fun siteRequestMethod(
        membershipRequested: TextView,
        btnFollow: TextView,
        context: Context,
        resultData: SiteResultData,
        screenName: String
    ) {
        membershipRequested.visibility = View.GONE
        brandColorTextview.value = SharedPreferencesManager.getBrandColor()
        gradientFollow = GradientDrawable()
        d_btnBollow = GradientDrawable()
        d_btnBollow!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        d_btnBollow!!.setStroke(
            MyUtility.convertDpToPixel(1f, context).toInt(),
            SharedPreferencesManager.getBrandColor()
        )
        d_btnBollow!!.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
        d_btnBollow!!.shape = GradientDrawable.RECTANGLE
        btnFollow.setTextColor(SharedPreferencesManager.getBrandColor())

        // Owners and managers see a plain, unpadded text label off the site list. On the site list
        // they see Mandatory for mandatory sites and no button otherwise. Other users see
        // Mandatory for mandatory sites, and otherwise the access-based button from siteRequest.
        if (!resultData.getIsOwner()) {
            if (resultData.getIsManager()) {
                if (!isComingFromSiteList) {
                    // On site_about, the button's whole parent is hidden for plain labels.
                    if( screenName=="site_about"){ // check for site about.
                        (btnFollow.getParent() as View).setVisibility(View.GONE);
                    }
                    // Plain labels use Roboto-Regular from FontCache, with no background, grey
                    // text and no arrow.
                    btnFollow.setTypeface( FontCache.getInstance(btnFollow.getContext())
                            .getTypeface( "Roboto-Regular.ttf"));
                    btnFollow.setBackground(null);
                    btnFollow.setText(context.getString(R.string.site_manager));
                    btnFollow.setTextColor(context.getColor(R.color.black_60));
                    setFollowPadding(context, btnFollow, false,screenName);
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    if (isComingFromSiteList && resultData.getIsMandatory()) {
                        if( screenName=="site_about"){ // check for site about.
                            (btnFollow.getParent() as View).setVisibility(View.GONE);
                        }
                        btnFollow.setTypeface( FontCache.getInstance(btnFollow.getContext())
                                .getTypeface( "Roboto-Regular.ttf"));
                        btnFollow.setBackground(null);
                        btnFollow.setText(context.getString(R.string.site_mandatory));
                        btnFollow.setTextColor(context.getColor(R.color.black_60));
                        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        setFollowPadding(context, btnFollow, false,screenName);
                    } else {
                        btnFollow.setVisibility(View.GONE);
                    }
                }
            } else {
                if( resultData.getIsMandatory()) {
                    // Made visible explicitly, because an earlier call on the same view may have
                    // hidden it.
                    btnFollow.setVisibility( View.VISIBLE );
                    if( screenName=="site_about"){ // check for site about.
                        (btnFollow.getParent() as View).setVisibility(View.GONE);
                    }
                    btnFollow.setTypeface( FontCache.getInstance(btnFollow.getContext())
                            .getTypeface( "Roboto-Regular.ttf"));
                    btnFollow.setBackground(null);
                    setFollowPadding(context, btnFollow, false,screenName);
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    btnFollow.setText(context.getString(R.string.site_mandatory));
                    btnFollow.setTextColor(context.getColor(R.color.black_60));
                } else {
                    // Both branches make the same call; admin rights are checked inside
                    // siteRequest.
                    if (SharedPreferencesManager.getisSysAdmin()) {
                        siteRequest(membershipRequested, btnFollow, context, resultData,screenName)
                    } else {
                        siteRequest(membershipRequested, btnFollow, context, resultData,screenName)
                    }
                }
            }
        } else {
            // Owner handling mirrors the manager branch, using the Owner label.
            if (resultData.getIsOwner()) {
                if (!isComingFromSiteList) {
                    if( screenName=="site_about"){ // check for site about.
                        (btnFollow.getParent() as View).setVisibility(View.GONE);
                    }
                    btnFollow.setTypeface( FontCache.getInstance(btnFollow.getContext())
                            .getTypeface( "Roboto-Regular.ttf"));
                    btnFollow.setBackground(null);
                    btnFollow.setText(context.getString(R.string.site_owner));
                    btnFollow.setTextColor(context.getColor(R.color.black_60));
                    setFollowPadding(context, btnFollow, false,screenName);
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    if (isComingFromSiteList && resultData.getIsMandatory()) {
                        if( screenName=="site_about"){ // check for site about.
                            (btnFollow.getParent() as View).setVisibility(View.GONE);
                        }
                        btnFollow.setTypeface( FontCache.getInstance(btnFollow.getContext())
                                .getTypeface( "Roboto-Regular.ttf"));
                        btnFollow.setBackground(null);
                        btnFollow.setText(context.getString(R.string.site_mandatory));
                        btnFollow.setTextColor(context.getColor(R.color.black_60));
                        setFollowPadding(context, btnFollow, false,screenName);
                        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        btnFollow.setVisibility(View.GONE);
                    }
                }
            }


        }

        // The card listener is attached only outside the site list; on the site list this method
        // sets no listener.
        if (!isComingFromSiteList) {
            btnFollow.setOnClickListener(View.OnClickListener {

                if (MyUtility.isConnected()) {
                    // The label chosen above routes the tap. Become member calls becomeMember with
                    // btnFollow as the checked button, Request membership calls
                    // requestMembershipPrivateSiteApi, and any other label opens the bottom sheet.
                    if (btnFollow.text.toString().equals(
                            context.getString(R.string.site_user_role_become_member),
                            true
                        )
                    ) {
                        sendMixPanelEvent(
                            MixPanelEvents.siteActions,
                            SiteDashboardBaseFragment.titlehere,
                            "become_member",screenName
                        )
                        becomeMember(btnFollow, membershipRequested, btnFollow, resultData, context,screenName)
                    } else if (btnFollow.text.toString().equals(
                            context.getString(R.string.site_user_role_request_membership),
                            true
                        )
                    ) {
                        sendMixPanelEvent(
                            MixPanelEvents.siteActions,
                            SiteDashboardBaseFragment.titlehere,
                            "request_membership",screenName
                        )
                        requestMembershipPrivateSiteApi(
                            btnFollow,
                            membershipRequested,
                            btnFollow,
                            resultData,
                            context
                        )
                    } else {
                        siteMemberRequestAction(membershipRequested, btnFollow, context, resultData,screenName)
                    }
                } else {
                    // When offline, the error is shown only if the context is a NetworkActivity;
                    // for any other context the tap does nothing.
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            })
        }
    }

     /**
      * A nested rather than inner class, so it receives the view model through its constructor.
      * Being nested, it can still call the view model's private sendMixPanelEvent and
      * requestMembershipUi and read its private repository.
      */
     class SiteFollowClickListener (private val dialog: BottomSheetDialog,
                                             private val  followButton: TextView,  val context: Context,
                                             private val resultData: SiteResultData,
                                             val viewmodel: SiteFollowMemberViewmodel,
                                            private val  screenNamefrom: String,
                                            private val btnFollow: TextView,
                                            private val membershipRequested: TextView
     ) : View.OnClickListener {
         override fun onClick(v: View?) {
             // The sheet closes only when online. The followButton label set in
             // siteMemberRequestAction selects follow, unfollow or leave.
             if (MyUtility.isConnected()) {
                 dialog.dismiss()
                 val hashMap = java.util.WeakHashMap<String, Any>()
                 if (followButton.text.toString().equals(
                         context.getString(R.string.site_follow), true
                     )
                 ) {
                     // Follow sets the flag locally and hands the map, with followSite and true,
                     // to SyncServerOperations; its result is not observed here. The card text
                     // becomes Following, and its background is left as it was.
                     hashMap["siteId"] = resultData.getSiteId()
                     hashMap["action"] = "followSite"
                     resultData.isFollower = true
                     viewmodel.sendMixPanelEvent(
                         MixPanelEvents.siteActions,
                         SiteDashboardBaseFragment.titlehere,
                         "follow", screenNamefrom
                     )
                     SyncServerOperations.getInstance()
                         .followUnFollow_Site(context, hashMap, true, resultData)
                     btnFollow.text = context.getString(R.string.sites_following)
                 } else if (followButton.text.toString().equals(
                         context.getString(R.string.site_unfollow),
                         true
                     )
                 ) {
                     // Unfollow clears the flag and restyles the card as Follow at once, then
                     // sends the map with unFollowSite and false.
                     hashMap["siteId"] = resultData.getSiteId()
                     hashMap["action"] = "unFollowSite"
                     resultData.isFollower = false
                     btnFollow.text = context.getString(R.string.profile_follow)
                     viewmodel.buttonFollowUi(btnFollow, context, screenNamefrom)
                     viewmodel.sendMixPanelEvent(
                         MixPanelEvents.siteActions,
                         SiteDashboardBaseFragment.titlehere,
                         "unfollw", screenNamefrom
                     )
                     SyncServerOperations.getInstance()
                         .followUnFollow_Site(context, hashMap, false, resultData)
                 } else if (followButton.text.toString().equals(
                         context.getString(R.string.site_user_role_leave_site),
                         true
                     )
                 ) {
                     // Leave uses its own map holding the site id and the current sfUserId. Both
                     // flags are cleared and the card shows Follow before leaveSite is called.
                     val hashMapForLeaveSite = java.util.WeakHashMap<String, Any>()
                     hashMapForLeaveSite["siteId"] = resultData.getSiteId()
                     hashMapForLeaveSite["sfUserId"] = SharedPreferencesManager.getsfUserId()
                     resultData.setIsMember(false)
                     resultData.isFollower = false
                     viewmodel.buttonFollowUi(btnFollow, context, screenNamefrom)
                     viewmodel.sendMixPanelEvent(
                         MixPanelEvents.siteActions,
                         SiteDashboardBaseFragment.titlehere,
                         "leave_site", screenNamefrom
                     )
                     viewmodel.addToDisposable(
                         viewmodel.siteMembershipRepository.leaveSite(hashMapForLeaveSite)
                             .subscribeOn(viewmodel.scheduler.io())
                             .observeOn(viewmodel.scheduler.ui())
                             .subscribe({
                                 membershipRequested.visibility = View.GONE
                                 // Only non-admins on private or unlisted sites are sent back to
                                 // requesting access. This check includes unlisted, unlike the one
                                 // in leaveSiteApi.
                                 if (!SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()) {
                                     if (resultData.getAccess().equals("private", true) ||
                                         resultData.getAccess().equals(
                                             "unlisted",
                                             true
                                         )
                                     ) {
                                         // Reads isComingFromSiteList as stored by the view
                                         // model's latest ten-argument siteRequestMethod call.
                                         if (viewmodel.isComingFromSiteList)
                                             viewmodel.requestMembershipUi(btnFollow, context, screenNamefrom)
                                         else {
                                             val sendEventSync = SiteDetailMemberEvent()
                                             sendEventSync.id = resultData.getSiteId()
                                             sendEventSync.type = "redirectToRequestPage"
                                             SiteDetailMemberEventBus.getBusInstance()
                                                 .sendEvent(sendEventSync)
                                         }

                                     }
                                 }

                             }, {
                                 membershipRequested.visibility = View.GONE
                             })
                     )
                     // The leavesite event goes out right after subscribing, before the leave
                     // response arrives, and is sent even if the request later fails.
                     val sendEventSync = SiteDetailMemberEvent()
                     sendEventSync.id = resultData.getSiteId()
                     sendEventSync.type = "leavesite"
                     SiteDetailMemberEventBus.getBusInstance().sendEvent(sendEventSync)
                 }
             } else {
                 // When offline, the sheet stays open and the error is reported through the view
                 // model.
                 viewmodel.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
             }

         }

     }

}
