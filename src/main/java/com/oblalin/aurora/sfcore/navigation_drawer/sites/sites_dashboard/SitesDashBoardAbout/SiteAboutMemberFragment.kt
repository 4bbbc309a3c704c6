/*
 * Shows one site's members or followers, loading the first page here and leaving later pages to
 * the adapter. onCreateView reads the list kind, owner id, manager list and site id back from the
 * arguments newInstance wrote, builds the adapter over peopleList, and calls getMembers with the
 * skeleton shown. getMembers sends the request through the hosting BaseActivity's restInterface,
 * tags each person with markUserType, hands the next-page token to the adapter and redraws.
 * isLoading is false while that request is out, and pull-to-refresh is ignored until it is true
 * again. Both result paths call finishLoading, and both drop the result once the fragment has left
 * its activity.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.peopleListing
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.WeakHashMap

/**
 * The full member or follower list of a site, opened from the site's About tab. type is "members"
 * or "followers"; the owner and the managers are tagged in the rows. The first page is fetched
 * here, the following ones by SiteMemberPeopleAdapter.
 */
class SiteAboutMemberFragment : BaseFragment() {

    /**
     * Stays "members" when the arguments carry no "type", because onCreateView passes the current
     * value as the default.
     */
    private var type: String = "members"
    private var ownerPeopleId: String = ""
    private var managerList: List<ListOfItem> = ArrayList()
    private var siteId: String = ""

    private var recyclerView: CustomRecyclerView? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var skeletonLayout: ShimmerFrameLayout? = null
    private var rLayoutNodataAvailable: RelativeLayout? = null
    private var imageViewRefresh: ImageView? = null
    private var noresultstextview: TextView? = null
    private var noresultstextviewText: TextView? = null
    private var mAdapter: SiteMemberPeopleAdapter? = null
    /**
     * The adapter is given this same list, so getMembers clears and fills it in place and then
     * notifies the adapter.
     */
    private val peopleList = ArrayList<ListOfItem?>()

    /**
     * True means no request is in flight; a pull-to-refresh only fetches then.
     */
    private var isLoading = true

