/*
 * Runs the gallery screen: a tabbed pager of photo, portrait and album pages, an overlay container
 * that can hold a bucket grid or a recent-photos list, a top bar that shows the selection count,
 * and ad and guide surfaces. onCreate reads intent extras and an optional deep-link query into
 * mode flags. Fragments read those flags back through the GalleryHost getters. onResume builds the
 * pager while initPending is true and reselects the last tab. Fragments report selection changes
 * through the listener callbacks, which swap the tabs and back button for the selection bar and
 * back. With ACTION_CHOOSER, the shared SelectionManager collects paths and the done button
 * returns them as the activity result.
 */
package com.fennomex.camera.lite.activites;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.google.android.material.tabs.TabLayout;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.ad.AdHelper;
import com.fennomex.camera.lite.ad.AdPolicy;
import com.fennomex.camera.lite.ad.CarouselAdManager;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.ad.config.AdPositionMapper;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.deeplink.Analytics;
import com.fennomex.camera.lite.media.adapter.GalleryPagerAdapter;
import com.fennomex.camera.lite.gallery.view.AlbumFragment;
import com.fennomex.camera.lite.gallery.view.BaseFragment;
import com.fennomex.camera.lite.gallery.view.GalleryViewPager;
import com.fennomex.camera.lite.gallery.view.GridFragment;
import com.fennomex.camera.lite.gallery.view.PhotoTopControl;
import com.fennomex.camera.lite.gallery.view.PhotosFragment;
import com.fennomex.camera.lite.gallery.view.PortraitFragment;
import com.fennomex.camera.lite.gallery.view.RecentPhotosFragment;
import com.fennomex.camera.lite.home.AdManagerActivity;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.SelectionManager;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.model.guide.PhotoLoadTask;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.notchadaptation.NotchSupport;
import com.fennomex.camera.lite.permission.PermissionHelper;
import com.fennomex.camera.lite.storage.prefs.DislikeTracker;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.MediaCounter;
import com.fennomex.camera.lite.utils.PermissionDeniedException;
import com.fennomex.camera.lite.utils.StoragePaths;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.widget.SmartCropGuideDialog;
import com.fennomex.camera.common.ui.ActivityReleaser;
import com.fennomex.camera.common.ui.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements every callback interface the page needs, so the fragments, top bar, confirm dialog,
 * tabs, event bus and selection manager all call into this one activity. The mode fields below are
 * the state they share.
 */
