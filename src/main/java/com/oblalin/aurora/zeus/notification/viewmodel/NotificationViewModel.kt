/*
 * Loads the paged notification list through the repository's Rx stream, turns each page into one
 * flat list of items, section headers and a load-more placeholder, and publishes that list and the
 * unread counts through LiveData. A fetch call sets the mode flags, sends the request, and hands a
 * successful response to manipulateNetworkResponse, which in turn calls addNotificationListItems.
 * All of these share notificationList, the header state and the page token, and a refresh resets
 * them before the next page is built. Separately, it marks notifications seen or read over the
 * application web socket and resolves the content type of a clicked notification.
 */
package com.oblalin.aurora.zeus.notification.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.application.ApplicationUtil
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ContentDetails.CheckContentType
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.notification.model.Notification
import com.oblalin.aurora.zeus.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.notification.model.NotificationHeaderModel
import com.oblalin.aurora.zeus.notification.model.WSEndpointResponse
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel(private val notificationRepository: NotificationRepository,
                            val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(notificationRepository) {

    /**
     * Set on each fetch; tells addNotificationListItems to drop the trailing placeholder added
     * before a load-more request.
     */
    private var isLoadMore = false
    /**
     * When true, a successful response replaces the list, and a failed request shows no error
     * screen.
     */
    var isResume = false
    /**
     * When true, a successful response also sends the mark-all-seen message.
     */
    private var onLoadViewCreated = false
    var isLoading = false
    /**
     * Holds -1 when there is no further page; otherwise it is the next page token, sent as
     * nextPageToken and also the trigger for appending a placeholder row.
     */
    var notificationLoadMoreCount = -1
    val networkRequest: NetworkRequest
    /**
     * Holds NotificationBaseModel items, NotificationHeaderModel headers and a bare Any() as the
     * load-more row; the same instance is published again after every change.
     */
    val notificationList : ArrayList<Any> = ArrayList()
    var notificationLiveData = MutableLiveData<ArrayList<Any>>()
    var skeletonLayoutEnable = MutableLiveData<Boolean>()

    /**
     * Carries actionable plus activity after a fetch, only the actionable count after a successful
     * mark-all-seen, and 0 when the result has no items.
     */
    var updateNotificationCount = MutableLiveData<Int>()
    /**
     * Stays -1 until the two section headers are inserted, then holds the activity header's index;
     * refresh sets it back to -1.
     */
    private var headerPosition = -1
    private var hasActionable : Boolean = false
    var activityCount: Int = 0
    var actionableCount : Int = 0

    /**
     * Pairs the resolved content type with the map that was sent, so the observer still has the
     * click parameters.
     */
    var contentType = MutableLiveData<Pair<String?, Map<String, String>>>()
    var isPullToRefreshRequire = false

    init {
        networkRequest = NetworkRequest()
    }

    /**
     * Example: a page A1, A2 (actionable) then N1 gives [A1, A2], then [H_actionable, A1, A2,
     * H_activity] with headerPosition 3, then N1 at index 4. A page with no actionable items gets
     * no headers, and later actionable items are appended at the end.
     */
    private fun addNotificationListItems(listItems: List<NotificationBaseModel>, context: Context): ArrayList<Any>{
        // drop the load-more placeholder added before the request
        if(isLoadMore && notificationList.size > 0){
            notificationList.removeAt(((notificationList.size)-1))
        }

        listItems.forEach{  notification ->
            notification.stamp?.apply {
                // Matching ignores case; a stamp with any other value stays as received.
                if(this.equals("pending",true)){
                    notification.stamp = context.getString(R.string.common_pending)

                }else if(this.equals("approved",true)){
                    notification.stamp = context.getString(R.string.content_status_approved)
                }else if(this.equals("rejected",true)){
                    notification.stamp = context.getString(R.string.content_status_rejected)
                }
            }

            // A null isActionable counts as not actionable.
            if(notification.isActionable == true){
                notificationList.add(notification)
                hasActionable = true
            }else{
                if(headerPosition == -1 && hasActionable){
                    // The headers take the counts stored from the latest response.
                    val actionableCount = actionableCount
                    val activityCount = activityCount
                    notificationList.add(0, NotificationHeaderModel(context.getString(R.string.notification_type_actionable), actionableCount))
                    notificationList.add(NotificationHeaderModel(context.getString(R.string.notification_type_activity), activityCount))
                    headerPosition = notificationList.size - 1
                }

                notificationList.add(notification)
            }

        }

        // placeholder item shown as the load-more row
        if(notificationLoadMoreCount > -1){
            notificationList.add(Any())
        }

        return notificationList
    }

    /**
     * Ends quietly when no web socket manager exists. Each reply with status "200" posts
     * actionableCount on the main thread, because the LiveData value setter must run there; the
     * badge then shows only actionable items.
     */
    private fun callWebSocketForAllNotificatiosAsSeen(actionableCount: Int){
        GlobalScope.launch {
            val webSocketResponse  = ApplicationUtil.webSocketManager?.sendMessage(getWSMessage("markAllNotificationSeen")) ?: return@launch

            webSocketResponse.consumeEach { response ->
                if(response.exception == null){
                    val type = object : TypeToken<WSEndpointResponse>() {}.type
                    val responseData = Gson().fromJson<WSEndpointResponse>(response.text, type)

                    responseData?.apply {
                        if(this.status == "200"){
                            println("response seen = ${this.status}")
                            withContext(Dispatchers.Main) {
                                updateNotificationCount.value = actionableCount
                            }
                        }
                    }

                }else{
                    // Socket failures are only logged; the count is left unchanged.
                    onSocketError(response.exception!!)
                }
            }

        }
    }

    /**
     * Sends the read message for one id; a successful reply is only logged and changes no
     * LiveData.
     */
    private fun callWebSocketForNotificationAsRead(notificationId: String){
        GlobalScope.launch {
            val webSocketResponse  = ApplicationUtil.webSocketManager?.sendMessage(getWSMessage("markNotificationRead", notificationId)) ?: return@launch

            webSocketResponse.consumeEach { response ->
                if(response.exception == null){
                    val type = object : TypeToken<WSEndpointResponse>() {}.type
                    val responseData = Gson().fromJson<WSEndpointResponse>(response.text, type)
                    
                    responseData?.apply {
                        if(this.status == "200"){
                            println("response read = ${this.status}")
                        }
                    }
                    
                }else{
                    onSocketError(response.exception!!)
                }
            }

        }
    }

    /**
     * The id is used only by the read message; an unknown request type yields an empty string.
     */
    private fun getWSMessage(requestType: String, id: String = ""): String{
        return if(requestType == "markNotificationRead"){
            "{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'read','notification_id':'$id' } }}"
        }else if(requestType == "markAllNotificationSeen"){
            "{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'seen',}}}"
        }else{
            ""
        }
    }

    fun callNotifcationAsRead(itemClickedId: String?){
        // A null id is sent as an empty string.
        callWebSocketForNotificationAsRead(itemClickedId ?: "")
    }

    private fun makeActivityNotificationAsSeen(context: Context, actionableCount: Int){
        callWebSocketForAllNotificatiosAsSeen(actionableCount)
    }

    /**
     * Order matters: the flags must be set before the request, because manipulateNetworkResponse
     * and the error handler read them once the response arrives.
     */
    fun fetchNotificationListingValueFromRepository(context: Context, languageLocale: String, isLoadMore: Boolean = false,
                   isRefresh: Boolean = false, onLoadViewCreated: Boolean = false, isResume: Boolean = false){

        // Clearing the header state lets the next page rebuild both headers from scratch.
        if(isRefresh){
            headerPosition = -1
            hasActionable = false
            activityCount = 0
            actionableCount = 0
        }

        // A call that asks for both load-more and refresh stops here, after the reset above.
        if(isLoadMore && isRefresh){
            return
        }

        // Passing false shows the skeleton only while the list is still empty.
        refreshLayoutEnable(false)

        this.isLoadMore = isLoadMore
        // A resume leaves the pull-to-refresh flag alone; that flag decides whether the response
        // clears the list.
        if(!isResume) {
            isPullToRefresh().value = isRefresh
        }
        this.isResume = isResume
        this.onLoadViewCreated = onLoadViewCreated

        if(isLoadMore && notificationList.size > 0){
            // A placeholder is appended only when the last entry is a real notification, so
            // repeated calls never stack placeholders.
            if(notificationList[notificationList.size-1] is NotificationBaseModel){
                notificationList.add(Any())
                notificationLiveData.value = notificationList
            }
        }

        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["size"] = SharedPreferencesManager.getListingCount()

        // A refresh always asks for the first page.
        if(notificationLoadMoreCount > -1 && isRefresh == false) paramsMap["nextPageToken"] = notificationLoadMoreCount

        isRLayoutNodataAvailable().value = View.GONE

        isLoading = true
        addToDisposable(
            notificationRepository.getNotificationList(paramsMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ response ->
                    when(response){
                        is Notification -> {
                            if (isRefresh) {
                                // The token is reset here; the response then sets it again from
                                // its own nextPageToken.
                                notificationLoadMoreCount = -1
                            }
                            manipulateNetworkResponse(response, context)
                        }
                    }
                    isLoading = false
                }, { throwable ->
                    if(!this.isResume) {
                        setErrorUI(context, throwable, notificationList.size, isLoadMore)
                    }
                    // Removes the trailing placeholder so the failed load-more row disappears.
                    if(notificationList.size > 0 && notificationList[notificationList.size-1] !is NotificationBaseModel){

                        notificationList.removeAt(notificationList.size-1)
                        notificationLiveData.value = notificationList
                    }

                    isLoading = false
                    isPullToRefresh().value = false
                })
        )
    }

    private fun onSocketError(throwable: Throwable) {
        println("Error occurred onSocketError : ${throwable.message}")
    }

    /**
     * No schedulers are applied, so the subscription runs on the repository's own threads.
     * contentType is set only when both the result and its content type are present, and errors
     * are only printed.
     */
    fun getNotificationClickApiCall(hashMap: Map<String, String>){
        addToDisposable(
            notificationRepository.getContentType(hashMap)
                .subscribe({ response ->
                    when (response) {
                        is CheckContentType -> {
                            if(response.result != null) {
                                if(response.result?.contentType != null) {
                                    contentType.value = Pair(response.result?.contentType?.type, hashMap)
                                }
                            }
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    /**
     * Requests the first page only to read the counts; notificationList is not touched, and
     * failures are ignored.
     */
    fun getNotificationCount(){
        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["size"] = SharedPreferencesManager.getListingCount()

        addToDisposable(
            notificationRepository.getNotificationList(paramsMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ response ->
                    when(response){
                        is Notification -> {
                            if (!response.status.equals("error", true)) {
                                activityCount = response.result.counts.activity
                                actionableCount = response.result.counts.actionable
                                updateNotificationCount.value = actionableCount + activityCount
                            }
                        }
                    }
                }, {

                })
        )
    }

    /**
     * Public entry point that runs the private response handling directly on a given Notification.
     */
    fun manipulateNetworkResponseTest(body: Notification, context: Context) {
        manipulateNetworkResponse(body, context)
    }

    private fun manipulateNetworkResponse(body: Notification, context: Context) {

        refreshLayoutEnable(true)

        // Both pull-to-refresh and resume replace the list rather than append to it.
        if(true == isPullToRefresh().value){
            notificationList.clear()
        }
        if(isResume){
            notificationList.clear()
        }

        // Maps the message to a code by substring: if it contains the 404 text the code is 404,
        // even when the 403 text is also present; no match or a null message gives 0.
        val errorCode = body.message?.let {
            if(it.contains(context.getString(R.string.error_404), false) ||
                it.contains(context.getString(R.string.error_403), false)){
                if (it.contains(context.getString(R.string.error_404), false)) 404 else 403
            }else{
                0
            }
        } ?: 0

        if (body.status.equals("error", true)) {
            if(errorCode == 404){
                setErrorUI(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found))
            }else if(errorCode == 403) {
                setErrorUI(context.getString(R.string.error_403), context.getString(R.string.error_content_detail_not_found))
            }else{
                setErrorUI(context.getString(R.string.common_no_list_item))
            }
        } else {
            val activityCount = body.result?.counts?.activity ?: 0
            this.activityCount = activityCount
            val actionableCount = body.result?.counts?.actionable ?: 0
            this.actionableCount = actionableCount
            updateNotificationCount.value = actionableCount + activityCount

            // When both pull-to-refresh and onLoadViewCreated are true, the seen message is sent
            // twice.
            if(true == isPullToRefresh().value){
                makeActivityNotificationAsSeen(context, actionableCount)
            }

            if(onLoadViewCreated){
                makeActivityNotificationAsSeen(context, actionableCount)
            }

            // error case
            if ((body.result == null) ||(body.result?.listOfItems == null)) {
                updateNotificationCount.value = 0
                setErrorUI(context.getString(R.string.common_no_list_item))

            } else {
                val message = body.result?.nextPageToken
                // A null, zero or negative token means there are no more pages; for example, a
                // token of 3 is kept as 3.
                if((message ?: 0) <= 0){
                    notificationLoadMoreCount = -1
                }else{
                    notificationLoadMoreCount = message ?:  -1
                }

                // An empty items list shows the no-items message instead of building the list.
                if(body.result?.listOfItems?.size ?: 0 > 0) {
                    notificationLiveData.value = addNotificationListItems(body.result?.listOfItems ?: ArrayList(), context)
                } else{
                    setErrorUI(context.getString(R.string.common_no_list_item))
                }
            }
        }
    }

    /**
     * For example, at the start of a fetch on an empty list the skeleton becomes VISIBLE; once a
     * response arrives it is hidden again.
     */
    private fun refreshLayoutEnable(isEnable: Boolean) {

        hideSkeletonLayout.value = if(isEnable || notificationList.size != 0){
            View.GONE
        }else{
            View.VISIBLE
        }

        skeletonLayoutEnable.value = isEnable
    }


    /**
     * The error screen appears only when nothing is listed, so a failed later page keeps the items
     * already shown; the skeleton is hidden either way.
     */
    private fun setErrorUI(message: String, articleErrorMessage: String? = null){
        if(notificationList.size == 0){
            errroMessage.value = message
            errroUIMessage.value = articleErrorMessage
            isRLayoutNodataAvailable().value = View.VISIBLE
            skeletonLayoutEnable.value = true
        }
        hideSkeletonLayout.value = View.GONE
    }
}
