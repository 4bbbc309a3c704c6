package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * With no tableName or column names given, Room names the table AppConfigTable and each column
 * after its field, so renaming the class or any field changes the schema and needs a database
 * migration.
 */
@Entity
public class AppConfigTable {
/**
 * Under autoGenerate, Room treats an int key of 0 as unset on insert and lets SQLite pick the next
 * id, so two fresh instances inserted into an empty table get positions 1 and 2; a non-zero
 * position set beforehand is written as given. A primitive int column can never hold null, so
 * NonNull adds no further rule here.
 */
@NonNull
@PrimaryKey(autoGenerate = true)
public int position=0;
    /**
     * The empty defaults only hold for instances built in Java; when Room loads a row it assigns
     * each column value over them, so a column saved as NULL comes back as null, which any String
     * column here except listenerSuiteAPIURL may hold.
     */
    public String confluenceCustomKBName = "";
    public String alertBackgroundColor = "";
    public String smallPhotoUrl = "";
    public String primaryColor = "";
    public String userName = "";
    /**
     * SQLite column names ignore letter case, so these mixed-case fields work only while no two
     * names differ by case alone; a new field spelled like brandcolor with different capitals
     * would collide with the existing column.
     */
    public String BrandColor_Internal = "";
    public String OrgIdFromEmail = "";
    public String fcmToken = "";
    public String MobileContentCSS = "";
    public String MobileContentJS ="";
    public String getErrorMessage = "";
    public String BrandingCSS = "";
    public String OrgSfInstanceUrl = "";
    /**
     * Values that read like yes/no flags, here and in isFileUploadAllowd, are kept as plain
     * strings; this class never parses them, so any comparison or conversion to a boolean happens
     * in the code that reads them.
     */
    public String SimpplrUserActive = "";
    public String SegmentId = "";
    public String Bundle_code = "";
    public String mydepartment = "";
    public String orgName = "";
    public String splashImgUrl = "";
    public String userEmail= "";
    public String peopleCategoryNameSingular = "";
    public String peopleCategoryNamePlural = "";
    public String segmentAttributeValue = "";
    public String segmentColumnName = "";
    public String headerBacgroundColor = "";
    public String headerPreset = "";
    public String feedMode = "";
    public String feedPlaceholder = "";
    public String alerttextColor = "";
    public String facebookAppId = "";
    public String isFileUploadAllowd = "";
    public String CarouslLayoutTypeForOffline = "";
    public String loggedInUserId = "";
    public String sfUserId = "";
    public String baseurl = "";
    public String PackageVersion = "";
    public String brandcolor = "";
    public String instance_url = "";
    public String appName = "";
    public String signature = "";
    /**
     * Time values such as this one and the two poll stamps below are declared String, so Room
     * stores them as TEXT and a Date converter never applies to them; callers must format them
     * before setting and parse them after reading.
     */
    public String isAppInstalledTime = "";
    public String csec = "";
    public String ClientId = "";
    public String pollTimeStamp_AppConfig = "";
    public String pollTimeStamp_People = "";
    public String peopleId = "";
     public String AccessToken = "";
    public String RefreshToken = "";
    public String simpplrRestServicesBaseUrl = "";

    /**
     * NonNull makes this column NOT NULL in the Room schema; the empty default satisfies it, but
     * setListenerSuiteBaseUrl accepts null without a check, so a caller must pass a non-null value
     * before the row is written or the database rejects the insert or update.
     */
    @NonNull
    public String listenerSuiteAPIURL = "" ;

    /**
     * Each accessor below reads or assigns its field directly, with no copying, trimming or null
     * handling, so the value returned is the same reference held in the field.
     */
    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    public String getAlerttextColor() {
        return alerttextColor;
    }

