/*
 * Holds two integer counts read from the JSON keys "activity" and "actionable", each defaulting to
 * zero.
 */
package com.oblalin.aurora.zeus.model.Notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Counts(

        @Expose
        @SerializedName("activity")
        var activity:Int=0,

        @Expose
        @SerializedName("actionable")
        val actionable:Int=0
)
