/*
 * Counts of owners and managers, members, followers and requests, read by Gson; a count missing
 * from the JSON stays at zero.
 */
package com.oblalin.aurora.zeus.modelnew.site.SiteAbout.Stats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("ownerManagerCount")
    @Expose
    var ownerManagerCount: Int = 0

    @SerializedName("memberCount")
    @Expose
    var memberCount: Int = 0

    @SerializedName("followerCount")
    @Expose
    var followerCount: Int = 0

    @SerializedName("requestCount")
    @Expose
    var requestCount: Int = 0
}
