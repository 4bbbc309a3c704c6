/*
 * Gson model for one page of a site file listing: parent entries, items, upload and
 * folder-creation flags, and a token for requesting the next page.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model

import com.google.gson.annotations.SerializedName

data class FileResult(
    @SerializedName("listOfParents") var listOfParents: ArrayList<String?> = arrayListOf(),
    @SerializedName("listOfItems") var listOfItems: ArrayList<ListOfItems> = arrayListOf(),
    @SerializedName("canUpload") var canUpload: Boolean? = null,
    @SerializedName("canCreateFolder") var canCreateFolder: Boolean? = null,
    @SerializedName("nextPageToken") var nextPageToken: String? = null
)
