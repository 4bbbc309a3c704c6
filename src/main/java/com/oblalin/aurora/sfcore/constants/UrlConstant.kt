/*
 * Holds endpoint strings for network calls: a few absolute base URLs and relative paths, mostly
 * starting with apex/, that already carry their query string. A path is joined onto a base URL,
 * and any further parameter goes after it with &, since the ? is already in place; the Drive
 * pieces combine into one file URL.
 */
package com.oblalin.aurora.sfcore.constants

/**
 * Ends in app_version= so the version is appended directly, e.g. version v gives
 * ...asset-download.php?app_version=v.
 */
const val BASE_URL_ASSET_DOWNLOAD = "https://services.corelane.example/mobile/asset-download.php?app_version="
const val apex = "apex"
const val backslash = "/"
/**
 * No slash at either end, so callers supply the separators.
 */
const val serviceApex = "services/apexrest/Simpplr"
/**
 * Starts with a slash and carries its own query, unlike the apex paths.
 */
const val BRNADING_CSS_URL = "/BrandingCSS?action=getBrandingCSS"
const val REQUEST_MEMBERSHIP_URL = "apex/DataServerRW?target=MobileSiteDataServer&action=getPrivateSiteStatus&origin=mobile"
/**
 * Carries only origin, with no target or action in the string.
 */
const val REQUEST_MEMBERSHIP_APPROVAL = "apex/DataServerRW?origin=mobile"
const val FCM_TOKEN_URL = "apex/RestAPIDataConsumer?type=android&origin=mobile&appType=native"
/**
 * Both sentiment base URLs end with a slash, so an appended relative path stays a separate
 * segment.
 */
const val SENTIMENT_BASE_URL_PRODUCTION = "https://api.listenersuite-production.corelane.example/"
const val SENTIMENT_BASE_URL_STAGING = "https://api.listenersuite-staging.corelane.example/"
const val SENTIMENT_TOKEN = "apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt"
const val EXTERNAL_FILE_TOKEN = "apex/DataServerRW?target=FileDataServer"
/**
 * Joined as GOOGLE_API + file id + one query below, e.g. id abc gives
 * .../files/abc?alt=media&supportsAllDrives=true.
 */
const val GOOGLE_API = "https://www.googleapis.com/drive/v3/files/"
const val LINK_SEARCH = "apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Links"
/**
 * In the Drive v3 API, /export converts the file to PDF, while QUERY_WITHOUT_MIME downloads the
 * stored bytes with alt=media.
 */
const val QUERY_WITH_MIME = "/export?mimeType=application/pdf&alt=media&supportsAllDrives=true"
const val QUERY_WITHOUT_MIME = "?alt=media&supportsAllDrives=true"
/**
 * Same string as SITE_FILE_URL.
 */
const val FAVOURITE_VIDEO_URL="apex/DataServerRW?target=FileDataServer&action=search"

/**
 * Global search paths differ only in searchForType and RO or RW, except Confluence, which has its
 * own target and action.
 */
const val GLOBAL_SEARCH_CONTENT_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Content"
const val GLOBAL_SEARCH_FILES_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=File"
const val GLOBAL_SEARCH_CRM_FILE_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=CrmFile"
const val GLOBAL_SEARCH_TOP_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Top"

const val GLOBAL_SEARCH_CONFULENCE_URL="apex/DataServerRW?target=AtlassianDataServer&action=searchConfluence&searchForType=Confluence"

const val GLOBAL_SEARCH_BOX_FILE_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=BoxFile"
const val GLOBAL_SEARCH_DROP_BOX_FILE_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=DropboxFile"
const val GLOBAL_SEARCH_SHARE_POINT_FILE_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=SharePointFile"
const val GLOBAL_SEARCH_GOOGLE_DRIVE_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=GoogleDriveFile"
const val GLOBAL_SEARCH_ONE_DRIVE_FILE_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=OneDriveFile"
const val GLOBAL_SEARCH_SITE_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=Site"
const val GLOBAL_SEARCH_PEOPLE_URL="apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=User"
const val GLOBAL_SEARCH_VIDEO_URL="apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=NativeVideo"
const val BASIC_ORG_URL="apex/DataServerRW?target=mobileutilitydataserver&action=getBasicOrgInfo&origin=mobile"
const val NEWS_LETTER_URL="apex/DataServerRO?target=NewsletterV2DataServer&action=getSnapshot&origin=mobile"
const val GET_CONTENT_TYPE="apex/DataServerRW?action=getCacheContentById&origin=mobile&target=MobileUtilityDataServer"
const val LAUNCH_PAD_DATA="apex/DataServerRO?target=LaunchpadDataServer&action=search&origin=mobile"
/**
 * Starts with a slash, unlike the other apex paths.
 */
const val EXTERNAL_SEARCH_URL="/apex/DataServerRO?target=ExternalSearchDataServer&action=externalAutoComplete&origin=mobile&isFullModel=true"

/**
 * Has a target but no action parameter in the string.
 */
const val FAVOURITE_URL = "apex/DataServerRW?target=ToggleBookmarkDataServer&origin=mobile"
const val SITE_STATUS="apex/DataServerRW?target=ActivitydataServer&action=getActivity&origin=mobile&isFullModel=true"
const val NEWS_POLLING_LETTER_URL="apex/DataServerRO?target=NewsletterV2DataServer&action=sessionHeartbeat&origin=mobile"
/**
 * Uses lowercase dataserverrw in its path, unlike the others.
 */
const val SITE_DATA="apex/dataserverrw?target=MobileSiteDataServer&action=getSiteDetailData&origin=mobile"
const val SITE_FILE_URL="apex/DataServerRW?target=FileDataServer&action=search"
