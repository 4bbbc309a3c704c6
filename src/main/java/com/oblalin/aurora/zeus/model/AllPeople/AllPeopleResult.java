package com.oblalin.aurora.zeus.model.AllPeople;

import k7.a_2;
import k7.c_2;

/**
 * One person entry with contact and profile fields. AllPeople's Result lists People, not this
 * class.
 */
public class AllPeopleResult {

    @a_2
    @c_2("canFollow")
    private boolean canFollow;
    @a_2
    @c_2("state")
    private String state;
    /**
     * showInSimpplr is a String here, whereas AllContentResult holds a boolean
     * isShowInSimpplrEnabled; its setter also keeps null.
     */
    @a_2
    @c_2("showInSimpplr")
    private String showInSimpplr;
    @a_2
    @c_2("userType")
    private String userType;
    @a_2
    @c_2("sfUserId")
    private String sfUserId;
    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("mobile")
    private String mobile;
    @a_2
    @c_2("isFollowing")
    private boolean isFollowing;
    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2("city")
    private String city;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("street")
    private String street;
    @a_2
    @c_2("peopleId")
    private String peopleId;
    @a_2
    @c_2("about")
    private String about;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("canFavorite")
    private boolean canFavorite;
    @a_2
    @c_2("location")
    private String location;
    @a_2
    @c_2("phoneExtension")
    private String phoneExtension;
    @a_2
    @c_2("smallPhotoUrl")
    private String smallPhotoUrl;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("isDeleted")
    private boolean isDeleted;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("isActivated")
    private boolean isActivated;
    @a_2
    @c_2("phone")
    private String phone;

    public String getAbout() {
        return about;
    }

    /**
     * Boolean getters in this class use the get prefix, as in getCanFavorite and getIsActivated,
     * unlike the isX getters in AllContentResult.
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

    /**
     * Null becomes "", so once this setter has run, callers can use String methods on getAbout
     * without a null check; an absent value and an empty one then look the same.
     */
    public void setAbout(String about) {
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
     * img keeps null as passed, unlike smallPhotoUrl and most other String setters here, which
     * store "" instead.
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

    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }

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

    public void setUserType(String userType) {
        this.userType = userType == null ? "" : userType;
    }
}
