/*
 * Holds one author or mention target: Gson fills the annotated fields from their JSON keys, and
 * the three plain fields are filled only by their setters. id, userId, peopleId and sfUserId come
 * from four separate keys with nothing here linking them, so any of them may be null while the
 * others are set.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * Author of a feed post or comment, and a person, site or topic picked as a mention while writing.
 * mentionLength, offset and date are set on the device for a picked mention and are not read from
 * the server.
 */
public class AuthoredBy {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Read as an int, so the isPrivateSite key must hold a JSON number; a missing key leaves 0.
     */
    @SerializedName("isPrivateSite")
    @Expose
    private int isPrivateSite;
    private int mentionLength;
    private int offset;
    private Date date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * type is a free string, and nothing here limits it to person, site or topic values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsPrivateSite() {
        return isPrivateSite;
    }

    public void setIsPrivateSite(int isPrivateSite) {
        this.isPrivateSite = isPrivateSite;
    }

    public int getMentionLength() {
        return mentionLength;
    }

    public void setMentionLength(int mentionLength) {
        this.mentionLength = mentionLength;
    }

    /**
     * Any int is accepted here, negative ones too, because no range check is made.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Keeps the caller's Date object itself, so changing that Date later also changes this one.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
