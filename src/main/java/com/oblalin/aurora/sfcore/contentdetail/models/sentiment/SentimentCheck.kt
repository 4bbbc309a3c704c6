package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sentiment check Response from api
 */
data class SentimentCheck(
    @Expose
    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @Expose
    @SerializedName("totalRatings")
    var totalRatings: Int? = null,

    @Expose
    @SerializedName("rating")
    var rating: Int? = null,

    @Expose
    @SerializedName("ratedAt")
    var ratedAt: String? = null,

    @Expose
    @SerializedName("ratings")
    var ratings: Ratings? = null,

    @Expose
    @SerializedName("ratingsPercentages")
    var ratingsPercentages: RatingsPercentages? = null,

    @Expose
    @SerializedName("weightedAverage")
    var weightedAverage: Double? = null,

    //internal use
    var ratedAtConverted: String? = null,

    var showFinalResults: Boolean? = true,

    var feedback: String? = null,

    var averageResponsePosition: Int? = 0,

    var error: String? = "success"
)
