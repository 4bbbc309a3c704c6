/*
 * Describes a site as Gson reads it, with separate id and siteId keys, so a payload that names the
 * identifier either way can fill it. getId merges the two by preferring id and falling back to
 * siteId, using MyUtility.isValidString as the test, while getSiteId returns siteId alone. The
 * visibility flags are primitives that read false when absent.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.utils.MyUtility;

public class Site {

    @SerializedName("chatterGroupId")
    @Expose
    private String chatterGroupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("siteId")
    @Expose
    private String siteId;

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("imgThumbnail")
    @Expose
    private String imgThumbnail;
    @SerializedName("isListed")
    @Expose
    private boolean isListed;
    @SerializedName("isPrivate")
    @Expose
    private boolean isPrivate;
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getChatterGroupId() {
        return chatterGroupId;
    }

    // Falls back to siteId when id is not a valid string
    public String getId() {
    	// id wins whenever it passes the check, even if siteId also holds a value.
    	if(MyUtility.isValidString(id)){
			return id;
		} else if(MyUtility.isValidString(siteId)){
			return siteId;
		}else{
		// When neither value passes, returns id as stored, which may be null or a value the check
		// rejected.
		return id;}
	}

    public String getImg() {
        return img;
    }

    public String getImgThumbnail() {
        return imgThumbnail;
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

    public String getUrl() {
        return url;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupId = chatterGroupId == null ? "" : chatterGroupId;
    }

    public void setId(String id) {
        // Null becomes an empty string here, while setSiteId below stores null as given.
        this.id = id == null ? "" : id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgThumbnail(String imgThumbnail) {
        this.imgThumbnail = imgThumbnail;
    }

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
        // Unlike setId, this does not replace null, so getSiteId can return null after this call.
        this.siteId = siteId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
