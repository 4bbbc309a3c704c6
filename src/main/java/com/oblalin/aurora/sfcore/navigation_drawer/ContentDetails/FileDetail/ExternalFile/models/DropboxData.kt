/*
 * Gson-mapped Dropbox response holding content type, data, message and status, all nullable and
 * null until set.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DropboxData {
    @Expose
    @SerializedName("contentType")
    var contentType: String? = null

    @Expose
    @SerializedName("data")
    var data: String? = null

    /**
     * Typed Any? so Gson accepts any JSON shape here; callers must check its runtime type before
     * using it.
     */
    @Expose
    @SerializedName("message")
    var message: Any? = null

    @Expose
    @SerializedName("status")
    var status: String? = null
}
