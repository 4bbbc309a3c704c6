/*
 * Holds one Gson-mapped file search entry and its item type, plus an isLoaderUI flag that is set
 * locally and defaults to false.
 */
package com.oblalin.aurora.sfcore.Model.Favrioute.Files

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FileSearchResultItem(
    @Expose
    @SerializedName("item")
    var item: ListOfItem? = null,

    @Expose
    @SerializedName("itemType")
    var itemType: String? = null,

    var isLoaderUI: Boolean = false,
)
