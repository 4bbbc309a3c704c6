/*
 * Holds a Throwable and a VerifyEmail, each set independently. Nothing here ties them together, so
 * both may be null or both set, and a reader has to check each one.
 */
package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.Model.Utils.VerifyEmail;

public class VerifyEmailResponseEvent {
    Throwable throwable;
    VerifyEmail verifyEmail;

    public Throwable getThrowable() {
        return throwable;
    }

    public VerifyEmail getVerifyEmail() {
        return verifyEmail;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setVerifyEmail(VerifyEmail verifyEmail) {
        this.verifyEmail = verifyEmail;
    }
}
