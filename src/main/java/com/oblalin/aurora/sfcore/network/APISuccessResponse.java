/*
 * Holds a successful API result: the typed payload returned through getResponseData, an untyped
 * map of extra data and a token string for fetching the next page. Every field starts null and is
 * filled through setters.
 */
package com.oblalin.aurora.sfcore.network;

import java.util.Map;

/**
 * Response class for API Success response
 * <T> is model for ResposnseData
 */

public class APISuccessResponse<T> implements HttpResponseInterface {

    /**
     * Stays null until setResponse code calls setNextPageToken, so a null value gives the caller
     * no further page to request.
     */
    private String nextPageToken;
    private T responseData;
    private Map responseExtensions;

    public String getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public T getResponseData() {
        return responseData;
    }

    public Map getResponseExtensions() {
        return responseExtensions;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }
}
