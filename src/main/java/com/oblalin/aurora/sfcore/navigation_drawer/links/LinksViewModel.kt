/*
 * Sends a paged search for link items as JSON, collects the repository's flow and merges each page
 * into the list held by links. Between pages, the list ends with a loader footer item. That footer
 * is removed before the next page is appended. nextPage carries the page token from one call to
 * the next. Every response posts the list and clears loading.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.links.models.LinkItems
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinksViewModel(
    private val linksRepository: LinksRepository
) : ContentBaseViewModel(linksRepository) {
    companion object {
        const val LOADER: String = "loader"
        const val LINKS: String = "Links"
    }

    var searchText: String = ""
    /**
     * -1 means there is no further page; only a positive value is sent as nextPageToken.
     */
    var nextPage: Int = -1
    val hideSkeleton: MutableLiveData<Boolean> = MutableLiveData()
    val links: MutableLiveData<ArrayList<LinkItems>> = MutableLiveData()

    private suspend fun handleDataAfterResponse(linksItems: ArrayList<LinkItems>) {
        withContext(Dispatchers.IO) {
            if (linksItems.isEmpty()) {
                // An empty list is reported through setErrorUIObservable with size 0, even after a
                // Success.
                setErrorUIObservable(Throwable("Genric"), linksItems.size)
            }
            links.postValue(linksItems)
            loading.postValue(false)

        }
    }

    private fun removeLoaderFooterFromList(linksItems: ArrayList<LinkItems>) {
        // Only the last item is checked, because the footer is only ever appended at the end.
        if (linksItems.size > 0 && linksItems[linksItems.size - 1].isLoaderUI == true) {
            linksItems.removeAt(linksItems.size - 1)
        }
    }

    fun fetchLinks(isPullToRefresh: Boolean) {
        val data = WeakHashMap<String, Any>()
        data["term"] = searchText
        data["section"] = LINKS
        data["searchSite"] = false
        data["isCorrectionEnabled"] = true
        // Asks for 16 items per page.
        data["size"] = 16
        if (nextPage > 0) {
            data["nextPageToken"] = nextPage
        }
        val jsonData = MyUtility.getJson_Any(data)
        viewModelScope.launch(Dispatchers.Main) {
            linksRepository.getLinks(jsonData).collect {
                hideSkeleton.postValue(true)
                // Appends to the current list held by links rather than a new one. For example,
                // with 16 items plus the footer, a 16-item page drops the footer and grows the
                // list to 32. The footer is added again only if the new token is positive.
                val linkItems = links.value ?: ArrayList<LinkItems>()
                this@LinksViewModel.isPullToRefresh.postValue(false)
                when (it) {
                    is Resource.Success -> {
                        it.data?.result?.listOfItems?.let { result ->
                            if (isPullToRefresh) {
                                linkItems.clear()
                            }
                            removeLoaderFooterFromList(linkItems)
                            linkItems.addAll(result)
                        }
                        var isNextPage = false
                        // With no token, nextPage becomes -1. A token of 0 or below is stored but
                        // adds no footer.
                        it.data?.result?.nextPageToken?.let { nextPageToken ->
                            isNextPage = true
                            nextPage = nextPageToken.toInt()
                            if (nextPage > 0) {
                                // Footer item that shows the loader while the next page is fetched
                                linkItems.add(LinkItems(isLoaderUI = true))
                            }
                        }
                        if (!isNextPage) {
                            nextPage = -1
                        }
                        handleDataAfterResponse(linkItems)
                    }
                    is Resource.Error -> {
                        viewModelScope.launch(Dispatchers.IO) {
                            // nextPage is unchanged on error, so this passes whether the failed
                            // request was for a later page.
                            setErrorUIObservable(it.throwable ?: Throwable("Genric"), linkItems.size, nextPage > 0)
                        }
                        handleDataAfterResponse(linkItems)
                    }
                    else -> {}
                }
            }
        }

    }
}
