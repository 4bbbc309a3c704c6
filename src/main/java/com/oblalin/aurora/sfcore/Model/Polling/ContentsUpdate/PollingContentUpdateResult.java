/*
 * Carries the body of a content poll: records to update, records to delete, a record count and the
 * request timestamp. Gson maps each from its matching JSON key, and callers reach it through
 * Result.getUpdateResult().
 */
package com.oblalin.aurora.sfcore.Model.Polling.ContentsUpdate;

import com.oblalin.aurora.zeus.model.AllContents.AllContentResult;

import java.util.List;

public class PollingContentUpdateResult {
    /**
     * The lists start null and stay null when the key is absent, so callers test for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("deleteList")
    private List<AllContentResult> deleteList = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("requestTimeStamp")
    private String requestTimeStamp = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updateList")
    private List<AllContentResult> updateList = null;
    /**
     * Primitive int, so a missing key leaves 0. Nothing here ties it to updateList.size(), so the
     * two may disagree.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updateRecordCount")
    private int updateRecordCount = 0;

    public List<AllContentResult> getDeleteList() {
        return this.deleteList;
    }

    public String getRequestTimeStamp() {
        return this.requestTimeStamp;
    }

    public List<AllContentResult> getUpdateList() {
        return this.updateList;
    }

    public int getUpdateRecordCount() {
        return this.updateRecordCount;
    }

    public void setDeleteList(List<AllContentResult> deleteList) {
        this.deleteList = deleteList;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateList(List<AllContentResult> updateList) {
        this.updateList = updateList;
    }

    public void setUpdateRecordCount(int updateRecordCount) {
        this.updateRecordCount = updateRecordCount;
    }
}
