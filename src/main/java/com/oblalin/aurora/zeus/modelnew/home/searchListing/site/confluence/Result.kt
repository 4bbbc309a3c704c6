/*
 * Page of Confluence entries plus the token string for the next page.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson skips the "" default, so an absent nextPageToken becomes
 * null.
 */
class Result(
    @Expose
    @SerializedName("listOfItems")
    var listOfItems: List<ListOfConfluenceItem>,

    @Expose
    @SerializedName("nextPageToken")
    val nextPageToken: String = ""
)
