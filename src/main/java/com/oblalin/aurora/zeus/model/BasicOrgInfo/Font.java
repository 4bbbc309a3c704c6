/*
 * Maps a single font value.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Font {

    @Expose
    @SerializedName("default")
    private String _default;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

}
