package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of the content detail calls (page, event, album, blog post): its status, message
 * and the content. sfcore's own, as it holds sfcore's Result.
 */
public class ContentDetail extends SimpplrModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Result result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
