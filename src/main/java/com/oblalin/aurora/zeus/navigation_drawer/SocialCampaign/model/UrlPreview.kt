/*
 * Holds preview data for a link: descriptive text, author and provider details, and sizes of the
 * item and its thumbnail.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model

/**
 * Fields use snake_case names, unlike Campaign's camelCase; only thumbnail_url and url are
 * nullable.
 */
data class UrlPreview(
    val author_name: String,
    val author_url: String,
    val description: String,
    val duration: Int,
    val height: Int,
    val html: String,
    val provider_name: String,
    val provider_url: String,
    val thumbnail_height: Int,
    val thumbnail_url: String?,
    val thumbnail_width: Int,
    val title: String,
    val type: String,
    val url: String?,
    val version: String,
    val width: Int
)
