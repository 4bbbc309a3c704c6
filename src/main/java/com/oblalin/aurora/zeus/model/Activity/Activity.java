/*
 * Holds one activity response as Gson maps it from JSON, with result nesting the Result_Activity
 * payload. Gson fills fields by reflection and bypasses the setters, so the null-to-empty rules in
 * setId, setMessage and setStatus apply only to values set in code.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activity {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("result")
    @Expose
    private Result_Activity result;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public String getMessage() {
        return message;
    }

    public Result_Activity getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        // A null id is stored as an empty string, so getId returns non-null after this call, while
        // setI18nmessage and setResponseTimeStamp keep null as given.
        this.id = id!=null?id:"";
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setMessage(String message) {
        this.message = message!=null?message:"";
    }

    public void setResult(Result_Activity result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status!=null?status:"";
    }
}
