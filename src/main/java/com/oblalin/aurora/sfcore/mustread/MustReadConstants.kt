/*
 * Shared string constants. Each holds a camel-case key such as "peopleId" or "nextPageToken", so
 * other code can refer to it by name.
 */
package com.oblalin.aurora.sfcore.mustread

const val isMustRead = "isMustRead"
const val PEOPLEID = "peopleId"
const val SIZE = "size"
const val NEXTPAGETOKEN = "nextPageToken"
const val SORTBY = "sortBy"
const val FILTER = "filter"
const val SEARCH = "search"
const val ALL = "all"
const val ACTION = "action"
const val UNREADNEWEST = "unreadNewest"
