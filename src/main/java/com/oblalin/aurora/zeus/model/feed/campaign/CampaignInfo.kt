/*
 * Describes one social campaign as Gson reads it from JSON: who wrote and changed it, its message,
 * networks, link preview, carousel and expiry details, and a status string. Property names follow
 * Kotlin style while SerializedName holds the JSON keys, so expiredReason is filled from the key
 * expireReason. isActive turns the free-form status into a boolean.
 */
package com.oblalin.aurora.zeus.model.feed.campaign

import androidx.annotation.Keep
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Author
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, which Gson uses, and
 * keys missing from the JSON keep these defaults.
 */
@Keep
data class CampaignInfo(
    @SerializedName("author")
    val author: Author? = null,
    @SerializedName("campaignId")
    val campaignId: String = "",
    @SerializedName("popularityIndex")
    val popularityIndex: Int? = null,
    @SerializedName("audienceId")
    val audienceId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("networks")
    val networks: Networks? = null,
    @SerializedName("campaignUrl")
    val campaignUrl: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("modifiedOn")
    val modifiedOn: String? = null,
    @SerializedName("urlPreview")
    val urlPreview: UrlPreview? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("expiredBy")
    val expiredBy: String? = null,
    @SerializedName("expireReason")
    val expiredReason: String? = null,
    @SerializedName("addedToCarousel")
    val addedToCarousel: Boolean? = null,
    @SerializedName("recipient")
    val recipient: String? = null,
    @SerializedName("modifiedBy")
    val modifiedBy: String? = null,
    @SerializedName("status")
    val status: String? = null
) {
    /**
     * A null status always yields false; otherwise the status is compared with "active", ignoring
     * case.
     */
    fun isActive(): Boolean = status?.run {
        // The whole string must match, so "ACTIVE" gives true and "inactive" gives false.
        this.equals("active", true)
    } ?: false
}
