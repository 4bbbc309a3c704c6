/*
 * Holds an event's RSVP data as Gson reads it from the content-detail reply: the counts, the note
 * label and value, the user's answer, whether replies are closed, and the due date. Each field
 * maps to the JSON key of the same name, and the getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The RSVP settings of an event and the current user's answer (respondedWith).
 */
public class Rsvp {

    /**
     * Primitive int, so a reply without this key leaves 0; the same holds for capacityCount, so a
     * 0 there cannot be told apart from a missing value.
     */
    @SerializedName("attendingCount")
    @Expose
    private int attendingCount;
    @SerializedName("capacityCount")
    @Expose
    private int capacityCount;
    @SerializedName("noteLabel")
    @Expose
    private String noteLabel;
    @SerializedName("noteValue")
    @Expose
    private String noteValue;
    /**
     * Kept as the raw text the server sends and null when the key is absent; no set of allowed
     * answers is checked here.
     */
    @SerializedName("respondedWith")
    @Expose
    private String respondedWith;
    @SerializedName("expired")
    @Expose
    private boolean expired;
    @SerializedName("hasMaybeOption")
    @Expose
    private boolean hasMaybeOption;
    /**
     * Text as received; nothing here parses it into a date, so callers must parse it themselves
     * and handle null.
     */
    @SerializedName("dueAtDate")
    @Expose
    private String dueAtDate;

    public int getAttendingCount() {
        return attendingCount;
    }

    public void setAttendingCount(int attendingCount) {
        this.attendingCount = attendingCount;
    }

    public int getCapacityCount() {
        return capacityCount;
    }

    public void setCapacityCount(int capacityCount) {
        this.capacityCount = capacityCount;
    }

    public String getNoteLabel() {
        return noteLabel;
    }

    public void setNoteLabel(String noteLabel) {
        this.noteLabel = noteLabel;
    }

    public String getNoteValue() {
        return noteValue;
    }

    public void setNoteValue(String noteValue) {
        this.noteValue = noteValue;
    }

    public String getRespondedWith() {
        return respondedWith;
    }

    public void setRespondedWith(String respondedWith) {
        this.respondedWith = respondedWith;
    }

    public boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean getHasMaybeOption() {
        return hasMaybeOption;
    }

    public void setHasMaybeOption(boolean hasMaybeOption) {
        this.hasMaybeOption = hasMaybeOption;
    }

    public String getDueAtDate() {
        return dueAtDate;
    }

    public void setDueAtDate(String dueAtDate) {
        this.dueAtDate = dueAtDate;
    }
}
