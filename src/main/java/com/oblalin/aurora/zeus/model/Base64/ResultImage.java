package com.oblalin.aurora.zeus.model.Base64;

import k7.a_2;
import k7.c_2;

public class ResultImage {

    @a_2
    @c_2("base64Data")
    private String base64Data;

    public String getBase64Data() {
        return base64Data;
    }

    /**
     * Stored as passed, so null and empty strings go through unchecked.
     */
    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }
}
