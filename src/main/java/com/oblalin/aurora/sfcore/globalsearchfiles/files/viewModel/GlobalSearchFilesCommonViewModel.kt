/*
 * Runs a paged file search through GlobalSearchFileRepo and publishes the growing result list
 * through fileSearchLiveData. fetchGlobalFileSearchListing builds a JSON body from the term,
 * section and stored nextPageToken, collects the repository flow on the IO dispatcher, appends
 * each returned item to fileSearchList and adds a loader footer while another page token exists.
 * handleDataAfterResponse then posts the list and clears isLoading on the main dispatcher. setData
 * replaces the list and paging state from outside, so the next fetch continues from the token it
 * was given.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

open class GlobalSearchFilesCommonViewModel(var repository: GlobalSearchFileRepo) :
    ContentBaseViewModel() {
    /**
     * Blocks overlapping fetches; set before the request and cleared only after a Success or Error
     * emission.
     */
    var isLoading = false
    var searchType = ""
    var searchString = ""
    /**
     * Cursor for the next page; replaced or reset from each successful response.
     */
    var nextPageToken: String? = ""
    var count = 0
    var fileSearchResult = false
    var fileSearchLiveData: MutableLiveData<ArrayList<FileListItem>> =
        MutableLiveData<ArrayList<FileListItem>>()
    /**
     * Results from every page fetched so far, possibly ending with one loader footer item.
     */
    var fileSearchList: ArrayList<FileListItem> = ArrayList()
    /**
     * Posts the same list instance each time, so observers see the accumulated pages.
     */
    private fun handleDataAfterResponse() {
        viewModelScope.launch(Dispatchers.Main) {
            fileSearchLiveData.postValue(fileSearchList)
            fileSearchResult = true
            isLoading = false
        }
    }

    /**
     * Drops a trailing footer before a new page is appended, so at most one footer sits at the
     * end; an empty list is left as is.
     */
    private fun removeLoaderFooterFromList() {
        if (fileSearchList.size > 0) {
            val model = fileSearchList[fileSearchList.size - 1]
            if (model.isLoaderUi) {
                fileSearchList.removeAt(fileSearchList.size - 1)
            }
        }
    }

    fun fetchGlobalFileSearchListing(
        isPullToRefresh: Boolean = false,
        searchType: String,
        searchString: String,
    ) {

        if (isLoading)
            return
        // Pull to refresh starts again from the first page; the old items are cleared only when
        // the response arrives.
        if (isPullToRefresh) {
            nextPageToken = ""
        }
        isLoading = true
        this.searchType = searchType
        isLoading = true
        val map = WeakHashMap<String, Any>()
        map["term"] = searchString
        map["section"] = searchType
        map["searchSite"] = false
        map["isCorrectionEnabled"] = true
        // The token key is sent only when isValidString accepts the stored token.
        if (nextPageToken.isValidString()) {
            map["nextPageToken"] = nextPageToken.toString()
        }
        // Sixteen items are requested per page.
        map["size"] = 16
        val body = MyUtility.getJson_Any(map)
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGlobalSearchFileResult(
                typeOfFile = searchType,
                query = body
            ).collect {
                if (it is Resource.Success) {
                    it.data?.result?.listOfItems?.let { files ->
                        if (isPullToRefresh) {
                            fileSearchList.clear()
                        }
                        removeLoaderFooterFromList()
                        files.forEach { file ->
                            file.item?.let { item -> fileSearchList.add(item) }
                        }
                    }
                    // For example, a first page of 16 items with a token gives 17 entries (16 plus
                    // footer); the next page removes the footer before appending. A missing token
                    // resets the cursor and adds no footer.
                    it.data?.result?.nextPageToken?.let { token ->
                        nextPageToken = token
                        // Loader footer shown while more pages remain
                        if (nextPageToken.isValidString()) {
                            fileSearchList.add(FileListItem(id = "-1", isLoaderUi = true))
                        }
                    } ?: run {
                        nextPageToken = ""
                    }
                    handleDataAfterResponse()
                } else if (it is Resource.Error) {
                    // Reports the error with the current list size and whether more pages were
                    // expected, then still clears isLoading.
                    viewModelScope.launch(Dispatchers.Main) {
                        setErrorUIObservable(
                            it.throwable ?: Throwable("Genric"),
                            fileSearchList.size,
                            nextPageToken.isValidString()
                        )
                    }
                    handleDataAfterResponse()
                }
            }
        }
    }

    /**
     * After this call the caller's fileList is the list that later pages are appended to.
     */
    fun setData(
        searchType: String,
        searchString: String,
        nextPageToken: String?,
        fileList: ArrayList<FileListItem>
    ) {
        fileSearchList.clear()
        this.searchString = searchString
        this.searchType = searchType
        this.fileSearchList = fileList
        this.nextPageToken = nextPageToken
        fileSearchLiveData.postValue(fileList)
    }

}
