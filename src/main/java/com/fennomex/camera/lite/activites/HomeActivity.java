/*
 * Runs the home screen: it picks a feed or a plain content fragment from FeedConfig, wires the
 * bottom function bar to HomeFunctions and scene interstitials, and handles credit coins and
 * member billing. Most startup work is posted on one shared Handler with a delay of
 * MainApplication.startupDelayMillis. onResume sets that delay to 0 after its first delayed task
 * runs, so work posted later runs with no startup delay. The Handler callback ignores its numbered
 * messages once the activity is finishing or destroyed, and onDestroy clears the queue. The chosen
 * fragment is kept in currentFragment and receives activity results, back presses and coin
 * changes.
 */
package com.fennomex.camera.lite.activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import butterknife.BindView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bb.inapp.billing.client.BillingHelper;
import com.facebook.CallbackManager;
import com.zalrelin.guide.GuideHelper;
import com.miralor.NoxClient;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.lifecycle.ActivityReleaser;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdManager;
import com.fennomex.camera.lite.ad.AdManager2;
import com.fennomex.camera.lite.ad.AdPlacement;
import com.fennomex.camera.lite.ad.AdPlacementManager;
import com.fennomex.camera.lite.credit.CreditAdScene;
import com.fennomex.camera.lite.credit.CreditInitializer;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.credit.CreditStore;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.member.MemberStore;
import com.fennomex.camera.lite.feed.config.FeedConfig;
import com.fennomex.camera.lite.gallery.picture.PhotoNotifier;
import com.fennomex.camera.lite.home.HomeFunctionView;
import com.fennomex.camera.lite.home.fragment.HomeContentFragment;
import com.fennomex.camera.lite.home.fragment.HomeFeedFragment;
import com.fennomex.camera.lite.home.fragment.HomeFragmentCallback;
import com.fennomex.camera.lite.home.function.HomeFunctions;
import com.fennomex.camera.lite.init.config.InitConfig;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.segment.model.SmartCropSegmenter;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.widget.HomePromotionDialog;

import org.teltabex.xrg.XrgClient;
import org.base.app.env.AppEnv;
import org.brizo.libbh.BrizoHelper;
import org.odin.ColorItemDecoration;
import org.galvalor.stark.openapi.StarkAdLoader;
import org.uma.ui.DensityUtils;

import promo.highlight.lib.core.home.button.HighlightManager;

