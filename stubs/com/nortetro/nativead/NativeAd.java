// Stand-in for the cross-promotion SDK's native house ad.
package com.nortetro.nativead;

import android.content.Context;
import android.view.View;

import com.nortetro.entity.Ad;
import com.nortetro.helper.Util;

public class NativeAd {
    private final Context context;
    private final Ad ad;
    private Runnable clickListener;

    public NativeAd(Context context, Ad ad) {
        this.context = context;
        this.ad = ad;
    }

    /** Called on a click of any registered view, before the store opens. */
    public void setClickListener(Runnable listener) {
        clickListener = listener;
    }

    public Ad getAd() {
        return ad;
    }

    public void registerInteractionViews(View... views) {
        for (View v : views) {
            v.setOnClickListener(x -> {
                if (clickListener != null) {
                    clickListener.run();
                }
                Util.openMarket(context, ad);
            });
        }
    }
}
