package com.oblalin.aurora.zeus.model.ContentDetails;

import k7.a_2;
import k7.c_2;

/**
 * Flat set of link fields, all nullable. Field names differ in case and spelling from the quoted
 * strings beside them, for example LinkURL with "LinkUrl" and FeedID with "feedId". Search by the
 * quoted string rather than the field name.
 */
public class LinkJson {

    @a_2
    @c_2("LandingView")
    private String landingView;
    @a_2
    @c_2("Term")
    private String Term;
    @a_2
    @c_2("SubNavigation")
    private String subNavigation;
    @a_2
    @c_2("LinkType")
    private String linkType;
    @a_2
    @c_2("SiteID")
    private String SiteID;
    @a_2
    @c_2("PeopleID")
    private String PeopleID;
    @a_2
    @c_2("ContentID")
    private String contentID;
    @a_2
    @c_2("ContentType")
    private String contentType;
    @a_2
    @c_2("LinkUrl")
    private String LinkURL;

    @a_2
    @c_2("CategoryID")
    private String categoryID;
    @a_2
    @c_2("UserID")
    private String UserID;

    @a_2
    @c_2("FileID")
    private String FileID;

    @a_2
    @c_2("MessageID")
    private String messageID;

    @a_2
    @c_2("Directory")
    private String Directory;

    @a_2
    @c_2("ChatterGroupID")
    private String chatterGroupID;

    @a_2
    @c_2("Provider")
    private String Provider;

    @a_2
    @c_2("RedirectURL")
    private String RedirectURL;

    /**
     * A primitive int, so an unset value reads as 0 and can't be told apart from an explicit 0.
     */
    @a_2
    @c_2("OffsetTop")
    private int OffsetTop;

    @a_2
    @c_2("TopicName")
    private String TopicName;

    @a_2
    @c_2("feedCommentId")
    private String feedCommentId;

    @a_2
    @c_2("feedId")
    private String FeedID;

    /**
     * A boxed Boolean so that "not set" (null) stays distinct from false. Two accessor pairs,
     * getModeration and getModerate, read and write this one field.
     */
    @a_2
    @c_2("moderate")
    private Boolean moderate;

    @a_2
    @c_2("siteMbrshpReqId")
    private String siteMbrshpReqId;

    public String getCategoryID() {
        return categoryID;
    }

    /**
     * Null becomes "". getCategoryID can still return null if neither this setter nor
     * withCategoryID has run.
     */
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID != null ? categoryID : "";
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLinkURL() {
        return LinkURL;
    }

    public void setLinkURL(String linkURL) {
        LinkURL = linkURL;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getSubNavigation() {
        return subNavigation;
    }

    public void setSubNavigation(String subNavigation) {
        this.subNavigation = subNavigation;
    }

    public String getLandingView() {
        return landingView;
    }

    public void setLandingView(String landingView) {
        this.landingView = landingView;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String Term) {
        this.Term = Term;
    }

    public String getSiteID() {
        return SiteID;
    }

    public void setSiteID(String siteID) {
        SiteID = siteID;
    }

    public String getPeopleID() {
        return PeopleID;
    }

    public void setPeopleID(String peopleID) {
        // Null is stored as "" here, but withPeopleID stores null as given. The two paths can
        // leave different values for the same input.
        this.PeopleID = peopleID != null ? peopleID : "";
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID != null ? contentID : "";
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getDirectory() {
        return Directory;
    }

    public void setDirectory(String directory) {
        Directory = directory;
    }

    public String getChatterGroupID() {
        return chatterGroupID;
    }

    public void setChatterGroupID(String chatterGroupID) {
        this.chatterGroupID = chatterGroupID;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public String getRedirectURL() {
        return RedirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        RedirectURL = redirectURL;
    }

    public int getOffsetTop() {
        return OffsetTop;
    }

    public void setOffsetTop(int offsetTop) {
        OffsetTop = offsetTop;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getFeedCommentId() {
        return feedCommentId;
    }

    public void setFeedCommentId(String feedCommentId) {
        this.feedCommentId = feedCommentId;
    }

    public String getFeedID() {
        return FeedID;
    }

    public void setFeedID(String feedID) {
        FeedID = feedID;
    }

    /**
     * Returns false for null, because unboxing a null Boolean throws NullPointerException. Use
     * getModerate to see whether the value was ever set.
     */
    public boolean getModeration() {
        if (moderate == null) {
            return false;
        }
        return moderate;
    }

    /**
     * Takes a primitive, so it can never store null. Use setModerate(null) to clear the field.
     */
    public void setModeration(boolean moderation) {
        this.moderate = moderation;
    }

    public String getSiteMbrshpReqId() {
        return siteMbrshpReqId;
    }

    public void setSiteMbrshpReqId(String siteMbrshpReqId) {
        this.siteMbrshpReqId = siteMbrshpReqId;
    }

    public Boolean getModerate() {
        return moderate;
    }

    public void setModerate(Boolean moderate) {
        this.moderate = moderate;
    }

    /**
     * A second accessor pair over the same chatterGroupID field as getChatterGroupID. Both
     * spellings read and write one value.
     */
    public String getChatterGroupId() {
        return chatterGroupID;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupID = chatterGroupId;
    }

    /**
     * The with* methods change this instance and return it for chaining, so no copy is made. Only
     * withContentID and withCategoryID turn null into "", matching their setters.
     */
    public LinkJson withLandingView(String landingView) {
        this.landingView = landingView;
        return this;
    }

    public LinkJson withTerm(String Term) {
        this.Term = Term;
        return this;
    }

    public LinkJson withSubNavigation(String subNavigation) {
        this.subNavigation = subNavigation;
        return this;
    }

    public LinkJson withLinkType(String linkType) {
        this.linkType = linkType;
        return this;
    }

    /**
     * Unlike setPeopleID, this keeps null as given.
     */
    public LinkJson withPeopleID(String peopleID) {
        this.PeopleID = peopleID;
        return this;
    }

    public LinkJson withContentID(String contentID) {
        this.contentID = contentID != null ? contentID : "";
        return this;
    }

    public LinkJson withContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public LinkJson withCategoryID(String categoryID) {
        this.categoryID = categoryID != null ? categoryID : "";
        return this;
    }


}
