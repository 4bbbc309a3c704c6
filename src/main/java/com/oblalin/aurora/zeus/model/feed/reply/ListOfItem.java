/*
 * Represents one authored entry with body text, like state and count, edit and delete permissions,
 * a creation time string, and untyped lists of mentions and files, all filled by Gson from
 * matching JSON keys. The accessors only get and set fields. This class shares its simple name
 * with com.oblalin.aurora.zeus.model.feed.ListOfItem, which Result in this package names in full
 * for its listOfItems.
 */
package com.oblalin.aurora.zeus.model.feed.reply;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    /**
     * canDelete, canEdit and isLiked are Boolean and likeCount is Integer, so each is null when
     * its key is missing. Unboxing any of them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("canDelete")
    private Boolean canDelete;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("canEdit")
    private Boolean canEdit;
    @Expose
    @SerializedName("isLiked")
    private Boolean isLiked;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The element type is Object, so Gson turns each JSON object into a map and each number into a
     * Double. Both lists start null and stay null when their keys are absent.
     */
    @Expose
    @SerializedName("listOfMentions")
    private List<Object> listOfMentions = null;
    @Expose
    @SerializedName("listOfFiles")
    private List<Object> listOfFiles = null;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public String getBody() {
        return body;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public List<Object> getListOfFiles() {
        return listOfFiles;
    }

    public List<Object> getListOfMentions() {
        return listOfMentions;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setListOfFiles(List<Object> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public void setListOfMentions(List<Object> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }
}
