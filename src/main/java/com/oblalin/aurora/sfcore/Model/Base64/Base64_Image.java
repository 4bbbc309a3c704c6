package com.oblalin.aurora.sfcore.Model.Base64;

import k7.a_2;
import k7.c_2;

public  class Base64_Image

{

    @a_2
    @c_2("result")
    private ResultImage result ;

    @a_2
    @c_2("status")
    private String status ;


    public ResultImage getResult ()
    {
        return result;
    }

    public void setResult (ResultImage result)
    {
        this.result = result;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        // Null becomes "", so getStatus never returns null after this call.
        this.status = null == status ? "" : status ;

    }



}
