/*
 * Holds an email verification response: a status, a message, an int error code, and a nested
 * VerifyEmailResult with organisation and login settings.
 */
package com.oblalin.aurora.sfcore.Model.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyEmail {
    /**
     * Primitive int, so a response without error_code reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("error_code")
    private int error_code;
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
        return error_code;
    }

    public void setErrorCode(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VerifyEmailResult getResult() {
        return result;
    }

    public void setResult(VerifyEmailResult result) {
        this.result = result;
    }
    
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Null becomes an empty string only through this setter. A JSON null parsed by Gson is
        // written to the field directly and stays null.
        this.status = status == null ? "" : status;
    }

}
