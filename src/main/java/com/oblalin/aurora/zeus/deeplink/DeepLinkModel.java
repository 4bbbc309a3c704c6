/*
 * Holds the deep-link endpoint's reply: a status string and a LinkJson result, both mapped by Gson
 * through the exposed serialized names "status" and "result".
 */
package com.oblalin.aurora.zeus.deeplink;

import com.oblalin.aurora.commons.model.LinkJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private LinkJson result;

    public LinkJson getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(LinkJson result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
