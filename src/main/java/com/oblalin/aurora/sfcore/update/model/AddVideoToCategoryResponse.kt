package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * Reply of the org server's addVideoToCategory; status is "success" when the video was added.
 */
class AddVideoToCategoryResponse : SimpplrModel() {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null
}
