package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.RSVP_Pac;

import k7.a_2;
import k7.c_2;

public class Result_Rsvp {

    @a_2
    @c_2("acceptedCount")
    private Integer acceptedCount;
    @a_2
    @c_2("respondedWith")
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
