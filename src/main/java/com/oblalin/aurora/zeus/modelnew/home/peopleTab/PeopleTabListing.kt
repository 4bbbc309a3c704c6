/*
 * Mirrors a JSON envelope that Gson fills by serialized name, so each field stays null when its
 * key is absent.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleTab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class PeopleTabListing {
    @SerializedName("debugLogs")
    @Expose
    var debugLogs: List<String>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("responseTimeStamp")
    @Expose
    var responseTimeStamp: String? = null

    /**
     * Carries the page of items, its next-page token and the record total.
     */
    @SerializedName("result")
    @Expose
    var result : Result? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}
