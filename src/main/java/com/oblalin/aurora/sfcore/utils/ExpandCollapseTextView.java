package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

/**
 * Shows HTML text in a TextView with its links handed to a LinksClickInterface, and can cut the
 * text to a number of lines with a "see more" link that opens it in full. Also writes link HTML
 * into the post editor (mentions and topics).
 */
public class ExpandCollapseTextView {

    public interface LinksClickInterface {
        /** A link in the text was tapped; position is the list row the text belongs to. */
        void clickedLink(String url, int position);
    }

    private final LinksClickInterface linksClickInterface;
    private final int maxLines;
    private final String expandText;

    public ExpandCollapseTextView(LinksClickInterface linksClickInterface, int maxLines, String expandText) {
        this.linksClickInterface = linksClickInterface;
        this.maxLines = maxLines;
        this.expandText = expandText;
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The adapter position of the list row that holds the view, or 0 outside a list. */
    private static int positionOf(View view) {
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                int position = ((RecyclerView) parent).getChildAdapterPosition(child);
                return Math.max(position, 0);
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return 0;
    }

    /** Replaces each URL span with one that reports the tap to the listener. */
    private SpannableStringBuilder withLinkCallbacks(Spanned spanned, final TextView textView, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linksClickInterface != null) {
                        linksClickInterface.clickedLink(span.getURL(), position >= 0 ? position : positionOf(textView));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(SharedPreferencesManager.getBrandColor());
                }
            }, start, end, flags);
        }
        return builder;
    }

    private static CharSequence trimTrailing(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /** Shows the HTML with tappable links. */
    public void setTextViewHTML(TextView textView, String html) {
        textView.setText(trimTrailing(withLinkCallbacks(fromHtml(html), textView, -1)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The must-read description: the same HTML display. */
    public void setTextViewHTMLMustread(TextView textView, String html) {
        setTextViewHTML(textView, html);
    }

    /**
     * Shows the HTML; when it takes more than maxLine lines and viewMore is set, only the first
     * lines show, followed by the expand text, which opens the whole text when tapped.
     */
    public void makeTextViewResizable(final Context context, final TextView textView, final int maxLine,
                                      final String expandText, final boolean viewMore, final String html) {
        makeTextViewResizable(context, textView, maxLine, expandText, viewMore, html, -1);
    }

    public void makeTextViewResizable(final Context context, final TextView textView, final int maxLine,
                                      final String expandText, final boolean viewMore, final String html, final int position) {
        final CharSequence full = trimTrailing(withLinkCallbacks(fromHtml(html), textView, position));
        textView.setText(full);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (!viewMore) {
            return;
        }
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || layout.getLineCount() <= maxLine || maxLine <= 0) {
                    return;
                }
                String more = " " + (expandText != null ? expandText : ExpandCollapseTextView.this.expandText);
                int lineEnd = layout.getLineEnd(maxLine - 1);
                int cut = Math.max(0, Math.min(full.length(), lineEnd) - more.length() - 3);
                SpannableStringBuilder shortText = new SpannableStringBuilder(trimTrailing(full.subSequence(0, cut)));
                shortText.append("...");
                int start = shortText.length();
                shortText.append(more);
                shortText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        textView.setText(full);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(SharedPreferencesManager.getBrandColor());
                    }
                }, start, shortText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(shortText);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    /** Replaces the whole editor text with the HTML. */
    public void setTextViewEdit(EditText editText, String html) {
        editText.setText(fromHtml(html));
    }

    /**
     * Replaces the typed token with the HTML: start is the index just after the trigger (@ or #),
     * so the trigger at start - 1 is replaced too, up to end.
     */
    public void replaceTextViewEdit(EditText editText, String html, int start, int end) {
        // The name reads with plain spaces, as the callers match it (the &nbsp; only keeps the link whole)
        CharSequence replacement = fromHtml(html == null ? null : html.replace("&nbsp;", " "));
        // Html drops a trailing space; the callers place the cursor after it
        if (html != null && html.endsWith(" ") && (replacement.length() == 0 || replacement.charAt(replacement.length() - 1) != ' ')) {
            replacement = new SpannableStringBuilder(replacement).append(' ');
        }
        int length = editText.getText().length();
        int from = Math.max(0, Math.min(start - 1, length));
        int to = Math.max(from, Math.min(end, length));
        editText.getText().replace(from, to, replacement);
    }
}
