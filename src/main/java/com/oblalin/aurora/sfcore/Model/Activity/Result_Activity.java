package com.oblalin.aurora.sfcore.Model.Activity;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteDetail;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of activity lists, with separate continuation tokens for the latest and popular lists.
 */
public class Result_Activity {
    @a_2
    @c_2("latest")
    private List<Latest> latest = null;
    @a_2
    @c_2("nextPageTokenLatest")
    private int nextPageTokenLatest;
    @a_2
    @c_2("nextPageTokenPopular")
    private int nextPageTokenPopular;
    @a_2
    @c_2("popular")
    private List<Popular> popular;
    @a_2
    @c_2("siteDetail")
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
