package com.oblalin.aurora.sfcore.network;

/**
 * This is response model wrapping a response from API's
 * @param <T> type of the wrapped response
 */

public class NetworkResponse<T extends HttpResponseInterface> {
    private T networkResposnse;
    /**
     * The constructor does not set this, so it stays null until setRequestType is called.
     */
    private Enum requestType;

    public NetworkResponse(T networkResposnse) {
        this.networkResposnse = networkResposnse;
    }

    public T getNetworkResposnse() {
        return networkResposnse;
    }

    public Enum getRequestType() {
        return requestType;
    }

    public void setNetworkResposnse(T networkResposnse) {
        this.networkResposnse = networkResposnse;
    }

    public void setRequestType(Enum requestType) {
        this.requestType = requestType;
    }
}
