/*
 * Wraps the people-poll body: the outer JSON "result" holds this object, whose own "result" key
 * fills updateResult, next to a requestTimeStamp.
 */
package com.oblalin.aurora.sfcore.Model.Polling.PeopleUpdate;

public class Result{

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("requestTimeStamp")
    private String requestTimeStamp = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("result")
    private PollingPeopleUpdateResult updateResult = null;

    public String getRequestTimeStamp() {
        return this.requestTimeStamp;
    }

    public PollingPeopleUpdateResult getUpdateResult() {
        return this.updateResult;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    /**
     * Replaces the whole nested object, and passing null clears it, so getUpdateResult() then
     * returns null.
     */
    public void setUpdateResult(PollingPeopleUpdateResult pollingPeopleUpdateResult) {
        this.updateResult = pollingPeopleUpdateResult;
    }

}
