package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.album.model.ImageViewerModel
import com.oblalin.aurora.zeus.album.model.LikedState
import com.oblalin.aurora.zeus.utils.MyUtility

/**
 * An album item for the viewer: the small thumbnail for the strip, the large one for the page
 * (the small one when the album has no large one).
 */
fun AlbumMedia.toImageViewerModel(): ImageViewerModel {
    return ImageViewerModel(
        likedState = LikedState(isLiked, likeCount),
        id = id,
        isVideo = isVideo,
        thumbnailUrl = imgTHUMB240BY180URL,
        fullUrl = if (MyUtility.isValidString(imgTHUMB720BY480URL)) imgTHUMB720BY480URL else imgTHUMB240BY180URL,
        videoProvider = videoProvider,
        authoredBy = authoredBy,
        createdAt = createdAt,
        description = description,
        videoId = videoId,
        videoStatus = videoStatus
    )
}

/**
 * Appends every album item of [mediaList], in order, to [imageListModel]; a null list adds nothing.
 */
fun toListOfImageViewerModel(mediaList: List<AlbumMedia>?, imageListModel: MutableList<ImageViewerModel>) {
    mediaList?.forEach { imageListModel.add(it.toImageViewerModel()) }
}
