/*
 * Holds the details of a failed API call in mutable fields that are filled one by one through
 * setters: an integer response code, a message, an error code, a typed payload and an untyped map
 * of extra data. It is one of the response kinds that implement HttpResponseInterface, so it can
 * be carried by code that handles every response type the same way.
 */
package com.oblalin.aurora.sfcore.network;

import java.util.Map;

/**
 * Response class for API Error response
 * <T> is model for ResposnseData
 */

public class APIErrorResponse<T> implements HttpResponseInterface {

    private int responseCode;
    private String message;
    private String errorCode;
    private T responseData;
    /**
     * Raw Map with no key or value types, so callers must cast whatever they read from it.
     */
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

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }


    @Override
    public T getResponseData() {
        return null;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public Map getResponseExtensions() {
        return responseExtensions;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }
}
