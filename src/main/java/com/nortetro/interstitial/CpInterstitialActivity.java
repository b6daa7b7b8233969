/*
 * Shows one full-screen house interstitial for the placement named in the launching intent.
 * onCreate calls loadAd, whose inventory listener either finishes with an error event or hands the
 * ad to showAd. showAd picks one of two layouts, binds views looked up by name and starts a close
 * countdown. When a default store listing exists, it also adds an auto-sliding screenshot pager
 * and, for style 2, a light or dark theme. Load, impression, click, close and error events all
 * pass through sendAdEvent, which logs them on the inventory and broadcasts them with the id taken
 * from the intent.
 */
package com.nortetro.interstitial;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nortetro.AdError;
import com.nortetro.CrossPromotion;
import com.nortetro.HouseAdInventory;
import com.nortetro.entity.Ad;
import com.nortetro.entity.StoreListingItem;
import com.nortetro.helper.ResourceUtils;
import com.nortetro.helper.Util;

import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

public class CpInterstitialActivity extends FragmentActivity {

    private final String TAG = "CpInterstitialActivity";

    /**
     * Read from the intent extra "broadcast", with -1 when the extra is absent. It stays 0 when
     * the intent itself is null, and every broadcast event carries it.
     */
    private long broadcastId;
    /**
     * Must be set before any event is sent, including on the null-intent path, because sendAdEvent
     * logs events on it.
     */
    private HouseAdInventory adInventory;

    private int resIdOf(String idName) {
        return ResourceUtils.getIdRes(this, idName);
    }

    /**
     * True while the close countdown runs; back presses are ignored during that time.
     */
    private boolean countdownRunning = false;
    private CountDownTimer closeTimer;

