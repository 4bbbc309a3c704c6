/*
 * Wraps the "content" entry of a response as an AllContentResult. The field and accessors are
 * named contentType, but Gson binds them to the key "content".
 */
package com.oblalin.aurora.zeus.model.ContentDetails;

import com.oblalin.aurora.zeus.model.AllContents.AllContentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("content")
    private AllContentResult contentType;

    public AllContentResult getContentType() {
        return contentType;
    }

    public void setContentType(AllContentResult contentType) {
        this.contentType = contentType;
    }
}