    companion object {
        @JvmStatic
        fun newInstance(type: String, ownerPeopleId: String?, managerList: List<ListOfItem>?, siteId: String?): SiteAboutMemberFragment {
            val fragment = SiteAboutMemberFragment()
            // Kept as arguments, so a fragment the system re-creates shows the same list.
            fragment.arguments = Bundle().apply {
                putString("type", type)
                putString("ownerPeopleId", ownerPeopleId ?: "")
                // A Bundle cannot hold the list directly, so it is stored as JSON. A null list is
                // written as an empty JSON array and reads back as an empty list.
                putString("managerList", Gson().toJson(managerList ?: ArrayList<ListOfItem>()))
                putString("siteId", siteId ?: "")
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            type = it.getString("type", type)
            ownerPeopleId = it.getString("ownerPeopleId", "")
            // Gson returns null when the argument is missing, and the fallback then leaves no
            // managers to tag.
            managerList = Gson().fromJson(it.getString("managerList"), object : TypeToken<List<ListOfItem>>() {}.type) ?: ArrayList()
            siteId = it.getString("siteId", "")
        }
        val rootView = inflater.inflate(R.layout.sf_fragment_common_listing_categories, container, false)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        skeletonLayout = rootView.findViewById(R.id.skeletonLayout)
        noresultstextview = rootView.findViewById(R.id.noresultstextview)
        noresultstextviewText = rootView.findViewById(R.id.noresultstextviewText)
        rLayoutNodataAvailable = rootView.findViewById(R.id.rLayoutNodataAvailable)
        imageViewRefresh = rootView.findViewById(R.id.imageViewRefresh)
        rLayoutNodataAvailable?.visibility = View.GONE
        imageViewRefresh?.visibility = View.GONE

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // The adapter gets the same kind, managers, owner and site id, so the pages it loads are
        // tagged the same way as the first. The host must be a BaseActivity, or this cast throws.
        mAdapter = SiteMemberPeopleAdapter(type, managerList, activity, peopleList, siteId,
            (activity as BaseActivity).restInterface, ownerPeopleId)
        recyclerView?.adapter = mAdapter

        mRefreshLayout = rootView.findViewById(R.id.activity_main_swipe_refresh_layout)
        mRefreshLayout?.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(distance: Int, percent: Float) {}

            override fun onRefresh() {
                // A pull fetches only when the device is online and no request is out. It passes
                // false so that the skeleton does not cover the rows already shown. Otherwise the
                // spinner is just stopped.
                if (MyUtility.isConnected() && isLoading) {
                    getMembers(false)
                } else {
                    mRefreshLayout?.isEnabled = true
                    mRefreshLayout?.completeRefresh()
                }
            }
        })
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.SiteDetails.Site_Members_Screen.toString(), activity, null)
        getMembers(true)
        return rootView
    }

    /**
     * Marks the site owner "OWNER" and the managers "MANAGER", as the adapter does for later pages.
     */
    private fun markUserType(item: ListOfItem) {
        // The ids are compared without regard to case. The owner check runs first, so a person who
        // is both owner and manager is tagged "OWNER". When ownerPeopleId is not a valid string,
        // nobody is tagged "OWNER".
        item.userType = if (MyUtility.isValidString(ownerPeopleId) && item.peopleId.equals(ownerPeopleId, true)) {
            "OWNER"
        } else if (managerList.any { it.peopleId.equals(item.peopleId, true) }) {
            "MANAGER"
        } else {
            ""
        }
    }

    /**
     * Fetches the first page of the site's members or followers and replaces the list.
     */
    private fun getMembers(loader: Boolean) {
        if (loader) {
            skeletonLayout?.visibility = View.VISIBLE
            skeletonLayout?.showShimmer(true)
        }
        // Cleared before the call is queued, so a pull during the request is ignored until
        // finishLoading sets it back.
        isLoading = false
        // The page size is 16, and the request carries the site and whether members or followers
        // are wanted.
        val args: MutableMap<String, Any> = WeakHashMap()
        args["size"] = 16
        args["siteId"] = siteId
        args["type"] = type
        (activity as BaseActivity).restInterface.getMembersList(MyUtility.getJson_Any(args)).enqueue(object : Callback<peopleListing> {
            override fun onResponse(call: Call<peopleListing>, response: Response<peopleListing>) {
                // A response that arrives after the fragment was removed is dropped.
                if (activity == null || !isAdded) return
                finishLoading()
                // The list is cleared before the response is checked, so a failed response shows
                // an empty list.
                peopleList.clear()
                val body = response.body()
                // The response counts as a success only with an HTTP success code, no error body,
                // a body whose status is not "error" in any case, and a result.
                if (response.isSuccessful && response.errorBody() == null && body != null && !body.status.equals("error", true) && body.result != null) {
                    body.result.listOfItems.forEach { item ->
                        markUserType(item)
                        peopleList.add(item)
                    }
                    // A token of zero or less stops paging.
                    mAdapter?.setNextPageTokentodefault(if (body.result.nextPageToken > 0) body.result.nextPageToken else -1)
                    if (peopleList.isEmpty()) {
                        showNoData()
                    } else {
                        rLayoutNodataAvailable?.visibility = View.GONE
                    }
                } else if (activity is HttpRequestActivity) {
                    val throwable = (activity as HttpRequestActivity).handleError(response)
                    // peopleList.size is 0 here because the list was cleared above.
                    setErrorUI(throwable, peopleList.size, rLayoutNodataAvailable!!, noresultstextview!!, noresultstextviewText!!)
                } else {
                    showNoData()
                }
                // This runs on every response branch, so a cleared list is drawn empty too.
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<peopleListing>, t: Throwable) {
                t.printStackTrace()
                if (activity == null || !isAdded) return
                finishLoading()
                if (activity is HttpRequestActivity) {
                    val throwable = (activity as HttpRequestActivity).getThrowable(t)
                    // The failure path does not clear the list, so the old rows stay and
                    // setErrorUI gets their count; for example, 16 rows from an earlier load give
                    // 16.
                    setErrorUI(throwable, peopleList.size, rLayoutNodataAvailable!!, noresultstextview!!, noresultstextviewText!!)
                } else {
                    showNoData()
                }
            }
        })
    }

    private fun finishLoading() {
        // Lets the next pull fetch again and stops both the skeleton and the refresh spinner.
        isLoading = true
        skeletonLayout?.visibility = View.GONE
        skeletonLayout?.hideShimmer()
        mRefreshLayout?.isEnabled = true
        mRefreshLayout?.completeRefresh()
    }

    private fun showNoData() {
        noresultstextview?.text = getString(R.string.common_no_list_item)
        noresultstextviewText?.visibility = View.GONE
        imageViewRefresh?.visibility = View.GONE
        rLayoutNodataAvailable?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // peopleList stays with the fragment, and the next onCreateView builds a new adapter over
        // it and fetches again. A response arriving in between finds mAdapter null, so its token
        // and notify calls do nothing.
        recyclerView?.adapter = null
        recyclerView = null
        mAdapter = null
        mRefreshLayout = null
        super.onDestroyView()
    }
}
