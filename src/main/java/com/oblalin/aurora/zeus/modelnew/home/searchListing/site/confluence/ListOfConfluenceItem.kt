/*
 * Wraps one ConfluenceItem with the itemType string sent beside it, forming one entry of a result
 * page.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.confluence

import com.google.gson.annotations.SerializedName

data class ListOfConfluenceItem(
        @SerializedName(value = "itemType")
        val itemType: String,

        @SerializedName(value = "item")
        val item: ConfluenceItem,
)
