/*
 * One moderation-history entry that Gson reads from JSON, each field taken from the key named in
 * its SerializedName annotation.
 */
package com.oblalin.aurora.zeus.content_detail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListOfItem {

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("moderationHistoryId")
    @Expose
    var moderationHistoryId: String? = null

    @SerializedName("reason")
    @Expose
    var reason: String? = null

    /**
     * Nested object decoded with the User model; it stays null when the key is missing.
     */
    @SerializedName("user")
    @Expose
    var user: User? = null

}
