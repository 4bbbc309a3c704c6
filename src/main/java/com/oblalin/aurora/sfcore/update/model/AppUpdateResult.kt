package com.oblalin.aurora.sfcore.update.model

import com.google.gson.annotations.SerializedName

/**
 * The result update-manager returns: the update type (see AppUpdateState) and the newest version.
 */
class AppUpdateResult {
    @SerializedName("updateType")
    var updateType: Int? = null

    @SerializedName("latestAppVersion")
    var latestAppVersion: String? = null

    @SerializedName("latestBuildVersion")
    var latestBuildVersion: String? = null
}
