/*
 * Runs the Top section of global search: it builds a search request, collects the repository's
 * results and publishes both the raw response and a list model for display.
 * fetchPeopleSearchListing sends the request and sets isLoading; every branch of its collector
 * clears isLoading again. convertData turns TopItem entries into TopData rows, with an optional
 * suggested-term row first. setData seeds searchString, nextPageToken and the list from results
 * already fetched elsewhere. getSuggestedTermItem reads the property searchString, which only
 * setData assigns.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.i10.LocaleManager
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.GlobalSearchTopUiModel
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.top.repo.GlobalSearchTopRepo
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.EventStandardUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class GlobalSearchTopViewModel(val repo: GlobalSearchTopRepo = GlobalSearchTopRepo()) :
        ContentBaseViewModel() {

    /**
     * Guards against overlapping requests; it is written from both IO and Main coroutines, hence
     * volatile.
     */
    @Volatile
    var isLoading = false
    /**
     * Receives the raw result on success and also on error, where it may be null.
     */
    var topResultData = MutableLiveData<TopResponse?>()
    /**
     * Set to true only by handleDataAfterResponse, which only the error branch calls.
     */
    var topSearchResult = false
    var topUiModelData = MutableLiveData<GlobalSearchTopUiModel>()
    /**
     * Only setData writes this; fetchPeopleSearchListing's parameter of the same name shadows it
     * and does not update it.
     */
    var searchString = ""
    /**
     * Sent as nextPageToken when non-null; a pull to refresh clears it first so the first page is
     * requested.
     */
    var nextPageToken: String? = null

    /**
     * Posts the response, marks that a search result arrived and clears isLoading, all inside a
     * Main coroutine.
     */
    private fun handleDataAfterResponse(response: TopResponse? = null) {
        viewModelScope.launch(context = Dispatchers.Main) {
            topResultData.postValue(response)
            topSearchResult = true
            isLoading = false
        }
    }

    fun fetchPeopleSearchListing(
            isPullToRefresh: Boolean = false,
            searchString: String
    ) {
        // A call made while a request is in flight is dropped, not queued.
        if (isLoading.not()) {
            if (isPullToRefresh) {
                nextPageToken = null
            }
            // Set before the coroutine launches so a second call made at once sees the guard.
            isLoading = true
            val map = WeakHashMap<String, Any>()
            map["term"] = searchString
            map["section"] = "Top"
            map["searchSite"] = false
            map["isCorrectionEnabled"] = true
            // The key is left out entirely when there is no token, rather than sent as null.
            nextPageToken?.let {
                map["nextPageToken"] = it
            }
            // Asks for a page of 16 items.
            map["size"] = 16
            val jsonObj = MyUtility.getJson_Any(map)
            viewModelScope.launch(Dispatchers.IO) {
                repo.getGlobalSearchTopResult(jsonObj).collect { res ->
                    when (res) {
                        is Resource.Success -> {
                            // The raw response is posted for every success, but the list model
                            // below is posted only on a pull to refresh.
                            topResultData.postValue(res.data?.result)
                            isLoading = false
                            if (isPullToRefresh) {
                                // With no list, this emission ends here; isLoading is already
                                // false and topResultData already posted.
                                val listOfItems = res.data?.result?.listOfItems ?: return@collect
                                val suggestedTerm = res.data?.result?.suggestedTerm
                                if (listOfItems.size > 0) {
                                    val isSuggestedTermAvailable =
                                            suggestedTerm.isNotNullAndEmpty()
                                    // The model reports isPullToRefresh false, and isLoading is
                                    // always false at this point.
                                    topUiModelData.postValue(
                                            GlobalSearchTopUiModel(
                                                    isSuggestedTermAvailable = isSuggestedTermAvailable,
                                                    isNoResultFound = false,
                                                    suggestedTerm = suggestedTerm,
                                                    list = convertData(
                                                            listOfItems,
                                                            suggestedTerm
                                                    ),
                                                    isPullToRefresh = false,
                                                    searchTerm = searchString,
                                                    isLoading = isLoading
                                            )
                                    )
                                } else {
                                    // An empty list still posts a model, flagged as no results,
                                    // carrying any suggested term.
                                    topUiModelData.postValue(
                                            GlobalSearchTopUiModel(
                                                    isNoResultFound = true,
                                                    suggestedTerm = suggestedTerm,
                                                    isPullToRefresh = false,
                                                    searchTerm = searchString,
                                                    isLoading = isLoading
                                            )
                                    )
                                }
                            }
                        }
                        is Resource.Error -> {
                            isLoading = false
                            viewModelScope.launch(Dispatchers.Main) {
                                // Falls back to a generic Throwable when the error carries none,
                                // so the error observer always gets a value.
                                setErrorUIObservable(res.throwable ?: Throwable("Genric"))
                            }
                            // Any partial data in the error response is still posted through the
                            // shared handler.
                            handleDataAfterResponse(res.data?.result)
                        }
                        else -> {
                            // Any other resource state, such as loading, just clears the guard.
                            isLoading = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds display rows in input order. If suggestedTerm is non-empty, its row comes first. Null
     * entries and entries of type "tile", matched case-insensitively, are skipped. For example,
     * with items [null, tile, user] and suggestedTerm "foo", the result is two rows: the suggested
     * term and the user.
     */
    private fun convertData(
            list: List<TopItem?>,
            suggestedTerm: String?
    ): ArrayList<TopData> {
        val modelList = ArrayList<TopData>()
        if (suggestedTerm.isNotNullAndEmpty()) {
            modelList.add(getSuggestedTermItem(suggestedTerm))
        }
        list.forEach {
            it ?: return@forEach
            val type = it.itemType?.lowercase()
            if (type == "tile") return@forEach
            val model = TopData()
            model.type = it.itemType
            // This default stands for content items; the user, link and site branches replace it
            // with itemType.
            model.subType = it.item?.type ?: ""
            when {
                // Type matching ignores case, so "USER" and "user" both take this branch.
                it.itemType?.equals("user", true) == true -> {
                    model.title = it.item?.name ?: ""
                    model.location = it.item?.location ?: ""
                    model.peopleId = it.item?.peopleId ?: ""
                    model.titleAndDesignation = it.item?.titleAndDesignationForPeople ?: ""
                    model.imgUrl = it.item?.img ?: ""
                    model.subType = it.itemType
                }
                it.itemType?.equals("Link", true) == true -> {
                    model.title = it.item?.name ?: ""
                    model.url = it.item?.url ?: ""
                    model.id = it.item?.id
                    model.subType = it.itemType
                }
                it.itemType?.equals("site", true) == true -> {
                    model.title = it.item?.title ?: ""
                    model.id = it.item?.id
                    model.siteId = it.item?.siteId
                    model.cateGory = it.item?.category?.name ?: ""
                    model.subDescription = it.item?.description ?: ""
                    model.memberCount = it.item?.memberCount ?: 0
                    model.subType = it.itemType
                    model.access = it.item?.access ?: ""
                    model.isMandatory = it.item?.isMandatory ?: false
                    model.isManager = it.item?.isManager ?: false
                    model.isOwner = it.item?.isOwner ?: false
                    model.imgUrl = getImageUrlForSite(it)
                }
                else -> {
                    model.title = it.item?.title ?: ""
                    model.id = it.item?.id
                    model.contentId = it.item?.contentId ?: ""
                    model.publishDate = it.item?.publishAt ?: ""
                    model.modifyDate = it.item?.modifiedAt ?: ""
                    model.subDescription = it.item?.excerpt ?: ""
                    model.isMustRead = it.item?.isMustRead ?: false
                    model.hasRead = it.item?.hasRead ?: false
                    model.subType = it.item?.type ?: ""
                    model.imgUrl = getImageUrlForContent(it)
                    // Only content whose item type is an event gets start and end times and a
                    // formatted date model.
                    if (model.subType.equals("event", true)) {
                        model.startAt = it.item?.startsAt ?: ""
                        model.endAt = it.item?.endsAt ?: ""
                        model.eventDateModel = getEventDate(it)
                    }
                }
            }
            modelList.add(model)
        }
        return modelList
    }

    /**
     * Missing fields fall back to empty strings, offset 0 and false flags before being handed to
     * getDateAndTime.
     */
    private fun getEventDate(item: TopItem): EventDetailDateModel {
        val eventStandardUtility = EventStandardUtility()
        val timeZoneIso = item.item?.timezoneIso ?: ""
        val timezoneName = item.item?.timezoneName ?: ""
        val timezoneOffset: Long = item.item?.timezoneOffset ?: 0
        val startsAt = item.item?.startsAt ?: ""
        val endsAt = item.item?.endsAt ?: ""

        val allDayEvent = item.item?.isAllDay ?: false
        val multiDayEvent = item.item?.isMultiDay ?: false

        // The locale comes from the application instance and the viewer's offset from shared
        // preferences, so the formatted date follows the current user.
        val locale = LocaleManager().getLocale(simpplr.getInstance())
        val myOffsetAsPerCurrentTimezone =
                SharedPreferencesManager.getCurrentUserTimeZone()
        return eventStandardUtility.getDateAndTime(
                timeZoneIso, false, 0, timezoneName, timezoneOffset,
                startsAt, endsAt, allDayEvent, multiDayEvent, locale, myOffsetAsPerCurrentTimezone.toLong(), true
        )
    }


    /**
     * Picks the first non-null field in this order: imageUrlForContent, imgLandscape, img. If only
     * img is set, img is used; if none is set, the result is an empty string.
     */
    private fun getImageUrlForContent(item: TopItem): String {
        return when {
            item.item?.imageUrlForContent != null -> item.item?.imageUrlForContent ?: ""
            item.item?.imgLandscape != null -> item.item?.imgLandscape ?: ""
            item.item?.img != null -> item.item?.img ?: ""
            else -> ""
        }
    }

    /**
     * An image file with an id yields a thumbnail URL built from that id and the version taken
     * from thumbnailImg. Without one, img is joined to the base URL, and with neither the result
     * is an empty string.
     */
    private fun getImageUrlForSite(item: TopItem): String {
        val imgUrl: String
        val imgFile = item.item?.imgFile
        imgUrl = if (imgFile == null || imgFile.id == null) {
            if (item.item?.img == null)
                ""
            else {
                // Base URL without its last character, followed by the image path
                val baseUrl = SharedPreferencesManager.getBaseUrl()
                // dropLast removes the base URL's final character, so a base ending in "/" joined
                // with an img path starting with "/" gives a single slash.
                baseUrl.dropLast(1) + item.item?.img
            }
        } else {
            MyUtility.thumbnailImageUrl(
                    imgFile.id,
                    MyUtility.extractImageVersionId(imgFile.thumbnailImg)
            )
        }
        return imgUrl
    }

    /**
     * A marker row whose type and subType are both "SuggestedTerm"; it carries the current
     * searchString property for the search to run again.
     */
    private fun getSuggestedTermItem(suggestedTerm: String?): TopData {
        val model = TopData()
        model.type = "SuggestedTerm"
        model.subType = "SuggestedTerm"
        model.suggestedTem = suggestedTerm
        model.searchTerm = searchString
        return model
    }

    /**
     * Uses value, not postValue, so the model updates at once; that requires a call on the main
     * thread. Unlike fetchPeopleSearchListing, it also updates searchString.
     */
    fun setData(
            nextPageToken: String?,
            topResult: kotlin.collections.ArrayList<TopItem?>,
            searchString: String,
            suggestedTerm: String?
    ) {
        this.nextPageToken = nextPageToken
        this.searchString = searchString
        // A non-empty input list can still produce only the suggested row if every item is null or
        // a tile.
        if (topResult.size > 0) {
            topUiModelData.value = GlobalSearchTopUiModel(
                    isSuggestedTermAvailable = suggestedTerm.isNotNullAndEmpty(),
                    suggestedTerm = suggestedTerm,
                    list = convertData(topResult, suggestedTerm),
                    searchTerm = searchString
            )
        } else {
            topUiModelData.value = GlobalSearchTopUiModel(
                    isNoResultFound = true,
                    suggestedTerm = suggestedTerm,
                    searchTerm = searchString
            )
        }
    }

}
