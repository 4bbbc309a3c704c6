/*
 * Holds the state of a paged native-video search. loadVideo builds a JSON request from the search
 * term and paging token, runs it on the I/O scheduler and, on the UI scheduler, appends each page
 * to videoSearchList and republishes it through videoSearchLiveData. The list may end in a null
 * entry that marks more pages to fetch: each new page removes it first, and a positive
 * nextPageToken adds it back. isLoading keeps a second request from starting while one runs.
 * Failures go to setErrorUI, which fills the inherited error LiveData.
 */
package com.oblalin.aurora.zeus.videosearch.viewmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchResultModel
import com.oblalin.aurora.zeus.videosearch.reprository.SearchDetailReprository

import java.util.WeakHashMap

class SearchDetailViewModel(private val searchDetailReprository: SearchDetailReprository, private val scheduler: BaseSchedulerProvider) : ContentBaseViewModel(searchDetailReprository) {
    @JvmField
    var videoSearchResult: Boolean = false
    @JvmField
    var videoSearchLiveData = MutableLiveData<List<VideoSearchListOfItem?>>()
    @JvmField
    var videoSearchList = arrayListOf<VideoSearchListOfItem?>()
    var nextPageToken = -1
    var isLoading = false
    /**
     * Wraps the item at position in a single-entry AlbumMedia list. Returns null when that slot is
     * the trailing null marker or has no item. Position must be inside the list, or the index
     * lookup throws.
     */
    fun getAlbumModel(position: Int):ArrayList<AlbumMedia>?{
        if(videoSearchList[position]?.item != null){
            var albumModelList= ArrayList<AlbumMedia>()
            var videoSearchResultModel = videoSearchList[position]?.item
            var albumModel = AlbumMedia()
            albumModel.videoProvider = videoSearchResultModel?.context
            albumModel.videoStatus = 1
            var hashMap = hashMapOf<String, String>()
            // Collect the query parameters of the video URL
            val url = videoSearchResultModel?.url
            if (url != null) {
                // With no '?' indexOf gives -1, so the whole URL is split; for example
                // 'a?fileId=7&x=1' yields fileId=7 and x=1, and a pair without '=' is skipped.
                var queryStr = url.substring(url.indexOf("?") + 1)
                for (pair in queryStr.split("&")) {
                    val keyValue = pair.split("=")
                    if (keyValue.size > 1) {
                        hashMap[keyValue[0]] = keyValue[1]
                    }
                }
            }
            // A fileId in the URL query takes priority over the item's own fileId field.
            if (hashMap.containsKey("fileId")) {
                albumModel.videoId = hashMap.getValue("fileId")
            }else{
                albumModel.videoId=videoSearchResultModel?.fileId
            }
            albumModel.isVideo = true
            albumModelList.add(albumModel)
            return albumModelList
        }
        return null
    }
    /**
     * When pageToken is true the search starts over: no token is sent and the list is cleared when
     * the response arrives. When it is false, the search continues from nextPageToken.
     */
    fun loadVideo(context: Context, searchString: String, pageSize: Int, pageToken: Boolean = false) {
        // A call made while a request is in flight is dropped, not queued.
        if (isLoading) return
        var requestPageToken = nextPageToken
        if (pageToken) {
            requestPageToken = -1
        }
        // Double quotes are backslash-escaped, so the term say "hi" is sent as say \"hi\".
        val term = searchString.replace("\"", "\\\"")
        isLoading = true
        val properties = WeakHashMap<String, Any>()
        properties.put("term", term)
        properties.put("section", "NativeVideo")
        properties.put("searchSite", false)
        properties.put("isCorrectionEnabled", true)
        // Only a positive token is sent, so -1 and 0 both request the first page.
        if (requestPageToken > 0) {
            properties["nextPageToken"] = requestPageToken.toString()
        }
        properties.put("size", pageSize)
        val params = MyUtility.getJson_Any(properties)
        // The base class keeps the disposable, so the subscription is disposed when the ViewModel
        // is cleared.
        addToDisposable(searchDetailReprository.getNativeVideos(params)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ videoSearchResult = true
                    when (it) {
                        is VideoSearchResultModel -> {
                            it.result?.let {
                                it.listOfItems?.let {
                                    // Clearing here, not before the request, keeps the old results
                                    // visible until the new page arrives.
                                    if (pageToken) {
                                        videoSearchList.clear()
                                    }
                                    // Drop the trailing null placeholder before appending the next page
                                    if (videoSearchList.size > 0) {
                                        if (videoSearchList[videoSearchList.size - 1] == null)
                                            videoSearchList.removeAt(videoSearchList.size - 1)
                                    }
                                    videoSearchList.addAll(it)
                                }
                            }
                            // If the response has no token, nextPageToken becomes -1, no null
                            // marker is added, and the next non-refresh call sends no token.
                            it.result?.nextPageToken?.let {
                                nextPageToken = it.toInt()
                                // A trailing null entry marks that more pages can be loaded
                                if (nextPageToken > 0) {
                                    videoSearchList.add(null)
                                }
                            } ?: let { nextPageToken = -1 }
                            // The same list object is posted each time; setting the value still
                            // notifies observers even though the reference is unchanged.
                            videoSearchLiveData.value = videoSearchList
                        } else -> {}
                    }
                    isLoading = false
                }, {
                    // On failure the list is republished unchanged, and isLoading is cleared so a
                    // later call can retry.
                    videoSearchResult = true
                    setErrorUI(context, it)
                    isLoading = false
                    videoSearchLiveData.value = videoSearchList
                }))
    }

    /**
     * Hides the skeleton, stops pull-to-refresh and shows the no-data layout, then picks messages
     * by matching status codes in the throwable's message. "400" gives the connection-failed
     * texts. "403" or "404" gives a not-found title plus the raw message. Anything else sets only
     * the generic no-items title and leaves errroMessage as it was.
     */
    fun setErrorUI(context: Context, throwable: Throwable) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE
        if (throwable.message?.contains("400") == true) {
            errroUIMessage.value = context.getString(R.string.connection_failed)
            errroMessage.value = context.getString(R.string.connection_failed_unable_to_connect)
        }else if(throwable.message?.contains("403") == true ||throwable.message?.contains("404") == true){
            errroUIMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroMessage.value = throwable.message
        } else {
            errroUIMessage.value = context.getString(R.string.common_no_list_item)
        }
    }

    /**
     * Replaces the list object itself and publishes it; the next non-refresh loadVideo continues
     * from the token passed here.
     */
    fun setList(videoSearchList: ArrayList<VideoSearchListOfItem?>, nextPageToken: Int) {
        this.videoSearchList = videoSearchList
        this.nextPageToken = nextPageToken
        this.videoSearchLiveData.value = this.videoSearchList
    }
}
