/*
 * Loads the must-read content list one page at a time through the repository and publishes the
 * growing list through allContentResultsMutableLiveData. getMustReadData builds the request from
 * nextPageToken, runs it on the io scheduler and handles the outcome on the ui scheduler. On
 * success, handleContentListing adds the new items, stores the next token, appends a null entry
 * when another page exists, and re-sorts the list. The following response removes that trailing
 * null before it adds its own items. isLoading is true from the start of a request until its
 * success or error callback runs.
 */
package com.oblalin.aurora.sfcore.mustread.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.mustread.reprository.MustReadReprository
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.Collections
import java.util.WeakHashMap

class MustReadViewModel(private val mustReadReprository: MustReadReprository, private val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(mustReadReprository) {

    var allContentResults = mutableListOf<Latest?>()
    var allContentResultsMutableLiveData: MutableLiveData<MutableList<Latest?>> = MutableLiveData()
    var isLoading = false
    var nextPageToken = ""

    fun getMustReadData(
        showSkeletonLayout: Boolean,
        context: Context,
        isPullToRefresh: Boolean,
        mustReadCount: Int,
        currentPeopleId: String
    ) {
        if (showSkeletonLayout) {
            hideSkeletonLayout.value = View.VISIBLE
        }

        isLoading = true
        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable.value = View.GONE

        val urlParams = WeakHashMap<String, Any>()
        urlParams["filter"] = "all"
        urlParams["peopleId"] = currentPeopleId
        // A valid stored token requests the following page; otherwise an empty token is sent,
        // which asks for the first page.
        urlParams["nextPageToken"] = if (MyUtility.isValidString(nextPageToken)) nextPageToken.toString() else ""
        urlParams["sortBy"] = "unreadNewest"
        urlParams["size"] = mustReadCount
        urlParams["isMustRead"] = true

        addToDisposable(
            mustReadReprository.getMustReadResult(MyUtility.getJson_Any(urlParams))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    { result ->
                        isLoading = false
                        if (result is ContentListing) {
                            // The last entry is removed only while paging and only if it is null,
                            // meaning it is the marker added by handleContentListing for a further
                            // page.
                            if (MyUtility.isValidString(nextPageToken) && (allContentResults[allContentResults.size - 1] == null)
                            ) {
                                allContentResults.removeAt(allContentResults.size - 1)
                            }
                            allContentResultsMutableLiveData.value = allContentResults
                            handleContentListing(context, result, isPullToRefresh)
                        }
                    },
                    {
                        isLoading = false
                        if (MyUtility.isValidString(nextPageToken) && ((allContentResults[allContentResults.size - 1]) == null)) {
                            allContentResults.removeAt(allContentResults.size - 1)
                        }
                        allContentResultsMutableLiveData.value = allContentResults
                        // The last argument is true only for a paging request that is not a
                        // pull-to-refresh.
                        setErrorUI(
                            context,
                            it,
                            allContentResults.size,
                            !isPullToRefresh && MyUtility.isValidString(nextPageToken)
                        )
                    })
        )
    }

    // Sort Comparator

    class CustomSorting : Comparator<Latest?> {
        /**
         * Orders items by the natural order of hasRead; any pair with a null side compares as
         * equal.
         */
        override fun compare(first: Latest?, second: Latest?): Int {
            return if (first != null && second != null) {
                first.hasRead.compareTo(second.hasRead)
            } else 0
        }

    }

    fun sortList() {
        Collections.sort(allContentResults, CustomSorting())
        allContentResultsMutableLiveData.value = allContentResults
    }

    /***
     * Method for observing the API call response we got from mustRead API
     */
    private fun handleContentListing(
        context: Context,
        contentListing: ContentListing,
        isPullToRefresh: Boolean
    ) {
        hideSkeletonLayout.value = View.GONE

        // A refresh empties the accumulated list so the new first page replaces the old items
        // instead of being appended to them.
        if (isPullToRefresh)
            allContentResults.clear()


        nextPageToken = ""
        // The next-page token falls back to empty when the result or token is absent, which ends
        // paging.
        nextPageToken = contentListing.result?.blogNextPageToken ?: ""
        contentListing.result?.listOfItem?.let {
            allContentResults.addAll(it)
            if (MyUtility.isValidString(nextPageToken))
                // The null entry is appended only when another page can be fetched, and
                // getMustReadData removes it on the next response.
                allContentResults.add(null)
        }
        sortList()

        // An empty list after merging is reported to setErrorUI with a generic Throwable.
        if (allContentResults.size == 0){
            setErrorUI(context, Throwable("Genric"))
        }
        this.isPullToRefresh.value = false
    }

}
