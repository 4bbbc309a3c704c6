/*
 * Gson fills this reply from JSON by the @SerializedName keys, and any key absent from the reply
 * leaves its field null.
 */
package com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.SimpplrModel;
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest;

/**
 * Reply of the site dashboard call: the status and message of the server and the site itself in
 * result.
 */
public class SiteModel extends SimpplrModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The site comes as a siteListing Latest, the type that MyUtility.hasSiteAccess and
     * initiateSiteOperation_Unlisted take, so getResult() can be passed to them as it is; both
     * give false for a null result.
     */
    @SerializedName("result")
    @Expose
    private Latest result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Latest getResult() {
        return result;
    }

    public void setResult(Latest result) {
        this.result = result;
    }
}
