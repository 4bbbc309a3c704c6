/*
 * Models one notification entry as Gson reads it: text and timestamps, ids of related feed, file,
 * content, site and campaign records, a nested User, delivery values such as sound and badge, and
 * several boolean flags. Result keeps a list of these entries. Values arrive by reflection on the
 * fields, so the conversions in the setters apply only when code calls them. Several flags have
 * two accessor styles that read or write the same field.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("text")
	@Expose
	private String text;
	@SerializedName("stamp")
	@Expose
	private String stamp;
	@SerializedName("user")
	@Expose
	private User user;
	@SerializedName("isSeen")
	@Expose
	private boolean isSeen;
	@SerializedName("isRead")
	@Expose
	private boolean isRead;
	@SerializedName("isMustRead")
	@Expose
	private boolean isMustRead;
	@SerializedName("isActionable")
	@Expose
	private boolean isActionable;
	@SerializedName("isClickable")
	@Expose
	private boolean isClickable;
	@SerializedName("url")
	@Expose
	private String url;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("fileId")
	@Expose
	private String fileId;
	@SerializedName("feedId")
	@Expose
	private String feedId;
	@SerializedName("state")
	@Expose
	private String state;
	@SerializedName("privateSiteRequestId")
	@Expose
	private String privateSiteRequestId;
	@SerializedName("androidToken")
	@Expose
	private String androidToken;
	@SerializedName("sound")
	@Expose
	private String sound;
	/**
	 * A boxed Integer, so unlike the flags it stays null when the key is missing.
	 */
	@SerializedName("badge")
	@Expose
	private Integer badge;
	/**
	 * Starts as an empty string because Gson builds the object through the no-argument
	 * constructor. It stays empty only when the key is absent, since an explicit JSON null
	 * overwrites it with null.
	 */
	@SerializedName("feedCommentId")
	@Expose
	private String feedCommentId="";
	@SerializedName("contentId")
	@Expose
	private String contentId;
	@SerializedName("contentType")
	@Expose
	private String contentType;
	@SerializedName("campaignId")
	@Expose
	private String campaignId;
	@SerializedName("createdAt")
	@Expose
	private String createdAt;
	@SerializedName("siteId")
	@Expose
	private String siteId;
	/**
	 * Declared as Object, so Gson picks the Java type from the JSON value: a String, a Boolean, a
	 * Double for any number by default, a List for an array, or a Map for an object.
	 */
	@SerializedName("sentToId")
	@Expose
	private Object sentToId;
	@SerializedName("actionedBy")
	@Expose
	private String actionedBy;

	/**
	 * The field is a String but the return type is Object, so callers must cast to use it as text.
	 * getAndroidToken works the same way.
	 */
	public Object getActionedBy() {
		return actionedBy;
	}

	public Object getAndroidToken() {
		return androidToken;
	}

	public Integer getBadge() {
		return badge;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public String getContentId() {
		return contentId;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getFeedCommentId() {
		return feedCommentId;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getFileId() {
		return fileId;
	}

	public String getId() {
		return id;
	}

	/**
	 * These Boolean getters box the primitive fields, so they never return null. The is-prefixed
	 * methods below return the same values unboxed.
	 */
	public Boolean getIsActionable() {
		return isActionable;
	}

	public Boolean getIsClickable() {
		return isClickable;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	public Boolean getIsSeen() {
		return isSeen;
	}

	public String getPrivateSiteRequestId() {
		return privateSiteRequestId;
	}

	public Object getSentToId() {
		return sentToId;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getSound() {
		return sound;
	}

	public String getStamp() {
		return stamp;
	}

	public String getState() {
		return state;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public User getUser() {
		return user;
	}

	public boolean isActionable() {
		return isActionable;
	}

	public boolean isClickable() {
		return isClickable;
	}

	public boolean isMustRead() {
		return isMustRead;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setActionedBy(String actionedBy) {
		this.actionedBy = actionedBy;
	}

	public void setAndroidToken(String androidToken) {
		this.androidToken = androidToken;
	}

	public void setBadge(Integer badge) {
		this.badge = badge;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	/**
	 * setClickable and setIsClickable write the same field, so either one may be used.
	 */
	public void setClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	public void setContentId(String contentId) {
		// Null content ids become empty strings. Most other string setters here store null as
		// given.
		this.contentId = contentId == null ? "" : contentId;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setFeedCommentId(String feedCommentId) {
		this.feedCommentId = feedCommentId;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Unboxes its argument, so passing a null Boolean throws NullPointerException. A call with a
	 * boolean literal, such as setIsActionable(true), resolves to the primitive overload below.
	 */
	public void setIsActionable(Boolean isActionable) {
		this.isActionable = isActionable;
	}

	public void setIsActionable(boolean isActionable) {
		this.isActionable = isActionable;
	}

	public void setIsClickable(Boolean isClickable) {
		this.isClickable = isClickable;
	}

	/**
	 * Follows the same unboxing rule as setIsActionable: a null Boolean throws
	 * NullPointerException.
	 */
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setIsSeen(Boolean isSeen) {
		this.isSeen = isSeen;
	}

	public void setIsSeen(boolean isSeen) {
		this.isSeen = isSeen;
	}

	/**
	 * The must-read flag is read only through isMustRead(). There is no getIsMustRead counterpart.
	 */
	public void setMustRead(boolean isMustRead) {
		this.isMustRead = isMustRead;
	}

	public void setPrivateSiteRequestId(String privateSiteRequestId) {
		this.privateSiteRequestId = privateSiteRequestId;
	}

	public void setSentToId(Object sentToId) {
		this.sentToId = sentToId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Stores the reference itself, so later changes to the passed User show through getUser.
	 */
	public void setUser(User user) {
		this.user = user;
	}

}
