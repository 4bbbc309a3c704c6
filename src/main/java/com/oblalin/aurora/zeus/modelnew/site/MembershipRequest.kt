/*
 * Gson model tying one user, read from JSON key user into people, to one site with a status
 * string.
 */
package com.oblalin.aurora.zeus.modelnew.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipRequest(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("user")
    var people: User? = null,

    @Expose
    @SerializedName("site")
    var site: Site? = null
)
