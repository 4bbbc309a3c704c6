/*
 * Holds a Gson-parsed response pairing status and modifiedAt strings with site and people results.
 */
package com.oblalin.aurora.sfcore.modelnew.site

import com.oblalin.aurora.zeus.model.AllPeople.AllPeopleResult
import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrivateSiteResult(
    @SerializedName("modifiedAt")
    @Expose
    var modifiedAt: String? = null,
    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("site")
    @Expose
    var site: AllSitesResult? =null,
    @SerializedName("people")
    @Expose
    var people: AllPeopleResult? =null
)
