/*
 * Holds a site's id, name and access string, all non-null.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

data class AutoCompleteSite(
        val siteId:String,
        val name:String,
        val access:String
)
