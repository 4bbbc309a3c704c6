/*
 * Describes the user behind a moderation action, as parsed by Gson; all four fields are nullable
 * strings.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("img")
    var img: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

}
