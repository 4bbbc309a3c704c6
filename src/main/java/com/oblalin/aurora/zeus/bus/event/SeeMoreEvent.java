/*
 * Pairs a list position with an isSeeMoreShowing flag. The position defaults to 0 and the flag to
 * false, and both are stored unchecked.
 */
package com.oblalin.aurora.zeus.bus.event;

public class SeeMoreEvent {

        private int position ;
        private boolean isSeeMoreShowing ;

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
