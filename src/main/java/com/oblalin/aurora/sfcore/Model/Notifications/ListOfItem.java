package com.oblalin.aurora.sfcore.Model.Notifications;

import k7.a_2;
import k7.c_2;

/**
 * One notification entry. The seen, read, must-read, actionable and clickable flags are
 * primitives, so they read false until set.
 */
public class ListOfItem {

	@c_2("id")
	@a_2
	private String id;
	@c_2("text")
	@a_2
	private String text;
	@c_2("stamp")
	@a_2
	private String stamp;
	@c_2("user")
	@a_2
	private User user;
	@c_2("isSeen")
	@a_2
	private boolean isSeen;
	@c_2("isRead")
	@a_2
	private boolean isRead;
	@c_2("isMustRead")
	@a_2
	private boolean isMustRead;
	@c_2("isActionable")
	@a_2
	private boolean isActionable;
	@c_2("isClickable")
	@a_2
	private boolean isClickable;
	@c_2("url")
	@a_2
	private String url;
	@c_2("type")
	@a_2
	private String type;
	@c_2("fileId")
	@a_2
	private String fileId;
	@c_2("feedId")
	@a_2
	private String feedId;
	@c_2("state")
	@a_2
	private String state;
	@c_2("privateSiteRequestId")
	@a_2
	private String privateSiteRequestId;
	@c_2("androidToken")
	@a_2
	private String androidToken;
	@c_2("sound")
	@a_2
	private String sound;
	/**
	 * Integer, so badge may be null. Unboxing a null badge into an int throws
	 * NullPointerException.
	 */
	@c_2("badge")
	@a_2
	private Integer badge;
	/**
	 * Starts as "", unlike the other strings, but setFeedCommentId stores null as given.
	 */
	@c_2("feedCommentId")
	@a_2
	private String feedCommentId="";
	@c_2("contentId")
	@a_2
	private String contentId;
	@c_2("contentType")
	@a_2
	private String contentType;
	@c_2("campaignId")
	@a_2
	private String campaignId;
	@c_2("createdAt")
	@a_2
	private String createdAt;
	@c_2("siteId")
	@a_2
	private String siteId;
	/**
	 * Typed Object, so callers must check the runtime type before using it.
	 */
	@c_2("sentToId")
	@a_2
	private Object sentToId;
	@c_2("actionedBy")
	@a_2
	private String actionedBy;

	/**
	 * Returns Object although the field is a String, so casting the result to String always holds.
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
	 * These getters box a primitive, so the Boolean they return is never null.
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

	public void setClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	/**
	 * contentId is the only field here whose setter turns null into "".
	 */
	public void setContentId(String contentId) {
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
	 * The Boolean overloads of setIsActionable, setIsClickable, setIsRead and setIsSeen unbox
	 * their argument, so passing null throws NullPointerException.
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
	 * The must-read flag has only this primitive setter and isMustRead, with no Boolean overload.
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

	public void setUser(User user) {
		this.user = user;
	}

}
