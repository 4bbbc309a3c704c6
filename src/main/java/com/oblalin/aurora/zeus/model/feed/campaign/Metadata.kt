/*
 * Gson-mapped wrapper joining an optional CampaignInfo with a sharing flag and a social campaign
 * id, and every field defaults to null.
 */
package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Metadata(
    @SerializedName("campaignInfo")
    val campaignInfo: CampaignInfo? = null,
    @SerializedName("is_sharing_enabled")
    val isSharingEnabled: Boolean? = null,
    @SerializedName("social_campaign_id")
    val socialCampaignId: String? = null
)
