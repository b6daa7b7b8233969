/*
 * Adapts MoPub native ads to the framework. The network class registers a report adapter on init
 * and starts one loader per request. The loader observes the shared SDK manager, creates its
 * MoPubNative in onStarkAdReady, and makes the request once the SDK is ready, either directly from
 * onStarkAdLoad or later from update. MoPub's success and failure callbacks become succeed or
 * fail. On success the framework gets a MopubStaticNativeAd, which copies the ad's assets, tags it
 * by its mediated network, and binds views separately for banner-style, Facebook, Google Play and
 * other ads.
 */
package org.galvalor.stark.mopub.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.MoPub;
import com.mopub.nativeads.AdmobMediumBannerNative;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.GooglePlayServicesNative;
import com.mopub.nativeads.MoPubCustomEventNative;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MopubMediumBannerNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

import java.util.EnumSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.impression.AdChoiceHelper;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;
import org.galvalor.stark.core.report.ReportRegistry;
import org.galvalor.stark.extension.adapter.MopubNativeAdapter;
import org.galvalor.stark.mopub.adapter.sdk.MopubSdkManager;
import org.galvalor.stark.openapi.AdType;

public class MopubNative extends BaseCustomNetWork<NativeRequest, NativeListener> {

    @Override
    public void init(Context context) {
        super.init(context);
        // Registers the adapter class under a fixed key so reporting can map MopubNative to it.
        ReportRegistry.adapters.put("MopubNative", MopubNativeAdapter.class);
    }

