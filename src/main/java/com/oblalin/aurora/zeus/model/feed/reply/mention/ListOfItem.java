/*
 * Gson fills id through imgFile from the people lookup, while the last four fields carry no
 * annotations and hold only what code sets through their setters. As a
 * ScoreComparator.FieldToMatch, each suggestion hands its name to the matcher.
 */
package com.oblalin.aurora.zeus.model.feed.reply.mention;

import com.oblalin.aurora.zeus.model.Activity.ImgFile;
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One @-mention suggestion. The server sends people; the mention lists also hold sites and topics
 * built from their own replies or the recent-mention tables, told apart by listType ("people",
 * "sites", "topics"). A site's id is kept in peopleId, the slot a person's id uses. Suggestions are
 * ranked against the typed text by their name.
 */
public class ListOfItem implements ScoreComparator.FieldToMatch {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept separate from id. A site suggestion also stores its id here, so code reading peopleId
     * should check listType to know which kind of id it holds.
     */
    @SerializedName("peopleId")
    @Expose
    private String peopleId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * sfUserId is a third id beside id and peopleId, read from its own key.
     */
    @SerializedName("sfUserId")
    @Expose
    private String sfUserId;
    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;
    private String listType;
    private String access;
    /**
     * isPrivate and isToShowPrivateSiteIcon are independent flags, and setting one does not change
     * the other.
     */
    private boolean isPrivate;
    private boolean isToShowPrivateSiteIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isToShowPrivateSiteIcon() {
        return isToShowPrivateSiteIcon;
    }

    public void setisToShowPrivateSiteIcon(boolean isToShowPrivateSiteIcon) {
        this.isToShowPrivateSiteIcon = isToShowPrivateSiteIcon;
    }

    /**
     * Returns name unchanged, with no trimming or case change, so the matcher compares exactly the
     * stored name, null included.
     */
    @Override
    public String getFieldToMatch() {
        return name;
    }
}
