package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import k7.c_2

/**
 * All three fields default to null, so each may be absent on its own.
 */
@Keep
data class Metadata(
    @c_2("campaignInfo")
    val campaignInfo: CampaignInfo? = null,
    @c_2("is_sharing_enabled")
    val isSharingEnabled: Boolean? = null,
    @c_2("social_campaign_id")
    val socialCampaignId: String? = null
)
