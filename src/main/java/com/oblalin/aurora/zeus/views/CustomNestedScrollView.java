/*
 * A NestedScrollView that applies MyUtility.addTopPadding to itself in every constructor, so
 * code-created and XML-inflated instances both run that step.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.oblalin.aurora.zeus.utils.MyUtility;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Only the one-argument constructor stores the context here; the XML constructors leave it
     * null.
     */
    Context context;

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context,this);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        MyUtility.addTopPadding(context,this);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        MyUtility.addTopPadding(context,this);
    }
}
