/*
 * Shows the gallery's photos through a MediaPhotosAdapter in a ListView. It keeps the bottom
 * action bar, the complete button and the new-photos banner in step with the adapter's selection
 * state. Adapter callbacks (onSelectionChanged, onItemsChanged, onPhotoClick, onEmptyStateChanged)
 * and host actions (enterSelectionMode, exitSelectionMode, onBackPressed) all lead into the same
 * hide-and-reset steps, and the reset paths re-check the banner. Host flags are read once in
 * onCreate, views are bound in onCreateView, and the PhotoManager listener is set in onResume and
 * cleared in onPause. The attached activity is cast to Listener in onAttach and is told about
 * selection counts and clears.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.NativeAdLoader;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gallery.adapter.MediaPhotosAdapter;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.PhotoManager;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class PhotosFragment extends BaseFragment implements MediaPhotosAdapter.Listener, PhotoBottomControl.Listener, PhotoManager.Linsener {
    /**
     * Set in onAttach when the activity implements Listener; it receives selection changes, counts
     * and clears.
     */
    Listener listener;
    /**
     * Created in onCreate, attached to the list in onCreateView, then released and set to null in
     * onDestroy, which is why many methods check it for null first.
     */
    MediaPhotosAdapter adapter = null;
    @BindView(R.id.no_photo_gallery_layout)
    LinearLayout mNoPhoto;
    @BindView(R.id.selection_list_view)
    ListView mSelectionListView;
    @BindView(R.id.photo_bottom_control)
    PhotoBottomControl mPhotoBottomControl;
    @BindView(R.id.gallery_newphotos)
    View mNewPhotos;
    @BindView(R.id.btn_complete)
    View mBtnComplete;
    @BindView(R.id.newphoto_title)
    TextView mNewPhotosTitle;
    @BindView(R.id.newphoto1)
    ImageView mNewPhoto1;
    @BindView(R.id.newphoto2)
    ImageView mNewPhoto2;
    /**
     * Decoded from a drawable in onCreate and recycled in onDestroy.
     */
    Bitmap placeholderBitmap;
    /**
     * Comes from the host's isEnableCameraIcon and is passed to the adapter constructor.
     */
    private boolean allowMultiSelect = false;
    /**
     * Comes from the host's isFromHome; while false, refreshNewPhotosBanner always keeps the
     * banner hidden.
     */
    private boolean showNewPhotoBanner = false;
    /**
     * True from enterSelectionMode until a back press, exitSelectionMode or cancelAllSelection.
     * While it is set, onSelectionChanged keeps the bottom control hidden and the banner stays
     * hidden.
     */
    boolean selectionPending = false;
    /**
     * Starts false, so selection callbacks are ignored until setUserVisibleHint(true) arrives.
     */
    private boolean userVisible;
    private boolean singleSelect = false;
    private boolean newPhotoFlag = false;
    /**
     * Source tag from the host, forwarded to the adapter, analytics, the camera bundle and the
     * editors; it stays null when the activity is not a GalleryHost.
     */
    private String fromSource = null;
    /**
     * Handles the complete button, which only enterSelectionMode makes visible.
     */
    private View.OnClickListener completeClickListener = new PhotosCompleteClickListener(this);
    /**
     * Comes from the host's isChooseImage; it decides whether the empty-state camera button waits
     * for a result.
     */
    private boolean cameraToGallery = false;
    /**
     * Rebuilt on each onCreateView and destroyed in onDestroy; onPhotosLoaded asks it to load.
     */
    private NativeAdLoader adLoader;

    /**
     * Returns 0 without a GalleryHost; onPhotoClick treats 0 as no edit mode and falls through to
     * the pick and detail branches.
     */
    private int getEditMode() {
        if (getActivity() != null && getActivity() instanceof GalleryHost) {
            return ((GalleryHost) getActivity()).getEditMode();
        }
        return 0;
    }

    /**
     * Runs PhotosLoadCallable on a background thread and hands its result to
     * PhotosLoadContinuation on the UI thread; Bolts' onSuccess skips the continuation when the
     * task faults or is cancelled.
     */
    private void loadNewPhotos() {
        Task.callInBackground(new PhotosLoadCallable(this))
                .onSuccess(new PhotosLoadContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns false for a missing, finishing or non-GalleryHost activity, and otherwise the host's
     * isInitPending flag. onResume refreshes and registers only when this is true.
     */
    private boolean isHostAvailable() {
        if (getActivity() == null || getActivity().isFinishing() || !(getActivity()instanceof GalleryHost)) {
            return false;
        }
        return ((GalleryHost) getActivity()).isInitPending();
    }

    private void markUserHidden() {
        userVisible = false;
    }

    private void markUserVisible() {
        userVisible = true;
    }

    /**
     * Exits select mode and notifies the listener only if something is selected or the adapter is
     * still in select mode. The banner is refreshed either way.
     */
    final void resetSelection() {
        if (adapter != null) {
            final HashSet<Picture> photos = adapter.getSelectedPhotos();
            boolean isSelectMode = adapter.isSelectMode();
            if ((photos != null && photos.size() > 0) || isSelectMode) {
                adapter.exitSelectMode();
                listener.onSelectionCleared();
                mPhotoBottomControl.setup(View.GONE, null, null);
                mBtnComplete.setVisibility(View.GONE);
            }
        }
        refreshNewPhotosBanner();
    }

    /**
     * Hides the selection controls, clears the selection, notifies the listener and shows the
     * empty layout once the adapter holds no photos. It never hides that layout itself.
     */
    private void resetEmptyState() {
        mPhotoBottomControl.setup(View.GONE, null, null);
        mBtnComplete.setVisibility(View.GONE);
        cancelAllSelection();
        listener.onSelectionCleared();
        if (adapter != null && adapter.getPhotoCount() == 0) {
            mNoPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the analytics tag "sticker" for sticker paths and null otherwise.
     */
    private String getStickerSource(String path) {
        if (StickerManager.getInstance().isSticker(path)) {
            return "sticker";
        }
        return null;
    }

    @Override
    public void onPhotosCleared() {
        if (adapter != null) {
            resetEmptyState();
        }
    }

    @Override
    public void onNewPhotosChanged() {
        refreshNewPhotosBanner();
    }

    /**
     * Same steps as the selectionPending branch of onBackPressed: report the current selection
     * with false, then reset.
     */
    public void exitSelectionMode() {
        selectionPending = false;
        listener.onSelectionChanged(adapter.getSelectedPhotos(), false);
        resetSelection();
    }

    public int getSelectedCount() {
        if (adapter != null) {
            return adapter.getPhotoCount();
        }
        return 0;
    }

    /**
     * Unlike resetSelection, this exits select mode without any condition and does not notify the
     * listener; callers such as resetEmptyState and onItemsChanged notify separately.
     */
    public void cancelAllSelection() {
        if (adapter != null) {
            adapter.exitSelectMode();
        }
        mBtnComplete.setVisibility(View.GONE);
        selectionPending = false;
        mPhotoBottomControl.setup(View.GONE, null, null);
        refreshNewPhotosBanner();
    }

    /**
     * Starts adapter select mode through onPhotoLongClick(null), then sets selectionPending, so
     * the bottom control stays hidden and the complete button is shown in its place.
     */
    public void enterSelectionMode() {
        if (adapter != null) {
            adapter.onPhotoLongClick(null);
            selectionPending = true;
            mPhotoBottomControl.setup(View.GONE, null, null);
            mBtnComplete.setVisibility(View.VISIBLE);
            refreshNewPhotosBanner();
        }
    }

    /**
     * The banner is hidden when the host did not enable it, when PhotoManager reports no new
     * photos, or during any selection; otherwise loadNewPhotos fills it asynchronously. For
     * example, coming from home with new photos but with selectionPending true, the banner stays
     * GONE.
     */
    public void refreshNewPhotosBanner() {
        boolean isSelectMode = adapter.isSelectMode();
        if (!showNewPhotoBanner || !PhotoManager.getInstance().hasNewPhotos() || isSelectMode || selectionPending) {
            mNewPhotos.setVisibility(View.GONE);
        } else {
            loadNewPhotos();
        }
    }

    @Override
    public void onPhotosLoaded() {
        if (adLoader != null) {
            adLoader.loadAd();
        }
    }

    /**
     * Ignored while the page is hidden. With 3 photos selected outside pending mode, the bottom
     * control shows those 3; with 0 selected or in pending mode it is hidden. The counts are
     * reported in both cases.
     */
    @Override
    public void onSelectionChanged() {
        if (adapter != null && userVisible) {
            final HashSet<Picture> selectedPhotos = adapter.getSelectedPhotos();
            final int photoCount = adapter.getPhotoCount();
            if (!selectionPending && selectedPhotos != null && selectedPhotos.size() > 0) {
                mPhotoBottomControl.setup(View.VISIBLE, selectedPhotos, getFragmentManager());
            } else {
                mPhotoBottomControl.setup(View.GONE, null, null);
            }
            listener.onSelectionCountChanged(selectedPhotos.size(), photoCount, true);
            refreshNewPhotosBanner();
        }
    }


    /**
     * If the cast fails, the exception is caught and listener stays unset.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (Listener) activity;
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when this press was used to leave pending or select mode, and true so the host
     * handles it otherwise, including when there is no adapter.
     */
    @Override
    public boolean onBackPressed() {
        if (selectionPending) {
            selectionPending = false;
            listener.onSelectionChanged(adapter.getSelectedPhotos(), false);
            resetSelection();
            return (false);
        }
        if (adapter != null) {
            final HashSet<Picture> photos = adapter.getSelectedPhotos();
            boolean isSelectMode = adapter.isSelectMode();
            if ((photos != null && photos.size() > 0) || isSelectMode) {
                adapter.exitSelectMode();
                listener.onSelectionCleared();
                mPhotoBottomControl.setup(View.GONE, null, null);
                mBtnComplete.setVisibility(View.GONE);
                refreshNewPhotosBanner();
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean mSupportShowHideAnimaHost = false;
        FragmentActivity activity = getActivity();
        // The host flags must be read before the adapter is built, because they are fixed
        // constructor arguments. Without a GalleryHost they keep their false/null defaults.
        if (activity instanceof GalleryHost) {

            allowMultiSelect = ((GalleryHost) activity).isEnableCameraIcon();
            singleSelect = ((GalleryHost) activity).shouldShowLauncherPromo();
            showNewPhotoBanner = ((GalleryHost) activity).isFromHome();
            fromSource = ((GalleryHost) activity).getFromSource();
            cameraToGallery = ((GalleryHost) activity).isChooseImage();
            mSupportShowHideAnimaHost = ((GalleryHost) activity).isCutoutMode();

        }
        adapter = new MediaPhotosAdapter(getContext(), this, allowMultiSelect, getEditMode(), singleSelect, fromSource, mSupportShowHideAnimaHost);
        placeholderBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.gallery_choose_img_no);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        mPhotoBottomControl.setListener(this);
        mBtnComplete.setOnClickListener(this.completeClickListener);
        mPhotoBottomControl.setFromSource("gallery_timeline_selected");
        mSelectionListView.setAdapter(adapter);
        // When the view is recreated while the adapter is still in select mode, this replays
        // onSelectionChanged so the bottom control matches the selection.
        if (adapter != null && adapter.isSelectMode()) {
            this.onSelectionChanged();
        }
        // The ad loader is tied to this view's list, so an earlier one is destroyed before a new
        // one is made.
        if (adLoader != null) {
            adLoader.destroy();
        }
        adLoader = new NativeAdLoader(getContext(), 42, "CCC-Photo-information-flow-Native-0062", new PhotosAdListener(this), mSelectionListView);
        return view;
    }

    /**
     * Frees the adapter, placeholder bitmap, bottom control and ad loader before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        if (placeholderBitmap != null) {
            placeholderBitmap.recycle();
        }
        if (mPhotoBottomControl != null) {
            mPhotoBottomControl.reset();
        }
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.gallery_newphotos)
    void onNewPhotoClick() {
        // Repeated clicks that ClickUtils rejects are dropped.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        final PhotoManager mgr = PhotoManager.getInstance();
        // The new photos are cleared before the refresh, so the refresh sees the cleared state
        // before the host shows the recent photos.
        mgr.clearNewPhotos();
        refreshNewPhotosBanner();
        if (getActivity() instanceof GalleryHost) {
            ((GalleryHost) getActivity()).showRecentPhotos(newPhotoFlag, true, getEditMode(), "new_photo_ui");
        }
        EventTracker.logClick("new_photo_ui", "gallery_page");
    }

    @OnClick(R.id.no_photo_icon_gallery)
    void onNoPhotoIconClick() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The bundle marks the camera as opened from the gallery and carries the edit mode and
        // source.
        Bundle bundle = new Bundle();
        bundle.putBoolean("gallery_to_camera", true);
        bundle.putInt("EDIT_MODE", getEditMode());
        bundle.putString("from_source", fromSource);

        // When the host is choosing an image, the camera is opened for a result with request code
        // 2070 and the flag is added; otherwise it is opened from the host activity.
        if (cameraToGallery) {
            bundle.putBoolean("camera_to_gallery", cameraToGallery);
            CameraLauncher.openCameraForResult(getActivity(), bundle, 2070);
        } else {
            CameraLauncher.openCamera(super.hostActivity, bundle);
        }
    }

    @Override
    public void onPause() {
        // Stops PhotoManager callbacks while paused; onResume registers again only when
        // isHostAvailable is true.
        PhotoManager.getInstance().setListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHostAvailable()) {
            refreshNewPhotosBanner();
            PhotoManager.getInstance().setListener(this);
            if (adapter != null) {
                adapter.register();
            }
        }
    }


    /**
     * userVisible gates onSelectionChanged and onTransferFinished.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            markUserVisible();
        } else {
            markUserHidden();
        }
    }

    @Override
    public void onShareStart() {
        // Clears the host's init-pending flag, which makes isHostAvailable return false on later
        // resumes.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof GalleryHost) {
            ((GalleryHost) getActivity()).setInitPending(false);
        }
    }

    @Override
    public void onTransferFinished() {
        // Reports the selected and total counts only while the page is visible.
        if (adapter != null && userVisible) {
            listener.onPictureCountChanged(adapter.getSelectedPhotos().size(), adapter.getPhotoCount());
        }
    }

    /**
     * Branches are checked in priority order: edit-from-gallery, then edit mode, the Uri result of an
     * outer pick, DCIM result, and finally the detail screen.
     */
    @Override
    public void onPhotoClick(String path) {
        Activity activity = getActivity();
        // A missing or finishing activity cannot start screens or return results, so nothing
        // happens.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventTracker.logSelect("gallery_page", fromSource, "picture"
                , null, null, "others", "all", getStickerSource(path));
        boolean editFromGallery = false;
        boolean goEditFromDCIM = false;
        if (activity instanceof GalleryHost) {
            GalleryHost galleryHost = (GalleryHost) activity;
            editFromGallery = galleryHost.isFromHomeEdit();
            goEditFromDCIM = galleryHost.isChooseImage();
        }
        final int editMode = getEditMode();

        if (editFromGallery) {
            EditActivity.start(getActivity(), editMode, path, "gallery_page");
        } else if (editMode != 0) {
            // Mode 21 opens CutEditActivity with the sticker flag, modes 22 and 23 go through
            // CameraLauncher, and any other nonzero mode opens EditActivity with fromSource.
            if (editMode == 21) {
                CutEditActivity.startWithTag(getContext(), path
                        , StickerManager.getInstance().isSticker(path), fromSource);
            } else if (editMode == 22 || editMode == 23) {
                CameraLauncher.openEditor(getContext(), editMode, path, fromSource);
            } else {
                EditActivity.start(getActivity(), editMode, path, fromSource);
            }

        } else if (activity instanceof GalleryHost && ((GalleryHost) activity).isFromOuterIntent()) {
            // An empty path does nothing and the screen stays open; otherwise the file's Uri is
            // returned as the result intent's data and the activity finishes.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                Uri uri = FileUriUtils.getUriForFile(getActivity(), file);
                Intent resultIntent = new Intent(null, uri);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        } else if (goEditFromDCIM) {
            // The DCIM branch returns the raw path plus a "fromtype" extra rather than a Uri.
            if (!TextUtils.isEmpty(path)) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("imagepath", path);
                resultIntent.putExtra("fromtype", "DCIM");
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        } else {
            EventTracker.logShow( "photos_page", "gallery_page");
            Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
            intent.putExtra("showGridButton", false);
            intent.putExtra("isFromDCIM", true);
            intent.putExtra("imagePath", path);
            intent.putExtra("from_source", "photos_list");
            startActivity(intent);
        }
    }

    @Override
    public void onItemsChanged(List<Picture> arrayList) {
        // Sends the local delete broadcast before the adapter is updated.
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(new Intent("gallery_delete_file_action"));
        if (adapter != null) {
            adapter.removePhotos(arrayList);
            int selected = adapter.getSelectedPhotos().size();
            int total = adapter.getPhotoCount();
            listener.onSelectionCountChanged(selected, total, true);
            // If no photos are left, the empty state is reset. If photos remain but none are
            // selected, the selection is cancelled: for example, when 2 of 5 are removed and the
            // adapter then reports 0 selected.
            if (total == 0) {
                resetEmptyState();
            } else if (adapter.getSelectedPhotos().size() == 0) {
                cancelAllSelection();
                listener.onSelectionCleared();
            }
        }
    }

    /**
     * true selects every photo and false clears the selection; this method refreshes no banner and
     * calls no listener.
     */
    public void setSelectionMode(boolean mode) {
        if (adapter != null) {
            if (mode) {
                adapter.selectAll();
            } else {
                adapter.clearSelection();
            }
        }
    }

    public static String getPhotosTitle(Context context) {
        return context.getString(R.string.photos);
    }

    @Override
    public void onEmptyStateChanged(boolean isShow) {
        // Also resets the selection UI when the empty layout is shown.
        mNoPhoto.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            resetEmptyState();
        }
    }


    /**
     * Implemented by the host activity and reached through the listener field.
     */
    public interface Listener {
        void onSelectionChanged(HashSet<Picture> pictures, boolean z);

        void onPictureCountChanged(int selected, int total);

        void onSelectionCountChanged(int select, int total, boolean z);

        void onSelectionCleared();
    }
}
