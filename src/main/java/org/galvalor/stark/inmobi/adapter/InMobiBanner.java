/*
 * Serves InMobi banners as 300x250 ads through the Stark native pipeline. InMobiBanner initializes
 * the InMobi SDK with an account id read from manifest meta-data and cached in a static field.
 * Each loadAd starts a new SingleInMobiBannerLoader, which builds, sizes and loads an
 * auto-refreshing InMobiBanner view. A loaded banner is wrapped in InMobiStaticBannerAd, which
 * marks its content as a banner and, when views are prepared, moves the banner view into the
 * host's ad-choice FrameLayout.
 */
package org.galvalor.stark.inmobi.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.sdk.InMobiSdk;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.UiDelayCallback;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

public class InMobiBanner extends BaseCustomNetWork<NativeRequest, NativeListener> {

    /**
     * Account id shared by every instance of this class; it stays empty until loadAppId finds a
     * value.
     */
    private static String appId;

    @Override
    public void destroy() {

    }

    /**
     * gdpr is always sent as 1, and the consent flag comes from ConsentConfig. If a put fails, the
     * partly filled object is still returned.
     */
    private JSONObject buildGdprExtras() {
        JSONObject extras = new JSONObject();
        try {
            extras.put("gdpr", 1);
            extras.put("gdpr_consent_available", ConsentConfig.isConsentGranted());
        } catch (Exception e) {

        }
        return extras;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Any failure, including a manifest without meta-data, skips InMobiSdk.init without
        // reporting it.
        try {
            if (TextUtils.isEmpty(appId)) {
                loadAppId();
            }
            InMobiSdk.init(context, appId, buildGdprExtras());
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName("com.inmobi.ads.InMobiBanner") != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeRequest requestConfig,
            NativeListener
                    adListener) throws JSONException {
        // The loader is not stored, so destroy has nothing to reach.
        new SingleInMobiBannerLoader(context, requestConfig, adListener).load();
    }

    @Override
    public String getSourceParseTag() {
        return "inb";
    }

    @Override
    public String getSourceTag() {
        return "inb";
    }

    /**
     * Reads through UiDelayCallback's context, not the one given to init. A missing package only
     * prints a stack trace and leaves appId unchanged. A package with no meta-data throws a
     * NullPointerException, which init's catch absorbs.
     */
    private synchronized void loadAppId() {
        if (TextUtils.isEmpty(appId)) {
            try {
                appId = UiDelayCallback.getContext()
                        .getPackageManager()
                        .getApplicationInfo(UiDelayCallback.getContext().getPackageName(),
                                PackageManager.GET_META_DATA)
                        .metaData
                        .getString("com.inmobi.ads.account.id");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps one loaded InMobiBanner view as a Stark ad. The view itself is placed into the host
     * layout instead of being drawn from assets.
     */
    static class InMobiStaticBannerAd extends StaticNativeAd2<com.inmobi.ads.InMobiBanner> {

        private com.inmobi.ads.InMobiBanner banner;
        private Context context;
        private ViewGroup adChoiceContainer;
        /**
         * False until the first setContentNative call; onDestroy resets it.
         */
        private boolean contentSet;

        /**
         * Base constructor.
         *
         * @param context Context
         * @param loader
         */
        public InMobiStaticBannerAd(Context context,
                NativeAdLoader<com.inmobi.ads.InMobiBanner> loader,
                com.inmobi.ads.InMobiBanner bannerView) {
            super(context, loader, bannerView);
            this.banner = bannerView;
            this.context = context;
        }

        @Override
        public void setContentNative(com.inmobi.ads.InMobiBanner banner) {
            // Marks the content as a banner rather than a native ad, with no text or image fields.
            // The parameter shadows the banner field.
            NativeContentBuilder nativeContentBuilder = NativeContentBuilder.Companion.create(this);
            nativeContentBuilder.setBanner(true);
            nativeContentBuilder.setNative(false);
            nativeContentBuilder.build();
            // The first call only records that content was set. Each later call asks the banner's
            // current parent to lay out again. The cast assumes the SDK banner is a
            // RelativeLayout.
            if (contentSet) {
                if (banner != null) {
                    ViewGroup parent = (ViewGroup) ((RelativeLayout) banner).getParent();
                    if (parent != null) {
                        parent.requestLayout();
                    }
                }
            } else {
                contentSet = true;
            }
        }

        @Override
        public void onClear(View view) {
            // Clears the given view when it is a ViewGroup. Otherwise it falls back to the
            // ad-choice container saved by onPrepare, if there is one.
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else {
                if (adChoiceContainer != null && adChoiceContainer instanceof ViewGroup) {
                    ((ViewGroup) adChoiceContainer).removeAllViews();
                }
            }
        }

        @Override
        protected void onDestroy() {
            contentSet = false;
        }

        @Override
        protected void onPrepare(NativeStaticViewHolder staticViewHolder,
                List<? extends View> clickableViews) {
            // Only a FrameLayout ad-choice container receives the banner; any other holder leaves
            // the banner where it is.
            if (staticViewHolder.getAdChoiceViewGroup() != null && staticViewHolder
                    .getAdChoiceViewGroup() instanceof FrameLayout) {
                adChoiceContainer = staticViewHolder.getAdChoiceViewGroup();
                adChoiceContainer.removeAllViews();
                if (adChoiceContainer.getChildCount() == 0) {
                    try {
                        if (banner != null) {
                            // A view may have only one parent, and addView would throw
                            // IllegalStateException otherwise. So the banner is detached by
                            // clearing every child of its current parent, siblings included. Any
                            // exception here is swallowed.
                            ViewGroup parent = (ViewGroup) ((RelativeLayout) banner)
                                    .getParent();
                            if (parent != null) {
                                parent.removeAllViews();
                            }
                            adChoiceContainer.addView(banner);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder nativeViewHolder,
                List<? extends View> additionalViews) {

        }
    }

    static class SingleInMobiBannerLoader extends NativeAdLoader<com.inmobi.ads.InMobiBanner> {

        InMobiStaticBannerAd staticAd;
        private Context context;
        private NativeRequest requestConfig;

        public SingleInMobiBannerLoader(Context context, NativeRequest requestConfig,
                NativeListener nativeListener) {
            super(context, requestConfig, nativeListener);
            this.context = context;
            this.requestConfig = requestConfig;
        }

        @Override
        public void onStarkAdLoad() {
            // A non-numeric placement id throws NumberFormatException from here.
            long placementId = Long.valueOf(getPlacementId());
            com.inmobi.ads.InMobiBanner bannerView = new com
                    .inmobi.ads.InMobiBanner(UiDelayCallback.getContext(), placementId);
            bannerView.setListener(new InMobiBannerListener(this));
            // Auto refresh is on, and the size passed is 300 by 250 dp converted to pixels.
            bannerView.setEnableAutoRefresh(true);
            bannerView.setBannerSize(dpToPx(300), dpToPx(250));
            bannerView.load();
        }

        @Override
        public void onStarkAdReady() {
            super.onStarkAdReady();
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_BANNER_300X250;
        }

        /**
         * Rounds dp times screen density; for example, 300 dp at density 2.625 gives 787.5, which
         * rounds to 788.
         */
        private int dpToPx(int dp) {
            float density = context.getResources().getDisplayMetrics().density;
            return Math.round((float) dp * density);
        }

        @Override
        public StaticNativeAd2<com.inmobi.ads.InMobiBanner> onStarkAdSucceed(
                com.inmobi.ads.InMobiBanner bannerView) {
            staticAd = new InMobiStaticBannerAd(context, this, bannerView);
            return staticAd;
        }

        @Override
        public boolean onStarkAdError(AdError2 starkError) {
            return false;
        }
    }

}
