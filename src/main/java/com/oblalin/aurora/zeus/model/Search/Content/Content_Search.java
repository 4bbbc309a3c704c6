/*
 * Maps a search response through Gson into a status, a message and a Result holding the matched
 * items as strings. setMessage and setStatus map null to an empty string, but Gson sets fields
 * directly, so parsed values can still be null.
 */
package com.oblalin.aurora.zeus.model.Search.Content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content_Search {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

}
