/*
 * Clickable span that hands its SharedPost to a replaceable listener on click. It draws its text
 * in a fixed color passed at construction, without an underline.
 */
package com.oblalin.aurora.sfcore.utils.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;

public class SharedPostSpan extends ClickableSpan {
    int color;
    SharedPost sharedPost;
    SharedSpanClickInterface listener;

    public SharedPostSpan(SharedPost sharedPost, SharedSpanClickInterface listener, int color) {
        this.listener = listener;
        this.sharedPost = sharedPost;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // The current listener receives the click, so it must not be null.
        this.listener.onSharedPostClick(sharedPost);
    }

    /**
     * Swaps which listener receives later clicks. The span keeps its SharedPost and color.
     */
    public void setListener(SharedSpanClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color given to the constructor replaces the default link color, and the underline is
        // turned off.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public interface SharedSpanClickInterface {
        void onSharedPostClick(SharedPost sharedPost);
    }
}
