/*
 * Pairs a response object that implements HttpResponseInterface, such as the success or error
 * types, with the request type enum it answers.
 */
package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

public class NetworkResponse<T extends HttpResponseInterface> {

    private T networkResposnse;
    private Enum requestType;


    /**
     * The request type is not set here and stays null until setRequestType is called.
     */
    public NetworkResponse(T networkResponse) {
        this.networkResposnse = networkResponse;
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
