package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import com.oblalin.aurora.sfcore.Model.AllSites.AllSitesResult;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Both lists start null rather than empty, so readers must null-check them before iterating.
 */
public class PollingSiteUpdateResult {
    @a_2
    @c_2("deleteList")
    private List<AllSitesResult> deleteList = null;
    @a_2
    @c_2("requestTimeStamp")
    private String requestTimeStamp = null;
    @a_2
    @c_2("updateList")
    private List<AllSitesResult> updateList = null;
    /**
     * Held apart from updateList. Nothing here keeps it equal to that list's size, and it reads 0
     * when never set.
     */
    @a_2
    @c_2("updateRecordCount")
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
