/*
 * One content search hit that pairs a contentListing Latest item with its itemType string;
 * isLoaderUI lacks @Expose and defaults to false.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.content

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest

@Keep
data class ContentSearchResultItem(@Expose @SerializedName("item") var item: Latest? = null,
                                   @Expose @SerializedName("itemType") var itemType: String? = null,
                                   var isLoaderUI: Boolean = false)
