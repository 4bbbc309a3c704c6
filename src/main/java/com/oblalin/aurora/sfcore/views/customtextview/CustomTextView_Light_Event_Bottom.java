/*
 * Event label in Roboto Light on a background rounded only at its bottom corners, the mirror of
 * the bold event label's top-rounded shape. The constructors given attributes build a
 * GradientDrawable filled with the white color resource. The code-only constructor uses the
 * corner_2dp_event drawable instead. changeFont applies the font and asks FontCache for it on
 * every call, because no typeface field is kept.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import androidx.core.content.ContextCompat;
import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Light_Event_Bottom extends AppCompatTextView {
    public CustomTextView_Light_Event_Bottom(Context context) {
        super(context);
        changeFont(this);
        setBackgroundResource(R.drawable.corner_2dp_event);

    }

    public static void changeFont(CustomTextView_Light_Event_Bottom customTextView_italic_event) {
        customTextView_italic_event.setTypeface(FontCache.getInstance(customTextView_italic_event.getContext()).getTypeface("Roboto-Light.ttf"));
    }

    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(this);
        int fillColor = ContextCompat.getColor(context, R.color.white);

        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fillColor);
        float radius = MyUtility.dp2px(context, 2.0f);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so the four leading zeros square the top corners and the radius rounds the
        // bottom two.
        background.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius});
        setBackground(background);
    }

    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Custom font
        changeFont(this);
        // The fill here is a fixed color resource rather than the brand color that the bold event
        // label uses.
        int fillColor = ContextCompat.getColor(context, R.color.white);

        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fillColor);
        float radius = MyUtility.dp2px(context, 2.0f);
        background.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius});
        setBackground(background);


    }
}
