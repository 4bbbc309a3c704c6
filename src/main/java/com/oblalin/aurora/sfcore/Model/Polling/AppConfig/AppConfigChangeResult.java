/*
 * Holds the settings object of the app-config poll as Gson reads it: colours and header look,
 * which profile fields and content types are shown, feed and upload settings, time zone and
 * segment, page size, app name, logo and feature switches. It has no setters, so callers cannot
 * change its values once Gson has filled them. Most switches are primitive booleans that read
 * false when a key is missing; the rest are Boolean wrappers, and several getters have names that
 * differ from their fields.
 */
package com.oblalin.aurora.sfcore.Model.Polling.AppConfig;

import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.CustomPeopleFilter;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app settings the app-config poll returns: brand and header colours, which content types and
 * profile fields are on, feed mode, people custom filters, time zone, segment and feature flags.
 * Keys as in the basic org info. The Boolean flags stay null when the reply leaves them out.
 */
public class AppConfigChangeResult {

    /**
     * Colours are kept as the text the server sends; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("primaryColor")
    private String primaryColor;
    /**
     * The carousel and org chart switches are primitive booleans, so a key left out of the reply
     * reads as off.
     */
    @Expose
    @SerializedName("isHomeCarouselEnabled")
    private boolean isHomeCarouselEnabled;
    @Expose
    @SerializedName("isSiteCarouselEnabled")
    private boolean isSiteCarouselEnabled;
    /**
     * Kept as text; nothing here checks it.
     */
    @Expose
    @SerializedName("listenerSuiteAPIURL")
    private String listenerSuiteAPIURL;
    @Expose
    @SerializedName("isOrgChartEnabled")
    private boolean isOrgChartEnabled;
    /**
     * Version text as received; nothing here compares or parses it.
     */
    @Expose
    @SerializedName("releaseVersion")
    private String releaseVersion;
    /**
     * These two wrappers are read through getExpertiseCreateControlledByManager and
     * getExpertiseControlledByManager, whose names differ from the keys.
     */
    @Expose
    @SerializedName("isExpertiseCreateAppManagerControlled")
    private Boolean isExpertiseCreateAppManagerControlled;
    @Expose
    @SerializedName("isExpertiseAppManagerControlled")
    private Boolean isExpertiseAppManagerControlled;
    /**
     * Each profile display switch covers one field and follows the same rule: false when its key
     * is missing.
     */
    @Expose
    @SerializedName("isTitleDisplayOn")
    private boolean isTitleDisplayOn;
    @Expose
    @SerializedName("isEmployeeAdvocacyEnabled")
    private boolean isEmployeeAdvocacyEnabled;
    @Expose
    @SerializedName("isTimeZoneDisplayOn")
    private boolean isTimeZoneDisplayOn;
    @Expose
    @SerializedName("isStateDisplayOn")
    private boolean isStateDisplayOn;
    @Expose
    @SerializedName("isPhoneDisplayOn")
    private boolean isPhoneDisplayOn;
    @Expose
    @SerializedName("isMobileDisplayOn")
    private boolean isMobileDisplayOn;
    @Expose
    @SerializedName("isManagerDisplayOn")
    private boolean isManagerDisplayOn;
    @Expose
    @SerializedName("isLastNameDisplayOn")
    private boolean isLastNameDisplayOn;
    @Expose
    @SerializedName("isJoiningDateDisplayOn")
    private boolean isJoiningDateDisplayOn;
    @Expose
    @SerializedName("isFirstNameDisplayOn")
    private boolean isFirstNameDisplayOn;
    @Expose
    @SerializedName("isExtensionDisplayOn")
    private boolean isExtensionDisplayOn;
    @Expose
    @SerializedName("isDepartmentDisplayOn")
    private boolean isDepartmentDisplayOn;
    @Expose
    @SerializedName("isCountryDisplayOn")
    private boolean isCountryDisplayOn;
    @Expose
    @SerializedName("isCityDisplayOn")
    private boolean isCityDisplayOn;
    @Expose
    @SerializedName("isCategoryDisplayOn")
    private boolean isCategoryDisplayOn;
    @Expose
    @SerializedName("isBirthDateDisplayOn")
    private boolean isBirthDateDisplayOn;
    @Expose
    @SerializedName("isAboutMeDisplayOn")
    private boolean isAboutMeDisplayOn;
    @Expose
    @SerializedName("isStreetDisplayOn")
    private boolean isStreetDisplayOn;
    /**
     * The singular and plural labels arrive as two texts; no pluralising is done here.
     */
    @Expose
    @SerializedName("peopleCategorySingular")
    private String peopleCategorySingular;
    @Expose
    @SerializedName("peopleCategoryPlural")
    private String peopleCategoryPlural;
    /**
     * feedMode is free text; the class defines no allowed values.
     */
    @Expose
    @SerializedName("feedMode")
    private String feedMode;
    @Expose
    @SerializedName("feedPlaceholder")
    private String feedPlaceholder;
    /**
     * allowFileUpload is a String rather than a boolean, so callers must compare its text instead
     * of testing a flag.
     */
    @Expose
    @SerializedName("allowFileUpload")
    private String allowFileUpload;
    /**
     * Both time zone keys are kept as given, and neither is derived from the other.
     */
    @Expose
    @SerializedName("userTimezoneIso")
    private String userTimezoneIso;
    @Expose
    @SerializedName("userTimeZoneName")
    private String userTimeZoneName;
    /**
     * The segment's attribute value, column name and name are three independent texts.
     */
    @Expose
    @SerializedName("segmentAttributeValue")
    private String segmentAttributeValue;
    @Expose
    @SerializedName("segmentColumnName")
    private String segmentColumnName;
    @Expose
    @SerializedName("segmentName")
    private String segmentName;
    @Expose
    @SerializedName("headerBackgroundColor")
    private String headerBackgroundColor;
    /**
     * headerPreset is text kept apart from headerBackgroundColor; nothing here chooses between
     * them.
     */
    @Expose
    @SerializedName("headerPreset")
    private String headerPreset;
    @Expose
    @SerializedName("alertTextColor")
    private String alertTextColor;
    @Expose
    @SerializedName("alertBackgroundColor")
    private String alertBackgroundColor;
    /**
     * Primitive, so a reply without this key leaves it false.
     */
    @Expose
    @SerializedName("mobileAppAdditionalSecurityEnabled")
    private boolean mobileAppAdditionalSecurityEnabled;
    /**
     * An int that is 0 when the key is missing, so code that uses it as a page size must handle 0.
     */
    @Expose
    @SerializedName("defaultPageSize")
    private int defaultPageSize;
    @Expose
    @SerializedName("isAboutEditible")
    private boolean isAboutEditible;
    @Expose
    @SerializedName("appName")
    private String appName;
    /**
     * isFeedOn through isPageOn switch content types; when a key is missing it reads false, as if
     * that type were off.
     */
    @Expose
    @SerializedName("isFeedOn")
    private boolean isFeedOn;
    @Expose
    @SerializedName("isFileOn")
    private boolean isFileOn;
    @Expose
    @SerializedName("isBlogOn")
    private boolean isBlogOn;
    @Expose
    @SerializedName("isEventOn")
    private boolean isEventOn;
    @Expose
    @SerializedName("isAlbumOn")
    private boolean isAlbumOn;
    @Expose
    @SerializedName("isPageOn")
    private boolean isPageOn;
    /**
     * null when the reply has no peopleCustomFieldList key, so callers must check before
     * iterating; the getter returns the stored list itself.
     */
    @Expose
    @SerializedName("peopleCustomFieldList")
    private List<CustomPeopleFilter> peopleCustomFieldList;
    /**
     * These wrappers come out through mixed getter names: isFeedbackEnabled and
     * isEmailProductResearch return Boolean, and getAutomatedTranslationEnabled and
     * getSiteMentionEnabled read the is-prefixed fields.
     */
    @Expose
    @SerializedName("isFeedbackEnabled")
    private Boolean isFeedbackEnabled;
    @Expose
    @SerializedName("launchpadEnabled")
    private Boolean launchpadEnabled;
    @Expose
    @SerializedName("nativeVideoEnabled")
    private Boolean nativeVideoEnabled;
    @Expose
    @SerializedName("isAutomatedTranslationEnabled")
    private Boolean isAutomatedTranslationEnabled;
    @Expose
    @SerializedName("emailProductResearch")
    private Boolean emailProductResearch;
    @Expose
    @SerializedName("isSiteMentionEnabled")
    private Boolean isSiteMentionEnabled;
    @Expose
    @SerializedName("logoUrl")
    private String logoUrl;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public boolean isHomeCarouselEnabled() {
        return isHomeCarouselEnabled;
    }

