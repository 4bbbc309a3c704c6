/*
 * Defines the Room entity behind APP_CONFIG_TABLE, an auto-numbered row holding a long list of
 * configuration, branding, user and session values, each stored as a nullable text column. Each
 * value lives in a public field paired with a getter and setter that only read or assign it, so
 * callers may use the field or the accessor interchangeably. Room builds loaded rows through the
 * implicit no-arg constructor and then writes every column into its field. The "" initializers
 * therefore only hold for objects created in code, and a column stored as NULL comes back as null.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room uses this table name in the SQL it generates. Renaming the class does not rename the table,
 * but editing this string points the entity at a table that existing databases do not have.
 */
@Entity(tableName ="APP_CONFIG_TABLE")
public class AppConfigTable {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset and lets SQLite assign the next row
     * id on insert, so an object that keeps this default of 0 becomes a new row instead of
     * replacing one. A non-zero value is inserted as given, so setting position to an existing key
     * makes the insert collide with that row.
     */
    @PrimaryKey(autoGenerate = true)
    public int position = 0;
    @Nullable
    @ColumnInfo(name = "baseurl_internal_link")
    public String baseurl_internal_link = "";
    @Nullable
    @ColumnInfo(name = "SmallPhotoUrl")
    public String smallPhotoUrl = "";
    @Nullable
    @ColumnInfo(name = "PrimaryColor")
    public String primaryColor = "";
    @Nullable
    @ColumnInfo(name = "UserName")
    public String userName = "";
    @Nullable
    @ColumnInfo(name = "BrandColor_Internal")
    public String BrandColor_Internal = "";
    @Nullable
    @ColumnInfo(name = "OrgIdFromEmail")
    public String OrgIdFromEmail = "";
    @Nullable
    @ColumnInfo(name = "OrgName")
    public String orgName = "";
    @Nullable
    @ColumnInfo(name = "MobileContentCSS")
    public String MobileContentCSS = "";
    @Nullable
    @ColumnInfo(name = "MobileContentJS")
    public String MobileContentJS = "";
    /**
     * This field is named like an accessor, so its own getter and setter are getGetErrorMessage
     * and setGetErrorMessage. Here getErrorMessage is the field itself, not a method.
     */
    @Nullable
    @ColumnInfo(name = "getErrorMessage")
    public String getErrorMessage = "";
    @Nullable
    @ColumnInfo(name = "BrandingCSS")
    public String BrandingCSS = "";
    @Nullable
    @ColumnInfo(name = "OrgSfInstanceUrl")
    public String OrgSfInstanceUrl = "";
    @Nullable
    @ColumnInfo(name = "SimpplrUserActive")
    public String SimpplrUserActive = "";
    @Nullable
    @ColumnInfo(name = "SegmentId")
    public String SegmentId = "";
    @Nullable
    @ColumnInfo(name = "Bundle_code")
    public String Bundle_code = "";
    @Nullable
    @ColumnInfo(name = "mydepartment")
    public String mydepartment = "";
    @Nullable
    @ColumnInfo(name = "PeopleCategoryNameSingular")
    public String peopleCategoryNameSingular = "";
    @Nullable
    @ColumnInfo(name = "PeopleCategoryNamePlural")
    public String peopleCategoryNamePlural = "";
    @Nullable
    @ColumnInfo(name = "SplashImgUrl")
    public String splashImgUrl = "";
    @Nullable
    @ColumnInfo(name = "SegmentAttributeValue")
    public String segmentAttributeValue = "";
    @Nullable
    @ColumnInfo(name = "SegmentColumnName")
    public String segmentColumnName = "";
    @Nullable
    @ColumnInfo(name = "HeaderBacgroundColor")
    public String headerBacgroundColor = "";
    @Nullable
    @ColumnInfo(name = "HeaderPreset")
    public String headerPreset = "";
    @Nullable
    @ColumnInfo(name = "AlertBackgroundColor")
    public String alertBackgroundColor = "";
    @Nullable
    @ColumnInfo(name = "FeedMode")
    public String feedMode = "";
    @Nullable
    @ColumnInfo(name = "AlerttextColor")
    public String alerttextColor = "";
    @Nullable
    @ColumnInfo(name = "FacebookAppId")
    public String facebookAppId = "";
    @Nullable
    @ColumnInfo(name = "FeedPlaceholder")
    public String feedPlaceholder = "";
    /**
     * This BrandColor column is separate from the BrandColor_Internal column above, and writing
     * one never changes the other.
     */
    @Nullable
    @ColumnInfo(name = "BrandColor")
    public String brandcolor = "";
    @Nullable
    @ColumnInfo(name = "CarouslLayoutTypeForOffline")
    public String CarouslLayoutTypeForOffline = "";
    @Nullable
    @ColumnInfo(name = "SfUserId")
    public String sfUserId = "";
    /**
     * Baseurl, baseurl_internal_link, instance_url and OrgSfInstanceUrl are four independent
     * columns. Nothing here derives one from another or keeps them consistent, so each must be
     * written on its own.
     */
    @Nullable
    @ColumnInfo(name = "Baseurl")
    public String baseurl = "";
    @Nullable
    @ColumnInfo(name = "PackageVersion")
    public String PackageVersion = "";
    @Nullable
    @ColumnInfo(name = "instance_url")
    public String instance_url = "";
    @Nullable
    @ColumnInfo(name = "signature")
    public String signature = "";
    @Nullable
    @ColumnInfo(name = "FcmToken")
    public String fcmToken = "";
    /**
     * This column and the next both hold poll timestamps as text. Nothing here parses or compares
     * them, so their format is whatever the writer stores. The first column name starts with an
     * upper-case letter and the second with a lower-case one, and both strings must stay exactly
     * as written to match the stored schema.
     */
    @Nullable
    @ColumnInfo(name = "PollTimeStamp_AppConfig")
    public String pollTimeStamp_AppConfig = "";
    @Nullable
    @ColumnInfo(name = "pollTimeStamp_People")
    public String pollTimeStamp_People = "";
    @Nullable
    @ColumnInfo(name = "PeopleId")
    public String peopleId = "";
    @Nullable
    @ColumnInfo(name = "ClientId")
    public String ClientId = "";
    @Nullable
    @ColumnInfo(name = "csec")
    public String csec = "";
    @Nullable
    @ColumnInfo(name = "AccessToken")
    public String AccessToken = "";
    @Nullable
    @ColumnInfo(name = "RefreshToken")
    public String RefreshToken = "";
    /**
     * Despite its name, this holds text, not a number or flag, so callers must convert it
     * themselves. A row that never had it assigned may read back as "" or null.
     */
    @Nullable
    @ColumnInfo(name = "isAppInstalledTime")
    public String isAppInstalledTime = "";

