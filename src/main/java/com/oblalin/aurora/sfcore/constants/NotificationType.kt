/*
 * Collects notification type names in one object as exact strings with mixed case and underscores.
 */
package com.oblalin.aurora.sfcore.constants

object NotificationType {
    const val CONTENT = "content"
    const val SITE = "site"
    const val ENDORSE = "endorse"
    const val CONTENT_FEED = "content_feed"
    const val FOLLOW = "follow"
    const val ALERT = "alert"
    const val EVENT = "Event"
    const val ALBUM = "Album"
    const val BLOG_POST = "blog_post"
    /**
     * A second spelling of the blog post type, distinct from BLOG_POST.
     */
    const val BLOG_POST_ = "BlogPost"
    const val PAGE = "Page"

    const val ALBUM_MEDIA = "album_media"
    const val HOME_FEED = "home_feed"
}
