/*
 * Adapts a StartApp banner to the native-ad framework as a 320x50 unit. init stores the context
 * and sends message 1 to a LiteBannerInitHandler on the main looper, and initSdk initialises the
 * SDK from the configured app id. loadAd creates a StartAppBannerLoader, whose onStarkAdLoad
 * passes consent to the SDK, builds a Banner with a LiteBannerListener and requests it. On success
 * the banner is wrapped in a StartAppStaticBannerAd. That wrapper carries no text or images; its
 * onPrepare places the Banner view itself inside the holder's ad-choice FrameLayout.
 */
package org.galvalor.stark.startapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerBase;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.config.ConfigReader;

@SuppressLint("LongLogTag")
public class StartAppLiteBanner extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Only the loader from the latest loadAd call is kept, so destroy reaches only that one.
     */
    private StartAppBannerLoader bannerLoader;
    private Context context;
    /**
     * Bound to the main looper at construction, so the handling of the message sent by init runs
     * on the UI thread.
     */
    private Handler handler = new LiteBannerInitHandler(this, Looper.getMainLooper());

    @Override
    public void destroy() {
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Saved before the message goes out, because initSdk reads this field.
        this.context = context;
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns true only when the Banner class loads. Catching Throwable turns a missing SDK or a
     * linkage error into false.
     */
    @Override
    public boolean isSupport() {
        try {
            Class clz = Class.forName("com.startapp.android.publish.ads.banner.Banner");
            if (clz != null) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * toString() accepts any stored type for the app id. A missing key throws inside the try;
     * the error is logged and the SDK stays uninitialised.
     */
    final void initSdk() {
        try {
            Object pubId = ConfigReader.get(context, "startapp_api_appid");
            String appid = pubId.toString();
            StartAppSDK.init(context, appid, false);
        } catch (Throwable e) {
            Log.e("StartAppLiteBanner", "StartApp SDK init failed", e);
        }
    }

    @Override
    public void loadAd(Context context, NativeRequest request, NativeListener listener) throws JSONException {
        bannerLoader = new StartAppBannerLoader(context, request, listener);
        bannerLoader.load();
    }

    @Override
    public String getSourceParseTag() {
        return "san";
    }

    @Override
    public String getSourceTag() {
        return "san";
    }

    /**
     * Creates and requests the Banner, then builds the wrapper that the framework renders. It
     * keeps both in fields.
     */
    static class StartAppBannerLoader extends NativeAdLoader<Banner> {
        Banner banner;
        private Context context;
        StartAppStaticBannerAd staticAd;

        public StartAppBannerLoader(Context context, NativeRequest request, NativeListener nativeNetworkListener) {
            super(context, request, nativeNetworkListener);
            this.context = context;
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public void onStarkAdLoad() {
            // Consent and the current time go to the SDK before the Banner is created.
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), ConsentConfig.hasUserConsent());
            // The listener gets this loader so that load results can be reported back through it.
            banner = new Banner(context, new LiteBannerListener(this));
            ((BannerBase) banner).loadAd(300, 50);
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_BANNER_320X50;
        }

        @Override
        public boolean onStarkAdError(AdError2 nativeErrorCode) {
            return false;
        }

        /**
         * The wrapper is stored in staticAd as well as returned.
         */
        @Override
        public StaticNativeAd2<Banner> onStarkAdSucceed(Banner banner) {
            staticAd = new StartAppStaticBannerAd(context, this, banner);
            return staticAd;
        }

    }

    /**
     * Static-ad wrapper whose only content settings enable the ad-choice area and disable media.
     * The Banner view is the creative.
     */
    static class StartAppStaticBannerAd extends StaticNativeAd2<Banner> implements NativeImpressionListener {
        private ViewGroup adChoiceGroup;
        private Banner banner;

        public StartAppStaticBannerAd(Context context, NativeAdLoader<Banner> bannerNetworkLoader, Banner bannerSmaatoNative) {
            super(context, bannerNetworkLoader, bannerSmaatoNative);
            banner = bannerSmaatoNative;
        }

        @Override
        public void setContentNative(Banner banner) {
            NativeContentBuilder builder = NativeContentBuilder.Factory.create(this);
            builder.setAdChoiceEnabled(true);
            builder.setMediaEnabled(false);
            builder.build();
        }

        @Override
        protected void onDestroy() {
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> creativeViews) {
            try {
                // Placement needs a FrameLayout ad-choice group. Otherwise the banner is not shown
                // and adChoiceGroup keeps its earlier value.
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    adChoiceGroup = nativeStaticViewHolder.getAdChoiceViewGroup();
                    adChoiceGroup.removeAllViews();
                    if (adChoiceGroup.getChildCount() == 0 && banner != null) {
                        // Android allows only one parent per view, and addView throws if the
                        // banner still has one, so the old parent is emptied first. That removes
                        // all of the old parent's children.
                        ViewGroup parent = (ViewGroup) ((RelativeLayout) banner).getParent();
                        if (parent != null) {
                            parent.removeAllViews();
                        }
                        adChoiceGroup.addView(banner);
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * The impression hooks keep no state. Nothing is recorded, the recorded flag stays false
         * and both thresholds are zero.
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
