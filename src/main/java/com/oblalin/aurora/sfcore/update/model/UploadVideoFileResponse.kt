/*
 * Holds the server's reply to one uploaded chunk, and Gson leaves either field null when its key
 * is absent.
 */
package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * Reply to one uploaded chunk.
 */
class UploadVideoFileResponse : SimpplrModel() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("uploadedFileSize")
    var uploadedFileSize: Long? = null
}
