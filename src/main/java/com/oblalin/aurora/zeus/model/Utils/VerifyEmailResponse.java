package com.oblalin.aurora.zeus.model.Utils;

import k7.a_2;
import k7.c_2;

/**
 * errorCode is an int, so an unset code reads 0. Only setStatus maps null to ""; message and
 * result keep null.
 */
public class VerifyEmailResponse {

    @a_2
    @c_2("error_code")
    private int errorCode;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("result")
    private VerifyEmailResult result;
    @a_2
    @c_2("status")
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

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
