/*
 * Request keys and values used when fetching a site's files; SIZE_16 is sent as the page size and
 * ZERO is the initial page token.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

const val SIZE_16 = "16"
const val SIZE = "size"
const val HTTPS = "https://"
const val ALL = "ALL"
const val MOBILE = "mobile"
const val INTRANET = "intranet"
const val TAB_TYPE = "tabType"
const val FULL_CONTROL = "fullControl"
const val PROVIDER = "provider"
const val CREATED_NEWEST = "createdNewest"
const val SORT_BY = "sortBy"
const val TITLE = "title"
const val SYSTEM_FOLDER = "System Folder"
const val ZERO = "0"
const val COME_FROM = "comeFrom"
const val FILE_SITE_ID="siteId"
const val IS_SITE_FILE="siteFile"
const val ORIGIN="origin"
const val ITEM_TYPE="itemType"
const val ID="id"
const val FILE_TYPE="fileType"
