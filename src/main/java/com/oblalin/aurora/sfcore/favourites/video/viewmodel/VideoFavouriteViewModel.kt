/*
 * Loads a paged list of favourite videos for display and keeps favourite toggles in step with the
 * server. getFavrioutData builds a JSON request from nextPageToken and collects the repository
 * flow on the IO dispatcher. Each result goes to sucessCase or handleErrorCase, which move to the
 * main thread, update fileResults and publish it through allFileResultsMutableLiveData. While
 * nextPageToken is positive, fileResults ends in a null entry that marks that another page can be
 * fetched, and both handlers remove that entry before touching the list. updateFavriouteFile posts
 * the change on the event bus at once and posts the opposite change if the server reports an
 * error.
 */
package com.oblalin.aurora.sfcore.favourites.video.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.FavoriteEvent
import com.oblalin.aurora.sfcore.bus.eventbus.favorite_unfavorite.FileFavoriteUnfavoriteEventBus
import com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeListOfFile
import com.oblalin.aurora.sfcore.favourites.video.model.FavoriteVidoeResult
import com.oblalin.aurora.sfcore.favourites.video.repository.VideoFavouriteRepository
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class VideoFavouriteViewModel(private val videoFavouriteRepository: VideoFavouriteRepository) : ContentBaseViewModel(videoFavouriteRepository) {
    /**
     * Holds the loaded items, plus a trailing null appended by handleVideoFileListing when more
     * pages exist.
     */
    var fileResults: MutableList<FavoriteVidoeListOfFile?> = ArrayList()
    var allFileResultsMutableLiveData: MutableLiveData<List<FavoriteVidoeListOfFile?>> = MutableLiveData(emptyList())
    var isDataStale = false
    var isLoading = false
    /**
     * Every check uses > 0, so -1 and 0 both mean there is no further page to request.
     */
    var nextPageToken = -1

    private fun getRequest(isPullToRefresh: Boolean): String {
        val request = WeakHashMap<String, String>()
        request["provider"] = "native_video"
        request["filter"] = "favorites"
        val next: String
        // For example, a token of 32 sends "32" on a normal load, while a pull-to-refresh or a
        // token of -1 sends "0" and starts again from the first page of 16.
        next = if (!isPullToRefresh) {
            if (nextPageToken > 0) nextPageToken.toString() else "0"
        } else {
            "0"
        }
        request["nextPageToken"] = next
        request["size"] = "16"
        return MyUtility.getJson(request)
    }

    private fun handleErrorCase(context: Context, it: Resource.Error<BaseResponse<FavoriteVidoeResult>>, isPullToRefresh: Boolean) {
        // Runs on MainScope because LiveData.value may only be set on the main thread, and this
        // handler is called from the IO collector.
        MainScope().launch {

            hideSkeletonLayout.value = View.GONE

            // Passes the current item count and whether this was a next-page load, rather than a
            // first load or refresh.
            setErrorUI(context, it.throwable ?: Throwable("Genric"),
                fileResults.size,
                !isPullToRefresh && nextPageToken > 0)

            isLoading = false

            // Drop the trailing null entry that stands for the next page
            if (nextPageToken > 0 && fileResults.isNotEmpty() && fileResults[fileResults.size - 1] == null) {
                fileResults.removeAt(fileResults.size - 1)
            }
            allFileResultsMutableLiveData.value = fileResults
        }
    }

    private fun handleVideoFileListing(context: Context, result: FavoriteVidoeResult, isPullToRefresh: Boolean) {
        hideSkeletonLayout.value = View.GONE
        if (isPullToRefresh) {
            fileResults.clear()
        }
        // A missing token becomes -1, so no next-page marker is added below.
        nextPageToken = result.nextPageToken?.toInt() ?: -1
        fileResults.addAll(result.listOfItems)
        // A trailing null entry marks that another page can be loaded
        if (nextPageToken > 0) {
            fileResults.add(null)
        }
        // The generic message contains neither 403 nor 404, so an empty result shows the common
        // no-items text.
        if (fileResults.isEmpty()) {
            setErrorUI(context, Throwable("Genric"))
        }

        this.isPullToRefresh.value = false
    }


    fun updateFavriouteFile(hashMap: Map<String, String>, favorite: Boolean, itemId: String) {

        // Posts the change before the network call, so listeners update right away.
        postFileFavoriteUnfavorite(favorite, itemId)

        viewModelScope.launch(Dispatchers.IO) {
            videoFavouriteRepository.updateFavrioute(hashMap).collect {
                when (it) {
                    is Resource.Success -> {}
                    is Resource.Error -> {
                        // Revert the local state when the server call fails
                        postFileFavoriteUnfavorite(!favorite, itemId)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns null for the trailing next-page row, which has no media behind it.
     */
    fun getAlbumModel(position: Int): ArrayList<AlbumMedia>? {

        if (fileResults[position] == null) {
            return null
        }

        val albumModel: ArrayList<AlbumMedia> = ArrayList();
        val data = fileResults[position]!!
        val media = AlbumMedia()

        media.videoProvider = data.context;
        media.videoStatus = 1;

        val list = HashMap<String, String>()

        val param = data.url

        // If the url has no "?", indexOf gives -1, so the whole url is parsed as the query string.
        val query: String = param.substring(param.indexOf("?") + 1)
        for (pair in query.split("&")) {
            val entry = pair.split("=".toRegex()).toTypedArray()
            // Pairs without an "=" are skipped; for example, "a?fileId=abc&x" yields only fileId =
            // "abc".
            if (entry.size > 1) list[entry[0]] = entry[1]
        }

        if (list.containsKey("fileId")) {
            media.videoId = list.getValue("fileId");
        } else {
            media.videoId = data.fileId
        }

        media.isVideo = true;

        albumModel.add(media);

        return albumModel;
    }

    fun getFavrioutData(showProgress: Boolean, isPullToRefresh: Boolean, context: Context) {
        // Must run before getRequest so that a visible skeleton starts from an empty list.
        showProgessState(showProgress)
        setInitState()
        val request = getRequest(isPullToRefresh)
        viewModelScope.launch(Dispatchers.IO) {
            videoFavouriteRepository.getFavrioutData(request).collect {
                when (it) {
                    is Resource.Success -> {
                        sucessCase(context, it, isPullToRefresh)
                    }
                    is Resource.Error -> {
                        handleErrorCase(context, it, isPullToRefresh)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setInitState() {
        isRLayoutNodataAvailable.value = View.GONE
        isLoading = true
        isDataStale = false
    }

    private fun showProgessState(showProgress: Boolean) {
        if (showProgress) {
            hideSkeletonLayout.value = View.VISIBLE
            fileResults.clear()
            allFileResultsMutableLiveData.value = fileResults
        }
    }

    private fun setErrorUI(context: Context, it: Throwable) {
        hideSkeletonLayout.value = View.GONE
        isPullToRefresh.value = false
        isRLayoutNodataAvailable.value = View.VISIBLE

        // A 403 or 404 in the message shows the not-found text and exposes the raw message, while
        // any other error shows the no-items text without detail.
        if (it.message?.contains("403") == true || it.message?.contains("404") == true) {
            errroMessage.value = context.getString(R.string.error_content_detail_not_found)
            errroUIMessage.value = it.message
        } else {
            errroMessage.value = context.getString(R.string.common_no_list_item)
            errroUIMessage.value = null
        }
    }

    private fun sucessCase(context: Context, it: Resource.Success<BaseResponse<FavoriteVidoeResult>>, isPullToRefresh: Boolean) {
        // Does nothing when the response data or result is null.
        it?.data?.result?.run {

            MainScope().launch {

                isLoading = false

                // Drop the trailing null entry that stands for the next page
                if (this@VideoFavouriteViewModel.nextPageToken > 0 && fileResults.isNotEmpty() && fileResults[fileResults.size-1]==null) {
                    fileResults.removeAt(fileResults.size - 1)
                }

                // this@run is the FavoriteVidoeResult, since a plain this inside launch would
                // refer to the coroutine scope.
                handleVideoFileListing(context, this@run, isPullToRefresh)
                allFileResultsMutableLiveData.value = fileResults
            }
        }
    }

    private fun postFileFavoriteUnfavorite(isMarkingFavorite: Boolean, fileId: String) {
        // Launches on the main thread, because the revert call comes from the IO dispatcher.
        MainScope().launch {
            FileFavoriteUnfavoriteEventBus.getBusInstance().sendEvent(FavoriteEvent().apply{

                id = fileId;
                setIsMarkingFavorite(isMarkingFavorite)

            });
        }
    }
}
