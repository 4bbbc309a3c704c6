package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import k7.a_2
import k7.c_2

/**
 * Data class for sentiment rating from server
 */
data class Ratings(
    @a_2
    @c_2("veryNegative")
    var veryNegative: Int? = null,

    @a_2
    @c_2("negative")
    var negative: Int? = null,

    @a_2
    @c_2("neutral")
    var neutral: Int? = null,

    @a_2
    @c_2("positive")
    var positive: Int? = null,

    @a_2
    @c_2("veryPositive")
    var veryPositive: Int? = null
)
