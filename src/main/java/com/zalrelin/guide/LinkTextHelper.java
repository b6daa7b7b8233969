/*
 * Copies the text into a SpannableStringBuilder, dropping each bracket pair it consumes and
 * putting a ClickableSpan over the enclosed words; the i-th pair found gets urls[i] and
 * listeners[i].
 */
package com.zalrelin.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Turns the i-th "[...]" part of a text into a link that opens urls[i] and calls listeners[i].
 */
public final class LinkTextHelper {
    private LinkTextHelper() {
    }

    public static CharSequence buildLinkedText(final Context context, String text, final String[] urls,
                                               final View.OnClickListener[] listeners) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int from = 0;
        // Example: "See [terms] and [policy]" with two urls gives "See terms and policy" with
        // spans on both words. With fewer pairs than urls the loop stops early, and pairs beyond
        // urls.length stay as literal text.
        for (int i = 0; i < urls.length; i++) {
            int open = text.indexOf('[', from);
            int close = open < 0 ? -1 : text.indexOf(']', open);
            if (close < 0) {
                break;
            }
            sb.append(text, from, open);
            int start = sb.length();
            sb.append(text, open + 1, close);
            final int index = i;
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The new-task flag lets a non-Activity context start the viewer; if no app
                    // can open the url, the exception is swallowed and the listener still runs.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls[index])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (RuntimeException ignored) {
                    }
                    if (listeners != null && index < listeners.length && listeners[index] != null) {
                        listeners[index].onClick(widget);
                    }
                }
            }, start, sb.length(), 0);
            from = close + 1;
        }
        sb.append(text, from, text.length());
        return sb;
    }
}
