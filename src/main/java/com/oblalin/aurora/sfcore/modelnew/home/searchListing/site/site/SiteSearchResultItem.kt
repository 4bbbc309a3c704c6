/*
 * Same shape as the content hit, but the item is the siteListing Latest type; isLoaderUI lacks
 * @Expose and defaults to false.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest

@Keep
data class SiteSearchResultItem(@Expose @SerializedName("item") var item: Latest? = null,
                                @Expose @SerializedName("itemType") var itemType: String? = null,
                                var isLoaderUI: Boolean = false)
