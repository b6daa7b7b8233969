/*
 * Drives the screen shown after an image is saved. It reads the saved and no-marker paths, the
 * source, and puzzle or mission extras from the launching intent. It then builds a rounded
 * preview, a horizontal row of share targets, an optional tag picker and a carousel ad, and
 * switches among UI modes. Share taps go to Facebook's ShareDialog or to the SharePresenter.
 * Publishing, tag picking and request 1003 return through onActivityResult. onCreate must read the
 * extras and set up the tag picker before deciding the mode and logging, because both read mission
 * and tagAdapter. onResume turns pending click flags into interstitials and marks them shown,
 * which suppresses the exit ad.
 */
package com.fennomex.camera.lite.activites;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.kot.inference.InferenceManager;
import com.l.camera.lite.business.tag.TagBean;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.ServiceLocator;
import com.fennomex.camera.common.settings.CameraSettings;
import com.fennomex.camera.common.lifecycle.ActivityReleaser;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.ad.AdClosedEvent;
import com.fennomex.camera.lite.ad.CarouselAdManager;
import com.fennomex.camera.lite.ad.config.AdPositionMapper;
import com.fennomex.camera.lite.credit.CreditInfo;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.globalprop.ShareMessageConfig;
import com.fennomex.camera.lite.home.AdManagerActivity;
import com.fennomex.camera.lite.navigation.launcher.CameraLauncher;
import com.fennomex.camera.lite.rate.RateManager;
import com.fennomex.camera.lite.socialshare.SharePresenter;
import com.fennomex.camera.lite.socialshare.ShareAppView;
import com.fennomex.camera.lite.socialshare.SharePresenterImpl;
import com.fennomex.camera.lite.socialshare.adapter.ShareAppsAdapter;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.square.config.SquareConfig;
import com.fennomex.camera.lite.square.activity.UploadMomentActivity;
import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.store.ShareUseReporter;
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation;
import com.fennomex.camera.lite.tags.FlowTagAdapter;
import com.fennomex.camera.lite.tags.FlowTagBean;
import com.fennomex.camera.lite.usercenter.UserCenterActivity;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.ShareAppProvider;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.widget.FlowTagLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.dorravio.library.RemoteConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.uma.utils.DensityUtils;

public class CommonShareActivity extends BaseActivity implements ShareAppView {

    /**
     * Rebuilt on each non-Facebook share. It stays empty unless both the localized message and a
     * URL are non-empty.
     */
    private String shareText;

    @BindView(R.id.share_ad_view)
    FrameLayout mShareADView;

    private ShareAppsAdapter shareAdapter;
    @BindView(R.id.share_app_recycler_view)
    public RecyclerView mShareRecyclerView;

    /**
     * Comes from the intent only for non-puzzle launches, or from saved state. It is cleared when
     * the upload screen returns scene 44010.
     */
    private Mission mission = null;

    SharePresenter sharePresenter;
    private long pageStartTime = 0;

    /**
     * The marked image. Facebook sharing uses it, and the preview uses it when there is no
     * no-marker path.
     */
    String imagePath = null;
    /**
     * The unmarked copy. The preview prefers it, publishing needs it, and onDestroy deletes the
     * file unless the activity is only being recreated.
     */
    private String noMakerImagePath = null;
    private String storeResId = null;
    private String fromSource;
    private boolean puzzleFrom;
    private int pictureCount;
    private String puzzleType;
    private int oneMore;
    /**
     * Cached from CreditInfo each time UGC mode is entered. The tip shows only when it is
     * positive.
     */
    private int coins;

    @BindView(R.id.share_guide_text)
    TextView mShareGuideTextView;

    @BindView(R.id.rl_coins_tip)
    View mShareCoinsLayout;
    @BindView(R.id.tv_coins_tip)
    TextView mShareCoinsTip;

    @BindView(R.id.share_button)
    View mShareButton;
    @BindView(R.id.flow_tag_layout)
    FlowTagLayout mFlowTagLayout;
    private FlowTagAdapter tagAdapter;
    /**
     * Set by copyTagToClipboard, which onCreate runs before decideUiMode. NORMAL mode's guide text
     * and the Facebook hashtag both read it.
     */
    String defaultTag;

