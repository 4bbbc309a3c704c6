/*
 * Models one reply or comment that Gson fills from JSON: body text, author, creation time, like
 * state and count, and the permissions to edit or delete. Every member is a plain accessor with no
 * checks, so nulls from missing keys pass straight through to callers.
 */
package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("listOfMentions")
    private List<Object> listOfMentions = null;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;
    @Expose
    @SerializedName("listOfFiles")
    private List<Object> listOfFiles = null;
    @Expose
    @SerializedName("isLiked")
    private Boolean isLiked;
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("canDelete")
    private Boolean canDelete;
    @Expose
    @SerializedName("canEdit")
    private Boolean canEdit;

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
