/*
 * Gson fills the manager's eight fields, all Strings, from the keys of the same name in a profile
 * reply. Nothing here checks or formats them, and a missing key leaves its field null.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The person a profile reports to, as the profile's manager card shows it.
 */
public class Manager {

    /**
     * id and peopleId come from separate keys; nothing here requires them to match or both to be
     * present.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * title, department and location are plain text as sent, and any of them may be null, so
     * display code must handle each gap on its own.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("department")
    @Expose
    private String department;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * img and url are kept as sent, with no check that either is a valid address.
     */
    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("url")
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
