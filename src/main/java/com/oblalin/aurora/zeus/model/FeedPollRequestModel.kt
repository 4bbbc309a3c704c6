/*
 * Carries one poll vote: the feed element, the chosen option, an optional community, and an action
 * with a default.
 */
package com.oblalin.aurora.zeus.model

data class FeedPollRequestModel(
    val communityId: String? = null,
    val feedElementId: String,
    val myChoiceId: String,
    val action: String = "voteonpoll"
)
