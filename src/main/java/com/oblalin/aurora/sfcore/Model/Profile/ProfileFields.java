/*
 * Holds one extra profile field: a label, its value and whether that value is HTML.
 */
package com.oblalin.aurora.sfcore.Model.Profile;

import com.google.gson.annotations.Expose;

public class ProfileFields {

    @Expose
    private boolean isHTML;
    @Expose
    private String label;
    /**
     * Starts as "" so a missing value key leaves it empty, but setValue(null) stores null.
     */
    @Expose
    private String value = "";

    public boolean getIsHTML() {
        return isHTML;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setIsHTML(boolean isHTML) {
        this.isHTML = isHTML;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
