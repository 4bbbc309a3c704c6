/*
 * One page of site search results; the nextPageToken key maps to the property nextPageToke and
 * stays a raw string, with no numeric conversion.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SiteSearchResult(@Expose @SerializedName("listOfItems") var listOfItems: List<SiteSearchResultItem>? = null,
                            @Expose @SerializedName("nextPageToken") var nextPageToke: String? = null,
                            @Expose @SerializedName("totalRecords") var totalRecords: Int? = null)
