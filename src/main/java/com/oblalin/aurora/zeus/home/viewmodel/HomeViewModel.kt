/*
 * HomeViewModel loads the home feed, or a site's feed, and turns it into one mixed list
 * (`contentList`) that `homeLiveData` publishes to the screen. A fetch builds a `RequestModel` and
 * asks the repository for the listing, the carousel and the site header, or only some of them.
 * When more than one source is requested they are zipped into a `MergedHomeResult`.
 * `manipulateNetworkResponseBoth` then rebuilds the list in a fixed order: carousel, then site
 * tag, then listing items, then a trailing placeholder when more pages exist. Paging depends on
 * shared state: `isLoadMore`, `homeLoadMoreCount`, `listHasData` and `listHasCarousel` are set by
 * one call and read by later ones. A cached copy of the merged home result is stored in Room under
 * "HomeTable" and can be replayed with `getOffline` and `showOffline`. Read, seen and campaign
 * share events change items in place and republish the list.
 */
package com.oblalin.aurora.zeus.home.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalItemsModel
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ListOfItem
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.SimpplrModel
import com.oblalin.aurora.zeus.modelnew.home.CarousalResultStandard
import com.oblalin.aurora.zeus.modelnew.home.MergedHomeResult
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel.SiteModel
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.network.NetworkRequest
import com.oblalin.aurora.zeus.utils.EventStandardUtility
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Extends `ContentBaseViewModel`, which supplies the error, skeleton, no-data and pull-to-refresh
 * live data used below. The repository supplies the network observables. The injected scheduler is
 * used only by the home request without carousel; the zipped requests use the RxJava io and
 * Android main schedulers directly.
 */
