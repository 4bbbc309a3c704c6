package com.oblalin.aurora.sfcore.network;

import java.util.Map;

/**
 * Response class for HTTP Error response, wrapping the thrown exception
 * <T> is model for ResposnseData
 */

public class HttpErrorResponse<T> implements HttpResponseInterface {
    private Throwable exception;
    private Map responseExtensions;

    public HttpErrorResponse(Throwable t) {
        exception = t;
    }

    /**
     * Returns the stored Throwable, not a text message.
     */
    public Throwable getMessage() {
        return exception;
    }


    public Map getResponseExtensions() {
        return responseExtensions;
    }

    public void setResponseExtensions(Map responseExtensions) {
        this.responseExtensions = responseExtensions;
    }

    /**
     * There is no payload to return here, so callers should read getMessage instead.
     */
    @Override
    public T getResponseData() {
        return null;
    }

}
