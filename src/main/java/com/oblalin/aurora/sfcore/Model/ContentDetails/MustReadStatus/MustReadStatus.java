package com.oblalin.aurora.sfcore.Model.ContentDetails.MustReadStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of marking a must-read content as read. The content screen only fires the call; the
 * reply's status is kept for whoever reads it.
 */
public class MustReadStatus {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
