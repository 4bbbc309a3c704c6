/*
 * Holds one nullable siteListing Latest item, which Result lists per page.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site

import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest

data class ListOfItems(
       val item: Latest?
)
