/*
 * Smooth scroller that moves the target so its center meets the center of the box, ignoring
 * snapPreference.
 */
package com.oblalin.aurora.zeus;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                int snapPreference) {
        // Example: box 0..1000 and view 100..300 give 500 − 200 = 300 pixels.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

}
