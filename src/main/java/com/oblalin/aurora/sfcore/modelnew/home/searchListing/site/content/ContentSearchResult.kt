/*
 * Holds one page of content search results read by Gson from the listOfItems, nextPageToken and
 * totalRecords keys, and converts the string page token to an Int.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ContentSearchResult(@Expose @SerializedName("listOfItems") var listOfItems: List<ContentSearchResultItem>? = null,
                               @Expose @SerializedName("nextPageToken") var nextPageToken: String? = null,
                               @Expose @SerializedName("totalRecords") var totalRecords: Int? = null) {

    /**
     * Gives -1 when the token is null or not a whole number: "20" gives 20, while "abc" or "2.5"
     * gives -1.
     */
    fun getNextPageTokenInInt(): Int {
        return nextPageToken?.let { pageToken ->
            try {
                pageToken.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        } ?: -1
    }
}
