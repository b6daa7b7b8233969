package com.fennomex.camera.lite.credit.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fennomex.camera.lite.credit.R;

/** Tells a new coin user about the coins given to start with. */
public class CoinsPresentDialog extends Dialog {
    public CoinsPresentDialog(Context context, int amount) {
        super(context);
        setContentView(R.layout.coins_present_dialog);
        ((TextView) findViewById(R.id.coin_num_tv)).setText(context.getString(R.string.reward_amount, amount));
        findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
    }
}
