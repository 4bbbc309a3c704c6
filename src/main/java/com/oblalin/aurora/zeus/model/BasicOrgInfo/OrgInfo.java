/*
 * Response envelope for basic organization info: a message, a numeric timestamp and status, and a
 * nested Result parsed by Gson.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgInfo {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Boxed Long and Integer are used here, so absent keys stay null, and a non-numeric JSON value
     * makes Gson throw instead of storing it.
     */
    @Expose
    @SerializedName("responseTimeStamp")
    private Long responseTimeStamp;
    /**
     * With no import, Result resolves to the type in this package, not the one AllSites uses.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Long getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(Long responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
