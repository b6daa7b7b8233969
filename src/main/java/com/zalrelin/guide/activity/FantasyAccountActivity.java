/*
 * Builds the agreement page in code: a weighted ScrollView above a row of two equal-width buttons.
 * The text comes from the "content" extra, or else is assembled from the declaration
 * ExposedDataUtils loads, with the page id as both feature id and asset id. Button taps are
 * reported through ConsentReporter, and reaching the bottom is passed once to the subclass.
 */
package com.zalrelin.guide.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrelin.core.stats.ConsentReporter;
import com.zalrelin.manager.api.ExposedDataWrapper;
import com.zalrelin.manager.api.GdprModule;
import com.zalrelin.manager.utils.ExposedDataUtils;

/**
 * Agreement page of the account module: the text from the "content" extra (else the page's declaration,
 * the asset "fantasy/exposed_data_<page id>.json", as the consent pages read theirs) in a scroll view with
 * a disagree (left) and an agree (right) button. Reaching the end of the text is reported once
 * through onPageScrollToEnd.
 */
public abstract class FantasyAccountActivity extends Activity {
    /**
     * Set on the first scroll that reaches the bottom, so onPageScrollToEnd fires once per
     * activity instance.
     */
    private boolean reachedEnd;

    public abstract void onOptionChanged(String key, String name, String value);

    public abstract String getDisagreeText();

    public abstract String getAgreeText();

    protected abstract String getPageId();

    public abstract void onPageScrollToEnd(String key, boolean reachedBottom);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ScrollView scroll = new ScrollView(this);
        TextView content = new TextView(this);
        String text = getIntent().getStringExtra("content");
        if (text == null) {
            // A missing asset yields a wrapper with no title and no modules, so the text ends up
            // empty.
            ExposedDataWrapper page = ExposedDataUtils.createWrapper(this, getPageId(), getPageId());
            StringBuilder b = new StringBuilder(page.getTitle() == null ? "" : page.getTitle());
            for (GdprModule module : page.getModuleList()) {
                // Each description line follows a blank line, so title "Terms" with lines "A" and
                // "B" gives "Terms\n\nA\n\nB".
                for (String line : module.getModuleDesc()) b.append("\n\n").append(line);
            }
            text = b.toString();
        }
        content.setText(text);
        scroll.addView(content);
        scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // canScrollVertically(1) is false once no content lies below; text short enough to fit
            // never scrolls, so this listener is not reached for it.
            if (!reachedEnd && !scroll.canScrollVertically(1)) {
                reachedEnd = true;
                onPageScrollToEnd(getPageId(), true);
            }
        });
        // Height 0 with weight 1 makes the scroll view take all the height the button row leaves.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button left = new Button(this);
        left.setText(getDisagreeText());
        left.setOnClickListener(this::onLeftClick);
        Button right = new Button(this);
        right.setText(getAgreeText());
        right.setOnClickListener(this::onRightClick);
        buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Only reports the tap; a subclass that overrides this to act on it keeps the report by
     * calling super.
     */
    public void onLeftClick(View v) {
        ConsentReporter.report(getPageId(), "disagree");
    }

    public void onRightClick(View v) {
        ConsentReporter.report(getPageId(), "agree");
    }
}
