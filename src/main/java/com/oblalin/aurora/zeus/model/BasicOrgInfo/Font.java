package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

public class Font {

    /**
     * Named _default because default is a Java reserved word. The accessors use getDefault and
     * setDefault.
     */
    @a_2
    @c_2("default")
    private String _default;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

}
