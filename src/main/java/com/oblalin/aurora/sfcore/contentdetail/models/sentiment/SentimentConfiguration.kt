package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for sentiment configuration
 */
data class SentimentConfiguration(
    @field:Expose
    @field:SerializedName("enabled")
    var enabled: Boolean? = null,
    @field:Expose
    @field:SerializedName("customQuestion")
    var customQuestion: String? = null,
    @field:Expose
    @field:SerializedName("enabledAt")
    var enabledAt: String? = null,
    @field:Expose
    @field:SerializedName("disabledAt")
    var disabledAt: String? = null,
    @field:Expose
    @field:SerializedName("editedAt")
    var editedAt: String? = null,
    @field:Expose
    @field:SerializedName("votesSinceEnabled")
    var votesSinceEnabled: Int? = null
)
