package com.oblalin.aurora.sfcore.Model.Activity;

import k7.a_2;
import k7.c_2;

/**
 * Holds one person entry. Getters return fields exactly as stored. Only the city, country,
 * department and title setters turn null into an empty string.
 */
public class People {
    @a_2
    @c_2("address")
    private String address;
    @a_2
    @c_2("canFavorite")
    private boolean canFavorite;
    @a_2
    @c_2("canFollow")
    private boolean canFollow;
    @a_2
    @c_2("city")
    private String city;
    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("isFollowing")
    private boolean isFollowing;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("peopleId")
    private String peopleId;
    @a_2
    @c_2("role")
    private String role;
    @a_2
    @c_2("sfUserId")
    private String sfUserId;
    @a_2
    @c_2("title")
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
     * A null city is stored as "", so getCity never returns null once this has run. Before any
     * call the field keeps Java's default of null.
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
     * Same null-to-empty rule as setCity.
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
     * Same rule. Other string setters, such as setName and setRole, store null as given.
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
     * Null becomes "", so getTitle yields "" rather than null after this call.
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
