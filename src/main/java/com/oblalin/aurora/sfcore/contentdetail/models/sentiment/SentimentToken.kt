package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

/**
 * Data class for sentiment token
 */
data class SentimentToken(
    var expiry: Long,
    var token: String
)
