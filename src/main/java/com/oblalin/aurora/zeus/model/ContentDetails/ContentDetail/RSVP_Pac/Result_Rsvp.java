/*
 * Holds the result of an RSVP response: an accepted count and the respondedWith answer string.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_Rsvp {

    /**
     * Kept as a boxed Integer so a missing or null count stays null rather than 0; callers
     * unboxing it must check first.
     */
    @Expose
    @SerializedName("acceptedCount")
    private Integer acceptedCount;
    @Expose
    @SerializedName("respondedWith")
    private String respondedWith;

    public Integer getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(Integer acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public String getRespondedWith() {
        return respondedWith;
    }

    public void setRespondedWith(String respondedWith) {
        this.respondedWith = respondedWith == null ? "" : respondedWith;
    }
}
