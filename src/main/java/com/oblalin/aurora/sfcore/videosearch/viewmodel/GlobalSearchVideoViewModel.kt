/*
 * Runs a paged video search and keeps its results for display. loadVideo builds a request,
 * collects the repository's flow on the IO dispatcher and appends each page to videoSearchList,
 * then posts a copy to videoSearchLiveData. When another page exists, a trailing null entry is
 * kept at the end of the list. isLoading and nextPageToken carry the paging state between calls,
 * and failures are shown through the inherited error LiveData on the main thread. getAlbumModel
 * turns one loaded item into a single-entry album for playback.
 */
package com.oblalin.aurora.sfcore.videosearch.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.sfcore.videosearch.reprository.GlobalSearchVideoRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap

class GlobalSearchVideoViewModel constructor(private val repository:GlobalSearchVideoRepo =GlobalSearchVideoRepo()) : ContentBaseViewModel() {

    @JvmField
    var videoSearchLiveData = MutableLiveData<List<VideoSearchListOfItem?>?>()
    @JvmField
    var videoSearchList: ArrayList<VideoSearchListOfItem?> = ArrayList()
    var isLoading : Boolean = false
    /**
     * A value of 0 or less means there is no next page, so the next request asks for the first
     * page.
     */
    var nextPageToken = -1
    @JvmField
    var isVideoSearchResult = false

    fun loadVideo(context: Context, searchString: String, size: Int, isPullToRefesh: Boolean = false){
        // Calls made while a request is in flight are dropped, not queued.
        if (isLoading)
            return

        var requestPageToken = nextPageToken
        // A refresh ignores the stored token, so the request omits nextPageToken and returns the
        // first page.
        if (isPullToRefesh) {
            requestPageToken = -1
        }
        isLoading = true
        val dataToSend = WeakHashMap<String, Any>()
        dataToSend["term"] = searchString
        dataToSend["section"]="NativeVideo"
        dataToSend["searchSite"]=false
        dataToSend["isCorrectionEnabled"]=true
        // The token is sent only when positive, so 20 is sent as "20", while 0 or -1 is left out.
        if (requestPageToken > 0) {
            dataToSend["nextPageToken"] = requestPageToken.toString()
        }
        dataToSend["size"] = size
        val requestJson = MyUtility.getJson_Any(dataToSend)
        viewModelScope.launch(Dispatchers.IO) {
            val globalNativeSearchVideoList =repository.getGlobalNativeSearchVideoList(requestJson)
             globalNativeSearchVideoList.collect{
                 when(it){
                     is Resource.Error -> {
                         // A missing throwable is replaced so setErrorUI always gets one, and the
                         // unchanged list is posted again.
                         setErrorUI(context, it.throwable ?: Throwable("Genric"))
                         videoSearchLiveData.postValue(ArrayList(videoSearchList))
                     }
                     is Resource.Success -> {
                         it.data?.result?.listOfItems?.let { newdata ->
                             if (isPullToRefesh) {
                                 videoSearchList.clear()
                             }
                             // This removes the paging placeholder before appending. For example,
                             // [a, b, null] plus [c, d] becomes [a, b, c, d], and a positive token
                             // then adds null again.
                             if (videoSearchList.size > 0 && videoSearchList[videoSearchList.size - 1] == null) {
                                 videoSearchList.removeAt(videoSearchList.size - 1)
                             }
                             videoSearchList.addAll(newdata)
                         }
                         
                         it.data?.result?.nextPageToken?.let {
                             nextPageToken = it.toInt()
    
                             // a trailing null entry marks that more pages can be loaded
                             if (nextPageToken > 0) {
                                 videoSearchList.add(null)
                             }
    
                         } ?: let {
                             // No token in the response ends paging, so no placeholder is
                             // appended.
                             nextPageToken = -1
                         }

                         videoSearchLiveData.postValue(ArrayList(videoSearchList))
                     }
                     else -> {}
                 }
                 // These flags are reset after every emission, whichever branch ran.
                 isVideoSearchResult=true
                 isLoading=false
            }
        }

    }

    /**
     * The placeholder position holds null, so it returns null. position must be within the list.
     */
    fun getAlbumModel(position: Int): ArrayList<AlbumMedia>? {
        videoSearchList.get(position)?.item?.let {
            val mAlbumModels = ArrayList<AlbumMedia>()
            val mAlbumMedia = AlbumMedia()
            mAlbumMedia.videoProvider = it.context
            mAlbumMedia.videoStatus = 1
            val fileurlmap: MutableMap<String, String> = HashMap()
            if (it.url != null) {
                // Everything after the first '?' is parsed. With no '?', indexOf gives -1 and the
                // whole URL is parsed. For "v?fileId=42&t=1" the map gets fileId=42 and t=1.
                val query: String = it.url?.substring(it.url?.indexOf("?")!!+1)!!
                val querystringArr = query.split("&")
                for (querystr in querystringArr) {
                    val queryKeyvalueArr = querystr.split("=".toRegex()).toTypedArray()
                    // Parts without '=' are skipped. For "a=b=c" only "b" is kept as the value.
                    if (queryKeyvalueArr.size > 1) {
                        fileurlmap.put(queryKeyvalueArr[0],queryKeyvalueArr[1]  )
                    }
                }
            }
            // A fileId from the URL takes priority over the item's own fileId.
            if (fileurlmap.containsKey("fileId")){
                mAlbumMedia.videoId = fileurlmap.getValue("fileId")
            }else{
                mAlbumMedia.videoId = it.fileId
            }
            mAlbumMedia.isVideo = true
            mAlbumModels.add(mAlbumMedia)
            return mAlbumModels
        }
        return null
    }

    fun setErrorUI(context: Context, throwable : Throwable) {
        // This is called from the IO collector, and LiveData.value must be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            hideSkeletonLayout.value = View.GONE
            isPullToRefresh.value = false
            isRLayoutNodataAvailable.value = View.VISIBLE
            when {
                (throwable.message?.contains("403") == true || throwable.message?.contains("404") == true) -> {
                    errroUIMessage.value = context.getString(R.string.error_content_detail_not_found)
                    errroMessage.value = throwable.message
                }
                else -> {
                    errroUIMessage.value = context.getString(R.string.common_no_list_item)
                }
            }
        }
    }

    fun setList(videoSearchList: ArrayList<VideoSearchListOfItem?>, nextPageToken: Int){
        // The caller's list is stored, not copied, and is published directly. Because .value is
        // used, this must run on the main thread.
        this.videoSearchList=videoSearchList
        this.nextPageToken=nextPageToken
        videoSearchLiveData.value=videoSearchList
    }
}
