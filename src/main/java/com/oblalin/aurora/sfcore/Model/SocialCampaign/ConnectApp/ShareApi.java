/*
 * Holds a response with a status, a plain message, an i18nmessage and a response timestamp. Only
 * the message and status setters change their input before storing it.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign.ConnectApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareApi {

    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("status")
    private String status;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // A null argument is stored as an empty string. Gson sets fields directly by reflection,
        // so a JSON null it parses still leaves this field null.
        this.message = message == null ? "" : message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Same null-to-empty rule as setMessage, with the same limit for values Gson fills in.
        this.status = status == null ? "" : status;
    }
}
