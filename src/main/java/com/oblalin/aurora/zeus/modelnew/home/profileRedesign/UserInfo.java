package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import k7.a_2;
import k7.c_2;

/**
 * Wraps one profile record in result, alongside message, status and a timestamp. Each is returned
 * as stored, and result may be null.
 */
public class UserInfo extends SimpplrModel {
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private String responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result;
    /**
     * This is separate from the status field inside Result, and the two are assigned
     * independently.
     */
    @a_2
    @c_2("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
