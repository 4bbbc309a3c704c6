/*
 * Replaces each image token in assigned text with an ImageSpan of the drawable named inside it.
 * Text without any token is passed on unchanged.
 */
package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows "[img src=NAME/]" in its text as the drawable NAME (e.g. the lock before
 * a private site's name). A token whose drawable does not exist stays as text.
 */
public class TextViewWithImages extends AppCompatTextView {

    /**
     * The literal parts are quoted; group 1 takes the drawable name, made only of letters, digits
     * and underscores.
     */
    private static final Pattern IMAGE_TOKEN = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or token-free text skips span work and keeps the caller's buffer type.
        if (text == null || !IMAGE_TOKEN.matcher(text).find()) {
            super.setText(text, type);
            return;
        }
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        Matcher matcher = IMAGE_TOKEN.matcher(spannable);
        while (matcher.find()) {
            // getIdentifier returns 0 when the package has no drawable by that name.
            int id = getContext().getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            if (id != 0) {
                // The span covers the whole token, so its characters are drawn as the image;
                // exclusive ends stop text added at either edge from joining the span.
                spannable.setSpan(new ImageSpan(getContext(), id), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // SPANNABLE keeps the image spans on the text.
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
