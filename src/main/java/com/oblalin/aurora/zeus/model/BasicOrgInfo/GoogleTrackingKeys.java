/*
 * Carries tracking settings as three nullable Boolean flags and a tracking code string, mapped by
 * Gson.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleTrackingKeys {

    /**
     * A boxed Boolean rather than boolean, so an absent key stays null, and unboxing it, as in if
     * (getGoogleAnalytics()), throws NullPointerException.
     */
    @Expose
    @SerializedName("googleAnalytics")
    private Boolean googleAnalytics;
    @Expose
    @SerializedName("isDemographyInterests")
    private Boolean isDemographyInterests;
    @Expose
    @SerializedName("isEnhancedLinkAttribution")
    private Boolean isEnhancedLinkAttribution;
    /**
     * Stored verbatim; setTrackingCode also keeps null as given.
     */
    @Expose
    @SerializedName("trackingCode")
    private String trackingCode;

    public Boolean getGoogleAnalytics() {
        return googleAnalytics;
    }

    /**
     * The getter and setter keep the is prefix inside their names (getIsDemographyInterests), so
     * callers must use these exact forms.
     */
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

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

}
