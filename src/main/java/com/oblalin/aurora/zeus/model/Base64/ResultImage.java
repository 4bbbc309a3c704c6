/*
 * Holds the Base64 image text exactly as received; nothing here decodes or checks it.
 */
package com.oblalin.aurora.zeus.model.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultImage {

    @Expose
    @SerializedName("base64Data")
    private String base64Data;

    public String getBase64Data() {
        return base64Data;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }
}
