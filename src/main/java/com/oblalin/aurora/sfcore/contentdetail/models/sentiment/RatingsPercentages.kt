package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class for sentiment rating percentages from server
 */
data class RatingsPercentages (
    @Expose
    @SerializedName("veryNegative")
    var veryNegative: Double? = null,

    @Expose
    @SerializedName("negative")
    var negative: Double? = null,

    @Expose
    @SerializedName("neutral")
    var neutral: Double? = null,

    @Expose
    @SerializedName("positive")
    var positive: Double? = null,

    @Expose
    @SerializedName("veryPositive")
    var veryPositive: Double? = null
)
