/*
 * Groups three share-network states parsed by Gson: key fb maps to Facebook, ln to Linkedin and tw
 * to Twitter. Each is null when its key is absent, so reaching a count such as
 * getFacebook().getShareCount() needs a null check first.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Networks {

    @Expose
    @SerializedName("fb")
    private Facebook facebook;
    @Expose
    @SerializedName("ln")
    private Linkedin linkedin;
    @Expose
    @SerializedName("tw")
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
