/*
 * Carries one batch of site changes: sites to update, sites to delete, a record count and the
 * request timestamp, each a plain field that Gson reads from the matching key.
 */
package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollingSiteUpdateResult {
    @Expose
    @SerializedName("deleteList")
    private List<AllSitesResult> deleteList = null;
    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp = null;
    @Expose
    @SerializedName("updateList")
    private List<AllSitesResult> updateList = null;
    /**
     * Kept exactly as sent; nothing here checks it against the size of updateList.
     */
    @Expose
    @SerializedName("updateRecordCount")
    private int updateRecordCount = 0;

    public List<AllSitesResult> getDeleteList() {
        return deleteList;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public List<AllSitesResult> getUpdateList() {
        return updateList;
    }

    public int getUpdateRecordCount() {
        return updateRecordCount;
    }

    public void setDeleteList(List<AllSitesResult> deleteList) {
        this.deleteList = deleteList;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateList(List<AllSitesResult> updateList) {
        this.updateList = updateList;
    }

    public void setUpdateRecordCount(int updateRecordCount) {
        this.updateRecordCount = updateRecordCount;
    }
}
