/*
 * Gson fills every field of a site suggestion from the key of the same name in the site lookup
 * reply. chatterGroupId and imgFile have getters only, so they hold only what the reply sent. The
 * other fields can also be changed later through setters.
 */
package com.oblalin.aurora.zeus.model.feed.reply.siteMention;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.Activity.ImgFile;

/**
 * One site an @-mention can name.
 */
public class ListOfItem {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * id and siteId come from separate keys and are kept apart; nothing here copies one into the
     * other.
     */
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Stored as the reply sends it; no allowed values are checked here.
     */
    @SerializedName("access")
    @Expose
    private String access;
    /**
     * A primitive, so a reply without isPrivate reads as false, the same as an explicit false.
     */
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;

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

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }
}
