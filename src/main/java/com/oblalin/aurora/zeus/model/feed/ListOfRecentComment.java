package com.oblalin.aurora.zeus.model.feed;

import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.Link;

import java.util.ArrayList;
import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Comment model. Unlike ListOfItem, attachedImagesFiles here starts as an empty list, and its
 * setter appends instead of replacing.
 */
public class ListOfRecentComment {

    @c_2("id")
    @a_2
    private String id;

    @c_2("body")
    @a_2
    private String body;
    private String bodyRealText;

    @c_2("postType")
    @a_2
    private String postType;

    @c_2("requestId")
    @a_2
    private int requestId;

    /**
     * Boxed, so it is null until set, unlike the primitive isLiked.
     */
    @c_2("likeCount")
    @a_2
    private Integer likeCount;

    @c_2("isLiked")
    @a_2
    private boolean isLiked;

    @c_2("createdAt")
    @a_2
    private String createdAt;
    @c_2("likeId")
    @a_2
    private String likeId;

    /**
     * The explicit null is the same as the Java default; check it before use.
     */
    private ExternalLink externalLink = null;

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(final ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    @c_2("listOfMentions")
    @a_2
    private List<ListOfMention> listOfMentions = null;

    @c_2("listOfTopics")
    @a_2
    private List<ListOfTopic> listOfTopics = null;

    @c_2("listOfLinks")
    @a_2
    private List<String> listOfLinks = null;

    @c_2("listOfFiles")
    @a_2
    private List<ListOfFile> listOfFiles = null;

    @c_2("authoredBy")
    @a_2
    private AuthoredBy authoredBy;

    @c_2("link")
    @a_2
    private Link link;

    @c_2("canEdit")
    @a_2
    private boolean canEdit;
    @c_2("canDelete")
    @a_2
    private boolean canDelete;

    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter this comment's
     * attachments.
     */
    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    /**
     * Appends rather than replaces: two calls with two lists of 2 items each leave 4 entries. A
     * null argument makes addAll throw NullPointerException. Elements are copied into the internal
     * list, so later changes to the passed list do not show here.
     */
    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        this.attachedImagesFiles.addAll(attachedImagesFiles);
    }

    /**
     * Declared after the methods that use it, but the initializer still runs at construction,
     * before any setter call.
     */
    private List<MediaFileItems> attachedImagesFiles = new ArrayList<>();

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Transient, starts false, and changes only through its setter.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    private boolean highlight;

    private String externalLinkUniqueId;

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }
    public String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public void setExternalLinkUniqueId(String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<ListOfMention> getListOfMentions() {
        return listOfMentions;
    }

    public void setListOfMentions(List<ListOfMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }

    public List<ListOfTopic> getListOfTopics() {
        return listOfTopics;
    }

    public void setListOfTopics(List<ListOfTopic> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public List<String> getListOfLinks() {
        return listOfLinks;
    }

    public void setListOfLinks(List<String> listOfLinks) {
        this.listOfLinks = listOfLinks;
    }

    public List<ListOfFile> getListOfFiles() {
        return listOfFiles;
    }

    public void setListOfFiles(List<ListOfFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * An explicit no-argument constructor stays available even if other constructors are added
     * later.
     */
    public ListOfRecentComment() {

    }
}
