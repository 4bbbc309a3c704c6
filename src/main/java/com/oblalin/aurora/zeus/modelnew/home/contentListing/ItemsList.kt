/*
 * Maps the JSON key listOfItems onto listOfItem, and a missing key leaves it null.
 */
package com.oblalin.aurora.zeus.modelnew.home.contentListing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemsList(
    @Expose
    @SerializedName("listOfItems")
    val listOfItem: List<Latest>? = null
)
