package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard;

import k7.a_2;
import k7.c_2;

/**
 * name, peopleId and sfuserId map null to an empty string. profileImg keeps null, so callers must
 * check it.
 */
public class Owner {

    @c_2("name")
    @a_2
    private String name;

    @c_2("peopleId")
    @a_2
    private String peopleId;

    @c_2("profileImg")
    @a_2
    private String profileImg;

    @c_2("sfuserId")
    @a_2
    private String sfuserId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public String getProfileImg() {
        return profileImg;
    }

    /**
     * Unlike the other setters here, this one stores null as is.
     */
    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getSfuserId() {
        return sfuserId;
    }

    public void setSfuserId(String sfuserId) {
        this.sfuserId = sfuserId == null ? "" : sfuserId;
    }

}
