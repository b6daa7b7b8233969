/*
 * Runs a refresh cycle of native ads for one position inside a FrameLayout. start() first checks
 * AdSuppressor and canLoadAd(), which looks at the ids, the carousel switch, a stored count
 * against a limit and the time since a stored timestamp. It then resets the counters, calls
 * requestAd() and stores the current time. scheduleRefresh() posts message 1 on the main-looper
 * handler after the configured interval, and the handler turns that tick into another requestAd()
 * while the host lives, the container is shown and nothing is paused. showAd() cross-fades a new
 * view over the current child, and release() nulls context, container and handler, after which
 * isHostDestroyed() stays true.
 */
package com.fennomex.camera.lite.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fennomex.camera.lite.ad.config.AdConfig;
import com.fennomex.camera.lite.ad.config.AdPreferences;
import com.fennomex.camera.lite.ad.source.AdSourceCache;
import com.fennomex.camera.lite.ad.widget.BaseAdView;
import com.fennomex.camera.lite.ad.widget.LargeBADView;
import com.fennomex.camera.lite.ad.widget.ShotAdView;

import java.util.ArrayList;
import java.util.List;

import org.galvalor.stark.openapi.V;
import org.galvalor.stark.openapi.p;
import org.galvalor.stark.openapi.t;
import org.galvalor.stark.openapi.u;

/**
 * Shows the native ads of one position inside a container and swaps in a newly loaded ad on each refresh.
 * <p>
 * Refreshing is skipped while {@link CarouselAdManager#pause()} is in effect, {@link CarouselAdManager#resume()}
 * lifts that again and {@link CarouselAdManager#release()} frees the held ads, views and {@link Context}.
 */
public class CarouselAdManager {

    /**
     * Picks the view class built by createAdView(): SHOT gives a ShotAdView, LARGE a LargeBADView.
     */
    public enum CarouselAdType {
        SHOT,
        LARGE,
    }

    IAdLoadedListener adLoadedListener;
    boolean enabled = true;
    Handler handler;
    private Context context;
    /**
     * Number of refreshes done since the last {@link #start()}
     */
    private int refreshCount;
    int positionId;
    /**
     * The container the ad views are added to
     */
    private FrameLayout container;
    private String placementId;
    private CarouselAdType adType;
    private String adUnitId;
    /**
     * Set by pause() and cleared by resume() and start(); a tick arriving while it is set is not
     * run but recorded in tickSkippedWhilePaused.
     */
    private boolean paused;
    /**
     * Lets resume() reschedule the tick that a pause swallowed, since that message was already
     * consumed and no other tick is queued for it.
     */
    private boolean tickSkippedWhilePaused;
    List<p> nativeAds;

