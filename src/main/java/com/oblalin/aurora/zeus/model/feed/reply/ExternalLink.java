/*
 * Carries one embedded link or video entry that Gson fills from JSON keys, most of them snake_case
 * provider and thumbnail keys mapped to camelCase fields, plus a list of Playback entries. Three
 * fields carry no annotations and are set through setters. The only accessor with logic is
 * getThumbnailUrl, which picks an image address from two fields and falls back to a fixed address.
 */
package com.oblalin.aurora.zeus.model.feed.reply;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalLink {

    private String uniqueId;
    private String vBrickVideoUrl;


    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Starts as an empty string, so a payload without a type key leaves getType returning ""
     * rather than null. An explicit JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("html")
    private String html;
    /**
     * Stays null when the payload has no playbacks key, so callers iterating getPlaybacks need a
     * null check.
     */
    @Expose
    @SerializedName("playbacks")
    private List<Playback> playbacks = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("thumbnailUri")
    private String thumbnailUri;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The int fields thumbnailWidth, height, width, thumbnailHeight and cacheAge default to 0 when
     * their keys are absent, so 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("thumbnail_width")
    private int thumbnailWidth;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("provider_url")
    private String providerUrl;
    @Expose
    @SerializedName("author_name")
    private String authorName;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("thumbnail_height")
    private int thumbnailHeight;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @Expose
    @SerializedName("cache_age")
    private int cacheAge;
    @Expose
    @SerializedName("author_url")
    private String authorUrl;

    /**
     * Holds a position index that callers store with setAdapterPosition; it defaults to 0 until
     * set.
     */
    private int adapterPosition;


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
     * Returns thumbnailUrl if MyUtility.isValidString accepts it. Otherwise it returns url if that
     * passes the same check, and otherwise a fixed fallback address. For example, if the check
     * rejects thumbnailUrl and accepts url, url itself comes back, so getUrl and getThumbnailUrl
     * then return the same string.
     */
    public String getThumbnailUrl() {
        if (MyUtility.isValidString(thumbnailUrl))
            return thumbnailUrl;
        // With this branch, a url the check rejects is never returned. Neither field is changed by
        // the fallback.
        return MyUtility.isValidString(url) ? url : "https://intranet.example";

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
