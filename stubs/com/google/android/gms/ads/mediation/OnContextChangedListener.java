// Stand-in for Google Mobile Ads mediation context-change hook.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface OnContextChangedListener {
    void onContextChanged(Context context);
}
