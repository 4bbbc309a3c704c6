/*
 * Groups nullable item entries with a next-page token and a total record count.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListingSearch.siteListing.site

data class Result(
        val listOfItems: List<ListOfItems?>?,
        val nextPageToken: Int,
        val totalRecords: Int
)
