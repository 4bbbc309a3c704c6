package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

/**
 * Background and primary colors are plain strings. Setters accept null and any format unchanged.
 */
public class General {

    @a_2
    @c_2("backgroundColor")
    private String backgroundColor;
    @a_2
    @c_2("primaryColor")
    private String primaryColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

}
