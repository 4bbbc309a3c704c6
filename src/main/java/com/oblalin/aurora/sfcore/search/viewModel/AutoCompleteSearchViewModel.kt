/*
 * Feeds the search screen's suggestion list and app matches. On creation it loads launchpad apps
 * into a locked cache. Recent and popular searches from the repository are cached in a map keyed
 * by their header labels and merged, recent first, into the one StateFlow that also carries server
 * and offline search results. A typed query goes to the server when a network is present,
 * filtering cached apps at the same time, and otherwise to a local people lookup. While searchText
 * is non-empty, late recent or popular results are cached but not published.
 */
package com.oblalin.aurora.sfcore.search.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.search.HEADER_VIEW
import com.oblalin.aurora.sfcore.search.POPULAR_VIEW
import com.oblalin.aurora.sfcore.search.models.AutoSearchResult
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.search.models.StringData
import com.oblalin.aurora.sfcore.search.repo.AutoSearchRepository
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import com.oblalin.aurora.sfcore.utils.CollectionsUtils
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Passed as the row limit to getRecentSearch in getRecentData.
 */
const val RECENT_RESULT_LIMIT = 6
const val AUTO_COMPLETE = "auto_complete"

class AutoCompleteSearchViewModel(
    private val mAutoCompleteRepo: AutoSearchRepository = AutoSearchRepository(),
    private val appsRepository: LaunchpadRepository = LaunchpadRepository.getInstance()
) :
    BaseViewModel() {

    /**
     * Reassigned to the server search coroutine on every getSearchDataFromServer call.
     */
    var apiJob: Job? = null

    /**
     * The single output for recent/popular suggestions, server results and offline people results
     * alike; it starts as Start(true) until the first fetch publishes.
     */
    var recentAndPopularData: MutableStateFlow<Resource<ArrayList<ISearchBaseModel>?>> =
        MutableStateFlow(Resource.Start(true))
    /**
     * Each entry keeps its header StringData first; writers hold a lock on it because they run on
     * the IO dispatcher.
     */
    private var recentAndPopularMapData: HashMap<String, List<ISearchBaseModel>> =
        HashMap()
    /**
     * Serves both as header text and as map key, so getPopularData overwriting it changes which
     * key later writes use.
     */
    private var popular = "Popular"
    private var recent = "Recent"

    /**
     * Guarded by synchronized(apps) because getApps refills it on IO while filterApps reads it.
     */
    internal val apps: ArrayList<ListOfApp> = arrayListOf()
    val filteredApps: MutableLiveData<List<ListOfApp>> = MutableLiveData()

    /**
     * Cap on filteredApps; at the default 0, filterApps always yields an empty list.
     */
    var appsToShow: Int = 0

    /**
     * True after a Success from getApps and false after an Error; getSearchDataFromServer uses it
     * to choose between filtering and refetching.
     */
    var isAppFetched = false

    init {
        // Starts the app fetch so the cache can be filled before the first query.
        getApps()
    }

    /**
     * Checked by checkForRecentData and convertPopularData to skip publishing while a query is
     * shown.
     */
    var searchText = ""

    /**
     * Case-insensitive substring match that skips apps with a null name, trimmed to appsToShow;
     * for example, with appsToShow 3, query "ai" and five matches, the first three are kept.
     */
    private fun filterApps(s: String) {
        filteredApps.value = synchronized(apps) {
            apps.filter { search ->
                search.name?.lowercase()?.contains(s.lowercase()) == true
            }
        }.let { if (it.size > appsToShow) it.subList(0, appsToShow) else it }
    }

    internal fun getPeopleDataQuery(query: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // The query is passed with % on both sides.
            mAutoCompleteRepo.getOfflinePeopleData("%$query%").collect { it ->

                if (it is Resource.Success) {
                    // NoData leaves the current state unchanged.
                    convertPeopleData(it.data)
                } else if (it is Resource.NoData) {
                }
            }
        }
    }

    /**
     * Publishes recent then popular from the cache, each with its header, ignoring searchText;
     * with both empty it publishes Success of an empty list.
     */
    fun refreshPopularAndRecentData() {
        val dataToShow: ArrayList<ISearchBaseModel> = arrayListOf()
        if (!CollectionsUtils.isEmpty(recentAndPopularMapData[recent])) {
            dataToShow.addAll(recentAndPopularMapData[recent] ?: arrayListOf())
        }
        if (!CollectionsUtils.isEmpty(recentAndPopularMapData[popular])) {
            dataToShow.addAll(recentAndPopularMapData[popular] ?: arrayListOf())
        }
        recentAndPopularData.value = Resource.Success(dataToShow)
    }

    /**
     * Resets to NoData, not to the initial Start state.
     */
    fun clearOldData() {
        recentAndPopularData.value = Resource.NoData()
        filteredApps.value = arrayListOf()
    }

    fun createJson(queryString: String): String {

        // JSONObject.quote escapes and wraps the text, so query ab"c becomes {"term":"ab\"c"}.
        return "{\"term\":${JSONObject.quote(queryString)}}"

    }

    fun getApps() {
        viewModelScope.launch(Dispatchers.IO) {
            appsRepository.getLaunchpadData().collect {
                if (it is Resource.Success) {
                    isAppFetched = true
                    // A Success with a null list still sets isAppFetched while leaving the old
                    // apps in place.
                    it.data?.result?.listOfApps?.let(
                        block = { list ->
                            synchronized(apps) {
                                // Clear and refill happen under the same lock so filterApps never
                                // sees a half-filled list.
                                apps.clear()
                                apps.addAll(list)
                            }
                        }
                    )

                } else if (it is Resource.Error) {
                    isAppFetched = false
                }
            }
        }
    }

    fun getPopularData(recent: String, popular: String) {
        // Labels are set before the fetch so the header and map key of the popular list use the
        // new values.
        this.recent = recent
        this.popular = popular
        viewModelScope.launch(Dispatchers.IO) {
            mAutoCompleteRepo.getPopularSearch().collect {
                if (it is Resource.Success) {
                    convertPopularData(it.data)
                } else if (it is Resource.NoData) {

                }
            }
        }
    }

    fun getRecentData() {
        viewModelScope.launch(Dispatchers.IO) {
            mAutoCompleteRepo.getRecentSearch(RECENT_RESULT_LIMIT).collect {
                if (it is Resource.Success) {
                    checkForRecentData(it.data)
                } else if (it is Resource.NoData) {

                }
            }
        }
    }

    fun getSearchDataFromServer(query: String) {
        // Offline, only people are searched: no app filtering and no Loading state.
        if (!MyUtility.isNetworkConnected()) {
            getPeopleDataQuery(query)
            return
        }
        if (isAppFetched)
            filterApps(s = query)
        else
            getApps()
        val data = createJson(query)
        // Loading is published before the request so the list shows progress.
        recentAndPopularData.value = Resource.Loading(true)
        apiJob = viewModelScope.launch(Dispatchers.IO) {
            mAutoCompleteRepo.getSearchResult(data).collect {
                if (it is Resource.Success) {
                    convertAutoSearchData(it.data)
                } else if (it is Resource.NoData) {
                    recentAndPopularData.value = Resource.NoData()
                } else if (it is Resource.Error) {
                    // Fall back to the offline people search on connectivity errors
                    if (it.throwable?.message == "ERROR_INTERNETCONNECTION" || it.throwable?.message == "ERROR_TIMEOUT")
                        // Only connectivity and timeout errors fall back to offline people. Any
                        // other error publishes NoData.
                        getPeopleDataQuery(query)
                    else
                        recentAndPopularData.value = Resource.NoData()
                }
            }
        }
    }


    /**
     * Caches header plus recent rows under the recent key, then publishes them followed by any
     * cached popular rows; a null or empty list changes nothing.
     */
    internal fun checkForRecentData(list: List<Recent_search>?) {
        if (list != null && (!CollectionsUtils.isEmpty(list))) {
            val name = StringData(recent, HEADER_VIEW)
            val recentData: ArrayList<ISearchBaseModel> = arrayListOf()
            recentData.add(name)
            recentData.addAll(list)
            synchronized(recentAndPopularMapData) {
                // A copy is stored before popular rows are appended, so the cache holds only the
                // recent part.
                recentAndPopularMapData[recent] = ArrayList(recentData)
                recentData.addAll(recentAndPopularMapData[popular] ?: arrayListOf())
            }
            if(this.searchText.isNotEmpty())
                return
            recentAndPopularData.value = Resource.Success(
                recentData
            )
        }
    }

    /**
     * Maps server results into Recent_search rows and drops "tile" results; if every result is a
     * tile, an empty Success is published rather than NoData.
     */
    internal fun convertAutoSearchData(response: BaseResponse<java.util.ArrayList<AutoSearchResult>>?) {
        val searchResults = response?.result
        if (searchResults != null && (!CollectionsUtils.isEmpty(searchResults))) {
            val recentSearchList: ArrayList<ISearchBaseModel> = arrayListOf()

            searchResults?.forEach { search ->
                if (search.resourceType.lowercase() != "tile") {
                    val recentSearch = Recent_search()
                    // Falls back from name to title to an empty string.
                    recentSearch.name = if (search.name.isNotNullAndEmpty()) search.name
                    else if (search.title.isNotEmpty()) search.title
                    else ""
                    val type: String =
                        if (search.resourceType.lowercase() == "content") search.type else search.resourceType
                    recentSearch.isRecent_orlocal = true
                    recentSearch.img = search.imgTHUMB240BY180URL ?: ""
                    recentSearch.type = type
                    if ("site".equals(type, true)) {
                        recentSearch.type = type
                        recentSearch.img = search.imgTHUMB240BY180URL ?: ""
                        recentSearch.siteId = search.id
                        recentSearch.access = search.access
                    } else if ("person".equals(type, true)) {
                        recentSearch.type = "people"
                        recentSearch.peopleId = search.id
                        recentSearch.img = search.img ?: ""
                    } else if ("Link".equals(type, true)) {
                        // For links the image field holds the result's url.
                        recentSearch.img = search.url
                    } else {
                        recentSearch.type = type
                        recentSearch.contentId = search.id
                        recentSearch.img = when {
                            search.imgTHUMB240BY180URL.isNotNullAndEmpty() -> {
                                search.imgTHUMB240BY180URL
                            }
                            search.img.isNotNullAndEmpty() -> {
                                search.img
                            }
                            else -> {
                                ""
                            }
                        }
                        // Case-sensitive check. For these types an img outside the base URL or an
                        // empty img is replaced by getThumbUrl, while an img containing the base
                        // URL is blanked.
                        if (recentSearch.type == "Page" || recentSearch.type == "Album") {
                            if (search.img.isNotNullAndEmpty() && search.img?.contains(
                                    SharedPreferencesManager.getBaseUrl(),
                                    false
                                ) == false
                            )
                                recentSearch.img = getThumbUrl(search)
                            else if (search.img.isNullOrEmpty())
                                recentSearch.img = getThumbUrl(search)
                            else {
                                recentSearch.img = ""
                            }

                        }
                        recentSearch.startsAt = search.startsAt
                        recentSearch.contentId = search.id
                    }
                    recentSearchList.add(recentSearch)
                }
            }

            recentAndPopularData.value = Resource.Success(
                recentSearchList
            )
        } else {
            recentAndPopularData.value = Resource.NoData()
        }
    }

    /**
     * Prefers imgContentDocumentId over siteTitleContentDocumentId for the thumbnail URL and
     * returns "" when neither is set.
     */
    private fun getThumbUrl(search: AutoSearchResult) =

        when {
            search.imgContentDocumentId.isNotNullAndEmpty() -> {
                search.imgContentDocumentId?.let {
                    MyUtility.thumbnailImageUrlFromSiteId(
                        it
                    )
                }
            }
            search.siteTitleContentDocumentId.isNotNullAndEmpty() -> {
                search.siteTitleContentDocumentId?.let {
                    MyUtility.thumbnailImageUrlFromSiteId(
                        it
                    )
                }
            }
            else -> {
                ""
            }
        }

    /**
     * Publishes local people rows without a header; a null or empty list leaves the previous state
     * showing.
     */
    internal fun convertPeopleData(list: List<People>?) {
        if (list != null && (!CollectionsUtils.isEmpty(list))) {
            val localSearchList: ArrayList<ISearchBaseModel> = arrayListOf()

            list.forEach { search ->

                val recentSearch = Recent_search()
                recentSearch.name = search.name
                recentSearch.isRecent_orlocal = true
                recentSearch.type = "people"
                recentSearch.peopleId = search.peopleId
                recentSearch.img = search.mediumPhotoUrl
                localSearchList.add(recentSearch)
            }

            recentAndPopularData.value = Resource.Success(
                localSearchList
            )
        }
    }


    internal fun convertPopularData(list: List<String>?) {
        if (list != null && (!CollectionsUtils.isEmpty(list))) {

            // Blank strings are skipped, so only non-empty popular terms follow the header.
            val titleItem = StringData(popular, HEADER_VIEW)
            val popularData: ArrayList<ISearchBaseModel> = arrayListOf()
            popularData.add(titleItem)
            list.forEach { search ->
                if (search.isNotNullAndEmpty()) {
                    val popularSearch = StringData(search ?: "", POPULAR_VIEW)
                    popularData.add(popularSearch)
                }
            }
            synchronized(recentAndPopularMapData) {
                recentAndPopularMapData[popular] = ArrayList(popularData)
                // Inserting at 0 places cached recent rows before the popular header, giving the
                // same order as refreshPopularAndRecentData.
                popularData.addAll(0, recentAndPopularMapData[recent] ?: arrayListOf())
            }
            if(this.searchText.isNotEmpty())
                return
            recentAndPopularData.value = Resource.Success(popularData)
        }
    }

    fun saveRecentDataToDatabase(data: Recent_search) {
        // Launched in GlobalScope rather than viewModelScope, so clearing the ViewModel does not
        // cancel the save.
        GlobalScope.launch {
            mAutoCompleteRepo.saveRecentSearch(data)
        }
    }

    fun saveStringDataInDataBase(query: String) {
        val localSearch = Recent_search()
        localSearch.name = query
        // name_type appends "string" to the query, so "java" becomes "javastring"; the date
        // records the time of saving.
        localSearch.name_type = query + "string"
        localSearch.type = "string"
        localSearch.date = Date()
        this.saveRecentDataToDatabase(localSearch)
    }

}
