package com.oblalin.aurora.zeus.model.Sites.PrivatesiteMembershipRequest.ApproveReject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only assignments from Kotlin code go through these setters, so status and message can still read
 * null initially or after Gson fills them.
 */
class ApproveRejectRequest {
    @SerializedName("status")
    @Expose
    var status: String? = null
        // a null status is stored as an empty string
        set(value) {
            field = value ?: ""
        }

    @SerializedName("message")
    @Expose
    var message: String? = null
        // a null message is stored as an empty string
        set(value) {
            field = value ?: ""
        }

    @SerializedName("i18nmessage")
    @Expose
    var i18nmessage: String? = null

    @SerializedName("responseTimeStamp")
    @Expose
    var responseTimeStamp: String? = null

}
