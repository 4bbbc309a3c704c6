package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import k7.a_2;
import k7.c_2;

/**
 * Flags use Boolean, so null marks an absent value. Unboxing a null flag into boolean throws
 * NullPointerException.
 */
public class GoogleTrackingKeys {

    @a_2
    @c_2("googleAnalytics")
    private Boolean googleAnalytics;
    @a_2
    @c_2("isDemographyInterests")
    private Boolean isDemographyInterests;
    @a_2
    @c_2("isEnhancedLinkAttribution")
    private Boolean isEnhancedLinkAttribution;
    @a_2
    @c_2("trackingCode")
    private String trackingCode;

    public Boolean getGoogleAnalytics() {
        return googleAnalytics;
    }

    public Boolean getIsDemographyInterests() {
        return isDemographyInterests;
    }

    public Boolean getIsEnhancedLinkAttribution() {
        return isEnhancedLinkAttribution;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setGoogleAnalytics(Boolean googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }

    public void setIsDemographyInterests(Boolean isDemographyInterests) {
        this.isDemographyInterests = isDemographyInterests;
    }

    public void setIsEnhancedLinkAttribution(Boolean isEnhancedLinkAttribution) {
        this.isEnhancedLinkAttribution = isEnhancedLinkAttribution;
    }

    /**
     * Stored as passed, so null is kept, unlike the null-to-"" setters in AllSites.
     */
    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

}
