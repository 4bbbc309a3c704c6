/*
 * Event label in Roboto Bold on a background rounded only at its top corners. The constructors
 * given attributes build a GradientDrawable filled with the brand color from
 * SharedPreferencesManager, so the label follows the stored brand. The code-only constructor uses
 * the corner_2dp_event drawable instead. Each constructor applies the font through changeFont,
 * which asks FontCache every time rather than keeping a field.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Bold_Event extends AppCompatTextView {
    public CustomTextView_Bold_Event(Context context) {
        super(context);
        changeFont(this);
        setBackgroundResource(R.drawable.corner_2dp_event);

    }

    public static void changeFont(CustomTextView_Bold_Event customTextView_italic_event) {
        customTextView_italic_event.setTypeface(FontCache.getInstance(customTextView_italic_event.getContext()).getTypeface("Roboto-Bold.ttf"));
    }

    public CustomTextView_Bold_Event(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(this);

        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(SharedPreferencesManager.getBrandColor());
        float radius = MyUtility.dp2px(context, 2.0f);
        // GradientDrawable reads the array as x/y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so only the two top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});

        background.setColor(SharedPreferencesManager.getBrandColor());

        setBackground(background);
    }

    public CustomTextView_Bold_Event(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //Custom font
        changeFont(this);
        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        // The fill color is read once, when the view is built, so a later brand change does not
        // repaint views that already exist.
        background.setColor(SharedPreferencesManager.getBrandColor());
        float radius = MyUtility.dp2px(context, 2.0f);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});


        setBackground(background);
    }
}
