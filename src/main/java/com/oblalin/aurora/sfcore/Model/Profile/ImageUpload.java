/*
 * Holds the photo links returned for a profile image: small, medium, large and two email-sized
 * URLs, a photo version id and a url. Gson fills each field from its @SerializedName key.
 */
package com.oblalin.aurora.sfcore.Model.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUpload {

    /**
     * Gson writes this field directly, so a missing key leaves it null even though
     * setSmallPhotoUrl turns null into "".
     */
    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;
    @Expose
    @SerializedName("fullEmailPhotoUrl")
    private String fullEmailPhotoUrl;
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("standardEmailPhotoUrl")
    private String standardEmailPhotoUrl;
    @Expose
    @SerializedName("largePhotoUrl")
    private String largePhotoUrl;
    @Expose
    @SerializedName("photoVersionId")
    private String photoVersionId;
    @Expose
    @SerializedName("url")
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
     * Only this setter and setMediumPhotoUrl map null to ""; setFullEmailPhotoUrl,
     * setStandardEmailPhotoUrl, setLargePhotoUrl, setPhotoVersionId and setUrl store null as
     * given.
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

    /**
     * Null stays null here, while the medium and small setters would store "" for the same input,
     * so code reading across sizes must test for both null and empty.
     */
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
