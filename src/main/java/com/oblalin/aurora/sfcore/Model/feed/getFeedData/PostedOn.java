package com.oblalin.aurora.sfcore.Model.feed.getFeedData;

import android.text.Spannable;

import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Mixes annotated data fields with unannotated display state (spannableText, grouping names,
 * commenters, eventStandardDate) that this class never fills in on its own.
 */
public class PostedOn {
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("site")
    private Site site;
    @a_2
    @c_2("siteId")
    private String siteId;
    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("imageUrl")
    private String imageUrl;
    @a_2
    @c_2("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @a_2
    @c_2("startsAt")
    private String startsAt;
    @a_2
    @c_2("endsAt")
    private String endsAt;

    @a_2
    @c_2("timezoneIso")
    private String timezoneIso;

    @a_2
    @c_2("timezoneName")
    private String timezoneName;

    /**
     * timezoneOffset is a Long and may be null; unboxing it to long throws NullPointerException.
     */
    @a_2
    @c_2("timezoneOffset")
    private Long timezoneOffset;
    /**
     * isMultiDay and isAllDay are primitives, so an unset value reads as false and cannot be told
     * apart from an explicit false.
     */
    @a_2
    @c_2("isMultiDay")
    private boolean isMultiDay;

    @a_2
    @c_2("isAllDay")
    private boolean isAllDay;

    @a_2
    @c_2("description")
    private String description;

    /**
     * postCount is 0 when never set, the same as a real count of zero.
     */
    @a_2
    @c_2("postCount")
    private int postCount;

    @a_2
    @c_2("authoredBy")
    private AuthoredBy authoredBy;

    /**
     * This and the next two fields carry no annotations, unlike the fields above; they are filled
     * in through their setters.
     */
    private Spannable spannableText;

    private String autherNameListForGrouping;

    private List<AuthoredBy> listOfAutherCommented;

    /**
     * The accessor names do not pair up: getIsMultiDay reads the field but setMultiDay writes it,
     * so search for both when renaming.
     */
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

    /**
     * Also unannotated; it stays null until setEventStandardDate is called.
     */
    private EventDetailDateModel eventStandardDate;

    public EventDetailDateModel getEventStandardDate() {
        return eventStandardDate;
    }

    public void setEventStandardDate(EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }


    // Prefers the thumbnail unless it is a download link; falls back to imageUrl.
    public String getImgUrl() {
        // The thumbnail goes through MyUtility.isValidString first, so contains is skipped
        // whenever that check fails.
        if(MyUtility.isValidString(imgTHUMB720BY480URL) && !imgTHUMB720BY480URL.contains(AppConstants.isImageDownloadUrl)){
            return imgTHUMB720BY480URL;
        }
        // If the thumbnail is rejected, imageUrl is returned as is and may be null. imageUrl has
        // no getter of its own, so this is its only read.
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
