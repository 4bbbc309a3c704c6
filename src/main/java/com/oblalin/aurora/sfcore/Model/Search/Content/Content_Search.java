/*
 * Holds a content search response with only a message, a status and a nested Result of item
 * strings. setMessage and setStatus turn null into an empty string, but Gson parsing writes the
 * fields directly and can leave them null.
 */
package com.oblalin.aurora.sfcore.Model.Search.Content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content_Search {

    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no "result" key.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }
}
