/*
 * Wraps a site update batch together with a request timestamp, sitting between PollingSiteUpdate
 * and PollingSiteUpdateResult.
 */
package com.oblalin.aurora.sfcore.Model.Polling.SitesUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("requestTimeStamp")
    private String requestTimeStamp = null;
    @Expose
    @SerializedName("result")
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
