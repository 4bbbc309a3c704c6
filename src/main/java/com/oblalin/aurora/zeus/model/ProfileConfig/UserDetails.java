/*
 * Holds a user's profile and settings as Gson maps them from JSON: names, contact numbers, image
 * URLs, time zone data, flags and permission lists. Fields are plain storage with matching getters
 * and setters and no validation. A key absent from the JSON leaves its field null, except the one
 * primitive boolean, which becomes false. getUserName is the only derived value, joining first and
 * last name with a space.
 */
package com.oblalin.aurora.zeus.model.ProfileConfig;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @Expose
    @SerializedName("about")
    private String about;
    /**
     * Stored as the JSON string without date parsing, so its format is whatever the JSON sends.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;
    /**
     * Stored verbatim; no URL parsing or validation happens in this class.
     */
    @Expose
    @SerializedName("coverImageUrlOriginal")
    private String coverImageUrlOriginal;
    /**
     * Null rather than empty when the key is absent; iterate only after a null check.
     */
    @Expose
    @SerializedName("dismissedFlags")
    private List<String> dismissedFlags = null;
    /**
     * Wrapper Boolean, so it has three states: true, false, or null when the JSON omits the key.
     * Unboxing a null value into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("ext_idp")
    private Boolean extIdp;
    @Expose
    @SerializedName("feedFilter")
    private String feedFilter;
    @Expose
    @SerializedName("feedSort")
    private String feedSort;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    /**
     * Primitive boolean, unlike the other flags, so a missing key reads as false and callers
     * cannot tell absent from false.
     */
    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    private boolean hasConnectedGoogleDriveAccount;
    @Expose
    @SerializedName("hasConnectedLinkedInAccount")
    private Boolean hasConnectedLinkedInAccount;
    @Expose
    @SerializedName("hasConnectedTwitterAccount")
    private Boolean hasConnectedTwitterAccount;
    @Expose
    @SerializedName("homeDashboardLayout")
    private String homeDashboardLayout;
    /**
     * Kept as a String exactly as received; no conversion happens here.
     */
    @Expose
    @SerializedName("idle_timeout")
    private String idleTimeout;
    @Expose
    @SerializedName("isAppManager")
    private Boolean isAppManager;
    @Expose
    @SerializedName("isSiteManager")
    private Boolean isSiteManager;
    /**
     * Integer wrapper: null when absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("language")
    private Integer language;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("locale")
    private String locale;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Null when the key is absent. The getter returns this same list reference, so changes made
     * through it alter this object.
     */
    @Expose
    @SerializedName("permissions")
    private List<String> permissions = null;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String profileImageUrlOriginal;
    @Expose
    @SerializedName("showSecQuestions")
    private Boolean showSecQuestions;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * Stored independently of timezone, timezoneIso and timezoneName; no code here keeps the four
     * consistent.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Integer timezoneOffset;
    @Expose
    @SerializedName("uid")
    private String uid;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCoverImageUrlOriginal() {
        return coverImageUrlOriginal;
    }

    public void setCoverImageUrlOriginal(String coverImageUrlOriginal) {
        this.coverImageUrlOriginal = coverImageUrlOriginal;
    }

    public List<String> getDismissedFlags() {
        return dismissedFlags;
    }

    public void setDismissedFlags(List<String> dismissedFlags) {
        this.dismissedFlags = dismissedFlags;
    }

    public Boolean getExtIdp() {
        return extIdp;
    }

    public void setExtIdp(Boolean extIdp) {
        this.extIdp = extIdp;
    }

    public String getFeedFilter() {
        return feedFilter;
    }

    public void setFeedFilter(String feedFilter) {
        this.feedFilter = feedFilter;
    }

    public String getFeedSort() {
        return feedSort;
    }

    public void setFeedSort(String feedSort) {
        this.feedSort = feedSort;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Named with the is prefix because the field is a primitive boolean; the Boolean flags below
     * use get instead.
     */
    public boolean isHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    /**
     * Takes a primitive, so callers cannot reset this flag to an unknown state the way they can
     * with the Boolean setters.
     */
    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public Boolean getHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public void setHasConnectedLinkedInAccount(Boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public Boolean getHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    public void setHasConnectedTwitterAccount(Boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public String getHomeDashboardLayout() {
        return homeDashboardLayout;
    }

    public void setHomeDashboardLayout(String homeDashboardLayout) {
        this.homeDashboardLayout = homeDashboardLayout;
    }

    public String getIdleTimeout() {
        return idleTimeout;
    }

    public void setIdleTimeout(String idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    /**
     * Returns the wrapper, so code doing if (getIsAppManager()) throws NullPointerException when
     * the key was absent.
     */
    public Boolean getIsAppManager() {
        return isAppManager;
    }

    public void setIsAppManager(Boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public Boolean getIsSiteManager() {
        return isSiteManager;
    }

    public void setIsSiteManager(Boolean isSiteManager) {
        this.isSiteManager = isSiteManager;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show through
     * getPermissions.
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfileImageUrlOriginal() {
        return profileImageUrlOriginal;
    }

    public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    public Boolean getShowSecQuestions() {
        return showSecQuestions;
    }

    public void setShowSecQuestions(Boolean showSecQuestions) {
        this.showSecQuestions = showSecQuestions;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public Integer getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Concatenates firstName, a space and lastName. Java turns a null operand into the text null,
     * so firstName "A" with lastName null gives "A null", and both null give "null null". The
     * result is computed on each call and not stored.
     */
    public String getUserName(){
        return firstName+" "+lastName;
    }

}
