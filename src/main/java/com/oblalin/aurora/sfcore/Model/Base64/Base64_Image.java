/*
 * Maps a JSON response holding a status string and a nested ResultImage that carries encoded image
 * data.
 */
package com.oblalin.aurora.sfcore.Model.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class Base64_Image

{

    @Expose
    @SerializedName("result")
    private ResultImage result ;

    @Expose
    @SerializedName("status")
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
        // A null status becomes "", but only through this setter; Gson sets the field directly.
        this.status = null == status ? "" : status ;

    }



}
