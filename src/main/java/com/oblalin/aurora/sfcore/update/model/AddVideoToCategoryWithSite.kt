package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName

/**
 * The data sent to addVideoToCategory for a video posted in a site.
 */
class AddVideoToCategoryWithSite(
    @SerializedName("siteId")
    val siteId: String,
    @SerializedName("mediaParams")
    val mediaParams: MediaParams
)
