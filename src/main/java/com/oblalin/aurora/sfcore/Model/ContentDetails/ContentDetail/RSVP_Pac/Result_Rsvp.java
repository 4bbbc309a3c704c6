/*
 * Holds a respondedWith string and a boxed acceptedCount, bound by Gson to the matching JSON keys.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.RSVP_Pac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_Rsvp {

    @SerializedName("respondedWith")
    @Expose
    private String respondedWith;
    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("acceptedCount")
    @Expose
    private Integer acceptedCount;

    public Integer getAcceptedCount() {
        return acceptedCount;
    }

    public String getRespondedWith() {
        return respondedWith;
    }

    public void setAcceptedCount(Integer acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public void setRespondedWith(String respondedWith) {
        if(respondedWith == null)
            this.respondedWith = "";
        else
            this.respondedWith = respondedWith;
    }

}
