// Stand-in for the ad mediation SDK's native request: answers from the preload cache, else with a newly loaded placeholder.
package org.galvalor.stark.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.StaticNativeAd2;

public class t {
    private final Context context;
    private final String placementId;
    private final String unitId;
    private Listener listener;

    public interface Listener {
        void onLoaded(p ad);

        void onFailed(AdError2 error);
    }

    t(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void a(Listener listener) {
        this.listener = listener;
    }

    public void a() {
        final p cached = V.take(unitId);
        if (cached != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onLoaded(cached);
                }
            });
            return;
        }
        load(context, unitId, placementId, new Listener() {
            @Override
            public void onLoaded(p ad) {
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }

            @Override
            public void onFailed(AdError2 error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
    }

    /** Loads one ad for the unit; the listener hears of it on the main thread. */
    static void load(final Context context, final String unitId, String placementId, final Listener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final p[] loaded = new p[1];
        PlaceholderAd.load(context, unitId, placementId, new NativeListener() {
            @Override
            public void onNativeLoaded(StaticNativeAd2<?> ad) {
                loaded[0] = new p(context, ad, unitId);
                handler.post(() -> listener.onLoaded(loaded[0]));
            }

            @Override
            public void onNativeFailed(AdError2 error) {
                handler.post(() -> listener.onFailed(error));
            }

            @Override
            public void onNativeImpressed(StaticNativeAd2<?> ad) {
                if (loaded[0] != null) {
                    loaded[0].onImpressed(null);
                }
            }

            @Override
            public void onNativeClicked(StaticNativeAd2<?> ad) {
            }
        });
    }

    public static class Builder {
        private final t request;

        public Builder(Context context, String placementId, String unitId) {
            request = new t(context, placementId, unitId);
        }

        public Builder a(u options) {
            return this;
        }

        public t a() {
            return request;
        }
    }
}
