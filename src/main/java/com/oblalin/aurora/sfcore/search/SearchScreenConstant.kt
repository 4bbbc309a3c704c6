/*
 * Holds shared keys and codes for the search screens: intent and bundle extra keys, type strings
 * matched against search results, and integer view types for the search list adapters.
 */
package com.oblalin.aurora.sfcore.search

const val IS_FEATURED = "isFeatured"
const val STRING = "string"
/**
 * These are the view types returned by getItemViewType and switched on in AdapterUtill, so they
 * must stay distinct. Types without their own branch there, such as RECENT_VIEW and
 * AUTO_SEARCH_VIEW, get the OtherAutoSearchViewHolder.
 */
const val HEADER_VIEW = 1
const val RECENT_VIEW = 2
const val POPULAR_VIEW = 3
const val AUTO_SEARCH_VIEW = 4
const val PEOPLE_VIEW = 5
const val EVENT_VIEW = 6
const val LINK_VIEW = 7
const val IS_ACCESS_REQUESTED = "isAccessRequested"
const val FILE_SIZE = "fileSize"
const val SCREEN_NAME = "screenName"
const val LOCAL_SEARCH = "LocalSearch"
const val CONTENT_TYPE = "contentType"
const val NATIVE_VIDEO = "native_video"
const val CONTENT_ID = "contentId"
const val FILE_ID = "fileid"
const val TITLE = "title"
const val COMING_FROM = "comingFrom"

const val CONTEXT = "context"
const val CATEGORY_ID = "categoryId"
const val CATEGORY_NAME = "categoryName"

// Global parent requests
const val APP = "app"
const val SITE = "site"
/**
 * PERSON, PEOPLE, LINK and EVENT are compared with a result type that AutoSearchListAdapter
 * lowercases, so these must stay lowercase to match.
 */
const val PERSON = "person"
const val PAGE = "Page"
const val TILE = "tile"
const val BLOG_POST_1 = "blog_post"
const val CONTENT = "content"
const val LINK = "link"
const val EVENT = "event"

// Global response type
const val BLOG_POST = "BlogPost"
const val POPULAR = "Popular"
const val EVENT_DETAIL = "EventDetail"
const val CONTENT_FEED = "contentFeed"
const val SEARCH_DETAIL = "SeachDetail"
const val BLOG_DETAIL = "BlogDetail"
const val PEOPLE = "people"
const val OTHER_PROFILE = "OtherProfile"
const val SITE_REQUEST = "SiteRequest"
const val SITE_ID = "siteId"
const val PAGE_DETAIL = "PageDetail"

const val PEOPLE_ID = "peopleId"
/**
 * The extra key SearchActivity reads for the initial search text.
 */
const val SEARCH_STRING = "searchString"
const val RECENT = "Recent"
const val PRIVATE = "Private"
const val UNLISTED = "Unlisted"
const val SF_USER_ID = "sfUserId"
const val FILE_DETAIL = "FileDetail"
const val SHOW_APPROVE_REJECT = "showApprovreject"
const val ROOT_DIRECTORY = "rootDirectory"

const val MEDIA_ID = "mediaId"
const val ALBUM_DETAIL = "AlbumDetail"
const val LOCATION = "location"
const val ALBUM = "Album"
const val SELF_PROFILE = "SelfProfile"
