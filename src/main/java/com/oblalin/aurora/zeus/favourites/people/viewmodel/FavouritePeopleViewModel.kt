/*
 * Loads the user's favourite people one page at a time and publishes the growing list through
 * LiveData. Each page is appended to one shared list, which ends with a null entry while the
 * server reports another page. Later pages take the place of that null entry. Refreshing clears
 * the list and shows the skeleton. Toggling a favourite posts a bus event before the request is
 * sent, then posts the opposite event if the request fails.
 */
package com.oblalin.aurora.zeus.favourites.people.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PeopleFavoriteEventBus
import com.oblalin.aurora.zeus.favourites.people.model.PeopleFavoriteListing
import com.oblalin.aurora.zeus.favourites.people.reprository.FavouritePeopleRepository
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem

class FavouritePeopleViewModel(private val favouritePeopleRepository: FavouritePeopleRepository, private val scheduler: BaseSchedulerProvider) :
    ContentBaseViewModel(favouritePeopleRepository){

    /**
     * Each update hands over the same peopleResults instance, so observers always receive that one
     * list.
     */
    var allPeopleResultsMutableLiveData = MutableLiveData<MutableList<ListOfItem?>>()
    var peopleResults: MutableList<ListOfItem?> = java.util.ArrayList()
    /**
     * Only a value above 0 means another page exists; -1 and 0 make the next request start from
     * token 0.
     */
    var nextPageToken = -1
    /**
     * Set true when a request starts and false in both the success and error callbacks.
     */
    var isLoading: Boolean = false
    var isDataStale: Boolean = false

    /**
     * On the first page the list is cleared before appending. For example, a token of 12 with 12
     * people gives 12 rows plus a null, 13 entries in all.
     */
    private fun handlePeopleListing(context: Context, peopleFavoriteListing: PeopleFavoriteListing, isFirstPage: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isFirstPage) {
            peopleResults.clear()
        }
        // The token is updated even when the result carries no people.
        peopleFavoriteListing.result?.let { nextPageToken = it.nextPageToken }
        peopleFavoriteListing.result?.people?.let {
            peopleResults.addAll(it)
            // a trailing null entry marks that another page can be loaded
            if (nextPageToken > 0) {
                peopleResults.add(null)
            }
        }
        // The message "Genric" contains none of 400, 403 or 404, so the two-argument setErrorUI
        // below shows the common no-items text.
        if (peopleResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.value = false
    }

    fun getFavrioutData(isRefresh: Boolean, isFirstPage: Boolean, context: Context, size: String) {
        // A refresh empties the list and shows the skeleton before any response arrives.
        if (isRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            peopleResults.clear()
            allPeopleResultsMutableLiveData.value = peopleResults
        }

        allPeopleResultsMutableLiveData.value = peopleResults
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false

        val requestModel = RequestModel()
        // The first page, or a missing token, asks from 0. Otherwise it asks from the token saved
        // from the previous response.
        requestModel.nextPageToken = if (!isFirstPage && nextPageToken > 0) nextPageToken else 0
        requestModel.size = 12
        requestModel.filter = "favorites"


        addToDisposable(
            favouritePeopleRepository.getFavrioutData(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ baseModel: SimpplrModel? ->
                    if (baseModel is PeopleFavoriteListing) {
                        // nextPageToken still holds the previous response's token here, so a
                        // trailing null is the load-more placeholder. It is dropped before the new
                        // page is appended, so it does not end up in the middle of the list.
                        if (nextPageToken > 0 && peopleResults.size > 0) {
                            if (peopleResults[peopleResults.size - 1] == null) {
                                peopleResults.removeAt(peopleResults.size - 1)
                            }
                        }
                        handlePeopleListing(context, baseModel as PeopleFavoriteListing, isFirstPage)
                        allPeopleResultsMutableLiveData.value = peopleResults
                    }
                    isLoading = false
                }, { throwable: Throwable? ->
                    hideSkeletonLayout.value = View.GONE
                    // Passes the row count and a load-more flag so the base class can choose
                    // between a full-screen error and showNetworkFailError.
                    setErrorUI(context, throwable!!, peopleResults.size, !isFirstPage && nextPageToken > 0)
                    isLoading = false
                    isLoading = false
                    // Removes the load-more placeholder so that the pending row disappears after a
                    // failed page.
                    if (nextPageToken > 0 && peopleResults.size > 0) {
                        if (peopleResults[peopleResults.size - 1] == null) {
                            peopleResults.removeAt(peopleResults.size - 1)
                        }
                    }
                    allPeopleResultsMutableLiveData.value = peopleResults
                })
        )
    }

    /**
     * The event is posted before the network call, so listeners update at once. The error callback
     * posts the opposite state to undo it.
     */
    fun updateFavrioutePeople(hashMap: Map<String, Any>, isFavourite: Boolean, itemId: String) {
        postPeopleFavoriteUnfavorite(isFavourite, itemId)
        val requestModel = RequestModel()
        requestModel.checked = isFavourite

        addToDisposable(
            favouritePeopleRepository.updateFavrioute(itemId, requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ updateFollowPeopleResponse: SimpplrModel? -> }, { throwable: Throwable? ->
                    postPeopleFavoriteUnfavorite(!isFavourite, itemId)
                })
        )
    }

    /**
     * Wraps the person id and target state in a FavoriteEvent and sends it through the shared
     * PeopleFavoriteEventBus instance.
     */
    private fun postPeopleFavoriteUnfavorite(isFavourite: Boolean, peopleId: String) {
        val followingPeopleEvent = FavoriteEvent()
        followingPeopleEvent.id = peopleId
        followingPeopleEvent.setIsMarkingFavorite(isFavourite)
        PeopleFavoriteEventBus.getBusInstance().sendEvent(followingPeopleEvent)
    }

    /**
     * Unlike the base overload, this one always shows the no-data layout. For 403 or 404 it puts
     * the resource text in errroMessage and the raw message in errroUIMessage.
     */
    private fun setErrorUI(context: Context, throwable: Throwable) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE
        if (throwable.message!!.contains("400", false)) {
            errroMessage.value = context.getString(R.string.connection_failed)
            errroUIMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
        } else if (throwable.message!!.contains("403", false) || throwable.message!!.contains("404", false)) {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = throwable.message
        } else {
            errroMessage.value = context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }
}
