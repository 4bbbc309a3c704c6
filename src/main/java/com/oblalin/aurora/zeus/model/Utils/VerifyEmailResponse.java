/*
 * Holds a Gson-parsed reply with an int error code, a message, a status and a VerifyEmailResult
 * carrying organization and login settings.
 */
package com.oblalin.aurora.zeus.model.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmailResponse {

    /**
     * An int, so a reply without error_code reads as 0 and cannot be told apart from a literal 0.
     */
    @Expose
    @SerializedName("error_code")
    private int errorCode;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private VerifyEmailResult result;
    @Expose
    @SerializedName("status")
    private String status;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public VerifyEmailResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(VerifyEmailResult result) {
        this.result = result;
    }

    /**
     * Turns null into an empty string only for calls from code; Gson sets the field directly.
     */
    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
