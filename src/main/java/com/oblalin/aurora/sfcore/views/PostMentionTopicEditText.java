package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.spans.MentionSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The post and reply editor. While the user types after an "@" or a "#" it tells its parent the
 * query, so the parent can show people/site or topic suggestions; the chosen item is then written
 * in as a MentionSpan. It counts the mentions and topics in the text.
 */
public class PostMentionTopicEditText extends AppCompatEditText {

    public interface MentionCallbacks {
        /** The text after "@" changed; fromCache is true when nothing follows the "@" yet. */
        void getMentionedData(String mentionString, boolean fromCache);

        /** The text after "#" changed; fromCache is true when nothing follows the "#" yet. */
        void getMentionedTopic(String topicString, boolean fromCache);

        void setMentionStartandEnd(int start, int end);

        void setHashStartandEnd(int start, int end);

        /** The cursor is no longer in an "@" or "#" token. */
        void hideMentionLayout();

        /** Gives the content above the editor a bottom margin of margin dp. */
        void increaseBottomMargin(int margin);
    }

    private MentionCallbacks mentionCallbacks;
    private ExpandCollapseTextView expandCollapseTextView;
    private List<AuthoredBy> userMentionedList = new ArrayList<>();
    private final HashMap<String, Object> mentionsMap = new HashMap<>();
    private final HashMap<String, Object> topicsMap = new HashMap<>();
    private int lenghtOfMention;
    private boolean watcherAdded;

    private final TextWatcher mentionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            findToken(s, getSelectionEnd());
        }

        @Override
        public void afterTextChanged(Editable s) {
            ensureMentionSpanIntegrity(s);
        }
    };

    public PostMentionTopicEditText(Context context) {
        super(context);
    }

    public PostMentionTopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostMentionTopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Connects the editor to the screen that shows the suggestions and starts watching the text. */
    public void registerParent(MentionCallbacks mentionCallbacks, ExpandCollapseTextView expandCollapseTextView) {
        this.mentionCallbacks = mentionCallbacks;
        this.expandCollapseTextView = expandCollapseTextView;
        addTextWatcher();
    }

    public void addTextWatcher() {
        if (!watcherAdded) {
            addTextChangedListener(mentionWatcher);
            watcherAdded = true;
        }
    }

    /** Stops watching the text, e.g. while a chosen mention is written in. */
    public void removeTextChangedListener() {
        removeTextChangedListener(mentionWatcher);
        watcherAdded = false;
    }

    /**
     * Looks back from the cursor for an "@" or "#" that starts a word, with no space typed after
     * it, and reports the query; otherwise the suggestions close.
     */
    private void findToken(CharSequence text, int cursor) {
        if (mentionCallbacks == null || text == null) {
            return;
        }
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        for (int i = cursor - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == '\n' || Character.isWhitespace(c)) {
                break;
            }
            if ((c == '@' || c == '#') && (i == 0 || Character.isWhitespace(text.charAt(i - 1)))) {
                if (isInsideMention(i)) {
                    break;
                }
                String query = text.subSequence(i + 1, cursor).toString();
                if (c == '@') {
                    mentionCallbacks.setMentionStartandEnd(i + 1, cursor);
                    mentionCallbacks.getMentionedData(query, query.isEmpty());
                } else {
                    mentionCallbacks.setHashStartandEnd(i + 1, cursor);
                    mentionCallbacks.getMentionedTopic(query, query.isEmpty());
                }
                return;
            }
        }
        mentionCallbacks.hideMentionLayout();
    }

    private boolean isInsideMention(int index) {
        Editable text = getText();
        if (text == null) {
            return false;
        }
        MentionSpan[] spans = text.getSpans(index, index + 1, MentionSpan.class);
        return spans != null && spans.length > 0;
    }

    /**
     * Drops every mention span whose text no longer reads as the mention (part of it was edited
     * or deleted), and recounts the mentions and topics left in the text.
     */
    public void ensureMentionSpanIntegrity(Editable editable) {
        if (editable == null) {
            return;
        }
        mentionsMap.clear();
        topicsMap.clear();
        for (MentionSpan span : editable.getSpans(0, editable.length(), MentionSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (start < 0 || end < 0) {
                continue;
            }
            String shown = editable.subSequence(start, end).toString().trim();
            String name = span.getDisplayName() == null ? "" : span.getDisplayName().trim();
            if (!shown.equals(name)) {
                editable.removeSpan(span);
                continue;
            }
            if (name.length() > 1) {
                HashMap<String, Object> map = name.startsWith("#") ? topicsMap : mentionsMap;
                String key = name.substring(1);
                Object count = map.get(key);
                map.put(key, count instanceof Integer ? (Integer) count + 1 : 1);
            }
        }
    }

    /** Empties the editor: text, mention spans and counts. */
    public void clear(Editable editable) {
        if (editable != null) {
            for (MentionSpan span : editable.getSpans(0, editable.length(), MentionSpan.class)) {
                editable.removeSpan(span);
            }
            editable.clear();
        }
        mentionsMap.clear();
        topicsMap.clear();
        if (userMentionedList != null) {
            userMentionedList.clear();
        }
    }

    /** Types the text at the cursor, replacing a selection. */
    public void insertText(String value) {
        Editable text = getText();
        if (text == null) {
            setText(value);
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        text.replace(start, Math.max(start, end), value);
    }

    public HashMap<String, Object> getMentionsMap() {
        return mentionsMap;
    }

    public HashMap<String, Object> getTopicsMap() {
        return topicsMap;
    }

    public void setUserMentionedList(List<AuthoredBy> userMentionedList) {
        this.userMentionedList = userMentionedList;
    }

    public void setLenghtOfMention(int lenghtOfMention) {
        this.lenghtOfMention = lenghtOfMention;
    }
}
