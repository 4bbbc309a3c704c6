/*
 * A ScrollView that calls MyUtility.addTopPadding on itself from each of its three constructors.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblalin.aurora.zeus.utils.MyUtility;

public class CustomScrollView extends ScrollView {

    /**
     * Set only by the single-argument constructor; instances inflated from XML keep it null.
     */
    Context context;

    public CustomScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context,this);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        MyUtility.addTopPadding(context,this);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        MyUtility.addTopPadding(context,this);
    }
}
