/*
 * Holds three footer styling strings, mapped by Gson with no conversion.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Footer {

    /**
     * The color strings get no format check: whatever text the JSON holds is stored, and null
     * stays null.
     */
    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @Expose
    @SerializedName("preset")
    private String preset;
    @Expose
    @SerializedName("textColor")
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
