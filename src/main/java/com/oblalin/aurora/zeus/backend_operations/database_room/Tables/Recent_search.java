/*
 * Holds one recent-search row and implements ISearchBaseModel, so callers holding that interface
 * get its key from getIdOfItem and a fixed model type from getTypeOfModel. The setters for name,
 * siteId, peopleId, contentId, type and startsAt turn null into the empty string, so those getters
 * return null only before their setter is first called. Access, img, date and name_type are stored
 * as given. isNeedToShowLockScreen and isStringType derive display flags from access and type.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.Date;

public class Recent_search implements ISearchBaseModel {
    private String name;

    private Date date;
    private String access;
    private String img;

    private boolean isRecent_orlocal;

    private String siteId;

    private String peopleId;

    private String contentId;

    private String type;

    private String startsAt;

    private String name_type;

    public String getName_type() {
        return name_type;
    }

    /**
     * getIdOfItem returns this value as stored, and setName and setType do not update it, so the
     * key changes only through this setter.
     */
    public void setName_type(String name_type) {
        this.name_type = name_type;
    }

    public boolean isRecent_orlocal() {
        return isRecent_orlocal;
    }

    public void setRecent_orlocal(boolean recent_orlocal) {
        isRecent_orlocal = recent_orlocal;
    }


    public String getAccess() {
        return access;
    }

    /**
     * Null is kept, unlike in the normalising setters, and isNeedToShowLockScreen then returns
     * false.
     */
    public void setAccess(String access) {
        this.access = access;
    }


    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId==null?"":contentId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    // Falls back to a default URL when no image is set
    public String getImg() {
        if (MyUtility.isValidString(img)){
            return img;
        }else {
            return "https://images.example";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId==null?"":peopleId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId==null?"":siteId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type==null?"":type;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt==null?"":startsAt;
    }

    /** The row's key (name and type together), as the search list tells its items apart. */
    @Override
    public String getIdOfItem() {
        return name_type;
    }

    /** Recent searches show in the auto-search list's other-item layout (AUTO_SEARCH_VIEW). */
    @Override
    public int getTypeOfModel() {
        return 4;
    }

    /** A recent private site shows the lock icon. */
    public boolean isNeedToShowLockScreen() {
        // Compares ignoring case, so "PRIVATE" and "private" both give true; a null access gives
        // false because equalsIgnoreCase returns false for a null argument.
        return "Private".equalsIgnoreCase(access);
    }

    /** A plain text search (type "string") shows no image. */
    public boolean isStringType() {
        // Same rule as the lock check: "STRING" gives true, and a null type, possible only before
        // setType is called, gives false.
        return "string".equalsIgnoreCase(type);
    }
}
