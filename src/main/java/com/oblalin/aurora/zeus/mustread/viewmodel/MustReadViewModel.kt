package com.oblalin.aurora.zeus.mustread.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.mustread.model.ContentListing
import com.oblalin.aurora.zeus.mustread.reprository.MustReadReprository
import java.util.WeakHashMap

class MustReadViewModel (private val mustReadReprository: MustReadReprository, private val scheduler : BaseSchedulerProvider): ContentBaseViewModel(mustReadReprository) {

    var allContentResults = mutableListOf<Latest?>()
    var allContentResultsMutableLiveData =  MutableLiveData<MutableList<Latest?>>()
    var nextPageToken : Int = -1

    var isLoading = false

    private fun handleContentListing(context: Context, model: ContentListing, isForPull: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isForPull) {
            allContentResults.clear()
        }
        if(null != model.result) {
            // The token is only updated when a result is present, so a response without one keeps
            // the previous token.
            nextPageToken = model.result?.nextPageToken!!
        }
        if(null != model.result ) {
            if(null != model.result?.listOfItem) {
                allContentResults.addAll(model.result?.listOfItem!!)
                if (nextPageToken > 0) {
                    // A trailing null marks that more pages exist; the next response removes it
                    // before appending items.
                    allContentResults.add(null)
                }
            }
        }
        // Re-sorting after every append moves unread items ahead of read ones across all loaded
        // pages, not just the new page.
        sortList()
        // An empty list after a load is shown as the error state, including when the result itself
        // was missing.
        if(allContentResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.value = false
    }


    fun sortList() {
        allContentResults.sortWith(CustomSorting())
        allContentResultsMutableLiveData.value = allContentResults
    }


    fun getMustReadData( showSkeletonView: Boolean, context: Context, isForPull: Boolean, size: String,peopleId :String) {
        if (showSkeletonView) {
            hideSkeletonLayout.value = View.VISIBLE
        }
        // A pull resets the token to 0, so no nextPageToken is sent and the first page is
        // requested.
        if (isForPull) nextPageToken = 0
        isLoading = true
        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable.value = View.GONE
        val networkCallConfiguration = WeakHashMap<String, Any>()
        networkCallConfiguration["isMustRead"] = true
        networkCallConfiguration["sortBy"] = "unreadMustReadNewest"
        networkCallConfiguration["peopleId"] = peopleId
        // size must be numeric; toInt() throws NumberFormatException otherwise.
        networkCallConfiguration["size"] = size.toInt()
        if (nextPageToken > 0) networkCallConfiguration["nextPageToken"] = nextPageToken
        addToDisposable((mustReadReprository.getMustReadResult(networkCallConfiguration))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        { model ->
                            isLoading = false
                            if (model is ContentListing) {
                                // Drop the trailing null placeholder before the new page is
                                // appended, so only one placeholder ever sits at the end.
                                if (nextPageToken > 0 && allContentResults[allContentResults.size-1] == null) allContentResults.removeAt(allContentResults.size-1)
                                allContentResultsMutableLiveData.value = allContentResults
                                handleContentListing(context, model, isForPull)
                            }
                        },
                        {
                            t ->
                            isLoading = false
                            if (nextPageToken > 0 && allContentResults[allContentResults.size-1] == null) allContentResults.removeAt(allContentResults.size-1)
                            allContentResultsMutableLiveData.value = allContentResults
                            // The last argument is true only when a further page failed, not a
                            // pull or a first load.
                            setErrorUI(context, t, allContentResults.size, !isForPull && nextPageToken > 0)
                        }
                ))
    }


    class CustomSorting : Comparator<Latest?> {
        /**
         * false sorts before true, so unread items come first; a null entry compares equal to
         * everything.
         */
        override fun compare(A: Latest?, B: Latest?): Int = if(A != null && B != null) A.hasRead.compareTo(B.hasRead)  else 0
    }
}
