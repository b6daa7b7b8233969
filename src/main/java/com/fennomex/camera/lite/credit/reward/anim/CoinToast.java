/*
 * Inflates coin_toast_layout and fills its number with the cost or reward string formatted with
 * coins. It then shows the view as a short custom toast centred on screen.
 */
package com.fennomex.camera.lite.credit.reward.anim;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fennomex.camera.lite.credit.R;

/** Toast showing coins spent or earned. */
public final class CoinToast {
    public static final CoinToast instance = new CoinToast();

    public enum ToastType {
        COST, REWARDS
    }

    private CoinToast() {
    }

    public void show(Context context, int coins, ToastType type) {
        // The null root means the view is inflated without parent layout params, since a toast
        // view has no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.coin_toast_layout, null);
        ((TextView) view.findViewById(R.id.toast_coin_num_tv)).setText(context.getString(
                type == ToastType.COST ? R.string.cost_amount : R.string.reward_amount, coins));
        Toast toast = new Toast(context);
        toast.setView(view);
        // Centred with no offset, in place of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
