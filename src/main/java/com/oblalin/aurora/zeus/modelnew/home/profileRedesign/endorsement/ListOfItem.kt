/*
 * Pairs one Expertise with an endorsed flag and a count, mapped by Gson into nullable fields that
 * stay null if missing.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListOfItem {
    @Expose
    @SerializedName("expertise")
    var expertise: Expertise? = null
    @Expose
    @SerializedName("isEndorsed")
    var isEndorsed: Boolean? = null
    @Expose
    @SerializedName("count")
    var count: Int? = null
}
