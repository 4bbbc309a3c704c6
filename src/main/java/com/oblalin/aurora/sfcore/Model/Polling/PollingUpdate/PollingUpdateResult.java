/*
 * Collects the settings, feature flags, linked-account flags, timestamps and user locale details
 * that Gson reads into the result field of a PollingUpdate. Keys map to fields through
 * @SerializedName, and two fields use Java names that differ from their keys, so renames must
 * leave the annotation values alone. Primitive boolean and int fields read as false or 0 when a
 * key is missing, while the Boolean, Long, String and List fields stay null; that is how a caller
 * can tell an absent flag from a false one. Four setters turn null strings into empty ones, and
 * four others unbox a Boolean argument.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PollingUpdate;

import java.util.List;

public class PollingUpdateResult {
    /**
     * Null when the key is absent, while an empty JSON array yields an empty list, so the two
     * cases stay distinguishable.
     */
    @com.google.gson.annotations.SerializedName("addOns")
    @com.google.gson.annotations.Expose
    private List<String> addOns = null;
    /**
     * Held as a String rather than a boolean, so checks on it must compare text; nothing in this
     * class parses it.
     */
    @com.google.gson.annotations.SerializedName("allowFileUpload")
    @com.google.gson.annotations.Expose
    private String allowFileUpload;
    @com.google.gson.annotations.SerializedName("confluenceCustomKBName")
    @com.google.gson.annotations.Expose
    private String confluenceCustomKBName;
    /**
     * Kept as text with no parsing here; setCurrentGMTTime maps null to an empty string.
     */
    @com.google.gson.annotations.SerializedName("currentGMTTime")
    @com.google.gson.annotations.Expose
    private String currentGMTTime;
    /**
     * Boxed Boolean, so it stays null when the key is absent or null, which is distinct from
     * false.
     */
    @com.google.gson.annotations.SerializedName("emailProductResearch")
    @com.google.gson.annotations.Expose
    private Boolean emailProductResearch;
    /**
     * Primitive, so it reads false when the key is missing, though its setter takes a Boolean and
     * unboxes it.
     */
    @com.google.gson.annotations.SerializedName("hasAppConfigUpdated")
    @com.google.gson.annotations.Expose
    private boolean hasAppConfigUpdated;
    /**
     * This flag and the other hasConnected fields below, except the boxed one that follows, are
     * primitives that read false for a missing key.
     */
    @com.google.gson.annotations.SerializedName("hasConnectedBoxAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedBoxAccount;
    /**
     * Bound to a JSON key that differs from the Java name. The accessors follow the Java name, and
     * the annotation value is what must match the key. Boxed, so it may be null.
     */
    @com.google.gson.annotations.SerializedName("hasConnectedAtlassianAccount")
    @com.google.gson.annotations.Expose
    private Boolean hasConnectedConfluenceAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedDropboxAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedDropboxAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedGoogleDriveAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedGoogleDriveAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedLinkedInAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedLinkedInAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedOneDriveAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedOneDriveAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedSharePointAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedSharePointAccount;
    @com.google.gson.annotations.SerializedName("hasConnectedTwitterAccount")
    @com.google.gson.annotations.Expose
    private boolean hasConnectedTwitterAccount;
    /**
     * hasContentUpdated, hasPeopleUpdated and hasSiteUpdated are primitives whose setters take a
     * Boolean and unbox it. A missing key during parsing gives false, while passing null to a
     * setter throws.
     */
    @com.google.gson.annotations.SerializedName("hasContentUpdated")
    @com.google.gson.annotations.Expose
    private boolean hasContentUpdated;
    @com.google.gson.annotations.SerializedName("hasPeopleUpdated")
    @com.google.gson.annotations.Expose
    private boolean hasPeopleUpdated;
    @com.google.gson.annotations.SerializedName("hasSiteUpdated")
    @com.google.gson.annotations.Expose
    private boolean hasSiteUpdated;
    /**
     * Gson binds by field name, so the is prefix lives in the field; the accessor is
     * isAppManager() and the setter is setAppManager.
     */
    @com.google.gson.annotations.SerializedName("isAppManager")
    @com.google.gson.annotations.Expose
    private boolean isAppManager;
    @com.google.gson.annotations.SerializedName("isCRMEnabled")
    @com.google.gson.annotations.Expose
    private boolean isCRMEnabled;
    @com.google.gson.annotations.SerializedName("isFeedEnabled")
    @com.google.gson.annotations.Expose
    private boolean isFeedEnabled;
    /**
     * Boxed, unlike most flags here, so isFeedbackEnabled() can return null when the key is
     * absent.
     */
    @com.google.gson.annotations.SerializedName("isFeedbackEnabled")
    @com.google.gson.annotations.Expose
    private Boolean isFeedbackEnabled;
    /**
     * Filled from the key isMaintenanceModeOn; the field and both accessors use the
     * MaintenanceModeEnabled wording instead.
     */
    @com.google.gson.annotations.SerializedName("isMaintenanceModeOn")
    @com.google.gson.annotations.Expose
    private boolean isMaintenanceModeEnabled;
    @com.google.gson.annotations.SerializedName("isSegmentsEnabled")
    @com.google.gson.annotations.Expose
    private boolean isSegmentsEnabled;
    @com.google.gson.annotations.SerializedName("isSharePointFullSearchEnabled")
    @com.google.gson.annotations.Expose
    private boolean isSharePointFullSearchEnabled;
    @com.google.gson.annotations.SerializedName("isSysAdmin")
    @com.google.gson.annotations.Expose
    private boolean isSysAdmin;
    @com.google.gson.annotations.SerializedName("isUnlistedManager")
    @com.google.gson.annotations.Expose
    private boolean isUnlistedManager;
    /**
     * Stored as received; no locale parsing happens in this class.
     */
    @com.google.gson.annotations.SerializedName("languageLocaleKey")
    @com.google.gson.annotations.Expose
    private String languageLocaleKey;
    /**
     * Boxed, as is nativeVideoEnabled below, so both read null when their keys are missing.
     */
    @com.google.gson.annotations.SerializedName("launchpadEnabled")
    @com.google.gson.annotations.Expose
    private Boolean launchpadEnabled;
    @com.google.gson.annotations.SerializedName("nativeVideoEnabled")
    @com.google.gson.annotations.Expose
    private Boolean nativeVideoEnabled;
    /**
     * Primitive int: a missing key reads 0. A JSON value with a fraction, or one outside int
     * range, makes Gson throw during parsing.
     */
    @com.google.gson.annotations.SerializedName("notificationCount")
    @com.google.gson.annotations.Expose
    private int notificationCount;
    /**
     * Plain text; setPackageVersion maps null to an empty string.
     */
    @com.google.gson.annotations.SerializedName("packageVersion")
    @com.google.gson.annotations.Expose
    private String packageVersion;
    /**
     * setPollTimeStamp turns null into an empty string, but a missing key during parsing leaves
     * null.
     */
    @com.google.gson.annotations.SerializedName("pollTimeStamp")
    @com.google.gson.annotations.Expose
    private String pollTimeStamp;
    /**
     * Read as text; setSegmentID maps null to an empty string, but a parsed missing key leaves
     * null.
     */
    @com.google.gson.annotations.SerializedName("segmentID")
    @com.google.gson.annotations.Expose
    private String segmentID;
    /**
     * Primitive, so a missing key reads false; the accessor is isSegmentationInProgress().
     */
    @com.google.gson.annotations.SerializedName("segmentationInProgress")
    @com.google.gson.annotations.Expose
    private boolean segmentationInProgress;
    /**
     * Stored as received, and null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("socialCampaignsFacebookAppId")
    @com.google.gson.annotations.Expose
    private String socialCampaignsFacebookAppId;
    /**
     * Boxed Long that stays null when the key is absent; getUserTimeZone() hands back the boxed
     * value.
     */
    @com.google.gson.annotations.SerializedName("userTimeZone")
    @com.google.gson.annotations.Expose
    private Long userTimeZone;
    @com.google.gson.annotations.SerializedName("userTimeZoneName")
    @com.google.gson.annotations.Expose
    private String userTimeZoneName;
    /**
     * Spelled with a lower-case z, unlike userTimeZone and userTimeZoneName; the key and the
     * accessors share that spelling.
     */
    @com.google.gson.annotations.SerializedName("userTimezoneIso")
    @com.google.gson.annotations.Expose
    private String userTimezoneIso;

    public List<String> getAddOns() {
        return this.addOns;
    }

    public String getAllowFileUpload() {
        return this.allowFileUpload;
    }

    public String getConfluenceCustomKBName() {
        return this.confluenceCustomKBName;
    }

    public String getCurrentGMTTime() {
        return this.currentGMTTime;
    }

    /**
     * Primitive result, so it is false both for a false value and for a missing key.
     */
    public boolean getHasAppConfigUpdated() {
        return this.hasAppConfigUpdated;
    }

    public boolean getHasConnectedBoxAccount() {
        return this.hasConnectedBoxAccount;
    }

    /**
     * Returns the boxed value, which may be null; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getHasConnectedConfluenceAccount() {
        return this.hasConnectedConfluenceAccount;
    }

    public boolean getHasConnectedDropboxAccount() {
        return this.hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return this.hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return this.hasConnectedOneDriveAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return this.hasConnectedSharePointAccount;
    }

    public boolean getHasContentUpdated() {
        return this.hasContentUpdated;
    }

    public boolean getHasPeopleUpdated() {
        return this.hasPeopleUpdated;
    }

    public boolean getHasSiteUpdated() {
        return this.hasSiteUpdated;
    }

    public String getLanguageLocaleKey() {
        return this.languageLocaleKey;
    }

    public Boolean getLaunchpadEnabled() {
        return this.launchpadEnabled;
    }

    public Boolean getNativeVideoEnabled() {
        return this.nativeVideoEnabled;
    }

    /**
     * Zero when the key was missing, which cannot be told apart from a real zero.
     */
    public int getNotificationCount() {
        return this.notificationCount;
    }

    public String getPackageVersion() {
        return this.packageVersion;
    }

    public String getPollTimeStamp() {
        return this.pollTimeStamp;
    }

    public String getSegmentID() {
        return this.segmentID;
    }

    public String getSocialCampaignsFacebookAppId() {
        return this.socialCampaignsFacebookAppId;
    }

    public Long getUserTimeZone() {
        return this.userTimeZone;
    }

    public String getUserTimeZoneName() {
        return this.userTimeZoneName;
    }

    public String getUserTimezoneIso() {
        return this.userTimezoneIso;
    }

    /**
     * Returns the primitive field, so a missing key and a false value look the same.
     */
    public boolean isAppManager() {
        return this.isAppManager;
    }

    public boolean isCRMEnabled() {
        return this.isCRMEnabled;
    }

    /**
     * Named with is although the field lacks that prefix. It returns a Boolean, so unboxing a null
     * result into a boolean throws NullPointerException.
     */
    public Boolean isEmailProductResearch() {
        return this.emailProductResearch;
    }

    public boolean isFeedEnabled() {
        return this.isFeedEnabled;
    }

    public Boolean isFeedbackEnabled() {
        return this.isFeedbackEnabled;
    }

    /**
     * This getter and the next use an isHas prefix, where the other account getters use getHas.
     */
    public boolean isHasConnectedLinkedInAccount() {
        return this.hasConnectedLinkedInAccount;
    }

    public boolean isHasConnectedTwitterAccount() {
        return this.hasConnectedTwitterAccount;
    }

    /**
     * Reads the field filled from the isMaintenanceModeOn key.
     */
    public boolean isMaintenanceModeEnabled() {
        return this.isMaintenanceModeEnabled;
    }

    public boolean isSegmentationInProgress() {
        return this.segmentationInProgress;
    }

    public boolean isSegmentsEnabled() {
        return this.isSegmentsEnabled;
    }

    public boolean isSharePointFullSearchEnabled() {
        return this.isSharePointFullSearchEnabled;
    }

    public boolean isSysAdmin() {
        return this.isSysAdmin;
    }

    public boolean isUnlistedManager() {
        return this.isUnlistedManager;
    }

    public void setAddOns(List<String> addOns) {
        this.addOns = addOns;
    }

    public void setAllowFileUpload(String allowFileUpload) {
        this.allowFileUpload = allowFileUpload;
    }

    public void setAppManager(boolean appManager) {
        this.isAppManager = appManager;
    }

    public void setCRMEnabled(boolean crmEnabled) {
        this.isCRMEnabled = crmEnabled;
    }

    public void setConfluenceCustomKBName(String confluenceCustomKBName) {
        this.confluenceCustomKBName = confluenceCustomKBName;
    }

    /**
     * Stores an empty string for null, so getCurrentGMTTime() returns non-null after this call;
     * values written by Gson parsing skip this check.
     */
    public void setCurrentGMTTime(String currentGMTTime) {
        if (currentGMTTime == null) {
            currentGMTTime = "";
        }
        this.currentGMTTime = currentGMTTime;
    }

    public void setEmailProductResearch(Boolean emailProductResearch) {
        this.emailProductResearch = emailProductResearch;
    }

    public void setFeedEnabled(boolean feedEnabled) {
        this.isFeedEnabled = feedEnabled;
    }

    /**
     * Accepts null, which isFeedbackEnabled() then returns.
     */
    public void setFeedbackEnabled(Boolean feedbackEnabled) {
        this.isFeedbackEnabled = feedbackEnabled;
    }

    /**
     * Unboxes the argument, so a null throws NullPointerException and the flag keeps its previous
     * value.
     */
    public void setHasAppConfigUpdated(Boolean hasAppConfigUpdated) {
        this.hasAppConfigUpdated = hasAppConfigUpdated.booleanValue();
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    /**
     * Accepts null, unlike the primitive-backed account setters around it.
     */
    public void setHasConnectedConfluenceAccount(Boolean hasConnectedConfluenceAccount) {
        this.hasConnectedConfluenceAccount = hasConnectedConfluenceAccount;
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

    /**
     * Same unboxing as setHasAppConfigUpdated, so the caller must pass a non-null Boolean.
     */
    public void setHasContentUpdated(Boolean hasContentUpdated) {
        this.hasContentUpdated = hasContentUpdated.booleanValue();
    }

    /**
     * Also unboxes, so a null throws.
     */
    public void setHasPeopleUpdated(Boolean hasPeopleUpdated) {
        this.hasPeopleUpdated = hasPeopleUpdated.booleanValue();
    }

    /**
     * Also unboxes, so a null throws.
     */
    public void setHasSiteUpdated(Boolean hasSiteUpdated) {
        this.hasSiteUpdated = hasSiteUpdated.booleanValue();
    }

    public void setLanguageLocaleKey(String languageLocaleKey) {
        this.languageLocaleKey = languageLocaleKey;
    }

    public void setLaunchpadEnabled(Boolean launchpadEnabled) {
        this.launchpadEnabled = launchpadEnabled;
    }

    public void setMaintenanceModeEnabled(boolean maintenanceModeEnabled) {
        this.isMaintenanceModeEnabled = maintenanceModeEnabled;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * Null becomes an empty string, as in setCurrentGMTTime, setPollTimeStamp and setSegmentID;
     * the other String setters store null as given.
     */
    public void setPackageVersion(String packageVersion) {
        if (packageVersion == null) {
            packageVersion = "";
        }
        this.packageVersion = packageVersion;
    }

    public void setPollTimeStamp(String pollTimeStamp) {
        if (pollTimeStamp == null) {
            pollTimeStamp = "";
        }
        this.pollTimeStamp = pollTimeStamp;
    }

    /**
     * Empty string for null, but a segmentID left unset by a missing key during parsing stays
     * null.
     */
    public void setSegmentID(String segmentID) {
        if (segmentID == null) {
            segmentID = "";
        }
        this.segmentID = segmentID;
    }

    public void setSegmentationInProgress(boolean segmentationInProgress) {
        this.segmentationInProgress = segmentationInProgress;
    }

    public void setSegmentsEnabled(boolean segmentsEnabled) {
        this.isSegmentsEnabled = segmentsEnabled;
    }

    public void setSharePointFullSearchEnabled(boolean sharePointFullSearchEnabled) {
        this.isSharePointFullSearchEnabled = sharePointFullSearchEnabled;
    }

    public void setSocialCampaignsFacebookAppId(String socialCampaignsFacebookAppId) {
        this.socialCampaignsFacebookAppId = socialCampaignsFacebookAppId;
    }

    public void setSysAdmin(boolean sysAdmin) {
        this.isSysAdmin = sysAdmin;
    }

    public void setUnlistedManager(boolean unlistedManager) {
        this.isUnlistedManager = unlistedManager;
    }

    /**
     * Stores the boxed value as given, null included.
     */
    public void setUserTimeZone(Long userTimeZone) {
        this.userTimeZone = userTimeZone;
    }

    public void setUserTimeZoneName(String userTimeZoneName) {
        this.userTimeZoneName = userTimeZoneName;
    }

    public void setUserTimezoneIso(String userTimezoneIso) {
        this.userTimezoneIso = userTimezoneIso;
    }

}
