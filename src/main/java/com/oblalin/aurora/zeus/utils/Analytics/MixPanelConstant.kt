/*
 * Gathers lower-case, underscore-separated string literals in one object so callers share one
 * spelling for each key or value instead of retyping it. Every member is a const val, so its text
 * is inlined into the calling code at compile time; an edited value only reaches modules that are
 * rebuilt, and there it changes the exact string emitted, so records made before and after the
 * edit no longer match. Comparison on these strings is exact and case-sensitive.
 */
package com.oblalin.aurora.zeus.utils.Analytics

object MixPanelConstant {

/****************************************Value Start ***********************************************/

    const val OK = "ok"
    const val UPDATE = "update"
    const val LATER = "later"
    const val DISCLAIMER = "disclaimer"
    const val BECOME_MEMBER = "become_member"
    const val MUSTREAD = "mustread"
    const val INAPP_NOTIFICATION = "inapp_notification"
    const val PROFILE = "profile"
    const val MAIN_FEED = "main_feed"
    const val HOME_FEED = "home_feed"
    const val SITE_FEED = "site_feed"
    /**
     * The value keeps the same spelling as the name, "dashbaord", so it is a different string from
     * SITE_DASHBOARD further down; anything compared or grouped by value treats the two as
     * unrelated.
     */
    const val HOME_DASHBAORD = "home_dashbaord"
    const val SITE_DASHBAORD = "site_dashbaord"
    const val HOME_CAROUSEL = "home_carousel"
    const val SITE_CAROUSEL = "site_carousel"
    const val SITE_ALBUMS = "site_albums"
    const val SITE_EVENTS = "site_events"
    const val SITE_PAGES = "site_pages"
    const val BLOG = "blog"
    const val DEEPLINK = "deeplink"
    const val POST = "post"
    const val ALBUM = "album"
    const val EVENT_LISTING = "event_listing"
    const val PUSH_NOTIFICATION = "push_notification"
    const val REQUEST_ACCESS = "request_access"
    const val RELATED_CONTENT = "related_content"
    const val SITE_CATEGORY_LISTING = "site_category_listing"
    const val SITE_CATEGORY = "site_category"
    const val COMMENT="comment"
    const val REPLY="reply"
    /**
     * The name carries an _ACTION suffix but the value is only "like", in the same plain style as
     * COMMENT and FAVORITE; UNLIKE_ACTION follows the same pattern.
     */
    const val LIKE_ACTION="like"
    const val UNLIKE_ACTION="unlike"
    const val FAVORITE="favorite"
    const val UNFAVORITE="unfavorite"
    const val SITE_DASHBOARD="site_dashboard"
    const val EXTERNAL_SHARE="external_share"
    const val FOLLOW = "follow"
    const val SITE_SOURCE = "site_source"
    /**
     * Name and value share the spelling "unfollw", so a lookup for "unfollow" will not match this
     * constant.
     */
    const val UNFOLLW = "unfollw"
    const val RECENT_SITES = "recent_sites"
    const val POPULAR_SITES = "popular_sites"
    const val MY_SITES = "my_sites"
    const val FEATURED_SITES = "featured_sites"
    const val FEATURED_SITES_LISTING = "featured_sites_listing"
    const val POPULAR_SITES_LISTING = "popular_sites_listing"
    const val RECENT_SITES_LISTING = "recent_sites_listing"
    const val MY_SITES_LISTING = "my_sites_listing"
    const val REQUEST_MEMBERSHIP = "request_membership"
    const val LEAVE_SITE = "leave_site"
    const val PRIVATE_SITE = "private_site"
    const val SITE_ABOUT = "site_about"
    const val SEARCH = "search"
    const val SEARCH_AUTOCOMPLETE = "search_autocomplete"
    const val SEARCH_RECENT = "search_recent"
    const val SEARCH_GLOBAL = "search_global"
    const val SOFT_UPDATE = "soft_update"
    const val FORCE_UPDATE = "force_update"
    const val ACTION = "action"
    const val ACTION_SOURCE = "action_source"
    const val PRIVATE = "private"
    const val SITE_ID = "site_id"
    const val SITE_NAME = "site_name"
    const val SITE_TYPE = "site_type"
    const val CONTENT_ID = "content_id"
    const val CONTENT_TYPE = "content_type"
    const val CONTENT_REFERRAL_SOURCE = "content_referral_source"
    const val FORCE_UPDATE_LOGOUT = "force_update_logout"
    const val EMAIL_KEY = "email"
    const val STATUS_KEY = "status"
    const val ERROR_CODE_KEY = "error_code"
    const val ERROR_MESSAGE_KEY = "error_message"
    const val SECTION_VISITED = "section_visited"
    const val SOURCE = "source"
    const val PAGE = "page"
    const val EVENT = "event"
    const val KEYWORD = "keyword"
    const val OTHERS = "others"
    /**
     * YES and NO are strings, not booleans, so a receiver sees the text "yes" or "no".
     */
    const val YES = "yes"
    const val NO = "no"
    /**
     * POSTID and POSTTYPE drop the underscore in the name but keep it in the value, "post_id" and
     * "post_type".
     */
    const val POSTID = "post_id"
    const val POSTTYPE = "post_type"
    const val FILE_ID = "file_id"
    const val FILE_TYPE = "file_type"
    const val IMAGE_SIZE = "image_size"
    const val VIDEO_ID = "video_id"
    const val VIDEO_SIZE = "video_size"
    /**
     * theme and theme_setting are the only members named in lower case, so callers must refer to
     * them by exactly these identifiers.
     */
    const val theme = "theme"
    const val theme_setting = "theme_setting"
    /****************************************Value End ***********************************************/
}
