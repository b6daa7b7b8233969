package org.galvalor.stark.inmobi.adapter;

import android.view.View;

/**
 * A click on an InMobi native ad's view opens its landing page.
 */
class InMobiNativeClickListener implements View.OnClickListener {
    private final InMobiNative.InMobiStaticNativeAd ad;

    InMobiNativeClickListener(InMobiNative.InMobiStaticNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad.nativeAd != null) {
            ad.nativeAd.reportAdClickAndOpenLandingPage();
        }
    }
}
