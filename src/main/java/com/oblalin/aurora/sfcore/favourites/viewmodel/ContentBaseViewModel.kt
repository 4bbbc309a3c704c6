/*
 * Maps a failed load's Throwable, by its message string, onto LiveData fields a screen observes:
 * skeleton visibility, the no-data layout, headline and body error text, and a dialog trigger. Two
 * methods share one decision tree. setErrorUI reads strings from the given Context and calls
 * showNetworkFailError for dialogs. setErrorUIObservable reads strings from simpplr.getInstance()
 * and posts the throwable to showDialog. Most writes use .value, so callers must be on the main
 * thread.
 */
package com.oblalin.aurora.sfcore.favourites.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

open class ContentBaseViewModel(repository: BaseRepository? = null) : BaseViewModel(repository) {
    val hideSkeletonLayout = MutableLiveData<Int>()
    val isRLayoutNodataAvailable = MutableLiveData<Int>()
    val isPullToRefresh = MutableLiveData<Boolean>()
    val errroUIMessage = MutableLiveData<String>()
    val errroMessage = MutableLiveData<String>()
    val isSuccess = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Written only by setErrorUIObservable, via postValue, for later-page network errors when no
     * refresh was clicked.
     */
    val showDialog = MutableLiveData<Throwable>()

    fun setErrorUI(
        context: Context, throwable: Throwable,
        offSet: Int = 0,
        isRefreshClicked: Boolean = false
    ) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        // Only a first page (offSet 0) shows the no-data layout; for offSet 20 its value is left
        // unchanged.
        if (offSet == 0)
            isRLayoutNodataAvailable.value = View.VISIBLE
        // A null message equals none of these codes, so it ends in the generic no-list-item
        // branch.
        if (!throwable.message.equals("403") && !throwable.message.equals("404")) {
            if (!throwable.message.equals("ERROR_TIMEOUT") && !throwable.message.equals("ERROR_INTERNETCONNECTION")) {
                if (throwable.message.equals("ERROR_SERVICE_NOT_AVAILABLE")) {
                    if (offSet == 0) {
                        errroUIMessage.value = context.getString(R.string.connection_failed)
                        errroMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
                    } else {
                        // For later pages the error goes to a dialog, not the empty-state text,
                        // unless the user triggered the refresh.
                        if (!isRefreshClicked)
                            showNetworkFailError(context, throwable)
                    }
                } else {
                    errroMessage.value = context.getString(R.string.common_no_list_item)
                    errroUIMessage.value = null
                }
            } else {
                if (offSet == 0) {
                    // On a first-page timeout or lost connection, the body text is empty and the
                    // headline holds the pull-down hint.
                    errroMessage.value = ""
                    errroUIMessage.value = context.getString(R.string.internet_fail_pull_down)
                } else {
                    if (!isRefreshClicked)
                        showNetworkFailError(context, throwable)
                }
            }
        } else {
            errroUIMessage.value = context.getString(R.string.error_content_detail_not_found)
            // The body text here is the raw code, "403" or "404".
            errroMessage.value = throwable.message
        }
    }

    /**
     * Same branches and field writes as setErrorUI, without a Context parameter.
     */
    fun setErrorUIObservable(
        throwable: Throwable,
        offSet: Int = 0,
        isRefreshClicked: Boolean = false
    ) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        if (offSet == 0)
            isRLayoutNodataAvailable.value = View.VISIBLE
        if (!throwable.message.equals("403") && !throwable.message.equals("404")) {
            if (!throwable.message.equals("ERROR_TIMEOUT") && !throwable.message.equals("ERROR_INTERNETCONNECTION")) {
                if (throwable.message.equals("ERROR_SERVICE_NOT_AVAILABLE")) {
                    if (offSet == 0) {
                        errroUIMessage.value = simpplr.getInstance().getString(R.string.connection_failed)
                        errroMessage.value = simpplr.getInstance().getString(R.string.connection_failed_unable_to_connect)
                    } else {
                        if (!isRefreshClicked)
                            // Unlike the .value writes, postValue dispatches asynchronously to
                            // observers.
                            showDialog.postValue(throwable)
                    }
                } else {
                    errroMessage.value = simpplr.getInstance().getString(R.string.common_no_list_item)
                    errroUIMessage.value = null
                }
            } else {
                if (offSet == 0) {
                    errroMessage.value = ""
                    errroUIMessage.value = simpplr.getInstance().getString(R.string.internet_fail_pull_down)
                } else {
                    if (!isRefreshClicked)
                        showDialog.postValue(throwable)
                }
            }
        } else {
            errroUIMessage.value = simpplr.getInstance().getString(R.string.error_content_detail_not_found)
            errroMessage.value = throwable.message
        }
    }
}
