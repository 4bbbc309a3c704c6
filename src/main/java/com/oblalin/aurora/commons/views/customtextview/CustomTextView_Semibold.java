/*
 * Text view drawn with one shared Roboto Medium typeface, loaded through FontCache when the view
 * is built from XML, whose tag decides how accessibility services see it. The accessibility string
 * tag, "likedAdded" or "likedempty" make it announce as a Button. The two like tags also add a
 * click action labelled unlike or like, so the spoken label follows the tag and the tag has to
 * change whenever the liked state does.
 */
package com.oblalin.aurora.commons.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.commons.R;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Semibold extends AppCompatTextView {

    /**
     * Shared across instances and separate from CustomTextView_Regular's, so each class loads its
     * own font once.
     */
    private static Typeface mTypeface;

    public CustomTextView_Semibold(Context context) {
        super(context);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null) {
            return super.getAccessibilityClassName();
        }else {
            if (getTag().equals(getContext().getString(R.string.accessibility))) {
                return Button.class.getName();
            } else if (getTag().equals("likedAdded") || getTag().equals("likedempty")) {
                return Button.class.getName();
            }
        }
        return super.getAccessibilityClassName();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(android.view.accessibility.AccessibilityNodeInfo info){
        super.onInitializeAccessibilityNodeInfo(info);
        // Untagged views keep only the default node info.
        if (getTag() == null) {
            return;
        }
        // A view tagged likedAdded offers the unlike label on click, and likedempty the like
        // label; other tags add nothing.
        if (getTag().equals("likedAdded")) {
                info.addAction(new android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction(
                        android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK,
                        getContext().getString(R.string.accessibility_unlike)));
        } else if (getTag().equals("likedempty")) {
                info.addAction(new android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction(
                        android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK,
                        getContext().getString(R.string.accessibility_like)));
            }
    }


    public CustomTextView_Semibold(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (mTypeface == null) {
            // Loaded only while the static is null, so later views reuse the first result.
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(mTypeface);
    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (mTypeface == null) {
            mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(mTypeface);
    }
}
