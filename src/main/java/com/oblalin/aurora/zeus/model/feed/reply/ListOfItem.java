package com.oblalin.aurora.zeus.model.feed.reply;

import com.oblalin.aurora.zeus.model.feed.AuthoredBy;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * A single reply entry with its author, body, permissions and like state. The Boolean and Integer
 * fields may be null, so compare with Boolean.TRUE or check for null before unboxing.
 */
public class ListOfItem {

    @a_2
    @c_2("authoredBy")
    private AuthoredBy authoredBy;
    @a_2
    @c_2("canDelete")
    private Boolean canDelete;
    @a_2
    @c_2("body")
    private String body;
    @a_2
    @c_2("canEdit")
    private Boolean canEdit;
    @a_2
    @c_2("isLiked")
    private Boolean isLiked;
    @a_2
    @c_2("likeCount")
    private Integer likeCount;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("id")
    private String id;
    /**
     * Both lists stay null until they are set, and their elements are untyped Objects that callers
     * must cast.
     */
    @a_2
    @c_2("listOfMentions")
    private List<Object> listOfMentions = null;
    @a_2
    @c_2("listOfFiles")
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

    /**
     * May be null. Guard it before doing arithmetic, such as incrementing after a like.
     */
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
