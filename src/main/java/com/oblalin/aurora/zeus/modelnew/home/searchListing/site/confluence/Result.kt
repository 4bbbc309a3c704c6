package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence

import k7.Expose
import k7.SerializedName

/**
 * listOfItems can be reassigned after construction; nextPageToken cannot.
 */
class Result(
    @Expose
    @SerializedName("listOfItems")
    var listOfItems: List<ListOfConfluenceItem>,

    @Expose
    @SerializedName("nextPageToken")
    val nextPageToken: String = ""
)
