/*
 * Profile of a person as Gson reads it from JSON, with four permission or state flags and text
 * fields for identity, role and location. Setters for title, country, city and department store an
 * empty string instead of null, while address, img, peopleId, role, name and sfUserId keep null as
 * given. Gson deserialization bypasses every setter.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class People {

    /**
     * All four booleans (canFollow, isFavorited, isFollowing, canFavorite) are primitives, so a
     * missing key reads as false.
     */
    @SerializedName("canFollow")
    @Expose
    private boolean canFollow;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("canFavorite")
    @Expose
    private boolean canFavorite;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    /**
     * Boolean accessor names vary: isCanFollow, isFavorited, isCanFavorite and getIsFollowing, so
     * callers must use each name as written.
     */
    public boolean isCanFollow() {
        return canFollow;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public String getAddress() {
        return address;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public String getCountry() {
        return country;
    }

    public String getImg() {
        return img;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getRole() {
        return role;
    }

    public boolean isCanFavorite() {
        return canFavorite;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDepartment() {
        return department;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setTitle(String title) {
        this.title = title!=null?title:"";
    }

    /**
     * This pairs with isFavorited; the field is assigned without this because the parameter
     * favorited does not shadow it.
     */
    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * This pairs with getIsFollowing, not with an isFollowing method.
     */
    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setCountry(String country) {
        this.country = country!=null?country:"";
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    /**
     * name accepts null, so code reading getName should expect it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city!=null?city:"";
    }

    public void setDepartment(String department) {
        this.department = department!=null?department:"";
    }

    /**
     * sfUserId is stored as given, null included.
     */
    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }
}
