/*
 * Maps a response envelope of status, result, timestamp and message. Gson assigns these non-null
 * vals reflectively, so an absent key can still leave one of them null.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoFileDetails (

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("result")
    val result: Result,

    @Expose
    @SerializedName("responseTimeStamp")
    val responseTimeStamp: String,

    @Expose
    @SerializedName("message")
    val message:String): SimpplrModel()
