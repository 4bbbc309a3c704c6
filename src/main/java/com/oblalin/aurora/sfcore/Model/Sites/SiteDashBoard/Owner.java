/*
 * Holds a site owner's name, identifiers and profile image, and is nested in SiteDetail under the
 * owner key. It implements Serializable, so an instance and its String fields can pass through
 * Java object serialization.
 */
package com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("profileImg")
    @Expose
    private String profileImg;

    @SerializedName("sfuserId")
    @Expose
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
     * Unlike the other setters, this one keeps a null profileImg as null instead of turning it
     * into an empty string.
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
