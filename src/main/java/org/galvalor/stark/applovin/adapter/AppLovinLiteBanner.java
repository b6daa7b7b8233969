/*
 * Adapts AppLovin's 320x50 banner view to the framework's native-ad pipeline.
 * AppLovinBannerAdLoader creates and loads an AppLovinAdView, attaching load, display and click
 * listeners that each hold the loader. When onStarkAdSucceed receives the loaded view, it wraps it
 * in AppLovinStaticBannerAd. The wrapper builds banner-flagged content, places the AppLovin view
 * inside the view holder's ad choice container during onPrepare, and reports impressions through
 * an AdChoiceHelper that tracks that container. Loader and wrapper both take their context from
 * ContextHolder rather than from the context given to loadAd.
 */
package org.galvalor.stark.applovin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.ContextHolder;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.impression.AdChoiceHelper;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;

/**
 *
 * Applovin Banner
 */
public class AppLovinLiteBanner extends BaseCustomNetWork<NativeRequest, NativeListener> {

    @Override
    public void init(Context context) {
        super.init(context);
        AppLovinSdk.initializeSdk(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether the AppLovinAdView class can be loaded. A missing
            // class or a linkage failure gives false.
            return Class.forName("com.applovin.adview.AppLovinAdView") != null;
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeRequest request, NativeListener listener) throws JSONException {
        // The context argument is ignored in favor of ContextHolder.get().
        AppLovinBannerAdLoader adLoader = new AppLovinBannerAdLoader(ContextHolder.get(), request, listener);
        adLoader.load();
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getSourceParseTag() {
        return "aln";
    }

    @Override
    public String getSourceTag() {
        return "aln";
    }

    static class AppLovinBannerAdLoader extends NativeAdLoader<AppLovinAdView> {
        AppLovinAdView adView;
        AppLovinStaticBannerAd staticBannerAd;
        private Context context;

        public AppLovinBannerAdLoader(Context context, NativeRequest nativeRequest,
                               NativeListener nativeListener) {
            super(context, nativeRequest, nativeListener);
            this.context = context;
        }

        @Override
        public void onStarkAdDestroy() {
            // Nulling after destroy makes repeated destroy calls a no-op.
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        }

        @Override
        public void onStarkAdLoad() {
            // Consent is set before the view is built, so the banner request carries the current
            // consent state.
            AppLovinPrivacySettings.setHasUserConsent(ConsentConfig.hasUserConsent(), context);
            // getPlacementId() serves as the AppLovin zone id. The size is fixed to BANNER to
            // match the TYPE_BANNER_320X50 that onStarkAdStyle reports.
            adView = new AppLovinAdView(AppLovinAdSize.BANNER, getPlacementId(), context);
            // Listeners are attached before loadNextAd, so no load result can arrive while
            // unobserved.
            setListeners(adView);
            adView.loadNextAd();
        }

        @Override
        public boolean onStarkAdError(AdError2 errorCode) {
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_BANNER_320X50;
        }

        @Override
        public StaticNativeAd2<AppLovinAdView> onStarkAdSucceed(AppLovinAdView generalAdView) {
            // Each success creates a fresh wrapper and overwrites staticBannerAd. The loaded view
            // becomes the wrapper's content.
            staticBannerAd = new AppLovinStaticBannerAd(ContextHolder.get(), this, generalAdView);
            return staticBannerAd;
        }

        /**
         * Each listener receives this loader, which routes AppLovin's load, display and click
         * callbacks back to it.
         */
        void setListeners(final AppLovinAdView view) {
            view.setAdLoadListener(new BannerAdLoadListener(this));
            view.setAdDisplayListener(new BannerDisplayListener(this));
            view.setAdClickListener(new BannerClickListener(this));
        }

    }

    static class AppLovinStaticBannerAd extends StaticNativeAd2<AppLovinAdView>
            implements NativeImpressionListener {

        private AppLovinAdView adView;
        private AdChoiceHelper impressionTracker;

        private ViewGroup adChoiceContainer;

        public AppLovinStaticBannerAd(Context context, NativeAdLoader<AppLovinAdView> nativeAdLoader,
                                      AppLovinAdView appLovinAdView) {
            super(context, nativeAdLoader, appLovinAdView);
            adView = appLovinAdView;
        }

        @Override
        public void setContentNative(AppLovinAdView staticNativeAdRender) {
            // Marks the content as a banner rather than a native layout; the argument is never
            // read.
            StaticNativeAd2.NativeContentBuilder builder = StaticNativeAd2.NativeContentBuilder.Companion.create(this);
            builder.setBanner(true);
            builder.setNative(false);
            builder.build();
        }

        @Override
        public void clear(View view) {
            super.clear(view);
            // A ViewGroup argument loses all its children. For any other view, or null, the
            // container remembered by onPrepare is emptied instead, provided onPrepare has set
            // one.
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            } else {
                if (adChoiceContainer != null) {
                    adChoiceContainer.removeAllViews();
                }
            }
        }

        @Override
        protected void onDestroy() {

        }

        @Override
        protected void onPrepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> list) {
            // Any exception during placement is swallowed, which leaves the container in whatever
            // state it reached.
            try {
                // The banner view is shown inside the holder's ad choice container
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout) {
                    // The container is remembered so that clear can empty it later when handed a
                    // non-ViewGroup view.
                    adChoiceContainer = nativeStaticViewHolder.getAdChoiceViewGroup();
                    // Emptying the container first means it ends up holding only the banner.
                    adChoiceContainer.removeAllViews();
                    if (adChoiceContainer.getChildCount() == 0 && adView != null) {
                        // Android lets a view have only one parent, and addView throws if the
                        // child already has one. The banner is therefore detached by clearing its
                        // current parent, which also removes any siblings there.
                        ViewGroup viewGroup = (ViewGroup) adView.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        adChoiceContainer.addView(adView);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public boolean isImpressionRecorded() {
            // Always false, and setImpressionRecorded does nothing, so no recorded state is ever
            // reported.
            return false;
        }

        /**
         * recordImpression keeps no flag of its own, so every call reaches notifyAdImpressed.
         */
        @Override
        public void recordImpression(View view) {
            notifyAdImpressed();
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public void onSupplementImpressionTracker(@NonNull NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> list) {
            // Without a main view there is nothing to anchor the tracker, so nothing is tracked.
            if (nativeStaticViewHolder.getMainView() == null) {
                return;
            }
            // The helper is built once, from the first main view seen, and then reused; main views
            // from later holders do not replace it.
            if (impressionTracker == null) {
                impressionTracker = new AdChoiceHelper(nativeStaticViewHolder.getMainView());
            }
            if (nativeStaticViewHolder.getAdChoiceViewGroup() != null) {
                // Only the ad choice container is tracked, with this object as the impression
                // listener.
                impressionTracker.track(nativeStaticViewHolder.getAdChoiceViewGroup(), this);
            }
        }

    }
}
