/*
 * Shows portrait pictures from a PortraitPresenter in a list backed by a GalleryPhotoAdapter, with
 * a Lottie loading view that moves through big, small, complete and hidden stages, plus selection
 * handling. Visibility hints drive loading: the first hint is ignored, the next shown hint starts
 * the presenter, later hints resume or pause it, and each shown hint re-checks the loading view.
 * When the presenter reports a load, onLoadFinished advances loadState through three lazily built
 * ValueAnimators and hands the pictures to the adapter. Selection changes flow from the adapter
 * through this fragment to the host's Listener and to PhotoBottomControl. A local delete receiver,
 * the presenter, adapter and animators all live from onCreate to onDestroy.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.airbnb.lottie.LottieAnimationView;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gallery.adapter.GalleryPhotoAdapter;
import com.fennomex.camera.lite.gallery.picture.LoadState;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.gallery.presenter.PortraitPresenter;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.launcher.edit.CameraLauncher;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.DeviceLevelUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * One instance serves as the callback target for the adapter, the bottom control and the presenter
 * at once.
 */
public class PortraitFragment extends BaseFragment implements GalleryPhotoAdapter.Listener,
        PhotoBottomControl.Listener, PortraitPresenter.IPortraitDiscoverListener {

    @BindView(R.id.no_photo_gallery_layout)
    LinearLayout mNoPhoto;

    @BindView(R.id.selection_list_view)
    ListView mSelectionListView;

    @BindView(R.id.photo_bottom_control)
    PhotoBottomControl mPhotoBottomControl;

    @BindView(R.id.ll_loading_view)
    LinearLayout mLoadingLayout;

    @BindView(R.id.la_loading_view)
    LottieAnimationView mLoadingView;

    @BindView(R.id.tv_loading_title)
    TextView mLoadingTitle;

    @BindView(R.id.btn_complete)
    View mBtnComplete;


    /**
     * Created in onCreate and set to null in onDestroy, which is why most methods check it for
     * null first.
     */
    GalleryPhotoAdapter adapter;
    /**
     * Set in onAttach by casting the activity; it stays null when the activity does not implement
     * Listener, because the cast failure is swallowed.
     */
    Listener listener;
    private PortraitPresenter presenter;

    /**
     * The current loading stage; onLoadFinished branches on it to pick the next animation.
     */
    private LoadState loadState;

    private ValueAnimator largeAnimator;
    private ValueAnimator smallAnimator;
    private ValueAnimator hideAnimator;

    /**
     * Stamped when the small stage begins; onLoadFinished measures the small stage's length from
     * it.
     */
    private long loadStartTime;
    /**
     * True only once checkLoadingState has shown the big loading view; while false, onLoadFinished
     * simply hides loading.
     */
    private boolean loadingStarted;
    /**
     * Set by hideLoading and cleared by resetLoadingState; while true, checkLoadingState hides the
     * loading view instead of showing it.
     */
    private boolean loadFinished;

    private boolean userVisible;

    boolean bottomControlHidden = false;

    private String source = null;

    /**
     * Lets setUserVisibleHint ignore exactly one hint, the first it receives.
     */
    private boolean firstHintPending = true;
    /**
     * Decides whether onUserShown calls presenter.start or presenter.resume; resetLoadingState
     * sets it back so a reload starts afresh.
     */
    private boolean firstShowPending = true;

    /**
     * Nulled after unregistering, so later register or unregister calls become no-ops.
     */
    private BroadcastReceiver deleteReceiver = new PortraitDeleteReceiver(this);

    /**
     * Records that showLoadingComplete was deferred because the shrink animation was still
     * running.
     */
    boolean completePending;

    /**
     * Returns the host's edit mode, or 0 when the activity is absent or not a GalleryHost;
     * onPhotoOpened treats 0 as no pick mode.
     */
    private int getPickMode() {
        if (getActivity() != null && getActivity() instanceof GalleryHost) {
            GalleryHost host = (GalleryHost) getActivity();
            return host.getEditMode();
        }
        return 0;
    }

    public interface Listener {
        void onSelectionCountChanged(int selectedCount, int photoCount, boolean bigVideoSelected);

        void onSelectionChanged(HashSet<Picture> selectPhoto, boolean isSelectAll);

        void onPictureCountChanged(int selectedCount, int photoCount);

        void onSelectionCleared();
    }

    /**
     * Sets loadFinished even when the loading layout is already hidden, then re-anchors the list
     * to the parent top and to the bottom control before hiding the loading layout, so the list no
     * longer hangs below it.
     */
    final void hideLoading() {
        loadFinished = true;
        if (mLoadingLayout.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectionListView.getLayoutParams();
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToTop = R.id.bottom_control;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            mSelectionListView.setLayoutParams(layoutParams);
            mLoadingView.cancelAnimation();
            mLoadingView.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Devices at level 6 or above, and loads already finished, never see the loading view;
     * otherwise the big stage is shown and marked as started so onLoadFinished animates it.
     */
    private void checkLoadingState() {
        int level = DeviceLevelUtils.getLevel();
        if (level >= 6 || loadFinished) {
            hideLoading();
        } else {
            showBigLoading();
            loadingStarted = true;
            mLoadingView.playAnimation();
        }
    }

    /**
     * The tag caches the margin and makes this run once until showBigLoading clears it. Example: a
     * loading layout at top 40 px with height 200 px gives a 240 px top margin, keeping the list
     * where it sat while pinned to the parent instead.
     */
    final void setSelectionListTop() {
        if (mSelectionListView.getTag() != null) {
            return;
        }
        int bottom = mLoadingLayout.getTop() + mLoadingLayout.getHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectionListView.getLayoutParams();
        layoutParams.bottomToTop = R.id.bottom_control;
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topMargin = bottom;
        mSelectionListView.setLayoutParams(layoutParams);
        mSelectionListView.setTag(bottom);
    }

    final boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Beyond checking the activity, this also requires the host's init-pending flag; once
     * onShareStart clears it, onPause and onResume stop touching the presenter.
     */
    private boolean isHostActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof GalleryHost && ((GalleryHost) getActivity()).isInitPending();
    }

    private void onUserHidden() {
        userVisible = false;
        presenter.pause();
    }


    /**
     * The first show after creation or a reset starts the presenter; later shows only resume it.
     */
    private void onUserShown() {
        userVisible = true;
        if (firstShowPending) {
            firstShowPending = false;
            presenter.start();
        } else {
            presenter.resume();
        }
        checkLoadingState();
    }

    private void registerDeleteReceiver() {
        if (deleteReceiver == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("gallery_delete_file_action");
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).registerReceiver(deleteReceiver, filter);
    }

    /**
     * Acts only when pictures are selected or the adapter is in select mode, and then hides both
     * the bottom control and the complete button.
     */
    final void dismissSelectionIfAny() {
        if (adapter != null) {
            HashSet<Picture> selectedPictures = adapter.getSelectedPhotos();
            boolean selectMode = adapter.isSelectMode();
            if ((selectedPictures != null && selectedPictures.size() > 0) || selectMode) {
                adapter.clearSelection();
                listener.onSelectionCleared();
                mPhotoBottomControl.setup(View.GONE, null, null);
                mBtnComplete.setVisibility(View.GONE);
            }
        }
    }

    void resetSelection() {
        mPhotoBottomControl.setup(View.GONE, null, null);
        mBtnComplete.setVisibility(View.GONE);
        clearSelectionState();
        listener.onSelectionCleared();
        if (adapter != null && adapter.getSelectedPhotos().size() > 0) {
            mNoPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing loadFinished and re-arming firstShowPending makes the next onUserShown call
     * presenter.start and show the big loading view again.
     */
    final void resetLoadingState() {
        firstShowPending = true;
        loadFinished = false;
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
        presenter.reset();
    }

    /**
     * The list is constrained below the loading layout with no margin, and the tag is cleared so
     * setSelectionListTop recomputes the offset later.
     */
    private void showBigLoading() {
        loadState = LoadState.BIG_LOADING;
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectionListView.getLayoutParams();
        layoutParams.topToBottom = R.id.ll_loading_view;
        layoutParams.bottomToTop = R.id.bottom_control;
        layoutParams.topMargin = 0;
        mSelectionListView.setLayoutParams(layoutParams);
        mSelectionListView.setTag(null);
    }

    final void showLoadingComplete() {
        // Wait for the shrinking animation to finish first
        if (smallAnimator != null && smallAnimator.isRunning()) {
            completePending = true;
            return;
        }
        // The stage is set only after the deferral check, so a deferred call leaves the small
        // stage in place.
        loadState = LoadState.LOADING_COMPLETE;

        // Built once and reused; it fades the loading view's alpha from 0 to 1 over 500 ms.
        if (largeAnimator == null) {
            largeAnimator = ValueAnimator.ofFloat(0, 1);
            largeAnimator.setDuration(500);
            largeAnimator.addUpdateListener(valueAnimator -> {
                float scale = (float) valueAnimator.getAnimatedValue();
                mLoadingView.setAlpha(scale);
            });
            largeAnimator.addListener(new PortraitAnimatorListener(this));
        }
        largeAnimator.start();
    }

    /**
     * Each frame sets the list margin to top minus top times scale, so with top 240 px a scale of
     * 0.25 gives 180 px and a scale of 1 gives 0, while the loading layout fades from alpha 1 to
     * 0.
     */
    final void hideLoadingAnimated() {
        loadState = LoadState.HIDE_LOADING;
        if (hideAnimator == null) {
            hideAnimator = ValueAnimator.ofFloat(0, 1);
            hideAnimator.setDuration(500);
            hideAnimator.addUpdateListener(valueAnimator -> {
                // The offset must be cached in the tag before the int cast below, which would fail
                // on a null tag.
                if (mSelectionListView.getTag() == null) {
                    setSelectionListTop();
                }
                float scale = (float) valueAnimator.getAnimatedValue();
                int top = (int) mSelectionListView.getTag();
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mSelectionListView.getLayoutParams();
                int margin = (int) (top - (top * scale));
                params.topMargin = margin <= top ? margin : top;
                mSelectionListView.setLayoutParams(params);
                mLoadingLayout.setAlpha(1 - scale);
            });

            hideAnimator.addListener(new HideLoadingAnimatorListener(this));
        }
        hideAnimator.start();
    }

    /**
     * Over 500 ms the loading layout's vertical bias goes from 0.26 to 0.06, and the view's width
     * and height shrink linearly from the large to the min dimension; at scale 0.5 the size is
     * halfway between them.
     */
    private void showSmallLoading() {
        loadStartTime = System.currentTimeMillis();
        loadState = LoadState.SMALL_LOADING;

        if (smallAnimator == null) {
            final float largeSize = getResources().getDimension(R.dimen.portrait_loading_view_size);
            final float smallSize = getResources().getDimension(R.dimen.portrait_loading_view_min_size);
            final float largeTextSize = getResources().getDimension(R.dimen.portrait_loading_title_size);
            final float smallTextSize = getResources().getDimension(R.dimen.uma_16dp);
            // Captured once when the animator is built, so every frame edits and reapplies the
            // same params object.
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLoadingLayout.getLayoutParams();

            smallAnimator = ValueAnimator.ofFloat(0, 1);
            smallAnimator.setDuration(500);
            smallAnimator.addUpdateListener(valueAnimator -> {
                float scale = (float) valueAnimator.getAnimatedValue();
                layoutParams.verticalBias = 0.26f - 0.2f * scale;
                ViewGroup.LayoutParams animatedLayoutParams = mLoadingView.getLayoutParams();
                ViewGroup.LayoutParams textLayoutParams = mLoadingTitle.getLayoutParams();
                animatedLayoutParams.height = animatedLayoutParams.width = (int) (largeSize - (largeSize - smallSize) * scale);
                textLayoutParams.height = (int) (largeTextSize - (largeTextSize - smallTextSize) * scale);
                mLoadingLayout.setLayoutParams(layoutParams);
            });

            smallAnimator.addListener(new SmallLoadingAnimatorListener(this));
        }
        smallAnimator.start();
    }

    private void unregisterDeleteReceiver() {
        if (deleteReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(deleteReceiver);
        deleteReceiver = null;
    }

    @Override
    public void onTransferFinished() {
        if (adapter != null) {
            resetSelection();
        }
    }

    public int getSelectedCount() {
        if (adapter != null) {
            return adapter.getPhotoCount();
        }
        return 0;
    }

    /**
     * Hides the selection controls without notifying the listener; callers that need
     * onSelectionCleared call it themselves.
     */
    public void clearSelectionState() {
        if (adapter != null) {
            adapter.clearSelection();
        }
        mBtnComplete.setVisibility(View.GONE);
        bottomControlHidden = false;
        mPhotoBottomControl.setup(View.GONE, null, null);
    }

    private View.OnClickListener completeClickListener = new PortraitCompleteClickListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (Listener) activity;
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns false after clearing a selection or leaving select mode, true when there was nothing
     * to clear, and defers to BaseFragment once the adapter is gone.
     */
    @Override
    public boolean onBackPressed() {
        if (adapter != null) {
            HashSet<Picture> selectedPictures = adapter.getSelectedPhotos();
            boolean selectMode = adapter.isSelectMode();
            if ((selectedPictures != null && selectedPictures.size() > 0) || selectMode) {
                adapter.clearSelection();
                listener.onSelectionCleared();
                mPhotoBottomControl.setup(View.GONE, null, null);
                mBtnComplete.setVisibility(View.GONE);
                return false;
            } else {
                return true;
            }
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * The adapter and presenter exist before any view does, so visibility hints and presenter
     * callbacks can reach them; the receiver is registered here to pair with onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof GalleryHost) {
            source = ((GalleryHost) activity).getFromSource();
        }
        loadState = LoadState.BIG_LOADING;
        adapter = new GalleryPhotoAdapter(getContext(), this);
        presenter = new PortraitPresenter();
        presenter.setListener(this);
        registerDeleteReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portrait, container, false);
        ButterKnife.bind(this, view);
        mPhotoBottomControl.setListener(this);
        mBtnComplete.setOnClickListener(completeClickListener);
        mPhotoBottomControl.setFromSource("gallery_timeline_selected");

        mSelectionListView.setAdapter(adapter);
        // When the view is recreated while the adapter is still in select mode, this restores the
        // bottom control and counts.
        if (adapter != null && adapter.isSelectMode()) {
            onSelectionChanged();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        unregisterDeleteReceiver();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        if (mPhotoBottomControl != null) {
            mPhotoBottomControl.reset();
        }
        if (largeAnimator != null) {
            largeAnimator.cancel();
            largeAnimator = null;
        }

        if (smallAnimator != null) {
            smallAnimator.cancel();
            smallAnimator = null;
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * Only while the host's init flag is still pending, leaving clears loaded data so the next
     * show reloads from scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isHostActivityAlive()) {
            resetLoadingState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHostActivityAlive()) {
            presenter.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (firstHintPending) {
            // The first hint is skipped
            firstHintPending = false;
            return;
        }
        if (isVisibleToUser) {
            onUserShown();
        } else {
            onUserHidden();
        }
    }

    @Override
    public void onShareStart() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof GalleryHost) {
            ((GalleryHost) getActivity()).setInitPending(false);
        }
    }

    /**
     * Yields the last argument of the click event: "sticker" for sticker paths, otherwise null.
     */
    private String getStickerTag(String path) {
        if (StickerManager.getInstance().isSticker(path)) {
            return "sticker";
        } else {
            return null;
        }
    }

    public void setSelectAll(boolean isSelectAll) {
        if (adapter != null) {
            if (isSelectAll) {
                adapter.selectAll();
            } else {
                adapter.clearSelection();
            }
        }
    }

    /**
     * Routing order: home edit wins, then any nonzero pick mode, then an outer single-pick
     * request, then a choose-image request, and otherwise the detail screen.
     */
    @Override
    public void onPhotoOpened(String path) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventTracker.logClick("gallery_page", source, "picture", null, null, "others", "portrait",
                getStickerTag(path));
        boolean isEdit = false;
        boolean isSingleSelect = false;
        boolean isIndexFromSpp = false;
        if (activity instanceof GalleryHost) {
            isEdit = ((GalleryHost) activity).isFromHomeEdit();
            isSingleSelect = ((GalleryHost) activity).isFromOuterIntent();
            isIndexFromSpp = ((GalleryHost) activity).isChooseImage();
        }
        int pickType = getPickMode();
        // The home-edit route always passes "gallery_page" as the source, while the pick-mode
        // routes pass the host's source.
        if (isEdit) {
            EditActivity.start(getActivity(), pickType, path, "gallery_page");
        } else if (pickType != 0) {
            // Mode 21 goes to CutEditActivity, modes 22 and 23 to CameraLauncher, and any other
            // nonzero mode to EditActivity.
            if (pickType == 21) {
                CutEditActivity.startWithTag(getContext(), path, StickerManager.getInstance().isSticker(path), source);
            } else {
                if ((pickType == 22 || pickType == 23)) {
                    CameraLauncher.launch(getContext(), pickType, path, source);
                } else {
                    EditActivity.start(getActivity(), pickType, path, source);
                }
            }
        } else {
            // Returns the picked file as a Uri result and finishes the host; an empty path does
            // nothing here.
            if (isSingleSelect) {
                if (!TextUtils.isEmpty(path)) {
                    File f = new File(path);
                    getActivity().setResult(Activity.RESULT_OK, new Intent(null, FileUriUtils.getFileUri(getActivity(), f)));
                    getActivity().finish();
                }
            } else if (isIndexFromSpp) {
                // Returns the path and "DCIM" as extras instead of a Uri; an empty path again
                // leaves the host open.
                if (!TextUtils.isEmpty(path)) {
                    Intent data = new Intent();
                    data.putExtra("imagepath", path);
                    data.putExtra("fromtype", "DCIM");
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            } else {
                EventTracker.logShow("photos_page", "gallery_page");
                Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                intent.putExtra("showGridButton", false);
                intent.putExtra("isFromDCIM", true);
                intent.putExtra("imagePath", path);
                intent.putExtra("from_source", "photos_list");
                startActivity(intent);
            }

        }
    }

    /**
     * A big stage first becomes small. With more pages, an empty list hides loading at once, and
     * pictures play the completion animation from the small stage or hide otherwise. Without more
     * pages, only the small stage reacts, by elapsed time: 3000 ms plays completion, while 12000
     * ms fades out. Every path past the early returns hands the pictures to the adapter.
     */
    @Override
    public void onLoadFinished(boolean hasMore) {
        if (isActivityGone()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<Picture> pictures = presenter.getPictures();
        if (loadingStarted) {
            if (loadState == LoadState.BIG_LOADING) {
                showSmallLoading();
            }
            if (hasMore) {
                if (pictures.isEmpty()) {
                    hideLoading();
                } else {
                    if (loadState == LoadState.SMALL_LOADING) {
                        showLoadingComplete();
                    } else {
                        hideLoading();
                    }
                }
            } else {
                if (loadState == LoadState.SMALL_LOADING) {
                    // Once loading ends, the fade-out runs only if the small state has lasted over
                    // 10000 ms. Otherwise the completion animation plays. abs keeps a clock set
                    // backwards from giving a negative span.
                    long ts = Math.abs(System.currentTimeMillis() - loadStartTime);
                    if (ts > 10000L) {
                        hideLoadingAnimated();
                    } else {
                        showLoadingComplete();
                    }
                }
            }
        } else {
            hideLoading();
        }
        adapter.setPhotos(pictures);
    }

    /**
     * Ignored while the fragment is not shown to the user; the bottom control appears only with at
     * least one selected picture and while not suppressed by bottomControlHidden.
     */
    @Override
    public void onSelectionChanged() {
        if (adapter == null || !userVisible) {
            return;
        }
        HashSet<Picture> selectedPictures = adapter.getSelectedPhotos();
        int count = adapter.getPhotoCount();
        if (!bottomControlHidden && selectedPictures != null && selectedPictures.size() > 0) {
            mPhotoBottomControl.setup(View.VISIBLE, selectedPictures, getFragmentManager());
        } else {
            mPhotoBottomControl.setup(View.GONE, null, null);
        }
        listener.onSelectionCountChanged(selectedPictures.size(), count, false);
    }

    public static String getTitle(@NonNull Context context) {
        return context.getResources().getString(R.string.portrait_title);
    }

    /**
     * An empty result shows the placeholder and drops any selection.
     */
    @Override
    public void onEmptyChanged(boolean isEmpty) {
        mNoPhoto.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            resetSelection();
        }
    }

    @Override
    public void onPhotosBound() {
    }

    /**
     * Reports the selected and total counts without touching the bottom control.
     */
    @Override
    public void onSelectionTrimmed() {
        if (adapter == null || !userVisible) {
            return;
        }
        listener.onPictureCountChanged(adapter.getSelectedPhotos().size(), adapter.getPhotoCount());
    }

    /**
     * After removing the pictures and reporting counts, the fragment resets and calls onUserShown,
     * which starts the presenter anew and shows the big loading view on lower-level devices.
     */
    @Override
    public void onItemsChanged(List<Picture> pictures) {
        if (adapter != null) {
            adapter.removePhotos(pictures);
            int selectedCount = adapter.getSelectedPhotos().size();
            int photoCount = adapter.getPhotoCount();
            listener.onSelectionCountChanged(selectedCount, photoCount, false);
            if (photoCount == 0) {
                resetSelection();
            } else if (adapter.getSelectedPhotos().size() == 0) {
                clearSelectionState();
                listener.onSelectionCleared();
            }
        }
        resetLoadingState();
        onUserShown();
    }
}
