/*
 * Gson-mapped envelope that pairs a status string with a ResultImage carrying the encoded image
 * data.
 */
package com.oblalin.aurora.zeus.model.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Base64_Image {
    @Expose
    @SerializedName("result")
    private ResultImage result;
    @Expose
    @SerializedName("status")
    private String status;

    public ResultImage getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(ResultImage result) {
        this.result = result;
    }

    /**
     * Only this setter turns null into an empty string; a status parsed as null stays null.
     */
    public void setStatus(String status) {
        if(status == null){
            this.status = "";
        }else{
            this.status = status;
        }
    }
}
