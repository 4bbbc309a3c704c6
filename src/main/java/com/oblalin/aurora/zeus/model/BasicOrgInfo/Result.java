/*
 * Holds a parsed settings payload as flat fields that Gson fills by reflection from the JSON keys
 * named in each @SerializedName annotation, with getters and setters for code that reads or
 * adjusts the values afterwards. Gson creates the object through its implicit no-arg constructor,
 * so field initializers run first and any key present in the JSON then overwrites them; keys
 * absent from the JSON leave primitives at false or 0 and references at null. Setters are a
 * separate path: Gson writes fields directly, so the null-to-empty handling in four setters
 * applies only to values set by calling code. Nothing is validated or cross-checked, and no equals
 * or hashCode is defined, so two instances compare by identity.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no declared constructor, so the implicit public no-arg one is what Gson and callers use;
 * adding only a constructor with parameters would make Gson allocate instances without running the
 * field initializers, losing the allowFileUpload default.
 */
public class Result {

    @Expose
    @SerializedName("alertBackgroundColor")
    private String alertBackgroundColor;
    @Expose
    @SerializedName("alertTextColor")
    private String alertTextColor;
    /**
     * Explicitly null, the same as the default, so a response without this key yields null from
     * the getter rather than an empty list, and callers must check before iterating; languages and
     * addToCalendar behave the same way.
     */
    @Expose
    @SerializedName("availableContentTypes")
    private List<String> availableContentTypes = null;
    @Expose
    @SerializedName("appName")
    private String appName;
    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;
    /**
     * A nested object parsed with its own type; it stays null when the key is missing, so callers
     * of getBranding must null-check before reading from it, and the other nested object field
     * works the same way.
     */
    @Expose
    @SerializedName("branding")
    private Branding branding;
    @Expose
    @SerializedName("contentSubmissionsEnabled")
    private boolean contentSubmissionsEnabled;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("emailProductResearch")
    private boolean emailProductResearch;
    /**
     * The JSON key and the field name differ here: Gson matches only the annotation string, so a
     * payload key spelled like the field name would be ignored and the field would stay false.
     */
    @Expose
    @SerializedName("isExpertiseAppManagerControlled")
    private boolean expertiseControlledByManager;
    @Expose
    @SerializedName("feedMode")
    private String feedMode;
    @Expose
    @SerializedName("feedOnContentEnabled")
    private boolean feedOnContentEnabled;
    @Expose
    @SerializedName("feedPlaceholder")
    private String feedPlaceholder;
    /**
     * Stored as received, with no unit or range applied here; a missing key leaves 0, and a JSON
     * value that is not an integer within int range makes Gson throw a JsonSyntaxException for the
     * whole parse.
     */
    @Expose
    @SerializedName("feedRefreshInterval")
    private int feedRefreshInterval;
    @Expose
    @SerializedName("feedRichTextEnabled")
    private boolean feedRichTextEnabled;
    @Expose
    @SerializedName("googleDriveConnectedAs")
    private String googleDriveConnectedAs;
    @Expose
    @SerializedName("googleTrackingKeys")
    private GoogleTrackingKeys googleTrackingKeys;
    @Expose
    @SerializedName("hasConnectedBoxAccount")
    private boolean hasConnectedBoxAccount;
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    private boolean hasConnectedDropboxAccount;
    /**
     * Filled from a JSON key that does not match the field name, so the annotation string, not the
     * field name, is what the payload must use; the getter and setter for the connected-account
     * name both work on this field.
     */
    @Expose
    @SerializedName("googleDriveEnabled")
    private boolean hasConnectedGoogleDriveAccount;
    @Expose
    @SerializedName("hasConnectedLinkedInAccount")
    private boolean hasConnectedLinkedInAccount;
    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    private boolean hasConnectedOneDriveAccount;
    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    private boolean hasConnectedSharePointAccount;
    @Expose
    @SerializedName("hasConnectedTwitterAccount")
    private boolean hasConnectedTwitterAccount;
    @Expose
    @SerializedName("isAlbumOn")
    private boolean isAlbumOn;
    /**
     * Public, unlike the other fields, so code can read or assign it directly without the
     * accessors; two getters and two setters below all touch this one field.
     */
    @Expose
    @SerializedName("isAutomatedTranslationEnabled")
    public boolean isAutomatedTranslationEnabled;
    @Expose
    @SerializedName("isCRMEnabled")
    private boolean isCRMEnabled;
    @Expose
    @SerializedName("isEmployeeAdvocacyEnabled")
    private boolean isEmployeeAdvocacyEnabled;
    @Expose
    @SerializedName("isEventOn")
    private boolean isEventOn;
    @Expose
    @SerializedName("isExpertiseCreateAppManagerControlled")
    private boolean isExpertiseCreateAppManagerControlled;
    /**
     * For example, a payload of {"feedEnabled": true} sets this field and getIsFeedEnabled returns
     * true, while a key named isFeedEnabled would be ignored and leave it false.
     */
    @Expose
    @SerializedName("feedEnabled")
    private boolean isFeedEnabled;
    @Expose
    @SerializedName("isFeedbackEnabled")
    private boolean isFeedbackEnabled;
    @Expose
    @SerializedName("isHomeAppManagerControlled")
    private boolean isHomeAppManagerControlled;
    @Expose
    @SerializedName("isHomeCarouselEnabled")
    private boolean isHomeCarouselEnabled;
    /**
     * Read from the key isMaintenanceModeOn; the getter and setter use the Enabled spelling of the
     * field name instead.
     */
    @Expose
    @SerializedName("isMaintenanceModeOn")
    private boolean isMaintenanceModeEnabled;
    @Expose
    @SerializedName("isPageOn")
    private boolean isPageOn;
    @Expose
    @SerializedName("isSegmentsEnabled")
    private boolean isSegmentsEnabled;
    @Expose
    @SerializedName("isSharePointFullSearchEnabled")
    private boolean isSharePointFullSearchEnabled;
    @Expose
    @SerializedName("isSiteAppManagerControlled")
    private boolean isSiteAppManagerControlled;
    @Expose
    @SerializedName("isSiteCarouselEnabled")
    private boolean isSiteCarouselEnabled;
    /**
     * The only boxed Boolean among the flags, so it has three states: true, false, or null when
     * the key is missing or given as JSON null. Code that assigns the getter result to a primitive
     * boolean throws a NullPointerException in the null case.
     */
    @Expose
    @SerializedName("isSiteMemberFollowersEnabled")
    private Boolean isSiteMemberFollowersEnabled;
    @Expose
    @SerializedName("isStreetDisplayOn")
    private boolean isStreetDisplayOn;
    @Expose
    @SerializedName("isSysAdmin")
    private boolean isSysAdmin;
    @Expose
    @SerializedName("isUnlistedManager")
    private boolean isUnlistedManager;
    @Expose
    @SerializedName("launchpadEnabled")
    private boolean launchpadEnabled;
    @Expose
    @SerializedName("languages")
    private List<String> languages = null;
    @Expose
    @SerializedName("listingLoadSize")
    private int listingLoadSize;
    @Expose
    @SerializedName("loginTimeout")
    private int loginTimeout;
    @Expose
    @SerializedName("logoUrl")
    private String logoUrl;
    @Expose
    @SerializedName("nativeVideoEnabled")
    private boolean nativeVideoEnabled;
    @Expose
    @SerializedName("notificationCount")
    private int notificationCount;
    @Expose
    @SerializedName("packageVersion")
    private String packageVersion;
    @Expose
    @SerializedName("peopleCount")
    private int peopleCount;
    @Expose
    @SerializedName("popularSiteDashboardLayout")
    private String popularSiteDashboardLayout;
    @Expose
    @SerializedName("releaseVersion")
    private String releaseVersion;
    @Expose
    @SerializedName("segmentAttributeValue")
    private String segmentAttributeValue;
    @Expose
    @SerializedName("segmentColumnName")
    private String segmentColumnName;
    @Expose
    @SerializedName("segmentID")
    private String segmentID;
    @Expose
    @SerializedName("segmentName")
    private String segmentName;
    @Expose
    @SerializedName("segmentationInProgress")
    private boolean segmentationInProgress;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("simpplrGaCode")
    private String simpplrGaCode;
    /**
     * A plain int with no bound check anywhere in this class; a missing key leaves 0.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("slackIntegrationEnabled")
    private boolean slackIntegrationEnabled;
    @Expose
    @SerializedName("slackUnfurlAppInstalled")
    private boolean slackUnfurlAppInstalled;
    /**
     * The JSON key differs from the field name, so renaming the field leaves parsing unchanged
     * while changing the annotation string breaks the match with the payload.
     */
    @Expose
    @SerializedName("facebookIntegrationAppId")
    private String socialCampaignsFacebookAppId;
    /**
     * Declared as HashMap rather than Map, so Gson builds a HashMap for it; keys are kept as sent,
     * and a value can be null when the payload has null for that entry. The getter and setter pass
     * this same instance around without copying.
     */
    @Expose
    @SerializedName("socialCampaignsSettings")
    private HashMap<String, Boolean> socialCampaignsSettings;
    @Expose
    @SerializedName("usageTrackingEnabled")
    private boolean usageTrackingEnabled;
    @Expose
    @SerializedName("addToCalendar")
    private List<String> addToCalendar = null;
    /**
     * The false initializer matches the primitive default, so a missing key and an explicit false
     * give the same result.
     */
    @Expose
    @SerializedName("mobileAppAdditionalSecurityEnabled")
    private boolean mobileAppAdditionalSecurityEnabled = false;
    /**
     * Because Gson runs the no-arg constructor before writing keys, a payload without this key
     * keeps the value file, while one that includes the key replaces it with whatever it carries,
     * JSON null included.
     */
    @Expose
    @SerializedName("allowFileUpload")
    private String allowFileUpload = "file";

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are visible
     * to every other holder of this object; every List and map getter here works the same way.
     */
    public List<String> getAddToCalendar() {
        return addToCalendar;
    }

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public String getAlertTextColor() {
        return alertTextColor;
    }

