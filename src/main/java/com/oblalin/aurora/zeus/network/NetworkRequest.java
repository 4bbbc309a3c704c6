/*
 * Bundles the inputs for one network call: a request type enum, a RepositoryCallType, and the
 * possible bodies, which are a JSON string, a RequestModel, a WeakHashMap of parameters and a
 * multipart part. Every field starts null and is filled through setters. The code that reads the
 * request decides which bodies it uses.
 */
package com.oblalin.aurora.zeus.network;

import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.utils.RepositoryCallType;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

public class NetworkRequest {
    /**
     * Typed as raw Enum, so any enum constant can be stored and readers must cast it back to the
     * concrete type.
     */
    private Enum requestType;
    /**
     * Unlike requestType, these fields are package-private, so code in the same package can read
     * or write them without the accessors.
     */
    RepositoryCallType repositoryCallType;
    String json;
    RequestModel requestModel;
    /**
     * A WeakHashMap can drop an entry once its key is no longer strongly referenced elsewhere, so
     * callers must keep the keys alive until the map has been read.
     */
    WeakHashMap hashMap;
    MultipartBody.Part multiPart;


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

    public RequestModel getRequestModel() {
        return requestModel;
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

    public void setRequestModel(RequestModel networkRequestModel) {
        this.requestModel = networkRequestModel;
    }

    public void setRequestType(Enum requestType) {
        this.requestType = requestType;
    }

}
