/*
 * Loads a paged list of favourite content, or of content search results, into one shared list that
 * observers see through LiveData, and toggles an item's favourite state. getFavrioutData and
 * getContentSearchData each build a RequestModel, run the repository call on the io scheduler and
 * handle the result on the ui scheduler. handleContentListing and handleSearchContentListing then
 * append the items and update nextPageToken. While more results are expected, a trailing null
 * entry is kept at the end of allContentResults; each new page removes it before appending.
 * updateFavriouteContent announces the new state at once and announces the opposite state if the
 * request fails.
 */
package com.oblalin.aurora.zeus.favourites.content.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.AlbumFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.BlogFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.EventFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.PageFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.enums.ContentEnum
import com.oblalin.aurora.zeus.favourites.content.model.ContentFavoriteListing
import com.oblalin.aurora.zeus.favourites.content.reprository.FavouriteContentRepository
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ContentSearch
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content.ListofItems
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

class FavouriteContentViewModel(
    private val favouriteContentRepository: FavouriteContentRepository,
    private val scheduler: BaseSchedulerProvider ) : ContentBaseViewModel(favouriteContentRepository) {

     /**
      * Paging position shared by both loaders: 0 means start from the beginning, and a value above
      * 0 means more results can be requested. The search handler sets it to -1 once the total is
      * reached.
      */
     var  nextPageToken=0
     /**
      * Set to true when a request starts and back to false when it succeeds or fails.
      */
     var  isLoading:Boolean = false
    /**
     * Holds loaded items plus an optional trailing null that marks more pages; both loaders clear,
     * append to and trim this same list.
     */
    var allContentResults: MutableList<Latest?> = ArrayList()
    /**
     * Re-assigned with the same list instance after each change so observers are notified.
     */
    var allContentResultsMutableLiveData: MutableLiveData<MutableList<Latest?>> = MutableLiveData()
    /**
     * Cleared at the start of every load.
     */
    var  isDataStale=false;

    /**
     * Matches case-insensitively, and any unrecognised string falls back to EVENT: "blog_post" and
     * "BlogPost" give BLOG, while "Video" gives EVENT.
     */
    private fun getContentType(contentType : String) : ContentEnum{
       return if(contentType.equals("Page", true)) {
            ContentEnum.PAGE
        } else if(contentType.equals("Album", true)) {
            ContentEnum.ALBUM
        } else if(contentType.equals("Event", true)) {
            ContentEnum.EVENT
        } else if(contentType.equals("blog_post", true) || contentType.equals("BlogPost", true)) {
            ContentEnum.BLOG
        } else {
            ContentEnum.EVENT
        }
    }

    /**
     * getFavrioutData passes its isNextPage flag as isFirstPage, so a true value clears the list
     * before the new page is appended.
     */
    private fun handleContentListing(context: Context, listing: ContentFavoriteListing, isFirstPage: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isFirstPage)
            allContentResults.clear()
        // The token changes only when the response carries one; otherwise the previous value is
        // kept.
        listing.result?.nextPageToken?.apply {
            nextPageToken = this
        }
        if (listing.result?.getContents() != null) {
            listing.result?.getContents()?.let {
                allContentResults.addAll(
                        it
                )
            }
            // A positive token means more favourites exist, so a null marker goes at the end.
            if (nextPageToken > 0) {
                allContentResults.add(null)

            }
        }
        // An empty result uses the two-argument setErrorUI, and since "Genric" contains no status
        // code it shows the no-items message.
        if (allContentResults.size==0){
            setErrorUI(context, Throwable("Genric"));
        }
        isPullToRefresh().value = false
    }

    /**
     * Offset-based search: the offset is the count of items already loaded, and
     * handleSearchContentListing advances it.
     */
    fun getContentSearchData(isRefresh : Boolean,isNextPage: Boolean, context: Context) {
        if (isRefresh) {
            hideSkeletonLayout.value = View.VISIBLE
            nextPageToken = 0
            allContentResults.clear()
            allContentResultsMutableLiveData.value = allContentResults
        }

        // A next-page request restarts at offset 0, and the handler then clears the list because
        // it receives the same flag.
        if (isNextPage) {
            nextPageToken = 0
        }

        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable().value = View.GONE
        isLoading = true
        isDataStale=false

        // Each double quote in the shared search string is prefixed with a backslash before being
        // used as the query.
        var mSearchTarget = SearchDetailFragment.searchString.replace(
            "\"",
            "\\\""
        )

        val contentSearchPageRequestModel = RequestModel()
        contentSearchPageRequestModel.setQ(mSearchTarget)
        contentSearchPageRequestModel.setSize(SharedPreferencesManager.getListingCount())
        // The current count of loaded results is sent as the offset.
        contentSearchPageRequestModel.setOffset(nextPageToken)
        addToDisposable(favouriteContentRepository.getContentSearchData(contentSearchPageRequestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ simpplrModel: SimpplrModel? ->
                    if (simpplrModel is ContentSearch) {
                        // Drops the trailing null marker before new items are appended, so the
                        // marker never ends up in the middle of the list.
                        if (nextPageToken > 0 && allContentResults[allContentResults.size - 1] == null) {
                            allContentResults.removeAt(allContentResults.size - 1)
                        }
                        handleSearchContentListing(context, simpplrModel, isNextPage)
                    }
                    isLoading = false
                }, { throwable: Throwable ->
                    hideSkeletonLayout.value = View.GONE
                    // Passes the current list size, and whether this was a later page of an
                    // existing list, to the four-argument setErrorUI.
                    setErrorUI(context, throwable, allContentResults.size, !isNextPage && nextPageToken > 0)

                    isLoading = false
                    // On failure the marker is removed so no pending-page entry stays visible.
                    if (nextPageToken > 0 && allContentResults[allContentResults.size - 1] == null) allContentResults.removeAt(
                        allContentResults.size - 1
                    )
                    allContentResultsMutableLiveData.value = allContentResults
                })
        )
    }

    /**
     * Token-based favourites listing: nextPageToken comes from the previous response rather than
     * from a count of items.
     */
    fun getFavrioutData(isRefresh : Boolean,isNextPage:Boolean,context : Context) {
        if (isRefresh){
            hideSkeletonLayout.value = View.VISIBLE
            nextPageToken = 0
            allContentResults.clear()
            allContentResultsMutableLiveData.value = allContentResults
        }

        allContentResultsMutableLiveData.value = allContentResults
        isRLayoutNodataAvailable().value = View.GONE
        isLoading = true
        isDataStale=false
        val favListingModel = RequestModel()
        // Sends 0 when isNextPage is true or no positive token exists. For example, a token of 20
        // with isNextPage false is sent as 20, but with isNextPage true it is sent as 0.
        favListingModel.setNextPageToken(if (isNextPage || nextPageToken <= 0) 0 else nextPageToken)
        favListingModel.setSize(SharedPreferencesManager.getListingCount())
        favListingModel.setFilter("favorites")

        addToDisposable(
                favouriteContentRepository.getFavrioutData(favListingModel)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({simpplrModel : SimpplrModel? ->
                            if (simpplrModel is ContentFavoriteListing) {
                                // The isNotEmpty check keeps the last-index lookup from running on
                                // an empty list.
                                if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size - 1] == null) {
                                    allContentResults.removeAt(allContentResults.size - 1)
                                }
                                handleContentListing(context,simpplrModel,isNextPage);
                                // Published after handling, because handleContentListing itself
                                // does not update the LiveData.
                                allContentResultsMutableLiveData.value = allContentResults
                            }
                            isLoading = false
                        }, { throwable: Throwable ->
                            hideSkeletonLayout.value = View.GONE
                            setErrorUI(context,throwable, allContentResults.size, !isNextPage && nextPageToken > 0)
                            isLoading = false
                            if (nextPageToken > 0 && allContentResults.isNotEmpty() && allContentResults[allContentResults.size - 1] == null) allContentResults.removeAt(
                                    allContentResults.size - 1
                            )
                            allContentResultsMutableLiveData.value = allContentResults
                        })
        )

    }

    /**
     * Traced with totalrecords 45 and pages of 20: the offset goes 0→20→40→45. After the 45 step
     * no marker is added because 45 is not above 45, and a later response at offset 45 sets the
     * token to -1.
     */
    fun handleSearchContentListing(context: Context,favoriteListing: ContentSearch, isNextPage: Boolean) {

        hideSkeletonLayout.value = View.GONE
        if (isNextPage) allContentResults.clear()
        if (favoriteListing.getResult() != null) {
            val totalRecords: Int? = favoriteListing.getResult()?.getTotalrecords()
            // Whenever a result is present, getTotalrecords must be non-null, or the !! throws.
            if (nextPageToken >= totalRecords!!) {
                nextPageToken = -1
            } else {
                nextPageToken = (nextPageToken
                        + favoriteListing.getResult()?.getListOfItems()!!.size)
            }
        }
        if (favoriteListing.getResult() != null) {
            val listOfItems: List<ListofItems>? =
                    favoriteListing.getResult()?.getListOfItems()
            if (listOfItems != null) {
                isRLayoutNodataAvailable().value = View.GONE
                isLoading = false
                for (item in listOfItems) {
                    allContentResults.add(item.item)
                }
                if (nextPageToken > 0) {
                    // A marker is added only while the total exceeds the items held, so the last
                    // partial page gets none.
                    if (favoriteListing.getResult()?.getTotalrecords()!! > allContentResults.size) allContentResults.add(null)
                }
            }
        }
        // The same empty-list fallback as the favourites handler, ending with the no-items
        // message.
        if (allContentResults.size==0){
            setErrorUI(context, Throwable("Genric"));
        }
        isPullToRefresh().value = false
        allContentResultsMutableLiveData.value = allContentResults
    }


    /**
     * Chooses messages by searching the exception text for status codes. The check for "400" runs
     * first, so a message containing both "400" and "404" gets the connection-failed texts.
     */
    private fun setErrorUI(context: Context,exception: Throwable) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh().value = false
        isRLayoutNodataAvailable().value = View.VISIBLE
        if (exception.message?.contains("400") == true) {
            errroMessage.value = (context.getString(R.string.connection_failed))
            errroUIMessage.value = (context.getString(R.string.connection_failed_unable_to_connect))
        } else if (exception.message?.contains("403") == true || exception.message?.contains("404") == true) {
            errroMessage.value = (context.getString(R.string.error_content_detail_not_found))
            errroUIMessage.value = (exception.message)
        } else {
            // Any other failure, including the internal "Genric" one, shows the no-items message
            // with no detail.
            errroMessage.value = (context.getString(R.string.common_no_list_item))
            errroUIMessage.value = (null)
        }
    }


    /**
     * The new state is announced before the request is sent, so listeners update at once. The
     * error handler announces the opposite state.
     */
    fun updateFavriouteContent(hashMap: Map<String, Any>, isFavorite: Boolean, itemId: String, contentType: String) {
        postSiteFavoriteUnfavorite(isFavorite, itemId, getContentType(contentType))
        val contentFavouriteRequestModel = RequestModel()
        contentFavouriteRequestModel.setId(itemId)
        // The map must hold a String under "action"; a missing or non-String value makes the cast
        // throw.
        contentFavouriteRequestModel.setAction(hashMap["action"] as String)
        // The request type is "page" whatever contentType is passed.
        contentFavouriteRequestModel.setType("page")
        addToDisposable(favouriteContentRepository.updateFavrioute(contentFavouriteRequestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({},{
                    // revert the optimistic favourite state on failure
                    postSiteFavoriteUnfavorite(!isFavorite, itemId, getContentType(contentType))
                }))

    }

    /**
     * Records an analytics event, then posts a FavoriteEvent to the event bus that matches the
     * content type.
     */
    private fun postSiteFavoriteUnfavorite(isMarkingFavorite: Boolean, contentId: String, contentType: ContentEnum) {
        FireBaseAnalytics.getInstance().setEvent_content_favorite(contentType.contentType, isMarkingFavorite, contentId)
        // notify the event bus
        val favoriteEvent = FavoriteEvent()
        favoriteEvent.id = contentId
        favoriteEvent.setIsMarkingFavorite(isMarkingFavorite)
        // getContentType yields only these four values, so the empty else branch is not reached
        // from this class.
        when (contentType) {
            ContentEnum.BLOG -> BlogFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
            ContentEnum.ALBUM -> AlbumFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
            ContentEnum.EVENT -> EventFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
            ContentEnum.PAGE -> PageFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteEvent)
            else -> {}
        }
    }
}
