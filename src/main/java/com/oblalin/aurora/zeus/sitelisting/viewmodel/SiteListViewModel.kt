/*
 * Drives a site-listing screen by loading site data from SiteListRepository with RxJava and
 * publishing it to the UI through MutableLiveData fields. getSiteData builds the overview screen:
 * apiCalls zips five requests into a MergedSiteResult, and showData trims each section and adds a
 * "showMore" entry where a section is long. getSiteListingData loads one full list, chosen by the
 * LISTTYPE value in a Bundle, and pages it through the shared siteListNextPageToken, where -1
 * means there are no more pages. Paged lists end with a "progress" placeholder item, which the
 * next load-more removes before it appends the new page. Skeletons are shown and hidden through
 * refreshLayoutEnable, and failures go to setErrorUI.
 */
package com.oblalin.aurora.zeus.sitelisting.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.zeus.bus.eventbus.favorite_unfavorite.SiteFavoriteUnfavoriteEventBus
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.Profile.Favrioute_User.Favrioute
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.site.SiteSearch
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Category
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.modelnew.home.siteListing.SiteResult
import com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site.SiteSearchModel
import com.oblalin.aurora.zeus.modelnew.site.MergedSiteResult
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.isTablet
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import io.reactivex.Observable

/**
 * The repository is also handed to ContentBaseViewModel. Each request subscribes on scheduler.io()
 * and observes on scheduler.ui(), so every LiveData.value assignment in the callbacks happens on
 * the UI scheduler.
 */
