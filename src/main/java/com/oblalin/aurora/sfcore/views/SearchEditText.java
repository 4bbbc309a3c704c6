/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * AppCompatEditText, so the field works as a plain edit text under its own type name for layouts.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search screen's query field.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
