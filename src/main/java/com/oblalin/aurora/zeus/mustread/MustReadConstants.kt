/*
 * Top-level string constants for the must-read package, e.g. SORTBY is "sortBy".
 */
package com.oblalin.aurora.zeus.mustread

const val SIZE= "size"
const val SORTBY= "sortBy"
const val FILTER= "filter"
const val NEXTPAGETOKEN= "nextPageToken"
const val PEOPLEID= "peopleId"
const val ALL= "all"
const val ISMUSTREAD= "isMustRead"