class HomeViewModel(    private val homeRepository: HomeRepository,
                        val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(homeRepository) {
    /**
     * Set to true when a request is sent and back to false in both its success and error handlers,
     * so it reports whether a page request is still in flight.
     */
    var isLoading = false
    var isPullToRefreshRequire = false
    /**
     * Reset to false on every non-error listing response and set to true once items are added.
     * While it is false, the string form of `setErrorUI` shows the no-data UI; once a page has
     * loaded, a later empty page leaves the shown list alone.
     */
    var listHasData = false
    /**
     * Compared case-insensitively with a social campaign's status; campaigns with any other status
     * are left out of the carousel.
     */
    private val ACTIVE = "active"
    var siteModel: Latest = Latest()
    /**
     * Reset to -1, together with `hasActionable`, on every pull to refresh in both fetch paths.
     */
    private var headerPosition = -1
    private var hasActionable = false
    /**
     * Becomes true the first time a non-empty carousel is added and is never set back to false in
     * this class. While it is true, `setErrorUI` also posts the error message to `extraSpace`.
     */
    var listHasCarousel = false
    /**
     * The value set here is always `contentList` itself, so observers receive the same list
     * instance each time it changes.
     */
    var homeLiveData = MutableLiveData<ArrayList<Any>>()
    /**
     * Set to false by `refreshLayoutEnable` when a request starts, and to true when a response is
     * handled or the no-data UI is shown.
     */
    var skeletonLayoutEnable = MutableLiveData<Boolean>()
    private var onLoadViewCreated = false
    /**
     * Receives the cached "HomeTable" JSON string from the `offlinedata` task, or null when
     * nothing is cached; `showOffline` takes such a string.
     */
    var offlinedataHome = MutableLiveData<String>()
    /**
     * Next page token from the last listing response, or -1 when there is no further page. A
     * load-more call returns at once while it is -1. It starts at -1, so load more before any
     * first page does nothing. Any value above -1 also makes `addHomeListItems` append the
     * trailing placeholder.
     */
    var homeLoadMoreCount = -1
    /**
     * siteId of the last fetch; `manipulateNetworkResponse` adds the site tag only when this holds
     * a valid string.
     */
    private var siteId = ""
    /**
     * True while the request in flight is a next page. It decides whether the list is cleared and
     * whether the old trailing placeholder is removed.
     */
    private var isLoadMore = false

    val networkRequest = NetworkRequest()
    /**
     * Mixed list in display order: an optional `CarousalResultStandard` at index 0, an optional
     * site `Latest` header, listing `Latest` items, and a bare `Any()` placeholder at the end when
     * more pages exist.
     */
    val contentList = ArrayList<Any>()
    /**
     * Posted values: 3 when a `CampaignSharedEvent` marks at least one network; 2 when a
     * successful share result marks a network; 1 when a successful share result marks none.
     */
    var campaignShared = MutableLiveData<Int>()
    /**
     * Gets the error message only while the list is empty and a carousel has been shown.
     */
    var extraSpace = MutableLiveData<String>()
    var contentType = MutableLiveData<Pair<String, Map<String, String>>>()



    /**
     * Called with false when a request starts and with true once a response arrives. On start, the
     * hide-skeleton value is VISIBLE only when the list is empty; for example, a first load with 0
     * items gives VISIBLE, while a load more with 17 items gives GONE. Once the response arrives
     * it is always GONE.
     */
    private fun refreshLayoutEnable(refresh: Boolean) {

        this.getHideSkeletonLayout().setValue(
            if ((!refresh && contentList.size == 0))  View.VISIBLE else View.GONE
        )

        skeletonLayoutEnable.value = refresh
    }

    /**
     * Uses `error_details` when it is a valid string and otherwise `error_message`. The no-data
     * part runs only while `listHasData` is false, and the skeleton is hidden in every case.
     */
    private fun setErrorUI(error_message: String, error_details: String) {
        if (!listHasData) {
            if (MyUtility.isValidString(error_details)) {
                this.getErrroUIMessage().setValue(error_details)
            } else {
                this.getErrroUIMessage().setValue(error_message)
            }
            this.isRLayoutNodataAvailable().setValue(View.VISIBLE)
            skeletonLayoutEnable.value = true
            if (listHasCarousel)
                extraSpace.value = error_message
            // Republishes the list so that a carousel or site tag already added for this response
            // stays visible above the no-data message.
            homeLiveData.value = contentList
        }

        this.getHideSkeletonLayout().setValue(View.GONE)
    }

    /**
     * Handles the listing part of a response. It first derives an error code from the message
     * text, then either adds items or shows the no-data UI. On success it appends the site tag
     * (first page only), updates the page token, and appends items through `addHomeListItems`.
     */
    private fun manipulateNetworkResponse(response: ContentListing?,context: Context,siteModel: Latest?)
    {
        refreshLayoutEnable(true)
        var errorCode = 0
        // A null response has a null status, which does not equal "error". It therefore takes the
        // success branch and ends in the no-list-item error UI, because there is no list of items.
        response.let {response->
            response?.message?.let {
                if (it.contains(context.getString(R.string.error_404)) || it.contains(
                        context.getString(
                            R.string.error_403
                        )
                    )
                ) {
                    // The code is set from which text the message contains.
                    errorCode = if (it.contains(context.getString(R.string.error_404))) 404 else 403
                }
            }
            // errorCode matters only in this error-status branch. A message containing the 404
            // text gives 404, one containing only the 403 text gives 403, and anything else gives
            // 0 and the generic no-list-item message.
            if (!(response?.status.equals("error", true))) {
                siteModel.let {
                    // The tag is added only on a first page, with a valid siteId and a named site.
                    // It lands after any carousel already in the list.
                    if (MyUtility.isValidString(siteId) && !isLoadMore && it?.name != null)
                        addSiteTagView(it)
                }

                listHasData = false
                response?.result?.listOfItem?.let { homeList ->
                    response.result?.let {
                        // A token of 0 or less marks the last page. For example, token 16 makes
                        // the next load more send nextPageToken 16, while token 0 sets -1 and
                        // blocks further load more.
                        if (it.nextPageToken <= 0)
                            homeLoadMoreCount = -1
                        else
                            homeLoadMoreCount = it.nextPageToken
                    } ?: kotlin.run {
                        homeLoadMoreCount = -1
                    }
                    // homeLoadMoreCount is updated before `addHomeListItems` runs. A final page
                    // therefore drops the old placeholder and does not add a new one.
                    if (homeList.isNotEmpty()) {
                        listHasData = true
                        homeLiveData.value =
                            addHomeListItems(homeList, context)
                        getErrroMessage().value =(null)
                        getErrroUIMessage().value =(null)
                    } else if (isLoadMore && contentList.size > 0) {
                        listHasData = true
                        homeLiveData.value = addHomeListItems(homeList, context)
                    } else {
                        setErrorUI(context.getString(R.string.common_no_list_item), "")
                    }
                } ?: run {
                    setErrorUI(context.getString(R.string.common_no_list_item), "")
                }
            } else {
                // An error status always ends in `setErrorUI`; the 404 and 403 cases add the
                // not-found detail text.
                if (errorCode == 404) {
                    setErrorUI(
                        context.getString(R.string.error_404),
                        context.getString(R.string.error_content_detail_not_found)
                    )

                } else if (errorCode == 403) {
                    setErrorUI(
                        context.getString(R.string.error_403),
                        context.getString(R.string.error_content_detail_not_found)
                    )
                } else {
                    setErrorUI(context.getString(R.string.common_no_list_item), "")

                }
            }
        }
    }

    /**
     * Adds a carousel only when the status is not "error" and the item list is non-empty.
     * Otherwise the list and `listHasCarousel` are left as they are.
     */
    private fun manipulateNetworkResponseCarousal(cn: CarousalNew,context: Context){
        if (!cn.status.equals("error", true)) {
            cn.result?.listOfItems?.let {
                if (it.isNotEmpty()) {
                    listHasCarousel = true
                    getErrroMessage().setValue(null)
                    getErrroUIMessage().setValue(null)
                    carsousalItems(context, cn.result?.listOfItems, cn.result?.layout)
                }
            }
        }
    }

    /**
     * Order matters: on a first page the list is cleared, then the carousel is added, then the
     * site tag and listing items. So a carousel, when present, is always at index 0, which
     * campaignEvent and activityResultCampaign read.
     */
    private fun manipulateNetworkResponseBoth(mergedHomeResult: MergedHomeResult,context: Context){
        if (!isLoadMore) contentList.clear()
        // carousalData is null when the request was made without the carousel or the cached result
        // had none, and then no carousel is added.
        mergedHomeResult.carousalData?.let { data -> manipulateNetworkResponseCarousal(data,context)}
        mergedHomeResult.listingData?.let { data -> manipulateNetworkResponse(data,context, mergedHomeResult.siteModel)}
    }
    /**
     * Appends listing items to `contentList` and returns that same list. During load more, the
     * last element, which is the placeholder from the previous page, is removed first. Event dates
     * are standardized only when the user has a timezone ISO set.
     */
    private fun addHomeListItems( items: List<com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest>,context: Context): ArrayList<Any> {
        if (isLoadMore && contentList.size > 0) {
            contentList.removeAt(contentList.size - 1)
        }
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())) {
            val eventStandardUtility = EventStandardUtility()
            for (home in items) {
                // Only items of type "event" that have both startsAt and timezoneIso get a
                // `standardizedEvent`; every item is still added.
                if(MyUtility.isValidString(home.startsAt) && MyUtility.isValidString(home.timezoneIso) && home.type.equals("event", true))
                    home.standardizedEvent = eventStandardUtility.getEventListingDate(
                        home.timezoneIso,
                        context,
                        0,
                        home.timezoneName,
                        home.timezoneOffset.toLong(),
                        home.startsAt,
                        home.endsAt,
                        home.isAllDay,
                        home.isMultiDay,
                        LocaleManager().getLocale(simpplr.getInstance()),
                        SharedPreferencesManager.getCurrentUserTimeZone()
                            .toLong()
                    )
                contentList.add(home)
            }
        } else {
            contentList.addAll(items)
        }
        // The `Any()` placeholder marks that another page exists. For example, after a page with
        // token 32, the list ends with the items followed by one placeholder.
        if (homeLoadMoreCount > -1) contentList.add(
            Any()
        )

        return contentList
    }
    /**
     * Appended rather than inserted, so the site header follows the carousel and precedes the
     * listing items.
     */
    private fun addSiteTagView(siteModel: Latest) {
        contentList.add(siteModel)
    }

    /**
     * Entry point for both feeds. A valid siteId goes to `getSiteDashboard`; otherwise the home
     * feed is requested here, zipped with the carousel on a first page when the home carousel
     * preference is on.
     */
    fun fetchHomeListingValueFromRepository(
        siteId: String,
        context: Context,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        isViewLoadCreated: Boolean = false
    ) {

        if (MyUtility.isValidString(siteId)) {
            getSiteDashboard(siteId, context, isLoadMore, isPullToRefresh, isViewLoadCreated)
        } else {
            val gson = com.google.gson.Gson()
            if (isPullToRefresh) {
                headerPosition = -1
                hasActionable = false
            }
            // Returns before any state changes when a load more is asked for but the last page has
            // already been reached.
            if (isLoadMore && homeLoadMoreCount == -1) return
            refreshLayoutEnable(false)
            this.isLoadMore = isLoadMore
            this.siteId = siteId
            isPullToRefresh().setValue(isPullToRefresh)
            onLoadViewCreated = isViewLoadCreated
            val requestModel = RequestModel()
            // Pull to refresh sends no token, so the first page comes back again.
            if (homeLoadMoreCount > -1 && !isPullToRefresh)
                requestModel.nextPageToken = homeLoadMoreCount
            requestModel.setStatus("published")
            requestModel.sortBy = "publishedNewest"
            // On view creation the list is cleared at once. Otherwise a first page is cleared only
            // when its response arrives.
            if(isViewLoadCreated) contentList.clear()
            this.isRLayoutNodataAvailable().setValue(View.GONE)
            requestModel.filter = "latest"
            if (MyUtility.isValidString(siteId)) requestModel.siteId = siteId
            // Page size of 16 items per request.
            requestModel.size = 16
            // The carousel request gets a "siteId" entry, null for a blank id, so the key is
            // present in both cases.
            val logsMap = java.util.LinkedHashMap<String, String?>()
            if (siteId.isBlank()) {
                logsMap["siteId"] = null
            } else {
                logsMap["siteId"] = siteId
            }
            isLoading = true
            val isCarousalOn = if (MyUtility.isValidString(siteId)) SharedPreferencesManager.getisSiteCarousalOn() else SharedPreferencesManager.getisHomeCarousalOn()

            // The carousel is requested only on a first page; load-more pages never add another
            // carousel.
            if(!isLoadMore && isCarousalOn) {
                // zip emits only when both requests have succeeded. An error in either one goes to
                // the error handler, and nothing is merged.
                addToDisposable(
                    Observable.zip(
                        homeRepository.getHomeDashboardList(requestModel),
                        homeRepository.getCarousalList(logsMap as Map<String, Any>),
                        { homedata, carousalData ->
                            val mergedHomeResult = MergedHomeResult()
                            // A response of any other type leaves that field null, so
                            // `manipulateNetworkResponseBoth` skips that part.
                            if (homedata is ContentListing) {
                                mergedHomeResult.listingData = (homedata)
                            }
                            if (carousalData is CarousalNew) {
                                mergedHomeResult.carousalData = (carousalData)
                            }
                            mergedHomeResult
                        }
                    )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            if(!MyUtility.isValidString(siteId))
                                // The whole merged home result is cached as JSON under
                                // "HomeTable", which `getOffline` later reads back.
                                DatabaseManager_room.getInstance().insertCaching(HomeCaching("HomeTable", gson.toJson(result)))
                            manipulateNetworkResponseBoth(result,context)
                            isLoading = false
                        }, { t: Throwable ->
                            setErrorUI(context,t,contentList.size, (isLoadMore || isViewLoadCreated))
                            isLoading = false
                            isPullToRefresh().setValue(false)

                        })
                )
            }
            else{
                // Used for load more, and for first pages when the carousel is off. Only the
                // listing is requested, on the injected scheduler.
                addToDisposable(
                    homeRepository.getHomeDashboardList(requestModel).subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({ simpplrModel: SimpplrModel? ->
                            if(!isLoadMore){
                                // `manipulateNetworkResponse` does not clear the list, so a first
                                // page is cleared here. It is cleared even when the response is
                                // not a `ContentListing`, which then leaves the list empty.
                                contentList.clear()
                            }
                            when (simpplrModel) {
                                is ContentListing -> {
                                    // siteId is not valid on this path, so the blank `Latest`
                                    // passed here never becomes a site tag.
                                    manipulateNetworkResponse(simpplrModel, context,Latest())
                                    // Only a first page loaded on view creation with the home
                                    // carousel off is cached, wrapped in a `MergedHomeResult` that
                                    // holds the listing alone. Pull-to-refresh and load-more pages
                                    // are not written to the cache here.
                                    val isCarousalOn = SharedPreferencesManager.getisHomeCarousalOn()
                                    if(!isCarousalOn && isViewLoadCreated && !MyUtility.isValidString(siteId)){
                                        var mergedHomeResult = MergedHomeResult()
                                        mergedHomeResult.listingData = simpplrModel
                                        DatabaseManager_room.getInstance().insertCaching(HomeCaching("HomeTable", gson.toJson(mergedHomeResult)))
                                    }
                                }
                            }
                            isLoading = false
                        }, { t: Throwable ->
                            isLoading = false
                            isPullToRefresh().setValue(false)

                            setErrorUI(context, t, contentList.size, (isLoadMore || isViewLoadCreated))

                        })
                )
            }
        }

    }

    /**
     * Site feed fetch, with the same request setup and early return as the home path. Site data is
     * always requested alongside the listing, and site results are never cached.
     */
    fun getSiteDashboard(
        siteId: String,
        context: Context,
        isLoadMore: Boolean = false,
        isPullToRefresh: Boolean = false,
        isViewLoadCreated: Boolean = false
    ){
        if (isPullToRefresh) {
            headerPosition = -1
            hasActionable = false
        }
        if (isLoadMore && homeLoadMoreCount == -1) return
        refreshLayoutEnable(false)
        this.isLoadMore = isLoadMore
        this.siteId = siteId
        isPullToRefresh().setValue(isPullToRefresh)
        onLoadViewCreated = isViewLoadCreated
        val requestModel = RequestModel()
        if (homeLoadMoreCount > -1 && !isPullToRefresh) requestModel.nextPageToken = homeLoadMoreCount
        requestModel.setStatus("published")
        requestModel.sortBy = "publishedNewest"
        if(isViewLoadCreated) contentList.clear()
        this.isRLayoutNodataAvailable().setValue(View.GONE)
        requestModel.filter = "latest"
        if (MyUtility.isValidString(siteId)) requestModel.siteId = siteId
        requestModel.size = 16
        val logsMap = java.util.LinkedHashMap<String, String?>()
        if (siteId.isBlank()) {
            logsMap["siteId"] = null
        } else {
            logsMap["siteId"] = siteId
        }
        isLoading = true
        val isCarousalOn = if (MyUtility.isValidString(siteId)) SharedPreferencesManager.getisSiteCarousalOn() else SharedPreferencesManager.getisHomeCarousalOn()

        // With the carousel on, three requests are combined. The site result is unwrapped from
        // SiteModel.result here, as in the branch below.
        if(!isLoadMore && isCarousalOn) {
            addToDisposable(
                Observable.zip(
                    homeRepository.getHomeDashboardList(requestModel),
                    homeRepository.getSiteData(siteId),
                    homeRepository.getCarousalList(logsMap as Map<String, Any>),
                    { homedata, siteData, carousalData ->
                        val mergedHomeResult = MergedHomeResult()
                        if(homedata is ContentListing) {
                            mergedHomeResult.listingData = (homedata)
                        }
                        // A null `siteData.result` leaves `siteModel` null, and
                        // `manipulateNetworkResponse` then adds no site tag.
                        if(siteData is SiteModel)
                         mergedHomeResult.siteModel = siteData.result
                        if(carousalData is CarousalNew)
                        mergedHomeResult.carousalData = carousalData
                        mergedHomeResult
                    }
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        manipulateNetworkResponseBoth(result,context)
                        isLoading = false
                    }, { t: Throwable ->

                        setErrorUI(context,t,contentList.size, (isLoadMore || isViewLoadCreated))
                        isLoading = false
                        isPullToRefresh().setValue(false)

                    })
            )
        }
        else{
            // Site data is requested on every page here, but the tag is added only when
            // `isLoadMore` is false.
            addToDisposable(
                Observable.zip(
                    homeRepository.getHomeDashboardList(requestModel),
                    homeRepository.getSiteData(siteId),
                    { homedata, siteData ->
                        val mergedHomeResult = MergedHomeResult()
                        if(homedata is ContentListing) {
                            mergedHomeResult.listingData = (homedata)
                        }
                        if(siteData is SiteModel) {
                            mergedHomeResult.siteModel = siteData.result
                        }
                        mergedHomeResult
                    }
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        manipulateNetworkResponseBoth(result,context)
                        isLoading = false
                    }, { t: Throwable ->

                        setErrorUI(context,t,contentList.size, (isLoadMore || isViewLoadCreated))
                        isLoading = false
                        isPullToRefresh().setValue(false)

                    })
            )
        }
    }
    /**
     * Converts carousel items into `CarousalItemsModel`s according to itemType. "content" items
     * are kept only when published, "social_campaign" items only when active, and any other type
     * is always kept. The result is wrapped in a `CarousalResultStandard` appended to
     * `contentList`. If no item survives, nothing is added.
     */
    private fun carsousalItems(context:Context,homeListData:List<ListOfItem>?,type:String?)
    {
        val list = ArrayList<CarousalItemsModel>()
        if(homeListData!=null && homeListData.size >0)
            for (Home: ListOfItem in homeListData) {
                val ImageHome= CarousalItemsModel()
                ImageHome.sliderType=type
                ImageHome.title_=Home.item.title
                ImageHome.type_ = Home.itemType
                ImageHome.contentType_ = Home.item.type
                ImageHome.contentid_ = Home.item.id
                ImageHome.campaignData = Home.item
                if (MyUtility.isValidString(Home.itemType) && Home.itemType.equals("content", true) ) {

                    if (Home.item != null) {
                        if (Home.item.status.equals("published", true)) {
                            ImageHome.campaignData = Home.item
                            // A missing landscape image is replaced by the marker
                            // "noImageUrlFound".
                            ImageHome.image_=(Home.item.imgLandscape ?: "noImageUrlFound")

                            //extra check for Video
                            if(MyUtility.isValidString(Home.item.type)) {
                                if(Home.item.type.equals("Album", true)) {
                                    // The album counts as a video when its first top image is a
                                    // video; a missing or empty list gives false.
                                    ImageHome.isVideo_ = Home.item?.listOfTopAlbumImages?.firstOrNull()?.isVideo ?: false
                                }
                            }
                            // campaignData is `Home.item`, so the standardized date is written
                            // onto the carousel item itself.
                            if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso()) && Home.item.type.equals("event", true)) {
                                val standardUtility = EventStandardUtility()
                                if (MyUtility.isValidString(Home.item.timezoneIso) && MyUtility.isValidString(Home.item.startsAt)) {
                                    ImageHome.campaignData.standardizedEvent = (
                                            standardUtility.getEventListingDate(
                                                Home.item.timezoneIso,
                                                context,
                                                0,
                                                Home.item.timezoneName,
                                                Home.item.timezoneOffset.toLong(),
                                                Home.item.startsAt,
                                                Home.item.endsAt,
                                                Home.item.isAllDay,
                                                Home.item.isMultiDay,
                                                LocaleManager().getLocale(simpplr.getInstance()),
                                                SharedPreferencesManager.getCurrentUserTimeZone().toLong()
                                                )
                                            )
                                }
                            }
                            ImageHome.listOfItem=Home
                            list.add(ImageHome)
                        }
                    }

                } else if (MyUtility.isValidString(Home.itemType) && Home.itemType.equals("social_campaign", true)) {

                    // The status comparison ignores case, so "Active" and "ACTIVE" also match.
                    if (Home.item!=null && Home.item.status!=null && Home.item.status.equals("$ACTIVE", true)) {
                        var video_ = false
                        // With a URL preview, the item is a video when the preview type is
                        // "video", its title falls back to defaultDescription when the preview
                        // title is not valid, and the image is the preview thumbnail.
                        if (Home.item.urlPreview != null) {
                            if(MyUtility.isValidString(Home.item.urlPreview.type) && Home.item.urlPreview.type.equals("video", true))
                                video_ = true
                            var title_ = if(MyUtility.isValidString(Home.item.urlPreview.title)) {
                                Home.item.urlPreview.title
                            } else {
                                Home.item.defaultDescription
                            }
                            ImageHome.title_=(title_)
                            ImageHome.type_ = (Home.itemType)
                            ImageHome.contentType_ = (Home.itemType)
                            ImageHome.contentid_ = (Home.item.campaignId)
                            ImageHome.campaignData = (Home.item)
                            ImageHome.isVideo_ = video_
                            ImageHome.image_=(Home.item.urlPreview.thumbnail_url)
                        }
                        else {
                            // Without a URL preview, the title is defaultDescription, the item is
                            // never a video and the image is a fixed address.
                            ImageHome.title_=(Home.item.defaultDescription)
                            ImageHome.type_ = (Home.itemType)
                            ImageHome.contentType_ = (Home.itemType)
                            ImageHome.contentid_ = (Home.item.campaignId)
                            ImageHome.campaignData = (Home.item)
                            ImageHome.isVideo_ = false
                            ImageHome.image_=("https://intranet.example")
                        }
                        ImageHome.listOfItem=Home
                        list.add(ImageHome)
                    }
                } else {

                    // Other item types use thumbnailUrl when it is present and the
                    // "noImageUrlFound" marker otherwise. Only this branch sets contentUrl_.
                    if (!Home.item.thumbnailUrl.isNullOrEmpty())
                    {
                        ImageHome.type_ = (Home.itemType)
                        ImageHome.contentid_ = Home.item.id
                        ImageHome.contentType_ = Home.item.type
                        ImageHome.title_=(Home.item.title)
                        ImageHome.contentUrl_ = Home.item.url
                        ImageHome.image_=(Home.item.thumbnailUrl)
                        ImageHome.campaignData = (Home.item)
                    }
                    else
                    {
                        ImageHome.type_ = (Home.itemType)
                        ImageHome.contentType_ = Home.item.type
                        ImageHome.contentid_ = Home.item.id
                        ImageHome.contentUrl_ = Home.item.url
                        ImageHome.title_=(Home.item.title)
                        ImageHome.campaignData = (Home.item)
                        ImageHome.image_=("noImageUrlFound")
                    }
                    ImageHome.listOfItem=Home
                    list.add(ImageHome)
                }
            }

        // Layout choice: a tablet gets "Standard" for a single item or a "Standard" layout, and
        // "Showcase" otherwise; a phone always gets "Mobile". For example, a tablet with 3 items
        // and layout "Showcase" gives "Showcase", and a tablet with 1 item gives "Standard".
        if (list.size>0) {
            if(MyUtility.isTablet()){
                if(list.size == 1 || type.equals("Standard", true)) {
                    val data = CarousalResultStandard("Standard", list)
                    contentList.add(data)
                }
                else {
                    val data = CarousalResultStandard("Showcase",list)
                    contentList.add(data)
                }
            }
            else{
                val data = CarousalResultStandard("Mobile",list)
                contentList.add(data)
            }
        }
    }

    /**
     * Sets hasRead on every listing item whose contentId equals the event id, ignoring case. The
     * list is republished once per element, so an empty list publishes nothing.
     */
    fun updateItemMustRead(readUnreadEvent: ReadUnreadEvent) {
        for (item in contentList) {
            item.let {
                if (item is com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest) {
                    if (item.contentId.equals(readUnreadEvent.id, true)) {
                        item.hasRead = true
                    }
                }
            }
            homeLiveData.value = (contentList)
        }
    }

    /**
     * Same matching as `updateItemMustRead`, but it sets hasSeen instead.
     */
    fun updateItemSeen(readUnreadEvent: ReadUnreadEvent) {
        for (item in contentList) {
            item.let {
                if (item is com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest) {
                    if (item.contentId.equals(readUnreadEvent.id, true)) {
                        item.hasSeen = true
                    }
                }
            }
            homeLiveData.value =(contentList)
        }
    }

    fun campaignEvent(campaignEvent: CampaignSharedEvent) {
        // Only index 0 is checked, if the list has one, because that is where
        // manipulateNetworkResponseBoth places the carousel.
        val comman = contentList.getOrNull(0)
        val manipulate: CarousalResultStandard?
        manipulate=if (comman is CarousalResultStandard) {
            comman
        } else  {
            null
        }
        if(manipulate?.carousalData!=null)
        {
            // Index of the campaign in the carousel, or -1 when it is not there.
            val position=getCampaginPosition(campaignEvent.campaignId,manipulate.carousalData)// getting the clicked object position
            if(position != -1 && manipulate.carousalData[position]!=null && manipulate.carousalData[position].campaignData!=null && manipulate.carousalData[position].campaignData.campaignId.equals(campaignEvent.campaignId, true) ) {// object should have to Campaign data which stored in it.
                // campaignShared gets 3 only when at least one network flag is set; each set flag
                // marks only its own network as shared.
                if (campaignEvent.isShared_to_facebook || campaignEvent.isShared_to_linkedin || campaignEvent.isShared_to_twitter) {
                    if (campaignEvent.isShared_to_facebook)
                        manipulate.carousalData[position].campaignData.networks.facebook.isHasShared = true
                    if (campaignEvent.isShared_to_twitter)
                        manipulate.carousalData[position].campaignData.networks.twitter.isHasShared = true
                    if (campaignEvent.isShared_to_linkedin)
                        manipulate.carousalData[position].campaignData.networks.linkedin.isHasShared = true
                    campaignShared.setValue(3)
                }
            }
        }
    }

    /**
     * Scans from index 0 and returns the first carousel item whose campaignId equals the given id
     * exactly, including case. A null or empty list, or no match, gives -1. For example, ids [a,
     * b, c] and "b" give 1.
     */
    fun getCampaginPosition(campaignId: String?, carousalData: ArrayList<CarousalItemsModel>?): Int {

        if (carousalData != null && carousalData.size > 0) {
            val size = carousalData.size
            var i = 0
            do {
                if (carousalData[i].campaignData != null && carousalData[i].campaignData.campaignId != null && carousalData[i].campaignData.campaignId.equals(campaignId)) {
                    return i
                }
                i++
            } while (i < size)
        }
        return -1
    }

    /**
     * Reads the campaign id from the "key" extra. Nothing is posted unless the campaign is found
     * in the carousel at index 0 and "isSharedSuccessful" equals
     * `ShareCampaignActivity.isSharedSuccessful`. Then it posts 2 when any network extra is true,
     * after marking those networks, and 1 when none is.
     */
    fun activityResultCampaign(shareResultIntent: Intent?) {
        val comman = contentList[0]
        val manipulate: CarousalResultStandard?
        manipulate=if (comman is CarousalResultStandard) {
            comman
        } else  {
            null
        }
        if(manipulate?.carousalData!=null)
        {
            // Index of the campaign in the carousel, or -1 when it is not there.
            val campaignId=shareResultIntent!!.getStringExtra("key")
            val position=getCampaginPosition(campaignId,manipulate.carousalData)// getting the clicked object position
            if(position != -1 && manipulate.carousalData[position]!=null && manipulate.carousalData[position].campaignData.campaignId.equals(campaignId, true) ) {// object should have to Campaign data which stored in it.
                if (shareResultIntent.getIntExtra("isSharedSuccessful", 0) == ShareCampaignActivity.isSharedSuccessful) {
                    if (shareResultIntent.getBooleanExtra(
                            "shared_to_facebook",
                            false
                        ) ||
                        shareResultIntent.getBooleanExtra(
                            "shared_to_twitter",
                            false
                        ) ||
                        shareResultIntent.getBooleanExtra(
                            "shared_to_linkedin",
                            false
                        )
                    ) {
                        if (shareResultIntent.getBooleanExtra(
                                "shared_to_facebook",
                                false
                            )
                        )
                            manipulate.carousalData[position].campaignData.networks.facebook.isHasShared =
                                true
                        if (shareResultIntent.getBooleanExtra(
                                "shared_to_twitter",
                                false
                            )
                        )
                            manipulate.carousalData[position].campaignData.networks.twitter.isHasShared =
                                true
                        if (shareResultIntent.getBooleanExtra(
                                "shared_to_linkedin",
                                false
                            )
                        )
                            manipulate.carousalData[position].campaignData.networks.linkedin.isHasShared =
                                true
                        campaignShared.setValue(2)
                    } else {
                        campaignShared.setValue(1)
                    }
                }
            }
        }
    }





    /**
     * Reads the cached "HomeTable" JSON on a background thread and posts it to `offlinedataHome`
     * on the main thread. It is an inner class so that it can reach that live data.
     */
    @SuppressLint("StaticFieldLeak")
    inner class offlinedata : AsyncTask<String?, String?, String?>() {
        override fun doInBackground(vararg strings: String?): String? {
            return DatabaseManager_room.getInstance().getcachingData("HomeTable")
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            offlinedataHome.value = s
        }
    }

    /**
     * A new task is created on every call, because an `AsyncTask` instance can be executed only
     * once.
     */
    fun getOffline() {
        offlinedata().execute()
    }

    /**
     * Parses cached JSON back into a `MergedHomeResult` and rebuilds the list through the same
     * path as a live response. It uses whatever `isLoadMore` the last fetch left, so the list is
     * cleared only if that fetch was a first page.
     */
    fun showOffline(offlinedata: String,context: Context) {
        val mergedHomeResult: MergedHomeResult = com.google.gson.Gson().fromJson(offlinedata, MergedHomeResult::class.java)
        if(mergedHomeResult is MergedHomeResult) {
            manipulateNetworkResponseBoth(mergedHomeResult,context)
        }
    }


}
