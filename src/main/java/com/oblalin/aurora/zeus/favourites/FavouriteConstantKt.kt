/*
 * Shared string constants for the favourites code. Some are keys, such as section, siteId,
 * nextPageToken and landTo. Others are values, such as addfavorite, removefavorite, unfavorite,
 * Private, unlisted, enabled and disabled.
 */
package com.oblalin.aurora.zeus.favourites

const val Favorite = "favorite"
const val REMOVEFAVORITE = "removefavorite"
const val ADDFAVORITE = "addfavorite"
const val ACTION = "action"
const val ISFEATURED = "isFeatured"
const val SIZE = "size"
const val NEXTPAGETOKEN = "nextPageToken"
const val TITLE = "title"
const val LANDTO = "landTo"
const val SECTION = "section"
const val CATEGORYID = "categoryId"
const val CATEGORYNAME = "categoryName"
const val TERM = "term"
const val FILTER = "filter"
const val ISACCESSREQUESTED = "isAccessRequested"
const val Unfavorite = "unfavorite"
const val CONTENTTYPE = "contentType"
const val SITE_ID = "siteId"
const val PEOPLEID = "peopleId"
const val PRIVATE = "Private"
const val UNLISTED = "unlisted"
const val ENABLED = "enabled"
const val DISABLED = "disabled"
const val SITEREQUEST = "SiteRequest"
