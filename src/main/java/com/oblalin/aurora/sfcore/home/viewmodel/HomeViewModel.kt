/*
 * Builds the home or site feed for the UI. It fetches one page of latest content, and on a first
 * page it can zip that request with a carousel request. Both results are flattened into a single
 * mixed contentList, which is pushed through homeLiveData. The list is built in order: a carousel
 * entry, then an optional site-detail header, then Latest items, then a trailing placeholder when
 * another page exists. Load-more calls rely on that placeholder being the last element. Read, seen
 * and campaign-share events change items already in the list and republish it, and the home feed
 * can be cached as JSON and replayed through getOffline and showOffline.
 */
package com.oblalin.aurora.sfcore.home.viewmodel

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalItemsModel
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CarousalNew
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.ListOfItem
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.TopAlbumImages
import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.CampaignSharedEvent
import com.oblalin.aurora.sfcore.bus.event.ReadUnreadEvent
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.modelnew.home.CarousalResultStandard
import com.oblalin.aurora.sfcore.modelnew.home.MergedHomeResult
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.network.NetworkRequest
import com.oblalin.aurora.sfcore.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeViewModel(private val homeRepository: HomeRepository, val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(homeRepository) {
    /**
     * Copied from the latest fetch call. addHomeListItems reads it to decide whether to drop the
     * trailing placeholder, and manipulateNetworkResponse reads it to add the site header only on
     * a first page.
     */
    private var isLoadMore: Boolean = false
    private var onLoadViewCreated: Boolean = false
    /**
     * Holds CarousalResultStandard, SiteResultData, Latest and a bare Any() placeholder side by
     * side, so consumers must type-check each element. homeLiveData is always given this same
     * instance rather than a new list.
     */
    val contentList = ArrayList<Any>()
    /**
     * True once the current response has put items in the list. While it is true,
     * setErrorUI(String, String) leaves the error state untouched.
     */
    var listHasData = false
    /**
     * Only ever set to true in this class. Once set, setErrorUI also posts the error title to
     * extraSpace.
     */
    var listHasCarousel = false
    var isLoading = false
    var isPullToRefreshRequire = false
    private var headerPosition = -1
    private var hasActionable = false
    private var siteId : String = ""
    /**
     * Next page token from the last listing response, or -1 when there is no further page. At -1,
     * load-more calls return early and no placeholder is appended. Example: a token of 16 is sent
     * as nextPageToken "16" on the next load-more.
     */
    var homeLoadMoreCount = -1
    /**
     * Receives the cached JSON read by offlinedata, delivered on the main thread. Observers are
     * expected to hand it to showOffline.
     */
    var offlinedataHome = MutableLiveData<String>()

    /**
     * Set to false when a request starts and to true once a response or a no-data error has been
     * handled.
     */
    var skeletonLayoutEnable = MutableLiveData<Boolean>()
    val networkRequest : NetworkRequest
    /**
     * 1 means the share activity returned success without any network flag, 2 means at least one
     * network was flagged by the activity result, and 3 means campaignEvent applied a shared
     * event.
     */
    var campaignShared: MutableLiveData<Int> = MutableLiveData()
    var homeLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    var contentType=MutableLiveData<Pair<String, Map<String, String>>>()
    /**
     * Receives the error title from setErrorUI, but only when the list already shows a carousel.
     */
    var extraSpace:MutableLiveData<String> = MutableLiveData()

    init {
        networkRequest = NetworkRequest()
    }

    /**
     * Marks every Latest whose contentId matches the event id, ignoring case, as read, so
     * duplicates are all marked. The same list instance is republished so observers redraw.
     */
    fun updateItemMustRead(readUnreadEvent: com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent) {
        for (contentItem in contentList) {
            if (contentItem is Latest) {
                if (contentItem.contentId.equals(readUnreadEvent.id,true)) {
                    contentItem.hasRead = true
                }
            }
            homeLiveData.value = contentList
        }
    }

    /**
     * Same walk as updateItemMustRead, but for the sfcore ReadUnreadEvent, and it sets hasSeen
     * instead of hasRead.
     */
    fun updateItemSeen(readUnreadEvent: ReadUnreadEvent) {
        for (contentItem in contentList) {
            if (contentItem is Latest) {
                if (contentItem.contentId.equals(readUnreadEvent.id,true)) {
                    contentItem.hasSeen = true
                }
            }
            homeLiveData.value = contentList
        }
    }
    /**
     * Applies the result returned from ShareCampaignActivity to the carousel. It expects a
     * non-null intent and a non-empty contentList, because it indexes element 0 directly. If that
     * element is not a carousel, the position is -1 and nothing changes.
     */
    fun activityResultCampaign(intent: Intent?) {
        var carousalItems = contentList[0] as? CarousalResultStandard
        carousalItems?.carousalData
        val campaignID = intent!!.getStringExtra("key")
        var position = getCampaginPosition(campaignID,carousalItems?.carousalData)
        if(position != -1) {
            // The item must match the campaign id ignoring case, and the isSharedSuccessful extra
            // must equal ShareCampaignActivity.isSharedSuccessful. A failed share falls through
            // with no update at all.
            if(carousalItems?.carousalData!![position]  != null
                    && carousalItems.carousalData[position].campaignData.campaignId.equals(campaignID, true)
                    && intent.getIntExtra("isSharedSuccessful", 0) == ShareCampaignActivity.isSharedSuccessful) {
                // Each network flag is applied on its own, so one result can mark several
                // networks. campaignShared tells the UI whether any network was marked (2) or none
                // was (1).
                if(intent.getBooleanExtra("shared_to_facebook", false)
                        || intent.getBooleanExtra("shared_to_twitter", false)
                        || intent.getBooleanExtra("shared_to_linkedin", false)) {
                    if(intent.getBooleanExtra("shared_to_facebook", false)){
                        carousalItems!!.carousalData[position].campaignData.networks.facebook.setHasShared(true)
                    }
                    if(intent.getBooleanExtra("shared_to_twitter", false)) {
                        carousalItems!!.carousalData[position].campaignData.networks.twitter.setHasShared(true)
                    }
                    if(intent.getBooleanExtra("shared_to_linkedin", false)) {
                        carousalItems!!.carousalData[position].campaignData.networks.linkedin.setHasShared(true)
                    }
                    campaignShared.value = 2
                }else {
                    campaignShared.value = 1

                }
            }
        }

    }


    /**
     * Looks for the carousel at index 0 of contentList, if any, the same as
     * activityResultCampaign. campaignShared gets 3 only when at least one network flag is set.
     */
    fun campaignEvent(campaignSharedEvent: CampaignSharedEvent) {
        // getOrNull makes an empty list yield null here, so getCampaginPosition returns -1 and the
        // event is ignored.
        var carousalItems = contentList.getOrNull(0) as? CarousalResultStandard
        carousalItems?.carousalData
        val campaignId = campaignSharedEvent.campaignId
        var position = getCampaginPosition(campaignId,carousalItems?.carousalData)
        if(position != -1) {
            if(carousalItems?.carousalData!![position]  != null
                    && carousalItems.carousalData[position].campaignData.campaignId.equals(campaignId, true)
                    && (campaignSharedEvent.isShared_to_facebook || campaignSharedEvent.isShared_to_linkedin
                            || campaignSharedEvent.isShared_to_twitter)) {
                // Each flagged network is marked independently, so one event can set hasShared on
                // facebook, twitter and linkedin together.
                if(campaignSharedEvent.isShared_to_facebook) {
                    carousalItems.carousalData[position].campaignData.networks.facebook.setHasShared(true)
                }
                if(campaignSharedEvent.isShared_to_twitter) {
                    carousalItems.carousalData[position].campaignData.networks.twitter.setHasShared(true)
                }
                if(campaignSharedEvent.isShared_to_linkedin) {
                    carousalItems.carousalData[position].campaignData.networks.linkedin.setHasShared(true)
                }
                campaignShared.value = 3
            }
        }

    }
    /**
     * Linear search that returns the first index whose campaignId equals campaignID exactly, with
     * case counted. Items without campaignData or campaignId are skipped. It returns -1 for a null
     * list, an empty list or no match. Example: ids [null, "a", "b"] searched for "b" give 2.
     */
    fun getCampaginPosition(campaignID:String?,list:ArrayList<CarousalItemsModel>?) :Int{
        if(list != null && list.size > 0) {
            for (i in 0 until list.size) {
                if (list[i].campaignData != null && list[i].campaignData.campaignId != null && list[i].campaignData.campaignId == campaignID) {
                    return i
                }
            }
        }
        return -1
    }



    /**
     * Single entry point for first load, load-more and pull-to-refresh. It records the request
     * mode in fields that the response handlers read later, then issues either a zipped
     * listing+carousel request or a listing-only request.
     */
    fun fetchHomeListingValueFromRepository(siteId:String,context: Context,isLoadMore:Boolean = false,
                                                     pullToRefresh:Boolean = false,
                                                     onLoadViewCreated: Boolean = false){
        if(pullToRefresh){
            headerPosition = -1
            hasActionable = false
        }
        // A load-more with no pending page returns before any UI state or field changes.
        if (isLoadMore && homeLoadMoreCount == -1){
            return
        }
        // The skeleton is shown only if contentList is empty at this point. This check runs before
        // the clear on onLoadViewCreated, so a list that is about to be cleared still hides the
        // skeleton.
        refreshLayoutEnable(false)
        this.isLoadMore = isLoadMore
        this.siteId = siteId
        isPullToRefresh.value = pullToRefresh
        this.onLoadViewCreated = onLoadViewCreated
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // The token is omitted on pull-to-refresh, so the first page is fetched again. Example:
        // after a page with token 16, a load-more sends nextPageToken=16, while a refresh sends
        // none.
        if (homeLoadMoreCount>-1 && !pullToRefresh)
            map["nextPageToken"] = homeLoadMoreCount.toString()
        if (onLoadViewCreated) {
            contentList.clear()
        }
        isRLayoutNodataAvailable.value = View.GONE
        // Every listing request asks for the latest filter with a page size of 16. The banner map
        // carries only siteId and feeds both repository calls.
        map["filter"] = "latest"
        map["siteId"] = siteId
        map["size"] = "16"
        val mapBanner : LinkedHashMap<String,String> = LinkedHashMap()
        mapBanner["siteId"] = siteId
        isLoading = true
        // A valid siteId selects the site carousel preference. Otherwise the home carousel
        // preference decides.
        val isCarouselOn = if (MyUtility.isValidString(siteId)) {
            SharedPreferencesManager.getisSiteCarousalOn()
        }else {
            SharedPreferencesManager.getisHomeCarousalOn()
        }
        // The carousel is requested only for a first page. zip emits once, after both requests
        // answer, and if either fails only the error callback runs.
        if (!isLoadMore && isCarouselOn){
            addToDisposable(
                    io.reactivex.Observable
                    .zip( homeRepository.getHomeDashboardList(mapBanner, map), homeRepository.getCarousalList(mapBanner),
                        { first: SimpplrModel, second: SimpplrModel ->
                            val mergeHomeResult = MergedHomeResult ()
                            // A response of an unexpected type leaves that half of
                            // MergedHomeResult null, and manipulateNetworkResponseBoth skips null
                            // halves.
                            if (first is ContentListing) {
                                mergeHomeResult .listingData = first
                            }
                            if(second is CarousalNew){
                                mergeHomeResult .carousalData = second
                            }
                            mergeHomeResult
                        })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ mergeHomeResult ->
                                if (!MyUtility.isValidString(siteId)) { //Dat caching should be done for home feed only
                                    // Only the home feed, where siteId is not valid, is cached
                                    // under the key "HomeTable". The merged result is serialized
                                    // before the list is built from it.
                                    DatabaseManager_room.getInstance().insertCaching(HomeCaching("HomeTable", Gson().toJson(mergeHomeResult)))
                                }
                                // manipulateNetworkResponseBoth clears contentList itself, so a
                                // zipped response always replaces the whole feed.
                                manipulateNetworkResponseBoth(mergeHomeResult, context)
                                isLoading = false
                            }, { error ->
                                setErrorUI(context, error, contentList.size, isLoadMore || onLoadViewCreated)
                                isLoading = false
                                isPullToRefresh.value = false
                            }))
        }else{
            addToDisposable(homeRepository.getHomeDashboardList(mapBanner,map)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe({response ->
                                if (!isLoadMore)
                                    contentList.clear()

                                if (response is ContentListing) { // home item content listing
                                    val contentListing = response as ContentListing?
                                    manipulateNetworkResponse(contentListing!!, context)

                                    // Home responses with the carousel on are cached in the zip
                                    // branch. This branch caches only a first view load of the
                                    // home feed with the carousel off, so its cache entry has no
                                    // carousalData.
                                    if (!SharedPreferencesManager.getisHomeCarousalOn() && onLoadViewCreated && !MyUtility.isValidString(siteId)) { //Dat caching should be done for home feed only
                                        val homeCaching = MergedHomeResult()
                                        homeCaching.listingData = contentListing
                                        DatabaseManager_room.getInstance().insertCaching(HomeCaching("HomeTable", Gson().toJson(homeCaching)))
                                    }
                                }
                                isLoading = false
                            },

                            { error ->
                                isLoading = false
                                isPullToRefresh.value = false
                                setErrorUI(context, error, contentList.size, isLoadMore || onLoadViewCreated)
                            }))
    }}

    /**
     * status stays 0 unless the message contains the 404 or 403 text. In that case the matching
     * code is used as the number. Any other error status falls through to the generic
     * no-items message.
     */
    private fun manipulateNetworkResponse(listing: ContentListing,context: Context) {
        // Hides the skeleton and enables refresh before the response is inspected, so every
        // outcome below starts from a visible layout.
        refreshLayoutEnable(true)
        var status = 0

        // The message is matched against the localized 404 and 403 strings. It is consulted only
        // when status equals "error".
        if(listing.message != null){
            if(listing.message.contains(context.getString(R.string.error_404)) ||
                listing.message.contains(context.getString(R.string.error_403))){
                status = if (listing.message.contains(context.getString(R.string.error_404))) 404 else 403
            }
        }


        // Any status other than "error", ignoring case, is handled as a success.
        if(!listing.status.equals("error", true)) {
            if(MyUtility.isValidString(siteId) && !isLoadMore){
                // Places the site header before the page's items, on first pages of a site feed
                // only.
                addSiteTagView(listing.result.siteDetail)
            }
            // listHasData is reset for every response. setErrorUI only changes the UI while it is
            // false, so an empty first page shows the no-items state.
            listHasData = false
            var isResultSuccess = false
            if (listing.result != null) {
                if (listing.result.latest != null) {
                    isResultSuccess = true
                    // A positive token is kept, and zero, a negative value or null become -1.
                    // Example: 32 stays 32, 0 becomes -1.
                    homeLoadMoreCount = listing.result?.nextPageTokenLatest?.let {
                        if (it <= 0) {
                            -1
                        } else {
                            it
                        }
                    }?:let {
                        -1
                    }

                    // A non-empty page is appended. An empty page during a load-more over an
                    // existing list still goes through addHomeListItems so the old placeholder is
                    // removed. Any other empty page shows the no-items state.
                    if (listing.result.latest.size >0) {
                        listHasData = true
                        homeLiveData.setValue(addHomeListItems(listing.result.latest,context))
                        errroMessage.value = null
                        errroUIMessage.value = null

                    } else if (isLoadMore && contentList.size > 0) {
                        listHasData = true
                        homeLiveData.setValue(addHomeListItems(listing.result.latest,context))
                    } else {
                        setErrorUI(context.getString(R.string.common_no_list_item),"")
                    }
                }
            }
            // Reached when result or latest is null, which also shows the no-items state.
            if(!isResultSuccess){
                setErrorUI(context.getString(R.string.common_no_list_item),"")
            }
        }
        else {
            // 404 and 403 show their own title with the not-found message. Any other error status
            // shows the generic no-items text.
            when (status) {
                404 -> setErrorUI(context.getString(R.string.error_404),context.getString(R.string.error_content_detail_not_found))
                403 -> setErrorUI(context.getString(R.string.error_403),context.getString(R.string.error_content_detail_not_found))
                else -> setErrorUI(context.getString(R.string.common_no_list_item),"")
            }
        }
    }

    /**
     * Appends rather than inserts, so the header lands wherever the list currently ends. That is
     * after the carousel in the zipped path.
     */
    private fun addSiteTagView(data: SiteResultData) {
        contentList.add(data)
    }

    /**
     * Appends a page to contentList and returns that same instance. On a load-more it first
     * removes the last element, which is the placeholder added by the previous page.
     */
    private fun addHomeListItems(pListItems: List<Latest>,context: Context):ArrayList<Any>{
        if(isLoadMore && contentList.size >0){
            contentList.removeAt(contentList.size -1)
        }

        // Event dates are standardized only when the user's timezone ISO is known. Otherwise items
        // are added unchanged in one addAll.
        if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())) {
            val eventStandardUtility = EventStandardUtility()
            for (item in pListItems) {
                // Only event items that carry their own timezoneIso get standardizedEvent. Other
                // items are still added in order.
                if (MyUtility.isValidString(item.timezoneIso) && (item.type.equals(
                                "event", true))) {
                        item.standardizedEvent = eventStandardUtility.getEventListingDate(
                                item.timezoneIso,
                                context,
                                0,
                                item.timezoneName, item.timezoneOffset.toLong(),
                                item.startsAt, item.endsAt,
                                item.isAllDay, item.isMultiDay,
                                LocaleManager().getLocale(simpplr.getInstance()),
                                SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                }
                contentList.add(item)
            }
        } else {
            contentList.addAll(pListItems)
        }

        // Example: page 1 with 16 items and token 16 ends with one Any(). The next load-more
        // removes it, appends page 2, and adds a new one only if page 2 has a token.
        if(this.homeLoadMoreCount > -1) {
            contentList.add(Any())
        }
        return contentList
    }


    /**
     * Clears the list and handles the carousel before the listing, so the carousel lands at index
     * 0, which the campaign methods read. Network results and cached replays both go through here.
     */
    private fun manipulateNetworkResponseBoth(it: MergedHomeResult,context: Context){
        contentList.clear()
        if (it  != null) {
            if (it  != null) {
                it.carousalData?.let { it1 -> manipulateNetworkResponseCarousal(it1,context) }
            }
            if (it  != null) {
                if (it.listingData != null) {
                    it.listingData?.let { it1 -> manipulateNetworkResponse(it1,context) }
                }

            }
        }
    }

    /**
     * Adds a carousel entry only when status is not "error" and listOfItems is non-empty.
     * Otherwise nothing is added and listHasCarousel keeps its value.
     */
    private fun manipulateNetworkResponseCarousal(cn: CarousalNew,context: Context) {
        if (!cn.status.equals("error", true)) {
            if (cn.result != null) {
                if (cn.result.listOfItems != null) {
                    if (cn.result.listOfItems.size > 0) {
                        listHasCarousel = true
                        errroMessage.value = null
                        errroUIMessage.value = null
                        carsousalItems(context, if(cn.result == null) null else cn.result.listOfItems,
                                if(cn.result == null) null else cn.result.layout )
                    }
                }
            }
        }
    }
    /**
     * Turns each ListOfItem into a CarousalItemsModel and adds at most one CarousalResultStandard
     * to contentList. Common fields are filled first and then overridden by type. Content is kept
     * only when published, a campaign only when active, and any other type always.
     */
    private fun carsousalItems(context: Context, list: List<ListOfItem>?,sliderType:String?){
        val itemsList = ArrayList<CarousalItemsModel>()
        if(list != null && list.size > 0) {
            for (listOfItem in list) {
                val carousalItemsModel = CarousalItemsModel()
                carousalItemsModel.sliderType = sliderType
                carousalItemsModel.title_ = listOfItem.item.title
                carousalItemsModel.type_ = listOfItem.itemType
                carousalItemsModel.contentType_ = listOfItem.item.type
                carousalItemsModel.contentid_ = listOfItem.item.id
                carousalItemsModel.campaignData = listOfItem.item
                if (MyUtility.isValidString(listOfItem.itemType) &&
                        (listOfItem.itemType.equals("content", true))) {
                        if (listOfItem.item != null && listOfItem.item.status.equals("published",true)) {

                            // For albums the first top image decides isVideo, and the picture
                            // comes from the 720 by 480 thumbnail of imgFile.
                            if (MyUtility.isValidString(listOfItem.item.type) && listOfItem.item.type.equals("Album",true)
                                    && listOfItem.item.listOfTopAlbumImages != null && listOfItem.item.listOfTopAlbumImages.size > 0) {
                                val videoModel = listOfItem.item.listOfTopAlbumImages[0] as TopAlbumImages
                                val isVideo = videoModel.isVideo
                                carousalItemsModel.isVideo_ = isVideo
                                carousalItemsModel.image_ = listOfItem.item.imgFile.imgTHUMB720BY480URL

                            } else if (listOfItem.item.imgLandscapeFile != null && listOfItem.item.imgLandscapeFile.imgFullURL != null && listOfItem.item.imgLandscapeFile.imgFullURL.isNotEmpty()) {
                                carousalItemsModel.campaignData = listOfItem.item
                                carousalItemsModel.image_ = listOfItem.item.imgLandscapeFile.imgFullURL

                            } else if (listOfItem.item.imgFile != null && listOfItem.item.imgFile.imgFullURL != null && listOfItem.item.imgFile.imgFullURL.isNotEmpty()) {
                                carousalItemsModel.campaignData = listOfItem.item
                                carousalItemsModel.image_ = listOfItem.item.imgFile.imgFullURL
                            } else {
                                carousalItemsModel.image_ = "noImageUrlFound"
                                carousalItemsModel.campaignData = listOfItem.item
                            }

                            // Carousel events are standardized the same way as feed items, and
                            // only when both the user and the item carry a timezone ISO.
                            if(MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso()) && (listOfItem.item.type.equals(
                                            "event", true))) {
                                val eventStandardUtility = EventStandardUtility()

                                if(MyUtility.isValidString(listOfItem.item.timezoneIso)) {

                                        carousalItemsModel.campaignData.standardizedEvent = eventStandardUtility.getEventListingDate(
                                                listOfItem.item.timezoneIso,
                                                context,
                                                0,
                                                listOfItem.item.timezoneName, listOfItem.item.timezoneOffset.toLong(),
                                                listOfItem.item.startsAt, listOfItem.item.endsAt,
                                                listOfItem.item.isAllDay, listOfItem.item.isMultiDay,
                                                LocaleManager().getLocale(simpplr.getInstance()),
                                                SharedPreferencesManager.getCurrentUserTimeZone().toLong())
                                }
                            }
                            carousalItemsModel.listOfItem = listOfItem
                            itemsList.add(carousalItemsModel)
                        }
                    } else if (MyUtility.isValidString(listOfItem.itemType) &&
                        (listOfItem.itemType.equals("campaign", true))) {
                        // Campaigns use campaignId as the content id. The title comes from oembed
                        // when it has a valid title, otherwise from defaultDescription.
                        if (listOfItem.item != null && listOfItem.item.isActive) {

                            if (listOfItem.item.oembed != null) {
                                var isVideo = false
                                // isVideo is true only for an oembed type of "video", ignoring
                                // case.
                                if (MyUtility.isValidString(listOfItem.item.oembed.type) && listOfItem.item.oembed.type.equals("video",true)) {
                                    isVideo = true
                                }
                                carousalItemsModel.title_ = if (MyUtility.isValidString(listOfItem.item.oembed.title)) listOfItem.item.oembed.title else listOfItem.item.defaultDescription
                                carousalItemsModel.type_ = listOfItem.itemType
                                carousalItemsModel.contentType_ = listOfItem.itemType
                                carousalItemsModel.contentid_ = listOfItem.item.campaignId
                                carousalItemsModel.campaignData = listOfItem.item
                                carousalItemsModel.isVideo_ = isVideo
                                carousalItemsModel.image_ = listOfItem.item.oembed.thumbnailUrl
                            } else {
                                carousalItemsModel.title_ = listOfItem.item.defaultDescription
                                carousalItemsModel.type_ = listOfItem.itemType
                                carousalItemsModel.contentType_ = listOfItem.itemType
                                carousalItemsModel.contentid_ = listOfItem.item.campaignId
                                carousalItemsModel.campaignData = listOfItem.item
                                carousalItemsModel.isVideo_ = false
                                carousalItemsModel.image_ = "https://portal.example"
                            }
                            carousalItemsModel.listOfItem = listOfItem
                            itemsList.add(carousalItemsModel)
                        }
                    } else {
                        // Other item types keep their URL in contentUrl_. Without a thumbnail they
                        // get the "noImageUrlFound" marker.
                        if (listOfItem.item.thumbnailUrl != null && listOfItem.item.thumbnailUrl.isNotEmpty()) {
                            carousalItemsModel.type_ = listOfItem.itemType
                            carousalItemsModel.contentid_ = listOfItem.item.id
                            carousalItemsModel.contentType_ = listOfItem.item.type
                            carousalItemsModel.title_ = listOfItem.item.title
                            carousalItemsModel.contentUrl_ = listOfItem.item.url
                            carousalItemsModel.image_ = listOfItem.item.thumbnailUrl
                            carousalItemsModel.campaignData = listOfItem.item
                        } else {
                            carousalItemsModel.type_ = listOfItem.itemType
                            carousalItemsModel.contentType_ = listOfItem.item.type
                            carousalItemsModel.contentid_ = listOfItem.item.id
                            carousalItemsModel.contentUrl_ = listOfItem.item.url
                            carousalItemsModel.title_ = listOfItem.item.title
                            carousalItemsModel.campaignData = listOfItem.item
                            carousalItemsModel.image_ = "noImageUrlFound"
                        }
                        carousalItemsModel.listOfItem = listOfItem
                        itemsList.add(carousalItemsModel)
                    }
                }
            }
        // Phones always get "Mobile". Tablets get "Standard" for a single item or a Standard
        // layout ignoring case, and "Showcase" otherwise, including a null layout. Example: a
        // tablet with 3 items and layout "Showcase" gives Showcase.
        if (itemsList.size > 0) {
            if (MyUtility.isTablet()) {
                if (itemsList.size ==1 ||sliderType.equals("Standard",true)) {
                    val carouselSubItem = CarousalResultStandard("Standard", itemsList)
                    contentList.add(carouselSubItem)
                }
                else {
                    val carouselSubItem = CarousalResultStandard("Showcase", itemsList)
                    contentList.add(carouselSubItem)
                }
            } else {
                val carouselSubItem = CarousalResultStandard("Mobile", itemsList)
                contentList.add(carouselSubItem)
            }
        }

    }

    /**
     * The skeleton is visible only when disabling the layout over an empty list, and every other
     * call hides it.
     */
    private fun refreshLayoutEnable(value:Boolean) {
        if (!value && contentList.size ==0){
            hideSkeletonLayout.setValue(View.VISIBLE)
        }else{
            hideSkeletonLayout.setValue(View.GONE)
        }
        skeletonLayoutEnable.setValue(value)
    }

    /**
     * Changes the error state only while no items were added. The specific message wins over the
     * title. contentList is still republished so a carousel already in it stays on screen.
     */
    private fun setErrorUI(errorTitle:String, errorMessage:String){
        if(!listHasData){
            if (MyUtility.isValidString(errorMessage)) {
                errroUIMessage.value = errorMessage
            } else {
                errroUIMessage.value = errorTitle
            }
            isRLayoutNodataAvailable.value = View.VISIBLE
            skeletonLayoutEnable.setValue(true)
            if(listHasCarousel){
                extraSpace.value =  errorTitle
            }

           homeLiveData.setValue(contentList)
        }
        // Runs even when listHasData is true, so the skeleton is always hidden after this call.
        hideSkeletonLayout.value = View.GONE
    }
    /**
     * Reads the cached "HomeTable" JSON off the main thread, then posts it to offlinedataHome from
     * onPostExecute on the main thread.
     */
    inner class offlinedata() : AsyncTask<String?, String?, String?>() {
        override fun doInBackground(vararg params: String?): String? {
            return DatabaseManager_room.getInstance().getcachingData("HomeTable")
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            offlinedataHome.value = result
        }
    }
    /**
     * Creates a new task on each call, since an AsyncTask instance can execute only once.
     */
    fun getOffline() {
        offlinedata().execute()
    }
    /**
     * Parses the cached JSON and replays it through the network path, which replaces contentList.
     * Malformed JSON makes Gson throw here.
     */
    fun showOffline(offlinedata: String, context: Context){
        val cachingData: MergedHomeResult = Gson().fromJson(offlinedata,MergedHomeResult ::class.java)
        if (cachingData is MergedHomeResult) {
            manipulateNetworkResponseBoth(cachingData,context)
        }
    }
}
