package com.oblalin.aurora.zeus.model.WebSocket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A message of the notification web socket: its category and, for config changes, the details
 * naming what changed ("app-config" or "user-profile").
 */
data class SocketMessageModel(
    @Expose
    @SerializedName("category")
    var category: String? = null,
    @Expose
    @SerializedName("details")
    var details: Details = Details()
) {
    data class Details(
        @Expose
        @SerializedName("changeType")
        var changeType: String? = null
    )
}
