/*
 * Holds one organization-and-user settings payload decoded by Gson, with each property bound to a
 * JSON key through @SerializedName. All constructor parameters have defaults, so Kotlin also
 * generates a no-argument constructor. Gson can then leave any key absent from the JSON at its
 * default: false for the plain Boolean flags and null for everything else. @Expose only takes
 * effect if the Gson instance is built to exclude fields without it, in which case every property
 * here is still included. As a data class it also provides equals, hashCode and copy over all
 * properties.
 */
package com.oblalin.aurora.sfcore.Model.BasicOrgInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrgInfoDeatil(

    @SerializedName("peopleCount")
    @Expose
    var peopleCount :Int?=null,

    @SerializedName("logoUrl")
    @Expose
    var logoUrl : String?=null,

    @SerializedName("backgroundColor")
    @Expose
    var backgroundColor :String?=null,

    @SerializedName("primaryColor")
    @Expose
    var primaryColor : String?=null,

    @SerializedName("releaseVersion")
    @Expose
    var releaseVersion : String?=null,

    @SerializedName("headerBackgroundColor")
    @Expose
    var headerBackgroundColor : String?=null,

    @SerializedName("mobileAppAdditionalSecurityEnabled")
    @Expose
    var isMobileAppAdditionalSecurityEnabled : Boolean=false,

    @SerializedName("userTimezoneIso")
    @Expose
    var userTimezoneIso: String?=null,

    @SerializedName("userTimeZoneName")
    @Expose
    var userTimeZoneName : String?=null,

    @SerializedName("isSharePointFullSearchEnabled")
    @Expose
    var isSharePointFullSearchEnabled : Boolean=false,

    @SerializedName("isSiteMemberFollowersEnabled")
    @Expose
    var isSiteMemberFollowersEnabled : Boolean=false,

    @SerializedName("launchpadEnabled")
    @Expose
    var launchpadEnabled : Boolean=false,

    @SerializedName("isAutomatedTranslationEnabled")
    @Expose
    var isAutomatedTranslationEnabled : Boolean=false,

    @SerializedName("headerPreset")
    @Expose
    var headerPreset : String?=null,

    @SerializedName("userTimeZone")
    @Expose
    var userTimeZone :Long?=null,

    @SerializedName("notificationRefreshInterval")
    @Expose
    var notificationRefreshInterval: Int?=null ,

    @SerializedName("notificationCount")
    @Expose
    var notificationCount : Int?=null,

    @SerializedName("department")
    @Expose
    var department : String?=null,

    @SerializedName("userName")
    @Expose
    var userName : String?=null,

    @SerializedName("isMaintenanceModeOn")
    @Expose
    var isMaintenanceModeEnabled : Boolean=false,

    @SerializedName("segmentationInProgress")
    @Expose
    var isSegmentationInProgress : Boolean=false,

    @SerializedName("segmentID")
    @Expose
    var segmentID : String?=null,

    @SerializedName("isSegmentsEnabled")
    @Expose
    var isSegmentsEnabled : Boolean=false,

    @SerializedName("packageVersion")
    @Expose
    var packageVersion : String?=null,

    @SerializedName("isSysAdmin")
    @Expose
    var isSysAdmin : Boolean=false,

    @SerializedName("isAppManager")
    @Expose
    var isAppManager : Boolean=false,

    @SerializedName("isUnlistedManager")
    @Expose
    var isUnlistedManager : Boolean=false,

    @SerializedName("peopleId")
    @Expose
    var peopleId : String?=null,

    @SerializedName("size")
    @Expose
    var size : Int?=null,

    @SerializedName("sfUserId")
    @Expose
    var sfUserId : String?=null,

    @SerializedName("mediumPhotoUrl")
    @Expose
    var mediumPhotoUrl : String?=null,

    @SerializedName("baseUrl")
    @Expose
    var baseUrl : String?=null,

    @SerializedName("isFeedEnabled")
    @Expose
    var isFeedEnabled :Boolean=false,

    @SerializedName("feedMode")
    @Expose
    var feedMode :String ?=null,

    @SerializedName("hasConnectedOneDriveAccount")
    @Expose
    var hasConnectedOneDriveAccount : Boolean=false,

    @SerializedName("hasConnectedAtlassianAccount")
    @Expose
    var hasConnectedConfluenceAccount :Boolean ?=null,

    @SerializedName("isCRMEnabled")
    @Expose
    var isCRMEnabled : Boolean=false,

    @SerializedName("allowFileUpload")
    @Expose
    var allowFileUpload:String?=null ,

    @SerializedName("hasConnectedSharePointAccount")
    @Expose
    var hasConnectedSharePointAccount : Boolean=false,

    @SerializedName("hasConnectedGoogleDriveAccount")
    @Expose
    var hasConnectedGoogleDriveAccount : Boolean=false,

    @SerializedName("hasConnectedDropboxAccount")
    @Expose
    var hasConnectedDropboxAccount : Boolean=false,

    @SerializedName("hasConnectedBoxAccount")
    @Expose
    var hasConnectedBoxAccount : Boolean=false,

    @SerializedName("isFeedbackEnabled")
    @Expose
    val isFeedbackEnabled : Boolean=false,

    @SerializedName("nativeVideoEnabled")
    @Expose
    val isNativeVideoEnabled : Boolean=false,

    @SerializedName("emailProductResearch")
    @Expose
    val isEmailProductResearch : Boolean=false,

    @SerializedName("isExpertiseAppManagerControlled")
    @Expose
    var expertiseControlledByManager : Boolean?=null,

    @SerializedName("isExpertiseCreateAppManagerControlled")
    @Expose
    var expertiseCreateControlledByManager : Boolean?=null,

    @SerializedName("isEmployeeAdvocacyEnabled")
    @Expose
    var isEmployeeAdvocacyEnabled:Boolean=false,

    @SerializedName("hasConnectedTwitterAccount")
    @Expose
    var isHasConnectedTwitterAccount:Boolean=false,

    @SerializedName("hasConnectedLinkedInAccount")
    @Expose
    var isHasConnectedLinkedInAccount:Boolean=false,

    @SerializedName("socialCampaignsFacebookAppId")
    @Expose
    var socialCampaignsFacebookAppId:String?=null,

    @SerializedName("languageLocaleKey")
    @Expose
    var languageLocaleKey:String?=null,

    @SerializedName("alertBackgroundColor")
    @Expose
    var alertBackgroundColor:String?=null,

    @SerializedName("alertTextColor")
    @Expose
    var alertTextColor:String?=null,

    @SerializedName("segmentAttributeValue")
    @Expose
    var segmentAttributeValue:String?=null,

    @SerializedName("segmentColumnName")
    @Expose
    var segmentColumnName:String?=null,

    @SerializedName("segmentName")
    @Expose
    var segmentName:String?=null,

    @SerializedName("feedPlaceholder")
    @Expose
    var feedPlaceholder : String?=null,

    @SerializedName("listenerSuiteAPIURL")
    @Expose
    var listenerSuiteAPIURL : String?=null,
    @SerializedName("peopleCustomFieldList")
    @Expose
    var peopleCustomFieldList: List<CustomPeopleFilter>? = null

)
