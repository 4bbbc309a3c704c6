/*
 * Shows a paged, pull-to-refresh list of in-app notifications and opens the screen each
 * notification points to. All data lives in NotificationViewModel: loadMore picks the fetch mode,
 * and the fragment reacts to the LiveData the view model posts by redrawing the list, toggling the
 * refresh spinner and shimmer, saving the unread count and navigating. Two event-bus subscriptions
 * and the socket bus also trigger refreshes. They are held in one CompositeDisposable that is
 * cleared with the view. The view model's isLoading and isPullToRefreshRequire flags are shared by
 * the scroll listener, onResume and loadMore, so concurrent page requests are skipped and a
 * pending refresh runs once.
 */
package com.oblalin.aurora.zeus.notification.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.i10.LocaleSharedPreferences
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.NotificationEvent
import com.oblalin.aurora.zeus.bus.event.SocketMessageEvent
import com.oblalin.aurora.zeus.bus.eventbus.SocketMessageEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationEventBus
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingBinding
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.notification.adapter.NotificationAdapter
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.DialogUtil
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.utils.setDivider
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the adapter's NavigationOnClick callback, so row taps come back here as mark-read,
 * content-type lookup, share and refresh requests.
 */
class NotificationFragment : BaseFragment(), NavigationOnClick {


