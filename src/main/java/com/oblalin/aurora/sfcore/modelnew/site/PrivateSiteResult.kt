package com.oblalin.aurora.sfcore.modelnew.site

import com.oblalin.aurora.sfcore.Model.AllPeople.AllPeopleResult
import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult

import k7.a_2
import k7.c_2

/**
 * All four fields are mutable and default to null, so none is guaranteed present.
 */
data class PrivateSiteResult(
    @c_2("modifiedAt")
    @a_2
    var modifiedAt: String? = null,
    @c_2("status")
    @a_2
    var status: String? = null,
    @c_2("site")
    @a_2
    var site: AllSitesResult? =null,
    @c_2("people")
    @a_2
    var people: AllPeopleResult? =null
)
