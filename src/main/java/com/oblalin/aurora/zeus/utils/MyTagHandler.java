package com.oblalin.aurora.zeus.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Draws HTML lists (ul/ol/li), which Html.fromHtml does not lay out as lists on older platforms.
 * customizeListTags renames the list tags first, so Html hands them to this handler instead of
 * treating them itself: an unordered item starts with a bullet, an ordered one with its number,
 * each nested level indented one step further.
 */
public class MyTagHandler implements Html.TagHandler {

    private static final String UL = "custom_ul";
    private static final String OL = "custom_ol";
    private static final String LI = "custom_li";
    private static final String INDENT = "    ";

    /** One open list: ordered or not, and the number of its last item. */
    private static class ListState {
        final boolean ordered;
        int index;

        ListState(boolean ordered) {
            this.ordered = ordered;
        }
    }

    private final Deque<ListState> lists = new ArrayDeque<>();

    /**
     * Renames ul, ol and li tags (any case, with or without attributes) to the names this handler
     * knows. A null text stays null.
     */
    public static String customizeListTags(String html) {
        if (html == null) {
            return null;
        }
        return html
                .replaceAll("(?i)<ul(\\s[^>]*)?>", "<" + UL + ">")
                .replaceAll("(?i)</ul\\s*>", "</" + UL + ">")
                .replaceAll("(?i)<ol(\\s[^>]*)?>", "<" + OL + ">")
                .replaceAll("(?i)</ol\\s*>", "</" + OL + ">")
                .replaceAll("(?i)<li(\\s[^>]*)?>", "<" + LI + ">")
                .replaceAll("(?i)</li\\s*>", "</" + LI + ">");
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase(UL) || tag.equalsIgnoreCase(OL)) {
            if (opening) {
                lists.push(new ListState(tag.equalsIgnoreCase(OL)));
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
            startNewLine(output);
        } else if (tag.equalsIgnoreCase(LI)) {
            if (opening) {
                startNewLine(output);
                ListState list = lists.peek();
                for (int i = 1; i < lists.size(); i++) {
                    output.append(INDENT);
                }
                if (list != null && list.ordered) {
                    list.index++;
                    output.append(String.valueOf(list.index)).append(". ");
                } else {
                    output.append("\u2022 ");
                }
            } else {
                startNewLine(output);
            }
        }
    }

    /** Ends the current line unless the text is empty or already ends with one. */
    private static void startNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
