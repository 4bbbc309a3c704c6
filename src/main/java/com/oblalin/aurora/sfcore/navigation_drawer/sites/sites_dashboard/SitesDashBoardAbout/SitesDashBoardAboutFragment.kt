/*
 * Shows a site's about page inside the site dashboard. It fetches the site's details with one REST
 * call, then fills in the header, the collapsible description, the owner and managers list, the
 * category link, the member and follower panels, and the follow and favorite controls.
 * onViewCreated reads the site id, binds the progress bar and no-data views, enqueues the request,
 * binds the remaining views in InitializeUi and then subscribes to three event buses. A successful
 * response is stored in resultData and handed to initializeUiComponentsWithData, which wires every
 * click listener and passes the follow button and the member and follower panels to
 * SiteFollowMemberViewmodel. Bus events whose id equals siteId patch the favorite icon, the follow
 * button and the member and follower lists in place without a new request, and pull-to-refresh
 * repeats the request. onDestroyView clears the bus subscriptions before it drops the view
 * references, so later events no longer reach the released views.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout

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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteAbout
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.event.FollowUnfollowEvent
import com.oblalin.aurora.sfcore.bus.event.SiteDetailMemberEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteDetailMemberEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.follow_unfollow.SiteFollowUnfollowEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentSitesDashboardAboutSitesBinding
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import java.util.WeakHashMap

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import com.makeramen.roundedimageview.RoundedTransformationBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As an AppBarLayout.OnOffsetChangedListener, the fragment lets pull-to-refresh work only while
 * the reported offset is 0. All other state lives in the nullable view fields below, which
 * onViewCreated and InitializeUi fill and onDestroyView sets back to null.
 */
class SitesDashBoardAboutFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    var rootView: View? = null
    private var gradeint_managerslist: LinearLayout? = null
    private var textViewInDepartment: TextView? = null
    private var managersList_linear: LinearLayout? = null
    private var frameAboutTextSite: LinearLayout? = null
    private var rlayoutimagefavouriteIcon: RelativeLayout? = null
    private var textViewSiteName: TextView? = null
    private var imageViewUserSiteAbtImage: ImageView? = null
    private var myImageView_member_circle: ImageView? = null
    private var imageViewFavourite: ImageView? = null
    private var imageViewFeatured: ImageView? = null
    private var lmainlayout: LinearLayout? = null
    private var d_btnBollow: GradientDrawable? = null
    private var seemore_img_about: ImageView? = null
    private var textViewAboutdetail: TextView? = null
    private var buttonMoreManagers: TextView? = null
    private var buttonMoreAbout: TextView? = null
    private var buttonSeeMore_summery_linear: LinearLayout? = null
    private var buttonSeeMore_summery_linear_members: LinearLayout? = null
    private var rLayoutNodataAvailable: RelativeLayout? = null
    private var gradeint_textsummery: LinearLayout? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var nestedScrollView: NestedScrollView? = null
    private var mAdapter: SiteAboutPeopleAdapter? =null
    private var relativelayoutMembers: RelativeLayout? = null
    private var recycler_view: RecyclerView? = null
    var rLayoutfollow_site: RelativeLayout? = null
    private var membersLayoust_Count_Textview: TextView? = null
    private var noresultstextviewText: TextView? = null
    private var noresultstextview: TextView? = null
    private var imageViewRefresh: ImageView? = null
    /**
     * Backs the managers recycler. The adapter is built over this same list, so it sees every
     * change once notified. Each load rebuilds it with the owner first and then the managers other
     * than the owner.
     */
    private val mangersList = ArrayList<ListOfItem>()
    /**
     * Cleared in onDestroyView together with mangersList.
     */
    private val membersList: List<ListOfItem> = ArrayList()
    /**
     * Empty until onViewCreated copies the dashboard's site id. The request parameters and every
     * bus filter compare against this value.
     */
    private var siteId = ""
    /**
     * Set only when a response has status other than "error" and a result with a non-null name.
     * Bus handlers check isInitialized before they touch it. The click listeners that read it are
     * wired only after it is set.
     */
    lateinit var resultData: SiteResultData
    /**
     * Holds the application instance, not the activity. It is used for the recycler's layout
     * manager and is set to null in onDestroyView.
     */
    private var mContext: Context? = null
    /**
     * Bound by initProgress. Shown only when a load is started with showProgress = true, and
     * hidden by both callbacks.
     */
    var pb: ProgressBar? = null
    /**
     * Becomes true after the first successful load and is never reset. setErrorUI receives it as 1
     * when content has already been shown, otherwise as 0.
     */
    var isDataInit = false
    /**
     * Set to true when the current user's entry is removed from the follower or member list, and
     * to false whenever an add is requested.
     */
    var itemremoved = false

    /**
     * The host activity, used to start activities and read strings. It is null between
     * onDestroyView and the next onCreate or onViewCreated.
     */
    private var activityContext: Context? = null


    private  var transformation: Transformation? = null

    private  var picasso: Picasso? = null

    /**
     * Stamped with the wall-clock time at the start of each request.
     */
    var startTime: Long = 0

    /**
     * True from the start of a request until either callback runs. It is reset even when the
     * fragment is no longer attached.
     */
    var isLoading = false


    private var followUnFollowDisposable: Disposable? = null

     /**
      * Request parameters. A new map is built for every request and holds only the siteId key.
      */
     lateinit  var hashMap: WeakHashMap<String,String>
     /**
      * The SiteResultData most recently passed to updateMembers. After a load it is the same
      * object as resultData, so updateFollowerUser and updateMemberUser change its lists and
      * counts in place.
      */
     var resultMembers: SiteResultData? = null
     /**
      * Passed as the first argument to SiteAboutMemberFragment.newInstance from the two member
      * controls. typeFollowers is passed the same way from the two follower controls.
      */
     var  typeMember :String ="members"
     var  typeFollowers :String ="followers"
    /**
     * Created in onCreateView. onViewCreated uses its root as rootView, so every findViewById
     * below searches this inflated layout.
     */
    private var binding: SfFragmentSitesDashboardAboutSitesBinding? = null
    /**
     * Obtained in onCreateView from a ViewModelProvider scoped to this fragment. It draws the
     * follow/membership button and the member and follower panels.
     */
    private  var siteFollowMemberViewmodel : SiteFollowMemberViewmodel? = null


    companion object {
        fun newInstance(): SitesDashBoardAboutFragment {
            return SitesDashBoardAboutFragment()
        }
    }

    init {
        // The transformation is made here, rebuilt in onViewCreated when cleared, and used for the site thumbnail.
        transformation = RoundedTransformationBuilder().cornerRadius(2f).build()
        // Builds a Picasso instance whose downloads go through the OkHttp client from
        // MyUtility.imageClient(). It is set to null in onDestroyView.
        picasso = Picasso.Builder(simpplr.getInstance()).downloader(OkHttp3Downloader(MyUtility.imageClient())).build()
    }

    /**
     * Binds the views of the main layout and configures the refresh layout and the managers
     * recycler. It needs rootView and recycler_view to be set already, which onViewCreated does
     * before calling it. Called any earlier, the first !! throws.
     */
    private fun InitializeUi() {
        mRefreshLayout = rootView!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // The adapter shares mangersList by reference. initializeUiComponentsWithData fills that
        // list and then sets how many rows the adapter shows.
        mAdapter = SiteAboutPeopleAdapter(activityContext,mangersList)
        d_btnBollow = GradientDrawable()
        d_btnBollow!!.gradientType = GradientDrawable.RECTANGLE
        // Draws a 1dp outline in the brand color. MyUtility converts the dp value to pixels for
        // the current screen density.
        d_btnBollow!!.setStroke(MyUtility.convertDpToPixel(1f,activityContext),
                SharedPreferencesManager.getBrandColor()
        )
        // The eight values are x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Here only the two right-hand corners get a 2px radius, and the left corners
        // stay square.
        d_btnBollow!!.cornerRadii = floatArrayOf(0f, 0f, 2f, 2f, 2f, 2f, 0f, 0f)
        d_btnBollow!!.shape = GradientDrawable.RECTANGLE
        recycler_view!!.setAdapter(mAdapter)
        mRefreshLayout?.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(distance: Int, fraction: Float) {

            }
            // A pull reloads without the top progress bar. The pull spinner itself is stopped by
            // completeRefresh in either callback.
            override fun onRefresh() {
                getSiteAbout_Site_SiteDashboard(false)
            }
        })
        mRefreshLayout?.setVisibility(View.VISIBLE)
        recycler_view!!.setHasFixedSize(true)
        // Nested scrolling is disabled so the rows move with the outer NestedScrollView and the
        // recycler does not scroll on its own.
        recycler_view!!.setNestedScrollingEnabled(false)
        val mLayoutManager = LinearLayoutManager(mContext)
        recycler_view!!.setLayoutManager(mLayoutManager)
        recycler_view!!.itemAnimator = DefaultItemAnimator()
        frameAboutTextSite = rootView!!.findViewById<View>(R.id.frameAboutTextSite) as LinearLayout
        gradeint_textsummery = rootView!!.findViewById<View>(R.id.gradeint_textsummery) as LinearLayout
        managersList_linear  = rootView!!.findViewById<View>(R.id.managersList_linear) as LinearLayout
        buttonSeeMore_summery_linear = rootView!!.findViewById<View>(R.id.buttonSeeMore_summery_linear) as LinearLayout
        lmainlayout = rootView!!.findViewById<View>(R.id.lmainlayout) as LinearLayout
        // Kept hidden until a successful response makes it visible, so no empty layout shows while
        // loading.
        lmainlayout!!.visibility  = View.GONE



        buttonSeeMore_summery_linear_members = rootView!!.findViewById<View>(R.id.buttonSeeMore_summery_linear_members) as LinearLayout
        gradeint_managerslist = rootView!!.findViewById<View>(R.id.gradeint_managerslist) as LinearLayout


        textViewSiteName = rootView!!.findViewById<View>(R.id.textViewSiteName) as TextView
        imageViewUserSiteAbtImage = rootView!!.findViewById<View>(R.id.imageViewUserSiteAbtImage) as ImageView
        imageViewFavourite = rootView!!.findViewById<View>(R.id.imagefavouriteIcon) as ImageView
        rlayoutimagefavouriteIcon = rootView!!.findViewById<View>(R.id.rlayoutimagefavouriteIcon) as RelativeLayout
        rLayoutfollow_site = rootView!!.findViewById<View>(R.id.follow_site) as RelativeLayout
        val more_img_about = rootView!!.findViewById<View>(R.id.seemoreabout_img) as ImageView
        val more_img_manager = rootView!!.findViewById<View>(R.id.img_more_manager) as ImageView
        // Either background may be null, so the brand color is applied only when one exists.
        // SRC_IN keeps the drawable's shape (its alpha) and replaces its colors with the brand
        // color.
        if(more_img_about.background!=null){
            more_img_about.background.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)
        }
        if(more_img_manager.background!=null){
            more_img_manager.background.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN)

        }

        imageViewFeatured = rootView!!.findViewById<View>(R.id.imageViewFeatured) as ImageView
        textViewInDepartment = rootView!!.findViewById<View>(R.id.textViewInDepartment) as TextView
        textViewAboutdetail = rootView!!.findViewById<View>(R.id.textViewAboutdetail) as TextView
        buttonMoreAbout = rootView!!.findViewById<View>(R.id.buttonMoreAbout) as TextView
        buttonMoreAbout!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreAbout!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreManagers = rootView!!.findViewById<View>(R.id.buttonMoreManagers) as TextView
        buttonMoreManagers!!.setTextColor(SharedPreferencesManager.getBrandColor())
        buttonMoreManagers!!.setTextColor(SharedPreferencesManager.getBrandColor())

    }

    /**
     * Returns true when any item's peopleId equals the signed-in user's id, ignoring case. A null
     * or empty list returns false, and items with a null id are skipped. Example: ids [null,
     * "ab12"] with user "AB12" gives true.
     */
    private fun checkifItemExist(data: MutableList<ListOfItem>?): Boolean {
        if(data!=null && data.size>0){

            for((index,value) in data.withIndex()){
                if(value.getPeopleId()!=null && value.getPeopleId().equals(SharedPreferencesManager.getPeopleId(),true)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs for favorite bus events about this site. It only changes the view while the fragment is
     * attached. The tag it writes is the state the favorite click listener reads to decide between
     * adding and removing.
     */
    private fun handleSiteFavoriteUnfavorite(isFavorite: Boolean) {
        if (isAdded) {
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
            // Clears the old background first, so the icon never shows both drawables during the
            // switch.
            imageViewFavourite!!.setBackgroundResource(0)
            if (isFavorite) {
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
     * Fills every data-driven view from resultData and wires the click listeners that use it. It
     * runs only from a successful response, which sets resultData first. Pull-to-refresh calls it
     * again, and the listeners are replaced rather than added twice.
     */
    private  fun initializeUiComponentsWithData(){
        SiteDashboardBaseFragment.titleTextView?.setText(resultData.title)
        FireBaseAnalytics.getInstance().siteDetailEvent(siteId, resultData.access)
        rLayoutfollow_site!!.setVisibility(View.VISIBLE)

        // Gives the view model the follow button, the "membership requested" label and the full
        // result. It sets up their state for this site in the "site_about" style.
        siteFollowMemberViewmodel!!.siteRequestMethod(requireView().findViewById(R.id.membershipRequested),requireView().findViewById(R.id.btnFollow)
                ,activityContext!!,resultData,"site_about")

        MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.favourites_profile_unselected)
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.site_icon_without_border)
        // The tag written here starts the state that the favorite click listener toggles.
        if (resultData.isFavorited) {
            imageViewFavourite!!.tag = "enabled"
            imageViewFavourite!!.setBackgroundResource(R.drawable.favourite_colour_28)
        } else {
            imageViewFavourite!!.tag = "disabled"
            imageViewFavourite!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
        }
        // A non-empty thumbnail URL is loaded with the rounded transformation. A null or empty URL
        // shows the default site icon instead.
        if (resultData.imgTHUMB240BY180URL != null && resultData.imgTHUMB240BY180URL!!.isNotEmpty()) {
            imageViewUserSiteAbtImage!!.visibility = View.VISIBLE
            PicassoUtility.PicassoUtilityBuilder(resultData.imgTHUMB240BY180URL,imageViewUserSiteAbtImage!!)
                .setTransformation(transformation)
                .build()!!
                .loadImage()
        } else {
            imageViewUserSiteAbtImage!!.setImageResource(R.drawable.site_icon_without_border)
        }
        if (resultData.isFeatured) {
            imageViewFeatured!!.visibility = View.VISIBLE
        } else {
            imageViewFeatured!!.visibility = View.GONE
        }
        // Works only while online. The tag is flipped at once and the matching add or remove
        // action is sent through SyncServerOperations. The icon image is not changed here. It
        // changes in handleSiteFavoriteUnfavorite when a favorite event for this site arrives on
        // the bus. Offline taps do nothing.
        rlayoutimagefavouriteIcon!!.setOnClickListener(View.OnClickListener {


            if (MyUtility.isConnected()) {
                val map = WeakHashMap<String, String>()
                map.put("siteId", resultData.siteId)
                if (imageViewFavourite!!.tag.toString().equals("enabled", ignoreCase = true)) {
                    imageViewFavourite!!.tag = "disabled"
                    map.put("action", "removefavorite")
                    SyncServerOperations.getInstance().updateFavrioute_sites(map, false, resultData.siteId)
                } else {
                    imageViewFavourite!!.tag = "enabled"
                    map.put("action", "addfavorite")
                    SyncServerOperations.getInstance().updateFavrioute_sites(map, true, resultData.siteId)
                }
            }
        })
        // The title view is written only for a non-empty title. Otherwise it keeps whatever text
        // it already had.
        if (resultData.title != null && resultData.title!!.isNotEmpty()) {
            textViewSiteName!!.text = resultData.title
        }
        if (resultData.description != null && resultData.description!!.isNotEmpty()) {
            textViewAboutdetail!!.text = resultData.description
            frameAboutTextSite!!.visibility = View.VISIBLE

        } else {
            frameAboutTextSite!!.visibility = View.GONE
        }
        // lineCount is known only after layout, so the check is posted to run after the text has
        // been measured. isAdded guards against the fragment being detached by then. Example: text
        // laid out in 14 lines shows the fade and the "see more" row, while 6 lines hides both.
        textViewAboutdetail!!.post {
            if(isAdded()) {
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




        // Expanding raises the limit to 500 lines and removes the fade and the button. There is no
        // control to collapse the text again.
        buttonSeeMore_summery_linear!!.setOnClickListener {
            textViewAboutdetail!!.maxLines = 500
            gradeint_textsummery!!.visibility = View.GONE
            buttonSeeMore_summery_linear!!.visibility = View.GONE
        }

        // Cleared first so a pull-to-refresh does not add the owner and managers a second time.
        mangersList!!.clear()
        // The owner is added only if it has a non-empty name. The owner_member marker is written
        // onto the response object itself.
        if (resultData.owner != null && resultData.owner!!.name != null  && resultData.owner!!.name!!.isNotEmpty()) {
            val result = resultData.owner
            result!!.owner_member = "owner"
            mangersList!!.add(result);
             mAdapter!!.setItemCount(mangersList.size)
            mAdapter!!.notifyDataSetChanged()

        }

        if (resultData.managerList != null && resultData.managerList!!.size > 0) {

            // the owner is already at the top of the list, so it is skipped here
            for (i in resultData.managerList!!.indices) {
                // Example: owner id A and managers [A, B, C, D] give the list [A as owner, B, C,
                // D]. Its size is 4, so the adapter is capped at 3 rows and the "more" controls
                // appear.
                if (resultData.owner?.peopleId != resultData.managerList!![i].peopleId) {
                    mangersList!!.add(resultData.managerList!![i])
                }
            }
            // Shows at most three rows at first. buttonMoreManagers later lifts the cap to the
            // full list size.
            if (mangersList!!.size > 3) {
                mAdapter!!.setItemCount(3)
            } else {
                mAdapter!!.setItemCount(mangersList.size)
            }
            mAdapter!!.notifyDataSetChanged()
        }
        if (mangersList!!.size > 0) {
            managersList_linear!!.visibility = View.VISIBLE
        } else {
            managersList_linear!!.visibility = View.GONE
        }
        // Three or fewer people means there is nothing hidden, so the fade and the "more" row stay
        // hidden.
        if (mangersList!!.size <= 3) {
            gradeint_managerslist!!.visibility = View.GONE
            buttonSeeMore_summery_linear_members!!.visibility = View.GONE
        } else {
            gradeint_managerslist!!.visibility = View.VISIBLE
            buttonSeeMore_summery_linear_members!!.visibility = View.VISIBLE
        }
        // Shows every manager and hides the fade and the "more" row. It cannot be undone until the
        // next load.
        buttonMoreManagers!!.setOnClickListener(View.OnClickListener {
            mAdapter!!.setItemCount(mangersList.size)
            mAdapter!!.notifyDataSetChanged()
            buttonSeeMore_summery_linear_members!!.visibility = View.GONE
            gradeint_managerslist!!.setVisibility(View.GONE);

        })

        // The category line is shown only when the category and its name are present and the name
        // is non-empty.
        if(resultData.category!=null){
            if (resultData.category!!.name != null && resultData.category!!.name!!.isNotEmpty()) {
                textViewInDepartment!!.text = resultData.category!!.name
                textViewInDepartment!!.setVisibility(View.VISIBLE)
            }
            else{
                textViewInDepartment!!.setVisibility(View.GONE)
            }
        }else{
            textViewInDepartment!!.setVisibility(View.GONE)
        }

        // Opens the category's site list over container_layout. It passes the category name and id
        // with list type CATEGORY_SITES. The transaction goes on the back stack under the
        // fragment's class name, so Back returns here.
        textViewInDepartment!!.setOnClickListener(View.OnClickListener {
            val siteListingFragmentInstance: SiteListingFragment = SiteListingFragment();
            val bundle = Bundle()
            bundle.putString("categoryName", resultData.category.name);
            bundle.putString("categoryId",resultData.category.id);
            bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES);
            siteListingFragmentInstance.arguments = bundle
            activity!!.supportFragmentManager!!.beginTransaction().add(R.id.container_layout,siteListingFragmentInstance).addToBackStack(siteListingFragmentInstance.javaClass.name).commit()
        })
        (this.requireView().findViewById(R.id.listMemberFrameLayout) as FrameLayout).setOnClickListener {
            val siteAboutMemberFragment=SiteAboutMemberFragment.newInstance(typeMember,resultData.owner?.peopleId ?: "", resultData.managerList,resultData.siteId)
            activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, siteAboutMemberFragment).addToBackStack("sitememeber").commitAllowingStateLoss()
        }
        (this.requireView().findViewById(R.id.showallTextViewMember) as CustomTextView_Regular).setOnClickListener {
            val siteAboutMemberFragment=SiteAboutMemberFragment.newInstance(typeMember,resultData.owner?.peopleId ?: "", resultData.managerList,resultData.siteId)
            activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, siteAboutMemberFragment).addToBackStack("sitememeber").commitAllowingStateLoss()
        }
        (this.requireView().findViewById(R.id.listFollowerFrameLayout) as FrameLayout).setOnClickListener {
            val siteAboutMemberFragment=SiteAboutMemberFragment.newInstance(typeFollowers,resultData.owner?.peopleId ?: "", resultData.managerList,resultData.siteId)
            activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, siteAboutMemberFragment).addToBackStack("sitememeber").commitAllowingStateLoss()
        }
        (this.requireView().findViewById(R.id.showallTextViewFollower) as CustomTextView_Regular).setOnClickListener {
            val siteAboutMemberFragment=SiteAboutMemberFragment.newInstance(typeFollowers,resultData.owner?.peopleId ?: "", resultData.managerList,resultData.siteId)
            activity!!.supportFragmentManager.beginTransaction().add(R.id.container_layout, siteAboutMemberFragment).addToBackStack("sitememeber").commitAllowingStateLoss()
        }
        // updateMembers also keeps this object as resultMembers. The later follow and membership
        // events then edit the same lists that were drawn here.
        updateMembers(resultData);
        updateFollowers(resultData);
    }
    /**
     * Holds every bus subscription. onDestroyView calls clear() rather than dispose(), so the same
     * container accepts new subscriptions when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    private fun registerFavoriteUnfavoriteBus() {
        // Only events whose id equals siteId are handled. Events for other sites are ignored.
        compositeDisposable.add(SiteFavoriteUnfavoriteEventBus.getBusInstance().toObservable().subscribe { favoriteEvent: FavoriteEvent ->
            if (favoriteEvent.id == siteId) {
                handleSiteFavoriteUnfavorite(favoriteEvent.isMarkingFavorite)
            }
        })
    }
    private fun registerFollowUnfollowBus() {
        // The event's isFollowed value is negated before use. isFollowed = false leads to the
        // "following" label and adds the user to the follower list. isFollowed = true leads to the
        // "follow" label and removes the user.
        compositeDisposable.add(SiteFollowUnfollowEventBus.getBusInstance().toObservable().subscribe { followUnfollowEvent: FollowUnfollowEvent ->
            if (followUnfollowEvent.id == siteId) {
                handleFollowUnFollowEvent(!followUnfollowEvent.isFollowed)
                updateFollowerUser(!followUnfollowEvent.isFollowed)
            }
        })

        // Only events for this site are handled, and only while the fragment is attached. Four
        // type strings are handled, and any other type is ignored.
        compositeDisposable.add(SiteDetailMemberEventBus.getBusInstance().toObservable().subscribe { followUnfollowEvent: SiteDetailMemberEvent ->
            if (followUnfollowEvent.id == siteId && isAdded) {
               // Leaving the site clears all three membership flags. It resets the button text,
               // lets the view model restyle the button and label from the updated flags, and
               // removes the user from the member panel.
               if(followUnfollowEvent.type == "leavesite"){
                   if(this::resultData.isInitialized) {
                       resultData.isMember = false
                       resultData.isFollower = false
                       resultData.isAccessRequested = false
                       this.requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setText(activityContext!!.getString(R.string.profile_follow))
                       siteFollowMemberViewmodel!!.siteRequestMethod(requireView().findViewById(R.id.membershipRequested),requireView().findViewById(R.id.btnFollow)
                               ,activityContext!!,resultData,"site_about")
                       updateMemberUser(false);
                   }
               }else if(followUnfollowEvent.type == "redirectToRequestPage"){
                   // Opens the site-request screen for this site in a new SiteDetailBase_Activity,
                   // then finishes the current activity.
                   activityContext!!.startActivity(Intent(activityContext, SiteDetailBase_Activity::class.java)
                           .putExtra("contentType", "SiteRequest")
                           .putExtra("siteId", followUnfollowEvent.id)
                           .putExtra("title", "")
                           .putExtra("landTo", "0"))
                   activity!!.finish()
               }else if(followUnfollowEvent.type == "requestmember"){
                   // Marks access as requested and shows the label. This happens only when the
                   // view is present and data has loaded.
                   if (view?.findViewById<View>(R.id.membershipRequested) != null) {
                       if(this::resultData.isInitialized) {
                           resultData.isAccessRequested = true
                           requireView().findViewById<CustomTextView_Regular>(R.id.membershipRequested).setVisibility(View.VISIBLE)
                       }
                   }
               }else if(followUnfollowEvent.type == "becomemember"){
                   // Marks the user as a member, shows the member label on the button with the
                   // view model's default style and hides the "requested" label. The member list
                   // itself is not changed here.
                   if (view?.findViewById<View>(R.id.membershipRequested) != null) {
                       if(this::resultData.isInitialized){
                           resultData.isMember=true
                           requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setVisibility(View.VISIBLE)
                           requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setText(context!!.getString(R.string.site_user_role_member))
                           if(siteFollowMemberViewmodel!=null){
                               siteFollowMemberViewmodel!!.buttonDefaultUi(requireView().findViewById<TextView>(R.id.btnFollow)
                                       ,context!!,"site_about")
                           }
                           requireView().findViewById<CustomTextView_Regular>(R.id.membershipRequested).setVisibility(View.GONE)
                       }
                   }
               }
            }
        })

    }

    /**
     * Redraws the follower panel only for sites whose access is "public", ignoring case. A null
     * data or a null access value fails this check, so nothing is drawn. It needs the view,
     * because requireView throws once the view is gone.
     */
    private fun updateFollowers(data: SiteResultData?) {
        if (data?.access.equals("public",true)) {
            val context = context
            if (context != null) {
                siteFollowMemberViewmodel!!.updateFollowers(context,
                    requireView().findViewById(R.id.listFollowerFrameLayout),data)
            }
        }
    }

    /**
     * Keeps the reference before the context check, so resultMembers is updated even when nothing
     * can be drawn.
     */
    private fun updateMembers(resultMembers: SiteResultData?) {
        this.resultMembers = resultMembers
        val context = context
        if (context != null) {
            siteFollowMemberViewmodel!!.updateMembers(context,
                    requireView().findViewById(R.id.listMemberFrameLayout),resultMembers)
        }
    }

     /**
      * Loads the about data for siteId. The host activity must be a BaseActivity, because its
      * restInterface builds the call, which is sent with the body "{}". Each call builds a fresh
      * parameter map. Both callbacks reset isLoading, hide the progress bar and end any
      * pull-refresh.
      */
     fun getSiteAbout_Site_SiteDashboard(showProgress: Boolean) {
        isLoading = true
        startTime = System.currentTimeMillis()
         if(showProgress) pb!!.visibility = View.VISIBLE
        hashMap = WeakHashMap<String, String>()
        hashMap!!["siteId"] = siteId
        val call: Call<SiteAbout> = (activity as BaseActivity?)!!.restInterface.getSiteAbout_Site_SiteDashboard(hashMap, "{}")

        call.enqueue(object : Callback<SiteAbout?> {
            override fun onResponse(call: Call<SiteAbout?>, response: Response<SiteAbout?>) {
                // isLoading is reset before the attachment check. A response that arrives after
                // the fragment has left still clears it, but then no view is touched.
                isLoading = false
                if (activity == null || !isAdded) {
                    return
                }
                pb!!.visibility = View.GONE
                if(mRefreshLayout!=null){
                    mRefreshLayout?.setEnabled(true);
                    mRefreshLayout?.completeRefresh();
                }
                // A usable response needs a 2xx code, no error body and a non-null body. Anything
                // else goes to the HttpRequestActivity error screen when the host is one, or to
                // the generic empty screen otherwise.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    val dd = response.body()!!
                    // The body's status is compared ignoring case, so "Error" or "ERROR" also goes
                    // to the error branch.
                    if (!"error".equals(dd.status, ignoreCase = true)) {
                        // A result without a name counts as no data. The empty screen then shows
                        // the "no items" text, with no refresh icon and no detail line.
                        if (dd.result != null && dd.result!!.name != null) {
                            rLayoutNodataAvailable!!.visibility = View.GONE
                            lmainlayout!!.visibility = View.VISIBLE
                            // resultData is set before the UI pass runs, because
                            // initializeUiComponentsWithData reads it throughout.
                            resultData = dd.result!!;
                            isDataInit = true;
                            initializeUiComponentsWithData();

                        }
                        else
                        {
                            noresultstextview!!.setText(getString(R.string.common_no_list_item))
                            imageViewRefresh!!.visibility = View.GONE
                            noresultstextviewText!!.visibility = View.GONE
                            rLayoutNodataAvailable!!.visibility = View.VISIBLE
                            lmainlayout!!.visibility = View.GONE
                        }
                    } else {
                        var ex = 0 ;
                        // ex stays 0 unless the message contains one of the two error strings, and
                        // then it is set to the matching code. Only 404 and 403 get
                        // their own screens. Any other status "error" goes to the generic error
                        // handling below.
                        if (MyUtility.isValidString(dd.message) && (dd.message!!.contains(resources.getString(R.string.error_404)) || dd.message!!.contains(resources.getString(R.string.error_403)))) {
                            // If the message contains both strings, 404 is chosen because it is
                            // checked first.
                            ex = if (dd.message!!.contains(resources.getString(R.string.error_404))) 404 else 403
                        }
                        // A 404 keeps the user on this screen with the not-found texts and hides
                        // the main content.
                        if (ex == 404) {
                            rLayoutNodataAvailable!!.visibility = View.VISIBLE
                            noresultstextview!!.text = resources.getString(R.string.error_404)
                            noresultstextviewText!!.visibility = View.VISIBLE
                            noresultstextviewText!!.text = resources.getString(R.string.error_content_detail_not_found)
                            imageViewRefresh!!.visibility = View.GONE
                            lmainlayout!!.visibility = View.GONE

                        }
                        else if (ex == 403) {
                            // A 403 finishes the host and opens the site-request screen for this
                            // site in a new SiteDetailBase_Activity. It needs the host to be that
                            // activity type. The no-access texts are also set on this fragment's
                            // views after the new screen is started.
                            run {
                                (activityContext as SiteDetailBase_Activity?)!!.finish()
                                activityContext!!.startActivity(Intent(activityContext, SiteDetailBase_Activity::class.java)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("siteId", siteId)
                                        .putExtra("categoryId","")
                                        .putExtra("categoryName","")
                                        .putExtra("isAccessRequested",false)
                                        .putExtra("isFeatured",false)
                                        .putExtra("title", ""))
                                rLayoutNodataAvailable!!.visibility = View.VISIBLE
                                noresultstextview!!.text = resources.getString(R.string.error_403)
                                imageViewRefresh!!.visibility = View.GONE
                                noresultstextviewText!!.visibility = View.VISIBLE
                                noresultstextviewText!!.text = resources.getString(R.string.error_content_detail_not_found)
                                lmainlayout!!.visibility = View.GONE
                            }
                        }
                        else if(activity is HttpRequestActivity){
                            setErrorUI((activity as HttpRequestActivity).handleError(response), if (isDataInit) 1 else 0, rLayoutNodataAvailable!!, noresultstextview!!, noresultstextviewText!!)

                        }
                        else{
                            noresultstextview!!.setText(getString(R.string.common_no_list_item))
                            imageViewRefresh!!.visibility = View.GONE
                            noresultstextviewText!!.visibility = View.GONE
                            rLayoutNodataAvailable!!.visibility = View.VISIBLE
                            lmainlayout!!.visibility = View.GONE
                        }
                    }
                    // Runs after every branch of a usable body, including the error screens, so
                    // the managers recycler matches mangersList.
                    mAdapter!!.notifyDataSetChanged()
                } else if (activity is HttpRequestActivity) {
                    setErrorUI((activity as HttpRequestActivity).handleError(response), if (isDataInit) 1 else 0, rLayoutNodataAvailable!!, noresultstextview!!, noresultstextviewText!!)
                } else {
                    noresultstextview!!.setText(getString(R.string.common_no_list_item))
                    imageViewRefresh!!.visibility = View.GONE
                    noresultstextviewText!!.visibility = View.GONE
                    rLayoutNodataAvailable!!.visibility = View.VISIBLE
                    lmainlayout!!.visibility = View.GONE
                }

            }
            // Called for network or conversion failures. It uses the same attachment guard as
            // onResponse. The host's getThrowable turns the error into the value setErrorUI shows,
            // and the progress bar is hidden only after the error views are set.
            override fun onFailure(call: Call<SiteAbout?>, t: Throwable) {
                t.printStackTrace()
                isLoading = false
                if (activity == null || !isAdded) {
                    return
                }
                if (activity is HttpRequestActivity) {
                    setErrorUI((activity as HttpRequestActivity).getThrowable(t)!!, if (isDataInit) 1 else 0, rLayoutNodataAvailable!!, noresultstextview!!, noresultstextviewText!!)
                } else {
                    noresultstextview!!.setText(getString(R.string.common_no_list_item))
                    imageViewRefresh!!.visibility = View.GONE
                    noresultstextviewText!!.visibility = View.GONE
                    rLayoutNodataAvailable!!.visibility = View.VISIBLE
                    lmainlayout!!.visibility = View.GONE
                }
                pb!!.visibility = View.GONE
                if(mRefreshLayout!=null){
                    mRefreshLayout?.setEnabled(true);
                    mRefreshLayout?.completeRefresh();
                }            }
        })
    }

    /**
     * Shows the follow state on btnFollow only while the button exists and the fragment has an
     * activity. true shows the "following" label in the default style, and false shows "follow" in
     * the follow style. The view model styles the button after the brand-color text is set.
     */
    fun handleFollowUnFollowEvent(isMarkingFollow: Boolean) {
        val view: View? = view
        if (view?.findViewById<View>(R.id.btnFollow) != null && activity != null) {
            if (isMarkingFollow) {
                requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setText(getString(R.string.sites_following))
                requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setTextColor(SharedPreferencesManager.getBrandColor())
                val context = context
                if (context != null) {
                    siteFollowMemberViewmodel?.buttonDefaultUi(requireView().findViewById<TextView>(R.id.btnFollow)
                            ,context,"site_about")
                }
            } else {
                requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setText(getString(R.string.profile_follow))
                requireView().findViewById<CustomTextView_Semibold>(R.id.btnFollow).setTextColor(SharedPreferencesManager.getBrandColor())
                val context = context
                if (context != null) {
                    siteFollowMemberViewmodel?.buttonFollowUi(requireView().findViewById<TextView>(R.id.btnFollow)
                            ,context,"site_about")
                }
            }
        }
    }

    /**
     * Tints the progress, background and indeterminate drawables with the brand color and makes
     * the bar indeterminate. It must run before the first request, which reads pb.
     */
    fun initProgress() {
        pb = (rootView!!.findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar)
        val csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        pb!!.progressTintList = csl
        pb!!.backgroundTintList = csl
        pb!!.indeterminateTintList = csl
        pb!!.isIndeterminate = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activityContext is set here and again in onViewCreated. onDestroyView sets it back to null.
        activityContext = activity
        mContext = simpplr.getInstance()
    }

    /**
     * Inflates the layout through data binding and makes this fragment its lifecycle owner, so
     * bound observable values update the views. The view model is taken from this fragment's store
     * through the factory and given to the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_sites_dashboard_about_sites, parent, false);
        binding!!.setLifecycleOwner(this);
        val viewModelFactory = BaseViewModelFactory("siteMembershipRepository");
        siteFollowMemberViewmodel = ViewModelProvider(this,viewModelFactory).get(SiteFollowMemberViewmodel::class.java);
        binding!!.setSiteFollowMembers(siteFollowMemberViewmodel)
        return binding!!.root
    }



    override fun onDestroy() {
        super.onDestroy()
    }



    /**
     * Clears the bus subscriptions first, so no event handler runs against the references that are
     * set to null below. Then it releases the views, the adapter, the listeners and the image
     * helpers, and empties both lists. super runs last.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        activityContext = null
        if (recycler_view != null) {
            recycler_view!!.getRecycledViewPool().clear();
            recycler_view!!.removeAllViews()
            recycler_view!!.setAdapter(null)
            recycler_view = null
        }

        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
            mAdapter=null
        }
        if (mRefreshLayout != null) {
            mRefreshLayout!!.setOnRefreshListener(null)
            mRefreshLayout!!.removeAllViews()
            mRefreshLayout = null
        }
        if(rlayoutimagefavouriteIcon!=null){
            rlayoutimagefavouriteIcon!!.removeAllViews()
            rlayoutimagefavouriteIcon = null;
        }
        if(rLayoutfollow_site!=null){
            rLayoutfollow_site!!.removeAllViews()
            rLayoutfollow_site = null;
        }
        if(relativelayoutMembers!=null){
            relativelayoutMembers!!.removeAllViews()
            relativelayoutMembers = null;
        }
        if(frameAboutTextSite!=null){
            frameAboutTextSite!!.removeAllViews()
            frameAboutTextSite = null;
        }
        if (d_btnBollow != null) {
            d_btnBollow!!.setColorFilter(null)
            d_btnBollow = null
        }
        if(gradeint_managerslist!=null){
            gradeint_managerslist!!.removeAllViews()
            gradeint_managerslist = null
        }

        if(managersList_linear!=null){
            managersList_linear!!.removeAllViews()
            managersList_linear = null
        }

        if(buttonSeeMore_summery_linear_members!=null){
            buttonSeeMore_summery_linear_members!!.removeAllViews()
            buttonSeeMore_summery_linear_members = null
        }
        if(buttonSeeMore_summery_linear!=null){
            buttonSeeMore_summery_linear!!.removeAllViews()
            buttonSeeMore_summery_linear = null
        }
        if(gradeint_textsummery!=null){
            gradeint_textsummery!!.removeAllViews()
            gradeint_textsummery = null
        }
        if(myImageView_member_circle!=null){
            myImageView_member_circle!!.setImageDrawable(null)
            myImageView_member_circle = null
        }
        if(imageViewUserSiteAbtImage!=null){
            imageViewUserSiteAbtImage!!.setImageDrawable(null)
            imageViewUserSiteAbtImage = null
        }
        if(imageViewFavourite!=null){
            imageViewFavourite!!.setImageDrawable(null)
            imageViewFavourite = null
        }
        if(imageViewFeatured!=null){
            imageViewFeatured!!.setImageDrawable(null)
            imageViewFeatured = null
        }
        if(seemore_img_about!=null){
            seemore_img_about!!.setImageDrawable(null)
            seemore_img_about = null
        }
        if(imageViewRefresh!=null){
            imageViewRefresh!!.setOnClickListener(null)
            imageViewRefresh!!.setImageDrawable(null)
            imageViewRefresh = null
        }
        if(membersLayoust_Count_Textview!=null){
            membersLayoust_Count_Textview = null
        }
        if(textViewSiteName!=null){
            textViewSiteName!!.setOnClickListener(null)
            textViewSiteName = null
        }
        if(textViewInDepartment!=null) {
            textViewInDepartment!!.setOnClickListener(null)
            textViewInDepartment = null
        }
        if(textViewAboutdetail!=null) {
            textViewAboutdetail = null
        }

        if(buttonMoreAbout!=null) {
            buttonMoreAbout!!.setOnClickListener(null)
            buttonMoreAbout = null
        }
        if(buttonMoreManagers!=null) {
            buttonMoreManagers!!.setOnClickListener(null)
            buttonMoreManagers = null
        }
        if(noresultstextviewText!=null) {
            noresultstextviewText = null
        }
        if(noresultstextview!=null) {
            noresultstextview = null
        }

        // Emptying the list here means the next view starts with no rows until a new response
        // fills it.
        if(mangersList!=null) {
            mangersList.clear()
        }
        if(membersList!=null) {
            (membersList as ArrayList).clear()
        }
        if(rLayoutNodataAvailable!=null) {
            rLayoutNodataAvailable!!.removeAllViews()
            rLayoutNodataAvailable = null
        }
        mContext = null


        transformation = null
        if (picasso != null) {
            picasso=null
        }
        if(rootView!=null) {
            rootView!!.removeCallbacks(null)
            rootView = null
        }
        super.onDestroyView()
    }

    /**
     * Offset 0 means the app bar is fully expanded. Any other offset turns pull-to-refresh off, so
     * the pull gesture does not compete with collapsing the bar.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        mRefreshLayout!!.setEnabled(i == 0)

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The host must be a NavigationDrawerActivity. Every resume shows its snackbar.
     */
    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The order here matters. siteId and the no-data views must be set before the request. The
     * progress bar must exist before the request shows it. recycler_view must be bound before
     * InitializeUi sets its adapter. The buses are subscribed last, and any bus handler that reads
     * resultData first checks that it is initialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding!!.root;
        activityContext = activity
        mContext = simpplr.getInstance()
        if (transformation == null) {
            transformation = RoundedTransformationBuilder().cornerRadius(2f).build()
        }
        // Throws if the dashboard has not set its site id yet.
        siteId = SiteDashboardBaseFragment.siteid_atDashboard!!
        MyUtility.darkModeImagePlaceholder(context, R.drawable.mandatory)
        noresultstextviewText =  rootView!!.findViewById<View>(R.id.noresultstextviewText) as TextView
        noresultstextview =  rootView!!.findViewById<View>(R.id.noresultstextview) as TextView
        rLayoutNodataAvailable =  rootView!!.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        imageViewRefresh =  rootView!!.findViewById<View>(R.id.imageViewRefresh) as ImageView
        rLayoutNodataAvailable!!.visibility = View.GONE
        nestedScrollView =  rootView!!.findViewById<View>(R.id.nestedscroll) as NestedScrollView
        // Any scroll re-enables pull-to-refresh and ends a refresh that is still running.
        // Scrolling away from the top hides the host's snackbar, and returning to scrollY 0 shows
        // it again.
        nestedScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if(mRefreshLayout!=null){
                mRefreshLayout?.setEnabled(true);
                mRefreshLayout?.completeRefresh();
            }
            if(scrollY>0)
                (activity as NavigationDrawerActivity?)!!.hideSnackBar()
            else
                (activity as NavigationDrawerActivity?)!!.showSnackBar()
        })
        initProgress()
        recycler_view = rootView!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        // The request is enqueued before InitializeUi. The views its callback touches are the
        // no-data views and pb, which are bound above, and the content views, which InitializeUi
        // binds on the next line.
        getSiteAbout_Site_SiteDashboard(true)
        InitializeUi()
        registerFollowUnfollowBus();
        registerFavoriteUnfavoriteBus();
    }

    /**
     * Updates the follower preview for the signed-in user and then redraws it. Adding puts the
     * user first only if they are absent. Example: count 5 becomes 6. Removing drops the user's
     * entry and lowers the count. If the user is not in the preview list, the count still drops.
     * Example: count 5 becomes 4. Nothing changes when resultMembers or its follower list is null.
     */
    fun updateFollowerUser(isFollow: Boolean) {

        var currentObj = SiteResultData();
        var resultUpdate = resultMembers;
        val membersObj = resultMembers?.followerList;
        if(isFollow) {

            if(resultUpdate!=null && membersObj!=null) {
                if(membersObj.size ==0 || !checkifItemExist(membersObj)) {
                    val obj = ListOfItem()
                    obj.setProfileImg(SharedPreferencesManager.getMediumPhotoUrl())
                    obj.setPeopleId(SharedPreferencesManager.getPeopleId())
                    obj.setName(SharedPreferencesManager.getUserName())
                    // The user's entry is built from the stored profile photo, id and name, so it
                    // appears without a new request.
                    resultUpdate.setFollowerCount(resultUpdate.getFollowerCount() + 1)
                    membersObj.add(0, obj)
                }
            }
            itemremoved = false
        }else{
            if (resultUpdate!=null && membersObj != null && membersObj.size > 0) {
                if (checkifItemExist(membersObj)) {
                    for ((index, value) in membersObj.withIndex()) {
                        if (value.getPeopleId().equals(SharedPreferencesManager.getPeopleId(), true)) {
                            membersObj.removeAt(index)
                            itemremoved = true
                            resultUpdate.setFollowerCount(resultUpdate.getFollowerCount() - 1)
                            break;
                        }

                    }
                }
                else{
                    resultUpdate.setFollowerCount(resultUpdate.getFollowerCount() - 1)
                }
            }
        }

       // Redraws through updateFollowers, so private sites keep their panel unchanged.
       updateFollowers(resultUpdate);
    }

    /**
     * Applies the same steps to the member list and member count. Example: a member count of 12
     * becomes 11 when the user leaves. The result is redrawn with updateMembers, which has no
     * access check.
     */
    fun updateMemberUser(isFollow: Boolean) {

        var currentObj = SiteResultData();
        var resultUpdate = resultMembers;
        val membersObj = resultMembers?.memberList;
        if(isFollow) {

            if(resultUpdate!=null && membersObj!=null) {
                if(membersObj.size ==0 || !checkifItemExist(membersObj)) {
                    val obj = ListOfItem()
                    obj.setProfileImg(SharedPreferencesManager.getMediumPhotoUrl())
                    obj.setPeopleId(SharedPreferencesManager.getPeopleId())
                    obj.setName(SharedPreferencesManager.getUserName())
                    // The member count goes up only when the user was not already listed, which
                    // keeps repeated events from counting the same person twice.
                    resultUpdate.setMembers(resultUpdate.getMembers() + 1)
                    membersObj.add(0, obj)
                }
            }
            itemremoved = false
        }else{
            if (resultUpdate!=null && membersObj != null && membersObj.size > 0) {
                if (checkifItemExist(membersObj)) {
                    for ((index, value) in membersObj.withIndex()) {
                        if (value.getPeopleId().equals(SharedPreferencesManager.getPeopleId(), true)) {
                            membersObj.removeAt(index)
                            itemremoved = true
                            resultUpdate.setMembers(resultUpdate.getMembers() - 1)
                            break;
                        }

                    }
                }
                else{
                    resultUpdate.setMembers(resultUpdate.getMembers() - 1)
                }
            }
        }

        // Called with null when no data has loaded. updateMembers then stores null and the view
        // model receives null data.
        updateMembers(resultUpdate);
    }
}
