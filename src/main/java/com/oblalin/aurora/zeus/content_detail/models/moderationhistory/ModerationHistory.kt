/*
 * Top-level response model: a status string and a Result wrapping the item list, both null when
 * absent.
 */
package com.oblalin.aurora.zeus.content_detail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModerationHistory {

    @SerializedName("result")
    @Expose
    var result: Result? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

}
