/*
 * Models one embedded link or media preview that Gson fills from JSON keys such as provider_name,
 * thumbnail_url and html, with an optional list of Playback entries. Most members are plain
 * accessors; only getThumbnailUrl has logic, falling back from thumbnailUrl to url to a fixed
 * address so callers always get a non-null string. Three fields carry no @SerializedName and are
 * filled only by callers through their setters.
 */
package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalLink  {

    private int adapterPosition;
    private String uniqueId, vBrickVideoUrl;
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("provider_url")
    private String providerUrl;
    @Expose
    @SerializedName("cache_age")
    private int cacheAge;
    @Expose
    @SerializedName("author_name")
    private String authorName;
    @Expose
    @SerializedName("author_url")
    private String authorUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("html")
    private String html;
    @Expose
    @SerializedName("thumbnailUri")
    private String thumbnailUri;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @Expose
    @SerializedName("thumbnail_width")
    private int thumbnailWidth;
    @Expose
    @SerializedName("thumbnail_height")
    private int thumbnailHeight;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("playbacks")
    private List<Playback> playbacks = null;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("url")
    private String url;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public int getCacheAge() {
        return cacheAge;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<Playback> getPlaybacks() {
        return playbacks;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    /**
     * Picks the first of three candidates that passes MyUtility.isValidString: thumbnailUrl, then
     * url, then a fixed fallback address. For example, with thumbnailUrl null and url set to a
     * page address, the page address is returned; with both null, the fallback is returned.
     * Because of this chain, a value given to setThumbnailUrl is not always what this getter
     * returns.
     */
    public String getThumbnailUrl() {
        if ( MyUtility.isValidString(thumbnailUrl)){
            return  thumbnailUrl;
        } else if ( MyUtility.isValidString(url)){
            return  url;
        } else {
            return  "https://intranet.example";
        }

    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getWidth() {
        return width;
    }

    public String getvBrickVideoUrl() {
        return vBrickVideoUrl;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public void setCacheAge(int cacheAge) {
        this.cacheAge = cacheAge;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlaybacks(List<Playback> playbacks) {
        this.playbacks = playbacks;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    /**
     * Sets only the raw field; getThumbnailUrl still applies its fallback when the stored value
     * fails the validity check.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setvBrickVideoUrl(String vBrickVideoUrl) {
        this.vBrickVideoUrl = vBrickVideoUrl;
    }
}
