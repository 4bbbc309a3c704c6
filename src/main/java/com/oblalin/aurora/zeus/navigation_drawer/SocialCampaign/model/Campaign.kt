/*
 * Holds one campaign record, nesting a url preview, an audience, an author and a Networks value.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks

/**
 * Only campaignId, status, message, campaignUrl, createdAt and networks are non-null; message is
 * the sole var, so it alone can be reassigned after construction.
 */
data class Campaign(
    val campaignId: String,
    val recipient: String?,
    val audienceId: String?,
    val status: String,
    var message: String,
    val campaignUrl: String,
    val urlPreview: UrlPreview?,
    val popularityIndex: Int?,
    val expiredBy: String?,
    val expireReason: String?,
    val createdBy: String?,
    val createdAt: String,
    val modifiedAt: String?,
    val addedToCarousel: Boolean?,
    val audience: Audience?,
    val author: Author?,
    val networks: Networks
)