    /**
     * This is also text rather than a boolean. Which value means upload is allowed is decided by
     * the code that writes and reads it, not by this class.
     */
    @Nullable
    @ColumnInfo(name = "isFileUploadAllowd")
    public String isFileUploadAllowd = "";

    @Nullable
    @ColumnInfo(name = "AppName")
    public String appName = "";

    /**
     * From here down, every accessor only reads or assigns its field, with no null handling,
     * defaulting or validation. Passing null to a setter stores null in a nullable column.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIsFileUploadAllowd() {
        return isFileUploadAllowd;
    }

    public void setIsFileUploadAllowd(String isFileUploadAllowd) {
        this.isFileUploadAllowd = isFileUploadAllowd;
    }

    public String getIsAppInstalledTime() {
        return isAppInstalledTime;
    }

    public void setIsAppInstalledTime(String isAppInstalledTime) {
        this.isAppInstalledTime = isAppInstalledTime;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    /**
     * The field name is capitalized and the parameter is not, so this unqualified assignment
     * targets the field. Renaming the parameter to match the field would make it assign to itself
     * and leave the field unchanged.
     */
    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getCsec() {
        return csec;
    }

    public void setCsec(String csec) {
        this.csec = csec;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPollTimeStamp_People() {
        return pollTimeStamp_People;
    }

    public void setPollTimeStamp_People(String pollTimeStamp_People) {
        this.pollTimeStamp_People = pollTimeStamp_People;
    }

    public String getPollTimeStamp_AppConfig() {
        return pollTimeStamp_AppConfig;
    }

    public void setPollTimeStamp_AppConfig(String pollTimeStamp_AppConfig) {
        this.pollTimeStamp_AppConfig = pollTimeStamp_AppConfig;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getInstance_url() {
        return instance_url;
    }

    public void setInstance_url(String instance_url) {
        this.instance_url = instance_url;
    }

    public String getPackageVersion() {
        return PackageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        PackageVersion = packageVersion;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getCarouslLayoutTypeForOffline() {
        return CarouslLayoutTypeForOffline;
    }

    public void setCarouslLayoutTypeForOffline(String carouslLayoutTypeForOffline) {
        CarouslLayoutTypeForOffline = carouslLayoutTypeForOffline;
    }

    public String getBrandcolor() {
        return brandcolor;
    }

    public void setBrandcolor(String brandcolor) {
        this.brandcolor = brandcolor;
    }

    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    public void setFeedPlaceholder(String feedPlaceholder) {
        this.feedPlaceholder = feedPlaceholder;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
    }

    public String getAlerttextColor() {
        return alerttextColor;
    }

    public void setAlerttextColor(String alerttextColor) {
        this.alerttextColor = alerttextColor;
    }

    public String getFeedMode() {
        return feedMode;
    }

    public void setFeedMode(String feedMode) {
        this.feedMode = feedMode;
    }

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public void setAlertBackgroundColor(String alertBackgroundColor) {
        this.alertBackgroundColor = alertBackgroundColor;
    }

    public String getHeaderPreset() {
        return headerPreset;
    }

    public void setHeaderPreset(String headerPreset) {
        this.headerPreset = headerPreset;
    }

    public String getHeaderBacgroundColor() {
        return headerBacgroundColor;
    }

    public void setHeaderBacgroundColor(String headerBacgroundColor) {
        this.headerBacgroundColor = headerBacgroundColor;
    }

    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    public void setSegmentColumnName(String segmentColumnName) {
        this.segmentColumnName = segmentColumnName;
    }

    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    public void setSegmentAttributeValue(String segmentAttributeValue) {
        this.segmentAttributeValue = segmentAttributeValue;
    }

    public String getSplashImgUrl() {
        return splashImgUrl;
    }

    public void setSplashImgUrl(String splashImgUrl) {
        this.splashImgUrl = splashImgUrl;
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

    public String getMydepartment() {
        return mydepartment;
    }

    public void setMydepartment(String mydepartment) {
        this.mydepartment = mydepartment;
    }

    public String getBundle_code() {
        return Bundle_code;
    }

    public void setBundle_code(String bundle_code) {
        Bundle_code = bundle_code;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public void setSegmentId(String segmentId) {
        SegmentId = segmentId;
    }

    public String getSimpplrUserActive() {
        return SimpplrUserActive;
    }

    public void setSimpplrUserActive(String simpplrUserActive) {
        SimpplrUserActive = simpplrUserActive;
    }

    public String getOrgSfInstanceUrl() {
        return OrgSfInstanceUrl;
    }

    public void setOrgSfInstanceUrl(String orgSfInstanceUrl) {
        OrgSfInstanceUrl = orgSfInstanceUrl;
    }

    public String getBrandingCSS() {
        return BrandingCSS;
    }

    public void setBrandingCSS(String brandingCSS) {
        BrandingCSS = brandingCSS;
    }

    public String getGetErrorMessage() {
        return getErrorMessage;
    }

    public void setGetErrorMessage(String getErrorMessage) {
        this.getErrorMessage = getErrorMessage;
    }

    public String getMobileContentJS() {
        return MobileContentJS;
    }

    public void setMobileContentJS(String mobileContentJS) {
        MobileContentJS = mobileContentJS;
    }

    public String getMobileContentCSS() {
        return MobileContentCSS;
    }

    public void setMobileContentCSS(String mobileContentCSS) {
        MobileContentCSS = mobileContentCSS;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgIdFromEmail() {
        return OrgIdFromEmail;
    }

    public void setOrgIdFromEmail(String orgIdFromEmail) {
        OrgIdFromEmail = orgIdFromEmail;
    }

    public String getBrandColor_Internal() {
        return BrandColor_Internal;
    }

    public void setBrandColor_Internal(String brandColor_Internal) {
        BrandColor_Internal = brandColor_Internal;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public String getBaseurl_internal_link() {
        return baseurl_internal_link;
    }

    public void setBaseurl_internal_link(String baseurl_internal_link) {
        this.baseurl_internal_link = baseurl_internal_link;
    }

    /**
     * On an object that was only constructed and then inserted, this still reads 0, because Room's
     * insert does not write the generated id back into the object. Only rows read back from the
     * table carry their real key.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
