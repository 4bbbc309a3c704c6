package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class for sentiment rating from server
 */
data class Ratings(
    @Expose
    @SerializedName("veryNegative")
    var veryNegative: Int? = null,

    @Expose
    @SerializedName("negative")
    var negative: Int? = null,

    @Expose
    @SerializedName("neutral")
    var neutral: Int? = null,

    @Expose
    @SerializedName("positive")
    var positive: Int? = null,

    @Expose
    @SerializedName("veryPositive")
    var veryPositive: Int? = null
)
