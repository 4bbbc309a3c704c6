/*
 * Loads a paged list of favourite content and a paged content search into one shared list that the
 * screen observes through LiveData, and sends favourite/unfavourite changes to other screens.
 * getFavrioutData uses RxJava on the injected schedulers, and getContentSearchData collects a
 * repository flow on the IO dispatcher. Both build a request map, serialise it with
 * MyUtility.getJson and, on success, pass the page to a handle method. That method appends the
 * items, stores the next page token and adds a null entry when more pages follow.
 * allContentResults, nextPageToken and isLoading carry state between calls, so a later page relies
 * on the token left by the previous one.
 */
package com.oblalin.aurora.sfcore.favourites.content.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.Favrioute.FavoriteListing
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.sfcore.favourites.content.reprository.FavouriteContentRepository
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearch
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content.ContentSearchResult
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class FavouriteContentViewModel constructor (
    private val favouriteContentRepository: FavouriteContentRepository,
    private val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(favouriteContentRepository) {

    /**
     * Each update assigns the same list instance that allContentResults holds, so observers get
     * the in-place changes each time the value is set again.
     */
    var allContentResultsMutableLiveData: MutableLiveData<MutableList<Latest?>> = MutableLiveData()
    var allContentResults: MutableList<Latest?> = ArrayList()
    var isDataStale: Boolean = false


    var isLoading: Boolean = false
    /**
     * A value of -1 or 0 makes the next request ask for page "0". Only a positive value marks that
     * another page exists, and only then is a trailing null entry kept in the list.
     */
    var nextPageToken: Int = -1

    /**
     * Matching ignores case, so "BLOG_POST" and "blogpost" both give BLOG. Any string that matches
     * none of the cases, such as "video", falls through to EVENT and is therefore sent on the
     * event bus.
     */
    private fun getContentType(contentType: String): ContentEnum {
        return when {
            contentType.equals("Page", true) -> ContentEnum.PAGE
            contentType.equals("Album", true) -> ContentEnum.ALBUM
            contentType.equals("Event", true) -> ContentEnum.EVENT
            contentType.equals("blog_post", true)  || contentType.equals("BlogPost", true) -> ContentEnum.BLOG

            else -> {
                ContentEnum.EVENT
            }
        }
    }




    @SuppressLint("CheckResult")
    fun getContentSearchData(isRefresh: Boolean , isPullToRefesh : Boolean,  listCount: String, searchString : String ) {
        // A refresh empties the shared list and publishes it before the request goes out. The
        // token is left as it is, so the page sent still depends on the rule below.
        if (isRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            allContentResults.clear()
            allContentResultsMutableLiveData.value = allContentResults
        }
        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable.value =  View.GONE
        isLoading = true
        isDataStale = false
        val mainHashMap: MutableMap<String, String?> =  WeakHashMap()

        mainHashMap["term"] = searchString
        mainHashMap["siteId"] = null
        mainHashMap["section"] = "Content"


        // Pull-to-refresh or a token of zero or less sends "0". For example, a stored token of 3
        // without pull-to-refresh sends "3", and a stored -1 sends "0".
        mainHashMap["nextPageToken"] = if (isPullToRefesh || nextPageToken <= 0) {
            0.toString()
        } else {
            nextPageToken.toString()
        }
        mainHashMap["size"] = listCount


        val requestJson = MyUtility.getJson(mainHashMap)

        // The flow is collected on an IO thread, and each LiveData change is launched on Main
        // because LiveData.value may only be set on the main thread. isLoading is cleared on the
        // IO side before that Main block runs.
        viewModelScope.launch(Dispatchers.IO) {
            favouriteContentRepository.getContentSearchDataNew(requestJson)
                .collect {
                    if (it is Resource.Success) {

                        viewModelScope.launch(Dispatchers.Main) {
                            // drop the trailing null that marks the "load more" row
                            if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size-1] == null)
                                // The last entry is removed only when the token is positive,
                                // because the handle methods add the null entry only in that case.
                                allContentResults.removeAt(allContentResults.size -1)
                            handleSearchContentListing(it.data?.result, isPullToRefesh)
                        }
                        isLoading = false
                    } else if (it is Resource.Error) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideSkeletonLayout.value = View.GONE
                            // The last argument is true only when a later page failed outside
                            // pull-to-refresh. The current list size is passed along with the
                            // throwable.
                            setErrorUIObservable(
                                it.throwable ?: Throwable("Genric"),
                                allContentResults.size,
                                !isPullToRefesh && nextPageToken > 0
                            )
                            isLoading = false
                            // The null entry is dropped on failure as well, so a failed page does
                            // not leave a "load more" row behind.
                            if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size-1] == null) {
                                allContentResults.removeAt(allContentResults.size -1)
                            }
                            allContentResultsMutableLiveData.value = allContentResults
                        }
                    }
                }
        }
    }


    fun getFavrioutData(isRefresh: Boolean, isPaginating: Boolean, context: Context, listCount: String) {
        if (isRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            // Unlike the search path, a refresh here also resets the token to -1, so the request
            // below always asks for page "0".
            nextPageToken = -1
            allContentResults.clear()
            allContentResultsMutableLiveData.value = allContentResults
        }
        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable.value =  View.GONE
        isLoading = true
        isDataStale = false
        val mainHashMap: MutableMap<String, String> = WeakHashMap()
        mainHashMap["term"] = ""
        mainHashMap["filter"] = "content"

        // When isPaginating is true, page "0" is requested. The same flag is then passed to
        // handleContentListing as its refresh flag, which clears the list before the new items are
        // added.
        mainHashMap["nextPageToken"] = if (isPaginating || nextPageToken <= 0) {
            0.toString()
        } else {
            nextPageToken.toString()
        }
        mainHashMap["size"] = listCount
        val requestJson = MyUtility.getJson(mainHashMap)
        // The request runs on the IO scheduler and results arrive on the UI scheduler. The
        // subscription is handed to the base class through addToDisposable.
        addToDisposable(
            favouriteContentRepository.getFavrioutData(requestJson)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    // An emission that is not a FavoriteListing changes nothing except clearing
                    // isLoading.
                    if (it is FavoriteListing) {
                        // drop the trailing null that marks the "load more" row
                        if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size-1] == null)
                            allContentResults.removeAt(allContentResults.size -1)
                        handleContentListing(context, it, isPaginating)
                        allContentResultsMutableLiveData.value = allContentResults

                    }
                    isLoading = false

                }, {
                    // On failure this path sets no error message. It only hides the skeleton,
                    // drops the null entry and publishes the list again.
                    hideSkeletonLayout.value = View.GONE
                    isLoading = false
                    if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size-1] == null)
                        allContentResults.removeAt(allContentResults.size -1)
                    allContentResultsMutableLiveData.value = allContentResults
                })
        )
    }


    /**
     * The token is taken from nextPageTokenContent. When the result is null the old token stays,
     * and no items or null entry are added.
     */
    private fun handleContentListing(context: Context, favoriteListing: FavoriteListing, isRefresh: Boolean) {
        hideSkeletonLayout.value =  View.GONE

        if (isRefresh) {
            allContentResults.clear()
        }

        // Check Add pagination

        favoriteListing.result?.let { result ->
            nextPageToken = result.nextPageTokenContent
        }

        favoriteListing.result?.let { result ->
            result.contents?.let {
                allContentResults.addAll(it)
                // a null item stands for the "load more" row
                if (nextPageToken>0)
                    allContentResults.add(null)
            }
        }
        // An empty list after merging shows the no-data layout with the generic message through
        // setErrorUI.
        if (allContentResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.value = false
    }

    /**
     * This overload reads the token and items straight from ContentSearch.result and needs a
     * Context for the error text.
     */
    fun handleSearchContentListing(context: Context, favoriteListing: ContentSearch, isRefresh: Boolean) {
        hideSkeletonLayout.value =  View.GONE

        if (isRefresh) {
            allContentResults.clear()
        }

        // Check Add pagination

        favoriteListing.result?.let { result ->
            nextPageToken = result.nextPageToken
        }

        favoriteListing.result?.let { result ->
            result.listOfItems?.let { listOfItems ->
                isRLayoutNodataAvailable.value =  View.GONE
                isLoading = false

                for (content  in listOfItems) {
                    allContentResults.add(content)
                }
                if (nextPageToken>0)
                    allContentResults.add(null)
            }
        }

        if (allContentResults.size == 0) {
            setErrorUI(context, Throwable("Genric"))
        }
        isPullToRefresh.value = false
        allContentResultsMutableLiveData.value = allContentResults
    }


    /**
     * getContentSearchData calls this version. It needs no Context and reports an empty list
     * through setErrorUIObservable instead of setErrorUI.
     */
    internal fun handleSearchContentListing(favoriteListing: ContentSearchResult?, isRefresh: Boolean) {
        hideSkeletonLayout.value =  View.GONE

        if (isRefresh) {
            allContentResults.clear()
        }

        // Check Add pagination

        nextPageToken = favoriteListing?.nextPageToken?.let { favoriteListing.getNextPageTokenInInt()} ?: kotlin.run { -1}

        favoriteListing?.let { result ->
            result.listOfItems?.let { listOfItems ->
                isRLayoutNodataAvailable.value =  View.GONE
                isLoading = false

                for (content  in listOfItems) {
                    // Each search hit is stored by its item field, so the shared list holds the
                    // unwrapped content.
                    allContentResults.add(content?.item)
                }
                if (nextPageToken>0)
                    allContentResults.add(null)
            }
        }

        // Only the throwable is passed here, so any other parameters of setErrorUIObservable keep
        // their default values.
        if (allContentResults.size == 0) {
            setErrorUIObservable(
                throwable  = Throwable("Genric")
            )
        }
        isPullToRefresh.value = false
        allContentResultsMutableLiveData.value = allContentResults
    }


    /**
     * The change is applied optimistically. The event goes out before the request, so every
     * listening screen updates at once.
     */
    fun updateFavriouteContent(
        hashMap: Map<String, Any>,
        isFavorite: Boolean,
        itemId: String,
        contentType: String
    ) {
        // post local event i.e. change the status at every screen
        postSiteFavoriteUnfavorite(isFavorite, itemId, getContentType(contentType))
        addToDisposable(
            favouriteContentRepository.updateFavrioute(hashMap)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({

                }, {
                    // revert the local change when the request fails
                    postSiteFavoriteUnfavorite(!isFavorite, itemId, getContentType(contentType))
                })
        )
    }


    /**
     * Each content kind has its own bus singleton. ContentEnum values other than these four send
     * nothing.
     */
    private fun postSiteFavoriteUnfavorite(isFavorite: Boolean, contentId: String, contentEnum: ContentEnum) {
        var favoriteEvent = FavoriteEvent()
        favoriteEvent.id = contentId
        favoriteEvent.isMarkingFavorite = isFavorite
        when (contentEnum) {
            ContentEnum.PAGE ->
                PageFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(
                    favoriteEvent
                )
            ContentEnum.EVENT ->
                EventFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(
                    favoriteEvent
                )
            ContentEnum.ALBUM ->
                AlbumFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(
                    favoriteEvent
                )
            ContentEnum.BLOG ->
                BlogFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(
                    favoriteEvent
                )
            else -> {
            }
        }
    }


    private fun setErrorUI(context: Context, exception: Throwable) {
        hideSkeletonLayout.value =  View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value =  View.VISIBLE
        // A message that contains "403" or "404" shows the not-found text together with the raw
        // message. Any other error, including one with a null message, shows the generic
        // empty-list text and clears the UI message.
        if (exception.message?.contains("403") == true || exception.message?.contains("404") == true) {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = exception.message
        } else {
            errroMessage.value = context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }

}
