package com.oblalin.aurora.sfcore.bus.event;

public class CloseKeyboardEvent {

    /**
     * The field is public, so callers can read or write it without the accessors.
     */
    public boolean hideKeyboard ;

    public boolean isHideKeyboard() {
        return hideKeyboard;
    }

    public void setHideKeyboard(boolean hideKeyboard) {
        this.hideKeyboard = hideKeyboard;
    }
}
