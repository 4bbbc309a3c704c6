/*
 * Holds the LiveData that content list screens share: skeleton visibility, pull-to-refresh state,
 * no-data layout visibility and two error strings. setErrorUI turns a throwable's message into
 * those values. It chooses by substring and by whether rows are already shown. The getter
 * functions return the same LiveData objects under other JVM names.
 */
package com.oblalin.aurora.zeus.favourites.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

open class ContentBaseViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Holds View visibility constants such as View.GONE or View.VISIBLE, as does
     * isRLayoutNodataAvailable.
     */
    val hideSkeletonLayout = MutableLiveData<Int>()
    val isPullToRefresh = MutableLiveData<Boolean>()
    val isRLayoutNodataAvailable = MutableLiveData<Int>()
    val errroUIMessage = MutableLiveData<String>()
    val errroMessage = MutableLiveData<String>()

    // The same LiveData for callers that read them in getter form.
    @JvmName("hideSkeletonLayoutData")
    fun getHideSkeletonLayout() = hideSkeletonLayout
    @JvmName("isPullToRefreshData")
    fun isPullToRefresh() = isPullToRefresh
    @JvmName("isRLayoutNodataAvailableData")
    fun isRLayoutNodataAvailable() = isRLayoutNodataAvailable
    @JvmName("errroUIMessageData")
    fun getErrroUIMessage() = errroUIMessage
    @JvmName("errroMessageData")
    fun getErrroMessage() = errroMessage

    /**
     * An empty list shows the no-data layout and full-screen messages. With rows already shown,
     * network errors are surfaced only when not loading more.
     */
    // A cached page on screen counts as a shown row, so it is not hidden behind the no-data layout.
    fun setErrorUI(context: Context, throwable: Throwable, hasCache: Boolean) {
        // Maps true to a size of 1, so the no-data layout stays hidden.
        setErrorUI(context, throwable, if (hasCache) 1 else 0)
    }

    /**
     * The branches are tested in order, so a message containing both "400" and "ERROR_TIMEOUT"
     * takes the 400 branch. A null message becomes "" and falls through to the no-items text. The
     * checks are case-sensitive.
     */
    fun setErrorUI(
        context: Context,
        throwable: Throwable,
        allResultsListSize: Int = 0,
        isLoadMore: Boolean = false
    ) {
            hideSkeletonLayout.value = View.GONE
            isPullToRefresh.value = false
            // With rows already on screen, the no-data layout is left as it was.
            if (allResultsListSize == 0) {
                isRLayoutNodataAvailable.value = View.VISIBLE
            }
            if (throwable.message.orEmpty().contains("400", false)) {
                errroMessage.value = context.getString(R.string.connection_failed)
                errroUIMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
            } else if (throwable.message.orEmpty().contains("403", false) || throwable.message.orEmpty().contains("404", false)) {
                errroUIMessage.value = context.getString(R.string.error_content_detail_not_found)
                errroMessage.value = throwable.message
            } else if (throwable.message.orEmpty().contains("ERROR_TIMEOUT", false) || throwable.message.orEmpty().contains("ERROR_INTERNETCONNECTION", false)) {
                // An empty list gets the inline pull-down hint. A non-empty list that is not
                // loading more gets showNetworkFailError. A failed load-more with rows sets no
                // error text.
                if (allResultsListSize == 0) {
                    errroMessage.value = ""
                    errroUIMessage.value = context.getString(R.string.internet_fail_pull_down)
                } else if (!isLoadMore) {
                    showNetworkFailError(context, throwable)
                }
            } else if (throwable.message.orEmpty().contains("ERROR_SERVICE_NOT_AVAILABLE", false)) {
                if (allResultsListSize == 0) {
                    errroUIMessage.value = context.getString(R.string.connection_failed)
                    errroMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
                } else if (!isLoadMore) {
                    showNetworkFailError(context, throwable)
                }
            } else {
                // Any other message, including "HTTP 500", shows the generic no-items text and
                // clears errroUIMessage.
                errroMessage.value = context.getString(R.string.common_no_list_item)
                errroUIMessage.value = null
            }
    }
}
