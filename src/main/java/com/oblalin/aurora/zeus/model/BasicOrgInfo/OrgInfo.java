package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

/**
 * Unlike AllSites, responseTimeStamp is a Long and status an Integer, and setMessage keeps null.
 */
public class OrgInfo {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("responseTimeStamp")
    private Long responseTimeStamp;
    @a_2
    @c_2("result")
    private Result result;
    @a_2
    @c_2("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Long getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public Result getResult() {
        return result;
    }

    /**
     * May return null, and unboxing it into int throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseTimeStamp(Long responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
