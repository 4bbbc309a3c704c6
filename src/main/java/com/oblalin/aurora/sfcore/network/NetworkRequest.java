/*
 * Carries the inputs of one API request: a JSON body string, a WeakHashMap of parameters, an
 * optional OkHttp multipart part, a RepositoryCallType and an untyped enum for the request kind.
 * It only stores values, and nothing here checks which body form is filled or that they agree.
 */
package com.oblalin.aurora.sfcore.network;

import com.oblalin.aurora.zeus.utils.RepositoryCallType;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

/**
 * This is data model for request sent to API's
 */

public class NetworkRequest {

    /**
     * Package-private, so code in this package can set these four fields directly without the
     * setters.
     */
    String json;
    /**
     * A WeakHashMap drops an entry once its key is no longer strongly referenced elsewhere, so
     * entries can vanish before the request is sent.
     */
    WeakHashMap hashMap;
    MultipartBody.Part multiPart;
    RepositoryCallType repositoryCallType;
    /**
     * Typed as a raw Enum, so a constant from any enum type is accepted.
     */
    private Enum requestType;

    public WeakHashMap getHashMap() {
        return hashMap;
    }

    public String getJson() {
        return json;
    }

    public MultipartBody.Part getMultiPart() {
        return multiPart;
    }

    public RepositoryCallType getRepositoryCallType() {
        return repositoryCallType;
    }

    public Enum getRequestType() {
        return requestType;
    }

    public void setHashMap(WeakHashMap hashMap) {
        this.hashMap = hashMap;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMultiPart(MultipartBody.Part multiPart) {
        this.multiPart = multiPart;
    }

    public void setRepositoryCallType(RepositoryCallType repositoryCallType) {
        this.repositoryCallType = repositoryCallType;
    }

    public void setRequestType(Enum requestType) {
        this.requestType = requestType;
    }
}
