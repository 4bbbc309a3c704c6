package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.oblalin.aurora.zeus.utils.MyUtility;

import k7.a_2;
import k7.c_2;

public class Site {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("isListed")
    private boolean isListed;
    @a_2
    @c_2("isPrivate")
    private boolean isPrivate;
    @a_2
    @c_2("isPublic")
    private boolean isPublic;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("siteId")
    private String siteId;

    /**
     * Falls back to siteId when id fails MyUtility.isValidString; if neither passes, id is
     * returned as is, which may be null or "".
     */
    public String getId() {
        if (MyUtility.isValidString(id)) {
            return id;
        } else if (MyUtility.isValidString(siteId)) {
            return siteId;
        }
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsListed() {
        return isListed;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Stores null as "", so id is not null after this call.
     */
    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * This and the next two setters unbox into primitive fields, so null throws
     * NullPointerException.
     */
    public void setIsListed(Boolean isListed) {
        this.isListed = isListed;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

}
