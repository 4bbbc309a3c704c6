/*
 * Holds one nullable contentListing Latest item as a single list entry.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content

import com.oblalin.aurora.zeus.modelnew.home.contentListing.Latest

data class ListofItems(
        val item: Latest?
)
