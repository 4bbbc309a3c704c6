package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import k7.a_2;
import k7.c_2;

/**
 * siteId and id are separate fields with nothing linking them; callers must pick the one they
 * mean.
 */
public class Site {

    @c_2("siteId")
    @a_2
    private String siteId;
    @c_2("name")
    @a_2
    private String name;
    @c_2("title")
    @a_2
    private String title;
    @c_2("url")
    @a_2
    private String url;
    @c_2("img")
    @a_2
    private String img;
    @c_2("chatterGroupId")
    @a_2
    private String chatterGroupId;
    @c_2("id")
    @a_2
    private String id;
    /**
     * Boolean wrappers: null means no value was set, which is distinct from false, and unboxing
     * null in an if test throws NullPointerException.
     */
    @c_2("isListed")
    @a_2
    private Boolean isListed;
    @c_2("isPrivate")
    @a_2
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
