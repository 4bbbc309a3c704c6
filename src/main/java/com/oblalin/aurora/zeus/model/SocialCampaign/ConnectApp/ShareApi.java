/*
 * Holds a share reply parsed by Gson: status, plain and localized messages, a success flag, a
 * timestamp and a nested ShareApiRespnse result.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareApi {
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Mapped from the JSON key success; a reply without that key leaves it false, and with no
     * setter only the parser fills it.
     */
    @Expose
    @SerializedName("success")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private ShareApiRespnse result;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }


    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public ShareApiRespnse getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    /**
     * Gson writes fields directly, so this null-to-empty rule and the one in setMessage cover only
     * calls from code; a missing status key still leaves the field null.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }
}
