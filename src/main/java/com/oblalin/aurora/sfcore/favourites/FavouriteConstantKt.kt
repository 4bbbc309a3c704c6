/*
 * String constants shared by the favourites package. Some are key names such as userId,
 * nextPageToken and siteId; others are literal values such as addfavorite, removefavorite,
 * Private, unlisted, enabled and disabled. Case differs between them, for example "Private" versus
 * "unlisted", so anything compared against these must match exactly.
 */
@file:JvmName("FavouriteConstantKt")

package com.oblalin.aurora.sfcore.favourites

const val ISFEATURED: String = "isFeatured"
const val ISACCESSREQUESTED = "isAccessRequested"
const val ADDFAVORITE = "addfavorite"
const val REMOVEFAVORITE = "removefavorite"
const val FILTER = "filter"
const val TERM = "term"
const val PRIVATE = "Private"
const val UNLISTED = "unlisted"
const val NEXTPAGETOKEN = "nextPageToken"
const val SIZE = "size"
const val USERID = "userId"
const val PEOPLEID = "peopleId"
const val NEWSLETTERID = "newsletterId"
const val CONTENTTYPE = "contentType"
const val TENENTID = "tenantId"
const val SESSIONID = "sessionId"
const val SECONDSON = "secondsOnApp"
const val LANDTO = "landTo"
const val ACTION = "action"
const val PROVIDER = "provider"
const val SITE_ID = "siteId"
const val INDEX = "index"
const val SITEREQUEST = "SiteRequest"
const val BLOCKID = "blockId"
const val SECTION = "section"
const val CATEGORYNAME="categoryName"
const val TITLE="title"
const val CATEGORYID="categoryId"
const val ENABLED="enabled"
const val DISABLED="disabled"
