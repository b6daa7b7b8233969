/*
 * Builds the coin dialog from credit_dialog. The style picks the title, the balance is shown as
 * given, and the action button names the reward coins. Pressing the action button dismisses the
 * dialog before calling the optional action listener.
 */
package com.fennomex.camera.lite.credit.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennomex.camera.lite.credit.R;

/** Coin dialog: shows the balance and offers coins for watching a reward video. */
public class CreditDialog extends Dialog {
    public enum Style {
        AD_GUIDE, GOLD_INADEQUATE
    }

    public CreditDialog(Context context, int rewardCoins, int credit, View.OnClickListener actionListener, Style style) {
        super(context);
        setContentView(R.layout.credit_dialog);
        // Any style other than AD_GUIDE, which here means GOLD_INADEQUATE, gets the not-enough
        // title.
        int title = style == Style.AD_GUIDE ? R.string.credit_ad_guide_title : R.string.credit_not_enough_title;
        ((TextView) findViewById(R.id.credit_title)).setText(title);
        ((TextView) findViewById(R.id.credit_amount)).setText(String.valueOf(credit));
        ((TextView) findViewById(R.id.credit_action)).setText(context.getString(R.string.credit_watch_video, rewardCoins));
        findViewById(R.id.credit_action).setOnClickListener(v -> {
            // Dismissed first, so the listener can open another dialog or an ad over a closed one.
            dismiss();
            if (actionListener != null) actionListener.onClick(v);
        });
        findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
    }
}
