package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import k7.a_2;
import k7.c_2;

/**
 * Person record. Most String setters turn null into "", so a getter returns null only if its
 * setter was never called. mediumPhotoUrl, sfUserId and street keep null as given.
 */
public class AuthoredBy {


    @a_2
    @c_2("name")
    private String name;
    /**
     * isActive, canFollow, isFollowing, hasProfileImage, isFavorited and isCurrentUserFollow are
     * typed Object, so no boolean type is enforced. Check the runtime type with instanceof before
     * casting.
     */
    @a_2
    @c_2("isActive")
    private Object isActive;
    @a_2
    @c_2("firstLetterOfName")
    private String firstLetterOfName;
    @a_2
    @c_2("peopleId")
    private String peopleId;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("canFollow")
    private Object canFollow;
    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2("isFollowing")
    private Object isFollowing;
    @a_2
    @c_2("hasProfileImage")
    private Object hasProfileImage;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("city")
    private String city;
    @a_2
    @c_2("location")
    private String location;
    @a_2
    @c_2("mobile")
    private String mobile;
    @a_2
    @c_2("sfUserId")
    private String sfUserId;
    @a_2
    @c_2("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @a_2
    @c_2("isFavorited")
    private Object isFavorited;
    @a_2
    @c_2("address")
    private String address;
    @a_2
    @c_2("role")
    private String role;
    @a_2
    @c_2("state")
    private String state;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("phoneExtension")
    private String phoneExtension;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("isCurrentUserFollow")
    private Object isCurrentUserFollow;
    @a_2
    @c_2("phone")
    private String phone;
    @a_2
    @c_2("street")
    private String street;
    @a_2
    @c_2("userId")
    private String userId;
    @a_2
    @c_2("email")
    private String email;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address != null ? address : "";
    }

    public Object getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(Object canFollow) {
        this.canFollow = canFollow;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city != null ? city : "";
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country != null ? country : "";
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department != null ? department : "";
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email != null ? email : "";
    }

    public String getFirstLetterOfName() {
        return firstLetterOfName;
    }

    public void setFirstLetterOfName(String firstLetterOfName) {
        // Stored as given. Nothing here derives it from name or keeps the two in step.
        this.firstLetterOfName = firstLetterOfName != null ? firstLetterOfName : "";
    }

    public Object getHasProfileImage() {
        return hasProfileImage;
    }

    public void setHasProfileImage(Object hasProfileImage) {
        this.hasProfileImage = hasProfileImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id != null ? id : "";
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img != null ? img : "";
    }


    public Object getIsActive() {
        return isActive;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public Object getIsCurrentUserFollow() {
        return isCurrentUserFollow;
    }

    public void setIsCurrentUserFollow(Object isCurrentUserFollow) {
        this.isCurrentUserFollow = isCurrentUserFollow;
    }

    public Object getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(Object isFavorited) {
        this.isFavorited = isFavorited;
    }

    public Object getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(Object isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location != null ? location : "";
    }


    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        // No null substitution, unlike most String setters in this class.
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile != null ? mobile : "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }


    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId != null ? peopleId : "";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone != null ? phone : "";
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension != null ? phoneExtension : "";
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role != null ? role : "";
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        // No null substitution. A null sfUserId stays null.
        this.sfUserId = sfUserId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state != null ? state : "";
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        // No null substitution. getStreet can return null even after a set, unlike getCity or
        // getState.
        this.street = street;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url != null ? url : "";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId != null ? userId : "";
    }


}
