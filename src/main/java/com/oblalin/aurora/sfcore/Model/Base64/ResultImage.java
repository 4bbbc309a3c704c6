package com.oblalin.aurora.sfcore.Model.Base64;

import k7.a_2;
import k7.c_2;

public class ResultImage

{

    @a_2
    @c_2("base64Data")
    private String base64Data ;


    public String getBase64Data ()
    {
        return base64Data;
    }

    public void setBase64Data (String base64Data)
    {
        // Null is stored unchanged, so getBase64Data may return null.
        this.base64Data = base64Data;
    }


}
