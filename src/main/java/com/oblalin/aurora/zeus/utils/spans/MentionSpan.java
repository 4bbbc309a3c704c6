/*
 * A clickable span that marks a mentioned name in post text. It is drawn in the brand color with
 * no underline. A click inside a PostMentionTopicEditText moves the cursor to the end of the span.
 */
package com.oblalin.aurora.zeus.utils.spans;

import android.text.Editable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

public class MentionSpan extends ClickableSpan {

    private String displayName;

    public MentionSpan(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        // The name is stored as given and only trimmed when it is read.
        return displayName.trim();
    }


    @Override
    public void onClick(View widget) {

        // Clicks from any other kind of view are ignored.
        if (!(widget instanceof PostMentionTopicEditText))
            return;

        EditText edittext = (PostMentionTopicEditText) widget;
        Editable text = edittext.getText();
        if (text == null)
            return;
        // The cursor is placed just after the mention, so further typing goes after it and not
        // inside it.
        edittext.setSelection(text.getSpanEnd(this));
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is read from preferences on each redraw, so a changed brand color appears at
        // the next draw.
        ds.setColor(SharedPreferencesManager.getBrandColor());
        ds.setUnderlineText(false);
    }
}