    @BindView(R.id.saved_icon)
    View mSavedIconView;
    @BindView(R.id.saved_tip_text)
    View mSavedTipTextView;
    @BindView(R.id.preview_button)
    View mPreviewButton;
    @BindView(R.id.complete_img_preview)
    ImageView mPreviewImageView;

    /**
     * Set in onResume when a click-over interstitial is shown. maybeShowExitAd then skips the exit
     * ad so that only one interstitial appears.
     */
    private boolean interstitialShown;
    boolean clickShareOverPending;
    boolean clickMoreOverPending;

    private CarouselAdManager carouselAd;

    /**
     * IDLE is only the starting value. Because setUiMode ignores a repeat of the current mode,
     * starting at IDLE makes the first real mode always apply.
     */
    enum UiMode {
        IDLE,
        NORMAL,
        UGC,
        PUBLISHED
    }

    private UiMode uiMode = UiMode.IDLE;

    private void hideSavedTip() {
        // Fades the saved tip from opaque to transparent over 300 ms. setUiMode schedules it 2000
        // ms after entering UGC.
        Animator anim = ObjectAnimator.ofFloat(mSavedTipTextView, "alpha", 1.0f, 0f);
        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the mode has moved on, for example to PUBLISHED, before the fade ends, the
                // tag row stays hidden.
                mSavedTipTextView.setVisibility(View.GONE);
                // The tag row shows in the tip's place once the tip is gone.
                if (uiMode == UiMode.UGC) mFlowTagLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    final void resetShareState() {
        // Re-prepares the presenter for an image share with no extra argument, the same call
        // onCreate makes. Each non-Facebook share starts from this state.
        sharePresenter.prepareImageShare(true, null);
    }

    // Tags are sent as "id:name" pairs joined by "@##@".
    private String buildTagsString() {
        // Example: tags (5, "cat") and (9, "dog") give "5:cat@##@9:dog". Checking hasNext means no
        // trailing separator is added, and an empty collection gives "", which onShare sends as
        // null.
        StringBuilder b = new StringBuilder();
        Collection<FlowTagBean> tags = tagAdapter.getTags();
        for (Iterator<FlowTagBean> it = tags.iterator(); it.hasNext(); ) {
            FlowTagBean tag = it.next();
            b.append(tag.getId()).append(":").append(tag.getName());
            if (it.hasNext()) {
                b.append("@##@");
            }
        }
        return b.toString();
    }

    private void loadPreviewImage() {
        // An empty or null no-marker path falls back to the marked image.
        String path = TextUtils.isEmpty(noMakerImagePath) ? imagePath : noMakerImagePath;

        Glide.with(getApplicationContext())
                .load(path)
                .transform(new RoundedCornersTransformation(getApplicationContext(), 10))
                .into(mPreviewImageView);
    }

    private void updateGuideText() {
        // Fills the hint's format placeholder with the current default tag.
        String guideText = String.format(getResources().getString(R.string.share_tag_hint),
                defaultTag);
        mShareGuideTextView.setText(guideText);
    }

    private void setupShareList() {
        // setShareApps creates shareAdapter, so it must run before configure and setAdapter below.
        setShareApps(ShareAppProvider.getInstance().getShareApps());

        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mShareRecyclerView.setLayoutManager(layoutManager);
        // Sizes come from the screen width. Example: 1080 px gives items 240 px wide (1080 / 4.5)
        // and a second measure of 42 px (1080 × 0.0389 = 42.01, truncated).
        shareAdapter.configure(8, (int) (screenWidth / 4.5f), (int) (screenWidth * 0.0389f));
        mShareRecyclerView.setAdapter(shareAdapter);
        mShareRecyclerView.setVisibility(View.VISIBLE);
    }

    private void setupTagPicker() {
        // When the square feature is off, tagAdapter stays null. onShare, logPageView and the
        // request-1002 result all check for that.
        if (!SquareConfig.isEnabled()) {
            return;
        }

        tagAdapter = new FlowTagAdapter(this);
        // Taps are throttled by ClickUtils. The mission is passed only while no highlight tag is
        // present. The picker answers with request code 1002.
        tagAdapter.setAddTagClickListener(() -> {
            if (!ClickUtils.canClick()) {
                return;
            }
            EventTracker.logClick("done_page",
                    fromSource, "add_tag", null, null);
            TagPickActivity.start(CommonShareActivity.this,
                    tagAdapter.hasHighlightTag() ? null : mission,
                    1002);
        });
        mFlowTagLayout.setTagAdapter(tagAdapter);
        tagAdapter.ensureTags();
        if (mission == null) {
            return;
        }
        // Pre-selects the launching mission as a tag, with the same flag values used when the
        // picker returns result 1000.
        tagAdapter.insertTag(new FlowTagBean(mission.getId(), mission.name, false, true));
    }

    private void decideUiMode() {
        // A mission alone is enough for UGC mode, even when the square feature is off.
        if (mission != null || SquareConfig.isEnabled()) {
            setUiMode(UiMode.UGC);
        } else {
            setUiMode(UiMode.NORMAL);
        }
    }

    private void showDelayedInterstitial() {
        // Waits 500 ms on the recycler view's message queue, then shows the rating prompt only if
        // RateManager allows it.
        mShareRecyclerView.postDelayed(() -> {
            RateManager rateManager = RateManager.getInstance();
            if (rateManager.canShow()) {
                rateManager.show(CommonShareActivity.this, "cut_paste");
            }
        }, 500);
    }

    private void loadCarouselAd() {
        // Created once and reused if this runs again. onDestroy releases it and clears the
        // reference.
        if (carouselAd == null) {
            carouselAd = new CarouselAdManager(this, 28, "CCC-DonePage-Native-0028",
                    CarouselAdManager.CarouselAdType.LARGE, mShareADView);
        }
        carouselAd.start();
    }

    private void showPendingInterstitial() {
        int type = AdPositionMapper.getPositionId(fromSource);
        // -1 means the source has no ad position. A pending ad is requested if any of the three
        // interstitial scenes is allowed for that position.
        if (type != -1) {
            boolean hasAd = AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.CLICK_MORE_OVER, type)
                    || AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.CLICK_SHARE_OVER, type)
                    || AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.OVER_PAGE_EXIT, type);
            if (hasAd) {
                AdHelper.getInstance(this).showPending(type, false);
            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        puzzleFrom = intent.getBooleanExtra("puzzle_from", false);
        // Puzzle and normal launches carry different extras. Store id, one-more count and mission
        // are read only for non-puzzle launches, so a puzzle launch never has a mission.
        if (puzzleFrom) {
            pictureCount = intent.getIntExtra("picture_count", 0);
            puzzleType = intent.getStringExtra("puzzle_type");
        } else {
            storeResId = intent.getStringExtra("store_res_id");
            oneMore = intent.getIntExtra("one_more", 0);
            mission = intent.getParcelableExtra("extra_b_b_m");
        }
        imagePath = intent.getStringExtra("image_path");
        fromSource = intent.getStringExtra("from_source");
        noMakerImagePath = intent.getStringExtra("no_maker_image_path");
    }

