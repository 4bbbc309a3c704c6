/*
 * Loads a paged list of attendees or organisers for a content item or event and exposes it through
 * LiveData. fetchOrganizersList builds the request map and picks the repository call by isContent.
 * It runs the call on the io scheduler and handles the reply on the ui scheduler. Each successful
 * page is appended to childsList, which is republished whole, while nextPageToken carries the
 * paging position between calls. Failures go to throwableObserver, and both outcomes clear
 * isLoading and hide the progress bar.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

class OrganizersViewModel (private val pageRepository: OrganizersRepository, val scheduler: BaseSchedulerProvider) : BaseViewModel(pageRepository) {
    val networkRequest: NetworkRequest = NetworkRequest()
    var organizerListObserver = MutableLiveData<List<Attending>>()
    var throwableObserver = MutableLiveData<Throwable>()
    var showProgressBarObserver = MutableLiveData<Int>()
    var isLoading:Boolean = false
    /**
     * Accumulates every page received since the last refresh; it is the list published to
     * organizerListObserver.
     */
    var childsList: ArrayList<Attending> = ArrayList()
    /**
     * Holds -1 when no further page is known; values above -1 are sent as the next request's
     * token.
     */
    var nextPageToken = 0

    private fun manipulateNetworkResponse(data: AttendingData, context: Context) {
        // errorCode is only read in the error-status branch below.
        var errorCode = 0
        if (data.message != null) {
            // Only a message containing the 404 or 403 text sets errorCode. Any other message leaves
            // errorCode at 0, which falls through to the generic error below.
            errorCode = if (data.message!!.contains(context.getString(R.string.error_404))) {
                404
            } else if (data.message!!.contains(context.getString(R.string.error_403))) {
                403
            } else 0
        }
        // The case is ignored, so "ERROR" also counts as failure; a null status is treated as
        // success.
        if (data.status.equals("error", ignoreCase = true).not()) {
            var resultObjects = false
            if (data.result != null) {
                resultObjects = true
                if (data.result != null) {
                    // A reply token of 32 is stored as 32 and sent on the next load-more; a token
                    // of 0 becomes -1, which ends paging.
                    nextPageToken = if (data.result!!.nextPageToken > 0) data.result!!
                        .nextPageToken else -1
                } else {
                    nextPageToken = -1
                }
                data.result?.listOfItems?.let { childsList.addAll(it) }
                // The same list instance is posted each time, now holding all pages so far.
                organizerListObserver.value = childsList

            }
            // A success reply without a result goes to the no-list-item path.
            if (resultObjects.not()) {
                setErrorUI(context.getString(R.string.common_no_list_item))

            }
        } else {
            if (errorCode == 404) {
                setErrorUI(
                    context.getString(R.string.error_404),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else if (errorCode == 403) {
                setErrorUI(
                    context.getString(R.string.error_403),
                    context.getString(R.string.error_content_detail_not_found)
                )
            } else {
                setErrorUI(context.getString(R.string.common_no_list_item))

            }
        }
    }

    private fun setErrorUI(errorString: String, errorString1: String? = null)
    {
    }



    /**
     * isRefresh resets paging before the request, and loadMore attaches the stored token.
     * isContent chooses both the id key and the endpoint.
     */
    fun fetchOrganizersList(isContent:Boolean, isRefresh: Boolean, loadMore: Boolean, context: Context, contentId:String, siteId:String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        isLoading = true
        if(isContent)
            map["contentId"] = contentId
        else
            map["eventId"] = contentId
        map["siteId"] = siteId
        if (isRefresh) {
            // A refresh drops any stored token, so the request carries no nextPageToken and
            // fetches from the start.
            nextPageToken = -1
        }
        // With no known next page, no token is sent and the progress bar stays as it was.
        if (loadMore && nextPageToken > -1) {
            showProgressBarObserver.value = View.VISIBLE
            map["nextPageToken"] = nextPageToken
        }
        // Each request asks for 16 items.
        map["size"] = 16

        if(isContent){
            addToDisposable(pageRepository.getAttending(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe( { data: AttendingData? ->
                    isLoading = false
                    showProgressBarObserver.value = View.GONE
                    // A refresh's first page replaces the loaded pages.
                    if (isRefresh) childsList.clear()
                    // Clearing happens here, in the reply callback, so the loaded pages stay
                    // visible until new data arrives.
                    manipulateNetworkResponse(data!!, context)

                }, { e: Throwable ->
                    showProgressBarObserver.value = View.GONE

                    // If baseRepositorys is null, the observer receives null rather than the
                    // error.
                    throwableObserver.value = baseRepositorys?.getThrowable(e)
                    isLoading = false

                }))
        }
        else{
            addToDisposable(pageRepository.getOrganizersList(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe( { data: AttendingData? ->
                    isLoading = false
                    showProgressBarObserver.value = View.GONE
                    // A refresh's first page replaces the loaded pages.
                    if (isRefresh) childsList.clear()
                    // Mirrors the content branch: a refresh empties the list before the reply is
                    // merged.
                    manipulateNetworkResponse(data!!, context)

                }, { e: Throwable ->
                    showProgressBarObserver.value = View.GONE

                    throwableObserver.value = baseRepositorys?.getThrowable(e)
                    isLoading = false

                }))
        }

    }
}
