/*
 * Loads the user's favourite sites page by page through the repository, keeps them in one growing
 * list and publishes that list through LiveData. getFavrioutData builds a JSON request, runs it on
 * the io scheduler and handles the result on the ui scheduler, where handleSitesListing appends
 * the page and updates nextPageToken. While more pages exist, the list ends with a null entry that
 * marks a loading row, and each response or error strips that entry first. Skeleton,
 * pull-to-refresh, no-data and error message state come from ContentBaseViewModel, and site
 * favourite changes are also sent out as bus events.
 */
package com.oblalin.aurora.sfcore.favourites.sites.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.favourites.sites.reprository.FavouriteSitesRepository
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.WeakHashMap

class FavouriteSitesViewModel(
    private val favouriteSitesRepository: FavouriteSitesRepository,
    private val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(favouriteSitesRepository) {

    /**
     * Backing list for the UI; the LiveData below is given this same instance, not a copy, so
     * changes show up in the held value but observers are only notified when value is reassigned.
     */
    var allSitesResults: MutableList<Latest?> = mutableListOf()

    // LiveData for the favourite sites list
    var allSitesResultsMutableLiveData: MutableLiveData<List<Latest?>> = MutableLiveData()

    /**
     * True from the start of a request until its success or error callback runs.
     */
    var isLoading: Boolean = false
    /**
     * Last token from the server; -1 before any page, and zero or below counts as no further pages
     * in every check here.
     */
    var nextPageToken = -1
    var isDataStale = false

    /**
     * Applies one page: on the first page the list is reset, then the page's sites are appended
     * and, if the new token is positive, a trailing null is added. Example: a first page of 10
     * sites with token 2 gives 11 entries, the last null; a later page with token 0 appends its
     * sites with no null.
     */
    private fun handleSitesListing(context: Context, listing: FavoriteListing, isFirstPage: Boolean) {

        hideSkeletonLayout.value = View.GONE

        if (isFirstPage) allSitesResults.clear()


        listing.result?.let {
            // The token is read before the sites are added so the null-marker check below sees
            // this page's value.
            nextPageToken = it.nextPageTokenSite
        }

        listing.result?.sites?.let {
            allSitesResults.addAll(it)
            //early loading logic
            if (nextPageToken > 0) {
                allSitesResults.add(null)
            }
        }

        // "Genric" is neither "403" nor "404", so setErrorUI shows the common no-items message.
        if (allSitesResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.setValue(false)
    }

    private fun postSiteFavoriteUnfavorite(isMarkingFavorite: Boolean, itemId: String) {
        val favoriteEvent = FavoriteEvent()
        favoriteEvent.id = itemId
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite)
        SiteFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
    }

    /**
     * isRefresh shows the skeleton and empties the list before loading; isFirstPage forces token
     * "0" in the request and makes handleSitesListing clear the list; size is passed through as
     * the page size.
     */
    fun getFavrioutData(isRefresh: Boolean, isFirstPage: Boolean, context: Context, size: String) {
        if (isRefresh){
            hideSkeletonLayout.value = View.VISIBLE
            allSitesResults.clear()
            allSitesResultsMutableLiveData.value = allSitesResults
        }
        allSitesResultsMutableLiveData.value = allSitesResults

        isRLayoutNodataAvailable.setValue(View.GONE)

        isLoading = true
        isDataStale = false

        val hashMap = WeakHashMap<String, String>()
        hashMap["term"] = ""
        hashMap["filter"] = "site"
        // Example: after a page returned token 2, a next-page call sends "2"; a first-page call,
        // or a token of -1 or 0, sends "0".
        hashMap["nextPageToken"] = if (!isFirstPage && nextPageToken > 0) nextPageToken.toString() else "0"
        hashMap["size"] = size
        val json = MyUtility.getJson(hashMap)


        addToDisposable(
            favouriteSitesRepository.getFavrioutData(json)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ result ->
                    if (result is FavoriteListing) {
                        // Removes the null loading marker left by the previous page so it does not
                        // end up in the middle once the new page is appended.
                        if (nextPageToken > 0) {
                            if (allSitesResults.isNotEmpty() && allSitesResults[allSitesResults.size -1] == null) {
                                allSitesResults.removeAt(allSitesResults.size -1)
                            }
                        }

                        handleSitesListing(context, result, isFirstPage)
                        allSitesResultsMutableLiveData.value = allSitesResults

                    }
                    isLoading = false
                }, { error ->
                    hideSkeletonLayout.setValue(View.GONE)
                    // This call also passes the current list size and whether a next page was
                    // being fetched, unlike the two-argument form below.
                    setErrorUI(context,error,allSitesResults.size, !isFirstPage && nextPageToken > 0)
                    isLoading = false
                    // Drops the loading marker on failure too, then republishes so the loading row
                    // disappears.
                    if (nextPageToken > 0) {
                        if (allSitesResults.isNotEmpty() && allSitesResults[allSitesResults.size -1] == null) {
                            allSitesResults.removeAt(allSitesResults.size -1)
                        }
                    }
                    allSitesResultsMutableLiveData.value = allSitesResults

                })
        )
    }
    /**
     * Only the exact messages "403" and "404" pick the not-found text and expose the code as
     * errroUIMessage; any other message, including null, gives the common no-items text with a
     * null UI message.
     */
    fun setErrorUI(context: Context,throwable: Throwable){
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.setValue(false)
        isRLayoutNodataAvailable.setValue(View.VISIBLE)
        if (!throwable.message.equals("403") && !throwable.message.equals("404")) {
            errroMessage.value= context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        } else {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = throwable.message
        }

    }
    /**
     * Posts the favourite event before the server call so listeners update at once; the success
     * callback does nothing.
     */
    fun updateFavriouteSites(hashMap: Map<String, Any>, isFavorite: Boolean, itemId: String) {
        postSiteFavoriteUnfavorite(isFavorite, itemId)
        addToDisposable(
            favouriteSitesRepository.updateFavrioute(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ updatedFav ->

                }, { error ->
                    // revert the optimistic favourite event on failure
                    postSiteFavoriteUnfavorite(!isFavorite, itemId)

                })
        )
    }

}