class SiteListViewModel(
    private val siteRepository: SiteListRepository,
    val scheduler: BaseSchedulerProvider
) : ContentBaseViewModel(siteRepository) {

    val networkRequest = NetworkRequest()

    /**
     * One cursor is shared by all list types. For most lists it is the server's next-page token;
     * for SEARCH_SITE it is a record offset. -1 means no more pages, and getSiteListingData
     * ignores pagination requests while it is -1.
     */
    var siteListNextPageToken = -1

    /**
     * Set to View.GONE only by showSkeletonItemsAccoridingToDevice on tablets that fit four or
     * more site columns; nothing in this class sets it back to visible.
     */
    var hideSixthSkeletonItem: MutableLiveData<Int> = MutableLiveData()
    /**
     * View.VISIBLE when the R.bool.isTablet resource is true, otherwise View.GONE; it is set on
     * every getSiteListingData call.
     */
    var skeletonFollowButtonVisiblity: MutableLiveData<Int> = MutableLiveData()
    var hideFifthSkeletonItem: MutableLiveData<Int> = MutableLiveData()
    /**
     * Cleared at the start of every getFavrioutData call and set to true when updateFavriouteSites
     * gets a "success" status, so it records a favourite change made since favourites were last
     * requested.
     */
    var isDataStale: Boolean = false
    /**
     * Always set as an opposite pair with siteSkeletonVisible by showRespectedSkeleton;
     * refreshLayoutEnable(false, …) sets both to View.GONE.
     */
    var categorySkeletonVisible = MutableLiveData<Int>()
    var siteSkeletonVisible = MutableLiveData<Int>()
    var contentType = MutableLiveData<Pair<String, Map<String, String>>>()


    companion object {
        // Bundle key read by getSiteListingData. Its value is compared with the Int constants
        // below through equals, so a missing key, a null Bundle or a non-Int value matches no
        // branch and no request is made.
        const val LISTTYPE = "listType"


        // Recently visited sites
        const val RECENTLY_VISITED_TYPE = 0
        //Featured sites
        const val FEATURED_SITE_TYPE = 1
        //My sites
        const val MY_SITE_TYPE = 2
        //Popular sites
        const val POPULAR_SITE_TYPE = 3
        //Site categories
        const val CATEGORY_TYPE = 4
        //Sites of a category
        const val CATEGORY_SITES = 5
        //Favourite sites
        const val FAVOURITE_SITE = 6
        //Site search results
        const val SEARCH_SITE = 7
    }

    var brandColorTextview = MutableLiveData<Int>()
    /**
     * Set to true before requests start and back to false in most result and error callbacks.
     */
    var isLoading = false

    /**
     * Entry point for the overview screen. When isRefresh is false, refreshLayoutEnable(true,
     * true) shows the hide-skeleton layout with the site skeleton and hides the category skeleton.
     * On a pull-to-refresh the skeleton stays hidden.
     */
    fun getSiteData(brandColor : Int,context: Context, isRefresh: Boolean = false) {
        showSkeletonItemsAccoridingToDevice(context)
        refreshLayoutEnable(!isRefresh, categoryRefresh = true)

        brandColorTextview.value = brandColor

        val params = LinkedHashMap<String, String>()

        // Hides any no-data layout left by an earlier failure before the new load starts.
        isRLayoutNodataAvailable().value = View.GONE

        params["filter"] = "latest"
        params["size"] = "16"

        isLoading = true
        // Results and errors come back asynchronously through apiCalls; this method returns before
        // they arrive.
        apiCalls(context)

    }

    /**
     * Loads one full list for the type in arguIntent. pageSize is used only by SEARCH_SITE.
     * clearAll matters to the favourites loader. isReset is forwarded to the loaders, and on a
     * first load it also decides whether the skeleton is shown.
     */
    fun getSiteListingData(
        brandColor: Int,
        arguIntent:Bundle?,
        context: Context,
        isPagination: Boolean = false,
        isReset: Boolean,
        clearAll: Boolean = false,
        pageSize: Int = 0
    ) {

        brandColorTextview.value = brandColor
        showSkeletonFollowButton(context)
        // Load-more stops here once the last page is reached. The brand colour and follow-button
        // skeleton above have already been updated.
        if (isPagination && siteListNextPageToken == -1) {
            return
        }

        val requestModel = RequestModel()
        isRLayoutNodataAvailable().value = View.GONE
        isLoading = true
        var isPagewiseLoading = true
        // The token is attached only for load-more and never for recently visited sites, which
        // offlinedata loads without a request model.
        if (siteListNextPageToken != -1 && isPagination) {
            if (arguIntent?.get(LISTTYPE) != RECENTLY_VISITED_TYPE)
                requestModel.setNextPageToken(siteListNextPageToken)
        }
        when (arguIntent?.get(LISTTYPE)) {

            // Recently visited sites come from getRecentSearchList, with isRefresh always passed
            // as true.
            RECENTLY_VISITED_TYPE -> {
                offlinedata(context, true, isPagination)
                isPagewiseLoading = true
            }

            FEATURED_SITE_TYPE -> {

                // Featured lists use pages of 24; the other server-paged lists use 16.
                requestModel.setSize(24)
                requestModel.setFilter("featured")
                requestModel.setSortBy("featured")
                siteListApiCall(isReset, context, isPagination, requestModel)
                isPagewiseLoading = true
            }

            MY_SITE_TYPE -> {

                requestModel.setSize(16)
                requestModel.setCanManage(true)
                siteListApiCall(isReset, context, isPagination, requestModel)
                isPagewiseLoading = true
            }

            POPULAR_SITE_TYPE -> {

                requestModel.setSize(16)
                requestModel.setFilter("popular")
                requestModel.setSortBy("popular")
                siteListApiCall(isReset, context, isPagination, requestModel)
                isPagewiseLoading = true

            }

            CATEGORY_TYPE -> {

                requestModel.setIncludeSites(false)
                requestModel.setSize(16)
                siteCategoriesApiCall(isReset, isPagination, context, requestModel)
                // false makes the refreshLayoutEnable call below show the category skeleton:
                // refreshLayoutEnable(true, false) leads to showRespectedSkeleton(false), so
                // categorySkeletonVisible becomes VISIBLE and siteSkeletonVisible becomes GONE.
                isPagewiseLoading = false

            }

            CATEGORY_SITES -> {

                requestModel.setSize(16)
                requestModel.setSortBy("alphabetical")
                // arguIntent cannot be null here, because a null Bundle matches no branch of this
                // when.
                requestModel.setCategory(arguIntent!!.getString("categoryId"))
                siteListApiCall(isReset, context, isPagination, requestModel)
                isPagewiseLoading = true
            }

            // isPagewiseLoading keeps its initial true, so favourites show the site skeleton.
            FAVOURITE_SITE -> {
                getFavrioutData(isReset, context, isPagination, clearAll)

            }
            SEARCH_SITE -> {
                isPagewiseLoading = true
                // For search the cursor is an offset. A reset or an exhausted cursor (-1) starts
                // again at 0; otherwise the offset advanced by the previous response is reused.
                if (isReset || siteListNextPageToken < 0) {
                    siteListNextPageToken = 0
                }
                val siteRequestModel = RequestModel()

                // Each double quote in the query gets a backslash in front of it, so a"b is sent
                // as a\"b.
                siteRequestModel.setQ(SearchDetailFragment.searchString.replace("\"", "\\\""))
                siteRequestModel.setSize(pageSize)
                siteRequestModel.setOffset(siteListNextPageToken)
                getGlobalSearchResult(
                    isReset,
                    context,
                    isPagination,
                    clearAll,
                    siteRequestModel
                )

            }
        }

        // Load-more leaves the skeleton as it is. A first load shows the skeleton unless isReset
        // is true. The callbacks observe on scheduler.ui(), so with an asynchronous UI scheduler
        // they run after this line and hide it again with refreshLayoutEnable(false, true).
        if (!isPagination) {
            refreshLayoutEnable(!isReset, isPagewiseLoading)
        }
    }

    //GET Recently visited sites offline data

    private fun offlinedata(context: Context, isRefresh: Boolean, isLoadMore: Boolean) {
        // Loads recently visited sites. siteListing is replaced only when the result holds at
        // least one item; a null or empty result leaves every list unchanged. In every case the
        // loading and pull-to-refresh flags are cleared.
        addToDisposable(
            siteRepository.getRecentSearchList()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    if (it is SiteSearch) {
                        if (it.getResult() != null && it.getResult().getListOfItems() != null && it.getResult().getListOfItems().size > 0) {
                            siteListing.clear()
                            siteListing.addAll((it.getResult().getListOfItems()))
                            siteListingLiveData.value = siteListing
                            // The recently visited section needs more than two items. With three
                            // items all three are published; with one or two the section is
                            // cleared and an empty list is published.
                            if (it.getResult().getListOfItems().size > 2) {
                                recentlyVisitedSites.clear()
                                recentlyVisitedSites.addAll(it.getResult().getListOfItems())
                                recentlyVisitedSiteLiveData.value = it.getResult().getListOfItems()
                            } else {
                                recentlyVisitedSites.clear()
                                recentlyVisitedSiteLiveData.value = recentlyVisitedSites
                            }
                        }
                    }
                    isLoading = false
                    isPullToRefresh().value = false
                    if (isRefresh) {
                        refreshLayoutEnable(false, true)
                    }
                }, {

                    isLoading = false
                    // Passes the current count of recently visited sites and the load-more flag
                    // along with the throwable.
                    setErrorUI(context, it, recentlyVisitedSites.size, isLoadMore)
                    refreshLayoutEnable(false, true)
                    isPullToRefresh().value = false
                })
        )
    }

    /**
     * Tells other bus listeners about a favourite change. updateFavriouteSites calls it before the
     * server request and again with the opposite flag if the request fails.
     */
    private fun postSiteFavoriteUnfavorite(isMarkingFavorite: Boolean, siteId: String) {
        val favoriteUnfavoriteEvent = FavoriteEvent()
        favoriteUnfavoriteEvent.setId(siteId)
        favoriteUnfavoriteEvent.setIsMarkingFavorite(isMarkingFavorite)
        SiteFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(favoriteUnfavoriteEvent)
    }

    var titleMessage = MutableLiveData<String>()
    var recentlyVisitedSiteTitle = MutableLiveData<String>()
    /**
     * Each section keeps a mutable backing list that is cleared and refilled in place on every
     * load.
     */
    var recentlyVisitedSites = ArrayList<Latest>()
    var recentlyVisitedSiteLiveData = MutableLiveData<List<Latest>>()
    var featuredSiteTitle = MutableLiveData<String>()
    /**
     * featuredSites holds the trimmed display list, while featuredSiteLiveData receives the whole
     * SiteSearch response. The my-sites and popular pairs work the same way.
     */
    var featuredSites = ArrayList<Latest>()
    var featuredSiteLiveData = MutableLiveData<SiteSearch>()
    var mySiteTitle = MutableLiveData<String>()
    var mySites = ArrayList<Latest>()
    var mySitesLiveData = MutableLiveData<SiteSearch>()
    var popularSiteTitle = MutableLiveData<String>()
    var popularSites = ArrayList<Latest>()
    var popularSitesLiveData = MutableLiveData<SiteSearch>()
    var categoryTitle = MutableLiveData<String>()
    var categoryList = ArrayList<Category>()
    var categoryListLiveData = MutableLiveData<SiteResult>()
    /**
     * siteListing is the list shared by all paged loaders. The same ArrayList instance is assigned
     * to siteListingLiveData each time, so later in-place edits change the object observers
     * already hold.
     */
    var siteListing = ArrayList<Latest>()
    var siteListingLiveData = MutableLiveData<ArrayList<Latest>>()

    /**
     * Fills the overview sections from the zipped responses. A section whose request failed is
     * null in MergedSiteResult, and a section with no items is skipped; in both cases the section
     * keeps its earlier content and title.
     */
    private fun showData(context: Context, mergedSiteResult: MergedSiteResult?) {
        isPullToRefresh().value = false
        refreshLayoutEnable(false, true)

        //Recently Visited Site
        if ((mergedSiteResult != null && mergedSiteResult.recentlyVisitedSites != null) && (mergedSiteResult.recentlyVisitedSites!!.result != null && mergedSiteResult.recentlyVisitedSites!!.result.listOfItems != null && mergedSiteResult.recentlyVisitedSites!!.result.listOfItems.size > 0)
        ) {
            siteListing.clear()
            siteListing.addAll((mergedSiteResult.recentlyVisitedSites!!.result.listOfItems))
            siteListingLiveData.value = siteListing
            // The same more-than-two rule that offlinedata applies to recently visited sites.
            if (mergedSiteResult.recentlyVisitedSites!!.result.listOfItems.size > 2) {
                recentlyVisitedSites.clear()
                recentlyVisitedSites.addAll(mergedSiteResult.recentlyVisitedSites!!.result.listOfItems as List<Latest>)
                recentlyVisitedSiteLiveData.value = mergedSiteResult.recentlyVisitedSites!!.result.listOfItems as List<Latest>?
            } else {
                recentlyVisitedSites.clear()
                recentlyVisitedSiteLiveData.value = recentlyVisitedSites
            }
        }

        //featured sites
        if (mergedSiteResult != null && mergedSiteResult.featuredSites != null) {
            if (mergedSiteResult.featuredSites!!.result != null && mergedSiteResult.featuredSites!!.result.listOfItems != null && mergedSiteResult.featuredSites!!.result.listOfItems.size > 0) {
                featuredSiteTitle.value = context.getString(R.string.featured_sites)
                featuredSites.clear()
                // More than 16 featured items are cut to 16 entries: subList(0, 15) takes items 0
                // to 14, and a "showMore" placeholder is added. With 24 items the list is 15 sites
                // plus showMore; with exactly 16 all 16 are kept and no placeholder is added.
                if (mergedSiteResult.featuredSites!!.result.listOfItems.size > 16) {
                    featuredSites.addAll((mergedSiteResult.featuredSites!!.result.listOfItems).subList(0, 15))
                    var seemoreobk = Latest()
                    seemoreobk.setItemType("showMore")
                    featuredSites.add(seemoreobk)
                } else {
                    (mergedSiteResult.featuredSites?.result?.listOfItems as? ArrayList<Latest>)?.let {
                        featuredSites.addAll(it)
                    }
                }
                featuredSiteLiveData.value = mergedSiteResult.featuredSites!!
            }
        }

        //my sites
        if (mergedSiteResult != null && mergedSiteResult.mySites != null) {
            if (mergedSiteResult.mySites!!.result != null && mergedSiteResult.mySites!!.result.listOfItems != null && mergedSiteResult.mySites!!.result.listOfItems.size > 0) {
                mySiteTitle.value = context.getString(R.string.my_sites)
                mySites.clear()
                // More than 8 items are cut to the first 7 plus a "showMore" placeholder. With 10
                // items the list becomes 7 sites plus showMore; with 8 items all 8 are kept.
                if (mergedSiteResult.mySites!!.result.listOfItems.size > 8) {
                    mySites.addAll((mergedSiteResult.mySites!!.result.listOfItems).subList(0, 7))
                    var seemoreobk = Latest()
                    seemoreobk.setItemType("showMore")
                    mySites.add(seemoreobk)
                } else {
                    mySites.addAll((mergedSiteResult.mySites!!.result.listOfItems) as ArrayList<Latest>)
                }
                mySitesLiveData.value = mergedSiteResult.mySites!!

            }
        }

        //popular sites
        if (mergedSiteResult != null && mergedSiteResult.popularSites != null) {
            if (mergedSiteResult.popularSites!!.result != null && mergedSiteResult.popularSites!!.result.listOfItems != null && mergedSiteResult.popularSites!!.result.listOfItems.size > 0) {
                popularSiteTitle.value = context.getString(R.string.popular_sites)
                popularSites.clear()
                // The same 8-entry rule as my sites: 7 sites plus "showMore" once there are more
                // than 8 items.
                if (mergedSiteResult.popularSites!!.result.listOfItems.size > 8) {
                    popularSites.addAll((mergedSiteResult.popularSites!!.result.listOfItems).subList(0, 7))
                    var seemoreobk = Latest()
                    seemoreobk.setItemType("showMore")
                    popularSites.add(seemoreobk)
                } else {
                    popularSites.addAll((mergedSiteResult.popularSites!!.result.listOfItems) as ArrayList<Latest>)
                }
                popularSitesLiveData.value = mergedSiteResult.popularSites!!

            }
        }

        //Category site

        if (mergedSiteResult != null && mergedSiteResult.siteCategories != null) {
            if (mergedSiteResult.siteCategories!!.result != null && mergedSiteResult.siteCategories!!.result.category != null && mergedSiteResult.siteCategories!!.result.category.size > 0) {
                categoryTitle.value = context.getString(R.string.site_categories)
                categoryList.clear()
                // More than 5 categories are cut to the first 4, with no "showMore" entry. Six
                // categories give 4; five give all 5.
                if (mergedSiteResult.siteCategories!!.result.category.size > 5) {
                    categoryList.addAll((mergedSiteResult.siteCategories!!.result.category).subList(0, 4))
                } else {
                    categoryList.addAll(mergedSiteResult.siteCategories!!.result.category as ArrayList<Category>)
                }
                categoryListLiveData.value = mergedSiteResult.siteCategories!!

            }
        }

    }

    /**
     * true shows the site skeleton and hides the category skeleton; false does the opposite.
     */
    private fun showRespectedSkeleton(categoryBool: Boolean) {
        categorySkeletonVisible.value = if (categoryBool) View.GONE else View.VISIBLE
        siteSkeletonVisible.value = if (categoryBool) View.VISIBLE else View.GONE
    }

    /**
     * Starts the five overview requests in parallel and hands the merged result to showData. Each
     * source turns its failure into a value, so one failing request does not end the zip.
     */
    private fun apiCalls(context: Context) {

        val requestModel = RequestModel()
        // This request model is used only for the categories request: category data without their
        // sites, 16 per page.
        requestModel.setIncludeSites(false)
        requestModel.setSize(16)

        val observableOne =
            siteRepository.getRecentSearchList().map<Response>() { (Response.Success(it)) }
                .onErrorReturn { error -> Response.Error(error) }

        val observableCategory =
            siteRepository.getSitesCategories(requestModel).map<Response>() { (Response.Success(it)) }
                .onErrorReturn { error -> Response.Error(error) }

        val observableTwo =
            siteRepository.getFeaturedSites().map<Response> { (Response.Success(it)) }
                .onErrorReturn { error -> Response.Error(error) }

        val observableThird =
            siteRepository.getMySites().map<Response> { (Response.Success(it)) }
                .onErrorReturn { error -> Response.Error(error) }

        val observableFourth =
            siteRepository.getPopularSites().map<Response> { (Response.Success(it)) }
                .onErrorReturn { error -> Response.Error(error) }

        // zip pairs the first emission of each source, so it emits only once all five have
        // emitted. The combiner returns either a MergedSiteResult or a Throwable, and subscribe
        // tells the two apart by type.
        addToDisposable(
            Observable.zip(
                observableOne, observableTwo, observableThird, observableFourth, observableCategory
            ) { t1: Response, t2: Response, t3: Response, t4: Response, t5: Response ->
                val mergedSiteResult = MergedSiteResult()
                if (t1 is Response.Success) {
                    mergedSiteResult.recentlyVisitedSites = t1.data as SiteSearch
                }
                if (t2 is Response.Success) {
                    mergedSiteResult.featuredSites = t2.data as SiteSearch
                }

                if (t3 is Response.Success) {
                    mergedSiteResult.mySites = t3.data as SiteSearch
                }
                if (t4 is Response.Success) {
                    mergedSiteResult.popularSites = t4.data as SiteSearch
                }
                if (t5 is Response.Success) {
                    mergedSiteResult.siteCategories = t5.data as SiteResult
                }
                // The whole load counts as failed only when featured, my, popular and categories
                // all failed; the recently visited result plays no part. For example, if only
                // recently visited succeeds, the featured error is reported and the recently
                // visited data is not shown.
                if (t2 is Response.Error && t3 is Response.Error && t4 is Response.Error && t5 is Response.Error) t2.t
                else mergedSiteResult
            }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe {

                    when (it) {
                        is MergedSiteResult -> {
                            refreshLayoutEnable(false, true)
                            showData(context, it)

                        }
                        is Throwable -> {
                            // Counts the categories in the current categoryList whose site count
                            // is above zero and passes that count to setErrorUI.
                            var categoryListSize = 0
                            for (i in categoryList) {
                                if (i.getSiteCount().toInt() > 0) {
                                    categoryListSize++
                                }
                            }

                            setErrorUI(context, it, categoryListSize)
                            isLoading = false
                            isPullToRefresh().value = false
                            refreshLayoutEnable(false, true)

                        }
                    }
                    // Runs after both branches, so the flag is cleared whether the merge succeeded
                    // or failed.
                    isLoading = false
                })


    }

    /**
     * Pages the category list. A load-more drops the trailing "progress" entry; a reset clears the
     * list; the new categories are appended. A positive next token is stored and a new "progress"
     * entry is added, otherwise the cursor becomes -1. categoryListLiveData receives the response
     * object, not categoryList.
     */
    private fun siteCategoriesApiCall(
        isReset: Boolean,
        isPagination: Boolean,
        context: Context,
        requestModel: RequestModel
    ) {
        addToDisposable(siteRepository.getSitesCategories(requestModel)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({

                when (it) {
                    is SiteResult -> {
                        if (it.getResult() != null && it.getResult().getCategory() != null) {
                            if (it.getResult().getCategory().size > 0) {
                                // Unlike siteListApiCall, the last entry is removed only after
                                // checking that it really is the "progress" placeholder.
                                if (isPagination && categoryList.size > 0) {

                                    if (categoryList.get(categoryList.size - 1).getItemType()
                                            .equals("progress")
                                    ) {
                                        categoryList.removeAt(categoryList.size - 1)
                                    }

                                } else if (isReset) {
                                    categoryList.clear()
                                }
                                categoryList.addAll(it.getResult().getCategory())
                                // The token must pass MyUtility.isValidString and be above zero to
                                // continue paging. A token of 16 is stored and the next load-more
                                // sends 16; a token of 0 ends paging with -1.
                                if (MyUtility.isValidString(it.getResult().getNextPageToken().toString())) {
                                    if (it.getResult().getNextPageToken() > 0) {
                                        setNextPageToken(it.getResult().getNextPageToken())
                                        var newprgrsObj = Category()
                                        newprgrsObj.setItemType("progress")
                                        categoryList.add(newprgrsObj)

                                    } else {
                                        siteListNextPageToken = -1
                                    }
                                } else {
                                    siteListNextPageToken = -1
                                }
                                categoryListLiveData.value = it
                            }
                            // A page with no categories leaves the list and LiveData unchanged and
                            // shows a generic error.
                            if (it.getResult().getCategory().size == 0) {
                                setErrorUI(context, Throwable("Genric"))
                            }
                        }
                    }
                }
                isLoading = false
                isPullToRefresh().value = false
                refreshLayoutEnable(false, true)

            },
                {
                    // Passes the current number of categories and whether this was a load-more
                    // along with the throwable.
                    setErrorUI(context, it, categoryList.size, isPagination)
                    refreshLayoutEnable(false, true)
                    isPullToRefresh().value = false
                })
        )
    }

    /**
     * Pages a server-side site list into siteListing, following the same placeholder and token
     * rules as siteCategoriesApiCall.
     */
    fun siteListApiCall(
        isReset: Boolean,
        context: Context,
        isLoadMore: Boolean,
        requestModel: RequestModel
    ) {
        addToDisposable(
            siteRepository.getSiteListing(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    if (it is SiteSearch) {
                        if (it.getResult() != null && it.getResult().getListOfItems() != null) {
                            if (it.getResult().getListOfItems().size > 0) {


                                // The trailing entry is removed without checking its type. It is
                                // the "progress" placeholder whenever the previous page stored a
                                // token, because the token and the placeholder are set together
                                // below.
                                if (isLoadMore && siteListing.size > 0) {

                                    siteListing.removeAt(siteListing.size - 1)

                                } else if (isReset) {
                                    siteListing.clear()
                                }
                                siteListing.addAll((it.getResult().getListOfItems()) as ArrayList<Latest>)
                                // A nonzero token is stored and a "progress" entry is added for
                                // the next load-more; a zero token ends paging with -1.
                                if (it.getResult().getNextPageToken() != 0 && MyUtility.isValidString(
                                        it.getResult().getNextPageToken().toString()
                                    )
                                ) {
                                    siteListNextPageToken = it.getResult().getNextPageToken()
                                    var newprgrsObj = Latest()
                                    newprgrsObj.setItemType("progress")
                                    siteListing.add(newprgrsObj)
                                } else {
                                    siteListNextPageToken = -1
                                }
                                siteListingLiveData.value = siteListing
                            }
                            // An empty page skips everything above, so on a load-more the old
                            // "progress" entry and the token stay as they were, and a generic
                            // error is shown.
                            if (it.getResult().getListOfItems().size == 0) {
                                setErrorUI(context, Throwable("Genric"))
                            }
                        }

                    }
                    isLoading = false
                    isPullToRefresh().value = false
                    refreshLayoutEnable(false, true)

                },
                    {
                        isLoading = false
                        // The current list is posted again on failure, so observers get the
                        // unchanged data.
                        siteListingLiveData.value = siteListing
                        setErrorUI(context, it, siteListing.size, isLoadMore)
                        refreshLayoutEnable(false, true)
                        isPullToRefresh().value = false
                    })
        )
    }

    /**
     * Loads favourite sites. The page size comes from SharedPreferencesManager.getListingCount().
     * The token is 0 on a reset or when the cursor is not positive; for example, a cursor of -1
     * with isReset false still requests token 0.
     */
    fun getFavrioutData(isReset: Boolean, context: Context, isLoadMore: Boolean, clearAll: Boolean) {
        isDataStale = false
        val requestModel = RequestModel()
        requestModel.setSize(SharedPreferencesManager.getListingCount())
        requestModel.setFilter("favourites")
        requestModel.setNextPageToken(if (!isReset) if (siteListNextPageToken > 0) siteListNextPageToken else 0 else 0)

        addToDisposable(
            siteRepository.getFavrioutData(requestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({

                    if (it is SiteSearch) {
                        if (it.getResult() != null && it.getResult().getListOfItems() != null) {


                            // clearAll empties the list first. A load-more after that finds the
                            // list empty and removes nothing.
                            if (clearAll)
                                siteListing.clear()

                            if (isLoadMore && siteListing.size > 0) {

                                siteListing.removeAt(siteListing.size - 1)

                            } else if (isReset) {
                                siteListing.clear()
                            }

                            siteListing.addAll((it.getResult().getListOfItems()) as ArrayList<Latest>)


                            // handling progress item
                            if (it.getResult() == null || it.getResult().getNextPageToken() != 0) {
                                siteListNextPageToken = it.getResult()?.getNextPageToken()!!
                                var newprgrsObj = Latest()
                                newprgrsObj.setItemType("progress")
                                siteListing.add(newprgrsObj)
                            } else {
                                siteListNextPageToken = -1
                            }
                            siteListingLiveData.value = siteListing

                            if (it.getResult().getListOfItems().size == 0) {
                                setErrorUI(context, Throwable("Genric"))
                            }
                        }
                    }
                    isLoading = false
                    isPullToRefresh().value = false
                    refreshLayoutEnable(false, true)

                },
                    {
                        isLoading = false
                        siteListingLiveData.value
                        setErrorUI(context, it, siteListing.size, isLoadMore)
                        refreshLayoutEnable(false, true)
                        isPullToRefresh().value = false
                    })
        )
    }

    /**
     * Pages search results by offset. siteListNextPageToken counts the records requested so far
     * and is compared with the server's totalRecords. Only items whose wrapped item is a Latest
     * are added. The "progress" entry is added after the list is posted, by editing the same
     * instance in place.
     */
    fun getGlobalSearchResult(
        isReset: Boolean,
        context: Context,
        isLoadMore: Boolean,
        clearAll: Boolean,
        requestModel: RequestModel
    ) {
        addToDisposable(siteRepository.getGlobalSearch(requestModel)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                if (it is SiteSearchModel) {

                    //to get Next Page Token count
                    if (it.result != null) {

                        var totalRecords: Int = it.result!!.totalRecords

                        // The offset moves forward by the number of records received. With 45
                        // results and pages of 20, the offset goes 0 to 20, 20 to 40, then 40 to
                        // 45. A response that arrives when the offset already equals the total
                        // sets it to -1.
                        if (siteListNextPageToken >= totalRecords)
                            siteListNextPageToken = -1
                        else
                            siteListNextPageToken += it.result!!.listOfItems!!.size
                    }
                    if (it.result != null && it.result!!.listOfItems != null) {


                        // Only a real "progress" placeholder is removed, so a load-more never
                        // drops a search result.
                        if (isLoadMore && siteListing.size > 0 &&
                            siteListing[siteListing.size - 1].getItemType() == "progress") {

                            siteListing.removeAt(siteListing.size - 1)

                        } else if (isReset) {
                            siteListing.clear()
                        }

                        if (it.result!!.listOfItems!!.size > 0) {
                            for (item in it.result!!.listOfItems!!) {
                                // Wrappers whose item is null or not a Latest are skipped, so
                                // siteListing can hold fewer entries than the offset has advanced.
                                if (item?.item != null) {
                                    if (item?.item is Latest) {
                                        siteListing.add(item!!.item!!)
                                    }
                                }
                            }

                            isLoading = false
                            isPullToRefresh().value = false
                            refreshLayoutEnable(false, true)

                            siteListingLiveData.value = siteListing

                            // handling progress item
                            var lastIndex = if (siteListing[siteListing.size - 1].getItemType() == "progress"
                            ) siteListing.size - 1 else siteListing.size
                            if (it.result!!.totalRecords > lastIndex) {
                                var newprgrsObj = Latest()
                                newprgrsObj.setItemType("progress")
                                siteListing.add(newprgrsObj)
                            } else {
                                siteListNextPageToken = -1
                            }
                        } else {

                            isLoading = false
                            // A page with no items posts null instead of the list. The error path
                            // below does the same.
                            siteListingLiveData.value = null as ArrayList<Latest>?
                            refreshLayoutEnable(false, true)
                            isPullToRefresh().value = false
                        }
                    }
                }

            },
                {
                    isLoading = false
                    siteListingLiveData.value = null as ArrayList<Latest>?
                    setErrorUI(context, it, siteListing.size, isLoadMore)
                    refreshLayoutEnable(false, true)
                    isPullToRefresh().value = false
                })

        )
    }

    /**
     * Called only by the category pager to store a positive token.
     */
    fun setNextPageToken(nextPageToken: Int) {
        siteListNextPageToken = nextPageToken
    }

    fun showSkeletonFollowButton(context: Context) {
        if (context.resources.getBoolean(R.bool.isTablet)) {
            skeletonFollowButtonVisiblity.value = View.VISIBLE
        } else {
            skeletonFollowButtonVisiblity.value = View.GONE
        }
    }

    /**
     * On tablets, widths of 600 dp and above (four, five or six columns) hide the fifth and sixth
     * skeleton items. The two-column case and phones leave them as they were.
     */
    fun showSkeletonItemsAccoridingToDevice(context: Context) {

        if (isTablet(context.resources)) {

            when (siteItemToShow(context)) {

                2 -> {
                }
                4 -> {
                    hideSixthSkeletonItem.value = View.GONE
                    hideFifthSkeletonItem.value = View.GONE
                }
                5 -> {
                    hideSixthSkeletonItem.value = View.GONE
                    hideFifthSkeletonItem.value = View.GONE

                }
                6 -> {
                    hideSixthSkeletonItem.value = View.GONE
                    hideFifthSkeletonItem.value = View.GONE
                }
            }
        }
    }

    /**
     * Maps the current screenWidthDp to a column count: 400 dp gives 2, 700 gives 4, 1000 gives 5
     * and 1280 gives 6. Because the value comes from the current configuration, it can differ
     * between orientations.
     */
    fun siteItemToShow(context: Context): Int {

        val screenSizeDp = context.resources.configuration.screenWidthDp
        if (screenSizeDp < 600) {
            return 2
        } else if (screenSizeDp < 850) {
            return 4
        } else if (screenSizeDp < 1200) {
            return 5
        } else {
            return 6
        }
    }

    /**
     * Updates a favourite optimistically. The bus event and the analytics event are sent before
     * the request. A "success" status marks favourites as stale, a request error sends the
     * opposite bus event, and any other status leaves the event already sent in place.
     */
    fun updateFavriouteSites(
        hashMap: MutableMap<String, Any>,
        isMarkingFavorite: Boolean,
        itemId: String,
        contentType: String
    ) {

        postSiteFavoriteUnfavorite(isMarkingFavorite, itemId)

        FireBaseAnalytics.getInstance().setEvent_favorite_site(
            itemId,
            isMarkingFavorite
        )

        addToDisposable(
            siteRepository.updateFavrioute(
                itemId,
                hashMap as Map<String, Any>
            ).subscribeOn(scheduler.io())
                .observeOn(
                    scheduler.ui()
                )
                .subscribe({
                    if (it is Favrioute) {
                        if (it.status == "success") {
                                isDataStale = true

                        }
                    }

                },
                    {
                        postSiteFavoriteUnfavorite(!isMarkingFavorite, itemId)
                    })
        )

    }

    /**
     * true makes the hide-skeleton layout VISIBLE and lets categoryRefresh pick the skeleton, so
     * (true, false) shows the category skeleton. false hides the layout and both skeletons.
     */
    fun refreshLayoutEnable(refreshLayout: Boolean, categoryRefresh: Boolean) {
        getHideSkeletonLayout().value = if (refreshLayout) {
            showRespectedSkeleton(categoryRefresh)
            View.VISIBLE
        } else {
            categorySkeletonVisible.value = View.GONE
            siteSkeletonVisible.value = View.GONE
            View.GONE
        }
    }

    /**
     * Shows errorMessageTextview when MyUtility.isValidString accepts it and errorMessage
     * otherwise. It then makes the no-data layout visible and hides the skeletons.
     */
    fun setErrorUI(errorMessage: String, errorMessageTextview: String) {
        if (MyUtility.isValidString(errorMessageTextview)) {
            getErrroUIMessage().value = errorMessageTextview
        } else {
            getErrroUIMessage().value = errorMessage
        }
        isRLayoutNodataAvailable().value = View.VISIBLE
        refreshLayoutEnable(false, true)
    }
}
