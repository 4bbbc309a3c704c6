/*
 * Confluence search response holding an id, status text, a page of results, a timestamp string and
 * a message, each typed non-null in Kotlin.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence

import com.oblalin.aurora.zeus.model.SimpplrModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so a missing key still leaves a non-null
 * property null, and reading it can then throw.
 */
data class ConfluenceFileSearch(
        @Expose
        @SerializedName(value = "id")
        val id: String,

        @Expose
        @SerializedName(value = "status")
        val status: String,

        @Expose
        @SerializedName(value = "result")
        val result: Result,

        @Expose
        @SerializedName(value = "responseTimeStamp")
        val responseTimeStamp: String,

        @Expose
        @SerializedName(value = "message")
        val message: String,

) : SimpplrModel()
