// Stand-in for a network's native ad: the plain placeholder every request of this SDK answers with.
package org.galvalor.stark.openapi;

import android.content.Context;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.StaticNativeAd2;

class PlaceholderAd extends StaticNativeAd2<String> {
    PlaceholderAd(Context context, NativeAdLoader<String> loader, String unitId) {
        super(context, loader, unitId);
    }

    @Override
    public void setContentNative(String unitId) {
        NativeContentBuilder.Companion.create(this).setTitle("Sample ad").setText("A placeholder ad for " + unitId)
                .setCallToAction("Learn more").setStarRating(4.5).build();
        setRealNativeType("placeholder");
    }

    /** Loads one placeholder ad for the unit and reports it to the listener. */
    static void load(Context context, String unitId, String placementId, NativeListener listener) {
        new NativeAdLoader<String>(context, new NativeRequest(unitId, placementId), listener) {
            @Override
            public void onStarkAdLoad() {
                if (StarkSdk.noFill) {
                    fail(AdError2.NETWORK_NO_FILL);
                } else {
                    succeed(unitId);
                }
            }

            @Override
            public void onStarkAdDestroy() {
            }

            @Override
            public boolean onStarkAdError(AdError2 error) {
                return false;
            }

            @Override
            public AdType onStarkAdStyle() {
                return AdType.TYPE_NATIVE;
            }

            @Override
            public StaticNativeAd2<String> onStarkAdSucceed(String content) {
                return new PlaceholderAd(getMContext(), this, content);
            }
        }.load();
    }
}
