package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import k7.a_2;
import k7.c_2;

/**
 * Both fields stay null until set, so getUpdateResult can return null and needs a check before
 * use.
 */
public class Result {
    @a_2
    @c_2("requestTimeStamp")
    private String requestTimeStamp = null;
    @a_2
    @c_2("result")
    private PollingSiteUpdateResult updateResult = null;

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public PollingSiteUpdateResult getUpdateResult() {
        return updateResult;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateResult(PollingSiteUpdateResult updateResult) {
        this.updateResult = updateResult;
    }
}
