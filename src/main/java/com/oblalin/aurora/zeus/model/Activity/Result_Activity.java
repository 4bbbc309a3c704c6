/*
 * Holds the payload of an activity response: the popular and latest record lists, each with its
 * own next-page token, and the site details from the sfcore model. The two lists start as null and
 * stay null if their keys are absent, so callers check them before iterating.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteDetail;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_Activity {

    @SerializedName("popular")
    @Expose
    private List<Popular> popular = null;

    @SerializedName("siteDetail")
    @Expose
    private SiteDetail siteDetail;

    /**
     * A primitive int, so an absent token reads as 0; popular and latest pages advance separately,
     * each through its own token.
     */
    @SerializedName("nextPageTokenPopular")
    @Expose
    private int nextPageTokenPopular;

    @SerializedName("latest")
    @Expose
    private List<Latest> latest = null;

    @SerializedName("nextPageTokenLatest")
    @Expose
    private int nextPageTokenLatest;

    public List<Popular> getPopular() {
        return popular;
    }

    public SiteDetail getSiteDetail() {
        return siteDetail;
    }

    public int getNextPageTokenPopular() {
        return nextPageTokenPopular;
    }

    public List<Latest> getLatest() {
        return latest;
    }

    public int getNextPageTokenLatest() {
        return nextPageTokenLatest;
    }

    public void setPopular(List<Popular> popular) {
        this.popular = popular;
    }

    public void setSiteDetail(SiteDetail siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setNextPageTokenPopular(int nextPageTokenPopular) {
        this.nextPageTokenPopular = nextPageTokenPopular;
    }

    public void setLatest(List<Latest> latest) {
        this.latest = latest;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest) {
        this.nextPageTokenLatest = nextPageTokenLatest;
    }
}
