/*
 * Gson response holding a status string and a Result of counts; either stays null when absent.
 */
package com.oblalin.aurora.zeus.modelnew.site.SiteAbout.Stats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.SimpplrModel

class Stats : SimpplrModel() {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("result")
    @Expose
    var result: Result? = null

}
