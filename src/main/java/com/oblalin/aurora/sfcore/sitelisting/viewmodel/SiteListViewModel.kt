/*
 * Loads the site listing screens: a dashboard that fetches featured sites, my sites, popular sites
 * and site categories together, and paged single lists picked by a list-type code stored in a
 * Bundle. Repository calls are RxJava streams subscribed on the io scheduler and observed on the
 * ui scheduler, while global search collects a coroutine Flow. Results are copied into shared
 * ArrayLists such as siteListing and categoryList and then pushed to LiveData. Paging relies on
 * siteListNextPageToken and on a trailing "progress" placeholder that the next load-more removes.
 * refreshLayoutEnable shows skeletons when a request starts and hides them when it ends.
 */
package com.oblalin.aurora.sfcore.sitelisting.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Category
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.sfcore.modelnew.site.MergedSiteResult
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.isTablet

import io.reactivex.Observable

import org.json.JSONObject

/**
 * View model for site listings; it inherits loading, error and disposable handling from
 * ContentBaseViewModel and reaches the network only through siteRepository.
 */
class SiteListViewModel(
        private val siteRepository: SiteListRepository,
        val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(siteRepository) {
    /**
     * Cleared at the start of every favourites request in getFavrioutData; no other code shown
     * here sets it.
     */
    var isDataStale: Boolean = false
    /**
     * Codes for which list to show, read from the Bundle under LISTTYPE and matched in the when of
     * getSiteListingData.
     */
    companion object {
        const val LISTTYPE: String = "listType"
        const val CATEGORY_TYPE = 4
        const val RECENTLY_VISITED_TYPE: Int = 0
        const val FEATURED_SITE_TYPE: Int = 1
        const val MY_SITE_TYPE: Int = 2
        const val POPULAR_SITE_TYPE: Int = 3
        const val CATEGORY_SITES: Int = 5
        const val FAVOURITE_SITE: Int = 6
        const val SEARCH_SITE: Int = 7

    }

    val networkRequest = NetworkRequest()

    /**
     * Set to true by getSiteData and getSiteListingData before a request starts, and set back to
     * false by the result handlers.
     */
    var isLoading = false

    /**
     * Set to View.GONE by showSkeletonItemsAccoridingToDevice when a tablet layout shows 4 to 6
     * site columns.
     */
    var hideSixthSkeletonItem: MutableLiveData<Int> = MutableLiveData()

    /**
     * View.VISIBLE on tablets and View.GONE otherwise, set by showSkeletonFollowButton.
     */
    var skeletonFollowButtonVisiblity: MutableLiveData<Int> = MutableLiveData()

    var hideFifthSkeletonItem: MutableLiveData<Int> = MutableLiveData()

    /**
     * This and siteSkeletonVisible are never both VISIBLE: showRespectedSkeleton makes them
     * opposite, and refreshLayoutEnable(false, …) hides both.
     */
    var categorySkeletonVisible :MutableLiveData<Int> = MutableLiveData()

    var siteSkeletonVisible :MutableLiveData<Int> = MutableLiveData()

    var contentType: MutableLiveData<Pair<String, Map<String, String>>> = MutableLiveData()

    var brandColorTextview: MutableLiveData<Int> = MutableLiveData()

    var titleMessage: MutableLiveData<String> = MutableLiveData()


    var recentlyVisitedSiteTitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled by offlinedata only when the recent-search list has more than two entries; otherwise
     * it is emptied.
     */
    var recentlyVisitedSites = ArrayList<Latest>()

    var recentlyVisitedSiteLiveData: MutableLiveData<List<Latest>> = MutableLiveData()

    val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Fires the four dashboard requests and combines them. Each stream turns its result into
     * Response.Success or, through onErrorReturn, into Response.Error, so a failure becomes a
     * normal item and does not end the zip.
     */
    private fun apiCalls(context: Context) {
        // Category request for the dashboard, asking for 16 entries in natural order.
        var mapdata = mutableMapOf<String, Any>("size" to "16","sortBy" to "natural")
        val categoriesApi = siteRepository.getSitesCategories(mapdata).map<Response> {
            Response.Success(it)
        }.onErrorReturn {
            Response.Error(it)
        }

        val featuredSites = siteRepository.getFeaturedSites().map<Response> {
            Response.Success(it)
        }.onErrorReturn {
            Response.Error(it)
        }

        val mySites = siteRepository.getMySites().map<Response> {
            Response.Success(it)
        }.onErrorReturn {
            Response.Error(it)
        }

        val popularSites = siteRepository.getPopularSites().map<Response> {
            Response.Success(it)
        }.onErrorReturn {
            Response.Error(it)
        }

        // zip emits once, after all four streams have each emitted an item, so the dashboard
        // updates in a single pass.
        addToDisposable(Observable.zip(featuredSites, mySites,
                popularSites, categoriesApi, { featuredSite: Response, mySites: Response, popularSite: Response, siteCategories: Response ->
            offlinedata(false)
            // Only the sections that succeeded are filled; sections that failed stay unset in the
            // merged result.
            val mergeSiteResult = MergedSiteResult()
            if (featuredSite is Response.Success) {
                mergeSiteResult.featuredSites = featuredSite.data as SiteSearch
            }
            if (mySites is Response.Success) {
                mergeSiteResult.mySites = mySites.data as SiteSearch
            }
            if (popularSite is Response.Success) {
                mergeSiteResult.popularSites = popularSite.data as SiteSearch
            }
            if (siteCategories is Response.Success) {
                mergeSiteResult.siteCategories = siteCategories.data as SiteResult
            }
            // A Throwable is emitted only when all four requests failed, and then it is the one
            // from featured sites. Any single success produces a partly filled MergedSiteResult
            // instead.
            return@zip when {
                (featuredSite is Response.Error && mySites is Response.Error && popularSite is Response.Error && siteCategories is Response.Error) -> {
                    featuredSite.t
                }
                else -> {
                    mergeSiteResult
                }
            }
        })
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                    { value: Any? ->
                        if(value is MergedSiteResult) {
                            refreshLayoutEnable(false,true)
                            showData(context,value)
                        }
                        else if(value is Throwable) {
                            // Counts the categories kept from an earlier showData whose siteCount
                            // is above zero and passes that count to setErrorUI along with the
                            // error.
                            var apicalls = 0
                            for(cat in categoryList) {
                                if(cat.siteCount!!.toInt()>0)
                                apicalls++
                            }
                            setErrorUI(context,value,apicalls)
                            isLoading = false
                            isPullToRefresh.value = false
                            refreshLayoutEnable(false,true)
                        }
                        isLoading = false
                    }
            ))
    }

    //Site Listing page visibility of UIs start here
    var featuredSiteTitle: MutableLiveData<String> = MutableLiveData()

    var featuredSites = ArrayList<Latest>()

    var featuredSiteLiveData: MutableLiveData<SiteSearch> = MutableLiveData()

    var mySiteTitle: MutableLiveData<String> = MutableLiveData()

    var mySites = ArrayList<Latest>()

    var mySitesLiveData: MutableLiveData<SiteSearch> = MutableLiveData()

    var popularSiteTitle: MutableLiveData<String> = MutableLiveData()

    var popularSites = ArrayList<Latest>()

    var popularSitesLiveData: MutableLiveData<SiteSearch> = MutableLiveData()

    var categoryTitle: MutableLiveData<String> = MutableLiveData()

    var categoryList = ArrayList<Category>()

    var categoryListLiveData: MutableLiveData<SiteResult> = MutableLiveData()
    var siteListing = ArrayList<Latest>()
    var siteListingLiveData: MutableLiveData<ArrayList<Latest>?> = MutableLiveData()
    //Site Listing page visibility of UIs end here
    private fun getGlobalSearchResult(isFromPullToRefresh: Boolean,loadMore:Boolean,mapData:Map<String,Any?>) {
        // The parameter map goes to the repository serialized as one JSON string.
        val data: String = JSONObject(mapData).toString()
        // The request runs on IO and results are collected on Main, so siteListing and isLoading
        // are written on the main thread.
        // refreshLayoutEnable and setErrorUIObservable are dispatched to Main because they set
        // LiveData with value.
        viewModelScope.launch(Dispatchers.Main) {
            siteRepository.getGlobalSearch(data).flowOn(Dispatchers.IO).collect {

                when (it) {
                    is Resource.Success -> {
                        // LiveData is updated with postValue

                        if (it.data?.result?.listOfItems != null) {
                            // Only a non-empty page changes the list. An empty page still updates
                            // the next-page token below.
                            if (it.data.result.listOfItems!!.isNotEmpty()) {
                                // On load-more, the last element is the "progress" placeholder
                                // from the previous page and is removed before appending. On
                                // pull-to-refresh, the list is rebuilt from scratch.
                                if (loadMore && siteListing.size > 0) {
                                    siteListing.removeAt(siteListing!!.size - 1)
                                } else if (isFromPullToRefresh) {
                                    siteListing.clear()
                                }
                                val list = ArrayList<Latest>()
                                // Wrapper entries whose item is null are skipped.
                                for (item in it.data!!.result.listOfItems!!) {
                                    item?.item?.let { list.add(it) }
                                }
                                siteListing.addAll(list)
                            }
                            val nextPageToken = it.data.result.nextPageToke
                            // A non-null token is stored and a "progress" placeholder is appended
                            // to mark that more pages exist. Without a token the stored value is
                            // cleared, which makes the next load-more return early.
                            if (nextPageToken != null) {
                                siteListNextPageToken = nextPageToken.toString()
                                val list = Latest()
                                list.itemType = "progress"
                                siteListing.add(list)
                            } else {
                                siteListNextPageToken = ""
                            }

                        }
                        isLoading = false
                        siteListingLiveData.postValue(siteListing)
                        isPullToRefresh.postValue(false)
                        // The skeleton change is posted as a separate Main coroutine, as the
                        // comment above this block explains.
                        viewModelScope.launch(Dispatchers.Main) {
                            refreshLayoutEnable(false,true)
                        }
                    }
                    is Resource.Error -> {
                        isLoading = false
                        siteListingLiveData.postValue(null)
                        isPullToRefresh.postValue(false)
                        viewModelScope.launch(Dispatchers.Main) {
                            setErrorUIObservable(
                                    it.throwable ?: Throwable("Genric"),
                                    siteListing.size,
                                    loadMore
                            )
                            refreshLayoutEnable(false,true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    /**
     * Loads the stored recent-search list. A non-empty result replaces siteListing and is
     * published. The recently visited strip gets the list only when it has more than two entries:
     * with 3 entries all three are shown, with 2 the strip is emptied.
     */
    private fun offlinedata(refreshLayout:Boolean) {
        addToDisposable(siteRepository.getRecentSearchList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    if (it.size>0) {
                        siteListing.clear()
                        siteListing.addAll(it)
                        val getDigioResultModel = SiteSearch()
                        siteListingLiveData.value = siteListing
                        if (siteListing.size > 2) {
                            recentlyVisitedSites.clear()
                            recentlyVisitedSites.addAll(siteListing)
                            recentlyVisitedSiteLiveData.value = siteListing
                        } else {
                            recentlyVisitedSites.clear()
                            recentlyVisitedSiteLiveData.value = recentlyVisitedSites
                        }
                    }
                    // Only the RECENTLY_VISITED_TYPE path passes true, because there this call is
                    // the whole request and must end the loading state. From apiCalls it passes
                    // false.
                    if(refreshLayout) {
                        isLoading = false
                        isPullToRefresh.value = false
                        refreshLayoutEnable(false,true)
                    }

                },
                        {
                            siteListingLiveData.value = null
                        }
                )
        )
    }


    /**
     * Broadcasts a favourite change on the app event bus so other screens can update the item with
     * this id.
     */
    private fun postSiteFavoriteUnfavorite(isMarkingFavorite: Boolean, itemId: String) {
        val eventObject = FavoriteEvent()
        eventObject.setId(itemId)
        eventObject.setIsMarkingFavorite(isMarkingFavorite)
        SiteFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(eventObject)
    }

    /**
     * Fills the four dashboard sections from a merged result. Each section is touched only when
     * its list is non-null and non-empty. The LiveData gets the full response, while the
     * ArrayLists hold a trimmed preview.
     */
    private fun showData(context: Context,mergeSiteResult:MergedSiteResult) {
        isPullToRefresh.value = false
        refreshLayoutEnable(false,true)
        if(null!=mergeSiteResult.featuredSites?.result?.listOfItems && mergeSiteResult.featuredSites?.result?.listOfItems!!.size>0) {
            featuredSiteTitle.value = context.getString(R.string.featured_sites)
            featuredSites.clear()
            // Featured preview: with, say, 20 items, the first 15 are kept (subList end is
            // exclusive) and a "showMore" marker is added, giving 16 entries. With 16 or fewer,
            // all items are copied. The as? cast adds nothing when the list is not an ArrayList.
            if (mergeSiteResult.featuredSites?.result?.listOfItems!!.size > 16) {
                featuredSites.addAll(mergeSiteResult.featuredSites?.result?.listOfItems!!.subList(0, 15))
                val showMoreItem = Latest()
                showMoreItem.itemType = "showMore"
                featuredSites.add(showMoreItem)
            } else (mergeSiteResult.featuredSites?.result?.listOfItems as? ArrayList<Latest>)?.let { featuredSites.addAll(it) }
            featuredSiteLiveData.value = mergeSiteResult.featuredSites
        }
        if(null!=mergeSiteResult.mySites?.result?.listOfItems && mergeSiteResult.mySites!!.result?.listOfItems!!.size>0) {
            mySiteTitle.value = context.getString(R.string.my_sites)
            mySites.clear()
            // My-sites preview: more than 8 items keep the first 7 plus a "showMore" marker. For
            // example, 10 items give 8 entries.
            if (mergeSiteResult.mySites!!.result!!.listOfItems!!.size > 8) {
                mySites.addAll(mergeSiteResult.mySites!!.result!!.listOfItems!!.subList(0, 7))
                val showMoreItem = Latest()
                showMoreItem.itemType = "showMore"
                mySites.add(showMoreItem)
            } else mySites.addAll(mergeSiteResult.mySites!!.result!!.listOfItems!! as ArrayList<Latest>)
            mySitesLiveData.value = mergeSiteResult.mySites
        }
        if(null!=mergeSiteResult.popularSites?.result?.listOfItems && mergeSiteResult.popularSites!!.result!!.listOfItems!!.size>0) {

            popularSiteTitle.value = context.getString(R.string.popular_sites)
            popularSites.clear()
            // Same rule as my sites: above 8 items, 7 are kept and a "showMore" marker is added.
            if (mergeSiteResult.popularSites!!.result!!.listOfItems!!.size > 8) {
                popularSites.addAll(mergeSiteResult.popularSites!!.result!!.listOfItems!!.subList(0, 7))
                val showMoreItem = Latest()
                showMoreItem.itemType = "showMore"
                popularSites.add(showMoreItem)
            } else popularSites.addAll(mergeSiteResult.popularSites!!.result!!.listOfItems!! as ArrayList<Latest>)
            popularSitesLiveData.value = mergeSiteResult.popularSites
        }
        if(null!=mergeSiteResult.siteCategories?.result?.category && mergeSiteResult.siteCategories!!.result!!.category!!.size>0) {
            categoryTitle.value = context.getString(R.string.site_categories)
            categoryList.clear()
            // Category preview: more than 5 categories keep the first 4, with no "showMore"
            // marker. Five or fewer are all kept.
            if(mergeSiteResult.siteCategories!!.result!!.category!!.size>5){
                categoryList.addAll(mergeSiteResult.siteCategories!!.result!!.category!!.subList(0,4))
            }
            else categoryList.addAll(mergeSiteResult.siteCategories!!.result!!.category!! as ArrayList<Category>)
            categoryListLiveData.value = mergeSiteResult.siteCategories
        }
    }

    /**
     * Shows the site skeleton for site lists and the category skeleton otherwise. It is only
     * called from refreshLayoutEnable when showing.
     */
    private fun showRespectedSkeleton(isSiteListing:Boolean)
    {
        categorySkeletonVisible.value =  if(isSiteListing) View.GONE else View.VISIBLE
        siteSkeletonVisible.value =   if(isSiteListing) View.VISIBLE else View.GONE
    }

    /**
     * An empty string means there is no further page. getSiteListingData returns at once on a
     * load-more while this is empty.
     */
    var siteListNextPageToken = ""


    /**
     * Entry point for the dashboard. It adjusts skeleton items for tablets, shows the skeleton
     * unless this is a refresh, hides the no-data view, marks loading and starts apiCalls.
     */
    fun getSiteData(brandingColor: Int, context: Context,isRefresh:Boolean = false) {
        showSkeletonItemsAccoridingToDevice(context)

        // On a refresh this passes false, so both skeletons are hidden instead of shown.
        refreshLayoutEnable(!isRefresh,true)
        brandColorTextview.value = brandingColor
        val hashMap = mutableMapOf<String, Any>()
        isRLayoutNodataAvailable.value=View.GONE
        hashMap["filter"] = "latest"
        hashMap["size"] = "16"
        isLoading = true
        apiCalls(context)

    }
    /**
     * Entry point for a single paged list. The Bundle's LISTTYPE value picks the request
     * parameters and the loader. loadMore asks for the next page, isFromPullToRefresh replaces the
     * list, clearList and pageSize are used only by favourites and search, and a null Bundle falls
     * to the else branch.
     */
    fun getSiteListingData(brandingColor: Int, bundle: Bundle?, context: Context,loadMore:Boolean = false,isFromPullToRefresh:Boolean,clearList:Boolean = false,pageSize:Int=0) {
        // The raw Bundle value is untyped (Any?). The when below compares it with the Int
        // constants, so only an Int stored under LISTTYPE selects a branch.
        val type = if(bundle!=null) bundle[LISTTYPE] else null
        brandColorTextview.value = brandingColor
        showSkeletonFollowButton(context)
        // A load-more without a token returns before isLoading or the no-data view are touched.
        if(loadMore) {
            if (siteListNextPageToken.isEmpty()) {
                return
            }
        }

        val hashMap = mutableMapOf<String, Any?>()
        isRLayoutNodataAvailable.value=View.GONE
        isLoading = true
        hashMap["segmentId"] = bundle?.getString("segmentId")

        // The token is sent only on load-more; a first load or a refresh starts from the first
        // page.
        if(siteListNextPageToken.isNotEmpty() && loadMore==true)
            hashMap["nextPageToken"]  = siteListNextPageToken.toString()

        // It stays false only for CATEGORY_TYPE, so refreshLayoutEnable then shows the category
        // skeleton instead of the site skeleton.
        var showLoading = false
        when(type) {
            RECENTLY_VISITED_TYPE -> {
                offlinedata(true)
                showLoading = true
            }
            FEATURED_SITE_TYPE -> {
                hashMap["size"] = "24"
                hashMap["filter"] = "featured"
                hashMap["sortBy"] = "featured"
                hashMap["sortBy"] = "featured"
                siteListApiCall(isFromPullToRefresh,context,loadMore,hashMap)
                showLoading = true
            }
            MY_SITE_TYPE -> {
                hashMap["size"] = "16"
                hashMap["isManager"] = true
                hashMap["filter"] = "active"
                siteListApiCall(isFromPullToRefresh, context, loadMore, hashMap)
                showLoading = true
            }
            POPULAR_SITE_TYPE -> {
                hashMap["size"] = "16"
                hashMap["sortBy"] = "popular"
                hashMap["filter"] = "popular"
                siteListApiCall(isFromPullToRefresh, context, loadMore, hashMap)
                showLoading = true
            }
            CATEGORY_TYPE -> {
                hashMap["size"] = "16"
                hashMap["sortBy"] = "natural"
                siteCategoriesApiCall(isFromPullToRefresh, loadMore, context, hashMap)
            }
            CATEGORY_SITES -> {
                hashMap["category"] = bundle?.getString("categoryId")
                hashMap["size"] = "16"
                hashMap["sortBy"] = "alphabetical"
                siteListApiCall(isFromPullToRefresh,context,loadMore,hashMap)
                showLoading = true
            }
            FAVOURITE_SITE -> {
                // Favourites are requested with an empty term and the page size the caller passed
                // in.
                hashMap["term"] = ""
                hashMap["filter"] = "favorites"
                hashMap["size"] = pageSize.toString()
                getFavrioutData(isFromPullToRefresh,context,loadMore,clearList,hashMap)
                showLoading = true
            }
            SEARCH_SITE ->{
                // The search term is read from SearchDetailFragment's shared searchString at call
                // time.
                hashMap["term"] = SearchDetailFragment.searchString
                hashMap["size"] = pageSize.toString()
                getGlobalSearchResult(isFromPullToRefresh,loadMore,hashMap)
                showLoading = true
            }
            else -> {
                showLoading = true
            }
        }
        // Load-more leaves the skeleton alone, so it does not cover a list that is already shown.
        if(loadMore.not()) {
            refreshLayoutEnable(!isFromPullToRefresh, showLoading)
        }

    }

    /**
     * Loads a page of favourite sites into siteListing. Unlike siteListApiCall, an empty page is
     * still added and published, and then the error view is shown. clearList empties the list
     * before the load-more or refresh handling.
     */
    fun getFavrioutData(isFromPullToRefresh: Boolean, context: Context,loadMore:Boolean,clearList:Boolean,mapData: Map<String, Any?>) {
        isDataStale = false
        addToDisposable(siteRepository.getFavrioutData(mapData)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it is SiteSearch) {
                    if ( null != it && null != it.result && null != it.result!!.listOfItems) {
                        if(clearList)
                            siteListing.clear()
                        var itemsList = it.result!!.listOfItems
                        if (loadMore && siteListing.size > 0) {
                            siteListing.removeAt(siteListing!!.size - 1)
                        } else if (isFromPullToRefresh) {
                            siteListing!!.clear()
                        }
                        siteListing.addAll(it.result?.listOfItems as ArrayList<Latest>)
                        // The token is numeric here: any non-zero value is stored as its string
                        // form and a "progress" placeholder is added, while zero clears the stored
                        // token.
                        if(it.result?.nextPageToken != 0){
                            siteListNextPageToken = it.result?.nextPageToken.toString()
                            val list = Latest()
                            list.itemType = "progress"
                            siteListing.add(list)
                        } else {
                            siteListNextPageToken = ""
                        }
                        siteListingLiveData.value = siteListing
                        // itemsList refers to the page just received, so the error view appears
                        // only for an empty page.
                        if(itemsList!!.size == 0)
                            setErrorUI(context,Throwable("Genric"))
                    }
                }
                isLoading = false
                isPullToRefresh.value = false
                refreshLayoutEnable(false,true)
            },
            {
                isLoading = false
                siteListingLiveData.value
                // The current list size and loadMore are passed so setErrorUI can handle an error
                // that follows already loaded pages.
                setErrorUI(context,it,siteListing.size,loadMore)
                refreshLayoutEnable(false,true)
                isPullToRefresh.value = false
            }
        ))
    }

    /**
     * Loads a page of categories into categoryList. It uses the same siteListNextPageToken as the
     * site lists, set here through setNextPageToken when MyUtility.isValidString accepts the
     * returned token.
     */
    private fun siteCategoriesApiCall(isFromPullToRefresh: Boolean, loadMore: Boolean, context: Context,hashMap: Map<String, Any?>) {

        addToDisposable(siteRepository.getSitesCategories(hashMap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                when (it) {
                    is SiteResult -> {
                        if ( null != it && null != it.result?.category && it.result!!.category!!.size > 0) {
                            val itemsList = it.result!!.category
                            // On load-more, the trailing "progress" Category is removed before the
                            // new page is appended.
                            if (loadMore && categoryList.size > 0) {
                                categoryList.removeAt(categoryList.size - 1)
                            } else if (isFromPullToRefresh) {
                                categoryList!!.clear()
                            }
                            categoryList.addAll(itemsList!!)

                            if (MyUtility.isValidString(it.result!!.nextPageToken)) {
                                setNextPageToken(it.result!!.nextPageToken)
                                val list = Category()
                                list.itemType = "progress"
                                categoryList.add(list)
                            } else {
                                siteListNextPageToken = ""
                            }
                            categoryListLiveData.value = it
                        }
                        // An empty category array in the response shows the error view with a
                        // generic throwable.
                        if(it.result?.category?.size == 0)
                            setErrorUI(context,Throwable("Genric"))
                    }
                }
                isLoading = false
                isPullToRefresh.value = false
               refreshLayoutEnable(false,true)
            },
            {
                setErrorUI(context,it,categoryList.size,loadMore)
                refreshLayoutEnable(false,true)
                isPullToRefresh.value = false
            }
        ))
    }

    /**
     * Loads a page of sites for the featured, my sites, popular and category-sites lists. Only a
     * non-empty page changes siteListing. An empty one leaves the list as it is and shows the
     * error view.
     */
    fun siteListApiCall(isFromPullToRefresh: Boolean, context: Context,loadMore:Boolean,mapData: Map<String, Any?>) {

        addToDisposable(siteRepository.getSiteListing(mapData)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                when (it) {
                    is SiteSearch -> {
                        if ( null != it && null != it.result && null != it.result!!.listOfItems && it.result!!.listOfItems!!.size > 0) {
                            val itemsList = it.result!!.listOfItems
                            if (loadMore && siteListing.size > 0) {
                                siteListing.removeAt(siteListing!!.size - 1)
                            } else if (isFromPullToRefresh) {
                                siteListing!!.clear()
                            }
                            siteListing.addAll(itemsList!! as ArrayList<Latest>)
                            // Paging continues only when the token is non-zero and its string form
                            // passes MyUtility.isValidString. Otherwise the token is cleared and
                            // no placeholder is added.
                            if(it.result?.nextPageToken!=0 && MyUtility.isValidString(it.result?.nextPageToken.toString()))
                            {
                                siteListNextPageToken = it.result!!.nextPageToken.toString()
                                val list = Latest()
                                list.itemType = "progress"
                                siteListing.add(list)
                            } else {
                                siteListNextPageToken = ""
                            }
                            siteListingLiveData.value = siteListing
                        }
                        if(it.result?.listOfItems?.size == 0)
                            setErrorUI(context,Throwable("Genric"))
                    }
                }
                isLoading = false
                isPullToRefresh.value = false
                refreshLayoutEnable(false,true)
            },
            {
            isLoading = false
            // On failure the current list is published again, so observers keep showing what was
            // already loaded next to the error.
            siteListingLiveData.value = siteListing
            setErrorUI(context,it,siteListing.size,loadMore)
                refreshLayoutEnable(false,true)
                isPullToRefresh.value = false
        }
        ))
    }

    /**
     * Used by siteCategoriesApiCall; it writes the same token that site-list load-more reads.
     */
    fun setNextPageToken(nextPageToken: String) {
        siteListNextPageToken = nextPageToken
    }

    /**
     * Shows errorMessageTextview when MyUtility.isValidString accepts it, and errorMessage
     * otherwise. It then shows the no-data view and hides the skeletons.
     */
    fun setErrorUI(errorMessage: String,errorMessageTextview: String) {
        if(MyUtility.isValidString(errorMessageTextview))
            errroUIMessage.value =  errorMessageTextview
        else
        errroUIMessage.value =  errorMessage
        isRLayoutNodataAvailable.value=View.VISIBLE
        refreshLayoutEnable(false,true)
    }

    /**
     * The device class comes from the R.bool.isTablet resource, which can be set per resource
     * qualifier.
     */
    fun showSkeletonFollowButton(context: Context) {
        if(context.resources.getBoolean(R.bool.isTablet)){
           skeletonFollowButtonVisiblity.value  = View.VISIBLE
        } else {
            skeletonFollowButtonVisiblity.value  = View.GONE
        }
    }

    /**
     * Only on tablets: when siteItemToShow gives 4, 5 or 6 columns, both the fifth and sixth
     * skeleton items are hidden. A tablet under 600dp gets 2 and nothing changes.
     */
    fun showSkeletonItemsAccoridingToDevice(context: Context) {
       if(context.resources.isTablet()) {
           when(siteItemToShow(context)){
               4, 5, 6 ->{
                hideSixthSkeletonItem.value = View.GONE
                hideFifthSkeletonItem.value = View.GONE
               }
           }
       }
    }
    /**
     * Maps screen width in dp to columns. For example, 900dp is not below 850 but is below 1200,
     * so it returns 5. 1280dp returns 6.
     */
    fun siteItemToShow(context: Context):Int {
        val screenWidth = context.resources.configuration.screenWidthDp
        return when {
            screenWidth < 600 -> 2
            screenWidth < 850 -> 4
            screenWidth < 1200 -> 5 //show 5 Items
            else -> 6
        }
    }
    /**
     * Central skeleton switch. show=true makes the skeleton container visible and picks the site
     * or category skeleton. show=false hides the container and both skeletons.
     */
    fun refreshLayoutEnable(show:Boolean,isSiteListing:Boolean) {
        hideSkeletonLayout.value = if(show) {
            showRespectedSkeleton(isSiteListing)
            View.VISIBLE
        } else {
            categorySkeletonVisible.value = View.GONE
            siteSkeletonVisible.value = View.GONE
            View.GONE
        }
    }

    /**
     * Toggles a favourite. The change is broadcast and logged to Firebase before the request, so
     * other views update at once. If the request fails, the opposite event is posted to undo it.
     * Success needs no further action.
     */
    fun updateFavriouteSites(hashMap: Map<String, Any>,isMarkingFavorite:Boolean,itemId:String,contentType:String) {
        postSiteFavoriteUnfavorite(isMarkingFavorite, itemId)
        FireBaseAnalytics.getInstance().setEvent_favorite_site(itemId, isMarkingFavorite)
        addToDisposable(siteRepository.updateFavrioute(hashMap)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                },
                {
                    postSiteFavoriteUnfavorite(!isMarkingFavorite, itemId)
                }
            )
        )
    }

}
