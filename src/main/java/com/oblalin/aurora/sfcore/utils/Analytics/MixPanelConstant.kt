/*
 * Holds the string keys and values attached to Mixpanel analytics events, grouped by comment
 * headings into markers, sources, post types, share actions, files, video, sentiment, updates,
 * theme, favorites and private sites. Nothing here is computed. Each constant is a compile-time
 * string that Kotlin inlines at its use sites, so a changed value only takes effect once callers
 * are recompiled, and it changes what the analytics backend records.
 */
package com.oblalin.aurora.sfcore.utils.Analytics

object MixPanelConstant {
    const val EVENT = "event"
    const val POST = "post"
    const val DEEPLINK = "deeplink"
    const val ACTION = "action"
    const val IMAGE_SIZE = "image_size"
    const val VIDEO_SIZE = "video_size"
    const val POSTTYPE = "post_type"
    const val POSTID = "post_id"
    const val SITE_ID = "site_id"
    const val SITE_TYPE = "site_type"
    const val SITE_SOURCE = "site_source"
    const val SITE_CAROUSEL = "site_carousel"
    const val RECENT_SITES = "recent_sites"
    const val POPULAR_SITES = "popular_sites"
    const val FEATURED_SITES = "featured_sites"
    const val SITE_CATEGORY = "site_category"
    const val MY_SITES = "my_sites"
    const val SEARCH = "search"
    const val SEARCH_RECENT = "search_recent"
    const val SEARCH_AUTOCOMPLETE = "search_autocomplete"
    const val KEYWORD = "keyword"
    const val SEARCH_GLOBAL = "search_global"
    const val SITE_NAME = "site_name"
    const val EXTERNAL_SHARE = "external_share"
    const val INAPP_NOTIFICATION = "inapp_notification"
    const val PUSH_NOTIFICATION = "push_notification"
    const val ACTION_SOURCE = "action_source"
    const val CONTENT_TYPE = "content_type"
    const val CONTENT_ID = "content_id"
    /**
     * Names ending in _KEY hold the same word without the suffix (EMAIL_KEY is "email", STATUS_KEY
     * is "status"), so the suffix never appears in the recorded data.
     */
    const val EMAIL_KEY = "email"
    const val FILE_TYPE = "file_type"
    const val REQUEST_ACCESS = "request_access"
    const val REQUEST_MEMBERSHIP = "request_membership"
    const val BECOME_MEMBER = "become_member"
    /**
     * This value and SITE_DASHBOARD's value differ in spelling, so they are two separate strings:
     * a comparison against one never matches the other.
     */
    const val SITE_DASHBAORD = "site_dashbaord"


    //Markers
    const val OK = "ok"
    const val NO = "no"
    const val YES = "yes"
    const val LATER = "later"
    const val UPDATE = "update"

    //source
    const val SOURCE = "source"
    const val RELATED_CONTENT = "related_content"

    //posttypes
    const val BLOG = "blog"
    const val MUSTREAD = "mustread"
    const val NEWSLETTER = "newsletter"

    //Share
    const val LIKE_ACTION = "like"
    const val UNLIKE_ACTION = "unlike"
    const val COMMENT = "comment"
    const val REPLY = "reply"

    //file
    const val ALBUM = "album"
    const val FILE_ID = "file_id"

    //video
    const val VIDEO_ID = "video_id"

    //sentiment
    const val SENTIMENTFEEDBACK = "sentiment_feedback"
    const val SENTIMENTRESPONSE = "sentiment_response"
    const val SENTIMENTSHOW = "sentiment_show"

    //soft force update
    const val SOFT_UPDATE = "soft_update"
    const val STATUS_KEY = "status"
    const val FORCE_UPDATE = "force_update"
    const val FORCE_UPDATE_LOGOUT = "force_update_logout"

    /**
     * The constants from here on have no heading. Several add a _listing suffix to a plain name
     * defined earlier, so the two record as different values: MY_SITES is "my_sites" while
     * MY_SITES_LISTING is "my_sites_listing".
     */
    const val EVENT_LISTING = "event_listing"
    const val HOME_DASHBAORD = "home_dashbaord"
    const val SITE_PAGES = "site_pages"
    const val HOME_CAROUSEL = "home_carousel"
    const val ERROR_MESSAGE_KEY = "error_message"
    const val ERROR_CODE_KEY = "error_code"
    const val SITE_EVENTS = "site_events"
    const val HOME_FEED = "home_feed"
    const val MAIN_FEED = "main_feed"
    const val MY_SITES_LISTING = "my_sites_listing"
    const val RECENT_SITES_LISTING = "recent_sites_listing"
    const val FEATURED_SITES_LISTING = "featured_sites_listing"
    const val POPULAR_SITES_LISTING = "popular_sites_listing"
    const val SITE_CATEGORY_LISTING = "site_category_listing"
    const val PROFILE = "profile"
    const val SITE_DASHBOARD = "site_dashboard"
    const val SITE_FEED = "site_feed"
    const val SITE_FILES = "site_files"
    const val SITE_ALBUMS = "site_albums"
    const val SITE_ABOUT = "site_about"
    const val OTHERS = "others"
    const val CONTENT_REFERRAL_SOURCE = "content_referral_source"

    //Theme
    const val theme = "theme"
    const val theme_setting = "theme_setting"

    //Favorite
    const val FAVORITE = "favorite"
    const val UNFAVORITE = "unfavorite"
    const val FOLLOW = "follow"
    const val UNFOLLW = "unfollw"

    const val SECTION_VISITED = "section_visited"
    const val PAGE = "page"
    //private site

    const val PRIVATE_SITE = "private_site"
    const val PRIVATE = "private"
    const val DISCLAIMER = "disclaimer"

    const val LEAVE_SITE = "leave_site"

}
