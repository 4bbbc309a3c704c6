/*
 * Backs an album viewer screen. It loads album details and publishes them, applies like and unlike
 * changes to the local lists before the server call, and rolls them back if the call fails. It
 * also requests an upload key and a video status, and follows status "2" with an update call. The
 * lists imageListModel, imagePathsob and boolLikeArray are all indexed by the same position, so
 * they must be filled before likeApi or handleError is called with that position. Each request is
 * registered through addToDisposable and delivers its result on the UI scheduler.
 */
package com.oblalin.aurora.zeus.album.viewmodel

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.album.model.ContentDetail
import com.oblalin.aurora.zeus.album.model.ImageViewerModel
import com.oblalin.aurora.zeus.album.model.LikeResponse
import com.oblalin.aurora.zeus.album.model.LikedState
import com.oblalin.aurora.zeus.album.reprositiry.AlbumViewerRepository
import com.oblalin.aurora.zeus.bus.event.AlbumDetailResultEvent
import com.oblalin.aurora.zeus.bus.eventbus.other.AlbumDetailLikeUnlikeEventBus
import com.oblalin.aurora.sfcore.contentdetail.models.VideoStatus
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import com.google.gson.JsonObject

class AlbumViewerViewModel(private val albumViewerReprository: AlbumViewerRepository,private val scheduler : BaseSchedulerProvider): BaseViewModel(albumViewerReprository) {

    val photoData = MutableLiveData<ContentDetail>()
    val photoDataError=MutableLiveData<String>()

    val likeLiveData = MutableLiveData<LikeResponse>()
    val playerUrl = MutableLiveData<String>()
    val kalturaUrl= MutableLiveData<GetKeyUploadVideo>()
    val kalturaStatus= MutableLiveData<VideoStatus>();
    /**
     * Set to true when kalturaApi starts and reset to false on both success and error, so it is
     * true only while that request is pending.
     */
    var isKsApiTrigered:Boolean=false;
    var albumAuthorId: String? = null
    var previousPostion: Int = 0
    /**
     * Rebuilt from the bloggerLiked string on each likeApi call, then moved by one; handleError
     * moves it back by one.
     */
    var likeCountno:Int = 0
    var isFromScreenFile: Boolean = false
    var isFromScreenFeedReply: Boolean = false
    var imagePathsob: MutableList<AlbumMedia>? = null
    /**
     * Read by loadLikeData by position, so an entry must exist at any index passed in.
     */
    var boolLikeArray: MutableList<LikedState> = arrayListOf<LikedState>()
    var imageListModel: MutableList<ImageViewerModel> = arrayListOf<ImageViewerModel>()
    val likedDrawable = MutableLiveData<Int>()
    val likedTag = MutableLiveData<String>()
    val likedCount = MutableLiveData<Int>()

    fun getPhotosMedia(contentId: String,idToOpen:String) {
        // Unlike the other requests, there is no subscribeOn here. A result is published only when
        // it is a ContentDetail, and it is stamped with idToOpen first. On error the message is
        // posted, or the fallback text when the message is null.
        addToDisposable(albumViewerReprository.getAlbumDetail(contentId).observeOn(scheduler.ui()).subscribe({

            if (it != null && it is ContentDetail){
                it.idToOpen=idToOpen
                photoData.value=it
            }

        }, { error ->
            photoDataError.value = error.message ?: "Genric"
        })
        )

    }


        /**
         * Undoes likeApi's optimistic change. isLiked is the state that was requested, so the like
         * flag is flipped back and the count is moved the other way, without going below zero. For
         * example, isLiked true with count 5 becomes not liked with 4, and isLiked false with
         * count 0 becomes liked with 1.
         */
        fun handleError(isLiked: Boolean,position:Int,isApproved: Boolean){
            imageListModel[position].likedState?.isLike = !isLiked
            imageListModel[position].likedState?.let {
                if(isLiked && it.likeCount>0){
                    imageListModel[position].likedState?.likeCount = it.likeCount-1
                }else if(isLiked){
                    imageListModel[position].likedState?.likeCount = 0
                }else if(!isLiked && it.likeCount ==0){
                    imageListModel[position].likedState?.likeCount = 1
                }else if(!isLiked){
                    imageListModel[position].likedState?.likeCount = it.likeCount + 1
                }
            }

            // Mirrors the reverted values into imagePathsob, so the bus event below carries them.
            // If the list is null, this step and the event payload are skipped.
            imagePathsob?.get(position)?.isLiked =!isLiked
            imagePathsob?.get(position)?.likeCount = imageListModel[position].likedState?.likeCount?:0

            val albumData= AlbumDetailResultEvent()
            albumData.albumList =  imagePathsob?.get(position)
            albumData.itemPosition = position
            albumData.isApproved = isApproved
            AlbumDetailLikeUnlikeEventBus.getBusInstance().sendEvent(albumData)

            likeCountno = if(isLiked) likeCountno -1 else likeCountno +1
            // Observers receive the state that was attempted, together with its position.
            likeLiveData.value = LikeResponse(isLiked,position)
        }


