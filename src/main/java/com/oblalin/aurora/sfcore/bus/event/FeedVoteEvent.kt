/*
 * Immutable event identifying a feed by its id.
 */
package com.oblalin.aurora.sfcore.bus.event

data class FeedVoteEvent(
    val feedId: String
)
