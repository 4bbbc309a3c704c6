/*
 * Shimmer container that stores the context, adds top padding through MyUtility and installs an
 * alpha-highlight shimmer with a 1500 ms cycle, whichever of its three constructors runs.
 */
package com.oblalin.aurora.sfcore.views.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblalin.aurora.sfcore.utils.MyUtility;

public class CustomShimmerFrameLayout extends ShimmerFrameLayout {

    Context context;
    /**
     * Constructs and initializes a new instance
     */

    public CustomShimmerFrameLayout(Context context) {
        super(context);
        this.context = context;
        initShimmer();
    }

    /**
     * Runs after super and after context is set, because addTopPadding reads the stored field;
     * setShimmer replaces any shimmer the superclass built from XML attributes.
     */
    private void initShimmer() {
        MyUtility.addTopPadding(context, this);
        Shimmer.Builder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setDuration(1500);
        setShimmer(builder.build());
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initShimmer();
    }

    public CustomShimmerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initShimmer();
    }
}
