package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Person record. Most String setters turn null into "", so a getter returns null only if its
 * setter was never called. mediumPhotoUrl, sfUserId and street keep null as given.
 */
public class AuthoredBy {


    @Expose
    @SerializedName("name")
    private String name;
    /**
     * isActive, canFollow, isFollowing, hasProfileImage, isFavorited and isCurrentUserFollow are
     * typed Object, so no boolean type is enforced. Check the runtime type with instanceof before
     * casting.
     */
    @Expose
    @SerializedName("isActive")
    private Object isActive;
    @Expose
    @SerializedName("firstLetterOfName")
    private String firstLetterOfName;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("canFollow")
    private Object canFollow;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("isFollowing")
    private Object isFollowing;
    @Expose
    @SerializedName("hasProfileImage")
    private Object hasProfileImage;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("isFavorited")
    private Object isFavorited;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("isCurrentUserFollow")
    private Object isCurrentUserFollow;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("email")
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
