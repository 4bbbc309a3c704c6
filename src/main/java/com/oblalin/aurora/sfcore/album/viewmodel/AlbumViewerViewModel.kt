package com.oblalin.aurora.sfcore.album.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.Model.Notifications.NotificationAsRead
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.album.model.ContentDetail
import com.oblalin.aurora.sfcore.album.model.ImageViewerModel
import com.oblalin.aurora.sfcore.album.model.LikeResponse
import com.oblalin.aurora.sfcore.album.model.LikedState
import com.oblalin.aurora.sfcore.album.reprositiry.AlbumViewerRepository
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import com.oblalin.aurora.zeus.bus.event.AlbumDetailResultEvent
import com.oblalin.aurora.zeus.bus.eventbus.other.AlbumDetailLikeUnlikeEventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the album viewer's items and their like state, loads an album's media, likes and unlikes
 * an item, and fetches the video platform session (ks) and a video's processing status for the
 * video player.
 */
class AlbumViewerViewModel(
    private val albumViewerReprository: AlbumViewerRepository?,
    private val scheduler: BaseSchedulerProvider
) : BaseViewModel(albumViewerReprository) {

    private val kalturaUrl = MutableLiveData<GetKeyUploadVideo?>()
    private val kalturaStatus = MutableLiveData<VideoStatus?>()

    val photoData = MutableLiveData<ContentDetail>()
    val photoDataError = MutableLiveData<String>()
    val likeLiveData = MutableLiveData<LikeResponse>()
    val playerUrl = MutableLiveData<String?>()
    val likedDrawable = MutableLiveData<Int>()
    val likedTag = MutableLiveData<String>()
    val likedCount = MutableLiveData<Int>()

    var albumAuthorId: String? = null
    var previousPostion: Int = 0
    var likeCountno: Int = 0
    var isFromScreenFile: Boolean = false
    var isFromScreenFeedReply: Boolean = false

    /**
     * The album's media as the opener or the server gave them; null for feed images, which are
     * not album media.
     */
    var imagePathsob: MutableList<AlbumMedia>? = null
    var boolLikeArray: ArrayList<LikedState> = arrayListOf()
    var imageListModel: ArrayList<ImageViewerModel> = arrayListOf()

    /**
     * Stays true while the session request is running.
     */
    var isKsApiTrigered: Boolean = false

    fun getKalturaUrl(): LiveData<GetKeyUploadVideo?> = kalturaUrl

    fun getKalturaStatus(): LiveData<VideoStatus?> = kalturaStatus

    fun kalturaApi() {
        val repository = albumViewerReprository ?: return
        isKsApiTrigered = true
        addToDisposable(repository.getUploadKey().subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video kaltura token api response data= $it")
            if (it is GetKeyUploadVideo) {
                kalturaUrl.value = it
            }
            isKsApiTrigered = false
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video kaltura token api exception " + error.message)
            // Posting null lets observers see that the request failed.
            kalturaUrl.value = null
            isKsApiTrigered = false
        }))
    }

    /**
     * Posts the status of the entry. A ready video (status 2) is also reported to the server
     * through updateVideoStatus; a failed request posts a status of null.
     */
    fun kalturaVideoStatus(mapData: JsonObject) {
        val repository = albumViewerReprository ?: return
        addToDisposable(repository.kalturaVideoStatus(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status api request data= $mapData responsedata $it")
            kalturaStatus.value = it
            if (it?.status == "2") {
                val updateData = mutableMapOf<String, Any>()
                updateData["entryId"] = it.id ?: ""
                updateData["status"] = 2
                addToDisposable(
                    repository.updateVideoStatus(updateData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({ response ->
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video update video status api response $response")
                    }, { error ->
                        BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video update video status api exception " + error.message)
                    })
                )
            }
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog, "native_video status api request data= $mapData exception " + error.message)
            kalturaStatus.value = VideoStatus()
        }))
    }

    /**
     * Loads the album from the server. The item to open first travels with the result as
     * idToOpen; a failure posts the error message ("Genric" when the server gave none).
     */
    fun getPhotosMedia(contentId: String, idToOpen: String) {
        val repository = albumViewerReprository ?: return
        val mapData = mutableMapOf<String, String>()
        mapData["contentId"] = contentId
        addToDisposable(repository.getAlbumDetail(mapData).observeOn(scheduler.ui()).subscribe({
            if (it is ContentDetail) {
                it.idToOpen = idToOpen
                photoData.value = it
            }
        }, { error ->
            photoDataError.value = error.message ?: "Genric"
        }))
    }

    /**
     * Undoes the like state that a failed request tried to set, never letting the count go below
     * 0, and tells the album screen and the viewer about it.
     */
    fun handleError(isLiked: Boolean, position: Int, isApproved: Boolean) {
        imageListModel[position].likedState?.let {
            it.isLike = !isLiked
            if (isLiked && it.likeCount > 0) {
                it.likeCount = it.likeCount - 1
            } else if (isLiked) {
                it.likeCount = 0
            } else {
                it.likeCount = it.likeCount + 1
            }
        }
        imagePathsob?.getOrNull(position)?.let { media ->
            media.isLiked = !isLiked
            media.likeCount = imageListModel[position].likedState?.likeCount ?: 0
        }
        sendAlbumDetailEvent(position, isApproved)
        // Reverses the +1 or -1 that likeApi applied.
        likeCountno = if (isLiked) likeCountno - 1 else likeCountno + 1
        boolLikeArray[position].isLike = !isLiked
        boolLikeArray[position].likeCount = likeCountno
        likeLiveData.value = LikeResponse(isLiked, position)
    }

    /**
     * Shows the new like state at once, then sends the like or unlike; a failed request reverts
     * it through handleError. bloggerLiked is the count on screen before the tap.
     */
    fun likeApi(contentId: String, isMediaSelected: Boolean, position: Int, bloggerLiked: String?, isApproved: Boolean) {
        imageListModel[position].likedState?.let {
            it.likeCount = if (isMediaSelected) it.likeCount + 1 else if (it.likeCount > 0) it.likeCount - 1 else 0
            it.isLike = isMediaSelected
        }
        imagePathsob?.getOrNull(position)?.let { media ->
            media.isLiked = isMediaSelected
            media.likeCount = imageListModel[position].likedState?.likeCount ?: 0
        }
        sendAlbumDetailEvent(position, isApproved)
        likeCountno = if (bloggerLiked != null && bloggerLiked.isNotEmpty()) {
            try {
                bloggerLiked.toInt()
            } catch (e: Exception) {
                BugFenderUtil.logErrorModule(e)
                0
            }
        } else {
            0
        }
        boolLikeArray[position].isLike = isMediaSelected
        likeCountno = if (isMediaSelected) likeCountno + 1 else likeCountno - 1
        boolLikeArray[position].likeCount = likeCountno
        loadLikeData(position)

        val repository = albumViewerReprository ?: return
        val mapData = mutableMapOf<String, String>()
        mapData["recordId"] = imageListModel[position].id ?: "nothing"
        mapData["likeType"] = "media"
        mapData["action"] = if (isMediaSelected) "like" else "unlike"
        mapData["contentId"] = contentId
        addToDisposable(repository.getLikeUnlikeContent(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
        }, { handleError(isMediaSelected, position, isApproved) }))
    }

    private fun sendAlbumDetailEvent(position: Int, isApproved: Boolean) {
        val media = imagePathsob?.getOrNull(position) ?: return
        val albumData = AlbumDetailResultEvent()
        albumData.albumList = media
        albumData.itemPosition = position
        albumData.isApproved = isApproved
        AlbumDetailLikeUnlikeEventBus.getBusInstance().sendEvent(albumData)
    }

    /**
     * Posts the like icon, its tag and the count of the item at index.
     */
    fun loadLikeData(index: Int) {
        if (boolLikeArray[index].isLike) {
            likedDrawable.value = R.drawable.content_liked
            likedTag.value = "likedAdded"
        } else {
            likedDrawable.value = R.drawable.content_like
            likedTag.value = "likedempty"
        }
        likedCount.value = boolLikeArray[index].likeCount
    }

    fun makeActivityNotificatiosAsRead(notificationid: String) {
        val repository = albumViewerReprository ?: return
        val mapData = mutableMapOf<String, String>()
        mapData["notificationId"] = notificationid
        repository.markActivityNotificationAsRead(mapData).enqueue(object : Callback<NotificationAsRead> {
            override fun onFailure(call: Call<NotificationAsRead>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(call: Call<NotificationAsRead>, response: Response<NotificationAsRead>) {}
        })
    }
}
