/*
 * Describes one viewer item, either an image or, when isVideo is set, a video with its provider,
 * id and URL. The id, both URLs and videoStatus must be passed explicitly. isViewMore, videoStatus
 * and viewedStatus are mutable, so the item's display state can change in place.
 */
package com.oblalin.aurora.sfcore.album.model

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AuthoredBy

data class ImageViewerModel( val likedState: LikedState? = null,
                             val id: String?,
                             val isVideo: Boolean = false,
                             val thumbnailUrl: String?,
                             val fullUrl: String?,
                             val videoProvider: String? = null,
                             val authoredBy: AuthoredBy? = null,
                             val createdAt: String? = null,
                             val description: String? = null,
                             val videoId: String? = null,
                             val videoUrl: String? = null,
                             var isViewMore: Boolean = false,
                             var videoStatus: Int,
                             var viewedStatus: Boolean = false)
