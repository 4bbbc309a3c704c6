/*
 * Describes one autocomplete suggestion: id, name and title, image links, URL, access, type and
 * resource type, a start time and two scores. The setters for access, id, name, startsAt, title
 * and type store an empty string for null, while those for img, url, resourceType and the
 * thumbnail keep null. That rule only covers values set in code, because Gson writes fields
 * directly, so every getter can still return null after parsing.
 */
package com.oblalin.aurora.sfcore.Model.Search.AutoComplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoCompleteSearchResult {

    @Expose
    @SerializedName("access")
    private String access;
    /**
     * AuthoredBy declares no fields, so Gson reads the JSON object but keeps none of its content.
     * Only whether the key was present (non-null) survives.
     */
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    /**
     * Boxed Integer, as is score, so an absent or null key reads as null rather than 0 and callers
     * must check before unboxing.
     */
    @Expose
    @SerializedName("baseScore")
    private Integer baseScore;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("resourceType")
    private String resourceType;
    @Expose
    @SerializedName("score")
    private Integer score;
    /**
     * Kept as the raw string from the response; nothing in this class parses it as a date or time.
     */
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;

    public String getAccess() {
        return access;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public Integer getBaseScore() {
        return baseScore;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getName() {
        return name;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Integer getScore() {
        return score;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null becomes an empty string here, so code that builds suggestions by hand never leaves
     * access null.
     */
    public void setAccess(String access) {
        this.access = access != null ? access : "";
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setBaseScore(Integer baseScore) {
        this.baseScore = baseScore;
    }

    public void setId(String id) {
        this.id = id != null ? id : "";
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    /**
     * Unlike setType, this keeps a null argument as null.
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt != null ? startsAt : "";
    }

    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public void setType(String type) {
        this.type = type != null ? type : "";
    }

    /**
     * A null URL is stored as given, like img and the thumbnail link.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