    fun kalturaApi(){
        isKsApiTrigered = true
        addToDisposable(albumViewerReprository.getUploadKey().subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video kaltura token api response data= "+it)
            if (it != null && it is GetKeyUploadVideo){
                kalturaUrl.value=it
            }
            isKsApiTrigered = false
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video kaltura token api exception "+error.message)
            // Posting null on failure lets observers tell a failed key request apart from no
            // response.
            kalturaUrl.value=null
            isKsApiTrigered = false
        })
        )
    }



    fun kalturaVideoStatus(mapData: JsonObject) {
        addToDisposable(albumViewerReprository.kalturaVideoStatus(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
            // A response with a status is published. A status of "2" also triggers a follow-up
            // update call whose result is only logged.
            if (it != null && it.status!= null) {
                kalturaStatus.value=it
                BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video status api request data= "+mapData+" responsedata "+it)

                // Status 2 is reported back through the update call
                if (it.status=="2"){

                    // This map shadows the mapData parameter and holds only the entry id and
                    // status taken from the response.
                    val mapData=mutableMapOf<String?,Any?>()
                    mapData.put("entryId",it.id)
                    mapData.put("status",it.status)
                    BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video video  update video status api request "+mapData)
                    addToDisposable(
                            albumViewerReprository.updateVideoStatus(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({
                                BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video video  update video status api response "+it)

                            }, { error -> BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video video  update video status api exception "+error.message)
                            } )

                    )
                }


            } else{

                // No status was returned. The server's code and message are forwarded when a code
                // exists; otherwise both are set to "unknown".
                val videoStatus=VideoStatus()
                if ((it != null && it.code != null)) {
                    videoStatus.code=it.code
                    videoStatus.message=it.message
                    kalturaStatus.value=videoStatus
                }else{
                    videoStatus.code="unknown"
                    videoStatus.message="unknown"
                    kalturaStatus.value=videoStatus
                }

            }
        }, { error ->
            BugFenderUtil.logData(BugFenderUtil.ModuleVideoLog,"native_video status api request data= "+mapData+" exception "+error.message)
            // A transport or parsing error is reported as code "0" with the exception message.
            var videoStatus=VideoStatus()
            videoStatus.code="0";
            videoStatus.message=error.message
            kalturaStatus.value=videoStatus
        } ) )
    }


    /**
     * Updates the local state and notifies the UI before the request is sent. The count rises by
     * one on like and falls by one on unlike, never below zero. For example, 3 liked gives 4, and
     * 0 unliked stays 0.
     */
    fun likeApi(contentId: String, isMediaSelected:Boolean,position:Int, bloggerLiked:String?, isApproved: Boolean){
        imageListModel[position].likedState?.let {
            it.likeCount = if (isMediaSelected && it.likeCount==0 ) 1 else if(isMediaSelected) it.likeCount +1 else if(!isMediaSelected && it.likeCount>0) it.likeCount-1 else 0
        }
        imageListModel[position].likedState?.isLike = isMediaSelected
        imagePathsob?.get(position)?.isLiked= isMediaSelected
        imagePathsob?.get(position)?.likeCount= imageListModel[position].likedState?.likeCount?:0
        val albumData= AlbumDetailResultEvent()
        albumData.albumList =  imagePathsob?.get(position)
        albumData.itemPosition = position
        albumData.isApproved = isApproved
        AlbumDetailLikeUnlikeEventBus.getBusInstance().sendEvent(albumData)
        // likeCountno is rebuilt from the bloggerLiked text. Unparseable text is logged and
        // treated as 0, so "7" liked gives 8, and "abc" unliked gives -1.
        if(bloggerLiked != null && bloggerLiked.isNotEmpty()) {
            likeCountno = try {
                bloggerLiked.toInt()
            }catch (e:Exception){
                BugFenderUtil.logErrorModule(e);
                0;

            }
        } else {
            likeCountno = 0
        }
        boolLikeArray[position].isLike = isMediaSelected
        likeCountno = if (isMediaSelected) likeCountno + 1 else likeCountno - 1
        boolLikeArray[position].likeCount = likeCountno
        // Pushes the updated boolLikeArray entry to the drawable, tag and count LiveData.
        loadLikeData(position)


        val mapData = mutableMapOf<String, String>()

        // When the item has no id, the placeholder "nothing" is sent in its place.
        mapData.put("id", imageListModel[position].id ?: "nothing")
        mapData.put("file_type", "media")
        if (isMediaSelected) {
            mapData.put("action", "like")
        } else {
            mapData.put("action", "unlike")
        }
        mapData.put("content_id", contentId)



        // Success needs no handling because the state was already applied; any error reverts it
        // through handleError.
        addToDisposable(albumViewerReprository.getLikeUnlikeContent(mapData).subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe({

        }, {error->handleError(isMediaSelected,position,isApproved)})
        )
    }

    /**
     * Picks the filled or empty icon and the matching tag from the stored like flag, then
     * publishes the stored count.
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
    
    /**
     * Sends the notification id under the key "notificationId" to the repository.
     */
    fun makeActivityNotificatiosAsRead(notificationid: String){
        val mapData = mutableMapOf<String, String>()
        mapData.put("notificationId", notificationid)
        albumViewerReprository.markActivityNotificationAsRead(mapData);
    }
}