    public CarouselAdManager(@NonNull Context context, int positionId, @NonNull String placementId, @NonNull CarouselAdType adType, @NonNull FrameLayout container) {
        // Runs on the main looper so ticks and view removals happen on the UI thread; message 1 is
        // a refresh tick and message 2 removes the View carried in obj from the container.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                CarouselAdManager carouselAdManager = CarouselAdManager.this;
                int what = msg.what;
                if (what == 1) {
                    // A tick is acted on only if all three checks pass; when the container is
                    // merely hidden and not paused, the tick is dropped and nothing here posts
                    // another.
                    if (!carouselAdManager.isHostDestroyed()
                            && carouselAdManager.isContainerShown()
                            && !carouselAdManager.isPaused()) {
                        // Counted before the request so canRefresh() already sees this refresh
                        // when the next tick is scheduled; with a max loop count of 3, ticks raise
                        // it to 1, 2, 3 and then scheduleRefresh() posts no more.
                        carouselAdManager.refreshCount++;
                        carouselAdManager.requestAd();
                    } else if (carouselAdManager.isPaused()) {
                        carouselAdManager.tickSkippedWhilePaused = true;
                    }
                } else if (what == 2) {
                    Object obj = msg.obj;
                    if (obj != null && obj instanceof View && !carouselAdManager.isHostDestroyed()) {
                        carouselAdManager.container.removeView((View) msg.obj);
                    }

                }
                return false;
            }
        });
        this.context = context;
        this.placementId = placementId;
        this.adType = adType;
        this.positionId = positionId;
        this.container = container;
        adUnitId = AdSourceCache.getInstance(context).getAdUnitId(placementId);
        nativeAds = new ArrayList<>();
    }

    /**
     * Whether {@link Context} got destroyed, which may cause memory leak
     *
     * @return {@code true} if should not continue, else false
     */
    final boolean isHostDestroyed() {
        if (context == null || container == null) {
            return true;
        }
        // The manager's own context decides alone when it is an Activity; the container's context
        // is consulted only otherwise, for example when an application context was passed in.
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        } else if (container.getContext() instanceof Activity) {
            return ((Activity) container.getContext()).isFinishing();
        } else {
            return false;
        }
    }


    private void requestAd() {
        // The position's extras go into the u builder, whose result is set on the t builder along
        // with the application context, placement id and unit id; an AdLoadListener wrapping this
        // manager is attached before request.a() is called.
        String extras = AdConfig.getInstance().getExtras(positionId);
        t.Builder requestBuilder = new t.Builder(context.getApplicationContext(), placementId, adUnitId);
        u.Builder recycleViewBinderBuilder = new u.Builder();
        recycleViewBinderBuilder.a(extras);
        requestBuilder.a(recycleViewBinderBuilder.a());
        t request = requestBuilder.a();
        request.a(new AdLoadListener(this));
        request.a();
    }


    final void scheduleRefresh() {
        if (canRefresh() && handler != null) {
            // Dropping any pending tick first keeps at most one queued, so repeated calls restart
            // the delay instead of stacking refreshes.
            handler.removeMessages(1);
            // The double interval is truncated to whole milliseconds for the handler, e.g. 30000.9
            // becomes 30000.
            double refreshTimeInterval = AdConfig.getInstance().getRefreshInterval(positionId);
            handler.sendEmptyMessageDelayed(1, (long) refreshTimeInterval);
        }
    }

    private boolean canLoadAd() {
        if (positionId == 0 || TextUtils.isEmpty(placementId)) {
            return false;
        }
        AdConfig config = AdConfig.getInstance();
        if (!config.isCarouselEnabled(positionId)) {
            return false;
        }

        int maxNum = config.getCarouselLimit(positionId);
        if (maxNum == 0) {
            return false;
        }


        // Stored count for this position, read under the id plus COUNT_KEY_SUFFIX; once it reaches
        // the limit, e.g. 5 of 5, no load starts.
        int showNum = AdPreferences.getInt(context, positionId + AdPreferences.COUNT_KEY_SUFFIX);
        if (showNum >= maxNum) {
            return false;
        }
        long interval = AdConfig.getInstance().getCarouselInterval(positionId);
        long lastShowTime = AdPreferences.getLong(context, positionId + AdPreferences.TIME_KEY_SUFFIX, 0L);
        long nowTime = System.currentTimeMillis();
        // Math.abs makes a stored time ahead of the clock count by its distance as well; with
        // interval 60000, last 1000 and now 31000, delta is 30000 and the load is refused.
        long delta = Math.abs(nowTime - lastShowTime);
        if (delta >= interval) {
            return true;
        }

        return false;
    }


    private boolean canRefresh() {
        if (isHostDestroyed()) {
            return false;
        }
        AdConfig config = AdConfig.getInstance();
        if (!config.isLoopEnabled(positionId)) {
            return false;
        }
        int duration = config.getMaxLoopCount(positionId);
        return refreshCount < duration;
    }

    private BaseAdView createAdView() {
        // Both types fill the container's width and wrap their height; any other value, including
        // the null left by release(), yields null and showAd() returns early.
        if (adType == CarouselAdType.SHOT) {
            ShotAdView adView = new ShotAdView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return adView;
        }
        if (adType == CarouselAdType.LARGE) {
            LargeBADView adView = new LargeBADView(context);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return adView;
        }
        return null;
    }

    /**
     * Whether {@link #container} is currently shown in user's screen
     *
     * @return {@code true} if shown, else false
     */
    private boolean isContainerShown() {
        if (isHostDestroyed()) {
            return false;
        }
        return container.isShown();
    }

    private boolean isPaused() {
        return paused;
    }

    public interface IAdLoadedListener {
        void onAdLoaded();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (tickSkippedWhilePaused) {
            tickSkippedWhilePaused = false;
            scheduleRefresh();
        }
    }


    public void release() {
        if (nativeAds != null) {
            for (p ad : nativeAds) {
                if (ad != null) {
                    // Ads passing isAdUsable() go to V.a with this unit and placement id; the rest
                    // get a(null) and then c().
                    if (isAdUsable(ad)) {
                        V.a(adUnitId, placementId, ad);
                    } else {
                        ad.a((org.galvalor.stark.openapi.v) null);
                        ad.c();
                    }
                }
            }
            nativeAds.clear();
            nativeAds = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        refreshCount = 0;
        // With context and placementId now null, a later start() fails canLoadAd() and every
        // guarded path sees the host as destroyed.
        context = null;
        placementId = null;
        adType = null;

    }


    /**
     * Whether an ad can be handed back for reuse instead of being destroyed
     *
     * @param nativeAd {@link p}
     * @return {@code true} if usable, {@code false} otherwise
     */
    private boolean isAdUsable(p nativeAd) {
        return !nativeAd.q() && !nativeAd.n() && !nativeAd.m();
    }


    public void start() {
        // Skip while ads are switched off
        if (AdSuppressor.getInstance() != null && AdSuppressor.getInstance().isSuppressing()) {
            return;
        }

        if (!canLoadAd()) {
            return;
        }

        paused = false;
        refreshCount = 0;
        requestAd();
        // The time is stored when the request is issued, not when an ad appears, so the interval
        // in canLoadAd() counts from this call.
        AdPreferences.saveTime(context, positionId + AdPreferences.TIME_KEY_SUFFIX);
    }

    void showAd(@NonNull p ad) {
        if (isHostDestroyed()) {
            return;
        }
        BaseAdView adView = createAdView();
        if (adView == null) {
            return;
        }
        adView.setNativeAd(ad);
        // The first ad is added without animation; later ones fade the old child out while the new
        // one fades in over it.
        if (container.getChildCount() >= 1) {
            animateOutViews(container);
            addAnimatedView(adView);
        } else {
            container.addView(adView);
        }

    }

    private void animateOutViews(ViewGroup container) {
        int count = container.getChildCount();
        if (count <= 0) {
            return;
        }
        if (count > 1) {
            // Trims to one child so only a single view fades out; with 3 children, indices 0 and 1
            // are removed and the last becomes index 0.
            container.removeViews(0, count - 1);
        }

        View view = container.getChildAt(0);
        Animation removeViewAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        // ViewRemoveListener gets this manager and the outgoing view; the new view is added right
        // after, so both overlap while the fade runs.
        removeViewAnim.setAnimationListener(new ViewRemoveListener(this, view));
        view.startAnimation(removeViewAnim);
    }


    private void addAnimatedView(View view) {
        container.addView(view);
        Animation addViewAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        view.startAnimation(addViewAnim);
    }


}
