/*
 * Loads paged notifications from the repository, groups them under actionable and activity headers
 * in one shared list, and publishes that list through LiveData. A fetch call sets the mode flags,
 * adds a trailing placeholder for load-more, and subscribes. On success, manipulateNetworkResponse
 * updates counts and paging state and hands items to addNotificationListItems. The list, header
 * state and page token persist across calls; only pull-to-refresh resets the header state. Error
 * states go through the setErrorUI overloads, which show the no-data view only while the list is
 * empty.
 */
package com.oblalin.aurora.sfcore.notification.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.notification.model.Notification
import com.oblalin.aurora.sfcore.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.notification.model.NotificationHeaderModel

import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationViewModel(private val notificationRepository: NotificationRepository, val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(notificationRepository) {

    /**
     * Every update posts the same notificationList instance, so observers receive a list that has
     * been changed in place.
     */
    var notificationLiveData = MutableLiveData<ArrayList<Any>>()
    var skeletonLayoutEnable = MutableLiveData<Boolean>()
    private var isLoadMore = false
    /**
     * -1 means no further page; any other value is the server's nextPageToken, sent back with the
     * next request and the trigger for the trailing placeholder.
     */
    var notificationLoadMoreCount = -1
    private var onLoadViewCreated = false
    var isResume = false
    var isPullToRefreshRequire = false
    val networkRequest = NetworkRequest()
    /**
     * Holds NotificationBaseModel items, NotificationHeaderModel headers, and at most one bare
     * Any() at the end as the load-more placeholder.
     */
    val notificationList = ArrayList<Any>()
    /**
     * Stays -1 until the two headers are inserted, then holds the activity header's index; only
     * pull-to-refresh sets it back to -1.
     */
    private var headerPosition = -1
    private var hasActionable = false
    private var actionableCount = 0
    private var activityCount = 0
    var isLoading = false
    var updateNotificationCount = MutableLiveData<Int>()

    var contentType = MutableLiveData<Pair<String?, Map<String, String>>>()
    private fun addNotificationListItems(notificationItemList: List<NotificationBaseModel>, context: Context): ArrayList<Any> {

        // Drops the trailing placeholder that fetch or the previous page left, so the new items
        // follow the last real entry.
        if (isLoadMore && notificationList.size > 0) {
            notificationList.removeAt(notificationList.size - 1)
        }

        notificationItemList.forEach { model ->

            if (model.stamp.isNullOrEmpty().not()) {
                when {
                    model.stamp.equals("pending", ignoreCase = true) -> {
                        model.stamp = context.getString(R.string.common_pending)
                    }
                    model.stamp.equals("approved", ignoreCase = true) -> {
                        model.stamp = context.getString(R.string.content_status_approved)
                    }
                    model.stamp.equals("rejected", ignoreCase = true) -> {
                        model.stamp = context.getString(R.string.content_status_rejected)
                    }
                }
            }

            // Example: an empty list and a page [A1, A2, B1] with A actionable gives [actionable
            // header, A1, A2, activity header, B1] and headerPosition 3. If no actionable item has
            // come first, no headers are added. Later actionable items are still appended at the
            // end.
            if (model.isActionable) {
                hasActionable = true
                notificationList.add(model)
            } else {
                if (headerPosition == -1 && hasActionable) {
                    notificationList.add(
                        0,
                        NotificationHeaderModel(
                            context.getString(R.string.notification_type_actionable),
                            actionableCount
                        )
                    )
                    notificationList.add(
                        NotificationHeaderModel(
                            context.getString(R.string.notification_type_activity),
                            activityCount
                        )
                    )
                    headerPosition = notificationList.size - 1
                }
                notificationList.add(model)
            }

        }
        // A placeholder is appended while another page is available.
        if (notificationLoadMoreCount > -1) {
            notificationList.add(Any())
        }
        return notificationList
    }

    /**
     * After the server accepts the request, the badge LiveData is set to the passed count (callers
     * pass actionableCount) and the sync singleton is told to refresh its count; on failure
     * nothing changes.
     */
    private fun makeActivityNotificatiosAsSeen(context: Context, count: Int) {
        addToDisposable(notificationRepository.markActivityNotificationAsSeen()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateNotificationCount.value = count
                SyncServerOperations.getInstance().updateNotificationCount(context)
            }, { error ->
                error.stackTrace
            }))
    }

    fun callNotifcationAsRead(notificationId: String?) {
        // Neither the result nor any error is observed here.
        notificationRepository.callNotificationAsRead(notificationId).subscribe()
    }

    /**
     * An error after items have loaded keeps them visible; the skeleton overlay is hidden in every
     * case.
     */
    private fun setErrorUI(errorMessage: String, errorUiMessage: String? = null) {
        if (notificationList.size == 0) {
            errroMessage.value = errorMessage
            errroUIMessage.value = errorUiMessage
            isRLayoutNodataAvailable.value = View.VISIBLE
            skeletonLayoutEnable.value = true
        }
        hideSkeletonLayout.value = View.GONE
    }

    fun fetchNotificationListingValueFromRepository(
        context: Context,
        languageLocale: String,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        onLoadViewCreated: Boolean = false,
        isResume: Boolean = false,
        markRead: Boolean = false
    ) {

        // Only header bookkeeping is reset here; old items stay in the list until a successful
        // response clears it.
        if (isPullToRefresh) {
            headerPosition = -1
            hasActionable = false
            activityCount = 0
            actionableCount = 0
        }

        // Load-more combined with refresh is rejected, but only after the header reset above has
        // already run.
        if (isLoadMore && isPullToRefresh) {
            return
        }

        refreshLayoutEnable(false)
        this.isLoadMore = isLoadMore

        // On resume, the refresh LiveData keeps its previous value.
        if(isResume.not()) {
            this.isPullToRefresh.value = isPullToRefresh
        }
        this.isResume = isResume
        this.onLoadViewCreated = onLoadViewCreated

        // Shows a load-more row only when the last entry is a real item, so two placeholders never
        // stack.
        if (isLoadMore && notificationList.size > 0) {
            if (notificationList[notificationList.size - 1] is NotificationBaseModel) {
                notificationList.add(Any())
                notificationLiveData.value = notificationList
            }
        }

        val hashMap = LinkedHashMap<String, Any>()


        hashMap["includeActioned"] = true
        // The token is sent only when one is held and the call is neither a refresh nor a resume,
        // so those two always request the first page.
        if (notificationLoadMoreCount > -1 && isPullToRefresh.not() && isResume.not()) {
            hashMap["nextPageToken"] = notificationLoadMoreCount.toString()
        }
        isRLayoutNodataAvailable.value = View.GONE
        hashMap["languageLocaleKey"] = languageLocale
        isLoading = true

        addToDisposable(notificationRepository.getNotificationList(hashMap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ response ->
                if (response is Notification) {
                    // A refresh drops the old token before processing, so the response alone
                    // decides whether more pages exist.
                    if (isPullToRefresh) {
                        notificationLoadMoreCount = -1
                    }
                    manipulateNetworkResponse(response, context, markRead)
                }
                isLoading = false
            }, { error ->
                if (this.isResume.not()) {
                    setErrorUI(context, error, notificationList.size, isLoadMore)
                }

                // On failure, the trailing placeholder is removed so the list ends on a real item.
                if (notificationList.size > 0 && notificationList[notificationList.size - 1] !is NotificationBaseModel) {
                    notificationList.removeAt(notificationList.size - 1)
                    notificationLiveData.value = notificationList
                }
                isLoading = false
                this.isPullToRefresh.value = false
            }))
    }

    private fun manipulateNetworkResponse(notification: Notification, context: Context, markRead: Boolean= false) {
        refreshLayoutEnable(true)
        // Both refresh and resume replace the list contents rather than appending to them.
        if (isPullToRefresh.value == true) {
            notificationList.clear()
        }
        if (isResume) {
            notificationList.clear()
        }
        // The status code is set from the message only when it contains the 404 or 403 text.
        // Otherwise it is 0, which leads to the generic empty-list message.
        val statusCode = if (notification.message != null && (notification.message!!.contains(context.getString(R.string.error_404)) || notification.message!!.contains(context.getString(R.string.error_403)))) {
            if (notification.message!!.contains(context.getString(R.string.error_404))) 404 else 403
        } else 0
        // Any status other than "error" (case-insensitive) goes down the success path.
        if (notification.status.equals("error", true).not()) {
            // Missing count fields become 0. Example: 2 actionable and 5 activity publish 7, which
            // a later mark-seen call replaces with 2.
            activityCount = notification.result?.newCounts?.activity?.toInt() ?: 0
            actionableCount = notification.result?.newCounts?.actionable?.toInt() ?: 0

            // total of actionable and activity counts
            updateNotificationCount.value = actionableCount + activityCount

            // With markRead set, the mark-seen request is skipped.
            if (markRead.not()) {
                requestMarkReadApi(context)
            }
            val notificationRelatedItems = notification.result?.listOfItems
            if (notification.result != null && notificationRelatedItems != null) {
                notification.result?.apply {
                    // A token of 0 or below becomes -1, which ends paging and stops the
                    // placeholder.
                    notificationLoadMoreCount = if (this.nextPageToken > 0) {
                        this.nextPageToken
                    } else -1
                }.let {
                    if (it == null) {
                        notificationLoadMoreCount = -1
                    }
                }
                if (notificationRelatedItems.isNotEmpty()) {
                    val notificationItemList =
                        addNotificationListItems(notificationRelatedItems, context)
                    notificationLiveData.value = notificationItemList
                } else {
                    // On load-more with existing items, setErrorUI only hides the skeleton, so an
                    // empty page shows no error.
                    setErrorUI(context.getString(R.string.common_no_list_item))
                }
            } else {
                // A missing result or item list zeroes the badge count before showing the empty
                // message.
                updateNotificationCount.value = 0
                setErrorUI(context.getString(R.string.common_no_list_item))
            }
        } else {
            // Uses statusCode, derived from the message text above, to pick which error pair to
            // show.
            if (statusCode == 404) {
                setErrorUI(
                    context.getString(R.string.error_404),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else if (statusCode == 403) {
                setErrorUI(
                    context.getString(R.string.error_403),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else {
                setErrorUI(context.getString(R.string.common_no_list_item))
            }
        }
    }

    /**
     * Before a request (false), the skeleton shows only if there is nothing to display; after a
     * response (true), it is hidden. skeletonLayoutEnable mirrors the flag.
     */
    private fun refreshLayoutEnable(isComplete: Boolean) {
        hideSkeletonLayout.value = if (!isComplete && notificationList.size == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        skeletonLayoutEnable.value = isComplete
    }

    /**
     * Activity items are marked seen only for a refresh or a first view load, never for a plain
     * load-more or resume.
     */
    private fun requestMarkReadApi(context: Context) {
        if (isPullToRefresh.value == true) {
            makeActivityNotificatiosAsSeen(context, actionableCount)
        }
        if (onLoadViewCreated) {
            makeActivityNotificatiosAsSeen(context, actionableCount)
        }
    }


    /**
     * No schedulers are applied here. A value is posted only when the response carries a content
     * type, and it is paired with the request map so the observer still has the original
     * parameters.
     */
    fun getNotificationClickApiCall(hashMap : Map<String, String> ) {
        addToDisposable(
                notificationRepository.getContentType(hashMap)
                        .subscribe({ response ->
                            if (response is CheckContentType) {
                                response.let {
                                    if (it.result?.contentType != null) {
                                        contentType.value =
                                                Pair(it.result?.contentType?.type, hashMap)
                                    }

                                }
                            }
                        }, { error ->
                            error.stackTrace
                        }))
    }

    /* TEST */
    fun manipulateNetworkResponseTest(body: Notification, context: Context) {
        // Runs with markRead false, so a mark-seen request fires if the refresh or view-load flags
        // are currently set.
        manipulateNetworkResponse(body, context)
    }
}
