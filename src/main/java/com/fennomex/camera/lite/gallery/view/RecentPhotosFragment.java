/*
 * Shows recent photos in a ListView backed by a RecentPhotosAdapter. A new adapter is built on
 * every resume and dropped on pause, so between pause and resume adapter is null and each adapter
 * callback checks for that first. Selection changes reported by the adapter switch between the
 * toolbar and the top and bottom selection controls. A tapped photo is sent to an editor, the
 * camera, the caller as a result, or a detail screen, based on flags read from the GalleryHost
 * activity.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gallery.adapter.RecentPhotosAdapter;
import com.fennomex.camera.lite.gallery.picture.PhotoGroup;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.module.launch.CameraLauncher;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.widget.Toolbar;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class RecentPhotosFragment extends BaseFragment
        implements RecentPhotosAdapter.Listener,
        PhotoBottomControl.Listener, PhotoTopControl.Listener {

    @BindView(R.id.photo_bottom_control)
    PhotoBottomControl mPhotoBottomControl;

    @BindView(R.id.recent_top_controlles)
    PhotoTopControl mRecentTopControllers;

    @BindView(R.id.selection_list_view)
    ListView mSelectionListView;

    @BindView(R.id.recent_toolbar)
    Toolbar mToolbar;

    /**
     * Null before the first resume and after each pause. It is rebuilt on every resume.
     */
    RecentPhotosAdapter adapter = null;
    /**
     * Read from the host once in onCreate. onPhotoClick reads the same flag again at click time.
     */
    private boolean isPickMode;
    private String sourceFrom = null;
    private boolean isCropMode = false;

    private View.OnClickListener clickListener = new RecentPhotosClickListener(this);

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state. It does nothing once the fragment is detached.
     */
    private void removeFragment() {
        if (getActivity() != null) {
            FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
            fm.remove(this);
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
        }
    }

    /**
     * Returns 0 when detached. Otherwise the cast assumes the activity implements GalleryHost and
     * throws ClassCastException if it does not.
     */
    private int getHostType() {
        int type = 0;
        if (getActivity() != null) {
            type = ((GalleryHost) getActivity()).getEditMode();
        }
        return type;
    }

    /**
     * The old adapter is unregistered and cleared before it is replaced, so it stops receiving
     * data updates.
     */
    private void recreateAdapter() {
        if (adapter != null) {
            adapter.unregisterAndClear();
            adapter = null;
        }

        adapter = new RecentPhotosAdapter(requireContext(), this, isCropMode);
    }

    /**
     * Clears only when photos are selected or select mode is on. Unlike onBackPressed, it hides
     * the bottom control but leaves the top controls and toolbar as they are.
     */
    final void resetSelection() {
        if (adapter != null) {
            HashSet<Picture> photos = adapter.getSelectedPhotos();
            boolean lastSelectState = adapter.isSelectMode();
            if ((photos != null && photos.size() > 0) || lastSelectState) {
                //清空
                adapter.clearSelection();
                mPhotoBottomControl.setup(View.GONE, null, null);
            }
        }
    }

    /**
     * onBackPressed runs only if the adapter still reports selected photos after hideSelectionUi
     * has cleared the selection.
     */
    private void exitSelectionMode() {
        hideSelectionUi();
        if (adapter != null && adapter.getSelectedPhotos().size() > 0) {
            onBackPressed();
        }
    }

    /**
     * Returns the analytics tag "sticker" for sticker paths and null for all others.
     */
    private String getStickerTag(String path) {
        String stickerTag = null;
        if (StickerManager.getInstance().isSticker(path)) {
            stickerTag = "sticker";
        }
        return stickerTag;
    }

    @Override
    public void onTransferFinished() {
        if (adapter != null) {
            exitSelectionMode();
        }
    }

    /**
     * Restores the normal screen: the selection is cleared, both selection controls are hidden and
     * the toolbar is shown.
     */
    public void hideSelectionUi() {
        if (adapter != null) {
            adapter.clearSelection();
        }
        mRecentTopControllers.setVisibility(View.GONE);
        mPhotoBottomControl.setup(View.GONE, null, null);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty selection shows both selection controls in place of the toolbar. An empty
     * selection hides only the bottom control. The counter, for example 2 of 10, updates whenever
     * the set is non-null.
     */
    @Override
    public void onSelectionChanged() {
        if (adapter != null) {
            HashSet<Picture> photos = adapter.getSelectedPhotos();
            int totalCount = adapter.getPhotoCount();
            if (photos != null && photos.size() > 0) {
                mPhotoBottomControl.setup(View.VISIBLE, photos, getFragmentManager());
                mRecentTopControllers.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.GONE);
                mRecentTopControllers.setListener(this);
            } else {
                mPhotoBottomControl.setup(View.GONE, null, null);
            }
            if (photos != null) {
                mRecentTopControllers.updateSelection(photos.size(), totalCount);
            }
        }
    }

    @Override
    public void onClearSelection() {
        hideSelectionUi();
    }

    /**
     * Returns false after using the back press to leave selection, and true when the caller should
     * handle back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (adapter != null) {
            HashSet<Picture> photos = adapter.getSelectedPhotos();
            boolean lastSelectState = adapter.isSelectMode();
            if ((photos != null && photos.size() > 0) || lastSelectState) {
                adapter.clearSelection();
                mPhotoBottomControl.setup(View.GONE, null, null);
                mRecentTopControllers.setVisibility(View.GONE);
                mToolbar.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags are taken once per creation, and the crop flag is passed to every adapter
        // built later.
        FragmentActivity activity = getActivity();
        if (activity instanceof GalleryHost) {
            isPickMode = ((GalleryHost) activity).isFromHomeEdit();
            isCropMode = ((GalleryHost) activity).isEnableLongPress();
            sourceFrom = ((GalleryHost) activity).getFromSource();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        // Views must be bound before the controls are configured on the following lines.
        ButterKnife.bind(this, view);

        mPhotoBottomControl.setListener(this);
        mPhotoBottomControl.setFromSource("gallery_timeline_selected");
        mToolbar.initialize();
        mToolbar.setTitleText(requireContext().getString(R.string.recent));
        return view;
    }

    /**
     * The null check on the bottom control covers a destroy that happens when no view was ever
     * bound.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.unregisterAndClear();
            adapter = null;
        }
        if (mPhotoBottomControl != null) {
            mPhotoBottomControl.reset();
        }
        super.onDestroy();
    }

    /**
     * The adapter is released and detached from the list, so adapter callbacks do nothing until
     * onResume builds a new one.
     */
    @Override
    public void onPause() {
        if (adapter != null) {
            adapter.release();
            mSelectionListView.setAdapter(null);
            adapter = null;
        }
        super.onPause();
    }

    /**
     * The data listener is registered before the adapter is attached to the list.
     */
    @Override
    public void onResume() {
        recreateAdapter();
        if (adapter != null) {
            adapter.registerDataListener();
            mSelectionListView.setAdapter(adapter);
        }
        super.onResume();
    }

    @Override
    public void onItemsChanged(List<Picture> list) {
        // A local broadcast with this action is sent on every change, before the adapter is
        // updated.
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(new Intent("gallery_delete_file_action"));
        if (adapter != null) {
            adapter.removePhotos(list);
            // The count is read before exitSelectionMode. Once no photos remain, the fragment
            // removes itself.
            int photoCount = adapter.getPhotoCount();
            exitSelectionMode();

            if (photoCount == 0) {
                removeFragment();
            }
        }
    }

    @Override
    public void onSelectionTrimmed() {
        // Only updates the counter while the top controls are showing.
        if (adapter != null && mRecentTopControllers.getVisibility() == View.VISIBLE) {
            int total = adapter.getPhotoCount();
            HashSet<Picture> set = adapter.getSelectedPhotos();
            mRecentTopControllers.updateSelection(set.size(), total);
        }
    }

    @Override
    public void onSelectAllChanged(boolean selected) {
        if (adapter != null) {
            if (selected) {
                adapter.selectAll();
            } else {
                // Deselecting all delegates to trimSelection, and the counter is then read back
                // from the adapter.
                adapter.trimSelection();
            }

            int selectedCount = adapter.getSelectedPhotos().size();
            int totalCount = adapter.getPhotoCount();
            mRecentTopControllers.updateSelection(selectedCount, totalCount);
        }
    }

    @Override
    public void onEmptyChanged(boolean empty) {
        if (empty) {
            removeFragment();
        }
    }

    @Override
    public void onAlbumOpened(PhotoGroup group) {
        // Passes the group's name and its getDuration value, the current crop and pick flags, and
        // the host edit type to the grid screen.
        if (group != null && getActivity() != null) {
            ((GalleryHost) getActivity()).showGridFragment(group.getName(), group.getDuration(), isPickMode, isCropMode, getHostType(), null);
        }
    }

    @Override
    public void onPhotoClick(Picture photo) {
        // A null photo is ignored before any tracking happens.
        if (photo == null) {
            return;
        }

        String path = photo.getPath();
        String stickerTag = getStickerTag(path);

        // The event is logged before routing, and the tag is null unless the path is a sticker.
        EventTracker.trackEvent("gallery_page", sourceFrom, "albums", null, null, "recent", "albums", stickerTag);

        Activity activity = getActivity();
        boolean pickMode = false;
        boolean singleImagePick = false;
        boolean albumPick = false;
        String source = null;

        // Unlike the fields set in onCreate, these flags are read fresh from the host on each
        // click.
        if (activity instanceof GalleryHost) {
            pickMode = ((GalleryHost) activity).isFromHomeEdit();
            singleImagePick = ((GalleryHost) activity).isFromOuterIntent();
            albumPick = ((GalleryHost) activity).isChooseImage();
            source = ((GalleryHost) activity).getFromSource();
        }

        int type = getHostType();
        // Pick mode takes priority over the host type. For example, pick mode with type 21 still
        // opens EditActivity.
        if (pickMode) {
            EditActivity.start(getActivity(), type, path, source);
        } else {
            // A non-zero type picks the target: 21 opens the cutout editor, 22 and 23 launch the
            // camera, and any other value opens EditActivity.
            if (type != 0) {
                if (type == 21) {
                    CutEditActivity.startWithTag(getContext(), path, StickerManager.getInstance().isSticker(path), source);
                } else if (type == 22 || type == 23) {
                    CameraLauncher.launch(getContext(), type, path, source);
                } else {
                    EditActivity.start(getActivity(), type, path, source);
                }
            } else {
                // An external single-image request gets the file's URI back as the result data,
                // and the activity finishes. An empty path does nothing.
                if (singleImagePick) {
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        Intent intent = new Intent();
                        Uri imgUri = FileUriUtils.getUriForFile(getActivity(), file);
                        intent.setData(imgUri);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else if (albumPick) {
                    // An album pick returns the path together with the bucket extras. The bucket
                    // id comes from the photo's getDuration.
                    if (!TextUtils.isEmpty(path)) {
                        long ID = photo.getDuration();
                        Intent intent = new Intent();
                        intent.putExtra("imagepath", path);
                        intent.putExtra("fromtype", "ALBUM");
                        intent.putExtra("bucketID", ID);
                        intent.putExtra("bucketName", photo.getBucketName());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    // With no pick flags set, the photo opens in ImageDetailActivity with its
                    // bucket details and the grid button hidden.
                    Intent intent = new Intent(getContext(), ImageDetailActivity.class);
                    intent.putExtra("imagePath", path);
                    intent.putExtra("showGridButton", false);
                    intent.putExtra("isFromDCIM", false);
                    intent.putExtra("bucketAvailable", true);
                    intent.putExtra("bucketName", photo.getBucketName());
                    intent.putExtra("bucketID", photo.getDuration());
                    intent.putExtra("from_source", "recent_photo_page");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Starting a share needs no change to this screen.
     */
    @Override
    public void onShareStart() {
    }

}
