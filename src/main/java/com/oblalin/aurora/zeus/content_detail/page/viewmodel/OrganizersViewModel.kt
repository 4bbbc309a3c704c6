/*
 * Loads attendee or organizer lists one page at a time, running requests on the io scheduler and
 * delivering results on the ui scheduler. fetchOrganizersList builds the query from nextPageToken,
 * sets isLoading and the progress LiveData, then passes each response to
 * manipulateNetworkResponse. That method grows childsList, keeps one trailing null while another
 * page exists, and posts the list to organizerListObserver.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.sfcore.contentdetail.models.Attending
import com.oblalin.aurora.sfcore.contentdetail.models.AttendingData
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

class OrganizersViewModel (private val pageRepository: OrganizersRepository,val scheduler: BaseSchedulerProvider):BaseViewModel(pageRepository) {

    val networkRequest = NetworkRequest()
    var organizerListObserver = MutableLiveData<List<Attending?>>()
    var throwableObserver = MutableLiveData<Throwable>()
    var childsList:ArrayList<Attending?> = ArrayList()
    var nextPageToken = 0
    var showProgressBarObserver = MutableLiveData<Int>()
    var isLoading =false

    private fun manipulateNetworkResponse(data: AttendingData,context: Context,isRefresh: Boolean){
        val message = data.message
        var errorCode = 0
        if (message != null) {
            // If the message contains both error strings, 404 is chosen because it is tested
            // first.
            if (message.contains(context.getString(R.string.error_404))
                || message.contains(context.getString(R.string.error_403))){
                errorCode = if (message.contains(context.getString(R.string.error_404))) 404 else 403
            }
        }
        // The status is matched ignoring case, and an error whose message names neither code falls
        // to the generic no-items state.
        if (data.status.equals("error",true)) {
            when (errorCode) {
                404 -> {
                    setErrorUI(context.getString(R.string.error_404),context.getString(R.string.error_content_detail_not_found))
                }
                403 -> {
                    setErrorUI(context.getString(R.string.error_403),context.getString(R.string.error_content_detail_not_found))
                }
                else -> {
                    setErrorUI(context.getString(R.string.common_no_list_item))
                }
            }
        } else if (data.result == null) {
            setErrorUI(context.getString(R.string.common_no_list_item))
        } else {
            // A trailing null entry marks that more pages follow
            if (nextPageToken>0&& childsList[childsList.size-1] == null){
                childsList.removeAt(childsList.size-1)
            }
            if (isRefresh) {
                childsList.clear()
            }
            // A missing token becomes 0, which means no further page and no trailing null.
            nextPageToken = data.result?.nextPageToken ?: 0
            // When listOfItems is null nothing is appended, but the unchanged list is still
            // posted.
            data.result?.listOfItems?.let {
                childsList.addAll(it)
                if (nextPageToken>0){
                    childsList.add(null)
                }
            }
            // The same ArrayList instance is posted on every page.
            organizerListObserver.value = childsList
        }
    }

    /**
     * isAttending picks the endpoint, and only the organizer request carries eventId.
     */
    fun fetchOrganizersList(isAttending:Boolean,isRefresh:Boolean,showProgress:Boolean,context: Context,contentId:String,siteId:String){
        val mapData:MutableMap<String,Any> = mutableMapOf()
        isLoading=true
        if (!isAttending) mapData["eventId"] = contentId
        // A refresh restarts from page token 0, so the trailing-null removal is skipped and the
        // list is cleared before new items are added.
        if (isRefresh) nextPageToken = 0
        // The progress bar is shown only when requested and the token is not negative.
        if (showProgress && nextPageToken > -1) showProgressBarObserver.value = View.VISIBLE
        mapData["nextPageToken"] = nextPageToken
        // Each request asks for 16 items.
        mapData["size"] = 16
        if (isAttending){
            addToDisposable(pageRepository.getAttending(contentId, mapData)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    isLoading=false
                    showProgressBarObserver.value = View.GONE
                    manipulateNetworkResponse(it,context,isRefresh)
                }, {
                    showProgressBarObserver.value = View.GONE
                    // The failure is mapped through baseRepositorys, and if that is null the
                    // observer receives null.
                    throwableObserver.value = baseRepositorys?.getThrowable(it)
                    isLoading = false
                }))
        }else{
            addToDisposable(pageRepository.getOrganizersList(mapData)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    isLoading = false
                    showProgressBarObserver.value = View.GONE
                    manipulateNetworkResponse(it, context, isRefresh)
                }, {
                    // On failure childsList and organizerListObserver stay unchanged, so a
                    // trailing null marker is kept.
                    showProgressBarObserver.value = View.GONE
                    throwableObserver.value = baseRepositorys?.getThrowable(it)
                    isLoading = false
                }))
        }

    }

    // Error states are not shown by this view model
    private fun setErrorUI(errorTitle: String, errorMessage: String? = null) {}

}
