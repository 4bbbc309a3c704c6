/*
 * Wraps a Throwable from a failed HTTP call as an HttpResponseInterface that carries no payload,
 * with an optional map of extra fields.
 */
package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public class HttpErrorResponse<T> implements HttpResponseInterface {

    private Throwable exception;
    private Map responseExtensions;

    public HttpErrorResponse(Throwable throwable) {
        this.exception = throwable;
    }

    /**
     * Returns the stored Throwable itself, not a text message.
     */
    public Throwable getMessage() {
        return exception;
    }

    public Map getResponseExtensions() {
        return responseExtensions;
    }


    /**
     * Always returns null, so callers must read the failure through getMessage.
     */
    @Override
    public T getResponseData() {
        return null;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }


}
