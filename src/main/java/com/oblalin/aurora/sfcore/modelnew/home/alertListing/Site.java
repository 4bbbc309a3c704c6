package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * siteId and id are separate fields with nothing linking them; callers must pick the one they
 * mean.
 */
public class Site {

    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boolean wrappers: null means no value was set, which is distinct from false, and unboxing
     * null in an if test throws NullPointerException.
     */
    @SerializedName("isListed")
    @Expose
    private Boolean isListed;
    @SerializedName("isPrivate")
    @Expose
    private Boolean isPrivate;

    /**
     * 
     * @return
     *     The siteId
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * 
     * @param siteId
     *     The siteId
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The img
     */
    public String getImg() {
        return img;
    }

    /**
     * 
     * @param img
     *     The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 
     * @return
     *     The chatterGroupId
     */
    public String getChatterGroupId() {
        return chatterGroupId;
    }

    /**
     * 
     * @param chatterGroupId
     *     The chatterGroupId
     */
    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The isListed
     */
    public Boolean getIsListed() {
        return isListed;
    }

    /**
     * 
     * @param isListed
     *     The isListed
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    /**
     * 
     * @return
     *     The isPrivate
     */
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    /**
     * 
     * @param isPrivate
     *     The isPrivate
     */
    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

}
