/*
 * The user attached to a moderation-history entry; all four fields are nullable strings that Gson
 * fills from the matching JSON keys.
 */
package com.oblalin.aurora.zeus.content_detail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("img")
    @Expose
    var img: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

}
