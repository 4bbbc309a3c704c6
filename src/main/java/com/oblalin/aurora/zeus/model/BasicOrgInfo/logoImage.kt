/*
 * Logo image reference with file id, provider and URL. Gson maps each field by its SerializedName
 * key, and Expose includes it in exposed-only serialization.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class logoImage {
    @Expose
    @SerializedName("fileId")
    var fileId: String ?= null

    @Expose
    @SerializedName("provider")
    var provider: String ?= null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String ?= null
}
