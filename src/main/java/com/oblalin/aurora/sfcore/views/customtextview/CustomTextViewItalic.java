/*
 * Text view drawn in Roboto italic that can report itself to accessibility services as a button.
 * The typeface sits in a static field, so the first instance built with attributes loads it from
 * FontCache and all later ones reuse it.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.sfcore.R;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextViewItalic extends AppCompatTextView {

    private static Typeface mTypeface = null;

    public CustomTextViewItalic(Context context) {
        super(context);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Untagged views keep the inherited class name, and this check also keeps equals off a
        // null tag.
        if (getTag() == null) {
            return super.getAccessibilityClassName();
        }
        // A tag equal to the accessibility string resource makes the view announce itself as a
        // Button.
        if (getTag().equals(getContext().getString(R.string.accessibility))) {
            return (Button.class.getName());
        } else {
            return super.getAccessibilityClassName();
        }
    }

    public CustomTextViewItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Italic.ttf");

        }

        setTypeface(mTypeface);
    }

    public CustomTextViewItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Custom font
        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Italic.ttf");

        }
        setTypeface(mTypeface);
    }

}
