/*
 * Loads a site's file directories one page at a time and publishes the accumulated list through
 * LiveData. getSiteFileDirectories builds the header map and JSON body, collects the repository
 * flow on the IO dispatcher, then switches to the main thread to update state; successful pages go
 * through handleFileListing. listOfFileDirectories persists across calls: each page is appended to
 * it, and a trailing null entry marks that more pages remain.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.FileResult
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/*
* loads the file directories of a site page by page
* */
class SiteDashboardFileViewModel(private val siteDashboardFileRepository: SiteDashboardFileRepository) : ContentBaseViewModel(siteDashboardFileRepository) {
    /**
     * Set by showProgress and cleared after each response, so it stays true while a request is in
     * flight.
     */
    var isLoading = false
    /**
     * Page number parsed from the last token; a value of zero or below means no further page.
     */
    var nextPageToken = -1
    /**
     * Raw token string, sent back unchanged as "nextPageToken" in the next request body.
     */
    var nextPageTokenToPass = ZERO
    var listOfFileDirectories: MutableList<ListOfItems?> = mutableListOf()
    var siteFileDirectoriesResponse = MutableLiveData<List<ListOfItems?>>()

    /**
     * A refresh replaces the list; otherwise the page's items are added after those from earlier
     * pages.
     */
    private fun handleFileListing(response: FileResult?, isPullToRefresh: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isPullToRefresh)
            listOfFileDirectories.clear()
        if (response?.nextPageToken != null) {
            // the page number follows the first two characters of the token
            nextPageToken = response!!.nextPageToken!!.drop(2).toInt()
            nextPageTokenToPass = response.nextPageToken!!
        } else
            nextPageToken = -1
        response?.listOfItems?.let {
            isRLayoutNodataAvailable.value = View.GONE
            isLoading = false
            it.forEach { items -> listOfFileDirectories.add(items) }
            if (nextPageToken > 0)
                // Placeholder for more pages; the next response removes it before adding its
                // items.
                listOfFileDirectories.add(null)
        }
        if (listOfFileDirectories.size == 0)
            // The generic error is reported whenever the list is still empty, including when the
            // response carried no items.
            setErrorUIObservable(Throwable("Genric"))
        this.isPullToRefresh.value = false
        siteFileDirectoriesResponse.value = listOfFileDirectories
    }

    fun getSiteFileDirectories(showLoader: Boolean, isPullToRefresh: Boolean, siteId: String) {
        showProgress(showLoader)
        val paramHeader = WeakHashMap<String, String>()
        paramHeader[FILE_SITE_ID] = siteId
        paramHeader[ORIGIN] = MOBILE
        val params = WeakHashMap<String, Any?>()
        params[FILE_SITE_ID] = siteId
        params[FULL_CONTROL] = true
        params[PROVIDER] = INTRANET
        params[SORT_BY] = CREATED_NEWEST
        // A refresh sends no token, so it always requests the first page.
        if (!isPullToRefresh) {
            if (nextPageToken > 0 && listOfFileDirectories.isNotEmpty())
                params["nextPageToken"] = nextPageTokenToPass
        }
        params[SIZE] = SIZE_16
        val body = MyUtility.getJson_Any(params)
        // Each result is handled in a new coroutine on Main, because LiveData.value may only be
        // set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            siteDashboardFileRepository.getSiteFileDirectories(paramHeader, body).collect {
                when (it) {
                    is Resource.Success -> {
                        viewModelScope.launch(Dispatchers.Main) {
                            if (nextPageToken > 0 && listOfFileDirectories.isNotEmpty()) {
                                // Drops the trailing placeholder so the new page follows the real
                                // items.
                                if (listOfFileDirectories[listOfFileDirectories.size - 1] == null)
                                    listOfFileDirectories.removeAt(listOfFileDirectories.size - 1)
                            }
                            handleFileListing(it.data?.result, isPullToRefresh)
                            isLoading = false
                        }
                    }
                    is Resource.Error -> {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideSkeletonLayout.value = View.GONE
                            // Also passes the item count and whether this was a later-page load
                            // rather than a refresh.
                            setErrorUIObservable(
                                it.throwable
                                    ?: Throwable("Genric"), listOfFileDirectories.size,
                                !isPullToRefresh && nextPageToken > 0
                            )
                            isLoading = false
                            if (nextPageToken > 0 && listOfFileDirectories.isNotEmpty()) {
                                if (listOfFileDirectories[listOfFileDirectories.size - 1] == null)
                                    listOfFileDirectories.removeAt(listOfFileDirectories.size - 1)
                            }
                            siteFileDirectoriesResponse.value = listOfFileDirectories
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With showLoader, shows the skeleton and publishes an empty list, so earlier items are
     * cleared.
     */
    fun showProgress(showLoader: Boolean) {
        isLoading = true
        if (showLoader) {
            hideSkeletonLayout.value = View.VISIBLE
            listOfFileDirectories.clear()
            siteFileDirectoriesResponse.value = listOfFileDirectories
        }
    }
}
