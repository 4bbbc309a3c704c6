/*
 * Top-level compile-time string constants, most holding text equal to their own name, shared as
 * keys and fixed values across the home code. Because each is a const val, its text is copied into
 * every use site at compile time, so changing a value only takes effect in code that is
 * recompiled.
 */
package com.oblalin.aurora.sfcore.home.constants

const val home_feed = "home_feed"

const val content_feed = "content_feed"

const val INVALID = "INVALID"

/**
 * Differs from mediaId only in letter case, and Kotlin string equality is case-sensitive by
 * default, so the two are distinct keys.
 */
const val mediaid = "mediaid"

/**
 * Same text as SITE_ID, so either name gives the identical key.
 */
const val siteId = "siteId"

const val comingFromNotification = "comingFromNotification"

/**
 * HomeRepository checks response status against this same text, ignoring case, but uses a literal
 * rather than this constant.
 */
const val error = "error"

const val CONTENT_TYPE = "contentType"

const val ID = "id"

const val SITE_ID = "siteId"

const val BlogPost = "BlogPost"
const val BlogDetail = "BlogDetail"
const val PageDetail = "PageDetail"
const val EventDetail = "EventDetail"
const val AlbumDetail = "AlbumDetail"
const val ItemText = "ItemText"
const val SiteApprovReject = "SiteApprovReject"
const val SelfProfile = "SelfProfile"
const val OtherProfile = "OtherProfile"
const val Page = "Page"
const val Event = "Event"
const val Album = "Album"

const val SiteRequest = "SiteRequest"

const val filter = "filter"

const val site = "site"

const val myjsons = "myjsons"

/**
 * The value is capitalised although the name is not; showcase, mobile and standard follow the same
 * pattern.
 */
const val external = "External"

const val showcase = "Showcase"

const val content = "content"

const val mediaId = "mediaId"

const val feedId = "feedId"

const val commingFrom = "commingFrom"

const val feedCommentId = "feedCommentId"

const val userid = "userid"

const val peopleId = "peopleId"

const val positions = "positions"

const val isAccessRequested = "isAccessRequested"

const val approved = "approved"

const val rejected = "rejected"

const val pending = "pending"

const val privatesiterequestid = "privatesiterequestid"

const val showApprovreject = "showApprovreject"

const val toShowApproveReject = "toShowApproveReject"

const val blog_post = "blog_post"

const val mobile = "Mobile"

const val size = "size"

const val categoryId = "categoryId"

const val nextPageToken = "nextPageToken"

const val follow = "follow"

const val standard = "Standard"

const val term = "term"

const val contentId = "contentId"

const val social_campaign = "social_campaign"

const val isFeatured = "isFeatured"

const val title = "title"

const val mustRead = "mustRead"

const val categoryName = "categoryName"

const val endorse = "endorse"

const val includeActioned = "includeActioned"

const val album_media = "album_media"
