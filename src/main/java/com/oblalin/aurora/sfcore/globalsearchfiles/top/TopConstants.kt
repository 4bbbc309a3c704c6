/*
 * Shared constants for the global search top tab. The strings are subType values that
 * GlobalSearchTopFragment.onItemClick compares case-insensitively, and the *_DETAIL values are the
 * contentType extras it sends to DetailActivity_All.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top

const val TOP_SECTION = 6
const val PEOPLE_VIEW = 1
const val CONTENT_VIEW = 2
const val SITE_VIEW = 3
const val EVENT_VIEW = 4
const val LINK_VIEW = 5
const val NATIVE_VIDEO = "native_video"
const val USER = "user"
const val LINK = "Link"
const val SITE = "site"
const val PAGE = "Page"
const val ALBUM = "Album"
const val EVENT = "event"
const val CONTENT = "content"
/**
 * Both blog-post spellings lead to BLOG_DETAIL.
 */
const val BLOG_POST_1 = "BlogPost"
const val BLOG_POST = "blog_post"
const val SUGGESTED_TERM = "SuggestedTerm"

const val EVENT_DETAIL = "EventDetail"
const val ALBUM_DETAIL = "AlbumDetail"
const val PAGE_DETAIL = "PageDetail"
const val BLOG_DETAIL = "BlogDetail"
const val FILE_DETAIL = "FileDetail"
