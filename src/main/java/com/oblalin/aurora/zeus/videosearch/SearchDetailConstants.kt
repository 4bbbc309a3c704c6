/*
 * Top-level string keys for the video search package, with their exact spelling and case kept.
 */
package com.oblalin.aurora.zeus.videosearch

/**
 * This is a String, separate from the Int CONTENT view type in the adapter package.
 */
const val CONTENT = "Content"
const val SECTION = "section"
const val TERM = "term"
const val NEXTPAGETOKEN = "nextPageToken"
const val ISCORRECTIONENABLED = "isCorrectionEnabled"
const val SEARCHSITE = "searchSite"
const val SITEID = "siteId"
const val SIZE = "size"
