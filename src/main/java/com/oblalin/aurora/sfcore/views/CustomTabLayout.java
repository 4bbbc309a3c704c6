package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tab count can be brought in line with the number of pages its pager holds.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the tabs beyond pageCount, so each tab has a page; tabCount is the current number of
     * tabs.
     */
    public void setTabLayoutWithTabCount(int pageCount, int tabCount) {
        for (int i = tabCount - 1; i >= pageCount && i >= 0; i--) {
            removeTabAt(i);
        }
    }
}
