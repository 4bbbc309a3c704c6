package com.oblalin.aurora.zeus.model.ContentDetails;

import com.oblalin.aurora.zeus.model.AllContents.AllContentResult;

import k7.a_2;
import k7.c_2;

/**
 * Holds the payload quoted as "content", though the field and its accessors are named contentType.
 */
public class Result {

    @a_2
    @c_2("content")
    private AllContentResult contentType;

    public AllContentResult getContentType() {
        return contentType;
    }

    public void setContentType(AllContentResult contentType) {
        this.contentType = contentType;
    }
}
