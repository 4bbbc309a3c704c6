/*
 * Holds one entry of a moderation history as Gson maps it from JSON; every field is nullable and
 * stays null when its key is absent.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListOfItem {

    @Expose
    @SerializedName("user")
    var user: User? = null

    @Expose
    @SerializedName("action")
    var action: String? = null

    @Expose
    @SerializedName("reason")
    var reason: String? = null

    @Expose
    @SerializedName("moderationHistoryId")
    var moderationHistoryId: String? = null

    /**
     * Kept as raw text; nothing here parses the date.
     */
    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null

}