    private void copyTagToClipboard() {
        String cutpasteDefTag = getResources().getString(R.string.cutcut_def_tag);
        // The remote value falls back to the string resource when the key is absent. The check
        // below also replaces an empty remote value with it.
        defaultTag = RemoteConfig.getString("LH9CfTh",
                cutpasteDefTag);
        if (TextUtils.isEmpty(defaultTag)) {
            defaultTag = cutpasteDefTag;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData tag = ClipData.newPlainText("text", defaultTag);
        // The clipboard service can come back null, in which case the tag is simply not copied.
        if (cm != null) {
            cm.setPrimaryClip(tag);
        }
    }

    private void logPageView() {
        String activeFilterName = CameraSettings.getInstance(this).getText();
        if (puzzleFrom) {
            EventTracker.logShow("done_page",
                    fromSource,
                    String.valueOf(pictureCount), null, 0,
                    activeFilterName, puzzleType);
        } else {
            // Records 0 when there is no tag picker, the mission id while a highlight tag exists,
            // and -1 otherwise.
            long highlightId = tagAdapter == null ? 0 :
                    (tagAdapter.hasHighlightTag() ? mission.id : -1);
            EventTracker.logShow("done_page",
                    fromSource,
                    "" + oneMore,
                    String.valueOf(highlightId),
                    0,
                    activeFilterName,
                    null,
                    mission != null ? "activity_guide" : null);
        }
    }

    private void maybeShowExitAd() {
        // An interstitial already shown on resume for a share or more click suppresses the exit
        // one.
        if (interstitialShown) {
            return;
        }

        int type = AdPositionMapper.getPositionId(fromSource);
        if (type != -1 &&
                AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.OVER_PAGE_EXIT, type)) {
            AdHelper.getInstance(this).showInterstitial(type);
        }
    }

