/*
 * Declares compile-time string constants shared across the album package. Several values differ
 * from their constant names, such as STARTSAT holding startAt.
 */
package com.oblalin.aurora.zeus.album

const val CONTENT_URL = "content_url"
const val IS_SCREEN_FEED_REPLY = "IS_SCREEN_FEED_REPLY"
const val IS_SCREEN_FILE = "IS_SCREEN_FILE"
const val AUTHORED_BY = "authoredBy"
const val DATE = "date"
const val STARTSAT = "startAt"
const val THUMBNAILURL = "thumbnailUrl"
const val CONTENT_TITTLE = "contentTitle"
const val TYPE = "type"
const val TITLE = "title"
const val SITE_NAME = "sitename"
/**
 * These two constants use camelCase names that match their values, unlike the others.
 */
const val isApproved = "isApproved"
const val toShowApproveReject = "toShowApproveReject"
const val SHARED_CONTENT_ACTION = "share"
const val SHARED_CONTENT_TYPE = "news"
const val SHARED_CONTENT_SUBJECTID = "me"
const val IS_PRIVATE_SITE_CONTENT = "is_private_site_content"
