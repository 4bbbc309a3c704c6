/*
 * Extra keys and screen-name values passed between screens. Keys are compared as exact,
 * case-sensitive strings, so sender and receiver must use the same constant.
 */
package com.oblalin.aurora.zeus.constants

const val USER_ID = "userid"
const val NAV_INDEX = "nav_index"
const val ID = "id"
const val MESSAGE_ID = "messageId"
const val FEED_COMMENT_ID = "feedCommentId"
/**
 * SITE_ID_ and SITE_ID differ only in the case of the I, so they are two distinct keys and are not
 * interchangeable.
 */
const val SITE_ID_ = "siteid"
const val SITE_ID = "siteId"
/**
 * Same value as TITLE in CustomFieldKeys, so both read the same entry.
 */
const val TITLE_ = "title"
/**
 * MEDIA_ID and MEDIA_ID_ are another pair of keys that differ only by case.
 */
const val MEDIA_ID = "mediaid"
const val MEDIA_ID_ = "mediaId"
const val POSITIONS = "positions"
const val PEOPLE_ID = "peopleId"
const val STR_PEOPLE_ID = "strPeopleId"
/**
 * COMING_FROM ("comingFrom") and COMING_FROM_ ("commingFrom") are spelled differently and never
 * match each other.
 */
const val COMING_FROM = "comingFrom"
/**
 * WHOSE_PROFILE_SELF and SELF_PROFILE are separate keys with different values.
 */
const val WHOSE_PROFILE_SELF = "whoseProfile_self"
const val SELF_PROFILE = "selfProfile"
const val FEED_ID = "feedId"
const val CONTENT_TYPE = "contentType"
const val CATEGORY_ID = "categoryId"
const val CATEGORY_NAME = "categoryName"
const val PRIVATE_SITE_REQUEST_ID = "privatesiterequestid"
const val LAND_TO = "landTo"
const val IS_FEATURED = "isFeatured"
const val SHOW_APPROVE_REJECT = "showApprovreject"
const val WHERE_TO_CM_BACK = "wheretocmback"
const val CONTENT = "content"
const val FROM_NOTIFICATION = "fromNotification"
const val NOTIFICATION_ID = "notificationID"
const val NOTIFICATION_TYPE = "notificationType"
const val COMING_FROM_NOTIFICATION = "comingFromNotification"
const val COMING_FROM_ = "commingFrom"
const val FROM_GCM = "from_GCM"
const val SCREEN_NAME = "screenName"
const val TO_SHOW_APPROVE_REJECT = "toShowApproveReject"
const val CONTENT_ID = "contentId"
const val APP_RUNNING_STATUS = "appRuningStatus"
const val COMING_FROM_DRAWER = "commingfromdrawer"
const val IS_ACCESS_REQUESTED = "isAccessRequested"
/**
 * From here down the strings name screens, such as activities and a fragment, rather than entries.
 */
const val EVENT_DETAIL_ACTIVITY = "EventDetail_Activity"
const val ALBUM_DETAIL_ACTIVITY = "AlbumDetail_Activity"
const val BLOG_DETAIL_ACTIVITY = "BlogDetail_Activity"
const val OTHERS_PROFILE_ACTIVITY = "OthersProfile_Activity"
const val SITE_DASHBOARD_REQUEST_ACTIVITY = "SiteDashBoard_Request_Activity"
const val SITE_DASHBOARD_BASE_FRAGMENT = "SiteDashboardBaseFragment"
const val PRIVATE_SITE_APPROVE_REJECT_ACTIVITY = "PrivateSiteApproveRejectActivity"
