package com.oblalin.aurora.sfcore.contentdetail.models

import com.google.gson.annotations.SerializedName

/**
 * The video platform's media/get reply, of which only the entry's status is read: 1 while the
 * video is still processing, 2 once it is ready to play.
 */
class VideoStatus {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("status")
    var status: String? = null
}
