package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

/**
 * Each network is null until set, so check it before calling getShareCount or other getters on it.
 */
public class Networks {

    @a_2
    @c_2("fb")
    private Facebook facebook;
    @a_2
    @c_2("ln")
    private Linkedin linkedin;
    @a_2
    @c_2("tw")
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
