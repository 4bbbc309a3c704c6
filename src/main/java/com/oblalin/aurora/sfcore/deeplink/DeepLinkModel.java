/*
 * Gson model of the deep-link parse response: the JSON fields result and status map onto a
 * LinkJson and a String, read and written through plain getters and setters.
 */
package com.oblalin.aurora.sfcore.deeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.LinkJson;

public class DeepLinkModel {

    @SerializedName("result")
    @Expose
    private LinkJson result;
    @SerializedName("status")
    @Expose
    private String status;

    public LinkJson getResult() {
        return result;
    }

    public void setResult(LinkJson result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
