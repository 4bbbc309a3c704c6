/*
 * Pairs a record id with a type string, as Gson reads them from "recordId" and "type". setType
 * turns null into an empty string. setRecordId, and Gson itself, store null unchanged.
 */
package com.oblalin.aurora.sfcore.Model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popular {
    @Expose
    @SerializedName("recordId")
    private String recordId;
    @Expose
    @SerializedName("type")
    private String type;

    public String getRecordId() {
        return this.recordId;
    }

    public String getType() {
        return this.type;
    }

    public void setRecordId(String recordId2) {
        this.recordId = recordId2;
    }

    public void setType(String type2) {
        String str;
        if (type2 == null) {
            str = "";
        } else {
            str = type2;
        }
        this.type = str;
    }
}
