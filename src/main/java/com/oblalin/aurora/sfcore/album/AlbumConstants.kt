/*
 * String constants for the album package: key names such as type, title, date, thumbnail and
 * content URL, and the fixed shared-content values news, me and share.
 */
package com.oblalin.aurora.sfcore.album

const val TYPE = "type"
const val SHARED_CONTENT_TYPE = "news"
const val SHARED_CONTENT_SUBJECTID = "me"
const val STARTSAT = "startAt"
const val SHARED_CONTENT_ACTION = "share"
const val SITE_NAME = "sitename"
const val AUTHORED_BY = "authoredBy"
const val DATE = "date"
const val TITLE = "title"
const val THUMBNAILURL = "thumbnailUrl"
const val CONTENT_URL = "content_url"
const val IS_SCREEN_FILE = "IS_SCREEN_FILE"
const val CONTENT_TITTLE = "contentTitle"
const val IS_PRIVATE_SITE_CONTENT = "is_private_site_content"
const val IS_SCREEN_FEED_REPLY = "IS_SCREEN_FEED_REPLY"
const val isApproved = "isApproved"
const val toShowApproveReject = "toShowApproveReject"
