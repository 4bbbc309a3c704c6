/*
 * Pairs a favicon path with a nested logoImage object, both read from JSON by Gson without
 * conversion.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logo {

    @Expose
    @SerializedName("faviconPath")
    private String faviconPath;
    /**
     * The field and its type share the name logoImage; Java reads the name as the field in
     * expressions and as the type in declarations.
     */
    @Expose
    @SerializedName("logoImage")
    private logoImage logoImage;

    public String getFaviconPath() {
        return faviconPath;
    }

    public logoImage getLogoImage() {
        return logoImage;
    }

    public void setFaviconPath(String faviconPath) {
        this.faviconPath = faviconPath;
    }

    public void setLogoImage(logoImage logoImage) {
        this.logoImage = logoImage;
    }

}
