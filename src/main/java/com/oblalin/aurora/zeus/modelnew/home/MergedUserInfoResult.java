/*
 * Gathers the results of four separate profile requests in one object that code builds rather than
 * parses, so none of its fields carries a Gson annotation. Each section and the status change only
 * through their setters. The object starts as a success with every section null.
 */
package com.oblalin.aurora.zeus.modelnew.home;

import com.oblalin.aurora.zeus.model.orgchart.OrgChart;
import com.oblalin.aurora.zeus.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.UserEndrosement;

/**
 * The profile sections loaded together for one person: the profile, endorsements, org chart and
 * published content. A section whose request failed stays null; status "error" with the throwable
 * tells that every request failed.
 */
public class MergedUserInfoResult {
    /**
     * The four section fields start null and are set one by one, so any mix of filled and null
     * sections can occur.
     */
    private ContentListing contentResult;
    private OrgChart orgChartResult;
    private UserInfo userInfoResult;
    private UserEndrosement userEndrosementResult;
    /**
     * Starts as "success" and changes only through setStatus, so an object whose status is never
     * set reports success even with every section null.
     */
    private String status = "success";
    /**
     * Null until setThrowable is called. The status and the throwable are set separately, so
     * setting one leaves the other as it was.
     */
    private Throwable throwable;

    public ContentListing getContentResult() {
        return contentResult;
    }

    public void setContentResult(ContentListing contentResult) {
        this.contentResult = contentResult;
    }

    public OrgChart getOrgChartResult() {
        return orgChartResult;
    }

    public void setOrgChartResult(OrgChart orgChartResult) {
        this.orgChartResult = orgChartResult;
    }

    public UserInfo getUserInfoResult() {
        return userInfoResult;
    }

    public void setUserInfoResult(UserInfo userInfoResult) {
        this.userInfoResult = userInfoResult;
    }

    public UserEndrosement getUserEndrosementResult() {
        return userEndrosementResult;
    }

    public void setUserEndrosementResult(UserEndrosement userEndrosementResult) {
        this.userEndrosementResult = userEndrosementResult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
