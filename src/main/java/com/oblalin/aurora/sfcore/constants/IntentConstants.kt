/*
 * Declares top-level string constants shared across the app, mostly camel-case keys and a few
 * screen-style names. Several pairs differ only in case or spelling, so each reader must use the
 * same constant its writer used, because string keys match case-sensitively.
 */
package com.oblalin.aurora.sfcore.constants

const val PEOPLE_ID = "peopleId"
const val SITE_ID = "siteId"
const val WHOSE_PROFILE_SELF = "whoseProfile_self"
const val FROM_NOTIFICATION = "fromNotification"
const val FROM_GCM = "from_GCM"
const val NOTIFICATION_TYPE = "notificationType"
const val CONTENT_ID = "contentId"
const val CATEGORY_ID = "categoryId"
const val COMING_FROM_NOTIFICATION = "comingFromNotification"
/**
 * Spelled with a double m in its value.
 */
const val COMING_FROM_DRAWER = "commingfromdrawer"
const val SELF_PROFILE = "selfProfile"
/**
 * These screen constants hold strings that mirror their own names, not camel-case keys.
 */
const val EVENT_DETAIL_ACTIVITY = "EventDetail_Activity"
const val SITE_DASHBOARD_BASE_FRAGMENT = "SiteDashboardBaseFragment"
const val SITE_DASHBOARD_REQUEST_ACTIVITY = "SiteDashBoard_Request_Activity"
const val PRIVATE_SITE_APPROVE_REJECT_ACTIVITY = "PrivateSiteApproveRejectActivity"
const val ALBUM_DETAIL_ACTIVITY = "AlbumDetail_Activity"
const val BLOG_DETAIL_ACTIVITY = "BlogDetail_Activity"
const val OTHERS_PROFILE_ACTIVITY = "OthersProfile_Activity"
const val CONTENT = "content"
const val TITLE = "title"
const val POSITIONS = "positions"
const val USER_ID = "userid"
/**
 * Differs from SITE_ID only in letter case, so the two never match each other.
 */
const val SITE_ID_ = "siteid"
const val MEDIA_ID = "mediaid"
/**
 * Camel-case form of the same word that MEDIA_ID holds in lowercase.
 */
const val MEDIA_ID_ = "mediaId"
const val PRIVATE_SITE_REQUEST_ID = "privatesiterequestid"
const val SHOW_APPROVE_REJECT = "showApprovreject"
const val CONTENT_TYPE = "contentType"
const val IS_FEATURED = "isFeatured"
const val IS_ACCESS_REQUESTED = "isAccessRequested"
const val WHERE_TO_CM_BACK = "wheretocmback"
const val TO_SHOW_APPROVE_REJECT = "toShowApproveReject"
const val CATEGORY_NAME = "categoryName"
const val NOTIFICATION_ID = "notificationID"
const val STR_PEOPLE_ID = "strPeopleId"
const val FEED_COMMENT_ID = "feedCommentId"
const val LAND_TO = "landTo"
const val SCREEN_NAME = "screenName"
const val FEED_ID = "feedId"
const val APP_RUNNING_STATUS = "appRuningStatus"
const val ID = "id"
/**
 * Double m in the value, unlike COMING_FROM below, so the two keys are distinct.
 */
const val COMING_FROM_ = "commingFrom"
const val COMING_FROM = "comingFrom"
