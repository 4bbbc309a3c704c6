/*
 * Shows a profile's published content as a paged list in a fragment. The first page arrives as a
 * JSON string with its page token in the arguments, and later pages come from a view model whose
 * LiveData feeds a single observer. Scrolling to the last fully visible row asks for the next
 * page, and pull-to-refresh asks for page 0. The isLoading flag stops overlapping requests, and
 * fromStart tells the response handler whether to replace the list or append to it. A null entry
 * at the end of the list stands for the loading footer, and a negative nextPageToken means no
 * pages remain.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.ProfilePublishContentBinding
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfilePublishedContentViewModel
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import retrofit2.Response

class ProfilePublishedContent : BaseFragment() {
    /**
     * Refresh sets this to true and scroll paging sets it to false; handleHTTPSuccessContentResult
     * reads it to either clear the list or drop the footer.
     */
    internal var fromStart = false
    /**
     * Set to true when a request goes out and set back to false by the observer on every emission,
     * whatever its outcome.
     */
    internal var isLoading = false
    private var profileId: String? = null
    /**
     * This list is passed to ContentAdapter and then changed in place here, each change followed
     * by an adapter notification; it may end with a null footer.
     */
    private var listOfItem: ArrayList<Latest?>? = null

    private var _binding: ProfilePublishContentBinding? = null
    private val binding get() = _binding!!
    private var scrollListener: RecyclerView.OnScrollListener? = null

    var mAdapter: ContentAdapter? = null

    internal var publishedContentObserver: Observer<*>? = null
    /**
     * Holds the page to request next; it becomes -1 once a response reports no further pages.
     */
    private var nextPageToken: Int? = null

    internal var publishedContentViewModel: ProfilePublishedContentViewModel? = null

    private var isSelfProfile: Boolean? = null
    var eventStandardViewModel: EventStandardViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            profileId = it.getString("profile_id")
            // Bundle.getInt returns 0 when the key is missing, so a fragment created without a
            // token starts paging from 0.
            nextPageToken = it.getInt("next_page_token")
            val json = it.getString("data")
            listOfItem =
                Gson().fromJson(json, object : TypeToken<ArrayList<Latest?>?>() {}.type)
            // getBoolean returns false for a missing key, so isSelfProfile stays null only when
            // the fragment has no arguments at all.
            isSelfProfile = it.getBoolean("is_self_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfilePublishContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These references are tied to the view, so they are released here and rebuilt by init on
        // the next onViewCreated.
        scrollListener = null
        mAdapter = null
        _binding = null
    }

    private fun init() {
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        publishedContentViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("publisedContentRepository")
        )[ProfilePublishedContentViewModel::class.java]
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        binding.textviewHeader.text = getString(R.string.profile_published_content)
        binding.backbuttonAction.setOnClickListener {
            this@ProfilePublishedContent.activity?.onBackPressed()
        }
        initProgress()
        // profileObserver must run before the observe call below; otherwise the cast would receive
        // a null observer.
        profileObserver()
        publishedContentViewModel!!.fetchValueFromRepository()
            .observe(viewLifecycleOwner, publishedContentObserver as Observer<in NetworkResponse<*>>)
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh starts only when no request is in flight; otherwise the pull animation
                // is ended at once.
                if(!isLoading){
                    fromStart = true
                    // Requests page 0 with fromStart set, so the response replaces the whole list
                    // instead of appending to it.
                    publishedContentViewModel?.getPublishedContent(0, profileId ?:"")
                    isLoading = true
                }else{
                    binding.activityMainSwipeRefreshLayout.isEnabled = true
                    binding.activityMainSwipeRefreshLayout.completeRefresh()
                }
            }

            override fun onRefreshDistance(distance: Int, rate: Float) {

            }
        })

        initScrollListener()
        // The adapter is created only when isSelfProfile is known; with no arguments the list
        // stays without an adapter.
        mAdapter = if(isSelfProfile !=null) ContentAdapter(
            eventStandardViewModel, binding.recyclerView, listOfItem, activity, "",
            null,
            0,
            (isSelfProfile as Boolean)
        ) else null
        binding.recyclerView.adapter = mAdapter

        eventStandardViewModel?.dateListing?.observe(viewLifecycleOwner) {
            // The update is posted to the RecyclerView so it runs outside the current layout pass;
            // it.position must be a valid index into listOfItem.
            binding.recyclerView.post {
                listOfItem?.get(it.position)?.standardizedEvent =  it
                mAdapter?.notifyItemChanged(it.position)
            }
        }
    }

    fun profileObserver() {
        publishedContentObserver =
            Observer<NetworkResponse<*>?> { response: NetworkResponse<*>? ->
                initScrollListener()
                isLoading = false
                // Binding is touched only while the fragment is attached, so a late response after
                // detachment does nothing.
                if (isAdded) {
                    if (response != null) {
                        handleHTTPSuccess(response)
                    }
                    binding.progressBarTopDetail.gone()
                    binding.activityMainSwipeRefreshLayout.isEnabled = true
                    binding.activityMainSwipeRefreshLayout.completeRefresh()

                }
            }
    }

    private fun initScrollListener() {
        // The previous listener is removed first, so repeated calls never stack duplicate
        // listeners.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Elvis binds tighter than <, so this reads (nextPageToken ?: 0) < 0. A negative
                // token means the last page has been loaded.
                if (nextPageToken ?: 0 < 0) {
                    recyclerView.removeOnScrollListener(this)
                } else {
                    val linearLayoutManager: LinearLayoutManager? =
                        recyclerView.layoutManager as? LinearLayoutManager
                    // This fires when the final list entry is fully visible. For example, 10 items
                    // plus the footer give a size of 11, so it fires at position 10, the footer
                    // itself.
                    if ((!isLoading && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == (listOfItem?.size ?: 0) - 1)
                    ) {
                        isLoading = true
                        fromStart = false
                        publishedContentViewModel!!.getPublishedContent(
                            nextPageToken ?: 0,
                            profileId ?: ""
                        )
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun handleHTTPSuccess(networkResponse: NetworkResponse<*>) {
        val response: Any? = networkResponse.getNetworkResposnse()
        if (response is APISuccessResponse<*>) {
            val responseData = (response as APISuccessResponse<*>).getResponseData()
            // This is an unchecked cast: the response data is assumed to be a Retrofit Response of
            // ContentListing.
            handleHTTPSuccessContentResult(responseData as Response<ContentListing?>)
        } else if (response is HttpErrorResponse<*> && context is NetworkActivity) {
            val throwableMessage: Throwable = (response as HttpErrorResponse<*>).getMessage()
            if (throwableMessage.message!!.contains("ERROR_INTERNETCONNECTION") || throwableMessage.message!!.contains(
                    "ERROR_TIMEOUT"
                )
            ) {
                (context as NetworkActivity).showNetworkFailError(throwableMessage)
            }
        }
    }

    private fun handleHTTPSuccessContentResult(response: Response<ContentListing?>) {
        if (activity != null && isAdded) {
            if (listOfItem != null) {
                // On refresh the whole list is cleared before the new first page is added.
                if (fromStart) {
                    listOfItem!!.clear()
                } else {
                    // drop the trailing loading placeholder before appending the next page
                    if (listOfItem!!.size > 0 && listOfItem!![listOfItem!!.size - 1] == null) {
                        listOfItem!!.removeAt(listOfItem!!.size - 1)
                        mAdapter?.notifyItemRemoved(listOfItem!!.size)
                    }
                }
            }
            // The body is read only from a successful response with no error body; failures leave
            // the list cleared or trimmed.
            if (response.isSuccessful && response.errorBody() == null) {
                val contentListing = response.body()
                if (contentListing != null) {
                    updateList(contentListing)
                }

            }
            // Called even when the body is null or the response failed, so a cleared list or a
            // removed footer is still redrawn.
            mAdapter?.notifyDataSetChanged()

        }
    }

    private fun updateList(contentListing: ContentListing) {
        // A status of "error", compared without regard to case, adds nothing.
        if (!contentListing.status.equals("error", ignoreCase = true)) {
            if (contentListing.result?.listOfItem != null) {
                listOfItem?.addAll(contentListing.result.listOfItem)
                // a null entry marks the loading footer while more pages remain
                nextPageToken = if (contentListing.result.nextPageToken > 0) {
                    listOfItem?.add(null)
                    contentListing.result.nextPageToken
                } else {
                    -1
                }

            }
        }
    }

    companion object {
        /**
         * listOfItem is the JSON text of the first page; onCreate decodes it back into a list of
         * Latest.
         */
        fun newInstance(
            profileId: String,
            next_page_token: Int,
            listOfItem: String,
            isSelfProfile: Boolean
        ): ProfilePublishedContent {
            val profileFragment = ProfilePublishedContent()
            val args = Bundle().apply {
                putString("profile_id", profileId)
                putBoolean("is_self_profile", isSelfProfile)
                putInt("next_page_token", next_page_token)
                putString("data", listOfItem)
            }
            profileFragment.arguments = args
            return profileFragment
        }
    }

    /**
     * Tints the top progress bar with the brand color in every state and keeps it indeterminate
     * until the first response hides it.
     */
    fun initProgress() {
        val brandColor = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBarTopDetail.apply {
            progressTintList = brandColor
            backgroundTintList = brandColor
            indeterminateTintList = brandColor
            isIndeterminate = true
        }
    }
}
