/*
 * Holds a successful API reply: the typed payload, an untyped map of extra fields and a next-page
 * token kept in two forms, a string and an int.
 */
package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public class APISuccessResponse<T> implements HttpResponseInterface {

    /**
     * Stays null unless setNextPageToken is called.
     */
    private String nextPageToken;
    /**
     * Defaults to 0 when never set, so a token of 0 cannot be told apart from an unset one.
     */
    private int nextPageTokenInteger;
    private T responseData;
    private Map responseExtensions;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public int getNextPageTokenInteger() {
        return nextPageTokenInteger;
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

    public void setNextPageTokenInteger(int nextPageTokenInteger) {
        this.nextPageTokenInteger = nextPageTokenInteger;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }
}
