/*
 * Gson fills SiteResult and its nested Result from the JSON reply by the keys in @SerializedName,
 * and a key absent from the reply leaves its field null. Callers read the page's categories from
 * getResult().getCategory() and use getNextPageToken() to decide whether to ask for another page.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.SimpplrModel;

import java.util.List;

/**
 * Reply of the site-categories listing: the categories of this page and the token of the next
 * page (0 or less, or missing, on the last page).
 */
public class SiteResult extends SimpplrModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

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

    public static class Result {

        /**
         * Null when the reply has no category key; MyUtility.isValidList is false for null or
         * empty, so it can guard a loop over this list.
         */
        @SerializedName("category")
        @Expose
        private List<Category> category;

        @SerializedName("nextPageToken")
        @Expose
        private Integer nextPageToken;

        public List<Category> getCategory() {
            return category;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }

        public Integer getNextPageToken() {
            return nextPageToken;
        }

        public void setNextPageToken(Integer nextPageToken) {
            this.nextPageToken = nextPageToken;
        }
    }
}
