package com.oblalin.aurora.sfcore.contentdetail.models;

import k7.a_2;
import k7.c_2;

/**
 * Plain holder for the creator's image, name, people id and URL. Any field can be null.
 */
public class CreatedBy {

    @c_2("img")
    @a_2
    private String img;
    @c_2("name")
    @a_2
    private String name;
    @c_2("peopleId")
    @a_2
    private String peopleId;
    @c_2("url")
    @a_2
    private String url;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
