/*
 * A clickable span that carries a SharedPost. It passes the post to a listener when clicked and is
 * drawn in a given color with no underline.
 */
package com.oblalin.aurora.zeus.utils.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SharedPostSpan extends ClickableSpan {
    SharedPost sharedPost;
    SharedSpanClickInterface listener;
    int color;

    public SharedPostSpan(SharedPost sharedPost, SharedSpanClickInterface listener, int color) {
        this.listener = listener;
        this.sharedPost = sharedPost;
        this.color = color;
    }

    /**
     * A null listener here would throw on click, so one must be set before the span can be tapped.
     */
    @Override
    public void onClick(View widget) {
        // Uses the current listener.
        listener.onSharedPostClick(sharedPost);
    }

    /**
     * Replaces the listener after construction; later clicks go to the new one.
     */
    public void setListener(SharedSpanClickInterface ssci){
        listener = ssci;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public interface SharedSpanClickInterface{
        void onSharedPostClick(SharedPost sharedPost);

    }
}
