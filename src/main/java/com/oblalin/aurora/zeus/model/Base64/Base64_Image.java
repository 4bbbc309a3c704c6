package com.oblalin.aurora.zeus.model.Base64;

import k7.a_2;
import k7.c_2;

/**
 * Wraps one ResultImage, which stays null until set.
 */
public class Base64_Image {
    @a_2
    @c_2("result")
    private ResultImage result;
    @a_2
    @c_2("status")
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
     * Null becomes "", so getStatus never returns null after this call.
     */
    public void setStatus(String status) {
        if(status == null){
            this.status = "";
        }else{
            this.status = status;
        }
    }
}