public class HomeActivity extends BaseActivity  {

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.home_bottom_function_view)
    HomeFunctionView mHomeFunctionView;

    /**
     * Set in setupHomeFragment during onCreate; onActivityResult uses it without a null check, so
     * it must be set by then.
     */
    private Fragment currentFragment;
    /**
     * onActivityResult forwards results to it only when it is non-null.
     */
    private CallbackManager callbackManager = null;
    /**
     * Cleared only after the initial coins are granted in onResume, so the grant check repeats on
     * every resume until then.
     */
    private boolean firstResume = true;
    private String fromSource;
    /**
     * Set at the end of onResume; onPause subtracts it to get how long the page was visible.
     */
    private long startTime;
    /**
     * Created only when the member popup should show; onDestroy releases it only if it exists.
     */
    private BillingHelper billingHelper;

    /**
     * Every tap is reported to AdManager. Only taps outside HomeFunctions' tap timeout are
     * dispatched, and those may show a scene interstitial keyed by the item id.
     */
    private HomeFunctionView.IClickFunctionListener clickFunctionListener =  item -> {
        AdManager.onFunctionClick(AppEnv.current());
        if (ClickUtils.isClickAllowed(HomeFunctions.getTapTimeout())) {
            // Dispatch item
            HomeFunctions.onItemClick(this, item);
            showSceneAd(item.id);

        }
    };

    /**
     * Shows the home reward video and sends the initial coins. When the send completes, a fragment
     * that implements HomeFragmentCallback is told the coins went from 0 to the INIT_SEND cost.
     */
    private void setupCreditAndBilling() {
        // Show reward video ad
        CreditManager.showRewardVideoAd(this, CreditAdScene.CREDIT_HOME_REWARD_VIDEO_AD, "home_page");
        // Initialize coins for user
        CreditManager.sendInitialCoins(HomeActivity.this, "home_page", result -> {
            if (currentFragment instanceof HomeFragmentCallback) {
                ((HomeFragmentCallback) currentFragment).onCoinsChanged(0, CreditManager.getSceneCoinCost(CreditManager.ConsumeScene.INIT_SEND));
            }

        });
        if (MemberManager.popupHelper.shouldShow()) {
            billingHelper = new BillingHelper(this);
            billingHelper.start();
        }
    }

    /**
     * Chooses the fragment from FeedConfig and restyles the bottom bar to match. Feed mode uses a
     * 4 dp bottom margin and the compact style, and turns off child clipping on the root so the
     * bar can draw outside its bounds. Otherwise the bar gets a dimension-resource margin, the
     * expanded style and clipping.
     */
    private void setupHomeFragment() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mHomeFunctionView.getLayoutParams();
        if (FeedConfig.isFeedEnabled()) {
            currentFragment = new HomeFeedFragment();
            layoutParams.bottomMargin = DensityUtils.dp2px(this, 4.0F);
            mRootView.setClipChildren(false);
            mHomeFunctionView.applyCompactStyle();
        } else {
            currentFragment = new HomeContentFragment();
            layoutParams.bottomMargin = this.getResources().getDimensionPixelSize(R.dimen.home_function_view_margin_bottom);
            mRootView.setClipChildren(true);
            mHomeFunctionView.applyExpandedStyle();
        }
        // The params object was changed in place; setting it again makes the view lay out with the
        // new margin.
        mHomeFunctionView.setLayoutParams(layoutParams);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        // Unlike commit, commitAllowingStateLoss does not throw when the activity state has
        // already been saved; in that case the replacement can be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);

        // Request code 1100 also posts event 4 on the app EventBus, after the fragment has seen
        // the result.
        if (requestCode == 1100) {
            EventBus.post(new EventBus.EventCenter(4));
        }
        if(callbackManager!=null){
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment implementing HomeFragmentCallback can consume the back press by returning
        // true. Only otherwise is the exit logged, event 3 posted and the default back handling
        // run.
        if (currentFragment instanceof HomeFragmentCallback) {
            // Give fragment a chance to handle back first
            if (((HomeFragmentCallback) currentFragment).onBackPressed()) {
                return;
            }
        }
        EventTracker.logEvent("back_system", "home_page");
        EventBus.post(new EventBus.EventCenter(3));
        super.onBackPressed();
    }

    /**
     * Handles the numbered messages queued in onPostCreate: 1 prepares a SmartCropSegmenter and 3
     * shows the promotion dialog if needed. Runnables posted to this handler bypass this callback
     * and its finishing check.
     */
    private Handler handler = new Handler(message -> {
        if (HomeActivity.this.isFinishing() || HomeActivity.this.isDestroyed()) {
            return true;
        }
        switch (message.what) {
            case 1: {
                SmartCropSegmenter smartCropSegmenter = new SmartCropSegmenter(
                        MainApplication.getAppContext());
                smartCropSegmenter.prepare();
                break;
            }
            case 3: {
                HomePromotionDialog.showIfNeeded(HomeActivity.this);
                break;
            }
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Credit init and the member refresh run before super.onCreate, and the bound views are
        // used only after it.
        CreditInitializer.companion.init();
        // Refresh member state when enter home activity
        refreshMemberState();
        super.onCreate(savedInstanceState);

        setupHomeFragment();
        mHomeFunctionView.setClickFunctionListener(clickFunctionListener);
        setupCreditAndBilling();
        // 初始化一些组建
        handler.postDelayed(() -> {
            // Runs after MainApplication.startupDelayMillis, which is 0 once an onResume has reset
            // it.
            ColorItemDecoration.init(HomeActivity.this.getApplication(), InitConfig.class);
            CameraSettings.getInstance(HomeActivity.this).load();
        }, MainApplication.startupDelayMillis);

        Intent intent = getIntent();
        // Source tag from the launching intent, null if absent; it is reused in the page-show and
        // duration logs.
        fromSource = intent.getStringExtra("from");
        // Check skip intent
        boolean gotoCamera = intent.getBooleanExtra("gotoCamera", false);
        // When the intent asks for it, the camera opens on top of home at once. It is flagged as
        // not coming from home, while its source tag is still home_page.
        if (gotoCamera) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            cameraIntent.putExtra("from_source", "home_page");
            cameraIntent.putExtra("isFromHome", false);
            startActivity(cameraIntent);
        }
        // Preloads the native ad unit whose id AdManager2 resolves for that placement name.
        StarkAdLoader.prepare(new String[]{
                AdManager2.getInstance(getApplicationContext())
                        .getUnitId("CCC-information-flow-Group-Native-0065")
        });
        // Highlights 0 and 3 are shown only in feed mode, each behind its own FeedConfig switch;
        // highlight 4 is always requested.
        if (FeedConfig.isFeedEnabled()) {
            if (FeedConfig.shouldHighlightFirst()) {
                HighlightManager.instance.show(0, this);
            }

            if (FeedConfig.shouldHighlightSecond()) {
                HighlightManager.instance.show(3, this);
            }
        }
        HighlightManager.instance.show(4, this);

        // The tools notification is refreshed here only on API levels 26 and 27 (O and O_MR1).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ToolsNotification.refreshNotification(HomeActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases helpers and drops all pending handler callbacks and messages before
        // super.onDestroy, so no delayed startup task runs against a destroyed activity.
        ActivityReleaser.release(HomeActivity.this);
        CreditManager.resetInitCoinsSent();
        handler.removeCallbacksAndMessages(null);
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        long current = System.currentTimeMillis();
        // Example: resumed at 10,000 ms and paused at 14,500 ms logs a duration of 4,500 ms.
        long duration = current - startTime;
        EventTracker.logDuration("home_page_duration", fromSource, null, duration);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the startup delay, message 3 is queued for 1000 ms and message 1 for 1001 ms. The
        // promotion dialog check is therefore dispatched just before the segmenter is prepared.
        handler.postDelayed(
                ()-> {
                    handler.sendEmptyMessageDelayed(1, 1000 + 1);
                    handler.sendEmptyMessageDelayed(3, 1000);
                }
                , MainApplication.startupDelayMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstResume) {
            // Grant coins for the first launch
            if (CreditManager.isCreditAvailable()) {
                // Runs only when credit is available and the initial coins are not yet recorded as
                // granted. The fragment update waits 700 ms on the UI thread, grantInitialCoins
                // runs at once without waiting for it, and then firstResume is cleared.
                if (!CreditStore.getDefault().isInitCoinsGranted()) {
                    // wait 700ms before updating the coins
                    Task.delay(700).continueWith(task -> {
                        if (currentFragment instanceof HomeFragmentCallback) {
                            ((HomeFragmentCallback) currentFragment).onCoinsChanged(0, CreditManager.getSceneCoinCost(CreditManager.ConsumeScene.INIT_SEND));
                        }
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);

                    CreditManager.grantInitialCoins("home_page");
                    firstResume = false;
                }
            }
        }

        AdHelper.getInstance(getApplicationContext()).refresh();

        // The first run sets startupDelayMillis to 0, so delayed work these lifecycle methods post
        // afterwards is not held back by the startup delay.
        handler.postDelayed( ()->{
            showInterstitialAd();
            GuideHelper.check(HomeActivity.this);
            // The page type is logged as flow for the feed fragment and original otherwise.
            EventTracker.logPageShow("home_page", fromSource, currentFragment instanceof HomeFeedFragment ? "flow" : "original");

            // resume 之后 Postdelay 设置为0
            if (MainApplication.startupDelayMillis != 0) {
                MainApplication.startupDelayMillis = 0;
            }
        },MainApplication.startupDelayMillis);

        startTime = System.currentTimeMillis();
        CreditManager.showCreditNotice();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the background clients and the gallery upload report after the startup delay on
        // every start, not only the first.
        handler.postDelayed( ()-> {
            XrgClient.start();
            NoxClient.start();
            PhotoNotifier.getInstance().reportGalleryUpload();
            BrizoHelper.start(HomeActivity.this);
        }, MainApplication.startupDelayMillis);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Refreshes the credit and member store singletons each time the home screen is created.
     */
    private void refreshMemberState() {
        CreditStore.companion.getInstance().refresh();
        MemberStore.companion.getInstance().refresh();
    }

    /**
     * Shows the home interstitial only when AdPlacementManager reports it enabled.
     */
    private void showInterstitialAd() {
        boolean hasTopic = AdPlacementManager.isHomeInterstitialEnabled();
        if (hasTopic) {
            AdPlacementManager.showHomeInterstitial(this);
        }
    }

    /**
     * Maps function ids to placements: 105 to MAIN_EDIT, 108 to MAIN_CUTOUT and 106 to
     * MAIN_CAMERA. An enabled placement shows the same scene interstitial, and any other id shows
     * nothing.
     */
    private void showSceneAd(int scene) {
        if (scene == 105) {
            boolean hasTopic = AdPlacementManager.isSceneEnabled(AdPlacement.MAIN_EDIT);
            if (hasTopic) {
                AdPlacementManager.showSceneInterstitial(this);
            }
        } else if (scene == 108) {
            boolean hasTopic = AdPlacementManager.isSceneEnabled(AdPlacement.MAIN_CUTOUT);
            if (hasTopic) {
                AdPlacementManager.showSceneInterstitial(this);
            }
        } else if (scene == 106) {
            boolean hasTopic = AdPlacementManager.isSceneEnabled(AdPlacement.MAIN_CAMERA);
            if (hasTopic) {
                AdPlacementManager.showSceneInterstitial(this);
            }

        }
    }

}
