/*
 * Carries string identifiers for a site, content, membership request, post, reply, file and
 * message, each bound to its JSON key by @SerializedName.
 */
package com.oblalin.aurora.zeus.model.Notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, not null. siteId, contentType and postId are var and
 * can be reassigned after construction; the rest are read-only.
 */
data class Details (
        @Expose
        @SerializedName("siteId")
        var siteId: String = "",

        @Expose
        @SerializedName("contentId")
        val contentId: String = "",

        @Expose
        @SerializedName("contentType")
        var contentType: String = "",

        @Expose
        @SerializedName("siteMbrshpReqId")
        val siteMbrshpReqId: String = "",

        @Expose
        @SerializedName("postId")
        var postId: String = "",

        @Expose
        @SerializedName("replyId")
        val replyId: String = "",

        @Expose
        @SerializedName("fileId")
        val fileId: String = "",

        @Expose
        @SerializedName("message_id")
        val message_id: String = ""

)
