package com.oblalin.aurora.sfcore.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager for the carousel that gives every item the same share of the list's
 * width (or height, when vertical): nine tenths, so the next item peeks in at the edge.
 */
public class RatioLayoutManager extends LinearLayoutManager {

    private static final float ITEM_RATIO = 0.9f;

    public RatioLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (getOrientation() == HORIZONTAL) {
            lp.width = Math.round((getWidth() - getPaddingLeft() - getPaddingRight()) * ITEM_RATIO);
        } else {
            lp.height = Math.round((getHeight() - getPaddingTop() - getPaddingBottom()) * ITEM_RATIO);
        }
        return super.checkLayoutParams(lp);
    }
}
