/*
 * Holds top-level string constants for the home screens, used as map or intent keys and as type,
 * status or screen values. Each is a compile-time constant that inlines to its literal at every
 * use, and several names differ from their text only in letter case. HomeRepository checks
 * response status against error ignoring case.
 */
package com.oblalin.aurora.zeus.home.constants

const val comingFromNotification = "comingFromNotification"
const val siteId = "siteId"
const val privatesiterequestid = "privatesiterequestid"
const val social_campaign = "social_campaign"
const val content_feed = "content_feed"
const val home_feed = "home_feed"
const val blog_post = "blog_post"
const val album_media = "album_media"
const val commingFrom = "commingFrom"
const val ID = "id"
const val content = "content"
const val contentId = "contentId"
const val external = "External"
const val CONTENT_TYPE = "contentType"
const val pending = "pending"
const val approved = "approved"
const val rejected = "rejected"
const val feedId = "feedId"
const val feedCommentId = "feedCommentId"
const val userid = "userid"
const val myjsons = "myjsons"
const val showcase = "Showcase"
const val standard = "Standard"
const val mediaId = "mediaId"
const val mobile = "Mobile"
const val Page =  "Page"
const val Album =  "Album"
const val Event =  "Event"
const val EventDetail =  "EventDetail"
const val BlogPost =  "BlogPost"
const val BlogDetail =  "BlogDetail"
const val AlbumDetail =  "AlbumDetail"
const val PageDetail =  "PageDetail"
const val ItemText = "ItemText"
const val INVALID = "INVALID"
const val SiteRequest = "SiteRequest"
const val SiteApprovReject = "SiteApprovReject"
const val title ="title"
/**
 * Has the same text as social_campaign, so values built from either name compare equal to each
 * other.
 */
const val SOCIAL_CAMPAIGN = "social_campaign"
const val isFeatured = "isFeatured"
const val isAccessRequested = "isAccessRequested"
const val follow = "follow"
const val endorse = "endorse"
const val positions = "positions"
const val SelfProfile =  "SelfProfile"
const val OtherProfile =  "OtherProfile"
const val filter ="filter"
const val nextPageToken = "nextPageToken"
const val categoryName= "categoryName"
const val includeActioned= "includeActioned"
const val  mustRead = "mustRead"
const val  categoryId = "categoryId"
const val toShowApproveReject = "toShowApproveReject"
const val showApprovreject = "showApprovreject"
/**
 * HomeRepository compares a response status with this using equals with ignoreCase set to true, so
 * "ERROR" and "Error" also count as a failed call.
 */
const val  error = "error"
const val size = "size"
/**
 * Differs from mediaId only in letter case, so a case-sensitive lookup treats the two as separate
 * keys.
 */
const val mediaid = "mediaid"
const val peopleId = "peopleId"
const val site = "site"
