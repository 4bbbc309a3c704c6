/*
 * Holds one person record that Gson maps from the JSON keys named in each @SerializedName, with a
 * getter and setter for every field. Gson's reflective binding writes the fields directly and does
 * not call the setters. So a value read from JSON keeps whatever the JSON held, and a missing key
 * leaves a String null and a boolean false. Only setCity, setCountry, setDepartment and setTitle
 * turn null into an empty string. Code reading address, img, name, peopleId, role or sfUserId
 * should expect null.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class People {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Read through isFavorited() and written through setFavorited(boolean). These names differ
     * from the getIsFollowing/setIsFollowing pair used for the neighbouring flag.
     */
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDepartment() {
        return this.department;
    }

    public String getImg() {
        return this.img;
    }

    public boolean getIsFollowing() {
        return this.isFollowing;
    }

    public String getName() {
        return this.name;
    }

    public String getPeopleId() {
        return this.peopleId;
    }

    public String getRole() {
        return this.role;
    }

    public String getSfUserId() {
        return this.sfUserId;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isCanFavorite() {
        return this.canFavorite;
    }

    public boolean isCanFollow() {
        return this.canFollow;
    }

    public boolean isFavorited() {
        return this.isFavorited;
    }

    /**
     * Stores null as given, unlike setCity and the other normalising setters below.
     */
    public void setAddress(String address2) {
        this.address = address2;
    }

    public void setCanFavorite(boolean canFavorite2) {
        this.canFavorite = canFavorite2;
    }

    public void setCanFollow(boolean canFollow2) {
        this.canFollow = canFollow2;
    }

    /**
     * Null becomes an empty string, so city is non-null after this call. Any other value is stored
     * unchanged.
     */
    public void setCity(String city2) {
        String str;
        if (city2 == null) {
            str = "";
        } else {
            str = city2;
        }
        this.city = str;
    }

    /**
     * Same null-to-empty rule as setCity. A country left null by deserialization stays null until
     * this is called.
     */
    public void setCountry(String country2) {
        String str;
        if (country2 == null) {
            str = "";
        } else {
            str = country2;
        }
        this.country = str;
    }

    /**
     * Same null-to-empty rule as setCity.
     */
    public void setDepartment(String department2) {
        String str;
        if (department2 == null) {
            str = "";
        } else {
            str = department2;
        }
        this.department = str;
    }

    public void setFavorited(boolean favorited) {
        this.isFavorited = favorited;
    }

    public void setImg(String img2) {
        this.img = img2;
    }

    public void setIsFollowing(boolean isFollowing2) {
        this.isFollowing = isFollowing2;
    }

    /**
     * Stores null unchanged, so name can be null even after a setter call.
     */
    public void setName(String name2) {
        this.name = name2;
    }

    public void setPeopleId(String peopleId2) {
        this.peopleId = peopleId2;
    }

    public void setRole(String role2) {
        this.role = role2;
    }

    public void setSfUserId(String sfUserId2) {
        this.sfUserId = sfUserId2;
    }

    /**
     * Same null-to-empty rule as setCity. Gson-filled titles are not passed through here.
     */
    public void setTitle(String title2) {
        String str;
        if (title2 == null) {
            str = "";
        } else {
            str = title2;
        }
        this.title = str;
    }
}
