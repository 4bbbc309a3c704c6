/*
 * Top-level endorsement response holding a status code, a Result page, a numeric timestamp and a
 * message, all nullable so absent keys read as null.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement

import com.oblalin.aurora.zeus.model.SimpplrModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserEndrosement : SimpplrModel() {
    @Expose
    @SerializedName("status")
    var status: Int? = null
    @Expose
    @SerializedName("result")
    var result: Result? = null
    @Expose
    @SerializedName("responseTimeStamp")
    var responseTimeStamp: Long? = null
    @Expose
    @SerializedName("message")
    var message: String? = null
}
