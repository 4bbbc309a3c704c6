/*
 * Models one person entry from a people-list response: profile text, contact details, address
 * parts, photo URLs and follow or favorite flags. Gson maps each field from the JSON key named in
 * its @SerializedName. Getters return stored values unchanged, and setters only assign, with no
 * checks between fields. Most string setters replace null with an empty string. Gson populates
 * fields by reflection and bypasses those setters, so strings missing from the JSON stay null and
 * missing booleans stay false.
 */
package com.oblalin.aurora.zeus.model.AllPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds no logic beyond field access; canFollow and isFollowing, or canFavorite and isFavorited,
 * are stored independently, and nothing keeps them consistent.
 */
public class AllPeopleResult {

    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * Stored as a String rather than a boolean, unlike the flags around it, so the JSON text is
     * kept unparsed and callers must interpret it themselves.
     */
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    /**
     * Held separately from street, city, state and country; nothing in this class builds one from
     * the others.
     */
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getAbout() {
        return about;
    }

    /**
     * Boolean getters in this class use the get prefix, whereas AllContentResult mostly uses is,
     * so check the name when moving code between the two.
     */
    public boolean getCanFavorite() {
        return canFavorite;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns false both when the server reports an inactive user and when the isActivated key is
     * absent.
     */
    public boolean getIsActivated() {
        return isActivated;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getShowInSimpplr() {
        return showInSimpplr;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public void setAbout(String about) {
        // Null becomes an empty string, so getAbout after this setter never returns null, and
        // length or concatenation need no null check.
        this.about = about == null ? "" : about;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setDepartment(String department) {
        this.department = department == null ? "" : department;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    /**
     * Keeps null as given, unlike most of its neighbours, so getImg can return null even after a
     * call to this setter.
     */
    public void setImg(String img) {
        this.img = img;

    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension == null ? "" : phoneExtension;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId == null ? "" : sfUserId;
    }

    /**
     * Also stores null unchanged, so this text value may be null whether it was set here or by
     * Gson.
     */
    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }

    /**
     * Null is normalized to an empty string, so a photo URL cleared through this setter reads as
     * "" rather than null.
     */
    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl == null ? "" : smallPhotoUrl;
    }

    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

    public void setStreet(String street) {
        this.street = street == null ? "" : street;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /**
     * Null becomes an empty string, matching setTitle and the contact and address setters above.
     */
    public void setUserType(String userType) {
        this.userType = userType == null ? "" : userType;
    }
}
