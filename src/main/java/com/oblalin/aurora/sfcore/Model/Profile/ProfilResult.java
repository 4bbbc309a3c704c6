/*
 * Holds one person's profile: name and contact details, photo URLs, ids, time zone, expertise and
 * extra profile fields, plus flags for what the viewer may do and which roles the person has. No
 * field carries @SerializedName, so Gson matches JSON keys to the field names exactly unless its
 * naming policy says otherwise. Gson writes the fields directly, so the setters that turn null
 * into "" affect only values set from code.
 */
package com.oblalin.aurora.sfcore.Model.Profile;

import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.Expertise;
import java.util.List;

import com.google.gson.annotations.Expose;

public class ProfilResult {
    @Expose
    private String aboutMe;
    @Expose
    private String address;
    @Expose
    private boolean canCreateTopics;
    @Expose
    private boolean canFavorite;
    @Expose
    private boolean canFollow;
    @Expose
    private String department;
    @Expose
    private String email;
    @Expose
    private String encryptedUserId;
    /**
     * Stays null when the key is absent, so callers iterating expertise or profileFields should
     * check for null first.
     */
    @Expose
    private List<Expertise> expertise = null;
    @Expose
    private String extension;
    @Expose
    private String firstName;
    @Expose
    private String fullPhotoUrl;
    @Expose
    private boolean hasBlogs;
    /**
     * For the "is"-prefixed booleans the JSON keys include the prefix, for example "isAppManager",
     * because the field names serve as keys.
     */
    @Expose
    private boolean isAppManager;
    @Expose
    private boolean isBlogEnabled;
    @Expose
    private boolean isFavorited;
    @Expose
    private boolean isFollowing;
    @Expose
    private boolean isSystemAdmin;
    @Expose
    private boolean isUnlistedAdmin;
    @Expose
    private String lastName;
    @Expose
    private String location;
    @Expose
    private String mediumPhotoUrl;
    @Expose
    private String mobile;
    @Expose
    private String peopleId;
    @Expose
    private String phone;
    /**
     * Each entry is a label and value pair with an isHTML flag telling whether the value holds
     * HTML.
     */
    @Expose
    private List<ProfileFields> profileFields = null;
    @Expose
    private String role;
    @Expose
    private String sfUserId;
    @Expose
    private String smallPhotoUrl;
    @Expose
    private String timeZone;
    /**
     * Read as a JSON number into a long; this class fixes no unit for it, and a missing key leaves
     * 0.
     */
    @Expose
    private long timeZoneOffset;
    @Expose
    private String title;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getAddress() {
        return address;
    }

    public boolean getCanCreateTopics() {
        return canCreateTopics;
    }

    public boolean getCanFavorite() {
        return canFavorite;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public List<Expertise> getExpertise() {
        return expertise;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Breaks the getIsX pattern used by the other flags: the getter is isFavorited and the setter
     * is setFavorited, while the JSON key stays "isFavorited".
     */
    public boolean isFavorited() {
        return isFavorited;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullPhotoUrl() {
        return fullPhotoUrl;
    }

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public boolean getIsBlogEnabled() {
        return isBlogEnabled;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public boolean getIsSystemAdmin() {
        return isSystemAdmin;
    }

    public boolean getIsUnlistedAdmin() {
        return isUnlistedAdmin;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProfileFields> getProfileFields() {
        return profileFields;
    }

    public String getRole() {
        return role;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores null as given; aboutMe, address, encryptedUserId, extension, firstName, fullPhotoUrl,
     * lastName, role and timeZone all keep null, unlike setDepartment, setEmail and the other
     * setters with a null check.
     */
    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanCreateTopics(boolean canCreateTopics) {
        this.canCreateTopics = canCreateTopics;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    /**
     * Maps null to "" so a department read back after this call can be shown or compared without a
     * null check; email, location, mediumPhotoUrl, mobile, peopleId, phone, sfUserId,
     * smallPhotoUrl and title follow the same rule.
     */
    public void setDepartment(String department) {
        this.department = department == null ? "" : department;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    /**
     * The accessor is isHasBlogs rather than getHasBlogs, so bean-style tools see a property named
     * hasBlogs.
     */
    public boolean isHasBlogs() {
        return hasBlogs;
    }

    public void setHasBlogs(boolean hasBlogs) {
        this.hasBlogs = hasBlogs;
    }

    public void setEncryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    public void setExpertise(List<Expertise> expertise) {
        this.expertise = expertise;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullPhotoUrl(String fullPhotoUrl) {
        this.fullPhotoUrl = fullPhotoUrl;
    }

    /**
     * The role flag setters take primitive booleans, so unlike the polling Result flag setters
     * they cannot be handed null.
     */
    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public void setIsBlogEnabled(boolean isBlogEnabled) {
        this.isBlogEnabled = isBlogEnabled;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsSystemAdmin(boolean isSystemAdmin) {
        this.isSystemAdmin = isSystemAdmin;
    }

    public void setIsUnlistedAdmin(boolean isUnlistedAdmin) {
        this.isUnlistedAdmin = isUnlistedAdmin;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl == null ? "" : mediumPhotoUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    /**
     * peopleId and sfUserId become "" rather than null, so a missing id set through these setters
     * shows up as empty, not null.
     */
    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getProfileFields; setExpertise does the same.
     */
    public void setProfileFields(List<ProfileFields> profileFields) {
        this.profileFields = profileFields;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId == null ? "" : sfUserId;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl == null ? "" : smallPhotoUrl;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * Title is mapped from null to "", but firstName and lastName are not, so concatenating the
     * names after a null was set yields the text "null".
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
