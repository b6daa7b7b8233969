/*
 * Plugs a Smaato banner into the native-ad framework as a 300x250 unit. loadAd builds a
 * SmaatoAdLoader. Its onStarkAdLoad writes the GDPR flags to shared preferences and builds a
 * BannerView. It then applies the configured publisher value and the placement id, attaches two
 * listeners and starts the request. On success onStarkAdSucceed wraps the view in a
 * SmaatoStaticBannerAd, which the loader keeps so that onStarkAdDestroy can destroy it. At render
 * time the wrapper moves the BannerView itself into the holder's ad-choice FrameLayout, and clear
 * empties that group again.
 */
package org.galvalor.stark.smaato.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smaato.soma.BannerView;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.UiDelayCallback;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.SdkSettings;
import org.galvalor.stark.config.ConfigReader;

public class SmaatoBanner extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Holds the loader from the latest loadAd call. Each load replaces it, so destroy reaches only
     * the most recent one.
     */
    private SmaatoAdLoader adLoader;

    @Override
    public void destroy() {
        if (adLoader != null) {
            adLoader.destroy();
        }

    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Class.forName throws when the SDK class is absent or fails to link or initialise. Catching
     * Throwable rather than Exception also covers those Error subclasses, so a missing SDK gives
     * false instead of a crash.
     */
    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName("com.smaato.soma.BannerView");
            if (clz != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeRequest request, NativeListener listener) throws JSONException {
        // The context argument is not used. The loader is built with UiDelayCallback.getContext(),
        // which then serves both the shared preferences and the BannerView.
        adLoader = new SmaatoAdLoader(UiDelayCallback.getContext(), request, listener);
        adLoader.load();
    }

    /**
     * Both tag methods return the same value for this adapter.
     */
    @Override
    public String getSourceParseTag() {
        return "smn";
    }

    @Override
    public String getSourceTag() {
        return "smn";
    }

    static class SmaatoAdLoader extends NativeAdLoader<BannerView> {
        BannerView bannerView;
        private Context context;
        SmaatoStaticBannerAd staticAd;

        public SmaatoAdLoader(Context context, NativeRequest request, NativeListener nativeNetworkListener) {
            super(context, request, nativeNetworkListener);
            this.context = context;
        }

        @Override
        public void onStarkAdDestroy() {
            if (staticAd != null) {
                staticAd.destroy();
            }

        }

        /**
         * The config value under this key must be stored as an Integer. onStarkAdLoad unboxes it
         * with an (int) cast, so a null value or any other type throws inside that try.
         */
        private String publisherIdKey = "com.smaato.publisherId";

        /*
         * Publishes the GDPR state through the IAB keys in the default shared preferences.
         */
        @Override
        public void onStarkAdLoad() {
            SharedPreferences publicSharedPreferences;
            SharedPreferences.Editor ed;
            publicSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            ed = publicSharedPreferences.edit();
            // A null consent record is treated as not subject to GDPR. In that branch only the
            // subject flag is written, and any consent-string entry already stored is left as it
            // was.
            if (SdkSettings.getConsentInfo() != null && SdkSettings.getConsentInfo().isSubjectToGdpr()) {
                ed.putString("IABConsent_SubjectToGDPR", "1");
                String consent = ConsentConfig.hasUserConsent() ? "1" : "0";
                ed.putString("IABConsent_ConsentString", consent);
            } else {
                ed.putString("IABConsent_SubjectToGDPR", "0");
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the new values are readable before the banner is created below.
            ed.apply();

            bannerView = new BannerView(context);
            // A failed cast, a null config value or a non-numeric placement id skips the remaining
            // settings calls. The listeners are still attached and the request on the last line
            // still runs.
            try {
                Object pubId = ConfigReader.get(context, publisherIdKey);
                int appid = (int) pubId;
                bannerView.getAdSettings().b(appid);
                bannerView.getAdSettings().a(Integer.parseInt(getPlacementId()));
                bannerView.getAdSettings().a(com.smaato.soma.c_2.MEDIUMRECTANGLE);
            } catch (Exception e) {

            }
            // Both listeners receive this loader so that their callbacks can report back through
            // it.
            bannerView.a(new SmaatoBannerListener(this));
            bannerView.setBannerStateListener(new SmaatoBannerStateListener(this));
            bannerView.a();
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_BANNER_300X250;
        }

        @Override
        public boolean onStarkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        /**
         * The wrapper is kept in staticAd as well as returned, so onStarkAdDestroy can destroy it
         * later.
         */
        @Override
        public StaticNativeAd2<BannerView> onStarkAdSucceed(BannerView bannerView) {
            staticAd = new SmaatoStaticBannerAd(context, this, bannerView);
            return staticAd;
        }

    }

    /**
     * Wraps the loaded BannerView as a static native ad with ad-choice enabled and media disabled.
     * The banner view itself is the creative that ends up on screen.
     */
    static class SmaatoStaticBannerAd extends StaticNativeAd2<BannerView> implements NativeImpressionListener {
        private ViewGroup adChoiceGroup;
        private BannerView bannerView;

        public SmaatoStaticBannerAd(Context context, NativeAdLoader<BannerView> nativeAdLoader, BannerView bannerView) {
            super(context, nativeAdLoader, bannerView);
            this.bannerView = bannerView;
        }

        @Override
        public void setContentNative(BannerView bannerView) {
            StaticNativeAd2.NativeContentBuilder builder = NativeContentBuilder.Factory.create(this);
            builder.setAdChoiceEnabled(true);
            builder.setMediaEnabled(false);
            builder.build();
        }

        @Override
        public void clear(View view) {
            // A ViewGroup argument has all of its children removed. A null or non-group view
            // instead empties the ad-choice group remembered by onPrepare, which stays null until
            // onPrepare has found a FrameLayout.
            super.clear(view);
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else {
                if (adChoiceGroup != null) {
                    adChoiceGroup.removeAllViews();
                }
            }
        }

        @Override
        protected void onDestroy() {
            if (bannerView != null) {
                bannerView.e();
            }
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> creativeViews) {
            try {
                // Only a FrameLayout ad-choice group is used. With any other holder layout the
                // banner is not placed and adChoiceGroup keeps its earlier value.
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    adChoiceGroup = nativeStaticViewHolder.getAdChoiceViewGroup();
                    adChoiceGroup.removeAllViews();
                    if (adChoiceGroup.getChildCount() == 0 && bannerView != null) {
                        // An Android view can have only one parent, and addView throws
                        // IllegalStateException if the banner still has one, so the banner is
                        // detached first. This clears every child of the old parent, not just the
                        // banner.
                        ViewGroup parent = (ViewGroup) bannerView.getParent();
                        if (parent != null) {
                            parent.removeAllViews();
                        }
                        adChoiceGroup.addView(bannerView);
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * The impression methods keep no state. Nothing is recorded, isImpressionRecorded always
         * returns false and both viewing thresholds are zero.
         */
        @Override
        public void recordImpression(View view) {
        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public void setImpressionRecorded() {
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }
    }
}
