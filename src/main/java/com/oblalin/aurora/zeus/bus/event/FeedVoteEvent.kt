/*
 * Event naming, by id, the feed item a vote concerns.
 */
package com.oblalin.aurora.zeus.bus.event

data class FeedVoteEvent(val feedId: String)
