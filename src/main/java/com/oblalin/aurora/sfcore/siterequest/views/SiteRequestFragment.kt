/*
 * Opens a site by its id from the fragment arguments and routes to the right screen for what the
 * server returns. getDataFromApi asks SiteRequestViewModel for the site status and collects its
 * response flow. A loaded site is recorded as recently visited and logged for analytics, then
 * handed to SiteDetailBase_Activity, and the hosting detail activity is finished. An error
 * matching the 403 text renders a private-site screen with a membership request button, while 404
 * and other errors show the empty panel. onCreateView must run before onViewCreated, which starts
 * the fetch and the approval event subscription that onDestroyView disposes.
 */
package com.oblalin.aurora.sfcore.siterequest.views

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.eventbus.site_approval_rejection.PrivateSiteAccessApprovalRejectionEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteRequestBinding
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Result
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date
import java.util.WeakHashMap

class SiteRequestFragment : BaseFragment() {

    /**
     * Created in onCreateView; provides the response flow collected below, the isLoading flag
     * checked on refresh and the data bound to the layout.
     */
    private lateinit var siteRequestViewModel: SiteRequestViewModel
    lateinit var binding: SfFragmentSiteRequestBinding
    /**
     * Built in onViewCreated and used by initializeUi as the background of the request button
     * while membership has not yet been requested.
     */
    private lateinit var d_btnFollow: GradientDrawable
    /**
     * Filled in onViewCreated from the "siteId" argument; a missing argument becomes the text
     * "null" through Kotlin's nullable toString. Approval events are matched against it.
     */
    private lateinit var siteid:String
    /**
     * Kept so onDestroyView can end the event bus subscription; stays null when onViewCreated
     * returns early.
     */
    private var privateSiteAccessRequestDisposable: Disposable? = null
     companion object{
        /**
         * Sets no arguments, yet the fragment calls requireArguments throughout, which throws if
         * none are set, so callers must attach a bundle with at least "siteId" before the fragment
         * is shown.
         */
        fun newInstance(): BaseFragment {
              return SiteRequestFragment()
          }
      }

