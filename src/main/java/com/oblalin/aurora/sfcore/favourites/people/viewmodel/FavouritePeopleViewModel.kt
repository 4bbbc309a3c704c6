/*
 * Loads the user's favourite people page by page, exposes the growing list through LiveData, and
 * marks or unmarks a person as a favourite. getFavrioutData builds a request map and converts it
 * to JSON with MyUtility. It then subscribes to the repository on the io scheduler and handles
 * results on the ui scheduler. handlePeopleListing merges each page into peopleResults and records
 * nextPageToken. The list can end with a null entry while another page is expected, so each
 * response first strips that null before appending. Failures go through setErrorUI, which sets the
 * skeleton, refresh and message LiveData fields inherited from ContentBaseViewModel.
 */
package com.oblalin.aurora.sfcore.favourites.people.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.sfcore.favourites.people.reprository.FavouritePeopleRepository
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem
import com.oblalin.aurora.sfcore.utils.MyUtility

import java.util.ArrayList
import java.util.WeakHashMap

class FavouritePeopleViewModel(
        private val favouritePeopleRepository: FavouritePeopleRepository,
        private val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(favouritePeopleRepository) {

    /**
     * Observers receive peopleResults itself, the same mutable list, re-posted after each change.
     */
    var allPeopleResultsMutableLiveData: MutableLiveData<List<ListOfItem?>> = MutableLiveData()
    /**
     * Accumulates across pages and may end with a null placeholder while more pages remain.
     */
    var peopleResults: MutableList<ListOfItem?> = ArrayList()
    /**
     * Stays -1 until the first response; a value above 0 means the server reported another page,
     * and the next non-refresh request sends it as its token.
     */
    var nextPageToken = -1
    var isDataStale = false
    /**
     * Set true when a request starts and false when it completes, whether it succeeds or fails.
     */
    var isLoading = false

    /**
     * isFreshListing (pull-to-refresh) replaces the list; otherwise the page is appended after the
     * existing entries.
     */
    private fun handlePeopleListing(context: Context, favrioute_listing: FavoriteListing, isFreshListing: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isFreshListing) {
            peopleResults.clear()
        }

        favrioute_listing.result?.let {
            // Overwritten on every response that has a result, so a final page reporting 0 or less
            // stops the placeholder from being added.
            nextPageToken = it.nextPageTokenPeople
        }
        favrioute_listing.result?.people?.let { listOfPeopleLists ->
            peopleResults.addAll(listOfPeopleLists)
            listOfPeopleLists.size.let {
                // A trailing null entry marks that another page follows
                if (nextPageToken > 0) {
                    // For example, a page of 10 people with nextPageToken 20 leaves 11 new
                    // entries, the last one null.
                    peopleResults.add(null)
                }
            }
        }
        // An empty list after merging, such as a fresh load with no people, shows the generic
        // no-items message.
        if (peopleResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.value = false
    }

    private fun postPeopleFavoriteUnfavorite(isMarkingFavorite: Boolean, contentId: String) {
        val favoriteEvent = FavoriteEvent()
        favoriteEvent.setId(contentId)
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite)
        PeopleFavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
    }

    private fun setErrorUI(context: Context, throwable: Throwable) {

        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = 0
        // A message containing 403 or 404 anywhere shows the not-found text and exposes the raw
        // message; any other message, including a null one, shows the no-items text.
        if (throwable.message?.contains("403") == true || throwable.message?.contains("404") == true) {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = throwable.message
        } else {
            errroMessage.value = context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }

    /**
     * isShowPending clears the list and shows the skeleton first; isPullToRefresh requests from
     * token 0 and replaces the list; otherwise loading continues from nextPageToken, with size
     * sent as the page size.
     */
    fun getFavrioutData(isShowPending: Boolean, isPullToRefresh: Boolean, context: Context, size: String) {
        if (isShowPending) {
            hideSkeletonLayout.value = View.VISIBLE
            peopleResults.clear()
            allPeopleResultsMutableLiveData.value = peopleResults
        }
        allPeopleResultsMutableLiveData.value = peopleResults
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false

        val weakHashMap = WeakHashMap<String, String>()
        // The search term is always empty for this listing.
        weakHashMap["term"] = ""

        if (isPullToRefresh) {
            weakHashMap["filter"] = "people"
            weakHashMap["nextPageToken"] = 0.toString()
            weakHashMap["size"] = size

        } else {
            weakHashMap["filter"] = "people"
            // A token of 0 or -1 (first load or last page already reached) sends 0.
            if (nextPageToken > 0) {
                weakHashMap["nextPageToken"] = nextPageToken.toString()
            } else {
                weakHashMap["nextPageToken"] = 0.toString()
            }
            weakHashMap["size"] = size

        }

        val json = MyUtility.getJson(weakHashMap)
        addToDisposable(favouritePeopleRepository.getFavrioutData(json)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ favrioute_listing ->
                    if (favrioute_listing is FavoriteListing) {
                        // nextPageToken still holds the previous response's value here, so the
                        // placeholder is removed before the new page is appended after it.
                        if (nextPageToken > 0 && peopleResults.size > 0) {
                            if (peopleResults[peopleResults.size - 1] == null) {
                                peopleResults.removeAt(peopleResults.size - 1)
                            }
                        }
                        handlePeopleListing(context, favrioute_listing, isPullToRefresh)
                        allPeopleResultsMutableLiveData.value = peopleResults
                    }
                    isLoading = false
                }) { throwable ->
                    hideSkeletonLayout.value = View.GONE
                    setErrorUI(context, throwable, peopleResults.size, !isPullToRefresh && nextPageToken > 0)
                    isLoading = false
                    // On failure the placeholder is also dropped, so the list no longer ends with
                    // null.
                    if (nextPageToken > 0 && peopleResults.size > 0
                            && peopleResults[peopleResults.size - 1] == null) {
                        peopleResults.removeAt(peopleResults.size - 1)
                    }
                    allPeopleResultsMutableLiveData.value = peopleResults
                })
    }

    /**
     * The favourite event is posted before the request is sent; if the request fails, the opposite
     * event is posted so listeners revert. hashMap is passed to the repository unchanged.
     */
    fun updateFavrioutePeople(hashMap: Map<String, Any>, isMarkingFavorite: Boolean, itemId: String) {
        // Optimistic update
        postPeopleFavoriteUnfavorite(isMarkingFavorite, itemId)
        addToDisposable(favouritePeopleRepository.updateFavrioute(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ }) {
                    // Rollback optimistic update
                    postPeopleFavoriteUnfavorite(!isMarkingFavorite, itemId)
                })
    }

}
