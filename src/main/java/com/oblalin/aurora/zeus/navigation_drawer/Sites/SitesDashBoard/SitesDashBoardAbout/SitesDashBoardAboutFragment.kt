/*
 * Shows the about page of one site on the site dashboard. A fetch through SiteAboutViewModel feeds
 * one observer, which fills the header, favorite state, description, category link and follow
 * button. It then registers three more observers, whose member, follower and manager lists fill
 * the people sections. Event-bus subscriptions keep favorite, follow and membership state in step
 * with changes made elsewhere, and they patch the locally held member and follower lists without a
 * new fetch. onViewCreated sets the order: read the site id, bind views, start the fetch, build
 * the list UI, then subscribe to the buses; onDestroyView clears the subscriptions and drops the
 * view references.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.zeus.databinding.FragmentSitesDashboardAboutSitesBinding
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.network.PicassoUtility
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.zeus.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import java.util.ArrayList
import java.util.WeakHashMap

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import com.makeramen.roundedimageview.RoundedTransformationBuilder

/**
 * Fragment hosted by NavigationDrawerActivity, which onResume and the scroll listener cast the
 * host to. It also listens to app bar offsets so pull-to-refresh is enabled only when the bar is
 * fully expanded.
 */
class SitesDashBoardAboutFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Wall-clock millis taken at the start of each fetch in getSiteAbout_Site_SiteDashboard.
     */
    var startTime: Long = 0
    private lateinit var binding: FragmentSitesDashboardAboutSitesBinding
    private var siteFollowMemberViewmodel: SiteFollowMemberViewmodel? = null
    private var siteAboutViewModel: SiteAboutViewModel? = null
    var pb: ProgressBar? = null
    var rootView: View? = null
    private var mContext: Context? = null
    private var activityContext: Context? = null
    private var noresultstextviewText: TextView? = null
    private var noresultstextview: TextView? = null
    private var rLayoutNodataAvailable: RelativeLayout? = null
    private var imageViewRefresh: ImageView? = null
    /**
     * The adapter is built over this exact list instance, so updateManagers clears and refills it
     * in place and then notifies; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private val mangersList: ArrayList<ListOfItem?> = ArrayList()
    private val membersList: MutableList<ListOfItem> = ArrayList()
    /**
     * True from the start of a fetch until the about-data observer receives a result.
     */
    var isLoading = false
    private var nestedScrollView: NestedScrollView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var recycler_view: RecyclerView? = null
    private var membersLayoust_Count_Textview: TextView? = null
    private var mAdapter: SiteAboutPeopleAdapter? = null
    private var textViewAboutdetail: TextView? = null
    /**
     * Rounds site image corners by 2; onDestroyView nulls it and onViewCreated rebuilds it when
     * the view is created again.
     */
    private var transformation: Transformation? = RoundedTransformationBuilder().cornerRadius(2.0f).build()
    /**
     * Picasso instance whose downloads go through the OkHttp client from MyUtility.imageClient();
     * released in onDestroyView.
     */
    private var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    lateinit var hashMap: WeakHashMap<String, String>
    private var gradeint_managerslist: LinearLayout? = null
    private var managersList_linear: LinearLayout? = null
    private var buttonSeeMore_summery_linear_members: LinearLayout? = null
    private var frameAboutTextSite: LinearLayout? = null
    private var gradeint_textsummery: LinearLayout? = null
    private var buttonSeeMore_summery_linear: LinearLayout? = null
    private var lmainlayout: LinearLayout? = null
    /**
     * Empty until onViewCreated copies it from SiteDashboardBaseFragment; every bus handler
     * compares incoming event ids against it.
     */
    private var siteId = ""
    private var textViewSiteName: TextView? = null
    private var textViewSlackChannel: TextView? = null
    private var imageViewUserSiteAbtImage: ImageView? = null
    private var rlayoutimagefavouriteIcon: RelativeLayout? = null
    var rLayoutfollow_site: RelativeLayout? = null
    private var imageViewFavourite: ImageView? = null
    private var relativelayoutMembers: RelativeLayout? = null
    private var myImageView_member_circle: ImageView? = null
    private var seemore_img_about: ImageView? = null
    private var buttonMoreAbout: TextView? = null
    private var buttonMoreManagers: TextView? = null
    private var textViewInDepartment: TextView? = null
    private var imageViewFeatured: ImageView? = null
    /**
     * Rectangle with a 1dp brand-coloured stroke, built in InitializeUi.
     */
    private var d_btnBollow: GradientDrawable? = null

    /**
     * Set to true once the first about-data result has been applied.
     */
    var isDataInit = false
    /**
     * Last result from the member observer; updateFollowerUser and updateMemberUser edit this
     * object in place and re-render from it.
     */
    var resultMembers: SiteResultData? = null
    /**
     * Type strings passed to SiteAboutMemberFragment so it knows which list it shows.
     */
    var typeMember = "members"
    var typeFollowers = "followers"
    /**
     * True after the current user was removed from a member or follower list, and reset to false
     * when they are added.
     */
    var itemremoved = false
    private var followUnFollowDisposable: Disposable? = null
    /**
     * Holds the bus subscriptions. onDestroyView calls clear rather than dispose, so the same
     * container can accept new subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Needs rootView and recycler_view set first; onViewCreated does both before calling this.
     * Builds the managers adapter, the refresh listener and the brand-tinted controls, and hides
     * the main layout until data arrives.
     */
    private fun InitializeUi() {
        mRefreshLayout = rootView!!.findViewById(R.id.activity_main_swipe_refresh_layout)
        mAdapter = SiteAboutPeopleAdapter(activityContext, mangersList)
        d_btnBollow = GradientDrawable()
        d_btnBollow!!.setGradientType(GradientDrawable.RECTANGLE)
        d_btnBollow!!.setStroke(
            MyUtility.convertDpToPixel(1.0f, activityContext),
            SharedPreferencesManager.getBrandColor()
        )
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the two right-hand corners are rounded, by 2px.
        d_btnBollow!!.cornerRadii = floatArrayOf(0f, 0f, 2f, 2f, 2f, 2f, 0f, 0f)
        d_btnBollow!!.shape = GradientDrawable.RECTANGLE
        recycler_view!!.adapter = mAdapter
        // A pull re-fetches without the top progress bar; the about-data observer ends the refresh
        // animation with completeRefresh.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getSiteAbout_Site_SiteDashboard(false)
            }

            override fun onRefreshDistance(distance: Int, total: Float) {}
        })
        mRefreshLayout!!.visibility = View.VISIBLE
        recycler_view!!.setHasFixedSize(true)
        // The manager rows scroll with the surrounding NestedScrollView instead of inside the
        // RecyclerView.
        recycler_view!!.isNestedScrollingEnabled = false
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext)
        recycler_view!!.layoutManager = mLayoutManager
        recycler_view!!.itemAnimator = DefaultItemAnimator()
        frameAboutTextSite = rootView!!.findViewById(R.id.frameAboutTextSite)
        gradeint_textsummery = rootView!!.findViewById(R.id.gradeint_textsummery)
        managersList_linear = rootView!!.findViewById(R.id.managersList_linear)
        buttonSeeMore_summery_linear =
            rootView!!.findViewById(R.id.buttonSeeMore_summery_linear)
        lmainlayout = rootView!!.findViewById(R.id.lmainlayout)
        // Stays hidden until the about-data observer makes it visible, so a half-filled page is
        // not shown.
        lmainlayout!!.visibility = View.GONE
        buttonSeeMore_summery_linear_members =
            rootView!!.findViewById(R.id.buttonSeeMore_summery_linear_members)
        gradeint_managerslist = rootView!!.findViewById(R.id.gradeint_managerslist)
        textViewSiteName = rootView!!.findViewById(R.id.textViewSiteName)
        imageViewUserSiteAbtImage = rootView!!.findViewById(R.id.imageViewUserSiteAbtImage)
        imageViewFavourite = rootView!!.findViewById(R.id.imagefavouriteIcon)
        rlayoutimagefavouriteIcon =
            rootView!!.findViewById(R.id.rlayoutimagefavouriteIcon)
        rLayoutfollow_site = rootView!!.findViewById(R.id.follow_site)
        val seemoreabout_img =
            rootView!!.findViewById<ImageView>(R.id.seemoreabout_img)
        val img_more_manager =
            rootView!!.findViewById<ImageView>(R.id.img_more_manager)
        // SRC_IN keeps the background's shape and alpha but replaces its colour with the brand
        // colour; views without a background are left alone.
        if (seemoreabout_img!!.background != null) {
            seemoreabout_img.background.setColorFilter(
                SharedPreferencesManager.getBrandColor(),
                PorterDuff.Mode.SRC_IN
            )
        }
        if (img_more_manager!!.background != null) {
            img_more_manager.background.setColorFilter(
                SharedPreferencesManager.getBrandColor(),
                PorterDuff.Mode.SRC_IN
            )
        }
        imageViewFeatured = rootView!!.findViewById(R.id.imageViewFeatured)
        textViewInDepartment = rootView!!.findViewById(R.id.textViewInDepartment)
        textViewAboutdetail = rootView!!.findViewById(R.id.textViewAboutdetail)
        buttonMoreAbout = rootView!!.findViewById(R.id.buttonMoreAbout)
        buttonMoreAbout!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreAbout!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreManagers = rootView!!.findViewById(R.id.buttonMoreManagers)
        buttonMoreManagers!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreManagers!!.setTextColor(SharedPreferencesManager.getBrandColor())
    }


    /**
     * Reports whether the signed-in user's peopleId appears in the list, ignoring case. A null or
     * empty list returns false and entries with a null peopleId are skipped. For example, ids
     * ["A1","b2"] checked against "B2" returns true.
     */
    private fun checkifItemExist(ListOfItem: List<ListOfItem>?): Boolean {
        if (ListOfItem != null && ListOfItem.isNotEmpty()) {
            for (member in ListOfItem) {
                if (member.peopleId != null && member.peopleId.equals(
                        SharedPreferencesManager.getPeopleId(), true
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Redraws the favourite icon for a FavoriteEvent and sets the "enabled"/"disabled" tag that
     * the click listener reads to pick the next action. The isAdded check stops bus events from
     * touching views while the fragment is detached.
     */
    private fun handleSiteFavoriteUnfavorite(markingAsFavorite: Boolean) {
        if (isAdded) {
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            imageViewFavourite!!.setBackgroundResource(0)
            if (markingAsFavorite) {
                imageViewFavourite!!.tag = "enabled"
                imageViewFavourite!!.setBackgroundResource(R.drawable.favourite_colour_28)
            } else {
                imageViewFavourite!!.tag = "disabled"
                MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
                imageViewFavourite!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
            }
        }
    }


    /**
     * Requires resultData to be initialised, which the about-data observer does just before
     * calling this. It runs again on every delivery, so every listener set here is replaced on
     * each refresh.
     */
    private fun initializeUiComponentsWithData() {
        val siteDashboardBaseFragment = SiteDashboardBaseFragment.titleTextView

        if (siteDashboardBaseFragment != null) {

            // Writes the site title into the dashboard's shared title view when that static view
            // exists.
            siteDashboardBaseFragment.text = resultData.title

        }
        FireBaseAnalytics.getInstance().siteDetailEvent(
            siteId,
            resultData.access
        )
        rLayoutfollow_site!!.visibility = View.VISIBLE
        // view!! relies on the observer only firing while the fragment's view exists.
        val membershipRequested = view!!.findViewById<TextView>(R.id.membershipRequested)
        val btnFollow = view!!.findViewById<TextView>(R.id.btnFollow)!!
        // The view model decides the follow button text and the "membership requested" label from
        // resultData; the "site_about" tag says which screen is calling.
        siteFollowMemberViewmodel!!.siteRequestMethod(
            membershipRequested,
            btnFollow,
            activityContext!!,
            resultData,
            "site_about"
        )
        MyUtility.darkModeImagePlaceholderDarkGrey(context,R.drawable.favourites_profile_unselected)
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.site_icon_without_border);
        // The tag set here is the only state the favourite click handler reads, so it must match
        // the drawable chosen.
        if (resultData.isFavorited) {
            imageViewFavourite!!.tag = "enabled"
            imageViewFavourite!!.setBackgroundResource(R.drawable.favourite_colour_28)
        } else {
            imageViewFavourite!!.tag = "disabled"
            imageViewFavourite!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }
        // A null or empty image URL falls back to the bundled site icon; otherwise Picasso loads
        // it with the rounded-corner transformation.
        if (resultData.img != null) {
            if (resultData.img.isNotEmpty()) {
                imageViewUserSiteAbtImage!!.visibility = View.VISIBLE
                PicassoUtility.PicassoUtilityBuilder(
                    resultData.img,
                    imageViewUserSiteAbtImage
                )
                    .setTransformation(transformation)
                    .build().loadImage()
            } else {
                imageViewUserSiteAbtImage!!.setImageResource(R.drawable.site_icon_without_border)
            }
        } else {
            imageViewUserSiteAbtImage!!.setImageResource(R.drawable.site_icon_without_border)
        }
        if (resultData.isFeatured) {
            imageViewFeatured!!.visibility = View.VISIBLE
        } else {
            imageViewFeatured!!.visibility = View.GONE
        }
        // When online, a tap flips the tag at once and sends the opposite action to the server; it
        // does nothing when offline. The background is not changed here;
        // handleSiteFavoriteUnfavorite redraws it for a FavoriteEvent whose id matches siteId.
        rlayoutimagefavouriteIcon!!.setOnClickListener {
            if (MyUtility.isConnected()) {
                val map = WeakHashMap<String, Any>()
                if (imageViewFavourite!!.tag.toString().equals(
                        "enabled", true
                    )
                ) {
                    imageViewFavourite!!.tag = "disabled"
                    map["action"] = "unfavorite"
                    SyncServerOperations.getInstance().updateFavrioute_sites(
                        map,
                        false,
                        resultData.siteId
                    )
                } else {
                    imageViewFavourite!!.tag = "enabled"
                    map["action"] = "favorite"
                    SyncServerOperations.getInstance().updateFavrioute_sites(
                        map,
                        true,
                        resultData.siteId
                    )
                }
            }
        }
        // A null or empty title leaves whatever text the view already holds.
        if (resultData.title != null) {
            if (resultData.title.isNotEmpty()) {
                textViewSiteName!!.text = resultData.title
            }
        } //title
        // An empty or null description hides the whole about block, including its see-more
        // controls.
        if (resultData.description != null) {
            if (resultData.description.isNotEmpty()) {
                textViewAboutdetail!!.text = resultData.description
                frameAboutTextSite!!.visibility = View.VISIBLE
            } else {
                frameAboutTextSite!!.visibility = View.GONE
            }
        } else {
            frameAboutTextSite!!.visibility = View.GONE
        }
        // The line count is only known after layout, so the "see more" check runs posted
        textViewAboutdetail!!.post {
            if (isAdded) {
                // The text is capped at 10 lines. When lineCount reports more, for example 14, the
                // fade gradient and see-more row show; with 8 lines both stay hidden.
                textViewAboutdetail!!.maxLines = 10
                if (textViewAboutdetail!!.lineCount > 10) {
                    gradeint_textsummery!!.visibility = View.VISIBLE
                    buttonSeeMore_summery_linear!!.visibility = View.VISIBLE
                } else {
                    buttonSeeMore_summery_linear!!.visibility = View.GONE
                    gradeint_textsummery!!.visibility = View.GONE
                }
            }
        }
        // Expands to a 500-line cap and removes the see-more controls; no path in this class
        // collapses the text again.
        buttonSeeMore_summery_linear!!.setOnClickListener {
            textViewAboutdetail!!.maxLines = 500
            gradeint_textsummery!!.visibility = View.GONE
            buttonSeeMore_summery_linear!!.visibility = View.GONE
        }
        mangersList.clear()
        // A null category, null name or empty name each hide the department label; only a
        // non-empty name shows it.
        if (resultData.category != null) {
            if (resultData.category.name != null) {
                if (resultData.category.name
                        .isNotEmpty()
                ) {
                    textViewInDepartment!!.text =
                        resultData.category.name
                    textViewInDepartment!!.visibility = View.VISIBLE
                } else {
                    textViewInDepartment!!.visibility = View.GONE
                }
            } else {
                textViewInDepartment!!.visibility = View.GONE
            }
        } else {
            textViewInDepartment!!.visibility = View.GONE
        }
        // Opens the site listing filtered to this category. The listing is added over
        // container_layout and pushed on the back stack, so Back returns to this page.
        textViewInDepartment!!.setOnClickListener {
            val fragment: Fragment = SiteListingFragment()
            val bundle = Bundle()
            bundle.putString("categoryName", resultData.category.name)
            bundle.putString("categoryId", resultData.category.id)
            bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES)
            fragment.arguments = bundle
            val fragmentManager = activity!!.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container_layout, fragment)
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.commit()


        }

        // Hooks up the people-list observers now that the page data is shown.
        memberObservers()


    }

    /**
     * Registers the follower, member and manager observers once. All three are added together, so
     * finding an observer on the manager LiveData means the set already exists; without the guard
     * each refresh would add another set and every update would render more than once.
     */
    private fun memberObservers() {
        if (siteAboutViewModel!!.siteManagerListObserver.hasObservers()) return
        siteAboutViewModel!!.siteFollowerListObserver.observe(this, Observer {
            updateFollowers(it)
        })

        siteAboutViewModel!!.siteMemberListObserver.observe(this, Observer {
            updateMembers(it)
        })

        siteAboutViewModel!!.siteManagerListObserver.observe(this, Observer {
            updateManagers(it)
        })

    }

    /**
     * Forwards favourite changes for this site only; events for other sites are ignored.
     */
    private fun registerFavoriteUnfavoriteBus() {
        compositeDisposable.add(
            SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable()
                .subscribe { event: FavoriteEvent ->
                    if (event.id == siteId) {
                        handleSiteFavoriteUnfavorite(event.isMarkingFavorite)
                    }
                }
        )

    }

    /**
     * The follow handler passes the inverse of event.isFollowed both to the button update and to
     * the local follower-list update. Errors on that stream are only logged.
     */
    private fun registerFollowUnfollowBus() {
        compositeDisposable.add(
            SiteFollowUnfollowEventBus.getBusInstance().toObservable().subscribe(
                { event: FollowUnfollowEvent ->
                    if (event.id == siteId) {
                        handleFollowUnFollowEvent(!event.isFollowed)
                        updateFollowerUser(!event.isFollowed)
                    }
                },
                { throwable: Throwable -> MyUtility.print("error at about $throwable") })
        )
        // Membership events are handled only for this site while the fragment is attached. The
        // type strings are matched case-sensitively, since the second argument to equals is false.
        compositeDisposable.add(
            SiteDetailMemberEventBus.getBusInstance().toObservable()
                .subscribe { event: SiteDetailMemberEvent ->
                    if (event.id == siteId && isAdded) {
                        // Leaving the site resets the member, follower and request flags and
                        // redraws the follow button through the view model. It also removes the
                        // user from the member list. The isInitialized check skips events that
                        // arrive before the first data load.
                        if (event.type.equals(
                                "leavesite",
                                false
                            ) && this::resultData.isInitialized
                        ) {
                            resultData.isMember = false
                            resultData.follower = false
                            resultData.isAccessRequested = false
                            view!!.findViewById<CustomTextView_Semibold>(R.id.btnFollow).text =
                                activityContext!!.getString(R.string.profile_follow)
                            val membershipRequested =
                                view!!.findViewById<TextView>(R.id.membershipRequested)
                            val btnFollow =
                                view!!.findViewById<TextView>(R.id.btnFollow)!!
                            siteFollowMemberViewmodel!!.siteRequestMethod(
                                membershipRequested,
                                btnFollow,
                                activityContext!!,
                                resultData,
                                "site_about"
                            )
                            updateMemberUser(false)
                        } else if (event.type.equals(
                                "redirectToRequestPage",
                                false
                            )
                        ) {
                            // Opens the site request screen for this site and finishes the host
                            // activity, so this page is not left underneath.
                            activityContext!!.startActivity(
                                Intent(
                                    activityContext,
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("siteId", event.id)
                                    .putExtra("title", "")
                                    .putExtra("landTo", "0")
                            )
                            activity!!.finish()
                        } else if (event.type.equals(
                                "requestmember",
                                false
                            )
                        ) {
                            // A membership request and a become-member event both mark access as
                            // requested and show the "requested" label, but only when the label
                            // exists and data has loaded.
                            if (view?.findViewById<View>(R.id.membershipRequested) != null && this::resultData.isInitialized) {
                                resultData.isAccessRequested = true
                                view!!.findViewById<CustomTextView_Regular>(R.id.membershipRequested).visibility =
                                    View.VISIBLE
                            }
                        } else if (event.type.equals(
                                "becomemember",
                                false
                            )
                        ) {
                            if (view?.findViewById<View>(R.id.membershipRequested) != null && this::resultData.isInitialized) {
                                resultData.isAccessRequested = true
                                view!!.findViewById<CustomTextView_Regular>(R.id.membershipRequested).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
        )
    }

    /**
     * Renders the follower strip only for sites whose access is "public" (compared ignoring case).
     * The tap handlers are attached for any access value. A null result does nothing.
     */
    private fun updateFollowers(result: SiteResultData?) {
        if (result != null) {
            if (result.access.equals("public", true)) {
                if (context != null) {
                    siteFollowMemberViewmodel!!.updateFollowers(
                        context!!,
                        view!!.findViewById(R.id.listFollowerFrameLayout),
                        result
                    )
                }
            }
            view!!.findViewById<FrameLayout>(R.id.listFollowerFrameLayout)
                .setOnClickListener { showSiteMembers(typeFollowers, result.followerList, result.siteId) }

            view!!.findViewById<CustomTextView_Regular>(R.id.showallTextViewFollower)
                .setOnClickListener { showSiteMembers(typeFollowers, result.followerList, result.siteId) }
        }
    }

    /**
     * Pushes the full people list over container_layout. commitAllowingStateLoss lets the commit
     * go through even after the activity saved its state, at the cost that the transaction can be
     * lost on restore.
     */
    private fun showSiteMembers(type: String, members: List<ListOfItem>, siteId: String) {
        val siteAboutMemberFragment = SiteAboutMemberFragment.newInstance(type, members, siteId)
        val fragmentManager = activity!!.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_layout, siteAboutMemberFragment)
            .addToBackStack("sitememeber").commitAllowingStateLoss()
    }

    /**
     * Copies the managers into the adapter's shared list and caps the visible rows at 3. For
     * example, 5 managers show 3 rows plus the gradient and see-more row, and tapping see-more
     * raises the count to 5; 2 managers show 2 rows and no see-more. A null or empty result hides
     * the managers section.
     */
    private fun updateManagers(result: List<ListOfItem>?) {
        mangersList.clear()
        if (result != null && result.isNotEmpty()) {
            for (i in result.indices) {
                mangersList.add(result[i])
            }
            if (mangersList.size > 3) {
                mAdapter!!.setItemCount(3)
            } else {
                mAdapter!!.setItemCount(mangersList.size)
            }
        }
        mAdapter!!.notifyDataSetChanged()
        if (mangersList.size > 0) {
            managersList_linear!!.visibility = View.VISIBLE
        } else {
            managersList_linear!!.visibility = View.GONE
        }
        if (mangersList.size > 3) {
            gradeint_managerslist!!.visibility = View.VISIBLE
            buttonSeeMore_summery_linear_members!!.visibility = View.VISIBLE
        } else {
            gradeint_managerslist!!.visibility = View.GONE
            buttonSeeMore_summery_linear_members!!.visibility = View.GONE
        }
        buttonMoreManagers!!.setOnClickListener {
            mAdapter!!.setItemCount(mangersList.size)
            mAdapter!!.notifyDataSetChanged()
            buttonSeeMore_summery_linear_members!!.visibility = View.GONE
            gradeint_managerslist!!.visibility = View.GONE
        }
    }

    /**
     * This is the only place resultMembers is assigned, so updateFollowerUser also edits the
     * object last delivered to the member observer. The tap handlers capture this result object.
     */
    private fun updateMembers(result: SiteResultData?) {
        if (result != null) {
            resultMembers = result
            if (context != null) {
                siteFollowMemberViewmodel!!.updateMembers(
                    context!!,
                    view!!.findViewById(R.id.listMemberFrameLayout),
                    result
                )
            }
            view!!.findViewById<FrameLayout>(R.id.listMemberFrameLayout)
                .setOnClickListener { showSiteMembers(typeMember, result.memberList, result.siteId) }

            view!!.findViewById<CustomTextView_Regular>(R.id.showallTextViewMember)
                .setOnClickListener { showSiteMembers(typeMember, result.memberList, result.siteId) }
        }
    }

    /**
     * Marks loading and records the start time, then asks the view model to fetch. The observer
     * is attached on the first call only. It clears loading, hides the progress bar,
     * re-enables refresh and shows the main layout before filling the UI.
     */
    fun getSiteAbout_Site_SiteDashboard(showProgress: Boolean) {
        isLoading = true
        startTime = System.currentTimeMillis()
        if (showProgress) {
            pb!!.visibility = View.VISIBLE
        }
        if (siteAboutViewModel != null) {
            siteAboutViewModel!!.getSiteAboutData(siteId, context)
        }
        // Both null checks guard a view model that onCreateView has not yet created.
        if (siteAboutViewModel != null && siteAboutViewModel!!.siteAboutDataObserver != null && !siteAboutViewModel!!.siteAboutDataObserver.hasObservers()) {
            siteAboutViewModel!!.siteAboutDataObserver.observe(this,
                Observer { latest ->
                    isLoading = false
                    pb!!.visibility = View.GONE
                    if (mRefreshLayout != null) {
                        mRefreshLayout!!.setEnabled(true)
                        mRefreshLayout!!.completeRefresh()
                    }
                    // Any successful delivery hides the no-data panel and shows the main layout
                    // before the page is filled from the new data.
                    rLayoutNodataAvailable!!.visibility = View.GONE
                    lmainlayout!!.visibility = View.VISIBLE
                    resultData = latest
                    isDataInit = true
                    initializeUiComponentsWithData()
                })
        }
    }

    /**
     * Receives the inverse of the bus's isFollowed. true sets the "following" text and the default
     * button style; false sets the "follow" text and the follow style. Both use the brand text
     * colour. Nothing happens if the button is missing or the fragment has no activity.
     */
    fun handleFollowUnFollowEvent(isFollowRemoved: Boolean) {
        if (view?.findViewById<View>(R.id.btnFollow) != null && activity != null) {
            if (isFollowRemoved) {
                view!!.findViewById<CustomTextView_Semibold>(R.id.btnFollow).text =
                    getString(R.string.sites_following)
                view!!.findViewById<CustomTextView_Semibold>(R.id.btnFollow).setTextColor(
                    SharedPreferencesManager.getBrandColor()
                )
                if (context != null) {
                    if (siteFollowMemberViewmodel != null) {
                        siteFollowMemberViewmodel!!.buttonDefaultUi(
                            view!!.findViewById(R.id.btnFollow),
                            context!!,
                            "site_about"
                        )
                    }
                }
            } else {
                view!!.findViewById<CustomTextView_Semibold>(R.id.btnFollow).text =
                    getString(R.string.profile_follow)
                view!!.findViewById<CustomTextView_Semibold>(R.id.btnFollow).setTextColor(
                    SharedPreferencesManager.getBrandColor()
                )
                if (context != null) {
                    if (siteFollowMemberViewmodel != null) {
                        siteFollowMemberViewmodel!!.buttonFollowUi(
                            view!!.findViewById(R.id.btnFollow),
                            context!!,
                            "site_about"
                        )
                    }
                }
            }
        }
    }

    /**
     * Must run before the first fetch, because getSiteAbout_Site_SiteDashboard(true) uses pb. It
     * tints the progress, background and indeterminate drawables with the brand colour.
     */
    fun initProgress() {
        pb = rootView!!
            .findViewById(R.id.progress_bar_top_detail)
        val mColorFilter = ColorStateList.valueOf(
            SharedPreferencesManager.getBrandColor()
        )
        pb!!.progressTintList = mColorFilter
        pb!!.setBackgroundTintList(mColorFilter)
        pb!!.setIndeterminateTintList(mColorFilter)
        pb!!.isIndeterminate = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity context is used for strings, adapters and intents; mContext holds the
        // application instance for the layout manager.
        activityContext = activity
        mContext = simpplr.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout through data binding with this fragment as lifecycle owner, so
        // LiveData bound in the layout follows the fragment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sites_dashboard_about_sites,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Both view models are scoped to this fragment. The factory receives a repository name
        // that selects the backing repository.
        siteFollowMemberViewmodel = ViewModelProviders.of(
            this, BaseViewModelFactory("siteMembershipRepository")
        )
            .get(
                SiteFollowMemberViewmodel::class.java
            )
        siteAboutViewModel = ViewModelProviders.of(this, BaseViewModelFactory("siteAboutRepository"))
            .get(
                SiteAboutViewModel::class.java
            )
        // Exposes the follow/member view model to the layout's binding expressions.
        binding.siteFollowMembers = siteFollowMemberViewmodel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared first so no bus event can reach views that the rest of this method nulls.
        compositeDisposable.clear()
        activityContext = null
        if (recycler_view != null) {
            recycler_view!!.recycledViewPool.clear()
            recycler_view!!.removeAllViews()
            recycler_view!!.adapter = null
            recycler_view = null
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
            mAdapter = null
        }
        if (mRefreshLayout != null) {
            mRefreshLayout!!.setOnRefreshListener(null)
            mRefreshLayout!!.removeAllViews()
            mRefreshLayout = null
        }
        if (rlayoutimagefavouriteIcon != null) {
            rlayoutimagefavouriteIcon!!.removeAllViews()
            rlayoutimagefavouriteIcon = null
        }
        if (rLayoutfollow_site != null) {
            rLayoutfollow_site!!.removeAllViews()
            rLayoutfollow_site = null
        }
        if (relativelayoutMembers != null) {
            relativelayoutMembers!!.removeAllViews()
            relativelayoutMembers = null
        }
        if (frameAboutTextSite != null) {
            frameAboutTextSite!!.removeAllViews()
            frameAboutTextSite = null
        }
        if (d_btnBollow != null) {
            d_btnBollow!!.setColorFilter(null)
            d_btnBollow = null
        }
        if (gradeint_managerslist != null) {
            gradeint_managerslist!!.removeAllViews()
            gradeint_managerslist = null
        }
        if (managersList_linear != null) {
            managersList_linear!!.removeAllViews()
            managersList_linear = null
        }
        if (buttonSeeMore_summery_linear_members != null) {
            buttonSeeMore_summery_linear_members!!.removeAllViews()
            buttonSeeMore_summery_linear_members = null
        }
        if (buttonSeeMore_summery_linear != null) {
            buttonSeeMore_summery_linear!!.removeAllViews()
            buttonSeeMore_summery_linear = null
        }
        if (gradeint_textsummery != null) {
            gradeint_textsummery!!.removeAllViews()
            gradeint_textsummery = null
        }
        if (myImageView_member_circle != null) {
            myImageView_member_circle!!.setImageDrawable(null)
            myImageView_member_circle = null
        }
        if (imageViewUserSiteAbtImage != null) {
            imageViewUserSiteAbtImage!!.setImageDrawable(null)
            imageViewUserSiteAbtImage = null
        }
        if (imageViewFavourite != null) {
            imageViewFavourite!!.setImageDrawable(null)
            imageViewFavourite = null
        }
        if (imageViewFeatured != null) {
            imageViewFeatured!!.setImageDrawable(null)
            imageViewFeatured = null
        }
        if (seemore_img_about != null) {
            seemore_img_about!!.setImageDrawable(null)
            seemore_img_about = null
        }
        if (imageViewRefresh != null) {
            imageViewRefresh!!.setOnClickListener(null)
            imageViewRefresh!!.setImageDrawable(null)
            imageViewRefresh = null
        }
        membersLayoust_Count_Textview = null
        if (textViewSiteName != null) {
            textViewSiteName!!.setOnClickListener(null)
            textViewSiteName = null
        }
        if (textViewInDepartment != null) {
            textViewInDepartment!!.setOnClickListener(null)
            textViewInDepartment = null
        }
        textViewAboutdetail = null
        if (buttonMoreAbout != null) {
            buttonMoreAbout!!.setOnClickListener(null)
            buttonMoreAbout = null
        }
        if (buttonMoreManagers != null) {
            buttonMoreManagers!!.setOnClickListener(null)
            buttonMoreManagers = null
        }
        noresultstextviewText = null
        noresultstextview = null
        // The lists are emptied so the next view starts without stale people.
        mangersList.clear()
        membersList.clear()
        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable!!.removeAllViews()
            rLayoutNodataAvailable = null
        }
        mContext = null
        transformation = null
        if (picasso != null) {
            picasso = null
        }
        if (rootView != null) {
            rootView!!.removeCallbacks(null)
            rootView = null
        }
        super.onDestroyView()
    }

    /**
     * Assigned only by the about-data observer, or through this property by code outside the
     * class. Reading it before then throws, which is why the membership bus handler checks
     * isInitialized.
     */
    lateinit var resultData: Latest

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // A vertical offset of 0 means the app bar is fully expanded; any collapse disables
        // pull-to-refresh.
        mRefreshLayout!!.setEnabled(verticalOffset == 0)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {

        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The order matters: siteId and the views are read first, initProgress precedes the fetch that
     * uses pb, and recycler_view is found before InitializeUi attaches the adapter. The fetch is
     * started before InitializeUi, which relies on LiveData holding back delivery until the
     * fragment is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding.root
        activityContext = activity
        mContext = simpplr.getInstance()
        if (transformation == null) {
            transformation = RoundedTransformationBuilder().cornerRadius(2.0f).build()
        }
        // Reads the id from a static field on SiteDashboardBaseFragment, so that field must be set
        // before this page is created.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard
        MyUtility.darkModeImagePlaceholder(context,R.drawable.mandatory)
        noresultstextviewText = rootView!!
            .findViewById(R.id.noresultstextviewText)
        noresultstextview = rootView!!.findViewById(R.id.noresultstextview)
        rLayoutNodataAvailable = rootView!!.findViewById(R.id.rLayoutNodataAvailable)
        imageViewRefresh = rootView!!.findViewById(R.id.imageViewRefresh)
        rLayoutNodataAvailable!!.visibility = View.GONE
        nestedScrollView = rootView!!
            .findViewById(R.id.nestedscroll)
        // Any scroll re-enables pull-to-refresh and ends a running refresh. The snackbar hides
        // once scrolled below the top and shows again at scrollY 0.
        nestedScrollView!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.setEnabled(true)
                    mRefreshLayout!!.completeRefresh()
                }
                if (scrollY > 0) {
                    (activity as NavigationDrawerActivity?)!!.hideSnackBar()
                } else {
                    (activity as NavigationDrawerActivity?)!!.showSnackBar()
                }
            }
        })
        initProgress()
        recycler_view = rootView!!
            .findViewById(R.id.recycler_view)
        getSiteAbout_Site_SiteDashboard(true)
        InitializeUi()
        // Subscriptions are added after the views exist, since their handlers write to views.
        registerFollowUnfollowBus()
        registerFavoriteUnfavoriteBus()
    }

    /**
     * true adds the current user at the front of the follower list and raises followerCount by 1,
     * but only when the list is empty or does not already contain them. false removes the first
     * matching entry and lowers the count by 1. If the user is not in a non-empty list, the count
     * still drops; for example, a count of 12 becomes 11. A null resultMembers leaves everything
     * unchanged.
     */
    fun updateFollowerUser(isFollowed: Boolean) {
        var follower: ListOfItem? = null
        if (isFollowed) { //Here we mean following
            follower = ListOfItem()
            follower.img = SharedPreferencesManager.getMediumPhotoUrl()
            follower.peopleId = SharedPreferencesManager.getPeopleId()
            follower.name = SharedPreferencesManager.getUserName()
            if (resultMembers != null) {
                if (resultMembers!!.followerList != null && (resultMembers!!.followerList.size == 0 || !checkifItemExist(
                        resultMembers!!.followerList
                    ))
                ) {
                    resultMembers!!.followerCount = +resultMembers!!.followerCount + 1
                    resultMembers!!.followerList.add(0, follower)
                }
            }
            itemremoved = false
        } else {
            if (resultMembers != null) {
                if (resultMembers!!.followerList != null && resultMembers!!.followerList.size > 0) {
                    if (checkifItemExist(resultMembers!!.followerList)) {
                        for (i in resultMembers!!.followerList.indices) {
                            if (resultMembers!!.followerList[i].peopleId.equals(
                                    SharedPreferencesManager.getPeopleId(), true
                                )
                            ) {
                                resultMembers!!.followerList.removeAt(i)
                                itemremoved = true
                                resultMembers!!.followerCount =
                                    resultMembers!!.followerCount - 1
                                break
                            }
                        }
                    } else {
                        resultMembers!!.followerCount = resultMembers!!.followerCount - 1
                    }
                }
            }
        }
        // Re-renders the follower strip from the edited object.
        updateFollowers(resultMembers)
    }

    /**
     * Same add/remove logic as updateFollowerUser, applied to memberList and the members count.
     * Within this class only the leavesite handler calls it, passing false.
     */
    fun updateMemberUser(isAdd: Boolean) {
        var follower: ListOfItem? = null
        if (isAdd) {
            follower = ListOfItem()
            follower.img = SharedPreferencesManager.getMediumPhotoUrl()
            follower.peopleId = SharedPreferencesManager.getPeopleId()
            follower.name = SharedPreferencesManager.getUserName()
            if (resultMembers != null) {
                if (resultMembers!!.memberList != null && (resultMembers!!.memberList.size == 0 || !checkifItemExist(
                        resultMembers!!.memberList
                    ))
                ) {
                    resultMembers!!.members = +resultMembers!!.members + 1
                    resultMembers!!.memberList.add(0, follower)
                }
            }
            itemremoved = false
        } else {
            if (resultMembers != null) {
                if (resultMembers!!.memberList != null && resultMembers!!.memberList.size > 0) {
                    if (checkifItemExist(resultMembers!!.memberList)) {
                        for (i in resultMembers!!.memberList.indices) {
                            if (resultMembers!!.memberList[i].peopleId.equals(
                                    SharedPreferencesManager.getPeopleId(), true
                                )
                            ) {
                                resultMembers!!.memberList.removeAt(i)
                                itemremoved = true
                                resultMembers!!.members = resultMembers!!.members - 1
                                break
                            }
                        }
                    } else {
                        resultMembers!!.members = resultMembers!!.members - 1
                    }
                }
            }
        }
        // Re-renders the member strip and refreshes its tap handlers.
        updateMembers(resultMembers)
    }

    companion object {
        /**
         * Takes no arguments; the page gets its site id from SiteDashboardBaseFragment in
         * onViewCreated.
         */
        fun newInstance(): SitesDashBoardAboutFragment {
            return SitesDashBoardAboutFragment()
        }
    }
}
