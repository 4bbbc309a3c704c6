package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

/**
 * Only setName and setPeopleId turn null into ""; the other setters store null as given, and unset
 * fields start as null.
 */
public class AuthoredBy {

    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("peopleId")
    private String peopleId;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("userId")
    private String userId;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * After this call getName never returns null.
     */
    public void setName(String name) {
        this.name = (name == null) ? "" : name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = (peopleId == null) ? "" : peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
