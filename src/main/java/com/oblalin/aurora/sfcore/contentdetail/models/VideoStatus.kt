package com.oblalin.aurora.sfcore.contentdetail.models

import com.google.gson.annotations.SerializedName

/**
 * The video platform's media/get reply: the entry's status (1 while the video is still
 * processing, 2 once it is ready to play), or the code and message of a reply without one.
 */
class VideoStatus {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null
}
