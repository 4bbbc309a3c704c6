package com.oblalin.aurora.sfcore.modelnew.home.alertListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One alert entry. Dates are plain strings, the two flags default to false, and the counts may be
 * null.
 */
public class ListOfItem {

    @SerializedName("alertId")
    @Expose
    private String alertId;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    /**
     * site may hold its own siteId; nothing keeps it equal to the siteId field above.
     */
    @SerializedName("site")
    @Expose
    private Site site;
    @SerializedName("audience")
    @Expose
    private Audience audience;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    /**
     * audienceId also appears inside audience; the two are separate fields, and nothing keeps them
     * in step.
     */
    @SerializedName("audienceId")
    @Expose
    private String audienceId;
    /**
     * Primitive flags: a missing value reads as false, so an absent canDelete cannot be told apart
     * from an explicit false.
     */
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;
    @SerializedName("isDismissible")
    @Expose
    private boolean isDismissible;
    /**
     * displayFrom, displayTo, createdAt and modifiedAt are kept as raw strings. Any ordering or
     * range check must parse them first, because comparing the strings directly is only right if
     * their format sorts by time.
     */
    @SerializedName("displayFrom")
    @Expose
    private String displayFrom;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("displayTo")
    @Expose
    private String displayTo;
    /**
     * Wrapper types, so a missing count is null, not 0; unboxing into an int throws
     * NullPointerException. Nothing here requires seenCount to stay at or below recipientCount.
     */
    @SerializedName("seenCount")
    @Expose
    private Integer seenCount;
    @SerializedName("recipientCount")
    @Expose
    private Integer recipientCount;
    @SerializedName("recipient")
    @Expose
    private String recipient;

    /**
     * 
     * @return
     *     The alertId
     */
    public String getAlertId() {
        return alertId;
    }

    /**
     * 
     * @param alertId
     *     The alertId
     */
    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    /**
     * 
     * @return
     *     The siteId
     */
    public String getSiteId() {
        return siteId;
    }

    /**
     * 
     * @param siteId
     *     The siteId
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * 
     * @return
     *     The site
     */
    public Site getSite() {
        return site;
    }

    /**
     * 
     * @param site
     *     The site
     */
    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * 
     * @return
     *     The audience
     */
    public Audience getAudience() {
        return audience;
    }

    /**
     * 
     * @param audience
     *     The audience
     */
    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The authoredBy
     */
    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    /**
     * 
     * @param authoredBy
     *     The authoredBy
     */
    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    /**
     * 
     * @return
     *     The audienceId
     */
    public String getAudienceId() {
        return audienceId;
    }

    /**
     * 
     * @param audienceId
     *     The audienceId
     */
    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    /**
     * 
     * @return
     *     The canDelete
     */
    public boolean getCanDelete() {
        return canDelete;
    }

    /**
     * 
     * @param canDelete
     *     The canDelete
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * 
     * @return
     *     The isDismissible
     */
    public boolean getIsDismissible() {
        return isDismissible;
    }

    /**
     * 
     * @param isDismissible
     *     The isDismissible
     */
    public void setIsDismissible(boolean isDismissible) {
        this.isDismissible = isDismissible;
    }

    /**
     * 
     * @return
     *     The displayFrom
     */
    public String getDisplayFrom() {
        return displayFrom;
    }

    /**
     * 
     * @param displayFrom
     *     The displayFrom
     */
    public void setDisplayFrom(String displayFrom) {
        this.displayFrom = displayFrom;
    }

    /**
     * 
     * @return
     *     The modifiedAt
     */
    public String getModifiedAt() {
        return modifiedAt;
    }

    /**
     * 
     * @param modifiedAt
     *     The modifiedAt
     */
    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The displayTo
     */
    public String getDisplayTo() {
        return displayTo;
    }

    /**
     * 
     * @param displayTo
     *     The displayTo
     */
    public void setDisplayTo(String displayTo) {
        this.displayTo = displayTo;
    }

    /**
     * 
     * @return
     *     The seenCount
     */
    public Integer getSeenCount() {
        return seenCount;
    }

    /**
     * 
     * @param seenCount
     *     The seenCount
     */
    public void setSeenCount(Integer seenCount) {
        this.seenCount = seenCount;
    }

    /**
     * 
     * @return
     *     The recipientCount
     */
    public Integer getRecipientCount() {
        return recipientCount;
    }

    /**
     * 
     * @param recipientCount
     *     The recipientCount
     */
    public void setRecipientCount(Integer recipientCount) {
        this.recipientCount = recipientCount;
    }

    /**
     * 
     * @return
     *     The recipient
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * 
     * @param recipient
     *     The recipient
     */
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

}
