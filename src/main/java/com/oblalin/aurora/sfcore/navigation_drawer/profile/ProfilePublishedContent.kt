/*
 * Shows a profile's published content as a paged list in a fragment, starting from the items and
 * next-page token passed in its arguments. When the view is created, init sets up the view models
 * and the adapter over that same list, then starts observing the repository's network responses.
 * Pull-to-refresh requests page 0 with fromStart set, so the next successful response replaces the
 * list. Scrolling to the end appends a null loading row and requests nextPageToken. Each response
 * goes to the observer from profileObserver, which clears isLoading and sends successes on to
 * handleHTTPSuccessContentResult and updateList.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.extensions.gone
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfProfilePublishContentBinding
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.EndlessScrollListener
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfilePublishedContentViewModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventStandardViewModel
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import retrofit2.Response

class ProfilePublishedContent : BaseFragment() {
    /**
     * Read from arguments; while it stays null, init builds no adapter, because the adapter is
     * only created inside isSelfProfile?.let.
     */
    private var isSelfProfile: Boolean? = null
    /**
     * The same list instance is handed to ContentAdapter, so clearing, adding and removing here
     * change what the adapter shows. A trailing null entry is the loading row added by onLoadMore.
     */
    internal var listOfItem: ArrayList<Latest?>? = null
    /**
     * Set before each page request and cleared by the observer on any response, so a refresh or
     * load-more is ignored while one request is in flight.
     */
    internal var isLoading = false
    /**
     * onLoadMore treats 0 as no more pages, while null lets loading start from page 0.
     */
    internal var nextPageToken: Int? = null
    internal var profileId: String? = null
    private var _binding: SfProfilePublishContentBinding? = null
    private val binding get() = _binding!!
    /**
     * True makes the next successful response replace the list; false makes it append after the
     * loading row is removed.
     */
    internal var fromStart = true
    var mAdapter: ContentAdapter? = null
    var eventStandardViewModel: EventStandardViewModel? = null
    internal var publishedContentViewModel: ProfilePublishedContentViewModel? = null
    /**
     * Created in profileObserver, which must run before the observe call in init.
     */
    internal var publishedContentObserver: Observer<NetworkResponse<*>?>? = null
    /**
     * Chooses a path by the wrapped response type. Success data is cast to a Retrofit response of
     * ContentListing and processed. An HTTP error only shows the host's network-failure message
     * when the host is a NetworkActivity and the message mentions the connection or timeout error;
     * other errors show nothing here.
     */
    private fun handleHTTPSuccess(response: NetworkResponse<*>) {
        when (response.getNetworkResposnse()) {
            is APISuccessResponse<*> -> {
                val responseData =
                    (response.getNetworkResposnse() as APISuccessResponse<*>).getResponseData()
                handleHTTPSuccessContentResult(responseData as Response<ContentListing?>)
            }
            is HttpErrorResponse<*> -> {

                //Handle All Server Side Errors.
                if (context is NetworkActivity) {
                    val errorMessage =
                        (response.getNetworkResposnse() as HttpErrorResponse<*>).getMessage()
                    if (errorMessage.message!!.contains("ERROR_INTERNETCONNECTION") || errorMessage.message!!.contains(
                            "ERROR_TIMEOUT"
                        )
                    ) {
                        (context as NetworkActivity).showNetworkFailError(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Runs only while the fragment is attached. A refresh empties the list; a page load drops the
     * trailing null loading row and reports the removal at the old last index, e.g. 11 entries
     * with a null at 10 become 10 and notifyItemRemoved(10). notifyDataSetChanged runs even when
     * no body was merged, so an unsuccessful refresh still leaves the list cleared.
     */
    private fun handleHTTPSuccessContentResult(response: Response<ContentListing?>) {
        if (activity != null && isAdded) {
            if (listOfItem != null) {
                if (fromStart) {
                    listOfItem!!.clear()
                } else if (listOfItem!!.size > 0 && listOfItem!![listOfItem!!.size - 1] == null) {
                    listOfItem!!.removeAt(listOfItem!!.size - 1)
                    mAdapter?.notifyItemRemoved(listOfItem!!.size)
                }
            }
            if (response.isSuccessful && response.errorBody() == null) {
                val cs = response.body()
                if (cs != null) {
                    updateList(cs)
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun init() {
        eventStandardViewModel = ViewModelProvider(this).get(
            EventStandardViewModel::class.java
        )
        publishedContentViewModel =
            ViewModelProvider(this, BaseViewModelFactory("publisedContentRepository")).get(
                ProfilePublishedContentViewModel::class.java
            )
        binding!!.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding!!.textviewHeader.text = getString(R.string.profile_published_content)
        binding!!.backbuttonAction.setOnClickListener {
            if (activity != null) requireActivity().onBackPressed()
        }
        initProgress()
        profileObserver()
        // Bound to the view lifecycle, so responses stop arriving once onDestroyView has released
        // the binding.
        publishedContentViewModel?.fetchValueFromRepository()?.observe(viewLifecycleOwner, publishedContentObserver!!)
        binding!!.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh while a request is running is not queued; the spinner is closed so the
                // pull gesture does not stay open.
                if (!isLoading) {
                    fromStart = true
                    val pageToken = 0
                    if (profileId != null) publishedContentViewModel?.getPublishedContent(
                        pageToken,
                        profileId!!
                    )
                    isLoading = true
                } else {
                    binding!!.activityMainSwipeRefreshLayout.isEnabled = true
                    binding!!.activityMainSwipeRefreshLayout.completeRefresh()
                }

            }

            override fun onRefreshDistance(distance: Int, percent: Float) {}
        })
        val manager: RecyclerView.LayoutManager? = binding!!.recyclerView.getLayoutManager()
        binding!!.recyclerView
            .addOnScrollListener(object : EndlessScrollListener(manager as? LinearLayoutManager) {
                override fun onLoadMore() {
                    // Loads only when idle and pages remain: a null token starts from 0, any
                    // nonzero token is requested, and 0 stops paging.
                    if (!isLoading && (nextPageToken == null || nextPageToken != 0)) {
                        isLoading = true
                        // The null placeholder becomes the loading row at index size - 1, e.g. 10
                        // items grow to 11 and row 10 is inserted.
                        listOfItem?.add(null)
                        if (mAdapter != null) {
                            mAdapter!!.notifyItemInserted((if (listOfItem != null) listOfItem!!.size else 0) - 1)
                        }
                        fromStart = false
                        publishedContentViewModel!!.getPublishedContent(
                            if (nextPageToken == null) 0 else nextPageToken!!,
                            if (profileId != null) profileId!! else ""
                        )
                    }
                }

                override fun hideKeyboard() {}
            })
        mAdapter = isSelfProfile?.let {
            ContentAdapter(eventStandardViewModel,binding!!.recyclerView, listOfItem, activity, "",null,0,it)
        }
        binding!!.recyclerView.setAdapter(mAdapter)
        // Date details arrive tagged with a row position. The update is posted to the
        // RecyclerView, then only that row's item gets the standardized event and is redrawn.
        eventStandardViewModel!!.dateListing
            .observe(viewLifecycleOwner
            ) { eventDetailDateModel: EventDetailDateModel? ->
                binding!!.recyclerView.post(Runnable {
                    val latest = listOfItem?.get(eventDetailDateModel!!.position)
                    latest?.setStandardizedEvent(eventDetailDateModel)
                    mAdapter?.notifyItemChanged(eventDetailDateModel!!.position)
                })
            }
    }
    /**
     * Builds, without registering, the observer for every published-content response. Each call
     * replaces the previous instance, and isLoading is cleared even when the fragment is no longer
     * added.
     */
    fun profileObserver() {
        publishedContentObserver =
            Observer<NetworkResponse<*>?> { response: NetworkResponse<*>? ->
                isLoading = false
                if (isAdded) {
                    // A failed page (no response, or an error one) drops its loading row here; a
                    // successful one drops it in handleHTTPSuccessContentResult.
                    if (response?.getNetworkResposnse() !is APISuccessResponse<*> && listOfItem != null && listOfItem!!.size > 0 && listOfItem!![listOfItem!!.size - 1] == null) {
                        listOfItem!!.removeAt(listOfItem!!.size - 1)
                        mAdapter?.notifyItemRemoved(listOfItem!!.size)
                    }
                    // A null response skips handling but still ends the progress and refresh state
                    // below.
                    if (response != null) {
                        handleHTTPSuccess(response)
                    }
                    // The progress bar is hidden and the refresh closed after every response,
                    // successful or not.
                    binding!!.progressBarTopDetail.gone()
                    binding!!.activityMainSwipeRefreshLayout.isEnabled = true
                    binding!!.activityMainSwipeRefreshLayout.completeRefresh()
                }

            }
    }

    /**
     * Skips listings whose status is "error", in any letter case, or that lack a result or items.
     * Otherwise it stores the next token and appends the page, e.g. a token of 3 is kept as 3,
     * while 0 or a negative value is stored as 0 and ends load-more.
     */
    private fun updateList(listing: ContentListing) {
        if (!listing.status.equals("error", ignoreCase = true)) {
            if (listing.result != null && listing.result.listOfItem != null) {
                nextPageToken =
                    if (listing.result.blogNextPageTokenInt > 0) listing.result.blogNextPageTokenInt else 0
                listOfItem?.addAll(listing.result.listOfItem)
            }
        }
    }

    /**
     * Tints every part of the top progress bar with the brand color and makes it indeterminate, so
     * it spins until the first response hides it.
     */
    fun initProgress() {
        val tintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding!!.progressBarTopDetail.setProgressTintList(tintList)
        binding!!.progressBarTopDetail.setBackgroundTintList(tintList)
        binding!!.progressBarTopDetail.setIndeterminateTintList(tintList)
        binding!!.progressBarTopDetail.setIndeterminate(true)
    }

    /**
     * Reads the arguments that newInstance writes under the same keys. Without arguments every
     * field keeps its default, so listOfItem stays null and no adapter is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            profileId = requireArguments().getString("profile_id")
            // getInt gives 0 when the key is missing, which onLoadMore reads as no more pages.
            nextPageToken = requireArguments().getInt("next_page_token")
            // The as? cast yields null instead of throwing when the stored value is not an
            // ArrayList.
            listOfItem = requireArguments().getSerializable("data") as? ArrayList<Latest?>
            isSelfProfile = requireArguments().getBoolean("is_self_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is usable only between this call and onDestroyView; the binding getter's !!
        // throws outside that span.
        _binding = SfProfilePublishContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy so the fragment does not keep it alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init touches the binding, so it can only run once the view exists.
        init()
    }

    companion object {
        /**
         * The argument keys here must match the ones onCreate reads, or the fragment starts with
         * default values.
         */
        fun newInstance(
            profileId: String,
            nextPageToken: Int,
            listOfItem: ArrayList<Latest?>,
            isSelfProfile: Boolean
        ): ProfilePublishedContent {
            val profileFragment = ProfilePublishedContent()
            val args = Bundle()
            args.putString("profile_id", profileId)
            args.putBoolean("is_self_profile", isSelfProfile)
            args.putInt("next_page_token", nextPageToken)
            args.putSerializable("data", listOfItem)
            profileFragment.arguments = args
            return profileFragment
        }
    }
}
