/*
 * Shows a swipeable full-screen pager of photos, either every image or a single bucket, with
 * delete, share, edit, details, rename and move/copy actions on the photo in view. onCreate reads
 * the launch extras and calls loadImageList, which fetches paths in the background and then posts
 * message 1 to mHandler. refreshPager then rebuilds the adapter and selects the page for
 * imagePath. imagePaths and imagePath are the shared state: actions read the current path from
 * imagePaths at the pager's index, and rename, delete and gallery results set imagePath so the
 * next reload lands on the right photo. Album-change callbacks, registered between onResume and
 * onPause, trigger further reloads unless shouldRefresh has been turned off for a rename.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.common.leak.ActivityReleaser;
import com.fennomex.camera.lite.ad.AdLoader2;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.ad.helper.tracker.AnalyticsTracker;
import com.fennomex.camera.lite.ad.widget.SavingDialog;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gdpr.GdprPermissionHelper;
import com.fennomex.camera.lite.globalprop.ShareMessageConfig;
import com.fennomex.camera.lite.imc.ShareHelper;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.model.guide.PhotoLoadTask;
import com.fennomex.camera.lite.nav.launch.CameraLauncher;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.transform.PhotoPageTransformer;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.AppUtils;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.utils.TimedFlag;
import com.fennomex.camera.lite.widget.ConfirmDialog;
import com.fennomex.camera.lite.widget.PhotoPagerAdapter;
import com.fennomex.camera.lite.widget.PhotoView;
import com.fennomex.camera.lite.widget.PhotoViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.galvalor.stark.openapi.p;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Acts as the listener for the pager, its touch interception, the dialogs, photo taps and album
 * operations, so every callback works on the same imagePaths list and pager position.
 */
public class ImageDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewPager.OnInterceptTouchListener, ConfirmDialog.Listener, PhotoView.Listener, SelectAlbumDialog.Listener, AlbumOperator.GOPictureListener, AlbumManager.DataListener, AlbumOperator.GOScanCompleteListener, SnippetEditDialog.Listener, EventBus.IEventReceiver {
    PhotoPagerAdapter pagerAdapter = null;
    /**
     * Paths shown by the pager, in page order. This is null until the first background load
     * finishes, and onDestroy clears and nulls it, so readers check for null first.
     */
    List<String> imagePaths = null;
    PopupWindow popupWindow = null;
    /**
     * Created anew by showDeletingDialog for each delete; showDeleteResult and message 2 of
     * mHandler both act on whichever instance is stored here.
     */
    SavingDialog loadingDialog;
    /**
     * releasePager destroys and nulls this, so each refreshPager creates a fresh loader through
     * initPager and loadAd.
     */
    AdLoader2 photoDetailAd;
    @BindView(R.id.galleryImagePager)
    PhotoViewPager galleryImagePager;
    @BindView(R.id.no_photo)
    TextView noPhoto;
    @BindView(R.id.image_counter)
    TextView imageCounter;
    @BindView(R.id.backBtn)
    ImageView backButton;
    @BindView(R.id.deleteImage)
    View deleteButton;
    @BindView(R.id.shareImage)
    View shareButton;
    @BindView(R.id.detailImage)
    View detailButton;
    @BindView(R.id.more)
    View moreButton;
    @BindView(R.id.editImage)
    View editImage;
    /**
     * When true, loadImageList fetches only the bucket bucketId; otherwise it fetches every image.
     */
    boolean bucketAvailable = false;
    private String bucketName = null;
    long bucketId = 0L;
    private AlbumOperator mediaScanner = null;
    private String fromSource = "";
    /**
     * Its token goes to each background load and to its continuation; onDestroy cancels it so
     * results that arrive afterwards are not applied.
     */
    private CancellationTokenSource cancellationSource = new CancellationTokenSource();
    /**
     * renamePhoto sets this false so album-change notices during a rename do not start the delayed
     * reload; onScanFinished and that delayed reload set it back to true.
     */
    private boolean shouldRefresh = true;
    private AnalyticsTracker nativeAd = null;
    // 0: delete the current image, 1: image list loaded, 2: close the loading dialog
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can still arrive after the user leaves, and a finishing activity ignores
            // them.
            if (isFinishing()) return;
            // Any exception in a case, such as loadingDialog still being null, is caught and
            // ignored.
            try {
                switch (msg.what) {
                    case 0: {
                        showDeleteResult(null);
                    }
                    break;
                    case 1: {
                        refreshPager();
                    }
                    break;
                    case 2: {
                        loadingDialog.dismiss();
                    }
                    break;
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Set by onAlbumSelected from the dialog's type; it is null when the type is neither 1 nor 2.
     */
    private SelectType selectType;
    @BindView(R.id.edit_text)
    TextView editText;
    @BindView(R.id.delete_text)
    TextView deleteText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.detail_text)
    TextView detailText;
    /**
     * Shared by every item in the popup menu; see bindPopupItem.
     */
    private View.OnClickListener popupClickListener = new PopupMenuClickListener(this);
    private boolean canShowRate;

    public ImageDetailActivity() {
    }

    @OnClick(R.id.switch_gallery_top_menu)
    void onClickShowGallery() {
        // ClickUtils throttles repeated taps, and a rejected tap does nothing.
        if (!ClickUtils.isClickAllowed()) return;
        dismissEditGuide();

        Bundle bundle = new Bundle();
        // The gallery screen receives isFromHome and the same from_source this screen was opened
        // with.
        bundle.putBoolean("isFromHome", true);
        bundle.putString("from_source", fromSource);
        CameraLauncher.openGallery(this, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras give the photo to open first and the flags that change transitions;
        // onRestoreInstanceState may later replace these values with saved ones.
        imagePath = getIntent().getStringExtra("imagePath");
        fromHome = getIntent().getBooleanExtra("isFromHome", false);
        fromDcim = getIntent().getBooleanExtra("isFromDCIM", false);
        canShowRate = getIntent().getBooleanExtra("canShowRate", false);

        mediaScanner = new AlbumOperator(this);
        // Scan completion arrives in onScanFinished, which reloads the list.
        mediaScanner.setScanCompleteListener((AlbumOperator.GOScanCompleteListener) this);


        bucketAvailable = getIntent().getBooleanExtra("bucketAvailable", false);
        bucketName = getIntent().getStringExtra("bucketName");
        bucketId = getIntent().getLongExtra("bucketID", 0);
        fromSource = getIntent().getStringExtra("from_source");
        // The grid button is shown unless the caller passes false.
        Boolean mShowGridBtn = getIntent().getBooleanExtra("showGridButton", true);

        switchGalleryTopMenuButton.setVisibility(mShowGridBtn ? View.VISIBLE : View.GONE);
        updateTitle();

        if (fromSource != null && fromSource.length() > 0) {
            EventTracker.logShow("photos_page", fromSource);
        }
        Point size = null;

        if (AppFlags.supportsTranslucentBars()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            size = AppUtils.getNavigationBarSize(this);
        }

        // With translucent bars the window draws under the navigation bar, so the button group is
        // moved clear of it. A FrameLayout parent gets a bottom margin equal to the bar's height;
        // a RelativeLayout parent gets a right margin equal to its width.
        if (size != null) {
            ViewGroup.LayoutParams layoutParams = buttonGroupView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = size.y;
                buttonGroupView.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).rightMargin = size.x;
                buttonGroupView.setLayoutParams(layoutParams);
            }
        }
        // Paired with EventBus.unregister at the end of onDestroy.
        EventBus.register(this);
        // Starts the asynchronous load; the pager stays empty until message 1 reaches mHandler.
        loadImageList();

    }