    private lateinit var viewModel: NotificationViewModel
    private lateinit var binding: FragmentCommonListingBinding
    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * Request code that ties the share screen started in navigateToShareSocialCamapaign to its
     * result in onActivityResult.
     */
    private var shareCampaign = 2231
    /**
     * disposible container for rxjava compoist disoosable
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * Created in onViewCreated, so it is null until the view exists, and the safe calls in
     * onActivityResult then do nothing.
     */
    var dialogUtil: DialogUtil? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_common_listing,
                container,
                false
            )
        // Needed so LiveData used by expressions in the layout updates the bound views.
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the list, paging counter and flags outlive a view recreation
        // while the fragment itself remains.
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("notificationRepository"))
            .get(NotificationViewModel::class.java)
        binding.notificationViewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, because onViewCreated adds fresh
        // subscriptions each time the view is rebuilt.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * loads the next page when the last item becomes fully visible
     */
    private fun initScrollListener() {
        // This is called again on every list emission while more pages exist, and each call adds
        // another listener.
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // if there is no more page
                if (viewModel.notificationLoadMoreCount == -1) {
                    recyclerView.removeOnScrollListener(this)
                    return
                }
                val layoutManager = recyclerView.layoutManager
                var lastVisibleItemPosition = 0
                if (layoutManager is LinearLayoutManager) {

                    // Skipping while a request runs stops repeated scroll callbacks at the bottom
                    // from firing duplicate page loads.
                    if (!viewModel.isLoading) {
                        lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Example: with 20 items, a page is requested once position 19 is fully on
                        // screen.
                        if (lastVisibleItemPosition == viewModel.notificationList.size - 1) {
                            loadMore(true)
                        }
                    }

                }
            }
        })
    }

    /**
     * Calls with no context do nothing, because the fetch needs a context and the saved locale.
     */
    private fun loadMore(
            isLoadMore: Boolean = false,
            isRefresh: Boolean = false,
            isInitial: Boolean = false,
            showLoader: Boolean = false
    ) {
        context?.let {
            if (!isRefresh) {
                // A refresh marked as pending takes priority. For example, a scroll-triggered
                // loadMore(true) reloads from the top with isRefresh = true instead of fetching
                // the next page, and the flag is cleared so this happens only once.
                if (viewModel.isPullToRefreshRequire) {
                    val locale = LocaleSharedPreferences(it).persistedLocale
                    viewModel.fetchNotificationListingValueFromRepository(it, locale, isRefresh = true, isResume = showLoader)
                    viewModel.isPullToRefreshRequire = false
                } else {
                    val locale = LocaleSharedPreferences(it).persistedLocale
                    // Plain case: the flags are passed through unchanged, for example isInitial
                    // for the first load and isLoadMore for paging.
                    viewModel.fetchNotificationListingValueFromRepository(it, locale, isLoadMore, isRefresh, isInitial, showLoader)
                }
            } else {
                val locale = LocaleSharedPreferences(it).persistedLocale
                // Explicit refreshes skip the pending-refresh check and are passed straight
                // through. The flag is left as it is here, and onResume clears it after its own
                // refresh.
                viewModel.fetchNotificationListingValueFromRepository(it, locale, isLoadMore, isRefresh, isInitial, showLoader)
            }
        }
    }

    override fun onResume() {
        // A refresh requested through setPullToRefresh, such as after another screen changed the
        // data, runs when the fragment returns, but only if no request is already running.
        if (!viewModel.isLoading) {
            if (viewModel.isPullToRefreshRequire) {
                loadMore(isRefresh = true, showLoader = true)
                viewModel.isPullToRefreshRequire = false
            }
        }
        super.onResume()
    }


    /**
     * Sets up the notification list, its observers and the event subscriptions.
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed before the first load, so an update event posted from here on reloads the
        // list.
        subscribeNetworkEventObserver()
        /**
         * log the firebase event for notification listing
         */
        FireBaseAnalytics.getInstance().notificationListingEvent("notificationlisting")


        dialogUtil = DialogUtil()
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setDivider(R.drawable.recycler_view_divider)
        // The adapter is built from the view model's list. Each emission of notificationLiveData
        // is therefore followed by a full redraw instead of a new list being passed to the
        // adapter.
        context?.let { notificationAdapter = NotificationAdapter(viewModel.notificationList, it, this) }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = notificationAdapter
        /** when screen load first time */
        loadMore(isInitial = true)
        /** obeserver for notification list api call response came from ViewModel */
        viewModel.notificationLiveData.observe(viewLifecycleOwner, Observer {
            // The scroll listener is attached only after data arrives and while more pages remain.
            if (viewModel.notificationLoadMoreCount > -1) {
                initScrollListener()
            }
            notificationAdapter.notifyDataSetChanged()
            // Ending any pull-to-refresh here lets the isPullToRefresh observer below stop the
            // spinner once the list has been redrawn.
            viewModel.isPullToRefresh.value = false
        })
        viewModel.isPullToRefresh.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setRefreshing(it)
        })

        /**
         * show or hide the skeleton shimmer animation.
         */
        viewModel.skeletonLayoutEnable.observe(viewLifecycleOwner, Observer {
            // A true value hides the shimmer and false shows it.
            if (it)
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).hideShimmer()
            else
                requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).showShimmer(true)
        })

        /**
         * store the unread notification count.
         */
        viewModel.updateNotificationCount.observe(viewLifecycleOwner, Observer {
            SharedPreferencesManager.saveNotificationCount(it)
        })
        /**
         * navigate to the detail page of the clicked content
         */
        viewModel.contentType.observe(viewLifecycleOwner, Observer {
            // The pair holds the content type and the payload map, and is posted by the view model
            // after getNotificationClickApiCall.
            redirectionPage(it.first, it.second)
        })


        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pulls made while a request is already running are ignored, so the spinner stays
                // until the current request ends.
                if (!viewModel.isLoading) {
                    loadMore(isRefresh = true)
                }
            }

            override fun onRefreshDistance(distance: Int, ratio: Float) {
            }
        }
        )


        compositeDisposable.add(SocketMessageEventBus.getBusInstance().toObservable().subscribe { socketMessageEvent: SocketMessageEvent ->
            try {
                // RxJava delivers on whatever thread posted the event, so the work moves to the
                // main thread before it touches the view model and the UI.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        // Only a non-empty message triggers a refresh.
                        if (MyUtility.isValidString(socketMessageEvent.message)) {
                            loadMore(isRefresh = true);
                        }
                    }

                }

            } catch (ex: Exception) {
                MyUtility.print("websocket notification type exception " + ex.message)
            }

        })

    }


    override fun getContentTypeApi(hashMap: Map<String, String>) {
        // The content-type lookup runs only inside BaseActivity hosts, and its result returns
        // through the contentType observer.
        if (activity is BaseActivity) {
            viewModel.getNotificationClickApiCall(hashMap)
        }
    }


    override fun makeActivityNotificatiosAsRead(notificationId: String?, position: Int) {
        // The item is marked read locally before the server call, so the row can show as read
        // without a reload. The position must be a valid index into the list.
        val notification = viewModel.notificationList[position]
        if (notification is NotificationBaseModel) {
            notification.isRead = true
        }
        viewModel.callNotifcationAsRead(notificationId)
    }

    override fun refeshScreen() {
        // Scrolls to the top and reloads the first page.
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        loadMore(isRefresh = true)
    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {
        if (MyUtility.isValidString(campaignId)) {
            val intent = Intent(activity, ShareCampaignActivity::class.java)
            intent.putExtra(ShareCampaignActivity.campaignId, campaignId)
            startActivityForResult(intent, shareCampaign)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results with no data are ignored.
        if (requestCode == shareCampaign && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Any one of the three share flags set to true selects the dialog call with false,
                // and none selects the call with true. A missing extra counts as false.
                if (data.getBooleanExtra("shared_to_facebook", false)
                        || data.getBooleanExtra("shared_to_twitter", false)
                        || data.getBooleanExtra("shared_to_linkedin", false)) {
                    dialogUtil?.sucessErrorDialog(activity, false, R.string.social_camapign_shared_message)
                } else {
                    dialogUtil?.sucessErrorDialog(activity, true, R.string.social_camapign_shared_message)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun setPullToRefresh(isPullRefresh: Boolean) {
        // Only records that a refresh is pending. The next onResume, or the next loadMore that is
        // not a refresh, performs it.
        viewModel.isPullToRefreshRequire = true
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is shown again, so the toolbar reflects this screen after
        // hide or show transactions.
        if (!hidden) {
            updateToolBarDetails()
        }
    }

    /**
     * opens the detail screen for the content type of the clicked notification
     * @param contentType content type of the notification
     * @param payload notification values such as title and content id
     */
    private fun redirectionPage(contentType: String?, payload: Map<String, String>) {
        // A null or unlisted content type opens nothing.
        if (contentType != null)
            when (contentType) {
                "Page" -> {
                    // showApprovreject is true only when the payload holds exactly "true". A
                    // missing key gives false, because Kotlin's nullable String.equals returns
                    // false for null.
                    startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", payload["showApprovreject"].equals("true"))
                            .putExtra("title", payload["ItemText"])
                            .putExtra("contentId", payload["contentId"])
                            .putExtra("screenName", "inapp_notification"))
                }
                "Album" -> {
                    // Album detail is sent an empty mediaId, with no media item chosen.
                    startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", payload["showApprovreject"].equals("true"))
                            .putExtra("title", payload["ItemText"])
                            .putExtra("mediaId", "")
                            .putExtra("contentId", payload["contentId"])
                            .putExtra("screenName", "inapp_notification"))
                }
                "Event" -> {
                    startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", payload["showApprovreject"].equals("true"))
                            .putExtra("title", payload["ItemText"])
                            .putExtra("contentId", payload["contentId"])
                            .putExtra("screenName", "inapp_notification"))
                }
                "BlogPost", "blog_post" -> {
                    // Both spellings of the blog type open the blog detail screen, which is not
                    // sent a showApprovreject extra.
                    startActivity(Intent(activity, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail")
                            .putExtra("title", payload["ItemText"])
                            .putExtra("contentId", payload["contentId"])
                            .putExtra("screenName", "inapp_notification"))
                }
            }

    }

    /**
     * Reloads the notification list when an update notification event arrives
     */
    private fun subscribeNetworkEventObserver() {
        compositeDisposable.add(NotificationEventBus.getBusInstance().toObservable().subscribe { networkEvent: NotificationEvent ->
            if (networkEvent.message != null)
                // The match ignores case, and every other message on this bus is ignored.
                if (networkEvent.message.equals("updateNotifcationList", true)) {
                    loadMore(isRefresh = true)
                }
        })
    }

}
