package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import json.JsonExposed
import json.JsonFieldName

/**
 * Model class for sentiment configuration
 */
data class SentimentConfiguration(
    @field:JsonExposed
    @field:JsonFieldName("enabled")
    var enabled: Boolean? = null,
    @field:JsonExposed
    @field:JsonFieldName("customQuestion")
    var customQuestion: String? = null,
    @field:JsonExposed
    @field:JsonFieldName("enabledAt")
    var enabledAt: String? = null,
    @field:JsonExposed
    @field:JsonFieldName("disabledAt")
    var disabledAt: String? = null,
    @field:JsonExposed
    @field:JsonFieldName("editedAt")
    var editedAt: String? = null,
    @field:JsonExposed
    @field:JsonFieldName("votesSinceEnabled")
    var votesSinceEnabled: Int? = null
)
