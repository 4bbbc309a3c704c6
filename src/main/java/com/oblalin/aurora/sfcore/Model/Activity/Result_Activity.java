/*
 * Holds one page of activity results as Gson maps them: a list of Latest items, a list of Popular
 * records, a SiteDetail, and one int page token per list. Absent keys leave both lists and
 * siteDetail null and both tokens 0, so callers should check the lists before iterating.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

import com.oblalin.aurora.zeus.model.Activity.Latest;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteDetail;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_Activity {
    @Expose
    @SerializedName("latest")
    private List<Latest> latest = null;
    /**
     * An int, so a missing or null JSON value leaves 0. That cannot be told apart from a token
     * actually sent as 0.
     */
    @Expose
    @SerializedName("nextPageTokenLatest")
    private int nextPageTokenLatest;
    /**
     * Same int rule as nextPageTokenLatest, kept separately for the popular list.
     */
    @Expose
    @SerializedName("nextPageTokenPopular")
    private int nextPageTokenPopular;
    @Expose
    @SerializedName("popular")
    private List<Popular> popular;
    @Expose
    @SerializedName("siteDetail")
    private SiteDetail siteDetail;

    public List<Latest> getLatest() {
        return this.latest;
    }

    public int getNextPageTokenLatest() {
        return this.nextPageTokenLatest;
    }

    public int getNextPageTokenPopular() {
        return this.nextPageTokenPopular;
    }

    public List<Popular> getPopular() {
        return this.popular;
    }

    public SiteDetail getSiteDetail() {
        return this.siteDetail;
    }

    public void setLatest(List<Latest> latest2) {
        this.latest = latest2;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest2) {
        this.nextPageTokenLatest = nextPageTokenLatest2;
    }

    public void setNextPageTokenPopular(int nextPageTokenPopular2) {
        this.nextPageTokenPopular = nextPageTokenPopular2;
    }

    public void setPopular(List<Popular> popular2) {
        this.popular = popular2;
    }

    public void setSiteDetail(SiteDetail siteDetail2) {
        this.siteDetail = siteDetail2;
    }
}
