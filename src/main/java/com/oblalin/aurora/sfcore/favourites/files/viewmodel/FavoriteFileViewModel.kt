/*
 * Loads the user's favourite files and file search results one page at a time into the shared list
 * fileResults. It publishes that list through allFileResultsMutableLiveData. Favourites come from
 * an Rx call and search results from a collected flow. Both paths build a JSON request with a
 * term, a page token and a page size of 16. They then pass the response to one of two
 * handleFileListing overloads, which append the items and update nextPageToken. isLoading is true
 * from the start of a request until its result or error is handled, and favourite toggles are
 * announced on the event bus before the server call.
 */
package com.oblalin.aurora.sfcore.favourites.files.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.FileListResult
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.FileSearchResultItem
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.favourites.files.repository.FavoriteFileRepository
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * The skeleton, no-data, error and pull-to-refresh LiveData come from ContentBaseViewModel. Result
 * handlers set them on the UI scheduler or the Main dispatcher, because LiveData .value must be
 * set on the main thread.
 */
class FavoriteFileViewModel(private val favouriteFileRepository: FavoriteFileRepository, private val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(favouriteFileRepository){

    /**
     * Items are kept in display order. A null at the end is a load-more placeholder, and it is
     * only added when nextPageToken is positive after a page is handled.
     */
    var fileResults: MutableList<ListOfItem?> = ArrayList()

    var allFileResultsMutableLiveData: MutableLiveData<List<ListOfItem?>> = MutableLiveData()

    var isLoading: Boolean = false

    /**
     * Holds the token of the next page to request. Any value of 0 or below is sent as "0", and no
     * placeholder is added for such a value.
     */
    var nextPageToken = -1

    var isDataStale = false

    /**
     * When isRefresh is true, the list is emptied, the skeleton is shown and paging starts again.
     * Otherwise the call appends the next page.
     */
    fun getFavrioutData(isRefresh: Boolean, isPullToRefresh: Boolean, context: Context) {
        if (isRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            fileResults.clear()
            nextPageToken = -1
            allFileResultsMutableLiveData.value = fileResults
        }
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false

        val params: MutableMap<String, String> = WeakHashMap()
        params["term"] = ""
        params["filter"] = "favorites"
        // Worked example: with nextPageToken 3, a normal call sends "3" and a pull-to-refresh
        // sends "0". The fresh value of -1 also sends "0".
        params["nextPageToken"] = if (isPullToRefresh || nextPageToken <= 0) "0" else nextPageToken.toString()
        params["size"] = "16"
        val json = MyUtility.getJson(params)

        addToDisposable(favouriteFileRepository.getFavrioutData(json)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ result ->
                if (result is FavoriteListing) {
                        // The previous page's null placeholder is dropped first, so the new items
                        // follow the last real item.
                        if (nextPageToken > 0 && fileResults[fileResults.size - 1] == null)
                            fileResults.removeAt(fileResults.size - 1)
                        // This context overload does not publish the list, so the list is posted
                        // on the next line.
                        handleFileListing(context, result, isPullToRefresh)
                        allFileResultsMutableLiveData.value = fileResults
                }
                isLoading = false
            }, { error ->

                hideSkeletonLayout.value = View.GONE
                // The last argument tells the base class whether the failure came from loading a
                // later page, as opposed to a first load or a pull-to-refresh.
                setErrorUI(context, error, fileResults.size, !isPullToRefresh && nextPageToken > 0)

                isLoading = false
                // The placeholder is also removed after a failure, so the published list ends on a
                // real item.
                if (nextPageToken > 0 && fileResults[fileResults.size - 1] == null) {
                    fileResults.removeAt(fileResults.size - 1)
                }
                allFileResultsMutableLiveData.value = fileResults
            }))
    }

    /**
     * Uses the same paging as getFavrioutData, but searches searchString in the File section
     * through a flow. When isN is true, paging restarts from an empty list.
     */
    fun getFileSearchData(searchString: String, isN: Boolean, isPullToRefresh: Boolean) {

        if (isN) {
            hideSkeletonLayout.value = View.VISIBLE
            fileResults.clear()
            nextPageToken = -1
            allFileResultsMutableLiveData.value = fileResults
        }
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false
        val params: MutableMap<String, String> = WeakHashMap()
        params["term"] = searchString
        params["section"] = "File"
        params["nextPageToken"] = if (isPullToRefresh || nextPageToken <= 0) "0" else nextPageToken.toString()
        params["size"] = "16"
        val json = MyUtility.getJson(params)

        // The flow is collected on IO. Each result is handled in a new Main launch because it
        // touches LiveData and the shared list.
        viewModelScope.launch(Dispatchers.IO) {
            favouriteFileRepository.getFileSearchData1(json).collect {
                when (it) {
                    is Resource.Success -> {
                        // Same placeholder removal as for favourites. It runs before the listing
                        // is handled, so the new items follow the last real item.
                        // Success
                        viewModelScope.launch(Dispatchers.Main) {
                            if (nextPageToken > 0 && fileResults[fileResults.size - 1] == null) {
                                fileResults.removeAt(fileResults.size - 1)
                            }
                            // This overload publishes the list itself, so no post follows it here.
                            handleFileListing(it.data?.result as FileListResult?, isPullToRefresh)
                            isLoading = false
                        }

                    }
                    is Resource.Error -> {
                        //Error
                        viewModelScope.launch(Dispatchers.Main) {
                            hideSkeletonLayout.value = View.GONE
                            // A missing throwable is replaced with a generic one, so the error UI
                            // still updates.
                            setErrorUIObservable(it.throwable ?: Throwable("Genric"), fileResults.size, !isPullToRefresh && nextPageToken > 0)

                            isLoading = false
                            if (nextPageToken > 0 && fileResults.get(fileResults.size - 1) == null) {
                                fileResults.removeAt(fileResults.size - 1)
                            }
                            allFileResultsMutableLiveData.value = fileResults
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * When isN is true, the list is replaced; otherwise the new items are appended. If the
     * response carries no token, nextPageToken becomes -1, which ends paging and adds no
     * placeholder.
     */
    internal fun handleFileListing(data: FileListResult?, isN: Boolean) {
        hideSkeletonLayout.value = View.GONE

        if (isN) {
            fileResults.clear()
        }

        if (data?.nextPageToken != null) {
            nextPageToken = data.nextPageTokenInInt
        } else {
            nextPageToken = -1
        }

        if (null != data) {
            // Each search entry is unwrapped to its item, so fileResults holds items rather than
            // the search wrappers.
            val listOfItems: List<FileSearchResultItem>? = data.listOfItems
            if (listOfItems != null) {
                isRLayoutNodataAvailable.value = View.GONE
                isLoading = false

                for (fileItem in listOfItems) {
                    fileResults.add(fileItem.item)
                }

                // a trailing null marks that another page can be loaded
                if (nextPageToken > 0) {
                    fileResults.add(null)
                }
            }
        }

        // The check looks at the whole list. An empty later page therefore does not trigger the
        // error while earlier items are still shown.
        if (fileResults.size == 0) {
            setErrorUIObservable(Throwable("Genric"))
        }
        isPullToRefresh.value = false
        allFileResultsMutableLiveData.setValue(fileResults)
    }

    /**
     * Unlike the search overload, this one keeps the old nextPageToken when result is null. It
     * also leaves publishing the list to its caller.
     */
    private fun handleFileListing(context: Context, result: FavoriteListing, isN: Boolean) {
        hideSkeletonLayout.value = View.GONE

        if (isN) {
            fileResults.clear()
        }

        if (result.result != null) {
            nextPageToken = result.result!!.nextPageTokenFile
        }

        if (result.result != null && result.result!!.files != null) {
            // Files are added as they arrive, with no per-item unwrapping as in the search
            // overload.
            fileResults.addAll(result.result!!.files!!)

            if (nextPageToken > 0) {
                fileResults.add(null)
            }
        }

        if (fileResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }

        isPullToRefresh.value = false
    }

    /**
     * Broadcasts the new favourite state for id on the file favourite event bus.
     */
    private fun postFileFavoriteUnfavorite(isFavorite: Boolean, id: String?) {
        val event = FavoriteEvent()
        event.id = id
        event.setIsMarkingFavorite(isFavorite)
        FileFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(event)
    }

    private fun setErrorUI(context: Context, e: Throwable) {
        hideSkeletonLayout.value = View.GONE

        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE

        // Code for error UI Shown
        if (e.message?.contains("403") == true || e.message?.contains("404") == true) {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = e.message
        } else {
            errroMessage.value = context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }


    /**
     * The event is posted before the request, so listeners see the new state at once. A successful
     * response needs no further action.
     */
    fun updateFavriouteFile(hashMap: Map<String, @JvmSuppressWildcards Any>, isFavorite: Boolean, itemId: String) {
        postFileFavoriteUnfavorite(isFavorite, itemId)
        addToDisposable(favouriteFileRepository.updateFavrioute(hashMap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
            }) { error ->
                // revert the optimistic favourite state on failure
                postFileFavoriteUnfavorite(!isFavorite, itemId)
            }
        )
    }
}
