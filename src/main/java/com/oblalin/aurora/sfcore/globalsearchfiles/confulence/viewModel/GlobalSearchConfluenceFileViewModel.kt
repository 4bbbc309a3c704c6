/*
 * Pages Confluence search results into one growing list. fetchConfluenceSearchfileListing builds a
 * JSON request from the term, the size and the stored nextPageToken, collects the repository flow
 * on IO, merges the items into confluenceSearchList and publishes them through
 * confluenceSearchLiveData. isLoading blocks overlapping requests until handleDataAfterResponse
 * clears it. When another page exists, an item with an empty itemType is appended as a loader
 * footer, and it is stripped again before the next page is added.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.repo.GlobalSearchConfulenceFileRepo
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class GlobalSearchConfluenceFileViewModel(
  private val confluenceFileListingRepository: GlobalSearchConfulenceFileRepo = GlobalSearchConfulenceFileRepo()
) : ContentBaseViewModel() {
  /**
   * Set true after any response is handled, whether it was a success, an error or another state.
   */
  var confluenceSearchResult = false
  var isLoading = false
  var confluenceSearchLiveData = MutableLiveData<ArrayList<ListOfConfluenceItem>>()
  var confluenceSearchList = ArrayList<ListOfConfluenceItem>()
  /**
   * Empty means the first page is requested; the token is sent only when it is non-empty.
   */
  var nextPageToken = ""

  /**
   * Posts the same list instance rather than a copy, and releases isLoading so the next fetch can
   * start.
   */
  private fun handleDataAfterResponse() {
    viewModelScope.launch(Dispatchers.Main) {
      confluenceSearchLiveData.postValue(confluenceSearchList)
      confluenceSearchResult = true
      isLoading = false
    }
  }

  /**
   * Example: 20 items plus a footer make 21 entries; this drops the footer, leaving 20 before the
   * next page is appended.
   */
  private fun removeLoaderFooterFromList(){
    // only remove the last item if it is the loader footer (empty item type)
    if (this.confluenceSearchList.size > 0) {
      if(this.confluenceSearchList[this.confluenceSearchList.size - 1].itemType.isEmpty()) {
        this.confluenceSearchList.removeAt(this.confluenceSearchList.size-1)
      }
    }
  }

  /**
   * A call made while a request is in flight, including a pull-to-refresh, is dropped without
   * effect.
   */
  fun fetchConfluenceSearchfileListing(context: Context, term: String,size : Int, isPullToRefesh: Boolean = false) {
    if (isLoading) return

    if (isPullToRefesh) {
      nextPageToken = ""
    }
    isLoading = true

    val map = WeakHashMap<String, Any>()
    map["term"] = term
    map["section"] = "Confluence"
    map["searchSite"] = false
    map["isCorrectionEnabled"] = true

    // Left out on the first page, or after a refresh reset the token to empty.
    if(nextPageToken.isNotEmpty()) map["nextPageToken"] = this.nextPageToken
    map["size"] = size
    val requestJson = MyUtility.getJson_Any(map)
    viewModelScope.launch(Dispatchers.IO) {
      confluenceFileListingRepository.getGlobalSearchConfulenceResult(requestJson).collect {
        when (it) {
          is Resource.Success -> {
            it.data?.result?.listOfItems?.let {
              // The list is cleared only when items arrived, so a refresh with a null listOfItems
              // keeps the old entries.
              if (isPullToRefesh)  {
                confluenceSearchList.clear()
              }
              removeLoaderFooterFromList()
              confluenceSearchList.addAll(it)

            }

            // we need to add loader view if next page exists
            it.data?.result?.nextPageToken?.let { it ->
              nextPageToken = it

              // add the loader footer only for a non-empty next page token
              if(nextPageToken.isNotEmpty()){
                // The empty itemType marks this entry as the footer for
                // removeLoaderFooterFromList.
                this@GlobalSearchConfluenceFileViewModel.confluenceSearchList.add(
                  ListOfConfluenceItem(
                    "",
                    ConfluenceItem("", "", "", "", "","")
                  )
                )

              }
            } ?: run { nextPageToken = "" }

            // Runs even when listOfItems is null. A null token was already reset to empty, so no
            // footer was added.
            handleDataAfterResponse()
          }
          is Resource.Error -> {

            viewModelScope.launch(Dispatchers.Main) {
              // Falls back to a generic Throwable so setErrorUI always receives one.
              val throwable = it.throwable ?: Throwable("Genric")
              setErrorUI(context, throwable)

            }
            // Reposts the unchanged list and clears isLoading, so the user can retry.
            handleDataAfterResponse()
          }
          else -> {
            handleDataAfterResponse()
          }
        }
      }
    }
  }

  fun setData(nextPageToken : String, confluenceItemList :List<ListOfConfluenceItem>){
    this.nextPageToken = nextPageToken
    // Keeps the caller's list instance. Passing a List that is not an ArrayList throws
    // ClassCastException here.
    this.confluenceSearchList =  confluenceItemList as java.util.ArrayList<ListOfConfluenceItem>
  }
}
