/*
 * Holds a see-more-showing flag and an int position. The position is stored exactly as given, with
 * no range check, and reads 0 until setPosition runs.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class SeeMoreEvent {
    private boolean isSeeMoreShowing;
    private int position;

    public int getPosition() {
        return position;
    }

    public boolean isSeeMoreShowing() {
        return isSeeMoreShowing;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeeMoreShowing(boolean seeMoreShowing) {
        isSeeMoreShowing = seeMoreShowing;
    }
}