    @Override
    public void onDestroy() {
        if (editGuide != null) {
            editGuide = null;
        }
        mediaScanner = null;
        // Detaching the adapter first means the pager no longer asks it for pages while it is
        // being destroyed.
        galleryImagePager.setAdapter(null);
        if (pagerAdapter != null) {
            pagerAdapter.destroy();
        }
        pagerAdapter = null;
        if (imagePaths != null) {
            imagePaths.clear();
        }
        imagePaths = null;
        galleryImagePager.removeOnPageChangeListener(this);
        if (photoDetailAd != null) {
            photoDetailAd.destroy();
        }
        if (cancellationSource != null) {
            // Cancels any pending loadImageList, so its continuation does not set imagePaths or
            // post message 1 after teardown.
            cancellationSource.cancel();
        }
        super.onDestroy();
        ActivityReleaser.release(this);
        EventBus.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected boolean shouldSetStatusBarColor() {
        return false;
    }

    @Subscribe
    public void onEventMainThread(EventBus.EventCenter event) {
        if (event != null) {
            // Event code 3 closes this screen; every other code is ignored.
            if (event.getEventCode() == 3) {
                finish();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Landing on the ad page fades out only the bottom buttons, leaving the toolbar, and sets
        // controlsHidden. Leaving that page restores both only if the flag was set, so controls
        // the user hid by tapping stay hidden.
        if (pagerAdapter.getAdPosition() == position) {
            if (mToolbarLayout.getVisibility() == View.VISIBLE) {
                controlsHidden = true;
                dismissEditGuide();
                hideButtons();
            }
        } else if (controlsHidden) {
            controlsHidden = false;
            showButtonsAndToolbar();
        }
        // imagePath follows the visible photo so that a reload or saved state returns to it.
        imagePath = getCurrentPath();
        // The counter is 1-based: position 2 in a pager of 5 pages reads 3/5.
        imageCounter.setText(String.valueOf(position + 1) + "/" + String.valueOf(pagerAdapter.getCount()));

        try {
            // Pages are tagged with their position, and the neighbours on both sides are reset to
            // unzoomed, so swiping back shows the whole photo.
            PhotoView photoView = (PhotoView) galleryImagePager.findViewWithTag((position - 1));
            if (photoView != null) {
                photoView.resetZoom();
            }

            photoView = (PhotoView) galleryImagePager.findViewWithTag((position + 1));
            if (photoView != null) {
                photoView.resetZoom();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        dismissEditGuide();
        // The listener is keyed by name and registered only while the screen is resumed, so
        // onDataChanged reaches this screen between onResume and onPause.
        AlbumManager.getInstance().unregisterListener("ImageDetailActivity");
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the values written in onSaveInstanceState, replacing those read from the intent
        // in onCreate.
        imagePath = savedInstanceState.getString("imagePath");
        fromHome = savedInstanceState.getBoolean("isFromHome");
        fromDcim = savedInstanceState.getBoolean("isFromDCIM");
        bucketAvailable = savedInstanceState.getBoolean("bucketAvailable");
        bucketName = savedInstanceState.getString("bucketName");
        bucketId = savedInstanceState.getLong("bucketID");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (popupWindow != null) {
            // A menu left open from before the pause is closed.
            popupWindow.dismiss();
        }
        AlbumManager.getInstance().registerListener("ImageDetailActivity", this);
        // In immersive mode the button labels get text shadows; see applyTextShadow.
        if (isImmersiveMode()) {
            applyTextShadow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("imagePath", imagePath);
        outState.putBoolean("isFromHome", fromHome);
        outState.putBoolean("isFromDCIM", fromDcim);
        outState.putBoolean("bucketAvailable", bucketAvailable);
        outState.putString("bucketName", bucketName);
        outState.putLong("bucketID", bucketId);
        if (loadingDialog != null) {
            // The deleting dialog is dismissed before the state is saved.
            loadingDialog.dismiss();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onEnableChanged(boolean e) {
    }

    public void onVisibilityChanged(boolean visibility) {

    }

    private void renamePhoto(String trimmedString) {

        // There is nothing to rename when no list is loaded or when the pager's index lies past
        // the list.
        if (imagePaths == null || galleryImagePager.getCurrentItem() >= imagePaths.size()) {
            return;
        }

        String oldPath = getCurrentPath();
        int index = oldPath.lastIndexOf("/");
        // A path without a slash is skipped with no message.
        if (index > -1) {
            // The new name keeps the old extension, as AlbumOperator.rename does:
            // "/sdcard/DCIM/a.png" renamed to "b" gives "/sdcard/DCIM/b.png". imagePath takes this
            // value so the next reload selects the renamed file.
            int dot = oldPath.lastIndexOf('.');
            String newPath = oldPath.substring(0, index + 1) + trimmedString + (dot > index + 1 ? oldPath.substring(dot) : "");
            // Turned off before the rename so its album-change notices do not start the delayed
            // reload in onDataChanged; onScanFinished turns it back on.
            shouldRefresh = false;
            boolean res = mediaScanner.rename(getCurrentPath(), trimmedString);
            // mediaScanner reports success as a boolean, and both the toast and the new imagePath
            // depend on it.
            if (res) {
                imagePath = newPath;
                Toast.makeText(this, getString(R.string.gallery_rename_file_ok), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.gallery_rename_file_fail), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void updateOrientation() {
        WindowManager windowManager = getWindowManager();
        // Rotation 0 means portrait and rotations 90 and 270 mean landscape; 180 keeps the
        // previous value.
        int orientation = windowManager.getDefaultDisplay().getRotation();

        switch (orientation) {
            case Surface.ROTATION_0:
                currentOrientation = orientationPortrait;
                break;
            case Surface.ROTATION_270:
                currentOrientation = orientationLandscape;
                break;
            case Surface.ROTATION_90:
                currentOrientation = orientationLandscape;
                break;
            default:
                break;
        }
        // The guide, if not yet seen, is placed according to currentOrientation, so that value is
        // set first.
        showEditGuideIfNeeded();
    }

    /**
     * Makes the same ad-page check as onPageSelected but also fades the toolbar out; it is used
     * after a page is removed and when the details dialog closes.
     */
    final void showControlsForPage(int position) {
        if (pagerAdapter.getAdPosition() == position) {
            if (mToolbarLayout.getVisibility() == View.VISIBLE) {
                controlsHidden = true;
                dismissEditGuide();
                hideButtonsAndToolbar();
            }
        }
    }

    private void removePageOnUi(final int position) {
        // The pager and the list are UI state, so they are changed inside a UI-thread runnable; a
        // null adapter means the screen was already torn down.
        runOnUiThread(new Runnable() {
            public void run() {
                if (pagerAdapter == null) {
                    return;
                }
                if (pagerAdapter.getCount() > 0) {
                    // The path list follows the pages, so the buttons act on the photo shown.
                    imagePaths.remove(position);
                    pagerAdapter.removeItem(position);
                    // While pages remain, onPageSelected refreshes the counter, imagePath and
                    // controls for the page the pager now shows; when none remain, the screen
                    // finishes with RESULT_OK.
                    if (pagerAdapter.getCount() > 0) {
                        int currentItem = galleryImagePager.getCurrentItem();
                        onPageSelected(currentItem);
                        showControlsForPage(currentItem);
                    }
                    if (pagerAdapter.getCount() == 0) {
                        finishWithResult();
                    }
                } else {
                    // If the pager is already empty, only the empty-state text is shown.
                    noPhoto.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public PhotoViewPager.InterceptType onInterceptTouch(float fromX, float fromY) {
        // Nothing is intercepted while no list or adapter is loaded.
        if (imagePaths == null || imagePaths.size() == 0 || pagerAdapter == null) {
            return PhotoViewPager.InterceptType.NONE;
        }

        int currentItem = galleryImagePager.getCurrentItem();
        // The visible page is found by its position tag; if it is not attached yet, nothing is
        // intercepted.
        PhotoView photoView = (PhotoView) galleryImagePager.findViewWithTag(currentItem);
        if (photoView == null) {
            return PhotoViewPager.InterceptType.NONE;
        }

        // The photo view answers separately for each edge, and the answers combine: both true
        // gives BOTH, only one gives LEFT or RIGHT, and neither gives NONE.
        boolean fromLeft = photoView.canInterceptLeft(fromX, fromY);
        boolean fromRight = photoView.canInterceptRight(fromX, fromY);
        if (fromLeft) {
            if (fromRight) {
                return PhotoViewPager.InterceptType.BOTH;
            }
            return PhotoViewPager.InterceptType.LEFT;
        } else {
            if (fromRight) {
                return PhotoViewPager.InterceptType.RIGHT;
            }
            return PhotoViewPager.InterceptType.NONE;
        }
    }

    @Override
    public void onConfirm(String data) {
        // Surrounding whitespace is dropped; a name that is empty after trimming shows a toast and
        // nothing is renamed.
        String newName = data.trim();
        if (newName.equals("")) {
            Toast.makeText(this.getApplicationContext(), this.getString(R.string.gallery_name_not_empty) + newName, Toast.LENGTH_LONG).show();
        } else {
            renamePhoto(newName);
        }
    }

    @Override
    public void onDataChanged(AlbumManager.DataType type) {
        // Only album-item changes reload, and only while no rename is in progress; the reload runs
        // 400 ms later and then turns shouldRefresh back on.
        if (shouldRefresh && type == AlbumManager.DataType.ALBUMITEM) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loadImageList();
                    shouldRefresh = true;
                }
            }, 400);
        }
    }

    @Override
    public void onScanFinished() {
        // Scanner work ends here: the list reloads and album-change reloads are allowed again.
        loadImageList();
        shouldRefresh = true;
    }

    /**
     * Called after the file is removed from disk; it removes the MediaStore row whose DATA column
     * holds the file's path.
     */
    public void deleteMediaFile(File file) {

        String absolutePath;
        int result = 0;

        ContentResolver resolver = getContentResolver();

        try {
            // The canonical path is tried first; if resolving it throws, the absolute path is used
            // instead.
            absolutePath = file.getCanonicalPath();
        } catch (IOException e) {
            absolutePath = file.getAbsolutePath();
        }


        Uri uri = MediaStore.Files.getContentUri("external");
        result = resolver.delete(uri, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{absolutePath});
        // If no row matched and the absolute path differs from the first one tried, for example
        // /sdcard/DCIM/a.jpg against /storage/emulated/0/DCIM/a.jpg, the absolute path is tried as
        // well. The second delete's count is not checked.
        if (result == 0) {
            String canonicalPath = file
                    .getAbsolutePath();
            if (!canonicalPath.equals(absolutePath)) {
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{canonicalPath});
            }
        }
    }

    @Override
    public void onDeleteDone(int error) {
        refreshSystemUi();
    }

    @Override
    public void onDeleteStart(int operation) {
        // The result appears 1500 ms later, when message 0 runs showDeleteResult, so the deleting
        // dialog stays up for at least that long.
        showDeletingDialog();
        mHandler.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * Each outcome either shows its message in loadingDialog and dismisses it 1200 ms later
     * through message 2, or, when adError is given, shows the message together with adError and
     * schedules no dismissal.
     */
    private void showDeleteResult(p adError) {
        String successMsg = getString(R.string.image_deleted_successful);
        String failedMsg = getString(R.string.delete_fail);
        String currentPath = getCurrentPath();
        // Having no current photo counts as a failed delete.
        if (currentPath == null) {
            if (adError == null) {
                loadingDialog.showResult(failedMsg);
                mHandler.sendEmptyMessageDelayed(2, 1200);
            } else {
                loadingDialog.showResultWithAd(adError, failedMsg);
            }
            return;
        }
        File file = new File(currentPath);

        try {
            // A false result is reported with the no-permission message, and an exception with the
            // general failure message.
            if (FileUriUtils.deleteFile(this, currentPath)) {

                deleteMediaFile(file);

                // remember the neighbouring image so the pager stays there after reloading
                int position = imagePaths.indexOf(currentPath);
                // Example: with paths [a, b, c], deleting b at position 1 selects c, and deleting
                // c at position 2 selects b. Position 0 leaves imagePath unchanged.
                if (position > 0) {
                    if (position + 1 < imagePaths.size()) {
                        imagePath = imagePaths.get(position + 1);
                    } else {
                        imagePath = imagePaths.get(position - 1);
                    }
                }
                // The page and its path are removed at once, without waiting for a reload.
                removePageOnUi(position);
                if (adError == null) {
                    loadingDialog.showResult(successMsg);
                    mHandler.sendEmptyMessageDelayed(2, 1200);
                } else {
                    loadingDialog.showResultWithAd(adError, successMsg);
                }
            } else {
                if (adError == null) {
                    loadingDialog.showResult(getString(R.string.delete_image_no_permission_toast));
                    mHandler.sendEmptyMessageDelayed(2, 1200);
                } else {
                    loadingDialog.showResultWithAd(adError,
                            getString(R.string.delete_image_no_permission_toast));
                }
            }
        } catch (Exception e) {
            if (adError == null) {
                loadingDialog.showResult(failedMsg);
                mHandler.sendEmptyMessageDelayed(2, 1200);
            } else {
                loadingDialog.showResultWithAd(adError, failedMsg);
            }
        }
    }

    @Override
    public boolean onAlbumSelected(boolean cancel, String path, int type) {
        // A cancelled dialog does nothing, and the method returns true in every case.
        if (!cancel) {
            ArrayList<String> curImagePathList = new ArrayList<>();
            // Only the visible photo is moved or copied into path.
            curImagePathList.add(getCurrentPath());
            // The dialog hands back the operation its opener gave it: 1 moves, 2 copies.
            selectType = type == 1 ? SelectType.Move : type == 2 ? SelectType.Copy : null;
            if (selectType == SelectType.Move) {
                mediaScanner.movePictures(curImagePathList, path);
            } else if (selectType == SelectType.Copy) {
                mediaScanner.copyPictures(curImagePathList, path);
            }

        }
        return true;
    }

    private void bindPopupItem(View menu, int id) {
        View item = menu.findViewById(id);
        item.setOnClickListener(popupClickListener);
    }

    private void showPopupMenu(View anchorView) {
        // The popup is inflated once and reused; later calls only show it again.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popMenu = layoutInflater
                    .inflate(R.layout.popup_memu, null);

            bindPopupItem(popMenu, R.id.popup_rename);
            bindPopupItem(popMenu, R.id.popup_saveas);

            popupWindow = new PopupWindow(popMenu,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // A focusable popup with a background and outside touches enabled closes when the user
        // touches outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // xofs moves the menu left by the popup's stored width plus the anchor's width, and the
        // menu sits 4 px below the anchor.
        int xofs = -popupWindow.getWidth() - anchorView.getWidth();
        popupWindow.showAsDropDown(anchorView, xofs, 4);
    }

    @OnClick(R.id.deleteImage)
    void onClickDeleteImage() {
        if (!ClickUtils.isClickAllowed()) return;
        EventTracker.logClick("photo_delete_btn", "photos_page");
        dismissEditGuide();
        // There is nothing to delete while the list is empty; otherwise the confirm dialog is
        // shown first.
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        showDeleteDialog();
    }

    @OnClick(R.id.editImage)
    void onClickEditImage() {
        if (!ClickUtils.isClickAllowed()) return;
        dismissEditGuide();
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        EditActivity.startForResult(this, -1, getCurrentPath(), true, 1, "photos_page");
    }

    @OnClick(R.id.detailImage)
    void OnClickDetailInfo() {

        // Unlike the other buttons, this one is not throttled by ClickUtils.
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        String currentPath = getCurrentPath();
        if (!currentPath.isEmpty()) {
            // A null or empty detail list opens no dialog.
            ArrayList<String> stringArrayList = AlbumOperator.getImageDetails(this, currentPath);
            if (stringArrayList != null && stringArrayList.size() > 0) {
                ImageDetailDialog dialog = new ImageDetailDialog(this, stringArrayList, R.style.ActivityDialogStyle);
                dialog.setCloseListener(new ImageDetailDialog.CloseListener() {
                    @Override
                    public void onClose(ImageDetailDialog dialog) {
                        // Closing the dialog reapplies the counter and the control state for the
                        // current page.
                        int currentItem = galleryImagePager.getCurrentItem();
                        onPageSelected(currentItem);
                        showControlsForPage(currentItem);

                    }
                });
                dialog.show();

            }
        }
    }


    final boolean isAdAllowed() {
        AdConfigManager.Config config = AdConfigManager.getInstance().getConfig();
        if (config != null && !AdUtils.isAppInstalled(this, config.getPackageName()) && config.isEnabled()) {
            return false;
        }
        return false;
    }

    private void loadAd() {
        if (photoDetailAd == null) {
            // Once the ad loads, the adapter is told its data changed so the pager rebuilds its
            // pages.
            photoDetailAd = new AdLoader2(this, 11, "CCC-PhotoDetails-S-0011", new AdLoader2.AdLoaderListener() {
                @Override
                public void onAdLoaded() {
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            photoDetailAd.reload();
        }
    }

    private void updateTitle() {
        // Without a bucket name, the generic photos title is shown.
        viewPagerTitle.setText((bucketName == null ? getResources().getString(R.string.photos) : bucketName));
    }

    @OnClick(R.id.more)
    void onClickShowMenu() {

        if (imagePaths == null || imagePaths.size() <= 0) {

            return;
        }
        showPopupMenu(moreButton);
    }

    final void refreshPager() {
        // The old adapter and ad loader are dropped every time, so initPager builds a new adapter
        // and starts a new ad load.
        releasePager();
        initPager();
        int currentItem = 0;
        // imagePath picks the starting page, and page 0 is used if that path is gone. Example:
        // paths [a, b, c] with imagePath b select index 1, and the counter reads 2/3.
        if (imagePath != null && imagePaths != null) {
            currentItem = imagePaths.indexOf(imagePath);
            if (currentItem == -1) {
                currentItem = 0;
            }
        }

        noPhoto.setVisibility(View.GONE);
        pagerAdapter.setImages(imagePaths, currentItem);
        if (imagePaths != null && imagePaths.size() > 0) {
            imageCounter.setText(String.valueOf(currentItem + 1) + "/" + String.valueOf(pagerAdapter.getCount()));
        } else {
            // An empty list closes the screen with RESULT_OK.
            finishWithResult();
        }

        galleryImagePager.setCurrentItem(currentItem);
        // This may show the edit guide, placed for the current rotation.
        updateOrientation();
    }

    private void initPager() {
        // Listeners, the page transformer and the ad load are set up only when a new adapter is
        // created.
        if (pagerAdapter == null) {
            pagerAdapter = new PhotoPagerAdapter(this);
            galleryImagePager.addOnPageChangeListener(this);
            galleryImagePager.setOnInterceptTouchListener(this);
            galleryImagePager.setPageTransformer(true, new PhotoPageTransformer());
            loadAd();
        }
        if (galleryImagePager.getAdapter() == null) {
            galleryImagePager.setAdapter(pagerAdapter);
        }
    }

    private void releasePager() {
        if (photoDetailAd != null) {
            photoDetailAd.destroy();
            photoDetailAd = null;
        }
        galleryImagePager.setAdapter(null);
        pagerAdapter = null;
    }

    final String getCurrentPath() {
        // Returns null instead of failing when nothing is loaded or when the pager's index lies
        // past the last path.
        if (imagePaths == null || imagePaths.size() == 0) {
            return null;
        }

        if (galleryImagePager.getCurrentItem() >= imagePaths.size()) {
            return null;
        }
        return imagePaths.get(galleryImagePager.getCurrentItem());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The gallery returns the chosen path in the result extra; the list reloads and opens
            // on that photo.
            case requestCodeGallery:
                if (resultCode == RESULT_OK) {
                    imagePath = data.getStringExtra("result");
                    loadImageList();
                }
                break;
            case requestCodeShare:

                // Buttons disabled by onClickShare are enabled again whatever the share's result.
                deleteButton.setClickable(true);
                shareButton.setClickable(true);
                editImage.setClickable(true);
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringExtra("to_destination");
                    Bundle bundle = new Bundle();
                    bundle.putString("from_source_s", "photos_page");
                    StatsLogger.log(67241845, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void showDeletingDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A new dialog is made each time and becomes loadingDialog, which showDeleteResult and
        // message 2 then use.
        loadingDialog = SavingDialog.newInstance(getResources().getString(R.string.deleting), false);
        loadingDialog.show(ft, "adloadingdialog");
        loadingDialog.startLoading();
    }

    private void loadImageList() {
        Task.callInBackground(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> result = null;
                // The list fetched depends on bucketAvailable. A null result becomes an empty
                // list, which makes refreshPager finish the screen.
                if (!bucketAvailable) {
                    result = mediaScanner.getAllImages();
                } else {
                    result = mediaScanner.getBucketImages(bucketId);
                }
                if (result == null) {
                    result = new ArrayList<>();
                }
                return result;
            }
        }, cancellationSource.getToken()).onSuccess(new Continuation<List<String>, Object>() {
            @Override
            public Object then(Task<List<String>> task) throws Exception {
                // This runs on the UI thread, so imagePaths is replaced there; message 1 makes
                // mHandler call refreshPager.
                List<String> result = task.getResult();
                imagePaths = result;
                mHandler.obtainMessage(1).sendToTarget();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, cancellationSource.getToken());
    }

    private void applyTextShadow() {
        // Applies only while the labels are visible: the button strip loses its background, and
        // each label gets the same shadow so the text stays readable over the photo.
        if (detailText != null && detailText.getVisibility() == View.VISIBLE) {
            this.buttonGroupView.setBackgroundDrawable(null);
            this.buttonGroupView.setBackgroundColor(Color.TRANSPARENT);
            this.detailText.setShadowLayer(2F, 0F, 1F, getResources().getColor(R.color.text_shader_color));
            this.deleteText.setShadowLayer(2F, 0F, 1F, getResources().getColor(R.color.text_shader_color));
            this.editText.setShadowLayer(2F, 0F, 1F, getResources().getColor(R.color.text_shader_color));
            this.shareText.setShadowLayer(2F, 0F, 1F, getResources().getColor(R.color.text_shader_color));
        }
    }

    /**
     * The views are set to GONE only when the fade ends, so the fade can be seen; one animation
     * drives both views.
     */
    private void hideButtonsAndToolbar() {
        final Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                buttonGroupView.setVisibility(View.GONE);
                mToolbarLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        buttonGroupView.clearAnimation();
        mToolbarLayout.clearAnimation();
        buttonGroupView.startAnimation(fadeOut);
        mToolbarLayout.startAnimation(fadeOut);
    }

    /**
     * The views become VISIBLE when the fade starts, so the fade-in can be seen.
     */
    private void showButtonsAndToolbar() {
        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                buttonGroupView.setVisibility(View.VISIBLE);
                mToolbarLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        buttonGroupView.clearAnimation();
        mToolbarLayout.clearAnimation();
        buttonGroupView.startAnimation(fadeIn);
        mToolbarLayout.startAnimation(fadeIn);
    }

    private void showDeleteDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        String title = getString(R.string.delete_image_title);
        String content = getString(R.string.delete_image_message);
        String positiveText = getString(R.string.yes);
        String negativeText = getString(R.string.no);
        boolean positive = true;

        boolean cancelable = true;
        ConfirmDialog dialog = ConfirmDialog.newInstance(this, title, content, 8, negativeText, positiveText, positive, cancelable);
        dialog.setListener(ImageDetailActivity.this);

        dialog.show(ft, "deletedialog");
    }

    @OnClick(R.id.shareImage)
    void onClickShare() {
        if (!ClickUtils.isClickAllowed()) return;
        dismissEditGuide();
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }

        // These stay disabled until onActivityResult gets requestCodeShare, or until the
        // permission is refused. If the permission check passes at once, the share runs here;
        // otherwise the listener runs it after permission is granted.
        deleteButton.setClickable(false);
        shareButton.setClickable(false);
        editImage.setClickable(false);
        final ArrayList<String> list = new ArrayList<>();
        // Only the visible photo is shared.
        list.add(getCurrentPath());
        if (GdprPermissionHelper.checkPermission(this, new GdprPermissionHelper.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                ShareHelper.share(ImageDetailActivity.this,
                        list, true,
                        ShareMessageConfig.getInstance().getShareMessage("photos_page"), requestCodeShare);
                EventTracker.logShow("share_dialog", "photos_page");
            }

            @Override
            public void onPermissionDenied() {
                deleteButton.setClickable(true);
                shareButton.setClickable(true);
                editImage.setClickable(true);
            }

        })) {
            ShareHelper.share(ImageDetailActivity.this,
                    list, true,
                    ShareMessageConfig.getInstance().getShareMessage("photos_page"), requestCodeShare);
            EventTracker.logShow("share_dialog", "photos_page");
        }


    }

    private void finishWithResult() {
        // Reports RESULT_OK to the opener, then finishes with the custom exit transition.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation, com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
    }

    @OnClick(R.id.backBtn)
    public void close() {
        if (!ClickUtils.isClickAllowed()) return;
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom transition is used only when the screen was opened from home.
        if (fromHome) {
            overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation, com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
        }

    }

    /**
     * Starts as portrait; updateOrientation updates it before the guide is placed.
     */
    private int currentOrientation = orientationPortrait;

    /**
     * Non-null while the edit guide is on screen; showEditGuide does nothing while it is set.
     */
    private PhotoLoadTask editGuide = null;

    private void showEditGuideIfNeeded() {
        // The preference makes the guide a one-time hint.
        if (!AppPreferences.getInstance().isEditGuideShown()) {
            showEditGuide();
        }
    }

    private void showEditGuide() {
        if (editGuide != null) return;
        PhotoLoadTask.Builder guideBuilder = new PhotoLoadTask.Builder(this);
        guideBuilder.setTarget(editImage);
        guideBuilder.setText(getString(R.string.click_to_edit));
        guideBuilder.setGravity(Gravity.TOP);
        guideBuilder.setCancelable(true);
        guideBuilder.setButtonListener(new PhotoLoadTask.ButtonListener() {
            @Override
            public void onClick(PhotoLoadTask guideView) {
                dismissEditGuide();
            }
        });
        guideBuilder.setTarget(editImage);
        // The final placement is TOP in portrait and BOTTOM in landscape.
        int gravity = Gravity.TOP;
        if (currentOrientation == orientationLandscape) {
            gravity = Gravity.BOTTOM;
        }
        guideBuilder.setGravity(gravity);
        editGuide = guideBuilder.build();
        editGuide.show();
        // autoHideHelper is started along with the guide; its runnable, hideControlsTask,
        // dismisses the guide.
        autoHideHelper.start();
    }

    final void dismissEditGuide() {
        if (editGuide != null) {
            editGuide.dismiss();
            editGuide = null;
        }
        // Marks the guide as shown on every call, even if it never appeared, so any caller such as
        // onPause or a button tap stops it from being offered later.
        AppPreferences.getInstance().setEditGuideShown();
    }

    final void disableAllButtons() {
        shareButton.setClickable(false);
        deleteButton.setClickable(false);
        editImage.setClickable(false);
        switchGalleryTopMenuButton.setClickable(false);
        backButton.setClickable(false);
        moreButton.setClickable(false);
    }

    /**
     * Leaves the back and gallery-switch buttons usable.
     */
    final void disableBottomButtons() {
        shareButton.setClickable(false);
        deleteButton.setClickable(false);
        editImage.setClickable(false);
        moreButton.setClickable(false);
    }

    final void enableAllButtons() {
        shareButton.setClickable(true);
        deleteButton.setClickable(true);
        editImage.setClickable(true);
        switchGalleryTopMenuButton.setClickable(true);
        backButton.setClickable(true);
        moreButton.setClickable(true);
    }

    /**
     * Fades out only the button group; the toolbar stays.
     */
    private void hideButtons() {
        final Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                buttonGroupView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        buttonGroupView.clearAnimation();
        buttonGroupView.startAnimation(fadeOut);
    }

    @Override
    public void onTapPhoto() {
        dismissEditGuide();
        // Toolbar visibility decides the toggle, so the toolbar and the buttons are shown or
        // hidden together.
        if (mToolbarLayout.getVisibility() == View.VISIBLE) {

            hideButtonsAndToolbar();
        } else {

            showButtonsAndToolbar();
        }

    }

    /**
     * The values that currentOrientation takes.
     */
    private static int orientationLandscape = 1;
    private static int orientationPortrait = 0;
    private boolean fromHome = false;
    boolean fromDcim = false;
    /**
     * True only when onPageSelected or showControlsForPage hid the controls for the ad page.
     */
    private boolean controlsHidden;
    /**
     * The path that the next refreshPager selects; it is updated on page change, rename, delete,
     * gallery result and restore.
     */
    private String imagePath = null;
    @BindView(R.id.buttonGroup)
    View buttonGroupView;


    public enum SelectType {
        Move, Copy
    }

    /**
     * Request codes handled in onActivityResult; requestCodeShare is also passed to ShareHelper.
     */
    private final int requestCodeGallery = 1;
    private final int requestCodeShare = 2;
    @BindView(R.id.toolBarLayout)
    View mToolbarLayout;
    @BindView(R.id.view_pager_title)
    TextView viewPagerTitle;
    @BindView(R.id.switch_gallery_top_menu)
    ImageView switchGalleryTopMenuButton;

    /**
     * Run by autoHideHelper; its only effect is to close the edit guide.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            dismissEditGuide();
        }
    };
    @SuppressWarnings("unchecked")
    private final TimedFlag<Boolean> autoHideHelper = new TimedFlag(Boolean.TRUE, Boolean.FALSE, 5000, hideControlsTask);

}
