package com.oblalin.aurora.sfcore.uploadvideo.listner

import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems

/**
 * Told by UploadVideoTask how a video attachment's upload goes.
 */
interface UploadMediaState {
    fun updateMediaProgress(mediaFileItems: MediaFileItems)
    fun uploadFileFailed(mediaFileItems: MediaFileItems)
    fun uploadedFileSucessfully(mediaFileItems: MediaFileItems)
}
