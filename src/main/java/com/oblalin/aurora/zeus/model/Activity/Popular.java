/*
 * Points at one record in the popular list of an activity result by type and recordId. A null type
 * is stored as an empty string through setType, while recordId keeps null.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popular {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("recordId")
    @Expose
    private String recordId;

    public String getType() {
        return type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setType(String type) {
        this.type = type!=null?type:"";
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
