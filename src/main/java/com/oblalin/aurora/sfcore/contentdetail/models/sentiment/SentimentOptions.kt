package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

/**
 * Data class for sentiment options
 */
data class SentimentOptions(
    var feedback: String = "",
    var isLastChild: Boolean? = null,
    var color: Int? = null,
    var rating: Int? = null
)
