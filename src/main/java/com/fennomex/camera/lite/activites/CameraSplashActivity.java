/*
 * Runs the splash screen, which slides and fades the logo into view, starts ad preloading and
 * schedules the hand-off to the next screen with a delayed runnable. onCreate finishes at once for
 * a relaunch that brought the task to the front and otherwise records the page, reads the from
 * extra and starts the animation. The static accessors give code holding an instance access to
 * private fields and to startMainDelayed. All delays are posted on one DelayedHandler tied to this
 * activity.
 */
package com.fennomex.camera.lite.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.zalrelin.guide.tracking.AnalyticsTracker;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdManager2;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.DelayedHandler;

import org.galvalor.stark.openapi.AdPreloader;

public final class CameraSplashActivity
        extends Activity {

    private View logoView;
    /**
     * Both the delayed logo start and the main hand-off are posted through this handler.
     */
    private final DelayedHandler<CameraSplashActivity> handler = new DelayedHandler<>(this);
    private AnalyticsTracker adHelper;
    private String fromSource;

    /**
     * This and the next three static methods return private state or call startMainDelayed for
     * code that holds an instance.
     */
    public static final AnalyticsTracker getAdHelper(CameraSplashActivity activity) {
        return activity.adHelper;
    }

    public static final String getFromSource(CameraSplashActivity activity) {
        return activity.fromSource;
    }

    public static final View getLogoView(CameraSplashActivity activity) {
        return activity.logoView;
    }

    public static final void callStartMain(CameraSplashActivity activity) {
        activity.startMainDelayed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_custom_splash);
        Intent intent = this.getIntent();
        // If the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once, skipping tracking, ad preloading and the animation.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
        } else {
            EventTracker.trackPageEvent("splash_page", "", null);
            this.adHelper = new AnalyticsTracker((Activity) this);
            if (this.getIntent() != null) {
                // fromSource stays null when the intent has no from extra.
                this.fromSource = this.getIntent().getStringExtra("from");
            }

            this.startLogoAnimation();
            // Ad slot 36 is preloaded here, in addition to the three units in preloadAds, while
            // the logo animation is already scheduled.
            AdHelper.getInstance((Context) this).preload(36, false);
            this.preloadAds();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // logoView is only set by startLogoAnimation, so it is null when onCreate finished early
        // and there is no animation to clear.
        View logoView = this.logoView;
        if (logoView != null) {
            logoView.clearAnimation();
        }

    }

    private final void startMainDelayed() {
        // StartMainRunnable runs 1000 ms after this call.
        this.handler.postDelayed((Runnable) (new StartMainRunnable(this)), (long) 1000);
    }

    private final void preloadAds() {
        String[] unitKeys = new String[]{"CCC-HighPrice-Banner-0047", "CCC-HighPrice-Inter-0041", "CCC-Test-Inter-0049"};
        int count = unitKeys.length;

        // Each key is resolved to a unit id by AdManager2 and preloaded in its own one-element
        // call, three calls in all.
        for (int index = 0; index < count; ++index) {
            String unitKey = unitKeys[index];
            String[] unitIds = new String[]{AdManager2.getInstance((Context) this).getUnitId(unitKey)};
            AdPreloader.preload(unitIds);
        }

    }

    private final void startLogoAnimation() {
        this.logoView = this.findViewById(R.id.ll_logo);
        AnimationSet animationSet = new AnimationSet(true);
        Resources resources = this.getResources();
        // 27dp is converted to pixels for the current density, 81px at density 3 for example, so
        // the logo rises from 81px below its place to rest while fading in over 400 ms.
        float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27F, resources.getDisplayMetrics());
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, y, 0.0F);
        translateAnimation.setDuration(400L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(400L);
        animationSet.addAnimation((Animation) translateAnimation);
        animationSet.addAnimation((Animation) alphaAnimation);
        // AnimationSet(true) makes both animations share this decelerate interpolator.
        animationSet.setInterpolator((Interpolator) (new DecelerateInterpolator()));
        animationSet.setAnimationListener((Animation.AnimationListener) (new LogoAnimationListener(this)));
        // The set starts 200 ms later through LogoAnimationStarter, and LogoAnimationListener,
        // given the activity, is called at the set's start, end and repeat.
        this.handler.postDelayed((Runnable) (new LogoAnimationStarter(this,
                animationSet)), (long) 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is reported as handled, so Activity's default key handling never runs on
        // the splash screen.
        return true;
    }
}
