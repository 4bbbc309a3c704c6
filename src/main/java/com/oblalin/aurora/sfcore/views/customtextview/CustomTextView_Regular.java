/*
 * Text view drawn in Roboto Regular that can report itself to accessibility services as a button.
 * The face is held in one static field for every instance: the first constructor given attributes
 * fetches it from FontCache, and later ones only apply it.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.sfcore.R;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Regular extends AppCompatTextView {
    private static Typeface mTypeface = null;

    public CustomTextView_Regular(Context context) {
        // Instances built in code keep the inherited typeface, because only the attribute
        // constructors apply the font.
        super(context);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null) {
            return super.getAccessibilityClassName();
        }
        // Only a tag equal to the accessibility string resource reports the view as a Button.
        if (getTag().equals(getContext().getString(R.string.accessibility))) {
            return (Button.class.getName());
        } else {
            return super.getAccessibilityClassName();
        }
    }

    public CustomTextView_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        setTypeface(mTypeface);
    }

    public CustomTextView_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Custom font
        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }

        setTypeface(mTypeface);
    }
}
