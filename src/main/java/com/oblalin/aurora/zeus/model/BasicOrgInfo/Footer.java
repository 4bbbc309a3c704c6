package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

/**
 * Footer colors and preset are plain strings. Setters store any value, including null, without a
 * format check.
 */
public class Footer {

    @a_2
    @c_2("backgroundColor")
    private String backgroundColor;
    @a_2
    @c_2("preset")
    private String preset;
    @a_2
    @c_2("textColor")
    private String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPreset() {
        return preset;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
