/*
 * Shows a paged list of future events in a pull-to-refresh RecyclerView, either for one site (when
 * a valid siteId argument is passed) or from all sources. onCreateView binds the views and builds
 * the adapter, then starts getCalenderData if events are enabled in shared preferences. That one
 * method handles the first load, the refresh icon, pull-to-refresh and scroll paging, and it edits
 * listOfItems in place, the same list the adapter shows. nextPageToken and isLoading link the
 * request callbacks to the scroll and refresh listeners. A read/unread bus subscription redraws
 * rows, and onDestroyView disposes it and drops the view references.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Events

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.HttpRequestActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventList
import com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList.EventListResult
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

class Events_Listing_Fragment: BaseFragment() {

    var eventStandardViewModel: EventStandardViewModel? = null
    private var activityContext: Context? = null
    var mRefreshLayout: PullRefreshLayout? = null
    /**
     * True while no request is pending: getCalenderData sets it to false before sending, and both
     * callbacks set it back to true once they pass the isAdded check. The pull-to-refresh and
     * paging listeners only start a request while it is true.
     */
    var isLoading = true
    private var mAdapter: Events_Listing_Fragment_Adapter? = null
    var rCode: Int = 0
    /**
     * Zero means there is no further page. A positive value comes from the last response and is
     * sent with the next load-more request, and every non-load-more request resets it to zero.
     */
    var nextPageToken: Int = 0
    private var recyclerView: CustomRecyclerView? = null
    var imageViewRefresh: ImageView? = null
    /**
     * Every later lookup dereferences this with !!, so views are only found while the inflated
     * layout is still referenced.
     */
    var rootView: WeakReference<View>? = null
    var rLayoutNodataAvailable: RelativeLayout? = null
    var skeletonLayout: ShimmerFrameLayout? = null
    var noresultstextviewText: TextView? = null
    var noresultstextview: TextView? = null
    private var contentMustReadDisposable: Disposable? = null

    // a null entry at the end marks the load-more row
    var listOfItems: ArrayList<EventListResult?>? = ArrayList()
    /**
     * An empty value makes the request use source "all" instead of a site filter, and it stays
     * empty unless the argument is a valid string.
     */
    var siteId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured here and passed to the adapter with !!, so onCreateView relies on onCreate
        // having run while attached to an activity.
        activityContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.fragment_common_listing_categories, null)
        rootView = WeakReference(view)
        if (arguments != null) {
            if (MyUtility.isValidString(requireArguments().getString("siteId"))) {
                siteId = requireArguments().getString("siteId")
            }
        }
        recyclerView = rootView!!.get()!!.findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        skeletonLayout = rootView!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        recyclerView!!.setHasFixedSize(true)
        // The ViewModel is scoped to this fragment and shared with the adapter.
        eventStandardViewModel = ViewModelProviders.of(this).get(EventStandardViewModel::class.java)
        val layoutManager = LinearLayoutManager(simpplr.getInstance())
        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.setItemAnimator(DefaultItemAnimator())
        mRefreshLayout = rootView!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        // The adapter gets the same listOfItems reference, so it shows whatever getCalenderData
        // adds or removes once notifyDataSetChanged is called.
        mAdapter = Events_Listing_Fragment_Adapter(this, eventStandardViewModel!!, listOfItems, activityContext!!, siteId!!)
        recyclerView!!.setAdapter(mAdapter)
        noresultstextviewText = rootView!!.get()!!.findViewById<View>(R.id.noresultstextviewText) as TextView
        noresultstextview = rootView!!.get()!!.findViewById<View>(R.id.noresultstextview) as TextView
        rLayoutNodataAvailable = rootView!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        imageViewRefresh = rootView!!.get()!!.findViewById<View>(R.id.imageViewRefresh) as ImageView

        rLayoutNodataAvailable!!.visibility = View.GONE
        imageViewRefresh!!.visibility = View.GONE
        noresultstextviewText!!.visibility = View.GONE
        rLayoutNodataAvailable!!.visibility = View.GONE
        // The refresh icon reloads the first page with the skeleton and, unlike pull-to-refresh,
        // does not check isLoading first.
        imageViewRefresh!!.setOnClickListener { getCalenderData(true, false) }

        // When events are off, no request is made and the no-data panel shows the generic message.
        // nextPageToken stays 0, so the paging listener removes itself on the first scroll.
        if (SharedPreferencesManager.getisEventOn()) {
            getCalenderData(true, false)
        } else {
            noresultstextview!!.text = resources.getString(R.string.common_no_list_item)
            imageViewRefresh!!.visibility = View.GONE
            noresultstextviewText!!.visibility = View.GONE
            rLayoutNodataAvailable!!.visibility = View.VISIBLE
        }


        // Starts a first-page reload without the skeleton only when no request is pending.
        // Otherwise it just ends the spinner so it does not stay stuck.
        mRefreshLayout!!.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (isLoading) {
                    imageViewRefresh!!.visibility = View.GONE
                    noresultstextviewText!!.visibility = View.GONE
                    rLayoutNodataAvailable!!.visibility = View.GONE
                    getCalenderData(false, false)
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout!!.setEnabled(true)
                        mRefreshLayout!!.completeRefresh()
                    }
                }
            }

            override fun onRefreshDistance(distance: Int, fraction: Float) {}
        })

        // Any change in scroll state ends the pull-to-refresh spinner, even while a request is
        // still pending.
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.setEnabled(true)
                    mRefreshLayout!!.completeRefresh()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // The bus subscription is stored before returning so that onDestroyView can dispose it.
        registerContentReadUnreadBus()
        initScrollListener()
        enableBack()
        return rootView!!.get()
    }


    /**
     * Reacts only to EVENT content while the fragment is added. The adapter's containsReadContent
     * decides whether one of its rows is affected, and only then is the whole list redrawn.
     */
    private fun registerContentReadUnreadBus() {
        contentMustReadDisposable = ContentReadUnreadEventBus.getBusInstance()
            .toObservable()
            .subscribe {v->

                if (v.contentType == ContentEnum.EVENT && isAdded){
                    if (mAdapter != null && mAdapter!!.containsReadContent(v.id, v.isRead)){
                        mAdapter!!.notifyDataSetChanged()
                    }
                }

            }
    }

    private fun enableBack() {
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).setBackToolbar()
        }
    }

    /**
     * The toolbar title follows the no-data message while that panel is visible, and otherwise
     * shows the events title.
     */
    override fun onResume() {
        super.onResume()
        updateToolBarDetails()

        val context = context
        if (context is Home_BaseActivity) {
            if (rLayoutNodataAvailable?.visibility == View.VISIBLE) {
                context.setCustomTitle(noresultstextview?.text.toString())
            } else {
                context.setCustomTitle(resources.getString(R.string.sitedetail_events))
            }
        }
    }

    /**
     * Adds a paging listener that removes itself as soon as nextPageToken is not positive. Each
     * successful response calls this again to attach a new one.
     */
    private fun initScrollListener() {
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (nextPageToken <= 0) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }

                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager =
                    if (layoutManager is LinearLayoutManager) layoutManager else null
                if (isLoading) {
                    // The last index is the trailing null marker. For example, 20 events plus the
                    // marker give size 21, and fully showing position 20 requests the next page
                    // with loadMore true.
                    val loadMore = linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == listOfItems!!.size - 1
                    if (loadMore) {
                        getCalenderData(false, true)
                    }
                }


            }
        })
    }

    /**
     * Guarded by isAdded because the network callbacks can run after the fragment has left its
     * activity.
     */
    private fun hideSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.setVisibility(View.GONE)
            skeletonLayout!!.hideShimmer()
        }
    }

    // MAIN EVENTS WEBSERVICE
    fun getCalenderData(showLoader: Boolean, loadMore: Boolean) {
        // showLoader only controls the skeleton. With loadMore false the token resets, so the
        // request asks for the first page.
        if (showLoader) {
            showSkeletonLayout()
        }
        if (!loadMore) {
            nextPageToken = 0
        }
        isLoading = false
        val requestModel = RequestModel()

        // The page size comes from preferences and only future events are requested. A site
        // request sorts by eventNewest and carries the siteId, while the all-sites request sets
        // source "all" instead.
        requestModel.setSize(SharedPreferencesManager.getListingCount())
        requestModel.setNextPageToken(nextPageToken)
        requestModel.setType("event")
        requestModel.setFilter("future")
        if (MyUtility.isValidString(siteId)) {
            requestModel.setSortBy("eventNewest")
            requestModel.setSiteId(siteId)
        } else {
            requestModel.setSource("all")
        }



        (activity as BaseActivity?)!!.restInterface.getEventList(requestModel).enqueue(object: Callback<EventList>{
            // Returns without touching state if the fragment is detached, so isLoading then stays
            // false. Otherwise it re-enables loading, hides the loaders and lets setErrorUI choose
            // the error view, given the current list size.
            override fun onFailure(
                call: Call<EventList>,
                t: Throwable
            ) {
                t.printStackTrace()
                if (activity == null || !isAdded) {
                    return
                }
                isLoading = true

                hideSkeletonLayout()

                if (mRefreshLayout != null) {
                    mRefreshLayout!!.setEnabled(true)
                    mRefreshLayout!!.completeRefresh()
                }

                if (activity is HttpRequestActivity) {
                    setErrorUI(
                        (activity as HttpRequestActivity?)!!.getThrowable(t),
                        listOfItems!!.size,
                        rLayoutNodataAvailable!!,
                        noresultstextview!!,
                        noresultstextviewText!!
                    )
                }
            }

            // Same detach check and loader reset as onFailure, then the body is checked in layers:
            // HTTP success, a message that is not a 403/404 text, a non-null result, and finally
            // the items.
            override fun onResponse(call: Call<EventList>, response: Response<EventList>) {

                if (activity == null || !isAdded) {
                    return
                }
                isLoading = true

                hideSkeletonLayout()

                if (mRefreshLayout != null) {
                    mRefreshLayout!!.setEnabled(true)
                    mRefreshLayout!!.completeRefresh()
                }

                // A response counts only if it is 2xx with no error body. Anything else goes to
                // setErrorUI with the status code as the throwable message.
                if (response.isSuccessful && response.errorBody() == null) {
                    if (response.body() != null) {
                        // A null message, or a message containing the 404 or 403 text, is treated
                        // as an error even on HTTP success.
                        if (response.body()!!.getMessage() != null &&
                            !response.body()!!.getMessage().contains(resources.getString(R.string.error_404)) &&
                            !response.body()!!.getMessage().contains(resources.getString(R.string.error_403))
                        ) {
                            if (response.body()!!.getResult() != null) {

                                // A first-page load replaces the list. A load-more drops the
                                // trailing null marker before appending, so [e1..e20, null]
                                // becomes [e1..e20] and then gets the new page.
                                if (listOfItems != null && !loadMore) {
                                    listOfItems!!.clear()
                                } else if (loadMore && listOfItems!!.size > 0) {
                                    listOfItems!!.removeAt(listOfItems!!.size - 1)
                                }

                                if (response.body()!!.getResult().getListOfItems() != null && response.body()!!.getResult().getListOfItems()
                                        .size > 0
                                ) {

                                    // Sorts only this page, latest startsAt first, and pages
                                    // already in the list are not re-sorted. Under compareValues,
                                    // a null startsAt counts as smaller, so those items go last.
                                    response.body()?.let {
                                        val items = it.result.listOfItems
                                        if (items.size > 1) {
                                            items.sortWith(Comparator { t1, t2 -> compareValues(t2.startsAt, t1.startsAt) })
                                        }
                                    }

                                    listOfItems!!.addAll(response.body()!!.getResult().getListOfItems())
                                }
                                // A positive token stores the value and appends the null load-more
                                // marker. A token of zero or less sets nextPageToken to 0, which
                                // makes the paging listener remove itself.
                                if (response.body()!!.getResult().getNextPageToken() > 0) {
                                    nextPageToken = response.body()!!.getResult().getNextPageToken()
                                    listOfItems!!.add(null)
                                } else {
                                    nextPageToken = 0
                                }

                                recyclerView!!.visibility = View.VISIBLE
                                rLayoutNodataAvailable!!.visibility = View.GONE

                                // A non-empty list redraws the rows and reattaches a paging
                                // listener, while an empty one shows the no-data panel. This
                                // happens after the RecyclerView has already been made visible.
                                if (listOfItems != null && listOfItems!!.size > 0) {
                                    if (mAdapter != null) {
                                        mAdapter!!.notifyDataSetChanged()
                                        initScrollListener()
                                    }
                                } else {
                                    noresultstextview!!.text =
                                        resources.getString(R.string.common_no_list_item)
                                    imageViewRefresh!!.visibility = View.GONE
                                    noresultstextviewText!!.visibility = View.GONE
                                    rLayoutNodataAvailable!!.visibility = View.VISIBLE
                                }
                            } else {
                                // A successful body with a null result is shown the same way as an
                                // empty list.
                                noresultstextview!!.text =
                                    resources.getString(R.string.common_no_list_item)
                                imageViewRefresh!!.visibility = View.GONE
                                noresultstextviewText!!.visibility = View.GONE
                                rLayoutNodataAvailable!!.visibility = View.VISIBLE
                            }
                        } else {
                            // The activity's handleError turns the response into the throwable
                            // that setErrorUI displays. Without an HttpRequestActivity, the
                            // generic no-data message is used instead.
                            if (activity is HttpRequestActivity) {
                                setErrorUI(
                                    (activity as HttpRequestActivity?)!!.handleError(response),
                                    listOfItems!!.size,
                                    rLayoutNodataAvailable!!,
                                    noresultstextview!!,
                                    noresultstextviewText!!
                                )
                            } else {
                                noresultstextview!!.text =
                                    resources.getString(R.string.common_no_list_item)
                                imageViewRefresh!!.visibility = View.GONE
                                noresultstextviewText!!.visibility = View.GONE
                                rLayoutNodataAvailable!!.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    setErrorUI(
                        Throwable("" + response.code()),
                        listOfItems!!.size,
                        rLayoutNodataAvailable!!,
                        noresultstextview!!,
                        noresultstextviewText!!
                    )
                }
            }
        })


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releases listeners, the adapter and the view references so that nothing outlives the view.
     * Every view field is null after this, and the callbacks above also dereference some of them.
     */
    private fun ClearMemory() {
        activityContext = null

        if (mRefreshLayout != null) {
            mRefreshLayout!!.removeAllViews()
            mRefreshLayout!!.setOnRefreshListener(null)
            mRefreshLayout = null
        }
        if (mAdapter != null) {
            // The adapter is notified once more before it is dropped and detached from the
            // RecyclerView.
            mAdapter!!.notifyDataSetChanged()
            mAdapter = null
        }
        if (recyclerView != null) {
            recyclerView!!.recycledViewPool.clear()
            recyclerView!!.removeAllViews()
            recyclerView!!.setAdapter(null)
            recyclerView = null
        }
        if (rootView != null) {
            rootView!!.get()!!.removeCallbacks(null)
            rootView = null
        }
        if (rLayoutNodataAvailable != null) {
            rLayoutNodataAvailable!!.removeAllViews()
            rLayoutNodataAvailable = null
        }
        if (imageViewRefresh != null) {
            imageViewRefresh!!.clearColorFilter()
            imageViewRefresh!!.setImageDrawable(null)
            imageViewRefresh = null
        }

        // This also calls SharedPreferencesManager.reset() whenever the view is destroyed.
        SharedPreferencesManager.reset()
        noresultstextviewText = null
        noresultstextview = null

    }

    /**
     * ClearMemory runs first, then the bus subscription is disposed, which needs the subscription
     * created in onCreateView.
     */
    override fun onDestroyView() {
        ClearMemory()
        contentMustReadDisposable!!.dispose()
        super.onDestroyView()
    }

    /**
     * Shows the shimmer placeholder only while the fragment is added, the same as
     * hideSkeletonLayout.
     */
    private fun showSkeletonLayout() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.setVisibility(View.VISIBLE)
            skeletonLayout!!.showShimmer(true)
        }
    }

    companion object {

        /**
         * Stores siteId under the key that onCreateView reads. A null or invalid id leaves the
         * fragment listing events from all sources.
         */
        @JvmStatic
        fun newInstance(siteId: String?): BaseFragment {
            val args = Bundle()
            args.putString("siteId", siteId)
            val fragment = Events_Listing_Fragment()
            fragment.arguments = args
            return fragment
        }
    }

}
