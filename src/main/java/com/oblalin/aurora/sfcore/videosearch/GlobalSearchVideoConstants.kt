/*
 * Shared string keys whose values match the Intent extra names the search adapter uses, such as
 * contentType, siteId and categoryId, so that sender and receiver spell them the same way.
 */
package com.oblalin.aurora.sfcore.videosearch

/**
 * This CONTENT is a String; the adapter package declares an Int CONTENT = 1, so an import decides
 * which one a file gets.
 */
const val CONTENT = "Content"
const val PEOPLE_ID = "peopleId"
const val CONTENT_TYPE = "contentType"
const val SITEID = "siteId"
const val TITLE = "title"
const val CATEGORY_ID = "categoryId"
const val CATEGORY_NAME = "categoryName"
const val COMING_FROM_G = "comingFrom"
const val SEARCHSITE = "searchSite"
const val MY_JSONS = "myjsons"
const val ISCORRECTIONENABLED = "isCorrectionEnabled"
const val IS_ACCESS_REQUESTED = "isAccessRequested"
const val IS_FEATURED = "isFeatured"
const val TO_SHOW_APPROVE_REJECT = "toShowApproveReject"
const val IS_APPROVED = "isApproved"
const val SECTION = "section"
const val AUTHOR_PEOPLE_ID = "author_people_id"
const val SIZE = "size"
const val POSITION = "position"
const val NEXTPAGETOKEN = "nextPageToken"
const val TERM = "term"
