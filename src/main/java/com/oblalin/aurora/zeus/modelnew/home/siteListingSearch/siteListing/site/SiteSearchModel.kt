/*
 * Wraps an optional Result with status, timestamp, plain and i18n message strings, and extends the
 * shared base model class.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site

import com.oblalin.aurora.zeus.model.SimpplrModel

data class SiteSearchModel(
        val status: String?,
        val result: Result?,
        val responseTimeStamp: String?,
        val message: String?,
        val i18nmessage: String?
) : SimpplrModel()
