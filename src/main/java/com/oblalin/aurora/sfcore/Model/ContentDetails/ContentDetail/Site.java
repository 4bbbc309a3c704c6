/*
 * Carries the site summary that comes with a content detail: ids, name, access text, the user's
 * membership and follow flags, upload rights, the linked group id and image references. Gson fills
 * each field from the JSON key of the same name, and the accessors only read and write the fields.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The site a content belongs to, with the current user's standing in it. Serializable, as the
 * content entries that hold it are.
 */
public class Site implements Serializable {

    /**
     * Every field is a String, boolean or Boolean, all of which are serializable; any field added
     * must be serializable too, or writing a Site with Java serialization throws
     * NotSerializableException.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * id and siteId are two separate ids, each read from its own key; nothing here keeps them
     * equal, so callers must pick the one their request expects.
     */
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * Primitive flags: when the reply leaves a key out they stay false, so a missing flag reads as
     * not private, not a member and not a follower.
     */
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isMember")
    @Expose
    private boolean isMember;
    @SerializedName("isFollower")
    @Expose
    private boolean isFollower;
    /**
     * A Boolean wrapper, unlike the flags above, so null means the reply did not say; unboxing it
     * straight into a boolean throws NullPointerException.
     */
    @SerializedName("canUploadAllFileTypes")
    @Expose
    private Boolean canUploadAllFileTypes;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgContentDocumentId")
    @Expose
    private String imgContentDocumentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public void setCanUploadAllFileTypes(Boolean canUploadAllFileTypes) {
        this.canUploadAllFileTypes = canUploadAllFileTypes;
    }

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgContentDocumentId() {
        return imgContentDocumentId;
    }

    public void setImgContentDocumentId(String imgContentDocumentId) {
        this.imgContentDocumentId = imgContentDocumentId;
    }
}
