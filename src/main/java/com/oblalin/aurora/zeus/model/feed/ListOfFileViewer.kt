package com.oblalin.aurora.zeus.model.feed

import com.oblalin.aurora.sfcore.Model.feed.ListOfFile
import com.oblalin.aurora.zeus.album.model.ImageViewerModel
import com.oblalin.aurora.zeus.album.model.LikedState
import com.oblalin.aurora.zeus.utils.MyUtility

/**
 * Appends every file of a feed post or reply, in order, to [imageListModel]. Feed files carry no
 * likes; a video's provider is its context; a native video gets status 1, any other file 2.
 */
fun toListOfImageViewerModelFeed(files: List<ListOfFile>?, imageListModel: MutableList<ImageViewerModel>) {
    files?.forEach { file ->
        imageListModel.add(
            ImageViewerModel(
                likedState = LikedState(),
                id = file.id,
                isVideo = file.isVideo,
                thumbnailUrl = file.thumbnail,
                fullUrl = if (MyUtility.isValidString(file.url) && !file.isVideo) file.url else file.thumbnail,
                videoProvider = if (file.isVideo) file.context else null,
                videoId = file.videoId,
                videoUrl = file.url,
                videoStatus = if (file.isVideo && file.context.equals("native_video", true)) 1 else 2
            )
        )
    }
}
