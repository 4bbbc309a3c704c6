package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName

/**
 * The data sent to addVideoToCategory for a video posted outside a site.
 */
class AddVideoToCategory(
    @SerializedName("mediaParams")
    val mediaParams: MediaParams
)
