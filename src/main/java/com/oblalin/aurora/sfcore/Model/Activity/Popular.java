package com.oblalin.aurora.sfcore.Model.Activity;

import k7.a_2;
import k7.c_2;

public class Popular {
    @a_2
    @c_2("recordId")
    private String recordId;
    @a_2
    @c_2("type")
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

    /**
     * Null is stored as "", so getType returns "" instead of null once set. recordId has no such
     * rule and can still be null.
     */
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
