package com.oblalin.aurora.sfcore.bus.event;

/**
 * Each flag is independent, so one instance can report several alert changes at once; all flags
 * start false and the dismissed id starts null.
 */
public class AlertEvent {

    boolean alertUpdated ;
    boolean alertDismissed ;
    String alertDismissedId ;
    boolean alertRemoved;
    boolean showAlert ;

    public String getAlertDismissedId() {
        return alertDismissedId;
    }

    public boolean isAlertDismissed() {
        return alertDismissed;
    }

    public boolean isAlertRemoved() {
        return alertRemoved;
    }

    public boolean isAlertUpdated() {
        return alertUpdated;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setAlertDismissed(boolean alertDismissed) {
        this.alertDismissed = alertDismissed;
    }

    public void setAlertDismissedId(String alertDismissedId) {
        this.alertDismissedId = alertDismissedId;
    }

    public void setAlertRemoved(boolean alertRemoved) {
        this.alertRemoved = alertRemoved;
    }

    public void setAlertUpdated(boolean alertUpdated) {
        this.alertUpdated = alertUpdated;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }
}