    public String getAllowFileUpload() {
        return allowFileUpload;
    }

    public String getAppName() {
        return appName;
    }

    public List<String> getAvailableContentTypes() {
        return availableContentTypes;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Branding getBranding() {
        return branding;
    }

    public boolean getContentSubmissionsEnabled() {
        return this.contentSubmissionsEnabled;
    }

    public String getDepartment() {
        return department;
    }

    public boolean getExpertiseControlledByManager() {
        return expertiseControlledByManager;
    }

    public String getFeedMode() {
        return feedMode;
    }

    public boolean getFeedOnContentEnabled() {
        return feedOnContentEnabled;
    }

    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    public int getFeedRefreshInterval() {
        return feedRefreshInterval;
    }

    public boolean getFeedRichTextEnabled() {
        return feedRichTextEnabled;
    }

    public String getGoogleDriveConnectedAs() {
        return googleDriveConnectedAs;
    }

    public GoogleTrackingKeys getGoogleTrackingKeys() {
        return googleTrackingKeys;
    }

    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public boolean getIsAlbumOn() {
        return isAlbumOn;
    }

    /**
     * Returns the same field as isAutomatedTranslationEnabled below; both see a value written
     * directly to the public field.
     */
    public boolean getIsAutomatedTranslationEnabled() {
        return this.isAutomatedTranslationEnabled;
    }

    public boolean getIsEventOn() {
        return isEventOn;
    }

    public boolean getIsExpertiseCreateAppManagerControlled() {
        return isExpertiseCreateAppManagerControlled;
    }

    public boolean getIsFeedEnabled() {
        return isFeedEnabled;
    }

    public boolean getIsHomeAppManagerControlled() {
        return isHomeAppManagerControlled;
    }

    public boolean getIsHomeCarouselEnabled() {
        return isHomeCarouselEnabled;
    }

    public boolean getIsPageOn() {
        return isPageOn;
    }

    public boolean getIsSiteAppManagerControlled() {
        return isSiteAppManagerControlled;
    }

    public boolean getIsSiteCarouselEnabled() {
        return isSiteCarouselEnabled;
    }

    public boolean getIsStreetDisplayOn() {
        return isStreetDisplayOn;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    public int getListingLoadSize() {
        return listingLoadSize;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public String getPopularSiteDashboardLayout() {
        return popularSiteDashboardLayout;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getSimpplrGaCode() {
        return simpplrGaCode;
    }

    public int getSize() {
        return size;
    }

    public boolean getSlackIntegrationEnabled() {
        return slackIntegrationEnabled;
    }

    public boolean getSlackUnfurlAppInstalled() {
        return slackUnfurlAppInstalled;
    }

    public String getSocialCampaignsFacebookAppId() {
        return socialCampaignsFacebookAppId;
    }

    public HashMap<String, Boolean> getSocialCampaignsSettings() {
        return socialCampaignsSettings;
    }

    /**
     * Reads the same field as isSysAdmin, so the two getters always agree.
     */
    public boolean getSysAdmin() {
        return isSysAdmin;
    }

    public boolean getUnlistedManager() {
        return isUnlistedManager;
    }

    public boolean getUsageTrackingEnabled() {
        return usageTrackingEnabled;
    }

    public boolean isAutomatedTranslationEnabled() {
        return isAutomatedTranslationEnabled;
    }

    public boolean isCRMEnabled() {
        return isCRMEnabled;
    }

    /**
     * No setter for this field exists in this class, so its value comes from deserialization, or
     * stays false when the key is missing.
     */
    public boolean isEmailProductResearch() {
        return emailProductResearch;
    }

    public boolean isEmployeeAdvocacyEnabled() {
        return isEmployeeAdvocacyEnabled;
    }

    /**
     * Like emailProductResearch, this flag has no setter here and is false unless the payload sets
     * it.
     */
    public boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    public boolean isHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public boolean isHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    /**
     * Reports the value read from the isMaintenanceModeOn key, or false when the key is missing.
     */
    public boolean isMaintenanceModeEnabled() {
        return isMaintenanceModeEnabled;
    }

    public boolean isMobileAppAdditionalSecurityEnabled() {
        return this.mobileAppAdditionalSecurityEnabled;
    }

    /**
     * No setter exists for nativeVideoEnabled, so only the payload can turn it on.
     */
    public boolean isNativeVideoEnabled() {
        return nativeVideoEnabled;
    }

    public boolean isSegmentationInProgress() {
        return segmentationInProgress;
    }

    public boolean isSegmentsEnabled() {
        return isSegmentsEnabled;
    }

    public boolean isSharePointFullSearchEnabled() {
        return isSharePointFullSearchEnabled;
    }

    /**
     * Returns the boxed value as is, so null passes through to the caller; Boolean.TRUE.equals on
     * the result treats null as false without unboxing.
     */
    public Boolean isSiteMemberFollowersEnabled() {
        return isSiteMemberFollowersEnabled;
    }

    public boolean isSysAdmin() {
        return isSysAdmin;
    }

    /**
     * Reads the same field as getUnlistedManager.
     */
    public boolean isUnlistedManager() {
        return isUnlistedManager;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through the getter.
     */
    public void setAddToCalendar(List<String> addToCalendar) {
        this.addToCalendar = addToCalendar;
    }

    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    public void setAlertTextColor(String alertTextColor) {
        this.alertTextColor = alertTextColor;
    }

    public void setAllowFileUpload(String allowFileUpload) {
        this.allowFileUpload = allowFileUpload;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Writes the same field as setIsAutomatedTranslationEnabled; whichever is called last decides
     * the value.
     */
    public void setAutomatedTranslationEnabled(boolean automatedTranslationEnabled) {
        isAutomatedTranslationEnabled = automatedTranslationEnabled;
    }

    public void setAvailableContentTypes(List<String> availableContentTypes) {
        this.availableContentTypes = availableContentTypes;
    }

    /**
     * Replaces null with an empty string, so setBaseUrl(null) followed by getBaseUrl() returns an
     * empty string rather than null; a null arriving from JSON bypasses this setter and stays
     * null.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = (baseUrl == null ? "" : baseUrl);
    }

    public void setBranding(Branding branding) {
        this.branding = branding;
    }

    public void setCRMEnabled(boolean CRMEnabled) {
        isCRMEnabled = CRMEnabled;
    }

    public void setContentSubmissionsEnabled(boolean contentSubmissionsEnabled) {
        this.contentSubmissionsEnabled = contentSubmissionsEnabled;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmployeeAdvocacyEnabled(boolean employeeAdvocacyEnabled) {
        isEmployeeAdvocacyEnabled = employeeAdvocacyEnabled;
    }

    /**
     * Sets the field that maps to the isExpertiseAppManagerControlled key, so a later Gson
     * serialization writes this value under that key.
     */
    public void setExpertiseControlledByManager(boolean expertiseControlledByManager) {
        this.expertiseControlledByManager = expertiseControlledByManager;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public void setFeedOnContentEnabled(boolean feedOnContentEnabled) {
        this.feedOnContentEnabled = feedOnContentEnabled;
    }

    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    public void setFeedRefreshInterval(int feedRefreshInterval) {
        this.feedRefreshInterval = feedRefreshInterval;
    }

    public void setFeedRichTextEnabled(boolean feedRichTextEnabled) {
        this.feedRichTextEnabled = feedRichTextEnabled;
    }

    public void setGoogleDriveConnectedAs(String googleDriveConnectedAs) {
        this.googleDriveConnectedAs = googleDriveConnectedAs;
    }

    public void setGoogleTrackingKeys(GoogleTrackingKeys googleTrackingKeys) {
        this.googleTrackingKeys = googleTrackingKeys;
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public void setIsAlbumOn(boolean isAlbumOn) {
        this.isAlbumOn = isAlbumOn;
    }

    public void setIsAutomatedTranslationEnabled(boolean isAutomatedTranslationEnabled) {
        this.isAutomatedTranslationEnabled = isAutomatedTranslationEnabled;
    }

    public void setIsEventOn(boolean isEventOn) {
        this.isEventOn = isEventOn;
    }

    /**
     * Sets the field read from the isExpertiseCreateAppManagerControlled key, which is separate
     * from expertiseControlledByManager.
     */
    public void setIsExpertiseCreateAppManagerControlled(boolean isExpertiseCreateAppManagerController) {
        this.isExpertiseCreateAppManagerControlled = isExpertiseCreateAppManagerController;
    }

    public void setIsFeedEnabled(boolean isFeedEnabled) {
        this.isFeedEnabled = isFeedEnabled;
    }

    public void setIsHomeAppManagerControlled(boolean isHomeAppManagerControlled) {
        this.isHomeAppManagerControlled = isHomeAppManagerControlled;
    }

    public void setIsHomeCarouselEnabled(boolean isHomeCarouselEnabled) {
        this.isHomeCarouselEnabled = isHomeCarouselEnabled;
    }

    public void setIsPageOn(boolean isPageOn) {
        this.isPageOn = isPageOn;
    }

    public void setIsSiteAppManagerControlled(boolean isSiteAppManagerControlled) {
        this.isSiteAppManagerControlled = isSiteAppManagerControlled;
    }

    public void setIsSiteCarouselEnabled(boolean isSiteCarouselEnabled) {
        this.isSiteCarouselEnabled = isSiteCarouselEnabled;
    }

    public void setIsStreetDisplayOn(boolean isStreetDisplayOn) {
        this.isStreetDisplayOn = isStreetDisplayOn;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setLaunchpadEnabled(boolean launchpadEnabled) {
        this.launchpadEnabled = launchpadEnabled;
    }

    /**
     * Accepts any int, zero and negatives included, without a check.
     */
    public void setListingLoadSize(int listingLoadSize) {
        this.listingLoadSize = listingLoadSize;
    }

    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Writes the field behind isMaintenanceModeEnabled(), the one read from the
     * isMaintenanceModeOn key.
     */
    public void setMaintenanceModeEnabled(boolean maintenanceModeEnabled) {
        isMaintenanceModeEnabled = maintenanceModeEnabled;
    }

    public void setMobileAppAdditionalSecurityEnabled(boolean mobileAppAdditionalSecurityEnabled) {
        this.mobileAppAdditionalSecurityEnabled = mobileAppAdditionalSecurityEnabled;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * Same null handling as setBaseUrl: setPackageVersion(null) leaves getPackageVersion()
     * returning an empty string.
     */
    public void setPackageVersion(String packageVersion) {
        this.packageVersion = (packageVersion == null ? "" : packageVersion);
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setPopularSiteDashboardLayout(String popularSiteDashboardLayout) {
        this.popularSiteDashboardLayout = popularSiteDashboardLayout;
    }

    /**
     * Unlike setPackageVersion, passes null through, so getReleaseVersion can return null after
     * this call.
     */
    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    /**
     * Null becomes an empty string, so after setSegmentID(null) a caller can call
     * getSegmentID().isEmpty() without a null check; a null supplied by JSON still reaches the
     * field unchanged.
     */
    public void setSegmentID(String segmentID) {
        this.segmentID = (segmentID == null ? "" : segmentID);
    }

    /**
     * Stores null as given, unlike setSegmentID.
     */
    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setSegmentationInProgress(boolean segmentationInProgress) {
        this.segmentationInProgress = segmentationInProgress;
    }

    public void setSegmentsEnabled(boolean segmentsEnabled) {
        isSegmentsEnabled = segmentsEnabled;
    }

    /**
     * Same null-to-empty handling as setSegmentID, applied only to values passed through this
     * setter.
     */
    public void setSfUserId(String sfUserId) {
        this.sfUserId = (sfUserId == null ? "" : sfUserId);
    }

    public void setSharePointFullSearchEnabled(boolean sharePointFullSearchEnabled) {
        isSharePointFullSearchEnabled = sharePointFullSearchEnabled;
    }

    public void setSimpplrGaCode(String simpplrGaCode) {
        this.simpplrGaCode = simpplrGaCode;
    }

    /**
     * Accepts null, which puts the flag back into its unset state so that
     * isSiteMemberFollowersEnabled returns null.
     */
    public void setSiteMemberFollowersEnabled(Boolean siteMemberFollowersEnabled) {
        isSiteMemberFollowersEnabled = siteMemberFollowersEnabled;
    }

    /**
     * No bounds check: any int, negative included, is stored.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setSlackIntegrationEnabled(boolean slackIntegrationEnabled) {
        this.slackIntegrationEnabled = slackIntegrationEnabled;
    }

    public void setSlackUnfurlAppInstalled(boolean slackUnfurlAppInstalled) {
        this.slackUnfurlAppInstalled = slackUnfurlAppInstalled;
    }

    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    /**
     * Keeps the caller's map instance, so entries the caller adds or removes later appear through
     * getSocialCampaignsSettings.
     */
    public void setSocialCampaignsSettings(HashMap<String, Boolean> socialCampaignsSettings) {
        this.socialCampaignsSettings = socialCampaignsSettings;
    }

    /**
     * Updates the field read by both getSysAdmin and isSysAdmin.
     */
    public void setSysAdmin(boolean sysAdmin) {
        isSysAdmin = sysAdmin;
    }

    /**
     * Updates the field read by both getUnlistedManager and isUnlistedManager.
     */
    public void setUnlistedManager(boolean unlistedManager) {
        isUnlistedManager = unlistedManager;
    }

    /**
     * Sets the value that Gson also writes under the usageTrackingEnabled key when this object is
     * serialized.
     */
    public void setUsageTrackingEnabled(boolean usageTrackingEnabled) {
        this.usageTrackingEnabled = usageTrackingEnabled;
    }
}
