package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws its children last-to-first, so the first child lies on top of the
 * ones after it (overlapping user pictures).
 */
public class ReversedFrameLayout extends FrameLayout {

    public ReversedFrameLayout(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public ReversedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public ReversedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }
}
