package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import k7.a_2
import k7.c_2

/**
 * Data class for sentiment rating percentages from server
 */
data class RatingsPercentages (
    @a_2
    @c_2("veryNegative")
    var veryNegative: Double? = null,

    @a_2
    @c_2("negative")
    var negative: Double? = null,

    @a_2
    @c_2("neutral")
    var neutral: Double? = null,

    @a_2
    @c_2("positive")
    var positive: Double? = null,

    @a_2
    @c_2("veryPositive")
    var veryPositive: Double? = null
)