    /**
     * Requests the status once, then launches a collector tied to the fragment lifecycle. Each
     * call launches one more collector, so only onViewCreated calls it; pull-to-refresh calls
     * getSiteStatusData directly and its results reach this same collector.
     */
    fun getDataFromApi(){

        siteRequestViewModel.getSiteStatusData(requireArguments())

        this.lifecycleScope.launch {
            // Every emission first ends the pull-to-refresh animation, so the spinner stops on
            // loading, success and error alike.
            siteRequestViewModel.response.collect { resource ->
                binding.activityMainSwipeRefreshLayout.completeRefresh()
                binding.activityMainSwipeRefreshLayout.isRefreshing = false
                when (resource) {
                    is Resource.Loading -> {
                        // While loading, only the skeleton placeholder is visible; the content,
                        // empty panel and top progress bar are hidden.
                        binding.root.findViewById<View>(R.id.skeletonLayout).visibility=View.VISIBLE
                        binding.rLayoutNodataAvailable.visibility=View.GONE
                        binding.lmainlayout.visibility = View.GONE
                        binding.progressBarTopDetail.visibility=View.GONE
                    }
                    is Resource.Success -> {
                        // Nothing happens when siteDetail is null, so the screen keeps whatever
                        // the last Loading emission showed.
                        resource.data?.result?.siteDetail?.let { data->
                            val myJson: String = Gson().toJson(resource.data)
                            // Stored before leaving so the site appears in the recent list even
                            // though this fragment's activity is about to close.
                            addSiteRecentlyVisited(data)
                            sendMixPanelEvent(data.access, data.title)

                            lifecycleScope.launch {

                                // The whole response is passed as JSON under "myjsons", and
                                // landTo, site_source (default empty) and comingFromLink are
                                // forwarded from this fragment's own arguments so the detail
                                // screen keeps the same entry context.
                                val intent = Intent(
                                    requireContext(),
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("contentType", "SiteDetail")
                                    .putExtra("siteId", data.siteId).putExtra(
                                        "myjsons",
                                        myJson
                                    )
                                    .putExtra(
                                        "title",
                                        data.title
                                    )
                                    .putExtra("landTo",
                                        requireArguments().getString(
                                            "landTo"))
                                    .putExtra("site_source",
                                        requireArguments().getString(
                                            "site_source", ""))
                                    .putExtra("comingFromLink", requireArguments().getBoolean(
                                            "comingFromLink"))

                                startActivity(intent)

                                // After the new activity starts, the current host is finished when
                                // its class name contains either detail activity name, so going
                                // back does not return to this loading screen. The cast uses
                                // requireContext, so it holds only when the context is that
                                // activity; any exception is printed and logged rather than
                                // thrown.
                                try{
                                    if (this@SiteRequestFragment.requireContext().javaClass.getName()
                                            .contains("SiteDetailBase_Activity")
                                    ) {
                                        val container =
                                            (this@SiteRequestFragment.requireContext() as SiteDetailBase_Activity)
                                        container.finish()
                                    } else if (this@SiteRequestFragment.requireContext().javaClass.getName()
                                            .contains("SearchDetailBase_Activity")
                                    ) {
                                        val container =
                                            (this@SiteRequestFragment.requireContext() as SearchDetailBase_Activity)
                                        container.finish()
                                    }
                                }catch (e:java.lang.Exception){
                                    e.printStackTrace()
                                    BugFenderUtil.logErrorModule(e)
                                }

                            }

                        }



                    }
                    is Resource.Error -> {
                        // Content is made visible first; the 403 and 404 paths below then adjust
                        // it, and other errors hide it again.
                        binding.lmainlayout.visibility = View.VISIBLE
                        binding.root.findViewById<View>(R.id.skeletonLayout).visibility=View.GONE
                        // A 403 is recognised by status "error" plus a message equal to the
                        // localized 403 string, not by an HTTP code, so both must match for the
                        // private-site screen to show.
                        resource.data?.let { data->
                            if(data.status.equals("error", ignoreCase = true) && resource.message.equals(resources.getString(R.string.error_403),ignoreCase = true)){
                                binding.rLayoutNodataAvailable.visibility = View.GONE
                                binding.lmainlayout.visibility = View.VISIBLE
                                // return@collect only leaves the handling of this emission; the
                                // collector keeps running and still handles later refreshes.
                                data.result?.let { result ->
                                    sendMixPanelEvent("private", result.name)
                                    initializeUi(result)
                                    return@collect
                                }
                            }else if(data.status.equals("error", ignoreCase = true) && resource.message.equals(
                                    resources.getString(
                                        R.string.error_404
                                    ), ignoreCase = true)){
                                // The 404 path logs a not-found screen view and shows the empty
                                // panel with the not-found detail text, hiding the short header
                                // text inside the panel.
                                FireBaseAnalytics.getInstance().setScreenView(
                                    ScreenViewMapping.SiteDetails.Site_Detail_404.toString(),requireActivity(), null)
                                binding.textviewHeader.text=resources.getString(R.string.error_404)
                                binding.lmainlayout.visibility=View.GONE
                                binding.rLayoutNodataAvailable.visibility=View.VISIBLE
                                binding.noresultstextview.text=resources.getString(R.string.error_404)
                                binding.noresultstextview.visibility=View.GONE
                                binding.noresultstextviewText.visibility=View.VISIBLE
                                binding.noresultstextviewText.text=resources.getString(R.string.error_content_detail_not_found)
                                return@collect
                            }
                        }
                        // Reached for errors without data, for statuses or messages that match
                        // neither case, and for a 403 whose result is null.
                        binding.lmainlayout.visibility=View.GONE
                        // setErrorUI needs a throwable, so a generic one is made when the resource
                        // carries none.
                        val throwable = resource.throwable ?: Throwable("Genric")
                        setErrorUI(throwable, 0, binding.rLayoutNodataAvailable,
                            binding.noresultstextview,binding.noresultstextviewText)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The factory gets a repository key string and is scoped to this fragment, so the view model
     * survives configuration changes with the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_request, container, false)
        siteRequestViewModel = ViewModelProvider(this, BaseViewModelFactory("siteRequestRepository")).get(
            SiteRequestViewModel::class.java)
        // Binding the view model and setting this fragment as lifecycle owner lets layout
        // expressions observe its data.
        binding.siteRequest = siteRequestViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Built before the early 404 return so the field is always initialized.
        d_btnFollow = GradientDrawable()
        d_btnFollow.setGradientType(GradientDrawable.RECTANGLE)

        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.rLayoutNodataAvailable.visibility = View.GONE

        binding.backbuttonAction.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // A refresh re-requests only when the view model is idle; otherwise the animation is
        // stopped at once so the spinner does not hang while the earlier request finishes.
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if(!siteRequestViewModel.isLoading) {
                    siteRequestViewModel.getSiteStatusData(requireArguments())
                }else{
                    binding.activityMainSwipeRefreshLayout.completeRefresh()
                    binding.activityMainSwipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onRefreshDistance(distance: Int, maxDragDistance: Float) {
            }
        })

        // The 404 check below compares this id with the localized 404 text, which a caller can
        // pass in place of a real id to open straight into the not-found state.
        siteid= requireArguments().getString("siteId").toString()

        // Without a chatter group id, a site id equal to the 404 message shows the not-found state
        if(requireArguments().getString("chatterGroupId")==null && siteid.equals(
                resources.getString(
                    R.string.error_404
                ), ignoreCase = true)){
            if(siteid.equals(resources.getString(R.string.error_404), ignoreCase = true)){
                binding.textviewHeader.text=resources.getString(R.string.error_404)
                binding.lmainlayout.visibility=View.GONE
                binding.rLayoutNodataAvailable.visibility=View.VISIBLE
                binding.noresultstextview.text=resources.getString(R.string.error_404)
                binding.noresultstextview.visibility=View.GONE
                binding.root.findViewById<View>(R.id.skeletonLayout).visibility=View.GONE
                binding.noresultstextviewText.visibility=View.VISIBLE
                binding.noresultstextviewText.text=resources.getString(R.string.error_content_detail_not_found)
            }
            // Returning here skips the fetch and the bus registration, so no collector runs and
            // the disposable stays null.
            super.onViewCreated(view, savedInstanceState)
            return
        }
        binding.lmainlayout.visibility=View.VISIBLE
        d_btnFollow = GradientDrawable()
        d_btnFollow.setGradientType(GradientDrawable.RECTANGLE)


        MyUtility.darkModeImagePlaceholderGrey(requireContext(), R.drawable.site_icon_without_border)
        MyUtility.darkModeImagePlaceholder(requireContext(), R.drawable.lock)
        MyUtility.darkModeImagePlaceholder(requireContext(), R.drawable.mandatory)
        binding.imageViewUserSiteAbtImage.setImageResource(R.drawable.site_icon_without_border)
        binding.lmainlayout.visibility = View.GONE
        binding.rLayoutNodataAvailable.visibility = View.GONE
       // Fetching starts after the views are prepared and hidden, so the first Loading emission
       // decides what becomes visible.
       getDataFromApi()
        registerPrivateSiteAccessRequestBus()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Renders the private-site screen from a 403 result: header and name, a category link, and
     * either the request button or the requested notice depending on isAccessRequested.
     */
    internal fun initializeUi(result: Result) {
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.PrivateSite_Request.toString(),requireActivity(), null)
        binding.textviewHeader.text = result.name
        binding.membershipRequested.visibility = View.GONE
        binding.btnRequest.visibility = View.VISIBLE
        // Both views are reset just above, so this branch alone decides which of the two is
        // visible.
        if (result.isAccessRequested) {
            binding.membershipRequested.visibility = View.VISIBLE
            binding.btnRequest.visibility = View.GONE
        } else {
            binding.btnRequest.text = resources.getString(R.string.site_user_role_request_membership)
            binding.btnRequest.isEnabled = true
            binding.btnRequest.setTextColor(resources.getColor(R.color.stickwhite))
            // Request button style: 1dp grey stroke, 4dp corners and the brand color fill, with
            // the same color as the toolbar.
            d_btnFollow.setStroke(
                MyUtility.convertDpToPixel(1f, requireContext()),
                resources.getColor(R.color.systemgrey5)
            )
            d_btnFollow.cornerRadius = MyUtility.convertDpToPixel(4f).toFloat()
            d_btnFollow.setColor(SharedPreferencesManager.getBrandColor())
            d_btnFollow.shape = GradientDrawable.RECTANGLE
            binding.btnRequest.background = d_btnFollow
        }

        if (result.isFeatured)
            binding.imageViewFeatured.visibility = View.GONE
        else
            binding.imageViewFeatured.visibility = View.GONE

        binding.imageViewUserSiteAbtImage.setImageResource(R.drawable.site_icon_without_border)
        binding.textViewSiteName.text = result.name

        // The department label is hidden when the category is null or its name is empty; otherwise
        // it links to that category's site list.
        result.category?.let {
            if (it.name.isEmpty()) {
                binding.textViewInDepartment.visibility = View.GONE
            } else {
                binding.textViewInDepartment.visibility = View.VISIBLE
                binding.textViewInDepartment.text = result.category.name

                // Opening the list needs connectivity; offline taps do nothing. The listing
                // fragment is added over container_layout and put on the back stack so back
                // returns here.
                binding.textViewInDepartment.setOnClickListener {
                    if (MyUtility.CheckInternetConnectivity(this.requireContext())) {
                        val targetFragment = SiteListingFragment()
                        val bundle = Bundle()
                        bundle.putString("categoryName", result.category.name)
                        bundle.putString("categoryId", result.category.id)
                        bundle.putInt("listType", SiteListViewModel.CATEGORY_SITES)
                        targetFragment.arguments = bundle

                        requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, targetFragment).addToBackStack("eventDetail").commit()
                    }
                }
            }
        } ?:run {
            binding.textViewInDepartment.visibility = View.GONE
        }

        // The click handler is attached only when access was not already requested, so a requested
        // site gets no request action.
        if (!result.isAccessRequested) {
            binding.btnRequest.setOnClickListener {
                // The requested state is shown and the confirmation dialog opened before the
                // server call, so the screen changes even before the server replies; the site id
                // travels under the "data" key.
                if (MyUtility.isConnected()) {
                    binding.membershipRequested.visibility = View.VISIBLE
                    binding.btnRequest.visibility = View.GONE
                    sendMixPanelEvent(MixPanelEvents.siteActions, result.name, "request_membership", "private_site")
                    val dialogUtil = DialogUtil()
                    dialogUtil.memberShipRequest(requireContext(), R.string.site_membership_request_alert_title, R.string.site_membership_request_alert_description)
                    val mJsonObjRequest = WeakHashMap<String, Any?>()
                    mJsonObjRequest.put("data", result.siteId)
                    SyncServerOperations.getInstance().request_Private_Site(mJsonObjRequest, true, 1, result.siteId)

                } else {
                    // The offline error is shown only when the host is a NetworkActivity; in any
                    // other host the tap has no visible effect.
                    if (requireContext() is NetworkActivity)
                    (requireContext() as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }

    /**
     * Listens for approval or rejection events and restyles the button only for this site's id;
     * the isAdded check skips events that arrive while the fragment is detached.
     */
    private fun registerPrivateSiteAccessRequestBus() {
        privateSiteAccessRequestDisposable = PrivateSiteAccessApprovalRejectionEventBus.getBusInstance().toObservable().subscribe { event ->
            if (!isAdded) {
                return@subscribe
            }
            if (event.id == siteid) {
                updateUIAfterRequestingAccess()
            }
        }
    }

    /**
     * Disposed before super so no event reaches the binding after the view is gone.
     */
    override fun onDestroyView() {
        privateSiteAccessRequestDisposable?.dispose()
        privateSiteAccessRequestDisposable = null
        super.onDestroyView()
    }

    /**
     * Sends the site view event. site_type is lowercased with the default locale, for example
     * "Private" becomes "private". If the "site_source" argument is missing, JSONObject.put with a
     * null value removes the key, so the event has no site_source at all. JSON errors are logged
     * and the event is still sent.
     */
    internal fun sendMixPanelEvent(type: String, siteName: String) {
        var mixPanelEvent = MixPanelEvents.siteView
        val jsonObject = JSONObject()
        try {
            jsonObject.put("site_type", type.lowercase(java.util.Locale.getDefault()))
            jsonObject.put("site_name", siteName)
            jsonObject.put("site_source", requireArguments().getString("site_source"))
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.mixpanelManager.sendEventFor(mixPanelEvent, jsonObject)
    }


    /**
     * Sends an action event such as the membership request, with the action name and its source
     * next to the site name; it uses no fragment arguments.
     */
    private fun sendMixPanelEvent(events: MixPanelEvents, siteName: String, action: String, actionSource: String) {
        var mixPanelEvent: MixPanelEvents = events
        val jsonObject = JSONObject()
        try {
            jsonObject.put("action", action)
            jsonObject.put("site_name", siteName)
            jsonObject.put("action_source", actionSource)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }

        MixpanelManager.mixpanelManager.sendEventFor(mixPanelEvent, jsonObject)
    }

    /**
     * Turns the request button into a disabled "access requested" state with dark text and a grey
     * 1dp stroke; resources come from the app-wide instance rather than from the fragment.
     */
    private fun updateUIAfterRequestingAccess() {
        val d_btnRequest = GradientDrawable()
        d_btnRequest.setGradientType(GradientDrawable.RECTANGLE)
        binding.btnRequest.text = getString(R.string.site_private_access_requested)
        binding.btnRequest.isEnabled = false
        binding.btnRequest.setTextColor(simpplr.getInstance().resources.getColor(R.color.black_60))
        d_btnRequest.setStroke(
            MyUtility.convertDpToPixel(1f, simpplr.getInstance()),
            simpplr.getInstance().resources.getColor(R.color.systemgrey5)
        )

        // cornerRadii takes four x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so this array rounds only the two right corners by 2 pixels and keeps the left corners
        // square.
        d_btnRequest.cornerRadii = floatArrayOf(0f, 0f, 2f, 2f, 2f, 2f, 0f, 0f)
        d_btnRequest.cornerRadii = floatArrayOf(0f, 0f, 2f, 2f, 2f, 2f, 0f, 0f)
        d_btnRequest.shape = GradientDrawable.RECTANGLE
        binding.btnRequest.background = d_btnRequest
    }

     /**
      * Copies the loaded site into a Latest record stamped with the current time as the visit
      * time, with a fresh Category built from the site's category, and passes it to the database
      * manager's insert-or-update for the recent sites list.
      */
     internal fun addSiteRecentlyVisited(data:SiteResultData){
        val recentViewedSite =  Latest()
        recentViewedSite.date = Date()
        recentViewedSite.name = data.name
        recentViewedSite.siteId = data.siteId
        recentViewedSite.memberCount = data.members
        recentViewedSite.isOwner = data.isOwner
        recentViewedSite.isFeatured = data.isFeatured
        recentViewedSite.isManager = data.isManager
        recentViewedSite.isMandatory = data.isMandatory
        recentViewedSite.isInMandatorySubscription = data.isInMandatorySubscription
        recentViewedSite.isContentManager = data.isContentManager
        recentViewedSite.followerCount = data.followerCount
        recentViewedSite.categoryId = data.category.id
        val category = Category()
        category.name = data.category.name
        category.categoryId = data.category.id
        recentViewedSite.category = category
        recentViewedSite.img = data.imgTHUMB720BY480URL
        recentViewedSite.chatterGroupId = data.chatterGroupId
        recentViewedSite.access = data.access
        recentViewedSite.isFollower = data.isFollower
        // Membership goes through the setter and getter pair rather than a property, unlike the
        // other fields copied above.
        recentViewedSite.setIsMember(data.getIsMember())

        DatabaseManager_room.getInstance().insertOrUpdateRecentVisitedSites(recentViewedSite)
    }

}
