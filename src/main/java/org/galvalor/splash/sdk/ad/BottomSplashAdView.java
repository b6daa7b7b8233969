/*
 * Renders a loaded native ad in the bottom full-screen splash layout. showView takes the ad from
 * SplashAdManager and closes the splash if there is none or it is expired or destroyed; otherwise
 * bindViews looks up the views and schedules an animation task and a skip task, and renderAd fills
 * the rating, title, call to action and summary, sets an event listener and hands the views to the
 * ad SDK through a ViewBinder. Which views are clickable depends on a per-platform entry in the ad
 * resource config. onDestroy removes any task that is still pending.
 */
package org.galvalor.splash.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.galvalor.splash.sdk.R;
import org.galvalor.splash.sdk.core.config.SplashAdConfig;
import org.galvalor.splash.sdk.loader.SplashAdManager;
import org.galvalor.splash.sdk.loader.ad.NativeSplashAd;
import org.galvalor.splash.sdk.utils.AdResConfigParser;
import org.galvalor.splash.sdk.utils.ImageViewUtils;
import org.galvalor.splash.sdk.view.TradeRatingBar;
import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.NativeAd;
import org.galvalor.stark.openapi.NativeMediaView;
import org.galvalor.stark.openapi.ViewBinder;

public class BottomSplashAdView extends BaseSplashView implements View.OnClickListener {
    TextView skipButton;
    private TextView actionButton;
    private NativeMediaView mediaView;
    private ImageView bannerReflection;
    private TextView titleView;
    private TradeRatingBar ratingBar;
    private TextView summaryView;
    private View adRootView;
    private AdIconView iconView;
    private NativeAd nativeAd;
    private View rootView;
    private View replaceView;
    private LinearLayout ratingLayout;
    /**
     * Application context set at the start of showView; resizeMediaView and the config reads in
     * bindViews and bindNativeAdViews depend on it being set first.
     */
    private Context context;
    /**
     * Bound to the looper of the thread that creates this view; the delayed tasks run there and
     * onDestroy clears them all.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity_open_fullscreen_bottom;
    }

    private void resizeMediaView(NativeMediaView mediaView) {
        final FrameLayout.LayoutParams mediaViewParams = (FrameLayout.LayoutParams) mediaView
                .getLayoutParams();
        // The media view takes the full screen width at an aspect of about 1.9:1, e.g. a 1080 px
        // width gives a height of (int)(1080 / 1.9) = 568 px.
        mediaViewParams.width = ImageViewUtils.getScreenWidth(this.context);
        mediaViewParams.height = (int) ((ImageViewUtils.getScreenWidth(this.context)) / 1.9);
        mediaView.setLayoutParams(mediaViewParams);
    }

    private void bindNativeAdViews(NativeAd baseAd, View view) {
        // The config string is parsed into a map from ad platform name to a click mode number.
        String pid = SplashAdConfig.getInstance(context).getAdResConfig();
        Map<String, Integer> adResConfig = AdResConfigParser.parse(pid);
        String platform = baseAd.getPlatform();
        // If the config is missing or empty, or has no entry for this ad's platform, the ad is
        // prepared with the binder alone, the same as an unknown mode in the switch below.
        if (adResConfig == null || adResConfig.isEmpty() ||
                TextUtils.isEmpty(pid) || TextUtils.isEmpty(platform) || !adResConfig.containsKey(platform)) {
            ViewBinder.Builder builder = new ViewBinder.Builder(adRootView);
            builder.mediaViewId(R.id.imageView_banner_bottom);
            builder.iconImageId(R.id.imageView_icon_bottom);
            builder.titleId(R.id.textview_title_bottom);
            builder.textId(R.id.textview_summary_bottom);
            builder.callToActionId(R.id.button_action_bottom);
            builder.adChoiceViewId(R.id.ad_choice_bottom);
            baseAd.prepare(builder.build());
        } else {
            // Mode 1 makes only the media view clickable, mode 2 the title, summary, icon and
            // action button, mode 3 only the action button; e.g. mode 2 yields the list [title,
            // summary, icon, action].
            int adRes = adResConfig.get(platform);
            ViewBinder.Builder builder = new ViewBinder.Builder(adRootView);
            builder.mediaViewId(R.id.imageView_banner_bottom);
            builder.iconImageId(R.id.imageView_icon_bottom);
            builder.titleId(R.id.textview_title_bottom);
            builder.textId(R.id.textview_summary_bottom);
            builder.callToActionId(R.id.button_action_bottom);
            builder.adChoiceViewId(R.id.ad_choice_bottom);
            ViewBinder binder = builder.build();
            List<View> views = new ArrayList<>();
            switch (adRes) {
                case 1:
                    views.add(mediaView);
                    break;
                case 2:
                    views.add(titleView);
                    views.add(summaryView);
                    views.add(iconView);
                    // falls through: the action button is clickable as well
                case 3:
                    views.add(actionButton);
                    break;
                default:
                    // Any other mode prepares with the binder alone and returns, so the view list
                    // is not used.
                    baseAd.prepare(binder);
                    return;
            }
            baseAd.prepare(binder, views);
        }
    }

    private void bindViews(View view) {
        this.rootView = view;
        skipButton = (TextView) rootView.findViewById(R.id.button_skip_bottom);
        adRootView = rootView.findViewById(R.id.ad_root_view_bottom);
        actionButton = (TextView) rootView.findViewById(R.id.button_action_bottom);
        mediaView = (NativeMediaView) rootView.findViewById(R.id.imageView_banner_bottom);
        bannerReflection = (ImageView) rootView.findViewById(R.id.imageView_banner_reflection_bottom);
        summaryView = (TextView) rootView.findViewById(R.id.textview_summary_bottom);
        titleView = (TextView) rootView.findViewById(R.id.textview_title_bottom);
        iconView = (AdIconView) rootView.findViewById(R.id.imageView_icon_bottom);
        replaceView = rootView.findViewById(R.id.replace_view);
        ratingLayout = rootView.findViewById(R.id.gp_layout_bottom);
        ratingBar = rootView.findViewById(R.id.star_view_bottom);
        // Skip works from the moment the views are bound, before either delayed task has run.
        skipButton.setOnClickListener(this);
        resizeMediaView(mediaView);

        // add skip view count down
        long skipViewDisplayTime = SplashAdConfig.getInstance(context).getSkipDisplayTime();
        // Both tasks hold this view and run after their configured delays, unless onDestroy
        // removes them first.
        handler.postDelayed(new BottomAnimationTask(this), SplashAdConfig.getInstance(context).getAnimationDelay());

        handler.postDelayed(new BottomSkipTask(this), skipViewDisplayTime);

    }

    @Override
    public void showView(View view) {
        context = getActivity().getApplicationContext();
        // The loaded ad is cast to NativeSplashAd, so this view expects the manager to hold a
        // native splash ad.
        NativeSplashAd splashAd = (NativeSplashAd) SplashAdManager.getInstance(context).getLoadedAd();
        if (splashAd != null && isAdValid(splashAd.getNativeAd())) {
            nativeAd = splashAd.getNativeAd();
            bindViews(view);
            renderAd();
            return;
        }
        // With no usable ad the splash closes straight away; nothing is bound and no tasks are
        // scheduled.
        closeSplash();
    }

    private void renderAd() {
        if (nativeAd.hasRating()) {
            // Both rating views are checked because the layout may not contain them.
            if (ratingLayout != null && ratingBar != null) {
                ratingLayout.setVisibility(View.VISIBLE);
                float score = (float) nativeAd.getRating();
                // A rating of zero or less is shown as 4.5, e.g. 0 becomes 4.5 while 3.8 stays
                // 3.8.
                if (score <= 0) {
                    score = 4.5f;
                }
                ratingBar.setRating(score);
            }

        } else {
            if (ratingLayout != null) {
                ratingLayout.setVisibility(View.GONE);
            }
        }

        if (nativeAd != null) {
            // title text
            if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                // Each text view is GONE when its ad field is empty or null, so the layout closes
                // the gap instead of showing a blank line.
                titleView.setText(nativeAd.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
                actionButton.setText(nativeAd.getCallToAction());
                actionButton.setVisibility(View.VISIBLE);
            } else {
                actionButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(nativeAd.getText())) {
                summaryView.setText(nativeAd.getText());
                summaryView.setVisibility(View.VISIBLE);
            } else {
                summaryView.setVisibility(View.GONE);
            }

            // The event listener is set before prepare, so it is in place by the time the SDK has
            // the views.
            registerAdListener();
            bindNativeAdViews(nativeAd, rootView);
        }

    }

    private void registerAdListener() {
        nativeAd.setEventListener(new BottomAdEventListener(this));
    }

    /**
     * An ad is usable only when it exists, has not expired and has not been destroyed.
     */
    public boolean isAdValid(NativeAd nativeAd) {
        return nativeAd != null
                && !nativeAd.isExpired()
                && !nativeAd.isDestroyed();
    }

    @Override
    public void onClick(View view) {
        // Only the skip button has this listener, so any other view id is ignored.
        if (view.getId() == R.id.button_skip_bottom) {
            closeSplash();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, including the animation and
            // skip tasks, so neither runs after the view is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
