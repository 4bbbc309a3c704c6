/*
 * Describes a navigation link in JSON: its link type and landing view, and the target ids for
 * site, person, content, category, user, file, message, feed and group. It also carries a redirect
 * URL, a scroll offset, a topic name and a moderation flag. Gson maps each field to the key in
 * @SerializedName rather than to the field name, so renaming a field keeps the wire format but
 * changing a key changes it. Plain setters and the fluent with- methods write the same fields. The
 * with- methods return this, so calls can be chained.
 */
package com.oblalin.aurora.zeus.model.ContentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkJson {

    @Expose
    @SerializedName("LandingView")
    private String landingView;
    @Expose
    @SerializedName("Term")
    private String Term;
    @Expose
    @SerializedName("SubNavigation")
    private String subNavigation;
    @Expose
    @SerializedName("LinkType")
    private String linkType;
    @Expose
    @SerializedName("SiteID")
    private String SiteID;
    @Expose
    @SerializedName("PeopleID")
    private String PeopleID;
    @Expose
    @SerializedName("ContentID")
    private String contentID;
    @Expose
    @SerializedName("ContentType")
    private String contentType;
    /**
     * The JSON key here is "LinkUrl", while the field and accessors spell LinkURL. Only the key
     * decides what Gson reads and writes.
     */
    @Expose
    @SerializedName("LinkUrl")
    private String LinkURL;

    @Expose
    @SerializedName("CategoryID")
    private String categoryID;
    @Expose
    @SerializedName("UserID")
    private String UserID;

    @Expose
    @SerializedName("FileID")
    private String FileID;

    @Expose
    @SerializedName("MessageID")
    private String messageID;

    @Expose
    @SerializedName("Directory")
    private String Directory;

    @Expose
    @SerializedName("ChatterGroupID")
    private String chatterGroupID;

    @Expose
    @SerializedName("Provider")
    private String Provider;

    @Expose
    @SerializedName("RedirectURL")
    private String RedirectURL;

    /**
     * OffsetTop is a primitive int, so when the JSON omits it the field keeps its default 0 and
     * getOffsetTop() returns 0. An absent value cannot be told apart from an explicit zero.
     */
    @Expose
    @SerializedName("OffsetTop")
    private int OffsetTop;

    @Expose
    @SerializedName("TopicName")
    private String TopicName;

    @Expose
    @SerializedName("feedCommentId")
    private String feedCommentId;

    /**
     * FeedID reads and writes the lowercase key "feedId", in the same style as feedCommentId, not
     * the capitalized keys above.
     */
    @Expose
    @SerializedName("feedId")
    private String FeedID;

    /**
     * moderate is a boxed Boolean, so a missing key leaves it null. getModeration() reads null as
     * false, while getModerate() returns the raw value.
     */
    @Expose
    @SerializedName("moderate")
    private Boolean moderate;

    @Expose
    @SerializedName("siteMbrshpReqId")
    private String siteMbrshpReqId;

    public String getCategoryID() {
        return categoryID;
    }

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
        // setPeopleID maps null to "", but withPeopleID stores null as given. For content and
        // category ids, both the setter and the with- method map null to "".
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
     * Example: after parsing JSON without "moderate", getModeration() returns false and
     * getModerate() returns null. After setModeration(true), both report true.
     */
    public boolean getModeration() {
        if (moderate == null) {
            return false;
        }
        return moderate;
    }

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
     * getChatterGroupId and setChatterGroupId use the same chatterGroupID field as
     * getChatterGroupID and setChatterGroupID, so either pair reads and writes one shared value.
     */
    public String getChatterGroupId() {
        return chatterGroupID;
    }

    public void setChatterGroupId(String chatterGroupId) {
        this.chatterGroupID = chatterGroupId;
    }

    /**
     * Each with- method writes one field and returns this. Example: new
     * LinkJson().withLinkType("x").withContentID(null) leaves linkType as "x" and contentID as "".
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
