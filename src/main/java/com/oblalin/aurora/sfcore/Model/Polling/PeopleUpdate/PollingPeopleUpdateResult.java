/*
 * Holds the people-poll body: People rows to update and to delete, a record count and the request
 * timestamp, all bound by Gson to their JSON keys.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;

import java.util.List;

public class PollingPeopleUpdateResult {

    /**
     * Elements are the People table type, so Gson builds each entry from whatever fields that
     * class maps. The list is null when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("deleteList")
    private List<People> deleteList;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("requestTimeStamp")
    private String requestTimeStamp;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updateList")
    private List<People> updateList;
    /**
     * A missing key leaves 0, and nothing here checks it against the size of updateList.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("updateRecordCount")
    private int updateRecordCount;

    /**
     * Sets the same defaults the fields would get anyway. Gson runs a no-arg constructor when one
     * exists, so missing keys keep these values.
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
