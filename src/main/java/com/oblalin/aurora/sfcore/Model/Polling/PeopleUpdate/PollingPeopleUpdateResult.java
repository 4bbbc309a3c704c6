package com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;

import java.util.List;

public class PollingPeopleUpdateResult {

    @k7.a_2
    @k7.c_2("deleteList")
    private List<People> deleteList;
    @k7.a_2
    @k7.c_2("requestTimeStamp")
    private String requestTimeStamp;
    @k7.a_2
    @k7.c_2("updateList")
    private List<People> updateList;
    /**
     * Set independently of updateList, and nothing here keeps it equal to updateList.size().
     */
    @k7.a_2
    @k7.c_2("updateRecordCount")
    private int updateRecordCount;

    /**
     * These assignments match the Java field defaults. The lists start null, not empty, so callers
     * must null-check them.
     */
    public PollingPeopleUpdateResult() {
        this.requestTimeStamp = null;
        this.updateList = null;
        this.updateRecordCount = 0;
        this.deleteList = null;
    }

    public List<People> getDeleteList() {
        return this.deleteList;
    }

    public String getRequestTimeStamp() {
        return this.requestTimeStamp;
    }

    public List<People> getUpdateList() {
        return this.updateList;
    }

    public int getUpdateRecordCount() {
        return this.updateRecordCount;
    }

    public void setDeleteList(List<People> deleteList) {
        this.deleteList = deleteList;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateList(List<People> updateList) {
        this.updateList = updateList;
    }

    public void setUpdateRecordCount(int updateRecordCount) {
        this.updateRecordCount = updateRecordCount;
    }
}