    @Override
    public boolean isSupport() {
        try {
            // Classpath probe for the MoPub native SDK; any Throwable, such as
            // NoClassDefFoundError, means unsupported.
            if (Class.forName("com.mopub.nativeads.NativeAd") != null) {
                return true;
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeRequest request, NativeListener listener) throws JSONException {
        new SingleNativeLoader(context, request, listener).load();
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getSourceTag() {
        return "mp";
    }

    @Override
    public String getSourceParseTag() {
        return "mp";
    }

    /**
     * Loader for a single native ad. It is both the SDK manager's observer and MoPub's network
     * listener, so the same object starts the request and receives its result.
     */
    private static class SingleNativeLoader extends NativeAdLoader<NativeAd> implements Observer, MoPubNative.MoPubNativeNetworkListener {
        /**
         * True while a request is in flight; either callback clears it, so onStarkAdLoad may
         * request again.
         */
        private boolean requested;
        private MoPubNative moPubNative;
        private Context context;
        /**
         * Set by onStarkAdLoad so that update requests an ad only after a load has been asked for.
         */
        private boolean loadPending;

        public SingleNativeLoader(Context context, NativeRequest request, NativeListener listener) {
            super(context, request, listener);
            this.context = context;
            MopubSdkManager.getInstance().register(this);
        }

        @Override
        public StaticNativeAd2<NativeAd> onStarkAdSucceed(NativeAd ad) {
            return new MopubStaticNativeAd(getMContext(), this, ad);
        }

        /**
         * Uses the moPubNative created in onStarkAdReady, so that hook must run before any request
         * is made.
         */
        public void requestAd() {
            // The renderer gets a null binder; views are bound later by MopubNativeBinder in
            // onPrepare.
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(null);
            moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
            // Asks for every asset that setContentNative reads: title, text, call to action, both
            // images and star rating.
            EnumSet desiredAssets = EnumSet.of(
                    RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                    RequestParameters.NativeAdAsset.MAIN_IMAGE,
                    RequestParameters.NativeAdAsset.ICON_IMAGE,
                    RequestParameters.NativeAdAsset.STAR_RATING);
            RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();
            moPubNative.makeRequest(requestParameters);
            requested = true;
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            requested = false;
            // Callbacks are dropped when no MoPubNative has been created yet.
            if (moPubNative == null) {
                return;
            }
            // Maps MoPub's codes onto framework errors. Several response and server codes collapse
            // to SERVER_ERROR, while null or any unlisted code stays UNSPECIFIED.
            AdError2 error = AdError2.UNSPECIFIED;
            if (errorCode == null) {
                error = AdError2.UNSPECIFIED;
            } else if (errorCode == NativeErrorCode.EMPTY_AD_RESPONSE) {
                error = AdError2.NETWORK_RETURN_NULL_RESULT;
            } else if (errorCode == NativeErrorCode.IMAGE_DOWNLOAD_FAILURE) {
                error = AdError2.IMAGE_DOWNLOAD_FAILURE;
            } else if (errorCode == NativeErrorCode.CONNECTION_ERROR) {
                error = AdError2.CONNECTION_ERROR;
            } else if (errorCode == NativeErrorCode.INVALID_REQUEST_URL || errorCode == NativeErrorCode.NETWORK_INVALID_REQUEST) {
                error = AdError2.NETWORK_INVALID_REQUEST;
            } else if (errorCode == NativeErrorCode.NETWORK_TIMEOUT) {
                error = AdError2.NETWORK_TIMEOUT;
            } else if (errorCode == NativeErrorCode.NETWORK_NO_FILL) {
                error = AdError2.NETWORK_NO_FILL;
            } else if (errorCode == NativeErrorCode.NETWORK_INVALID_STATE ||
                    errorCode == NativeErrorCode.INVALID_RESPONSE ||
                    errorCode == NativeErrorCode.UNEXPECTED_RESPONSE_CODE ||
                    errorCode == NativeErrorCode.SERVER_ERROR_RESPONSE_CODE) {
                error = AdError2.SERVER_ERROR;
            } else if (errorCode == NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR) {
                error = AdError2.NATIVE_RENDERER_CONFIGURATION_ERROR;
            } else if (errorCode == NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR || errorCode == NativeErrorCode.NATIVE_ADAPTER_NOT_FOUND) {
                error = AdError2.NATIVE_ADAPTER_NOT_FOUND;
            }

            fail(error);
        }

        @Override
        public void onNativeLoad(NativeAd nativeAd) {
            requested = false;
            if (moPubNative == null) {
                return;
            }
            // A null ad is reported as no fill rather than as success.
            if (nativeAd != null) {
                succeed(nativeAd);
            } else {
                fail(AdError2.NETWORK_NO_FILL);
            }
        }

        @Override
        public void onStarkAdDestroy() {
            if( moPubNative != null ) {
                moPubNative.destroy();
            }
        }

        @Override
        public void onStarkAdLoad() {
            loadPending = true;
            // If MoPub is not yet initialized, start it; the request is then left to update when
            // the manager notifies its observers.
            if (!MoPub.isSdkInitialized()) {
                MopubSdkManager.getInstance().initSdk(context, getPlacementId());
            } else if (!requested && MopubSdkManager.initialized) {
                requestAd();
            }
        }

        @Override
        public void onStarkAdReady() {
            super.onStarkAdReady();
            // Created here rather than in the constructor; requestAd and both callbacks depend on
            // it.
            moPubNative = new MoPubNative(getMContext(), getPlacementId(), this);
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_NATIVE;
        }

        @Override
        public void update(Observable o, Object arg) {
            // Called by the SDK manager; requests only after onStarkAdLoad has run.
            if (loadPending) {
                requestAd();
            }
        }

        @Override
        public boolean onStarkAdError(AdError2 errorCode) {
            return false;
        }
    }

    /**
     * Framework-side wrapper for one loaded MoPub NativeAd. It extracts the assets, records which
     * mediated network served the ad, and binds the ad to the app's view holder.
     */
    static class MopubStaticNativeAd extends StaticNativeAd2<NativeAd> implements NativeImpressionListener {

        private boolean impressionRecorded = false;

        private Context context;
        private NativeAd nativeAd;
        /**
         * Created lazily for banner-style ads in onSupplementImpressionTracker and detached in
         * clear.
         */
        private AdChoiceHelper adChoiceHelper;

        public MopubStaticNativeAd(Context context, NativeAdLoader<NativeAd> nativeAdLoader, NativeAd nativeAd) {
            super(context, nativeAdLoader, nativeAd);
            this.context = context;
            this.nativeAd = nativeAd;
        }

        @Override
        public void setContentNative(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
            final BaseNativeAd ad = nativeAd.getBaseNativeAd();
            // A base ad of any other type throws ClassCastException here.
            final StaticNativeAd staticNativeAd = (StaticNativeAd) ad;
            String callToActionText = staticNativeAd.getCallToAction();
            String text = staticNativeAd.getText();
            String title = staticNativeAd.getTitle();
            String iconUrl = staticNativeAd.getIconImageUrl();
            String mainImageUrl = staticNativeAd.getMainImageUrl();
            Double starRating = staticNativeAd.getStarRating();

            // The assets pass through the builder, which is prepared and built before the ad is
            // tagged by network type.
            NativeContentBuilder builder = NativeContentBuilder.Companion.create(this);
            builder.setTitle(title);
            builder.setCallToAction(callToActionText);
            builder.setText(text);
            builder.setIconImageUrl(iconUrl);
            builder.setMainImageUrl(mainImageUrl);
            builder.setStarRating(starRating);
            builder.prepare();
            builder.build();
            // Both arguments are the same object; type checks use the base ad and placement
            // lookups use the cast.
            bindNativeAd(ad, staticNativeAd);
        }

        @Override
        public void clear(View view) {
            super.clear(view);
            // Only banner-style ads ever create adChoiceHelper, so other ads skip this step.
            if (adChoiceHelper != null) {
                adChoiceHelper.detach();
            }
        }

        /**
         * Zero thresholds: no minimum view time or visible percentage is required.
         */
        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        protected void onPrepare(@NonNull NativeStaticViewHolder holder, @NonNull List<? extends View> clickViewList) {
            // Nothing is bound without an ad or a main view to attach it to.
            if (nativeAd == null || holder.getMainView() == null) {
                return;
            }
            final MopubNativeBinder binder = new MopubNativeBinder(getContext(), holder, nativeAd);
            final BaseNativeAd ad = nativeAd.getBaseNativeAd();
            // Banner-style ads from MoPub or AdMob share one binding path. Other ads bind by their
            // own type and are then prepared on the main view.
            if (ad instanceof MopubMediumBannerNative.NativeBannerAd) {
                binder.bindBanner();
            } else if (ad instanceof AdmobMediumBannerNative.AdmobBannerAd) {
                binder.bindBanner();
            } else {
                String mediaViewName = null;
                String iconViewName = null;
                if (ad instanceof MoPubCustomEventNative.MoPubStaticNativeAd) {
                    binder.bindStatic(getMainImageUrl(), getIconImageUrl());
                } else if (ad instanceof FacebookNative.FacebookStaticNativeAd) {
                    mediaViewName = "facebook_mediaView";
                    iconViewName = "facebook_iconView";
                    binder.bindFacebook((FacebookNative.FacebookStaticNativeAd) ad, getMainImageUrl(), getIconImageUrl(), mediaViewName, iconViewName);
                    nativeAd.prepare(holder.getMainView(), mediaViewName, iconViewName, clickViewList);
                    return;
                } else if (ad instanceof GooglePlayServicesNative.GooglePlayServicesNativeAd) {
                    // The click view list is passed on raw, cast to an untyped List.
                    binder.bindGooglePlay((GooglePlayServicesNative.GooglePlayServicesNativeAd) ad, (List) clickViewList, getMainImageUrl(), getIconImageUrl());
                } else {
                    binder.bindDefault(getMainImageUrl(), getIconImageUrl());
                }
                // Every non-banner, non-Facebook ad is registered with MoPub on the main view
                // here; banner-style ads are never passed to prepare in this method.
                nativeAd.prepare(holder.getMainView());
            }
        }

        @Override
        protected void onDestroy() {

        }

        @Override
        public void onSupplementImpressionTracker(NativeStaticViewHolder holder, List<? extends View> clickableViews) {
            super.onSupplementImpressionTracker(holder, clickableViews);
            if (holder.getMainView() == null) {
                return;
            }
            final BaseNativeAd ad = nativeAd.getBaseNativeAd();
            // Only banner-style ads get an AdChoices overlay. The helper is reused across calls
            // and attached only when the holder has a container for it.
            if (ad instanceof MopubMediumBannerNative.NativeBannerAd || ad instanceof AdmobMediumBannerNative.AdmobBannerAd) {
                if (adChoiceHelper == null) {
                    adChoiceHelper = new AdChoiceHelper(holder.getMainView());
                }
                if (holder.getAdChoiceViewGroup() != null) {
                    adChoiceHelper.attach(holder.getAdChoiceViewGroup(), this);
                }
            }
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public void recordImpression(View view) {
            // Impressions go straight to the framework; no recorded flag of its own is kept.
            notifyAdImpressed();
        }

        private void bindNativeAd(BaseNativeAd ad, StaticNativeAd nativeAd) {
            // MoPub events for this ad go to a listener that wraps this object.
            this.nativeAd.setMoPubNativeEventListener(new MopubNativeListener(this));
            // Each mediated network gets a short tag plus native and banner flags; for example, a
            // Facebook ad becomes "an" with native true and banner false. Plain MoPub ads keep the
            // requested placement id, and an unknown type sets nothing.
            if (ad instanceof MopubMediumBannerNative.NativeBannerAd) {
                setRealPlacementId(nativeAd.getPlacementId());
                setNativeType("mpn", false, true);
            } else if (ad instanceof AdmobMediumBannerNative.AdmobBannerAd) {
                setRealPlacementId(nativeAd.getPlacementId());
                setNativeType("abn", false, true);
            } else if (ad instanceof GooglePlayServicesNative.GooglePlayServicesNativeAd) {
                setRealPlacementId(nativeAd.getPlacementId());
                setNativeType("ab", true, false);
            } else if (ad instanceof FacebookNative.FacebookStaticNativeAd) {
                setRealPlacementId(nativeAd.getPlacementId());
                setNativeType("an", true, false);
            } else if (ad instanceof MoPubCustomEventNative.MoPubStaticNativeAd) {
                setNativeType("mp", true, false);
            }
        }

        private void setNativeType(String typeName, boolean isNative, boolean isBanner) {
            // The tag is written both on the loader's shared load state and on this ad.
            getAbstractNativeAdLoader().getMLoadAdBase().nativeType = typeName;
            setRealNativeType(typeName);
            setNative(isNative);
            setBanner(isBanner);
        }
    }

}
