package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * The media entry the video platform returns from media/addContent. An error comes back in the
 * same shape with objectType "KalturaAPIException".
 */
class MediaParams : SimpplrModel() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("objectType")
    var objectType: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("partnerId")
    var partnerId: String? = null

    @SerializedName("duration")
    var duration: Int? = null
}
