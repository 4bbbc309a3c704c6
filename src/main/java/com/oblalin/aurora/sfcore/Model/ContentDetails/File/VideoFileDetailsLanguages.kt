/*
 * Has the same envelope shape as VideoFileDetails, but result is parsed as ResultLanguages to give
 * the video's language list. Gson may still leave these non-null vals null when a key is absent.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoFileDetailsLanguages (

        @Expose
        @SerializedName("status")
        val status: String,

        @Expose
        @SerializedName("result")
        val result: ResultLanguages,

        @Expose
        @SerializedName("responseTimeStamp")
        val responseTimeStamp: String,

        @Expose
        @SerializedName("message")
        val message:String): SimpplrModel()
