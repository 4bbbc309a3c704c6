/*
 * Declares top-level string constants outside any object, so code in or importing this package
 * uses them by bare name. Most values repeat the constant name, but several differ in case or
 * spelling. Callers should use the constant and not retype its name.
 */
package com.oblalin.aurora.zeus.notification.constants

    const val commingFrom = "commingFrom"
    const val contentId = "contentId"
    const val categoryId = "categoryId"
    const val content = "content"
    const val error = "error"
    /**
     * The upper-case name maps to camelCase "siteId".
     */
    const val SITE_ID = "siteId"
    const val feedId = "feedId"
    /**
     * mediaid and mediaId below are distinct keys, because string equality is case-sensitive. A
     * value stored under one is never found under the other.
     */
    const val mediaid = "mediaid"
    const val album_media = "album_media"
    const val ItemText = "ItemText"
    const val categoryName = "categoryName"
    /**
     * The value is capitalised "External", unlike the lowercase name.
     */
    const val external = "External"
    const val feedCommentId = "feedCommentId"
    const val privatesiterequestid = "privatesiterequestid"
    const val mediaId = "mediaId"
    const val peopleId = "peopleId"
    const val isAccessRequested = "isAccessRequested"
    const val showApprovreject = "showApprovreject"
    const val fromInApp = "fromInApp"
    const val nextPageToken = "nextPageToken"
    const val size = "size"
    const val endorse = "endorse"
    const val approved = "approved"
    const val rejected = "rejected"
    const val follow = "follow"
    const val pending = "pending"
    const val site = "site"
    const val SelfProfile = "SelfProfile"
    const val OtherProfile = "OtherProfile"
    /**
     * The value is lowercase "id".
     */
    const val ID: String = "id"
    const val positions: String = "positions"
    const val userid = "userid"
    const val myjsons = "myjsons"
    const val includeActioned: String = "includeActioned"
    const val isFeatured: String = "isFeatured"
    const val mustRead: String = "mustRead"
    const val title: String = "title"
    /**
     * The camelCase name maps to snake_case "message_id".
     */
    const val messageId: String = "message_id"
    const val languageLocaleKey = "languageLocaleKey"
    /**
     * Page, Event and Album are capitalised, so they never equal the lowercase page, event and
     * album in NotificationContentType.
     */
    const val Page = "Page"
    const val Event = "Event"
    const val Album = "Album"
    const val comingFromNotification = "comingFromNotification"
    const val markAllNotificationSeen = "markAllNotificationSeen"
    const val markNotificationRead = "markNotificationRead"
    const val PageDetail = "PageDetail"
    const val BlogPost = "BlogPost"
    const val EventDetail = "EventDetail"
    const val SiteApprovReject = "SiteApprovReject"
    const val AlbumDetail = "AlbumDetail"
    const val BlogDetail = "BlogDetail"
    const val content_feed = "content_feed"
    const val blog_post = "blog_post"
    const val social_campaign = "social_campaign"
    const val home_feed = "home_feed"
    /**
     * The upper-case name maps to camelCase "contentType".
     */
    const val CONTENT_TYPE = "contentType"
    const val toShowApproveReject = "toShowApproveReject"
    const val SiteRequest = "SiteRequest"
    const val INVALID = "INVALID"
