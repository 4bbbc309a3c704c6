/*
 * Gson-mapped token response with result, status, message, timestamp and debug log lines, each
 * null when the JSON lacks it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EFSToken {

    /**
     * Holds a list only when the JSON has a debugLogs array; otherwise it stays null, not empty.
     */
    @Expose
    @SerializedName("debugLogs")
    var debugLogs: List<String>? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("responseTimeStamp")
    var responseTimeStamp: String? = null

    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

}
