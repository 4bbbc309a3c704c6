/*
 * Maps the inner object holding a single base64-encoded data string, stored exactly as received.
 */
package com.oblalin.aurora.sfcore.Model.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultImage

{

    @Expose
    @SerializedName("base64Data")
    private String base64Data ;


    public String getBase64Data ()
    {
        return base64Data;
    }

    public void setBase64Data (String base64Data)
    {
        this.base64Data = base64Data;
    }


}
