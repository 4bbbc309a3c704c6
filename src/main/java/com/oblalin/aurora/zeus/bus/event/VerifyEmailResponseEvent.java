/*
 * Holds a VerifyEmailResponse and a Throwable, each null until its setter runs. Nothing stops both
 * or neither from being set, so a reader has to null-check each.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.zeus.model.Utils.VerifyEmailResponse;

public class VerifyEmailResponseEvent {

    VerifyEmailResponse verifyEmail ;
    Throwable throwable ;

    public Throwable getThrowable() {
        return throwable;
    }

    public VerifyEmailResponse getVerifyEmail() {
        return verifyEmail;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setVerifyEmail(VerifyEmailResponse verifyEmail) {
        this.verifyEmail = verifyEmail;
    }
}
