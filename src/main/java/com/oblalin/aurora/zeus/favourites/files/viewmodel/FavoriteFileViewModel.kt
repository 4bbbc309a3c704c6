/*
 * Loads favourite files and favourite-file search results page by page through
 * FavoriteFileRepository on the scheduler's io thread, then merges each response into the shared
 * fileResults list on the ui thread and publishes it through allFileResultsMutableLiveData. A
 * trailing null in fileResults marks that another page exists. Each load removes that marker
 * before merging, and the handlers add it back while nextPageToken stays positive. Both the
 * listing path and the search path use the same nextPageToken field as their offset. Favourite
 * toggles post a bus event before the server call and post the opposite event if the call fails.
 */
package com.oblalin.aurora.zeus.favourites.files.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.favourites.files.repository.FavoriteFileRepository
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

class FavoriteFileViewModel(private  val favouriteFileRepository: FavoriteFileRepository,
                            private  val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(favouriteFileRepository) {


    /**
     * Each load clears this flag; no code in this class sets it to true.
     */
    var isDataStale = false
    /**
     * Holds the number of items loaded so far and is sent as the next offset. A value of 0 on the
     * listing path or -1 on the search path means there is no further page.
     */
    var nextPageToken = 0
    var  isLoading = false

    var allFileResultsMutableLiveData = MutableLiveData<List<ListOfItem?>>()

    /**
     * This same list instance is pushed to the LiveData on every update. Entries are nullable so
     * the load-more marker can sit at the end.
     */
    var fileResults = ArrayList<ListOfItem?>()

    /**
     * When isUpadtePageToken is true the list is replaced instead of extended. Example: with a
     * token of 0, a response with nextPageTokenFile 16 and 16 files sets the token to 16 and
     * leaves 16 files plus a null marker. A later response with nextPageTokenFile 16 resets the
     * token to 0 and adds no marker.
     */
    private fun handleFileListing(context: Context, responseObject: FavoriteListing, isUpadtePageToken: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isUpadtePageToken)
            fileResults.clear()

        responseObject.result?.let { result ->
            if (result.nextPageTokenFile <= nextPageToken) {
                nextPageToken = 0
            } else {
                nextPageToken += responseObject.result!!.files!!.size
            }
        }

        responseObject.result?.files?.let {
            fileResults.addAll(it)
            if(nextPageToken>0){
                // trailing null marks the "load more" row
                fileResults.add(null)
                MyUtility.print("nextpagetoken $nextPageToken")
            }
        }
        // An empty list after merging shows the no-data state.
        if (fileResults.size == 0)
            // The message matches none of the codes checked in setErrorUI, so the generic
            // empty-list strings are shown.
            setErrorUI(context, Throwable("Genric"))

        isPullToRefresh.value = false
    }

    private fun handleSearchFileListing(context: Context, responseObject: FavoriteListing, isUpadtePageToken: Boolean ) {
        hideSkeletonLayout.value = View.GONE

        if(isUpadtePageToken)
            fileResults.clear()

        responseObject.result?.let { result ->
            if (result.totalrecords <= nextPageToken) {
                nextPageToken = -1
            } else {
                nextPageToken += responseObject.result!!.files!!.size
            }
        }

        responseObject.result?.files?.let {
            for (fileFavData in it) {
                // Search results wrap each file, so only the inner item is stored.
                fileResults.add(fileFavData.item)
            }
            if(nextPageToken>0){
                fileResults.add(null)
            }
        }

        if (fileResults.size == 0)
            setErrorUI(context, Throwable("Genric"))

        isPullToRefresh.value = false
    }


    /**
     * isAppend restarts from the first page and replaces the list, because it is passed on as
     * isUpadtePageToken. A plain call without either flag requests the next page.
     */
    fun getFavrioutData(isPullToRefresh: Boolean, isAppend: Boolean, context: Context) {
        if(isPullToRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            fileResults.clear()
            allFileResultsMutableLiveData.value = fileResults
        }
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false

        val requestModel = RequestModel()
        if(isPullToRefresh || isAppend){
            nextPageToken = 0
        }
        // An empty token asks the server for the first page.
        requestModel.nextPageToken = if (!isAppend && nextPageToken > 0) nextPageToken.toString() else ""
        requestModel.size = SharedPreferencesManager.getListingCount()
        requestModel.filter = "favorites"
        requestModel.provider = "intranet"
       addToDisposable(favouriteFileRepository.getFavrioutData(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ responseObject ->

                        if (responseObject is FavoriteListing) {
                            MyUtility.print("file crash ${nextPageToken} ")
                            // The marker is dropped first so that new items follow the last real
                            // item.
                            if(nextPageToken>0 && fileResults.get(fileResults.size - 1)==null)
                               fileResults.removeAt(fileResults.size - 1)
                            handleFileListing(context, responseObject, isAppend)
                            allFileResultsMutableLiveData.value = fileResults

                        }
                        isLoading = false
                    }, { e ->
                        hideSkeletonLayout.value = View.GONE
                        // Passes the current item count and whether this was a next-page request
                        // to the base class's four-argument setErrorUI.
                        setErrorUI(context, e, fileResults.size, !isAppend && (nextPageToken > 0))
                        isLoading = false
                        // The marker is removed on failure so a stale load-more row does not stay
                        // at the end.
                        if(fileResults.size > 0 &&  nextPageToken > 0 && fileResults.get(fileResults.size - 1)==null)
                            fileResults.removeAt(fileResults.size - 1)
                        allFileResultsMutableLiveData.value = fileResults
                    }))
    }

    /**
     * Uses nextPageToken directly as the offset, with a fixed page size of 16.
     */
    fun getFileSearchData(searchString: String, pullToRefresh: Boolean, isAppend: Boolean, context: Context) {
        if(pullToRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            nextPageToken = 0
            fileResults.clear()
            allFileResultsMutableLiveData.value = fileResults
        }

        if(isAppend)
            nextPageToken =0

        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false

        val requestModel = RequestModel()
        requestModel.q = searchString
        requestModel.size = 16
        requestModel.offset = nextPageToken
       addToDisposable(favouriteFileRepository.getFileSearchData(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ responseObject ->

                        if (responseObject is FavoriteListing) {
                            // The check is skipped when the token is -1, so no marker is expected
                            // at that point.
                            if(nextPageToken>0 && fileResults.get(fileResults.size - 1)==null)
                                fileResults.removeAt(fileResults.size - 1)
                            handleSearchFileListing(context, responseObject, isAppend)
                            allFileResultsMutableLiveData.value = fileResults
                        }
                        isLoading = false

                    }, { e ->
                        setErrorUI(context, e)
                        isLoading = false
                        if(nextPageToken>0 && fileResults.get(fileResults.size - 1)==null)
                            fileResults.removeAt(fileResults.size - 1)
                        allFileResultsMutableLiveData.value = fileResults
                    }))
    }

    /**
     * Sends the event before the request so the screens update at once; the error handler undoes
     * it.
     */
    fun updateFavriouteFile(hashMap: Map<String, Any>, isMarkFavorite: Boolean, itemId: String) {

        postFileFavoriteUnfavorite(isMarkFavorite, itemId)
        val requestModel = RequestModel()
        requestModel.id = itemId
        if (isMarkFavorite)
            requestModel.action = "favorite"
        else
            requestModel.action = "unfavorite"

      addToDisposable(favouriteFileRepository.updateFavrioute(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ }, {
                        // revert the optimistic favorite state on failure
                        postFileFavoriteUnfavorite(!isMarkFavorite, itemId)
                    }))
    }

    /**
     * The event carries the item id and its new favourite state for bus listeners.
     */
    private fun postFileFavoriteUnfavorite(isMarkFavorite: Boolean, id: String) {
        val favoriteEvent = FavoriteEvent()
        favoriteEvent.id = id
        favoriteEvent.isMarkingFavorite = isMarkFavorite
        FileFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
    }

    /**
     * Shows the no-data layout. It then picks messages by e.message: "400" gives
     * connection-failure strings, "403" or "404" gives not-found with the raw code as the UI
     * message, and any other value gives the common empty-list message with no UI message.
     */
    private  fun setErrorUI(context: Context, e: Throwable){
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE
        if(e.message.equals("400")){
            errroMessage.value = context.getString(R.string.connection_failed)
            errroUIMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
        }else if(e.message.equals("403") || e.message.equals("404")){
            errroMessage.value = context.getString(R.string.error_content_detail_not_found )
            errroUIMessage.value = e.message
        }else{
            errroMessage.value =  context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }

}