    public void finishWithAnimation(boolean fromBackKey) {
        // Truth table: any source other than photograph_page always relaunches the camera.
        // photograph_page relaunches only for the continue button (fromBackKey false). Back from
        // photograph_page just finishes.
        boolean noLaunch = !fromBackKey;
        if (!"photograph_page".equals(fromSource)) {
            CameraLauncher.launchCamera(this, false);
        } else if (noLaunch) {
            CameraLauncher.launchCamera(this, false);
        }
        // The custom exit transition applies only when another activity sits below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation,
                    com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
        }
        // Any exit ad is requested before finish() tears the activity down.
        maybeShowExitAd();
        finish();
    }

    @OnClick(R.id.return_icon)
    public void goBack(View v) {
        EventTracker.logClick("done_page",
                fromSource, "return(hp)", null, null);
        // Back button path: it is logged like the system back key and takes the same exit route.
        finishWithAnimation(true);
    }

    @OnClick(R.id.edit_btn)
    public void goHome(View v) {
        EventTracker.logClick("done_page",
                fromSource, "continue", null, null);
        // Passing false makes every source, photograph_page included, relaunch the camera.
        finishWithAnimation(false);
    }

    @OnClick(R.id.preview_button)
    public void goPreView(View v) {
        // Logs the mission id while a highlight tag exists, otherwise -1.
        long missionId = tagAdapter.hasHighlightTag() ? mission.id : -1;
        EventTracker.logClick("done_page",
                fromSource, "preview", null, String.valueOf(missionId));
        UserCenterActivity.start(this, "done_page");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyInterstitialAdClose(AdClosedEvent event) {
        // While the rating prompt is eligible, no membership popup is stacked on top. The popup is
        // offered only when the closed ad has id 30.
        if (RateManager.getInstance().canShow()) {
            return;
        }

        if (event.getAdId() == 30) {
            MemberManager.PopupHelper.show(this, "done_page_close_interstitial_ads");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1001 is the upload screen opened by onShare. Result 1001 means published. Result
        // 1002 with scene 44010 reverts to NORMAL and drops the mission.
        if (requestCode == 1001) {
            if (1001 == resultCode) {
                setUiMode(UiMode.PUBLISHED);
            } else if (1002 == resultCode) {
                if (intent == null) {
                    return;
                }
                int sceneId = intent.getIntExtra("extra_arg1", 0);
                if (44010 == sceneId) {
                    setUiMode(UiMode.NORMAL);
                    mission = null;
                }
            }
        } else if (requestCode == 1002) {
            if (tagAdapter == null) {
                return;
            }
            if (resultCode == 1000) {
                tagAdapter.insertTag(new FlowTagBean(mission.getId(), mission.name,
                        false, true));
            } else if (resultCode == 1001) {
                if (intent == null) {
                    return;
                }
                TagBean tag = intent.getParcelableExtra("extra_selected_tag");
                if (tag == null) {
                    return;
                }
                tagAdapter.addTag(new FlowTagBean(tag.getId(),
                        tag.getName(),
                        false,
                        false));
            }
        } else if (requestCode == 1003) {
            if (intent == null) {
                return;
            }
            ShareAppInfo shareAppInfo = (ShareAppInfo) intent.getSerializableExtra("extra_arg2");

            if (1001 == resultCode) {
                String shareUrl = intent.getStringExtra("extra_url");
                shareToTarget(shareAppInfo, shareUrl);
            } else {
                shareToTarget(shareAppInfo, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        EventTracker.logClick("done_page",
                fromSource, "return(hp)", null, null);
        finishWithAnimation(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManagerActivity.showAdResult();
        readIntentExtras();
        // Registering lets notifyInterstitialAdClose receive AdClosedEvent on the main thread.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        sharePresenter = new SharePresenterImpl(this);
        // The presenter is prepared before it is given its single path list, which holds only the
        // marked image.
        sharePresenter.prepareImageShare(true, null);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(imagePath);
        sharePresenter.setImagePaths(paths);

        // Must precede decideUiMode: NORMAL mode's guide text formats defaultTag.
        copyTagToClipboard();
        // Must precede decideUiMode and logPageView, which read tagAdapter and mission.
        setupTagPicker();
        decideUiMode();
        loadPreviewImage();
        showDelayedInterstitial();
        setupShareList();
        loadCarouselAd();

        showPendingInterstitial();

        logPageView();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases the carousel ad, ending the registration and ad
        // setup done in onCreate.
        ActivityReleaser.release(this);
        EventBus.getDefault().unregister(this);
        if (carouselAd != null) {
            carouselAd.release();
            carouselAd = null;
        }

        ShareUseReporter.reset();

        if (!TextUtils.isEmpty(noMakerImagePath) && !isChangingConfigurations()) {
            // This activity owns the no-marker file and deletes it when it is finally destroyed,
            // not when a configuration change recreates it with the same path.
            FileUriUtils.deleteFile(new File(noMakerImagePath));
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        long currentTime = System.currentTimeMillis();
        long costTime = currentTime - pageStartTime;
        // Measures the time since the last onResume. onResume always runs first, so pageStartTime
        // is set by then.
        EventTracker.logDuration("done_page_duration", null, null, costTime);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Overwrites the values onCreate read from the intent. Mission becomes null whenever
        // onSaveInstanceState did not store it.
        imagePath = savedInstanceState.getString("image_path");
        fromSource = savedInstanceState.getString("from_source");
        storeResId = savedInstanceState.getString("store_res_id");
        mission = savedInstanceState.getParcelable("extra_b_b_m");
        noMakerImagePath = savedInstanceState.getString("no_maker_image_path");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each pending flag may show an interstitial for its own scene. Both flags are cleared
        // below, so a click triggers at most one check.
        if (clickShareOverPending) {
            int type = AdPositionMapper.getPositionId(fromSource);
            if (type != -1 &&
                    AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.CLICK_SHARE_OVER, type)) {
                AdHelper.getInstance(this).showInterstitial(type);
                interstitialShown = true;
            }
        }

        if (clickMoreOverPending) {
            int type = AdPositionMapper.getPositionId(fromSource);
            if (type != -1 &&
                    AdPolicy.shouldShow(AdPolicy.InterstitialAdScene.CLICK_MORE_OVER, type)) {
                AdHelper.getInstance(this).showInterstitial(type);
                interstitialShown = true;
            }
        }

        // Restarts the duration measured in onPause and clears the flags for the next round trip.
        pageStartTime = System.currentTimeMillis();
        clickMoreOverPending = false;
        clickShareOverPending = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("image_path", imagePath);
        outState.putString("from_source", fromSource);
        outState.putString("store_res_id", storeResId);
        // The mission is kept only when it has a positive id and an unmarked image exists.
        if (mission != null && mission.id > 0 && !TextUtils.isEmpty(noMakerImagePath)) {
            outState.putParcelable("extra_b_b_m", mission);
        }
        outState.putString("no_maker_image_path", noMakerImagePath);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.share_button)
    public void onShare() {
        // Publishing needs the unmarked image and the tag picker. Without either, the tap does
        // nothing.
        if (TextUtils.isEmpty(noMakerImagePath)) {
            return;
        }

        if (tagAdapter == null) {
            return;
        }

        long missionId = tagAdapter.hasHighlightTag() ? mission.id : -1;
        String tags = buildTagsString();

        // Result code 1001 from this screen is handled in onActivityResult. An empty tag string is
        // sent as null, along with the tag count.
        UploadMomentActivity.start(this,
                1001,
                noMakerImagePath,
                missionId,
                tags.isEmpty() ? null : tags,
                tagAdapter.getTags().size(),
                fromSource,
                true);

        EventTracker.logClick("done_page",
                fromSource, "publish", null, String.valueOf(missionId));
    }

    @Override
    protected void onStop() {
        super.onStop();
        RateManager.getInstance().onStop();
    }

    private void setShareApps(List<ShareAppInfo> shareAppInfos) {
        // Copies the list so that inserting the special entry never changes the provider's list. A
        // null list becomes empty.
        ArrayList<ShareAppInfo> list = shareAppInfos == null ? new ArrayList<>() : new ArrayList<>(shareAppInfos);
        if (InferenceManager.isAvailable()) {
            final ShareAppInfo appInfo = new ShareAppInfo();
            appInfo.setSpecial(true);
            appInfo.setLabel(getResources().getString(R.string.cww));
            appInfo.setIconRes(R.drawable.file_magic_share_icon);

            // The special entry goes at the seventh slot when the list is long enough.
            if (list.size() >= 7) {
                list.add(6, appInfo);
            } else {
                list.add(appInfo);
            }
        }
        shareAdapter = new ShareAppsAdapter(this, list,
                new com.fennomex.camera.lite.activites.ShareListener(this));
    }

    @Override
    public void onShareListReady(ArrayList<ShareAppInfo> shareAppInfos) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Routes a row tap. The special entry launches InferenceManager with the source and current
     * filter text. Any other app goes to shareToTarget without a link.
     */
    class ShareListener implements ShareAppsAdapter.OnAppShareListener {
        private Context context;

        ShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(View v, ShareAppInfo shareAppInfo, int position) {
            Context applicationContext = context.getApplicationContext();
            if (shareAppInfo.isSpecial()) {
                InferenceManager.launch(applicationContext,
                        fromSource,
                        CameraSettings.getInstance(CommonShareActivity.this).getText());
                return;
            }
            shareToTarget(shareAppInfo, null);
        }
    }

    public static Intent createShareIntent(Context context, String path, String noMarkerPath,
                                           String fromSource) {
        // Uses no store id and a one-more count of 0.
        return createIntent(context, path, noMarkerPath, fromSource, null, 0);
    }

    /**
     * Sends store_res_id only when it is non-null and the no-marker path only when it is
     * non-empty, so readIntentExtras gets null for either when it is missing. No mission extra is
     * set here.
     */
    public static Intent createIntent(Context context, String path, String noMarkerPath,
                                      String fromSource, String resId, int oneMore) {
        Intent intent = new Intent(context, CommonShareActivity.class);
        intent.putExtra("from_source", fromSource);
        intent.putExtra("image_path", path);
        if (resId != null) {
            intent.putExtra("store_res_id", resId);
        }
        if (!TextUtils.isEmpty(noMarkerPath)) {
            intent.putExtra("no_maker_image_path", noMarkerPath);
        }
        intent.putExtra("one_more", oneMore);
        return intent;
    }

    public static Intent createPuzzleIntent(Context context,
                                            int pictureCount,
                                            String path,
                                            String noMarkerPath,
                                            String format,
                                            String fromSource) {
        Intent intent = new Intent(context, CommonShareActivity.class);
        intent.putExtra("from_source", fromSource);
        intent.putExtra("image_path", path);
        intent.putExtra("picture_count", pictureCount);
        intent.putExtra("puzzle_type", format);
        // With puzzle_from true, readIntentExtras reads picture count and puzzle type, and skips
        // store id and mission.
        intent.putExtra("puzzle_from", true);
        if (!TextUtils.isEmpty(noMarkerPath)) {
            intent.putExtra("no_maker_image_path", noMarkerPath);
        }
        return intent;
    }

    void shareToTarget(final ShareAppInfo shareAppInfo, String sLink) {
        // Facebook gets a native ShareDialog photo built from a file URI of the marked image,
        // tagged with defaultTag as the hashtag. It skips the presenter and the message text.
        if ("com.facebook.katana".equals(shareAppInfo.getPackageName())) {
            Uri uri = Uri.fromFile(new File(imagePath));
            SharePhoto photo = new SharePhoto.Builder()
                    .setImageUrl(uri)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag(defaultTag)
                            .build())
                    .build();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            logShareTarget(shareAppInfo.getPackageName());
        } else {
            resetShareState();
            shareText = "";

            boolean slink = false;

            String url;
            // A passed link replaces the configured page URL and is logged as slink.
            if (TextUtils.isEmpty(sLink)) {
                url = ShareMessageConfig.getInstance().getUrlForPage(fromSource);
            } else {
                slink = true;
                url = sLink;
            }

            // Example: localized text "Try it" and URL "u" give "Try it\nu". If either is empty,
            // the text stays "".
            if (!TextUtils.isEmpty(ShareMessageConfig.getInstance().getLocalizedText()) &&
                    !TextUtils.isEmpty(url)) {
                shareText = ShareMessageConfig.getInstance().getLocalizedText()
                        + "\n" + url;
            }

            sharePresenter.shareTo(shareAppInfo, shareText, false);
            logShareEvent(shareAppInfo.getPackageName(), slink);
        }
    }

    void logShareTarget(String target) {
        logShareEvent(target, false);
    }

    /**
     * store_res_id is logged as type_s only when present. Each call also reports one use to
     * ShareUseReporter, whose count onDestroy resets.
     */
    private void logShareEvent(String target, boolean hasSlink) {
        Bundle bundle = new Bundle();
        bundle.putString("from_source_s", fromSource);
        if (!TextUtils.isEmpty(storeResId)) {
            bundle.putString("type_s", storeResId);
        }
        if (hasSlink) {
            bundle.putString("url_s", "slink");
        }
        bundle.putString("to_destination_s", target);
        bundle.putString("text_s", CameraSettings.getInstance(this).getText());
        StatsLogger.log(67241845, bundle);

        ShareUseReporter.reportShare();
    }

    @Override
    public void setPresenter(SharePresenter presenter) {
        sharePresenter = presenter;
    }

    private void setUiMode(UiMode mode) {
        // Re-entering the current mode does nothing, so UGC's delayed fade and margin change
        // happen once per entry.
        if (mode == uiMode) {
            return;
        }

        // Share button and coins tip start hidden for every mode; only UGC shows them again.
        mShareButton.setVisibility(View.GONE);
        mShareCoinsLayout.setVisibility(View.GONE);

        switch (mode) {
            case NORMAL:
                mSavedIconView.setVisibility(View.VISIBLE);
                mShareGuideTextView.setVisibility(View.VISIBLE);
                updateGuideText();
                mSavedTipTextView.setVisibility(View.GONE);
                mFlowTagLayout.setVisibility(View.GONE);
                mPreviewButton.setVisibility(View.GONE);
                break;
            case UGC:
                mSavedIconView.setVisibility(View.GONE);
                mShareGuideTextView.setVisibility(View.GONE);
                mSavedTipTextView.setVisibility(View.VISIBLE);

                mShareButton.setVisibility(View.VISIBLE);

                CreditInfo creditInfo = ServiceLocator.get(CreditInfo.class);
                if (creditInfo != null) {
                    coins = creditInfo.getCoins();
                    if (coins > 0) {
                        mShareCoinsLayout.setVisibility(View.VISIBLE);
                        mShareCoinsTip.setText("+" + coins);
                    }
                }

                // INVISIBLE keeps the tag row's space while the saved tip is showing. hideSavedTip
                // makes the row visible once the fade ends.
                mFlowTagLayout.setVisibility(View.INVISIBLE);
                mPreviewButton.setVisibility(View.GONE);

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                        mPreviewImageView.getLayoutParams();
                // Shrinks the preview's top margin to 4 dp in UGC layout.
                lp.topMargin = DensityUtils.dp2px(this, 4f);
                mPreviewImageView.requestLayout();

                mPreviewImageView.postDelayed(this::hideSavedTip, 2000);
                break;
            case PUBLISHED:
                mSavedIconView.setVisibility(View.GONE);
                mShareGuideTextView.setVisibility(View.GONE);
                mSavedTipTextView.setVisibility(View.GONE);
                mFlowTagLayout.setVisibility(View.GONE);
                mPreviewButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Stored last. The hideSavedTip callback reads it later to decide whether to reveal the
        // tag row.
        uiMode = mode;
    }
}
