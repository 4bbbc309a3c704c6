/*
 * Gson model of the carousel reply. Gson copies each JSON key named in @SerializedName into its
 * field, and callers read the envelope and the slides through the getters.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.Model.SimpplrModel;

/**
 * Response envelope of the carousel calls (home dashboard, site dashboard); the slides sit in
 * result. A SimpplrModel, so the home screen can zip it with the content listing.
 */
public class CarousalNew extends SimpplrModel {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    /**
     * Typed Object, so Gson keeps whatever JSON arrives: null, a string, a number as Double, or a
     * map or list of those.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * Result here is this package's own class, not the Result of the other model packages.
     */
    @Expose
    @SerializedName("result")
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

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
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