    private void loadAd() {
        Intent intent = getIntent();
        if (intent == null) {
            // An inventory for placement "unknown" is created only so the error event below has
            // one to log on.
            adInventory = HouseAdInventory.get(this).placement("unknown");
            sendAdEvent("com.nortetro.ERROR", 6, "Intent is null");
            finish();
            return;
        }

        // String.valueOf turns a missing extra into the text "null", so the placement id is never
        // null.
        final String placementId = String.valueOf(intent.getStringExtra("placement"));
        broadcastId = intent.getLongExtra("broadcast", -1);

        adInventory = HouseAdInventory.get(this).placement(placementId).listener(new HouseAdInventory.Listener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (ad == null) {
                    sendAdEvent("com.nortetro.ERROR", 5, "Ad has not been loaded");
                    finish();
                    return;
                }
                Log.i(TAG, "AD: " + ad);
                sendEvent("com.nortetro.LOAD");
                // Tags the ad with a medium built from the placement before it is shown or
                // clicked: placement "home" gives "nt_home".
                ad.setUtmMedium("nt_" + placementId);
                showAd(ad);
            }

            @Override
            public void onAdFailToLoad(AdError adError) {
                sendAdEvent("com.nortetro.ERROR", adError.getErrorCode(), adError.getErrorMessage());
                finish();
            }
        });

        adInventory.load();
    }

    private void showAd(final Ad ad) {
        int interStyle = ad.getInterStyle();

        // Style 2 selects the second layout; any other value falls back to style 1.
        setContentView(ResourceUtils.getLayoutRes(this, interStyle == 2 ? "cp_activity_inter_style_2" : "cp_activity_inter_style_1"));

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAd(ad);
            }
        };

        ImageView ivIcon = findViewById(resIdOf("iv_icon"));
        if (ivIcon != null) {
            CrossPromotion.get().getImageLoader().load(ad.getIcon(), ResourceUtils.getPlaceholderIconResourceId(this), ivIcon);
            ivIcon.setOnClickListener(clickListener);
        }

        ImageView ivBanner = findViewById(resIdOf("iv_banner"));
        if (ivBanner != null) {
            CrossPromotion.get().getImageLoader().load(ad.getBanner(), ResourceUtils.getPlaceholderBannerResourceId(this), ivBanner);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            // Worked example: a 1080 px wide screen at density 2.75 gives 40 dp = 110 px, so
            // bannerWidth is 970. The banner height set below is then 970 * 9 / 16 = 545 px, a
            // 16:9 box.
            int bannerWidth = (int) (screenWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics()));

            //Set height to banner
            ivBanner.getLayoutParams().height = bannerWidth * 9 / 16;
            ivBanner.setOnClickListener(clickListener);
        }

        // The close view is used without a null check, so both layouts must contain iv_close.
        final View ivClose = findViewById(resIdOf("iv_close"));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        final ProgressBar pbClose = (ProgressBar) findViewById(resIdOf("pb_close"));
        final TextView tvCount = (TextView) findViewById(resIdOf("tv_count"));
        // The countdown runs only when the layout has both a progress bar and a counter text.
        // Otherwise the close button stays visible and back works at once.
        if (pbClose != null && tvCount != null) {
            ivClose.setVisibility(View.GONE);
            pbClose.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);

            countdownRunning = true;

            pbClose.setMax(5000);
            pbClose.setSecondaryProgress(5000);
            // Ticks every 100 ms over 6 s, and the counter shows whole seconds left: 5900 ms left
            // shows "5". Progress grows by 100 per tick rather than by measured time. With max
            // 5000, the bar is full after 50 ticks and stays full, since ProgressBar caps progress
            // at its max.
            closeTimer = new CountDownTimer(6000, 100) {

                private int timeElapsed = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCount.setText(String.valueOf(millisUntilFinished / 1000));
                    timeElapsed = timeElapsed + 100;
                    pbClose.setProgress(timeElapsed);
                }

                @Override
                public void onFinish() {
                    // Only when the timer ends does the close button reappear and back stop being
                    // blocked.
                    pbClose.setVisibility(View.INVISIBLE);
                    tvCount.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);

                    countdownRunning = false;
                }
            }.start();
        }

        TextView tvInteraction = findViewById(resIdOf("tv_interaction"));
        if (tvInteraction != null) {
            tvInteraction.setText(ad.getInteraction());
            tvInteraction.setOnClickListener(clickListener);
        }

        TextView tvTitle = findViewById(resIdOf("tv_title"));
        TextView tvDesc = findViewById(resIdOf("tv_desc"));
        TextView tvCTA = findViewById(resIdOf("tv_cta"));
        RatingBar pbRate = findViewById(resIdOf("pb_rate"));

        // Title, description and CTA views are dereferenced without checks, so both layouts must
        // define them.
        tvTitle.setOnClickListener(clickListener);
        tvDesc.setOnClickListener(clickListener);
        tvCTA.setOnClickListener(clickListener);
        // The CTA starts with the install string and is replaced below only when a default listing
        // exists.
        tvCTA.setText(ResourceUtils.getStringRes(this, "cp_inter_install"));
        if (pbRate != null) {
            pbRate.setRating(ad.getRating());
        }

        // The ad is on screen now, whatever its style and listing.
        sendEvent("com.nortetro.IMPRESS");

        Map<String, StoreListingItem> storeListing = ad.getStoreListing();
        // Without a store listing or a "default" entry, screenshots and theming are skipped.
        if (storeListing == null) {
            return;
        }

        // Only the listing keyed "default" is used.
        StoreListingItem listingItem = storeListing.get("default");
        if (listingItem == null) {
            return;
        }

        tvTitle.setText(listingItem.getTitle());
        tvDesc.setText(listingItem.getDesc());
        tvCTA.setText(listingItem.getCta());

        setupScreenshots(ad, listingItem.getScreenshots());

        // Style 1 returns here, so only style 2 is themed.
        if (interStyle != 2) {
            return;
        }

        // Theme 0 picks the light resources and any other value the dark ones. The color variables
        // hold resource ids, which ContextCompat.getColor turns into colors.
        int theme = ad.getInterTheme();
        int textLightColor = ResourceUtils.getColorRes(this, "cp_inter_text_light");
        int textDarkColor = ResourceUtils.getColorRes(this, "cp_inter_text_dark");
        int backgroundLightColor = ResourceUtils.getColorRes(this, "cp_inter_background_light");
        int backgroundDarkColor = ResourceUtils.getColorRes(this, "cp_inter_background_dark");
        int textColor = ContextCompat.getColor(this, theme == 0 ? textLightColor : textDarkColor);
        int backgroundColor = ContextCompat.getColor(this, theme == 0 ? backgroundLightColor : backgroundDarkColor);

        TextView tvSponsor = findViewById(resIdOf("tv_sponsored"));
        View layoutInter = findViewById(resIdOf("layout_inter"));
        layoutInter.setBackgroundColor(backgroundColor);
        tvSponsor.setTextColor(textColor);
        tvTitle.setTextColor(textColor);
        tvDesc.setTextColor(textColor);
        if (tvCount != null) {
            tvCount.setTextColor(textColor);
        }

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
        ImageView ivCloseX = (ImageView) ivClose;
        ivCloseX.setColorFilter(colorFilter);

        int ctaBorderLightRes = ResourceUtils.getDrawableRes(this, "cp_inter_selector_cta_border_light");
        int ctaBorderDarkRes = ResourceUtils.getDrawableRes(this, "cp_inter_selector_cta_border_dark");
        tvCTA.setBackgroundResource(theme == 0 ? ctaBorderLightRes : ctaBorderDarkRes);

        // Order matters: a ColorStateList uses the first matching state set, so the pressed entry
        // must come before the not-pressed one.
        int[][] colorState = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{-android.R.attr.state_pressed}// not pressed
        };

        // Pressed text takes the theme's opposite color, and unpressed text matches textColor
        // above, so the CTA inverts its text while touched.
        int[] colorTxt = new int[]{
                ContextCompat.getColor(this, theme == 0 ? textDarkColor : textLightColor),
                ContextCompat.getColor(this, theme == 0 ? textLightColor : textDarkColor)
        };
        tvCTA.setTextColor(new ColorStateList(colorState, colorTxt));
    }

    /**
     * Shared between setupScreenshots, its page listener and AutoSlideTask, all on the main
     * thread.
     */
    private ViewPager viewPager;
    private int currentPage;
    private int pageCount;

    private AutoSlideTask slideTask;
    private Handler handler;

    private void setupScreenshots(final Ad ad, List<String> screenshots) {
        if (screenshots == null || screenshots.isEmpty()) {
            return;
        }
        viewPager = (ViewPager) findViewById(resIdOf("vp_screenshots"));
        if (viewPager == null) {
            return;
        }
        final LinearLayout layoutIndicator = (LinearLayout) findViewById(resIdOf("layout_indicator"));

        // At most four screenshots are shown; six, for example, become the first four.
        int limitScreenshot = 4;
        if (screenshots.size() > limitScreenshot) {
            screenshots = screenshots.subList(0, limitScreenshot);
        }

        pageCount = screenshots.size();

        ScreenshotPagerAdapter pagerAdapter = new ScreenshotPagerAdapter(getSupportFragmentManager(), screenshots);
        pagerAdapter.setOnScreenshotClickListener(new ScreenshotFragment.ScreenshotClickListener() {
            @Override
            public void onScreenshotClick() {
                clickAd(ad);
            }
        });

        viewPager.setPageTransformer(true, new ScreenshotPageTransformer());
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(ResourceUtils.getDimenRes(this, "cp_dp128")));
        viewPager.setAdapter(pagerAdapter);
        // Starts on the second page. With a single screenshot ViewPager clamps this to 0, so the
        // selected position below is read back from the pager rather than assumed.
        viewPager.setCurrentItem(1);

        final int count = pagerAdapter.getCount();
        final int selectedPosition = viewPager.getCurrentItem();
        currentPage = selectedPosition;
        int indicatorSize = getResources().getDimensionPixelOffset(ResourceUtils.getDimenRes(this, "cp_size_indicator"));
        // Adds one indicator per adapter page and preselects the starting page. layoutIndicator is
        // used without a null check, so the pager layouts must contain it.
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(ResourceUtils.getDrawableRes(this, "cp_inter_selector_indicator"));
            imageView.setSelected(i == selectedPosition);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            //Add this indicator to indicator layout
            layoutIndicator.addView(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection, from a swipe or from the slide task, restarts the 3.5 s delay,
                // so the pager does not advance right after a manual swipe. handler is assigned
                // below in this same call, before any page change can reach here.
                currentPage = position;

                handler.removeCallbacks(slideTask);
                handler.postDelayed(slideTask, 3500);

                //Select current position indicator
                for (int i = 0; i < count; i++) {
                    layoutIndicator.getChildAt(i).setSelected(position == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        handler = new Handler(Looper.getMainLooper());
        slideTask = new AutoSlideTask();
        handler.postDelayed(slideTask, 3500);
    }

    private final class AutoSlideTask implements Runnable {

        @Override
        public void run() {
            // Wraps to the first page after the last: with three pages, page 2 becomes (2 + 1) % 3
            // = 0. The task reposts itself, so it keeps running until onDestroy removes its
            // callbacks.
            currentPage = (currentPage + 1) % pageCount;
            viewPager.setCurrentItem(currentPage, true);
            handler.postDelayed(this, 3500);
        }
    }

    private void sendAdEvent(String action, int errorCode, String errorMessage) {
        Intent intent = new Intent(action);
        // Only these four actions are logged on the inventory. Other actions, such as CLOSE, are
        // broadcast without being logged.
        switch (action) {
            case "com.nortetro.CLICK":
                adInventory.logInterAdClick();
                break;
            case "com.nortetro.IMPRESS":
                adInventory.logInterAdImpress();
                break;
            case "com.nortetro.ERROR":
                adInventory.logInterAdError();
                break;
            case "com.nortetro.LOAD":
                adInventory.logInterAdSuccess();
                break;
        }
        // errorMessage must not be null. sendEvent passes an empty string, so plain events carry
        // no extras; only events with message text add the message and code.
        if (!TextUtils.isEmpty(errorMessage.trim())) {
            intent.putExtra("error_message", errorMessage);
            intent.putExtra("error_code", errorCode);
        }
        InterstitialAd.sendBroadcast(getApplicationContext(), broadcastId, intent);
    }

    private void closeAd() {
        sendEvent("com.nortetro.CLOSE");
        finish();
    }

    /**
     * The click event is sent even for a null ad; only opening the store needs an ad.
     */
    private void clickAd(Ad ad) {
        sendEvent("com.nortetro.CLICK");
        if (ad == null) {
            return;
        }
        Util.openMarket(this, ad);
    }

    // Send ad event.
    private void sendEvent(String action) {
        sendAdEvent(action, 0, "");
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the countdown runs. Afterwards it sends CLOSE and finishes
        // before super handles the press.
        if (countdownRunning) {
            Log.i(TAG, "onBackPressed: [1]");
            return;
        }
        Log.i(TAG, "onBackPressed: [2]");
        closeAd();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are null when no ad was shown, for example after a load error. Cancelling them
        // stops pending slides and ticks that would otherwise touch views of a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(slideTask);
        }
        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

}
