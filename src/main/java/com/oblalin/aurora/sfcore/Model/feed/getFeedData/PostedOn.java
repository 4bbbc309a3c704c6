/*
 * Holds the object a feed item points at, read by Gson from JSON, with timing fields, time zone
 * data and two image URLs alongside id, name, type and site. Four fields carry no @Expose and are
 * set through setters after parsing: the spannable text, the grouping string, the commenter list
 * and the event date model. getImgUrl is the one method with logic, choosing between the two image
 * URLs. The event date can be set from either of two EventDetailDateModel types, and the zeus one
 * is copied into the sfcore type.
 */
package com.oblalin.aurora.sfcore.Model.feed.getFeedData;

import android.text.Spannable;

import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostedOn {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("site")
    private Site site;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;

    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;

    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;

    /**
     * Boxed Long: a missing offset stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    /**
     * Primitive booleans default to false when the key is absent, so a missing flag reads the same
     * as an explicit false. Gson sets fields directly, so the getIsMultiDay/setMultiDay name
     * mismatch does not affect parsing.
     */
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;

    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Primitive int, so an absent postCount reads as 0 rather than null.
     */
    @Expose
    @SerializedName("postCount")
    private int postCount;

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;

    private Spannable spannableText;

    private String autherNameListForGrouping;

    private List<AuthoredBy> listOfAutherCommented;

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    private EventDetailDateModel eventStandardDate;

    public EventDetailDateModel getEventStandardDate() {
        return eventStandardDate;
    }

    public void setEventStandardDate(EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }

    /** zeus's feed computes its event date with zeus's model of the same fields. */
    public void setEventStandardDate(com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel date) {
        // Builds a new sfcore object from the nine getter values, so this holder never references
        // the zeus model itself. A null argument throws NullPointerException at the first getter
        // call.
        this.eventStandardDate = new EventDetailDateModel(date.getAheadBehindString(), date.getAdapterInAdapterPosition(),
                date.getPosition(), date.getStartDate(), date.getEndDate(), date.getMonthDate(), date.getMonthName(),
                date.getStartDateConvertedRaw(), date.getEndDateConvertedRaw());
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }


    // Prefers the thumbnail unless it is a download link; falls back to imageUrl.
    public String getImgUrl() {
        // Example: a thumbnail containing AppConstants.isImageDownloadUrl, with imageUrl set,
        // yields imageUrl. A thumbnail that passes both MyUtility.isValidString and that test
        // yields the thumbnail even when imageUrl is also set. When the thumbnail fails, imageUrl
        // is returned as stored and may itself be null.
        if(MyUtility.isValidString(imgTHUMB720BY480URL) && !imgTHUMB720BY480URL.contains(AppConstants.isImageDownloadUrl)){
            return imgTHUMB720BY480URL;
        }
        return imageUrl;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public Spannable getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(Spannable spannableText) {
        this.spannableText = spannableText;
    }

    public String getAutherNameListForGrouping() {
        return autherNameListForGrouping;
    }

    public void setAutherNameListForGrouping(String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }

    public List<AuthoredBy> getListOfAutherCommented() {
        return listOfAutherCommented;
    }

    public void setListOfAutherCommented(List<AuthoredBy> listOfAutherCommented) {
        this.listOfAutherCommented = listOfAutherCommented;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    /**
     * imageUrl has no plain getter and is read only through getImgUrl, so callers see the
     * thumbnail instead whenever it passes the checks there.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
