/*
 * Gson maps a status, message and result object from the reply's top-level keys, and the class
 * only holds them.
 */
package com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a site's page categories listing.
 */
public class PageCategories {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Result here resolves to this package's own type, as there is no import. It stays null when
     * the reply has no result key.
     */
    @SerializedName("result")
    @Expose
    private Result result;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
