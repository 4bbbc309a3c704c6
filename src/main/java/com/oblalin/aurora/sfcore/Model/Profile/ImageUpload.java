package com.oblalin.aurora.sfcore.Model.Profile;

import k7.a_2;
import k7.c_2;

/**
 * Every field starts null. Only setSmallPhotoUrl and setMediumPhotoUrl replace null with "". The
 * other setters store null as given, so their getters can still return null.
 */
public class ImageUpload {

    @a_2
    @c_2("smallPhotoUrl")
    private String smallPhotoUrl;
    @a_2
    @c_2("fullEmailPhotoUrl")
    private String fullEmailPhotoUrl;
    @a_2
    @c_2("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @a_2
    @c_2("standardEmailPhotoUrl")
    private String standardEmailPhotoUrl;
    @a_2
    @c_2("largePhotoUrl")
    private String largePhotoUrl;
    @a_2
    @c_2("photoVersionId")
    private String photoVersionId;
    @a_2
    @c_2("url")
    private String url;

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public String getFullEmailPhotoUrl() {
        return fullEmailPhotoUrl;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public String getStandardEmailPhotoUrl() {
        return standardEmailPhotoUrl;
    }

    public String getLargePhotoUrl() {
        return largePhotoUrl;
    }

    public String getPhotoVersionId() {
        return photoVersionId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Maps null to "", so once this setter has run, getSmallPhotoUrl never returns null.
     */
    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl == null ? "" : smallPhotoUrl;
    }

    public void setFullEmailPhotoUrl(String fullEmailPhotoUrl) {
        this.fullEmailPhotoUrl = fullEmailPhotoUrl;
    }

    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl == null ? "" : mediumPhotoUrl;
    }

    public void setStandardEmailPhotoUrl(String standardEmailPhotoUrl) {
        this.standardEmailPhotoUrl = standardEmailPhotoUrl;
    }

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
    }

    public void setPhotoVersionId(String photoVersionId) {
        this.photoVersionId = photoVersionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
