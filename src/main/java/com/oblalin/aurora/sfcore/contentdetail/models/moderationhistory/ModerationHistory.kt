/*
 * Top-level moderation history response: a status string, plus a Result that wraps the list of
 * entries.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModerationHistory {

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("result")
    var result: Result? = null

}
