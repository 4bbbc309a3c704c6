/*
 * Describes the author attached to a Content item, as Gson reads it from the authoredBy object: an
 * active flag plus text fields for identity, contact and profile details. Setters for title,
 * sfUserId, phone, about, mobile and department turn null into an empty string, while img,
 * address, peopleId and name keep null. Gson deserialization writes fields directly, so none of
 * these setter rules run then.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoredBy {

    @SerializedName("isActive")
    @Expose
    private boolean isActive;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("department")
    @Expose
    private String department;

    public boolean getIsActive() {
        return isActive;
    }

    public String getTitle() {
        return title;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getAbout() {
        return about;
    }

    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getDepartment() {
        return department;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setTitle(String title) {
        // Callers that read title after this setter can skip a null check; an empty string stands
        // for no title given.
        this.title = title!=null?title:"";
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId!=null?sfUserId:"";
    }

    public void setPhone(String phone) {
        this.phone = phone!=null?phone:"";
    }

    public void setAbout(String about) {
        this.about = about!=null?about:"";
    }

    public void setImg(String img) {
        // Unlike most neighbouring setters, null passes through here, so getImg can return null
        // even after a setter call.
        this.img = img;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile!=null?mobile:"";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartment(String department) {
        this.department = department!=null?department:"";
    }
}
