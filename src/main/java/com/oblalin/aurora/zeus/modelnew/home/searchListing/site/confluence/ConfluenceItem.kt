/*
 * One Confluence hit with id, url, title, space, modification time and description, all kept as
 * plain strings.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence

import com.google.gson.annotations.SerializedName

data class ConfluenceItem(
        @SerializedName(value = "id")
        val id: String,

        @SerializedName(value = "url")
        val url: String,

        @SerializedName(value = "title")
        val title: String,

        @SerializedName(value = "space")
        val space: String,

        @SerializedName(value = "modifiedAt")
        val modifiedAt: String,

        @SerializedName(value = "description")
        val description: String,
)
