/*
 * Groups the Facebook, Linkedin and Twitter share-state objects under the JSON keys facebook,
 * linkedin and twitter. Each reference is null when its key is absent, so callers must check it
 * before reading a network's flags or count.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Networks {

    @SerializedName("facebook")
    @Expose
    private Facebook facebook;
    @SerializedName("linkedin")
    @Expose
    private Linkedin linkedin;
    @SerializedName("twitter")
    @Expose
    private Twitter twitter;

    public Facebook getFacebook() {
        return facebook;
    }

    public Linkedin getLinkedin() {
        return linkedin;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public void setFacebook(Facebook facebook) {
        this.facebook = facebook;
    }

    public void setLinkedin(Linkedin linkedin) {
        this.linkedin = linkedin;
    }

    public void setTwitter(Twitter twitter) {
        this.twitter = twitter;
    }

}