    public void setAlerttextColor(String alerttextColor) {
        this.alerttextColor = alerttextColor;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getBrandColor_Internal() {
        return BrandColor_Internal;
    }

    public void setBrandColor_Internal(String brandColor_Internal) {
        this.BrandColor_Internal = brandColor_Internal;
    }

    public String getBrandcolor() {
        return brandcolor;
    }

    public void setBrandcolor(String brandcolor) {
        this.brandcolor = brandcolor;
    }

    public String getBrandingCSS() {
        return BrandingCSS;
    }

    public void setBrandingCSS(String brandingCSS) {
        BrandingCSS = brandingCSS;
    }

    public String getBundle_code() {
        return Bundle_code;
    }

    public void setBundle_code(String bundle_code) {
        Bundle_code = bundle_code;
    }

    public String getCarouslLayoutTypeForOffline() {
        return CarouslLayoutTypeForOffline;
    }

    public void setCarouslLayoutTypeForOffline(String carouslLayoutTypeForOffline) {
        this.CarouslLayoutTypeForOffline = carouslLayoutTypeForOffline;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getCsec() {
        return csec;
    }

    public void setCsec(String csec) {
        this.csec = csec;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFeedMode() {
        return feedMode;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    /**
     * The doubled get prefix comes from the field itself being named getErrorMessage; this method
     * just returns that stored text.
     */
    public String getGetErrorMessage() {
        return getErrorMessage;
    }

    public void setGetErrorMessage(String getErrorMessage) {
        this.getErrorMessage = getErrorMessage;
    }

    public String getHeaderBacgroundColor() {
        return headerBacgroundColor;
    }

    public void setHeaderBacgroundColor(String headerBacgroundColor) {
        this.headerBacgroundColor = headerBacgroundColor;
    }

    public String getHeaderPreset() {
        return headerPreset;
    }

    public void setHeaderPreset(String headerPreset) {
        this.headerPreset = headerPreset;
    }

    public String getInstance_url() {
        return instance_url;
    }

    public void setInstance_url(String instance_url) {
        this.instance_url = instance_url;
    }

    public String getIsAppInstalledTime() {
        return isAppInstalledTime;
    }

    public void setIsAppInstalledTime(String isAppInstalledTime) {
        this.isAppInstalledTime = isAppInstalledTime;
    }

    public String getIsFileUploadAllowd() {
        return isFileUploadAllowd;
    }

    public void setIsFileUploadAllowd(String isFileUploadAllowd) {
        this.isFileUploadAllowd = isFileUploadAllowd;
    }

    /**
     * These two accessors are named after a base URL but read and write listenerSuiteAPIURL, which
     * is the name Room uses for the column; search for the field name, not the accessor, when
     * tracing the stored value.
     */
    public String getListenerSuiteBaseUrl() {
        return listenerSuiteAPIURL;
    }

    public void setListenerSuiteBaseUrl(String listenerSuiteBaseUrl) {
        this.listenerSuiteAPIURL = listenerSuiteBaseUrl;
    }

    public String getLoggedInUserId() {
        return loggedInUserId;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    public String getMobileContentCSS() {
        return MobileContentCSS;
    }

    public void setMobileContentCSS(String mobileContentCSS) {
        MobileContentCSS = mobileContentCSS;
    }

    public String getMobileContentJS() {
        return MobileContentJS;
    }

    public void setMobileContentJS(String mobileContentJS) {
        MobileContentJS = mobileContentJS;
    }

    public String getMydepartment() {
        return mydepartment;
    }

    public void setMydepartment(String mydepartment) {
        this.mydepartment = mydepartment;
    }

    public String getOrgIdFromEmail() {
        return OrgIdFromEmail;
    }

    public void setOrgIdFromEmail(String orgIdFromEmail) {
        OrgIdFromEmail = orgIdFromEmail;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgSfInstanceUrl() {
        return OrgSfInstanceUrl;
    }

    public void setOrgSfInstanceUrl(String orgSfInstanceUrl) {
        OrgSfInstanceUrl = orgSfInstanceUrl;
    }

    public String getPackageVersion() {
        return PackageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        PackageVersion = packageVersion;
    }

    public String getPeopleCategoryNamePlural() {
        return peopleCategoryNamePlural;
    }

    public void setPeopleCategoryNamePlural(String peopleCategoryNamePlural) {
        this.peopleCategoryNamePlural = peopleCategoryNamePlural;
    }

    public String getPeopleCategoryNameSingular() {
        return peopleCategoryNameSingular;
    }

    public void setPeopleCategoryNameSingular(String peopleCategoryNameSingular) {
        this.peopleCategoryNameSingular = peopleCategoryNameSingular;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPollTimeStamp_AppConfig() {
        return pollTimeStamp_AppConfig;
    }

    public void setPollTimeStamp_AppConfig(String pollTimeStamp_AppConfig) {
        this.pollTimeStamp_AppConfig = pollTimeStamp_AppConfig;
    }

    public String getPollTimeStamp_People() {
        return pollTimeStamp_People;
    }

    public void setPollTimeStamp_People(String pollTimeStamp_People) {
        this.pollTimeStamp_People = pollTimeStamp_People;
    }

    /**
     * Room does not copy a generated key back into the object it inserted, so after inserting a
     * fresh instance this still returns 0 unless the caller stores the row id returned by the
     * insert call; instances loaded from the table carry their real key.
     */
    public int getPosition() {
        return position;
    }

    /**
     * An insert with an explicit position writes that key; if a row with it already exists, the
     * outcome follows the DAO's conflict strategy, aborting under Room's default or overwriting
     * under REPLACE.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public void setSegmentId(String segmentId) {
        this.SegmentId = segmentId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSimpplrRestServicesBaseUrl() {
        return simpplrRestServicesBaseUrl;
    }

    public void setSimpplrRestServicesBaseUrl(String simpplrRestServicesBaseUrl) {
        this.simpplrRestServicesBaseUrl = simpplrRestServicesBaseUrl;
    }

    public String getSimpplrUserActive() {
        return SimpplrUserActive;
    }

    public void setSimpplrUserActive(String simpplrUserActive) {
        SimpplrUserActive = simpplrUserActive;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public String getSplashImgUrl() {
        return splashImgUrl;
    }

    public void setSplashImgUrl(String splashImgUrl) {
        this.splashImgUrl = splashImgUrl;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
