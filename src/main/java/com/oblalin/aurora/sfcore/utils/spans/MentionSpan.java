/*
 * Marks mention text inside an editor. The text is drawn in the brand color without an underline,
 * and a click inside a PostMentionTopicEditText moves the cursor to the end of the mention.
 */
package com.oblalin.aurora.sfcore.utils.spans;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

public class MentionSpan extends ClickableSpan {

    private String displayName;

    public MentionSpan(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        // Returns the name with surrounding whitespace removed. The stored value keeps that
        // whitespace.
        return displayName.trim();
    }

    @Override
    public void onClick(View widget) {
        // Clicks in any other kind of view are ignored.
        if (!(widget instanceof PostMentionTopicEditText)) {
            return;
        }

        EditText editText = (PostMentionTopicEditText) widget;
        Editable text = editText.getText();

        if (text == null) {
            return;
        }
        Spannable span = text;
        // getSpanEnd gives the index just after the span's last character, so the cursor lands
        // right past the mention.
        editText.setSelection(span.getSpanEnd(this));
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(SharedPreferencesManager.getBrandColor());
        ds.setUnderlineText(false);
    }
}
