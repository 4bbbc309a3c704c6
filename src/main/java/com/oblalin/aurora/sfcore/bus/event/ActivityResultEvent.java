package com.oblalin.aurora.sfcore.bus.event;

import android.content.Intent;

/**
 * An activity result passed on to the screens that wait for it: the request and result codes,
 * the result data and, for the About editor, the new About text.
 */
public class ActivityResultEvent {

    private int requestCode;
    private int resultCode;
    private Intent data;
    private boolean aboutChanged;
    private String aboutText;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public boolean isAboutChanged() {
        return aboutChanged;
    }

    public void setAboutChanged(boolean aboutChanged) {
        this.aboutChanged = aboutChanged;
    }

    public String getAboutText() {
        return aboutText;
    }

    public void setAboutText(String aboutText) {
        this.aboutText = aboutText;
    }
}
