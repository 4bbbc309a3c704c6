package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import k7.a_2
import k7.c_2

/**
 * Sentiment check Response from api
 */
data class SentimentCheck(
    @a_2
    @c_2("enabled")
    var enabled: Boolean? = null,

    @a_2
    @c_2("totalRatings")
    var totalRatings: Int? = null,

    @a_2
    @c_2("rating")
    var rating: Int? = null,

    @a_2
    @c_2("ratedAt")
    var ratedAt: String? = null,

    @a_2
    @c_2("ratings")
    var ratings: Ratings? = null,

    @a_2
    @c_2("ratingsPercentages")
    var ratingsPercentages: RatingsPercentages? = null,

    @a_2
    @c_2("weightedAverage")
    var weightedAverage: Double? = null,

    //internal use
    var ratedAtConverted: String? = null,

    var showFinalResults: Boolean? = true,

    var feedback: String? = null,

    var averageResponsePosition: Int? = 0,

    var error: String? = "success"
)
