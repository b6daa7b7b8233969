/*
 * Adapts Criteo's 300x250 banner to the framework's native-ad pipeline. init prepares the Criteo
 * SDK with the configured app id, and loadAd creates a CriteoBannerAdLoader on ContextHolder's
 * context. Its onStarkAdLoad writes IAB consent values into default shared preferences before
 * creating and requesting the banner view, with listener events going to a CriteoBannerListener
 * built around the loader. On success the banner is wrapped in CriteoStaticBannerAd, which
 * declares banner-only content and moves the banner view into the holder's ad-choice FrameLayout
 * when the layout is prepared.
 */
package org.galvalor.stark.criteo.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.criteo.view.CriteoBannerAd;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.config.ConfigReader;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.ContextHolder;
import org.galvalor.stark.core.natives.NativeAdLoader;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;
import org.galvalor.stark.openapi.ActivityProvider;
import org.galvalor.stark.openapi.AdType;
import org.galvalor.stark.openapi.ConsentConfig;
import org.galvalor.stark.openapi.StarkSdk;

public class CriteoBanner extends BaseCustomNetWork<NativeRequest,NativeListener>{
    /**
     * Holds only the latest loader; each loadAd replaces it.
     */
    private CriteoBannerAdLoader loader;

    @Override
    public void destroy() {
        if(loader!=null) {
            loader.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        com.criteo.a_2.c(context);
        try {
            // A value of 0 is not passed on, and a read exception is swallowed so the SDK calls
            // before and after still run.
            int appId=ConfigReader.getInt(context,"criteo_network_appid");
            if (appId!=0) {
                com.criteo.a_2.a(appId);
            }
        }catch (Exception e){}
        com.criteo.a_2.d(context);
    }

    @Override
    public boolean isSupport() {
        try {
            return Class.forName("com.criteo.view.CriteoBannerAd") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeRequest networkRequest, NativeListener networkListener) throws JSONException {
        // Uses ContextHolder's context instead of the passed one, so preferences and the banner
        // view are built from it.
        loader=new CriteoBannerAdLoader(ContextHolder.getContext(),networkRequest,networkListener);
        loader.load();
    }

    @Override
    public String getSourceParseTag() {
        return "ctn";
    }

    @Override
    public String getSourceTag() {
        return "ctn";
    }

    static class CriteoBannerAdLoader extends NativeAdLoader<CriteoBannerAd>{

        private Context context;
        boolean loadFinished;
        CriteoStaticBannerAd staticAd;
        CriteoBannerAd bannerAd;

        public CriteoBannerAdLoader(Context context, NativeRequest request, NativeListener listener) {
            super(context, request, listener);
            this.context=context;
        }


        @Override
        public void onStarkAdLoad() {
            loadFinished=false;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // With GDPR applicable the subject flag is "1" and the consent string is "1" or "0"
            // from ConsentConfig; otherwise only the subject flag "0" is written and any earlier
            // consent string stays.
            if (StarkSdk.getGdprSettings() != null && StarkSdk.getGdprSettings().isGdprApplicable()) {
                editor.putString("IABConsent_SubjectToGDPR", "1");
                editor.putString("IABConsent_ConsentString",
                        ConsentConfig.isConsentGranted() ? "1" : "0");
            } else {
                editor.putString("IABConsent_SubjectToGDPR", "0");
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so readers in the same process see the values before the banner is
            // created.
            editor.apply();
            bannerAd = new CriteoBannerAd(context);
            // Fixed at 300x250 to match TYPE_BANNER_300X250 returned by onStarkAdStyle.
            bannerAd.setSize("300x250");
            // The activity is passed only when one is available; the banner is still created and
            // requested without it.
            if (ActivityProvider.getInstance(context).getActivity() != null) {
                bannerAd.a(ActivityProvider.getInstance(context).getActivity());
            }
            bannerAd.setAdListener(new CriteoBannerListener(this));
            bannerAd.e();
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public boolean onStarkAdError(AdError2 mtgErrorCode) {
            return false;
        }

        @Override
        public AdType onStarkAdStyle() {
            return AdType.TYPE_BANNER_300X250;
        }

        @Override
        public StaticNativeAd2<CriteoBannerAd> onStarkAdSucceed(CriteoBannerAd baseAd) {
            // Kept in staticAd as well as returned to the caller.
            staticAd = new CriteoStaticBannerAd(context,this,baseAd);
            return staticAd;
        }


        static class CriteoStaticBannerAd extends StaticNativeAd2<CriteoBannerAd> implements NativeImpressionListener {
            private CriteoBannerAd bannerView;
            private ViewGroup adChoiceGroup;

            public CriteoStaticBannerAd(Context context, NativeAdLoader<CriteoBannerAd> loader, CriteoBannerAd bannerAd) {
                super(context,loader,bannerAd);
                this.bannerView = bannerAd;
            }

            @Override
            public void setContentNative(CriteoBannerAd baseAd) {
                // Declares the content as supporting a banner and no icon before building it for
                // this ad.
                StaticNativeAd2.NativeContentBuilder contentBuilder = StaticNativeAd2.NativeContentBuilder.Companion.newBuilder(this);
                contentBuilder.setSupportBanner(true);
                contentBuilder.setSupportIcon(false);
                contentBuilder.build();

            }
            @Override
            protected void onPrepare(NativeStaticViewHolder staticView, List<? extends View> arg2) {
                try{
                    // Only a FrameLayout ad-choice container is used; any other container leaves
                    // the banner unplaced.
                    if (staticView.getAdChoiceViewGroup() != null && staticView.getAdChoiceViewGroup() instanceof FrameLayout ) {
                        adChoiceGroup = staticView.getAdChoiceViewGroup();
                        // Clearing first makes the count check below pass, so the banner ends up
                        // as the container's only child.
                        adChoiceGroup.removeAllViews();
                        if (adChoiceGroup.getChildCount() == 0) {
                            if (bannerView!=null){
                                // A View can have only one parent, so the banner is detached from
                                // any earlier container before being added; removeAllViews also
                                // empties that parent of its other children.
                                ViewGroup parent = (ViewGroup) bannerView.getParent();
                                if (parent!=null){
                                    parent.removeAllViews();
                                }
                                adChoiceGroup.addView(bannerView);
                            }
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void recordImpression(View view) {
                // Forwards each call to notifyAdImpressed; isImpressionRecorded always returns
                // false and setImpressionRecorded stores nothing, so any filtering of repeats is
                // left to the caller.
                notifyAdImpressed();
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
            @Override
            protected void onDestroy() {

            }
        }
    }
}
