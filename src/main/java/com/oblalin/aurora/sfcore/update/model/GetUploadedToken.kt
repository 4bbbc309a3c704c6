package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * Reply of the video platform's uploadtoken/add and media/add calls; id is the upload token id or
 * the new entry id.
 */
class GetUploadedToken : SimpplrModel() {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("objectType")
    var objectType: String? = null
}
