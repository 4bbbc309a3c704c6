package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Author
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview
import k7.c_2
import zb.g_2

/**
 * Only campaignId is non-null, defaulting to an empty string. The expiredReason property is paired
 * with the key "expireReason", so renaming one does not change the other.
 */
@Keep
data class CampaignInfo(
    @c_2("author")
    val author: Author? = null,
    @c_2("campaignId")
    val campaignId: String = "",
    @c_2("popularityIndex")
    val popularityIndex: Int? = null,
    @c_2("audienceId")
    val audienceId: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("networks")
    val networks: Networks? = null,
    @c_2("campaignUrl")
    val campaignUrl: String? = null,
    @c_2("createdAt")
    val createdAt: String? = null,
    @c_2("modifiedOn")
    val modifiedOn: String? = null,
    @c_2("urlPreview")
    val urlPreview: UrlPreview? = null,
    @c_2("createdBy")
    val createdBy: String? = null,
    @c_2("expiredBy")
    val expiredBy: String? = null,
    @c_2("expireReason")
    val expiredReason: String? = null,
    @c_2("addedToCarousel")
    val addedToCarousel: Boolean? = null,
    @c_2("recipient")
    val recipient: String? = null,
    @c_2("modifiedBy")
    val modifiedBy: String? = null,
    @c_2("status")
    val status: String? = null
) {
    /**
     * A null status always yields false; otherwise the result is whatever g_2.q returns for
     * "active".
     */
    fun isActive(): Boolean = status?.run {
        g_2.q(this, "active", true)
    } ?: false
}
