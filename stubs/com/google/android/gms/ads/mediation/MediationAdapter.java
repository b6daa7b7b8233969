// Stand-in for Google Mobile Ads mediation adapter lifecycle.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