    public boolean isSiteCarouselEnabled() {
        return isSiteCarouselEnabled;
    }

    public String getListenerSuiteAPIURL() {
        return listenerSuiteAPIURL;
    }

    public boolean isOrgChartEnabled() {
        return isOrgChartEnabled;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    /**
     * Returns the isExpertiseCreateAppManagerControlled field, which may be null, so unboxing it
     * into a boolean throws NullPointerException when the key was missing.
     */
    public Boolean getExpertiseCreateControlledByManager() {
        return isExpertiseCreateAppManagerControlled;
    }

    public Boolean getExpertiseControlledByManager() {
        return isExpertiseAppManagerControlled;
    }

    public boolean isTitleDisplayOn() {
        return isTitleDisplayOn;
    }

    public boolean isEmployeeAdvocacyEnabled() {
        return isEmployeeAdvocacyEnabled;
    }

    public boolean isTimeZoneDisplayOn() {
        return isTimeZoneDisplayOn;
    }

    public boolean isStateDisplayOn() {
        return isStateDisplayOn;
    }

    public boolean isPhoneDisplayOn() {
        return isPhoneDisplayOn;
    }

    public boolean isMobileDisplayOn() {
        return isMobileDisplayOn;
    }

    public boolean isManagerDisplayOn() {
        return isManagerDisplayOn;
    }

    public boolean isLastNameDisplayOn() {
        return isLastNameDisplayOn;
    }

    public boolean isJoiningDateDisplayOn() {
        return isJoiningDateDisplayOn;
    }

    public boolean isFirstNameDisplayOn() {
        return isFirstNameDisplayOn;
    }

    public boolean isExtensionDisplayOn() {
        return isExtensionDisplayOn;
    }

    public boolean isDepartmentDisplayOn() {
        return isDepartmentDisplayOn;
    }

    public boolean isCountryDisplayOn() {
        return isCountryDisplayOn;
    }

    public boolean isCityDisplayOn() {
        return isCityDisplayOn;
    }

    public boolean isCategoryDisplayOn() {
        return isCategoryDisplayOn;
    }

    public boolean isBirthDateDisplayOn() {
        return isBirthDateDisplayOn;
    }

    public boolean isAboutMeDisplayOn() {
        return isAboutMeDisplayOn;
    }

    public boolean isStreetDisplayOn() {
        return isStreetDisplayOn;
    }

    public String getPeopleCategorySingular() {
        return peopleCategorySingular;
    }

    public String getPeopleCategoryPlural() {
        return peopleCategoryPlural;
    }

    public String getFeedMode() {
        return feedMode;
    }

    public String getFeedPlaceholder() {
        return feedPlaceholder;
    }

    public String getAllowFileUpload() {
        return allowFileUpload;
    }

    public String getUserTimezoneIso() {
        return userTimezoneIso;
    }

    public String getUserTimeZoneName() {
        return userTimeZoneName;
    }

    public String getSegmentAttributeValue() {
        return segmentAttributeValue;
    }

    public String getSegmentColumnName() {
        return segmentColumnName;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public String getHeaderPreset() {
        return headerPreset;
    }

    public String getAlertTextColor() {
        return alertTextColor;
    }

    public String getAlertBackgroundColor() {
        return alertBackgroundColor;
    }

    public boolean isMobileAppAdditionalSecurityEnabled() {
        return mobileAppAdditionalSecurityEnabled;
    }

    public int getDefaultPageSize() {
        return defaultPageSize;
    }

    public boolean isAboutEditible() {
        return isAboutEditible;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isFeedOn() {
        return isFeedOn;
    }

    public boolean isFileOn() {
        return isFileOn;
    }

    public boolean isBlogOn() {
        return isBlogOn;
    }

    public boolean isEventOn() {
        return isEventOn;
    }

    public boolean isAlbumOn() {
        return isAlbumOn;
    }

    public boolean isPageOn() {
        return isPageOn;
    }

    public List<CustomPeopleFilter> getPeopleCustomFieldList() {
        return peopleCustomFieldList;
    }

    /**
     * Returns the wrapper, not a primitive, despite the is prefix; a condition like if
     * (isFeedbackEnabled()) throws NullPointerException when it is null.
     */
    public Boolean isFeedbackEnabled() {
        return isFeedbackEnabled;
    }

    public Boolean getLaunchpadEnabled() {
        return launchpadEnabled;
    }

    public Boolean getNativeVideoEnabled() {
        return nativeVideoEnabled;
    }

    public Boolean getAutomatedTranslationEnabled() {
        return isAutomatedTranslationEnabled;
    }

    /**
     * Same as isFeedbackEnabled: a nullable Boolean behind an is-prefixed name.
     */
    public Boolean isEmailProductResearch() {
        return emailProductResearch;
    }

    public Boolean getSiteMentionEnabled() {
        return isSiteMentionEnabled;
    }

    /**
     * Logo URL as text; null when the key is absent.
     */
    public String getLogoUrl() {
        return logoUrl;
    }
}
