/*
 * Gson-mapped response envelope for a user's endorsements: status, message and a timestamp kept as
 * strings, plus a list of endorsement Result entries.
 */
package com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEndrosement {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Stays null when the JSON has no result key, so callers of getResult must check for null
     * before iterating; an empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("result")
    private List<Result> result = null;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public List<Result> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
