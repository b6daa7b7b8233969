// Stand-in for Facebook Audience Network AdOptionsView: a small "Ad" label.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd ad, ViewGroup layout) {
        super(context);
        setText("Ad");
    }
}
