/*
 * Holds the combined outcome of several user profile lookups (content listing, org chart, user
 * info, endorsements) plus a status string and an optional error. The no-argument constructor
 * leaves these unfilled, and setters fill them piece by piece.
 */
package com.oblalin.aurora.sfcore.modelnew.home;

import com.oblalin.aurora.zeus.model.orgchart.OrgChart;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.UserInfo;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.UserEndrosement;

public class MergedUserInfoResult {
        /**
         * The fields are package-private, so classes in this package may assign them directly and
         * bypass the setters. Any part that is never set stays null.
         */
        ContentListing contentResult;
        OrgChart orgChartResult;
        UserInfo userInfoResult;
        UserEndrosement userEndrosementResult;
        /**
         * Starts as "success" and is not tied to throwable. Recording an error through
         * setThrowable leaves the status unchanged unless setStatus is also called.
         */
        String status="success";
        Throwable throwable;
    public MergedUserInfoResult(){}


    public ContentListing getContentResult() {
        return contentResult;
    }

    public OrgChart getOrgChartResult() {
        return orgChartResult;
    }

    public String getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public UserEndrosement getUserEndrosementResult() {
        return userEndrosementResult;
    }

    public UserInfo getUserInfoResult() {
        return userInfoResult;
    }

    public void setContentResult(ContentListing contentResult) {
        this.contentResult = contentResult;
    }

    public void setOrgChartResult(OrgChart orgChartResult) {
        this.orgChartResult = orgChartResult;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setUserEndrosementResult(UserEndrosement userEndrosementResult) {
        this.userEndrosementResult = userEndrosementResult;
    }

    public void setUserInfoResult(UserInfo userInfoResult) {
        this.userInfoResult = userInfoResult;
    }
}