public class GalleryActivity extends BaseActivity
        implements
        PhotosFragment.Listener,
        PortraitFragment.Listener,
        PhotoTopControl.Listener,
        ConfirmDialog.Listener,
        GalleryHost,
        TabLayout.OnTabSelectedListener,
        EventBus.IEventReceiver,
        SelectionManager.IMultiplePictureDataListener {
    private final String guideName = "ArtGuide";

    @BindView(R.id.photo_top_control)
    PhotoTopControl photoTopControl;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.gallery_fragment_pager)
    GalleryViewPager viewPager;
    /**
     * Shown only while onCountChanged reports at least one chosen path, which happens in chooser
     * mode.
     */
    @BindView(R.id.fl_done_layout)
    View mDoneLayout;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.grid_frag)
    View gridFragment;
    /**
     * The carousel ad manager fills this container. onTabSelected shows it again only when it
     * already holds an ad view.
     */
    @BindView(R.id.ad_view)
    FrameLayout mShortAdView;
    /**
     * Hosts the FileMagic entry and its ad. onCreate shows it only when no guide was shown on this
     * launch.
     */
    @BindView(R.id.ad_layout)
    View mAdLayout;

    private PermissionHelper permissionHelper;
    private GalleryPagerAdapter pagerAdapter = null;
    /**
     * Set for both ACTION_PICK and ACTION_CHOOSER launches, and passed on to GridFragment in its
     * arguments.
     */
    private boolean fromOuterIntent = false;
    private boolean functionBackToHome;
    /**
     * Stamped at the end of onResume. onPause logs the time elapsed since then as the page
     * duration.
     */
    private long resumeTimeMillis = 0;

    /**
     * Written in onPause and reselected in onResume. The starting value 0 makes the first resume
     * select the first tab.
     */
    private int lastTabPosition = 0;
    /**
     * While true, onResume calls setupPager. onResume sets it back to true at its end, so only a
     * fragment calling setInitPending(false) stops the next resume from rebuilding.
     */
    private boolean initPending = true;
    private boolean fromHomeEdit = false;
    private boolean fromHome = false;
    private boolean enableCameraIcon = false;
    private boolean enableLongPress = false;
    /**
     * isCutoutMode treats 21 as cutout. A deep link maps "edit" to -1 and "cutout" to 21.
     * onDestroy shows an interstitial only for 19 and 10.
     */
    private int editMode;
    private boolean fromPip = false;
    private String fromSource = "";
    private boolean showLauncherPromotion = false;
    private boolean fromNewPhotoNotification = false;
    /**
     * Set by selectPhotosForAlbum. While true, a changed selection is added to targetAlbum, and
     * clearing the selection jumps back to the portrait tab.
     */
    private boolean inSelectionFlow = false;
    private boolean chooseImage = false;
    /**
     * Set only by setupPickerMode. It switches the adapter to its albums-only layout and silences
     * onSelectionCountChanged.
     */
    private boolean albumsOnly = false;
    private boolean fromHomeShowAd;
    private String targetAlbum = null;
    private CarouselAdManager carouselAdManager;

    /**
     * Can return null, because onCreate overwrites the "" default with getStringExtra, which
     * yields null when the extra is absent.
     */
    @Override
    public String getFromSource() {
        return fromSource;
    }

    @Override
    public boolean isCutoutMode() {
        return editMode == 21;
    }


    /**
     * Never offers the promo while the member popup is showing. Otherwise it needs
     * showLauncherPromotion, which comes from the intent or is forced on by chooseImage, and the
     * album ad config switched on.
     */
    @Override
    public boolean shouldShowAlbumPromo() {
        if (MemberManager.popupHelper.isShowing()) {
            return false;
        }
        final boolean hotLaunch = showLauncherPromotion;
        return hotLaunch && AdConfigManager.getInstance().getAlbumConfig().isEnabled();
    }

    /**
     * Reads the counter that showStickerGuide increments before each display, so the guide appears
     * at most twice. After two displays the count is 2, and 2 < 2 is false.
     */
    private boolean shouldShowStickerGuide() {
        int i = DislikeTracker.getInt(getApplicationContext(), "p_k_a_g_s_c", 0);
        return i < 2;
    }

    /**
     * Same gating as shouldShowAlbumPromo, but checks the gallery ad config instead of the album
     * one.
     */
    @Override
    public boolean shouldShowLauncherPromo() {
        if (MemberManager.popupHelper.isShowing()) {
            return false;
        }
        final boolean hotLaunch = showLauncherPromotion;
        return hotLaunch && AdConfigManager.getInstance().getGalleryConfig().isEnabled();
    }

    @Override
    public boolean isFromHomeEdit() {
        return fromHomeEdit;
    }

    @Override
    public int getEditMode() {
        return editMode;
    }

    @Override
    public boolean isEnableCameraIcon() {
        return enableCameraIcon;
    }

    /**
     * Combines the camera-icon intent flag with the album ad config. onSelectionCountChanged uses
     * it to decide whether an extra tile is counted in the total.
     */
    public boolean shouldShowCameraIconAd() {
        return enableCameraIcon && AdConfigManager.getInstance().getAlbumConfig().isEnabled();
    }

    @Override
    public boolean isFromHome() {
        return fromHome;
    }

    @Override
    public boolean isEnableLongPress() {
        return enableLongPress;
    }

    @Override
    public boolean isChooseImage() {
        return chooseImage;
    }

    /**
     * On a notched display this always declines the default layout; otherwise it defers to
     * BaseActivity.
     */
    @Override
    protected boolean shouldUseDefaultLayout() {
        if (NotchSupport.hasNotch(this)) {
            return false;
        }
        return super.shouldUseDefaultLayout();
    }

    /**
     * Looks the overlay up by the tag showGridFragment used and does nothing when none is
     * attached. commitAllowingStateLoss lets this run after the state has been saved without
     * throwing.
     */
    public void removeGridFragment() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("GRID_FRAGMENT");
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (frag != null && trans != null) {
            trans.remove(frag);
            trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
        }
    }

    /**
     * Counterpart of removeGridFragment for the fragment that showRecentPhotos added under its own
     * tag.
     */
    public void removeRecentFragment() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("RECENT_GRID_FRAGMENT");
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (frag != null && trans != null) {
            trans.remove(frag);
            trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
        }
    }

    /**
     * Ignored in albums-only mode. When show is true and a promo or camera-icon tile is in the
     * list, one is taken off the total: totalCount 31 becomes size 30. Paging stays locked until
     * onSelectionCleared or onClearSelection enables it again.
     */
    @Override
    public void onSelectionCountChanged(int selectedCount, int totalCount, boolean show) {
        if (isAlbumsOnly()) {
            return;
        }
        viewPager.setSwipable(false);
        int size = totalCount;
        if (show && (shouldShowLauncherPromo() || shouldShowCameraIconAd())) {
            size--;
        }
        photoTopControl.updateSelection(selectedCount, size);
        // The visibility checks make repeated calls cheap and flip the bar only when the count
        // crosses zero in either direction.
        if (size > 0 && photoTopControl.getVisibility() != View.VISIBLE) {
            photoTopControl.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        } else if (size <= 0 && photoTopControl.getVisibility() == View.VISIBLE) {
            photoTopControl.setVisibility(View.GONE);
            tabs.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the bar to 0 of 0 and restores the tabs, the back button and paging in one step.
     */
    @Override
    public void onSelectionCleared() {
        photoTopControl.updateSelection(0, 0);
        photoTopControl.setVisibility(View.GONE);
        tabs.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        viewPager.setSwipable(true);
    }

    /**
     * Called by SelectionManager in chooser mode. The done button is visible only while at least
     * one path is chosen.
     */
    @Override
    public void onCountChanged(int count) {
        mDoneLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both branches restore the tabs and clear the current page's selection. The normal branch
     * also re-enables paging. The album-selection branch instead ends the flow and moves to the
     * portrait tab at position 1.
     */
    @Override
    public void onClearSelection() {
        if (!inSelectionFlow) {
            tabs.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);

            BaseFragment f = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (null != f) {
                if (f instanceof PhotosFragment) {
                    ((PhotosFragment) f).cancelAllSelection();
                } else if (f instanceof PortraitFragment) {
                    ((PortraitFragment) f).clearSelectionState();
                }
            }
            viewPager.setSwipable(true);
        } else {
            tabs.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            inSelectionFlow = false;

            BaseFragment f = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (null != f) {
                if (f instanceof PhotosFragment) {
                    ((PhotosFragment) f).cancelAllSelection();
                } else if (f instanceof PortraitFragment) {
                    ((PortraitFragment) f).clearSelectionState();
                }
            }
            viewPager.setCurrentItem(1);
            tabs.getTabAt(1).select();
        }
    }

    /**
     * Forwards select-all to the visible page. PhotosFragment and PortraitFragment expose it under
     * different method names. Returns early when the pager has not been built yet.
     */
    @Override
    public void onSelectAllChanged(boolean selected) {
        if (pagerAdapter == null) {
            return;
        }

        BaseFragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof PhotosFragment) {
                ((PhotosFragment) fragment).setSelectionMode(selected);
            } else if (fragment instanceof PortraitFragment) {
                ((PortraitFragment) fragment).setSelectAll(selected);
            }
        }
    }

    /**
     * Starts the add-to-album flow. It records the target album, moves to tab 0 and puts the
     * photos page into selection mode. The cast needs position 0 to hold a PhotosFragment. The
     * chosen photos arrive later in onSelectionChanged.
     */
    public void selectPhotosForAlbum(String albumName) {
        inSelectionFlow = true;
        this.targetAlbum = albumName;

        viewPager.setCurrentItem(0);
        tabs.getTabAt(0).select();
        PhotosFragment fragment = (PhotosFragment) pagerAdapter.getFragment(0);
        if (fragment != null) {
            if (photoTopControl.getVisibility() != View.VISIBLE) {
                photoTopControl.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
            }
            fragment.enterSelectionMode();
        }
    }

    /**
     * Adds a GridFragment only when the grid_frag container does not already hold one, so repeated
     * taps do not stack grids.
     */
    @Override
    public void showGridFragment(String bucketName, long bucket_id, boolean mIsFromHomeEdit, boolean enableLongPress, int editMode, View sharedView) {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.grid_frag);
        if (frag == null || !(frag instanceof GridFragment)) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            Fragment gridFragment = new GridFragment();
            Bundle args = new Bundle();
            args.putBoolean("isFromHome", fromHome);
            args.putString("bucket", bucketName);
            args.putString("from_source", fromSource);
            args.putLong("bucketID", bucket_id);
            args.putBoolean("isFromHomeEdit", mIsFromHomeEdit);
            // The enableLongPress and editMode parameters shadow the fields, so the caller's
            // values go into the bundle. fromHome, fromPip and chooseImage come from the
            // activity's fields.
            args.putBoolean("EnableLongPress", enableLongPress);
            args.putBoolean("isFromPip", fromPip);
            args.putBoolean("isChooseImage", chooseImage);
            args.putInt("EDIT_MODE", editMode);
            // The tapped view's position and size are passed in pixels, with the position
            // truncated to whole pixels. They are omitted when no view is given.
            if (sharedView != null) {
                args.putInt("viewX", (int) sharedView.getX());
                args.putInt("viewY", (int) sharedView.getY());
                args.putInt("viewWidth", sharedView.getWidth());
                args.putInt("viewHeight", sharedView.getHeight());
            }
            args.putBoolean("isFromOuterIntent", fromOuterIntent);
            gridFragment.setArguments(args);
            trans.add(R.id.grid_frag, gridFragment, "GRID_FRAGMENT").commitAllowingStateLoss();
        }
    }

    /**
     * Adds a RecentPhotosFragment unless the container already holds one, and logs the timeline
     * event with its source, for example "notice" when called from onResume.
     */
    @Override
    public void showRecentPhotos(boolean enableLongPress, boolean mIsFromHomeEdit, int editMode, String from) {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.grid_frag);
        if (frag == null || !(frag instanceof RecentPhotosFragment)) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            Fragment gridFragment = new RecentPhotosFragment();
            trans.add(R.id.grid_frag, gridFragment, "RECENT_GRID_FRAGMENT").commitAllowingStateLoss();
            EventTracker.logTimelineEvent("new_photos_timeline", from);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    /**
     * Creates the carousel manager once and reuses it on later calls. start runs on every call,
     * and setupPager calls this on each rebuild.
     */
    private void initCarouselAd() {
        if (carouselAdManager == null) {
            carouselAdManager = new CarouselAdManager(this, 5,
                    "CCC-Photos-Timeline-0005",
                    CarouselAdManager.CarouselAdType.SHOT, mShortAdView);
        }
        carouselAdManager.start();
    }

    /**
     * The albums page sits at position 2 in the normal layout and at 0 in albums-only mode.
     * Returns 0 when the pager or the fragment is missing.
     */
    private int getAlbumItemCount() {
        if (pagerAdapter == null) {
            return 0;
        }
        int index = 2;
        if (isAlbumsOnly()) {
            index = 0;
        }
        BaseFragment fragment = pagerAdapter.getFragment(index);
        if (fragment != null && fragment instanceof AlbumFragment) {
            return ((AlbumFragment) fragment).getAlbumCount();
        }
        return 0;
    }

    /**
     * Returns how many photos are selected on page 0, not how many exist. trackPage logs this
     * number.
     */
    private int getPhotoItemCount() {
        if (pagerAdapter == null) {
            return 0;
        }
        BaseFragment fragment = pagerAdapter.getFragment(0);
        if (fragment != null && fragment instanceof PhotosFragment) {
            return ((PhotosFragment) fragment).getSelectedCount();
        }
        return 0;
    }

    private int getPortraitItemCount() {
        if (pagerAdapter == null) {
            return 0;
        }
        BaseFragment fragment = pagerAdapter.getFragment(1);
        if (fragment != null && fragment instanceof PortraitFragment) {
            return ((PortraitFragment) fragment).getSelectedCount();
        }
        return 0;
    }

    /**
     * The overlay is consulted first: a GridFragment, then a RecentPhotosFragment, and only then
     * the current page. The activity finishes only when the page's onBackPressed returns true.
     */
    @Override
    public void onBackPressed() {
        final BaseFragment currentFragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        Fragment gridFrag = getSupportFragmentManager().findFragmentById(R.id.grid_frag);
        if (gridFrag != null && gridFrag instanceof GridFragment) {
            if (((GridFragment) gridFrag).onBackPressed()) {
                removeGridFragment();
            }
        } else if (gridFrag != null && gridFrag instanceof RecentPhotosFragment) {
            if (((RecentPhotosFragment) gridFrag).onBackPressed()) {
                removeRecentFragment();
            }
        } else if (currentFragment != null && currentFragment.onBackPressed()) {
            super.onBackPressed();
            if (functionBackToHome) {
                CameraLauncher.launchCamera(GalleryActivity.this);
            }
            if (fromHome || fromHomeEdit) {
                // Called right after finishing so the exit animation replaces the default one for
                // launches from home.
                overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation,
                        com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
            }
            if (fromHomeShowAd) {
                AdHelper.getInstance(this).showInterstitial(33);
            }

            // -1 means the source has no ad position. Otherwise AdPolicy must also allow the
            // GALLERY_HOME scene before the interstitial loaded in onCreate is shown.
            final int position = AdPositionMapper.getPositionId(fromSource);
            if (position != -1 && AdPolicy.canShow(AdPolicy.InterstitialAdScene.GALLERY_HOME, position)) {
                AdHelper.getInstance(this).showInterstitial(position);
            }

            reportBackEvent();
        }
    }

    /**
     * Configures the shared SelectionManager for chooser mode. It sets the limit first (default
     * 10), then registers this activity for onCountChanged and onSelectionChanged, then adds any
     * pre-selected paths.
     */
    private void setupPickerMode() {
        fromOuterIntent = true;
        albumsOnly = true;
        ArrayList<String> preSelected = getIntent().getStringArrayListExtra("pre_selected_picture_list");
        int limit = getIntent().getIntExtra("limit_selected_picture_size", 10);
        SelectionManager selectionManager = SelectionManager.getInstance();
        selectionManager.setMaxCount(limit);
        selectionManager.addListener(this);
        if (preSelected != null) {
            selectionManager.addPaths(preSelected);
        }
    }

    /**
     * Reuses an existing adapter but attaches it to the pager and tabs on every call. The trace
     * copy runs only when an SD card path is known, storage access is authorized and the feature
     * flag is on.
     */
    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new GalleryPagerAdapter(this,
                    getSupportFragmentManager(), isAlbumsOnly());
        }
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(this);

        if (null != StoragePaths.sdCardPath && !StoragePaths.sdCardPath.isEmpty()) {
            if (AppPreferences.getInstance().isStorageAuthorized() && AppFlags.storageAccessEnabled) {
                copyTraceFile();
            }
        }

        initCarouselAd();
    }

    /**
     * Each tab schedules a delayed page log with its own count supplier. The portrait tab also
     * hides the ad container when MediaCounter reports no media.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mShortAdView.getChildCount() > 0) {
            if (mShortAdView.getVisibility() != View.VISIBLE) {
                mShortAdView.setVisibility(View.VISIBLE);
            }
        }
        switch (tab.getPosition()) {
            case 0:
                trackPage("all", new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return getPhotoItemCount();
                    }
                });
                break;
            case 1:
                trackPage("portrait", new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return getPortraitItemCount();
                    }
                });
                if (MediaCounter.getCount() <= 0) {
                    mShortAdView.setVisibility(View.GONE);
                }
                break;
            case 2:
                trackPage("albums", new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return getAlbumItemCount();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Logs the back action of the gallery page.
     */
    private void reportBackEvent() {
        // Both back paths, the system back and the back button, report the fixed destination
        // "back".
        String destination = "back";
        EventTracker.logPageEvent(
                "gallery_page",
                fromSource,
                destination, null, null, null, null
        );
    }

    /**
     * Uses the current fromSource. onCreate calls the three-argument form to log the task-root
     * case as "gallery_shortcut".
     */
    private void trackPage(String pageName, final @NonNull Callable<Integer> callable) {
        trackPage(pageName, callable, fromSource);
    }

    /**
     * Waits one second, then on the UI thread asks the callable for a count, so fragments have
     * time to load. The count is logged as text in the duration slot: 3 selected becomes "3". An
     * exception from the callable ends up in the Bolts task and nothing is logged.
     */
    private void trackPage(String pageName, final @NonNull Callable<Integer> callable, String from) {
        Task.delay(TimeUnit.SECONDS.toMillis(1))
            .onSuccess(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                String duration = "" + callable.call();
                EventTracker.logPageEvent("gallery_page", from, null, duration, 0, null, pageName);
                return null;
            }
            }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * ClickUtils filters out rapid repeat taps. Unlike onBackPressed, this never asks the
     * fragments or relaunches the camera.
     */
    @OnClick(R.id.back_button)
    void onClickBackButton() {
        if (!ClickUtils.isValidClick()) {
            return;
        }

        // When the gallery is the task root, or the intent asked to go back home, MenActivity is
        // started in a fresh cleared task so the user does not leave the app.
        if (isTaskRoot() || functionBackToHome) {
            Intent intent = new Intent(this, MenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        if (fromHomeShowAd) {
            AdHelper.getInstance(this).showInterstitial(33);
        }

        final int position = AdPositionMapper.getPositionId(fromSource);
        if (position != -1 && AdPolicy.canShow(AdPolicy.InterstitialAdScene.GALLERY_HOME, position)) {
            AdHelper.getInstance(this).showInterstitial(position);
        }

        finish();
        if (fromHome || fromHomeEdit) {
            overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation,
                    com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
        }

        reportBackEvent();
    }

    /**
     * Copies the selected paths into an ArrayList, logs their number, and returns them under
     * "chooser_result_picture_list" with RESULT_OK. Four paths are logged as position "4".
     */
    @OnClick(R.id.fl_done_layout)
    void onClickDoneButton() {
        if (!ClickUtils.isValidClick()) {
            return;
        }
        ArrayList<String> resultList = new ArrayList<>(SelectionManager.getInstance().getSelectedPaths());
        Bundle logData = new Bundle();
        logData.putString("name_s", "gallery_page");
        logData.putString("from_source_s", fromSource);
        logData.putString("category_s", "done");
        logData.putString("position_s", "" + resultList.size());
        StatsLogger.log(67262581, logData);
        Intent intent = new Intent();
        intent.putExtra("chooser_result_picture_list", resultList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManagerActivity.showAdEdit();
        photoTopControl.setListener(this);
        // Each extra falls back to its default when missing. enableLongPress is the only one that
        // defaults to true.
        functionBackToHome = getIntent().getBooleanExtra("function_back_to_home", false);
        fromNewPhotoNotification = getIntent().getBooleanExtra("isFromNewPhotoNotification", false);
        fromHomeEdit = getIntent().getBooleanExtra("isFromHomeEdit", false);
        fromHome = getIntent().getBooleanExtra("isFromHome", false);
        enableCameraIcon = getIntent().getBooleanExtra("EnableCameraIcon", false);
        enableLongPress = getIntent().getBooleanExtra("EnableLongPress", true);
        editMode = getIntent().getIntExtra("EDIT_MODE", 0);
        showLauncherPromotion = getIntent().getBooleanExtra("mIsShowLauncherPromotion", false);
        chooseImage = getIntent().getBooleanExtra("CHOOSEIMAGE", false);
        fromPip = getIntent().getBooleanExtra("fromPip", false);
        fromSource = getIntent().getStringExtra("from_source");
        fromHomeShowAd = getIntent().getBooleanExtra("from_home_show_ad", false);
        boolean showStickerGuide =
                getIntent().getBooleanExtra("show_sticker_guide", false);
        // Deep links override the intent's mode. An empty launch_mode gives 0, "edit" gives -1 and
        // "cutout" gives 21. Any other value keeps the extra's editMode. Every deep link enables
        // the camera icon and tags the source "deeplink".
        Uri data = getIntent().getData();
        if (data != null && Analytics.isDeepLink(data.toString())) {
            String launchMode = data.getQueryParameter("launch_mode");
            if (TextUtils.isEmpty(launchMode)) {
                editMode = 0;
            } else if (launchMode.equals("edit")) {
                editMode = -1;
            } else if (launchMode.equals("cutout")) {
                editMode = 21;
            }
            enableCameraIcon = true;
            fromSource = "deeplink";
        }
        // ACTION_PICK only marks the outer-intent flag. ACTION_CHOOSER also switches on
        // albums-only picker mode.
        if (getIntent() != null) {
            if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
                fromOuterIntent = true;
            } else if (TextUtils.equals(Intent.ACTION_CHOOSER, getIntent().getAction())) {
                setupPickerMode();
            }
        }

        // setupPickerMode has already run at this point, so the isAlbumsOnly check below picks the
        // right page to log. A task-root launch is logged as "gallery_shortcut" and treated as
        // coming from home with long press on.
        if (isTaskRoot()) {
            trackPage("all", new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return getPhotoItemCount();
                }
            }, "gallery_shortcut");
            fromHome = true;
            enableLongPress = true;
        } else if (fromSource != null && fromSource.length() > 0) {
            if (isAlbumsOnly()) {
                trackPage("albums", new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return getAlbumItemCount();
                    }
                });
            } else {
                trackPage("all", new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return getPhotoItemCount();
                    }
                });
            }
        }
        // Runs after the task-root branch, so choose-image mode wins and long press stays off even
        // for a task-root launch.
        if (chooseImage) {
            enableLongPress = false;
            showLauncherPromotion = true;
        }
        AdUtils.init();
        EventBus.register(this);

        // Interstitials are loaded here and shown later from the back paths, which use the same
        // position and policy checks.
        if (fromHomeShowAd) {
            AdHelper.getInstance(this).loadInterstitial(33, false);
        }
        final int position = AdPositionMapper.getPositionId(fromSource);
        if (position != -1) {
            if (AdPolicy.canShow(AdPolicy.InterstitialAdScene.GALLERY_HOME, position)) {
                AdHelper.getInstance(this).loadInterstitial(position, false);
            }
        }

        // Only one guide or the file magic entry is shown per launch
        boolean shown = false;
        // If the sticker guide was requested but has already appeared twice, nothing is shown
        // here, and the smart-crop guide below is still skipped because the request flag is set.
        if (showStickerGuide && shouldShowStickerGuide()) {
            showStickerGuide();
            shown = true;
        }

        // The first-visit flag is cleared right away, before the asynchronous dialog appears, so
        // the guide is offered only on the first cutout launch.
        if (!showStickerGuide && editMode == 21 && DislikeTracker.getBoolean(this, "key_first_enter_smart_crop", true)) {
            prepareSmartCropGuide();
            shown = true;

            DislikeTracker.setBoolean(this, "key_first_enter_smart_crop", false);
        }

        if (!shown && com.kot.inference.FileMagic.isAvailable()) {
            mAdLayout.setVisibility(View.VISIBLE);
            com.kot.inference.FileMagic.onIconShown();
            EventTracker.logEvent("launch_file_magic", null, null, "gallery_icon_show");
        } else {
            mAdLayout.setVisibility(View.GONE);
        }

        // The half-second delay runs after onCreate returns. The activity may be finishing or in
        // the background by then, so both are checked before the ad is requested.
        if (!shown) {
            mAdLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && isForeground) {
                        com.kot.inference.FileMagic.showAd(GalleryActivity.this, (android.view.ViewGroup) mAdLayout, new FileMagicAdListener(GalleryActivity.this));
                    }
                }
            }, 500L);
        }
    }

    /**
     * A background task copies the guide image from assets into files/guide unless a file is
     * already there. The UI thread then shows the dialog only when that file exists, so a failed
     * copy shows nothing.
     */
    private void prepareSmartCropGuide() {
        final GalleryActivity activity = this;
        Task.call(new Callable<File>() {
            @Override
            public File call() {
                File file = null;
                String dir = activity.getFilesDir().getAbsolutePath() + File.separator + "guide";
                String fileName = "smart_crop_guide_inner_img.png";
                file = new File(dir, fileName);
                if (!file.isFile()) {
                    FileUriUtils.copyAssetFile(activity.getApplicationContext(), "guide/images/img_1.png", file);
                }
                return file;
            }
        }, Task.BACKGROUND_EXECUTOR).onSuccess(new Continuation<File, Object>() {
            @Override
            public Object then(Task<File> task) throws Exception {
                File file = task.getResult();
                if (file != null && file.isFile()) {

                    SmartCropGuideDialog dialog = new SmartCropGuideDialog(activity);
                    dialog.setImagePath(file.getAbsolutePath());

                    DialogHelper.show(dialog);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The counter is raised before the popup is built, so the two-show cap counts attempts. Colors
     * are white background and black text.
     */
    private void showStickerGuide() {
        int shownCount = DislikeTracker.getInt(getApplicationContext(), "p_k_a_g_s_c", 0);
        shownCount++;
        DislikeTracker.setInt(getApplicationContext(), "p_k_a_g_s_c", shownCount);

        int textColor = getResources().getColor(R.color.white);
        PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(this);
        builder.setAnchor(tabs.getRootView());
        builder.setGravity(Gravity.NO_GRAVITY);
        // Places the popup near the bottom: screen height minus 120dp plus one pixel. A 2000 px
        // screen at density 3 gives 2000 - 360 + 1 = 1641.
        builder.setOffsetY(org.galvalor.splash.sdk.util.ImageViewUtils.getScreenHeight(this) - org.uma.util.DensityUtils.dpToPx(this, 120.0F) + 1.0F);
        builder.setBackgroundColor(textColor);
        builder.setTextColor(getResources().getColor(android.R.color.black));
        builder.setRadius(0.0F);
        builder.setCancelable(false);
        builder.setShowArrow(true);
        builder.setLayout(R.layout.popup_album_guide_sticker, R.id.tv_title);
        builder.setTitle(R.string.album_guide_sticker_title);
        builder.setOutsideTouchable(true);
        builder.setFocusable(true);

        builder.build().show();
    }

    /**
     * Clears the SelectionManager and StickerManager singletons so their state does not carry into
     * the next gallery. Only edit modes 19 and 10 show an interstitial here, at positions 20 and
     * 10.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SelectionManager.getInstance().clear();
        StickerManager.getInstance().release();
        if (carouselAdManager != null) {
            carouselAdManager.release();
            carouselAdManager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        switch (editMode) {
            case 19: {
                AdHelper.getInstance(this).showInterstitial(20);
            }
            break;

            case 10: {
                AdHelper.getInstance(this).showInterstitial(10);
                break;
            }
        }

        ActivityReleaser.release(this);
        EventBus.unregister(this);
    }

    /**
     * Any event of type 3 posted on the app's bus closes the gallery. onActivityResult posts type
     * 4.
     */
    @Subscribe
    public void onEventMainThread(EventBus.EventCenter event) {
        if (event != null && event.getType() == 3) {
            finish();
        }
    }

    @OnClick(R.id.file_magic_btn)
    void onFileMagicClick() {
        com.kot.inference.FileMagic.launch(this);
        EventTracker.logEvent("launch_file_magic", null, null, "gallery_icon_click");
    }

    /**
     * Leaving the screen during the add-to-album flow exits selection on the photos page and ends
     * the flow. getSelectedTabPosition returns -1 when no tab is selected, and onResume skips that
     * value.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (inSelectionFlow) {
            PhotosFragment fragment = (PhotosFragment) pagerAdapter.getFragment(0);
            if (fragment != null) {
                if (photoTopControl.getVisibility() != View.VISIBLE) {
                    photoTopControl.setVisibility(View.VISIBLE);
                    tabs.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                }
                fragment.exitSelectionMode();
            }
            inSelectionFlow = false;
        }
        lastTabPosition = tabs.getSelectedTabPosition();
        carouselAdManager.pause();
        EventTracker.logPageDuration(
                "gallery_page",
                fromSource,
                null, System.currentTimeMillis() - resumeTimeMillis
        );
    }

    /**
     * Runs after onCreate, so the saved values replace those just read from the intent before
     * onResume builds the pager. Fields not saved, such as fromPip or functionBackToHome, come
     * only from the intent.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        fromHomeEdit = savedInstanceState.getBoolean("isFromHomeEdit");
        fromHome = savedInstanceState.getBoolean("isFromHome");
        enableCameraIcon = savedInstanceState.getBoolean("EnableCameraIcon");
        enableLongPress = savedInstanceState.getBoolean("EnableLongPress");
        fromNewPhotoNotification = savedInstanceState.getBoolean("isFromNewPhotoNotification");
        chooseImage = savedInstanceState.getBoolean("CHOOSEIMAGE");
        fromSource = savedInstanceState.getString("from_source");
        editMode = savedInstanceState.getInt("EDIT_MODE", 0);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (initPending) {
            setupPager();
        }
        // Restores the tab recorded in onPause, which also fires onTabSelected and its delayed
        // page log.
        if (lastTabPosition >= 0) {
            TabLayout.Tab tab = tabs.getTabAt(lastTabPosition);
            if (null != tab) {
                tab.select();
            }
        }
        // A new-photo notification opens recent photos once. The flag is cleared so later resumes
        // do not reopen it.
        if (fromNewPhotoNotification) {
            fromHome = true;
            fromNewPhotoNotification = false;
            showRecentPhotos(false, true, 0, "notice");
        }
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        // Permissions are requested on every resume, so storage access is checked again after
        // returning from settings.
        permissionHelper.requestPermissions(this, "gallery", true);
        carouselAdManager.resume();
        resumeTimeMillis = System.currentTimeMillis();
        initPending = true;
    }

    /**
     * fromNewPhotoNotification is saved after onResume has cleared it, so a recreated activity
     * does not open recent photos again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFromHomeEdit", fromHomeEdit);
        outState.putBoolean("isFromHome", fromHome);
        outState.putBoolean("EnableCameraIcon", enableCameraIcon);
        outState.putBoolean("EnableLongPress", enableLongPress);
        outState.putBoolean("isFromNewPhotoNotification", fromNewPhotoNotification);
        outState.putBoolean("CHOOSEIMAGE", chooseImage);
        outState.putString("from_source", fromSource);
        outState.putInt("EDIT_MODE", editMode);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean isInitPending() {
        return initPending;
    }

    /**
     * Takes a boxed Boolean. A null argument throws NullPointerException when it is unboxed into
     * the field.
     */
    @Override
    public void setInitPending(Boolean initPending) {
        this.initPending = initPending;
    }

    @Override
    public boolean isFromOuterIntent() {
        return fromOuterIntent;
    }

    @Override
    public boolean isAlbumsOnly() {
        return albumsOnly;
    }

    @Override
    public boolean isPickMode() {
        // The chooser (setupPickerMode) is the one screen that lists albums only.
        return albumsOnly;
    }

    /**
     * Only button 2 of the SD card dialog starts the document-tree request whose result returns as
     * 1640. Other buttons do nothing here.
     */
    @Override
    public void onDialogButtonClick(int button) {
        if (button == 2) {
            openDocumentTree();
        }
    }

    /**
     * Dismissal with button 2 marks storage as unauthorized, so setupPager skips the trace copy
     * until access is granted again.
     */
    @Override
    public void onDialogDismissed(int button) {
        if (button == 2) {
            AppPreferences.getInstance().setStorageAuthorized(false);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1640 is the request code that openDocumentTree uses. A valid tree URI is saved, and
        // persistable read and write access is taken so it survives restarts. An invalid URI or a
        // cancel clears the authorization.
        if (requestCode == 1640) {
            if (resultCode == RESULT_OK) {
                Uri treeUri = data.getData();
                if (AppFlags.storageAccessEnabled) {
                    if (FileUriUtils.isValidTreeUri(treeUri)) {
                        FileUriUtils.saveTreeUri(treeUri.toString());
                        int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        getApplicationContext().getContentResolver().
                                takePersistableUriPermission(Uri.parse(treeUri.toString()), takeFlags);

                        Toast.makeText(getApplicationContext(), R.string.authorization_success, Toast.LENGTH_LONG).show();
                    } else {
                        AppPreferences.getInstance().setStorageAuthorized(false);
                        Toast.makeText(getApplicationContext(), R.string.authorization_failed, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                AppPreferences.getInstance().setStorageAuthorized(false);
                Toast.makeText(getApplicationContext(), R.string.authorization_failed, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2070) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            EventBus.post(new EventBus.EventCenter(4));
        } else if (requestCode == 1100) {
            EventBus.post(new EventBus.EventCenter(4));
        } else if (requestCode == 9000 && resultCode == 9001) {
            // The permission screen closed without storage access.
            Toast.makeText(getApplicationContext(), R.string.permission_dialog_tip, Toast.LENGTH_LONG).show();
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringExtra("to_destination");
                Bundle logData = new Bundle();
                logData.putString("from_source_s", "photos_page");
                StatsLogger.log(67241845, logData);
            }
        }
    }

    /**
     * Creates an empty trace file internally if none exists, then copies it to the SD card. A
     * PermissionDeniedException leads to the permission dialog; other exceptions are ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void copyTraceFile() {
        try {
            File srcFile = new File(StoragePaths.internalStoragePath, "trace.txt");
            if (!srcFile.exists()) {
                srcFile.createNewFile();
            }

            File dstFile = new File(StoragePaths.sdCardPath, "trace.txt");
            FileUriUtils.copyFile(this, srcFile.getAbsolutePath(), dstFile.getAbsolutePath());
        } catch (Exception e) {
            if (e instanceof PermissionDeniedException) {
                showSdCardPermissionDialog();
            }
        }
    }

    /**
     * Does nothing when storage access is switched off. Exceptions from starting the picker, such
     * as when no app handles the action, are dropped.
     */
    private void openDocumentTree() {
        if (AppFlags.storageAccessEnabled) {
            try {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                startActivityForResult(intent, 1640);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registers this activity as the listener, which routes the result to onDialogButtonClick and
     * onDialogDismissed.
     */
    private void showSdCardPermissionDialog() {
        String title = getString(R.string.sd_card_permission_title);
        String message = getString(R.string.sd_card_permission_description);
        String button1 = getString(R.string.camera_internal_cancel);
        String button2 = getString(R.string.turn_on);
        FragmentManager fm = getSupportFragmentManager();
        ConfirmDialog confirmDialog = ConfirmDialog.create(this, title, message, 2,
                button1, button2, true, true);
        confirmDialog.setListener(this);
        confirmDialog.show(fm, "sdCardPermissionDialog");
    }

    /**
     * In the add-to-album flow, a changed, non-empty selection is added to targetAlbum and ends
     * the flow. In every case the pager then moves to the portrait tab.
     */
    @Override
    public void onSelectionChanged(HashSet<Picture> paths, boolean changed) {
        if (changed) {
            ArrayList<String> pathList = new ArrayList<>();
            if (inSelectionFlow && paths.size() > 0) {
                for (Picture picture : paths) {
                    pathList.add(picture.getPath());
                }

                new AlbumOperator(this).addToAlbum(pathList, targetAlbum);
                inSelectionFlow = false;
            }
        }

        // switch to portrait tab
        viewPager.setCurrentItem(1);
        tabs.getTabAt(1).select();
    }

    /**
     * Updates the count only while the selection bar is visible. When the launcher promo tile is
     * listed it is left out: cnt 2 with totalCount 11 shows 2 of 10.
     */
    @Override
    public void onPictureCountChanged(int cnt, int totalCount) {
        if (photoTopControl.getVisibility() == View.VISIBLE) {
            int count = shouldShowLauncherPromo() ? totalCount - 1 : totalCount;
            photoTopControl.updateSelection(cnt, count);
        }
    }
}
