/*
 * Request data for a poll vote, with action defaulting to "voteonpoll".
 */
package com.oblalin.aurora.sfcore.Model

data class FeedPollRequestModel(
    val communityId: String? = null,
    val feedElementId: String,
    val myChoiceId : String,
    val action : String = "voteonpoll"
)
