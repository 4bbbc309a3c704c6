/*
 * Wraps the JSON languages array; a missing key leaves listOfLanguages null rather than empty.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultLanguages(
    @SerializedName("languages")
    @Expose
    var listOfLanguages: List<VideoFileLanguages>? = null
)
