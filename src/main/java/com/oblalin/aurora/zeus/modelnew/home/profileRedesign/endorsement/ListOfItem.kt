package com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement

import k7.Expose
import k7.SerializedName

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
