/*
 * Models the site search response envelope: status, message and i18nmessage strings, a timestamp
 * kept as an unparsed string, and a nested Result holding the page of sites. It extends the
 * imported base model class and adds only these Gson-mapped fields.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteSearch extends SimpplrModel {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * Kept as the raw JSON string with no date parsing here, so any format conversion falls to the
     * caller.
     */
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    /**
     * Null when the response lacks "result".
     */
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

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
