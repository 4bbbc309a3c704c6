/*
 * A plain ScrollView that calls MyUtility.addTopPadding from every constructor, the same setup as
 * the nested and recycler variants.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.oblalin.aurora.sfcore.utils.MyUtility;

public class CustomScrollView extends ScrollView {
    /**
     * Set only by the one-argument constructor; the XML constructors leave it null.
     */
    Context context;
    public CustomScrollView(Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context, this);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MyUtility.addTopPadding(context, this);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyUtility.addTopPadding(context, this);
    }
}
