/*
 * A NestedScrollView that calls MyUtility.addTopPadding from every constructor, so the padding is
 * applied whether the view is built in code or inflated from XML.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.oblalin.aurora.sfcore.utils.MyUtility;

public class CustomNestedScrollView extends NestedScrollView {
    /**
     * Assigned only in the one-argument constructor; it stays null for views inflated from XML.
     */
    Context context;
    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context, this);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MyUtility.addTopPadding(context, this);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyUtility.addTopPadding(context, this);
    }
}
