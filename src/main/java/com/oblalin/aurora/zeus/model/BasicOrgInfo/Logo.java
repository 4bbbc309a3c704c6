package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

public class Logo {

    @a_2
    @c_2("faviconPath")
    private String faviconPath;
    /**
     * The field has the same name as its type, logoImage. In type position the name still refers
     * to the class.
     */
    @a_2
    @c_2("logoImage")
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
