/*
 * Wraps a profile response: status, message and responseTimeStamp sit beside a result object that
 * Gson decodes into a Result.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo extends SimpplrModel {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Null when the response has no "result" key, so check getResult() before reading any profile
     * fields.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    /**
     * This top-level status is separate from the status field inside Result.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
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

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
