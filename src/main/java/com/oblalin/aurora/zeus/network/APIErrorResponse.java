/*
 * Holds an error reply from the API: a numeric response code, a message, an error code string, an
 * optional typed payload and an untyped map of extra fields, each set and read through plain
 * accessors.
 */
package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public class APIErrorResponse<T> implements HttpResponseInterface {

    private int responseCode;
    private String message;
    private T responseData;
    private String errorCode;
    private Map responseExtensions;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Lets the error pass wherever an HttpResponseInterface is expected, and stays null unless
     * setResponseData is called.
     */
    @Override
    public T getResponseData() {
        return responseData;
    }

    public Map getResponseExtensions() {
        return responseExtensions;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }
}
