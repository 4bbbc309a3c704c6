/*
 * Drives paginated people search. setData stores the term, and fetchPeopleSearchListing builds a
 * JSON body from it plus any page token, then collects the repository flow on the IO dispatcher.
 * Each page is appended to peopleSearchList and published through peopleSearchLiveData. A trailing
 * item with isLoaderUI set marks that more pages exist and is removed before the next page is
 * added. isLoading stops overlapping requests and is cleared in handleDataAfterResponse on both
 * success and error.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.repo.GlobalSearchPeopleRepo
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class GlobalSearchPeopleViewModel(private val repository: GlobalSearchPeopleRepo = GlobalSearchPeopleRepo()) : ContentBaseViewModel() {

    /**
     * Cleared only inside the Main coroutine of handleDataAfterResponse, after the list is posted.
     */
    var isLoading = false
    var peopleSearchResult = false
    var peopleSearchLiveData = MutableLiveData<ArrayList<PeopleSearchResultItem>>()
    var peopleSearchList = ArrayList<PeopleSearchResultItem>()
    /**
     * Empty means the first page is requested.
     */
    var nextPageToken = ""
    var searchString = ""

    /**
     * Stores the query that the next fetchPeopleSearchListing sends.
     */
    fun setData(searchString: String) {
        this.searchString = searchString
    }


    internal fun handleDataAfterResponse() {
        viewModelScope.launch(Dispatchers.Main) {
            // The same list object is posted every time, not a copy.
            peopleSearchLiveData.postValue(peopleSearchList)
            peopleSearchResult = true
            isLoading = false
        }
    }


    internal fun removeLoaderFooterFromList() {
        // Removes the last element only when it is a loader placeholder, so an empty list or one
        // without a footer is left as is.
        if (peopleSearchList.size > 0 && peopleSearchList[peopleSearchList.size - 1] != null && peopleSearchList[peopleSearchList.size - 1]!!.isLoaderUI) {
            peopleSearchList.removeAt(
                peopleSearchList.size - 1
            )
        }
    }


    fun fetchPeopleSearchListing(context: Context, isPullToRefesh: Boolean = false) {
        if (isLoading)
            return
        if (isPullToRefesh)
            // A refresh drops the token so the first page is fetched again.
            nextPageToken = ""
        isLoading = true
        val mSearchString = searchString
        isLoading = true
        val hashMap = WeakHashMap<String, Any>()
        hashMap["term"] = mSearchString
        hashMap["section"] = "User"
        hashMap["searchSite"] = false
        hashMap["isCorrectionEnabled"] = true
        // The key is added only when the token passes isValidString, so first-page requests leave
        // it out.
        if (nextPageToken.isValidString()) {
            hashMap["nextPageToken"] = nextPageToken.toString()
        }
        hashMap["size"] = 16
        val json = MyUtility.getJson_Any(hashMap)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGlobalSearchPeopleResult(json).collect {
                if (it is Resource.Success) {
                    // Clearing for a refresh happens only when the response carries an item list,
                    // so a refresh with no list keeps the old items.
                    it.data?.result?.listOfItems?.let {
                        if (isPullToRefesh)
                            peopleSearchList.clear()
                        removeLoaderFooterFromList()
                        peopleSearchList.addAll(it)
                    }
                    // For example, a non-empty token is stored and a loader item is appended; a
                    // null token resets it to empty and no loader is added.
                    if (it.data?.result?.nextPageToken != null) {
                        nextPageToken = it.data?.result?.nextPageToken!!
                        if (nextPageToken.isValidString())// to show loader item at bottom
                            peopleSearchList.add(PeopleSearchResultItem(isLoaderUI = true))
                    } else
                        nextPageToken = ""
                    handleDataAfterResponse()
                } else if (it is Resource.Error) {
                    // The error is reported on Main, and handleDataAfterResponse still runs so
                    // isLoading is reset.
                    viewModelScope.launch(Dispatchers.Main) {
                        setErrorUIObservable(
                            it.throwable ?: Throwable("Genric")
                        )
                    }
                    handleDataAfterResponse()
                }
            }
        }
    }


}
