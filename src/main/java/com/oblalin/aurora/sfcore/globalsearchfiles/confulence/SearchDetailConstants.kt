/*
 * Holds key names for the fragment's argument bundle and for search request parameters.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence

/**
 * This is the outer key that newInstance nests the caller's bundle under.
 */
const val BUNDLE = "bundle"
const val CONFLUENCE_ITEM_LIST = "confluenceItemList"
const val NEXTPAGETOKEN = "nextPageToken"
const val SEARCH_STRING = "searchString"
const val R_CODE = "rCode"


const val SITEID = "siteId"
const val TERM = "term"
const val SIZE = "size"
const val SECTION = "section"
const val CONTENT = "Content"
const val ISCORRECTIONENABLED = "isCorrectionEnabled"
const val SEARCHSITE = "searchSite"
