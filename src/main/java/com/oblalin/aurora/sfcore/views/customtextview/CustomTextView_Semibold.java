/*
 * Text view in Roboto Medium whose accessibility role and click label depend on its tag. The tags
 * "likedAdded" and "likedempty" make it announce as a Button and give its click action an unlike
 * or like label. A tag equal to the accessibility string resource also makes it a Button. As in
 * the other views, the typeface is a static field that the first constructor given attributes
 * loads once from FontCache, and every instance shares it.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.sfcore.R;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Semibold extends AppCompatTextView {
    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null) {
            return super.getAccessibilityClassName();
        }


        if (getTag().equals(getContext().getString(R.string.accessibility))) {
            return (Button.class.getName());
        } else if (getTag().equals("likedAdded") || getTag().equals("likedempty")) {

            return (Button.class.getName());
        } else {

            return super.getAccessibilityClassName();
        }

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // super runs first so that the standard node data exists before the labeled click action
        // is added.
        super.onInitializeAccessibilityNodeInfo(info);
        if (getTag() != null) {
            if (getTag().equals("likedAdded")) {
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                        getContext().getString(R.string.accessibility_unlike)));
            } else if (getTag().equals("likedempty")) {
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                        getContext().getString(R.string.accessibility_like)));

            }
        }
    }

    private static Typeface mTypeface = null;

    public CustomTextView_Semibold(Context context) {
        super(context);
    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(mTypeface);
    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Custom font
        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        setTypeface(mTypeface);
    }
}
