/*
 * Notification type strings grouped in one object. Values mix lower snake case and capitalized
 * words, so matching must use the exact case.
 */
package com.oblalin.aurora.zeus.constants

object NotificationType {
    const val SITE = "site"
    const val BLOG_POST = "blog_post"
    /**
     * A second, differently formatted spelling of the blog post type.
     */
    const val BLOG_POST_ = "BlogPost"
    const val ALERT = "alert"
    const val FOLLOW = "follow"
    const val CONTENT = "content"
    const val ENDORSE = "endorse"
    const val HOME_FEED = "home_feed"
    const val CONTENT_FEED = "content_feed"
    const val PAGE = "Page"
    const val ALBUM = "Album"
    const val EVENT = "Event"
    const val ALBUM_MEDIA = "album_media"
}
