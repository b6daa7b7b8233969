/*
 * Fragment that lists photo albums in a two-column grid, opens an album, the recent photos or a
 * promoted app on tap, and lets the user create or delete albums. Most behaviour comes from the
 * hosting activity through GalleryHost, read in onCreate and again in onCreateView.
 * AlbumGridAdapter supplies the albums and calls back through ViewListener. A native ad loader is
 * made for each view and asked to load once onDataLoaded fires. Deletion goes from a long press to
 * a popup, then a ConfirmDialog, then AlbumOperator, whose result returns through onAlbumDeleted.
 */
package com.fennomex.camera.lite.gallery.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.ad.NativeAdLoader;
import com.fennomex.camera.lite.ad.config.AdConfigManager;
import com.fennomex.camera.lite.ad.config.AdUtils;
import com.fennomex.camera.lite.gallery.adapter.AlbumGridAdapter;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.AlbumOperator;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.navigation.launch.CameraLauncher;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.ConfirmDialog;

public class AlbumFragment extends BaseFragment implements AlbumGridAdapter.ViewListener, ConfirmDialog.Listener, SnippetEditDialog.Listener, AlbumOperator.GOAlbumListener {

    /**
     * Created in onCreateView, then released and set to null in onDestroy.
     */
    AlbumGridAdapter albumAdapter = null;
    private boolean cameraToGallery = false;
    private String fromSource = null;
    private boolean editMode;

    private boolean showAddButton = true;
    private PopupWindow deletePopup = null;
    /**
     * Set on every long press, even one that opens no popup, and read later by the delete listener
     * and onDialogConfirm.
     */
    private AlbumItem selectedAlbum = null;

    private AlbumOperator albumOperator = null;

    private NativeAdLoader nativeAdLoader;

    /**
     * Returns 0 when the fragment has no activity or the host is not a GalleryHost.
     */
    private int getEditMode() {
        if (getActivity() != null && getActivity() instanceof GalleryHost) {
            return ((GalleryHost) getActivity()).getEditMode();
        }
        return 0;
    }

    /**
     * Unlike getEditMode, this helper and shouldRefreshAlbums also return false while the activity
     * is finishing.
     */
    private boolean isSelectMode() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof GalleryHost) {
            return ((GalleryHost) getActivity()).isAlbumsOnly();
        }
        return false;
    }

    private boolean shouldRefreshAlbums() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof GalleryHost) {
            return ((GalleryHost) getActivity()).isInitPending();
        }
        return false;
    }

    public int getAlbumCount() {
        if (albumAdapter != null) {
            return albumAdapter.countAlbums();
        }
        return 0;
    }

    @Override
    public void onAlbumDeleted(boolean ok) {
        if (ok) {
            Toast.makeText(getContext(), getString(R.string.gallery_delete_album_ok), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.gallery_delete_album_fail), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDataLoaded() {
        if (nativeAdLoader != null) {
            nativeAdLoader.loadAd();
        }
    }

    @BindView(R.id.album_grid_view)
    RecyclerView mAlbumGridView;
    @BindView(R.id.no_photo_album_layout)
    LinearLayout mNoPhoto;
    @BindView(R.id.album_add)
    View mAlbumAddView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumOperator = new AlbumOperator(getContext());
        albumOperator.setListener(this);

        FragmentActivity activity = getActivity();

        if (activity instanceof GalleryHost) {
            fromSource = ((GalleryHost) activity).getFromSource();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_album, container, false);
        ButterKnife.bind(this, v);
        FragmentActivity activity = getActivity();
        if (activity instanceof GalleryHost) {
            GalleryHost host = (GalleryHost) activity;
            // Host flags are re-read each time the view is built, overriding the fromSource
            // fetched in onCreate. editMode here comes from shouldShowAlbumPromo, while the camera
            // and grid launches use the host's getEditMode instead.
            editMode = host.shouldShowAlbumPromo();
            showAddButton = host.isEnableLongPress();
            fromSource = host.getFromSource();
            cameraToGallery = host.isChooseImage();
        }
        if (showAddButton) {
            mAlbumAddView.setVisibility(View.VISIBLE);
        } else {
            mAlbumAddView.setVisibility(View.GONE);
        }
        // getDimension returns a float that the cast truncates to whole pixels, e.g. 7.5 becomes
        // 7.
        int spacing = (int)getResources().getDimension(R.dimen.album_grid_spacing);
        int spacingTop = (int)getResources().getDimension(R.dimen.album_grid_spacing_top);
        albumAdapter = new AlbumGridAdapter(getContext(), editMode, isSelectMode(), this);
        // Two spans per row; AlbumSpanSizeLookup decides how many spans each item occupies.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        mAlbumGridView.setLayoutManager(manager);
        mAlbumGridView.addItemDecoration(new AlbumSpacingDecoration(spacing , spacingTop));
        mAlbumGridView.setAdapter(albumAdapter);

        mAlbumAddView.setOnClickListener(addAlbumClickListener);
        // When the view is rebuilt, the previous loader is destroyed before a new one is bound to
        // the new grid, so two loaders never run against the fragment.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new NativeAdLoader(getContext(), 43, "CCC-Album-information-flow-Native-0063", new AdLoadListener(this), mAlbumGridView);
        return v;
    }

    @Override
    public void onDestroy() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        if (albumAdapter != null) {
            albumAdapter.release();
        }
        albumAdapter = null;
        albumOperator = null;
        super.onDestroy();
    }

    @OnClick(R.id.no_photo_icon_album)
    void onNoPhotoIconClick() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The bundle marks the camera as opened from the gallery and carries the host's edit mode
        // and source. When the host is choosing an image, the camera starts for a result with
        // request code 2070; otherwise it is launched plainly from hostActivity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("gallery_to_camera", true);
        bundle.putInt("EDIT_MODE", getEditMode());
        bundle.putString("from_source", fromSource);
        if (cameraToGallery) {
            bundle.putBoolean("camera_to_gallery", cameraToGallery);
            CameraLauncher.launchForResult(getActivity(), bundle, 2070);
        } else {
            CameraLauncher.launch(super.hostActivity, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A delete popup left open across a pause is closed on return.
        if (deletePopup != null) {
            deletePopup.dismiss();
        }

        // Albums are reloaded only when the host reports that its initialization is still pending.
        if (shouldRefreshAlbums() && albumAdapter != null) {
            albumAdapter.start();
        }
    }

    /**
     * Receives the text entered in the new-album dialog and hands it to GalleryActivity; the cast
     * requires the host to be a GalleryActivity.
     */
    @Override
    public void onConfirm(String text) {
        ((GalleryActivity) getActivity()).selectPhotosForAlbum(text);
    }

    @Override
    public void onItemLongClick(View view, int position) {

        selectedAlbum = albumAdapter.getAlbum(position);

        if (!showAddButton) {
            return;
        }

        // Types 273 and 274 are the promoted-app and recent-photos entries that onItemClick
        // handles specially; neither ever gets a delete popup.
        if (selectedAlbum == null || selectedAlbum.getType() == 273 || selectedAlbum.getType() == 274) {
            return;
        }

        // Albums under DCIM/Camera get no popup. Both sides are lowercased and matched anywhere in
        // the path, so /storage/emulated/0/DCIM/Camera/ contains dcim/camera/ and is excluded. A
        // null path is excluded too.
        String albunPath = (android.os.Environment.DIRECTORY_DCIM + "/Camera/").toLowerCase();
        String tmpAlbumPath = selectedAlbum.getPath();
        if (tmpAlbumPath != null && !tmpAlbumPath.toLowerCase().contains(albunPath)) {
            showDeletePopup(view);
        }
        return;
    }

    public static String getAlbumTitle(Context context) {
        return context.getString(R.string.album_title);
    }

    @Override
    public void onItemClick(View view, int position) {

        if (albumAdapter == null) {
            return;
        }

        // Positions outside the adapter's current range are ignored.
        if (position < 0 || position >= albumAdapter.getItemCount()) {
            return;
        }

        // Type 274 opens the recent photos; this branch casts to GalleryHost without the
        // instanceof check used in the last branch.
        if (albumAdapter.getAlbumType(position) == 274) {
            EventTracker.logPageAction("gallery_page", fromSource, "albums", null, null, "recent", "albums");
            EventTracker.logFunctionClick("edit_gallery_albums_folder", "gallery_page");
            GalleryHost host = (GalleryHost) getActivity();
            ((GalleryHost) getActivity()).showRecentPhotos(host.isFromHomeEdit(), host.isEnableLongPress(), host.getEditMode(), "gallery_albums_list");
        } else if (albumAdapter.getAlbumType(position) == 273) {
            EventTracker.logClick("promote_gallery_albums_list", "gallery_page");
            // Type 273 is the promoted app. If its configured package is installed, the app is
            // launched; otherwise the store page opens with the configured download URL and
            // channel.
            if (AdUtils.isAppInstalled(getContext(), AdConfigManager.getInstance().getConfig().getPackageName())) {
                AdUtils.launchApp(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getLaunchTarget());
            } else {
                AdUtils.openStore(MainApplication.getAppContext(), AdConfigManager.getInstance().getConfig().getDownloadUrl(), AdConfigManager.getInstance().getConfig().getDownloadChannel());
            }
        } else {
            EventTracker.logPageAction("gallery_page", fromSource, "albums", null, null, "others", "albums");
            EventTracker.logFunctionClick("edit_gallery_albums_folder", "gallery_page");
            // Any other type is a regular album, opened in the grid fragment with its name, id and
            // the host's flags. Without a GalleryHost, the flags stay false and 0 and nothing
            // opens.
            String albumName = albumAdapter.getAlbumName(position);
            long albumId = albumAdapter.getAlbumId(position);
            boolean isEditable = false;
            boolean isSelectMode = false;
            int editMode = 0;

            FragmentActivity activity = getActivity();
            if (activity instanceof GalleryHost) {
                GalleryHost host = (GalleryHost) activity;
                isEditable = host.isFromHomeEdit();
                isSelectMode = host.isEnableLongPress();
                editMode = host.getEditMode();
            }

            if (getActivity() instanceof GalleryHost) {
                ((GalleryHost) getActivity()).showGridFragment(albumName, albumId, isEditable, isSelectMode, editMode, view);
            }
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        // Shows the empty-state layout exactly when the adapter reports that there are no albums.
        mNoPhoto.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override

    public boolean onBackPressed() {
        // Every back press is reported as handled.
        return true;
    }

    private void showDeletePopup(View v) {

        // The popup is built once and reused, so later long presses only show it again at the new
        // item.
        if (deletePopup == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.popup_memu_delete_album, null);
            contentView.findViewById(R.id.popup_delete).setOnClickListener(deleteClickListener);

            deletePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        deletePopup.setFocusable(true);
        deletePopup.setOutsideTouchable(true);
        // Setting a background drawable together with outside-touchable lets an outside tap
        // dismiss the popup on older platform versions.
        deletePopup.setBackgroundDrawable(new BitmapDrawable());

        // Offsets are measured from the item's bottom-left corner. For a 300x200 item, the popup
        // appears 150px to the right and 200px up, which puts it level with the item's top edge.
        int width = v.getWidth() / 2;
        int height = -v.getHeight();

        deletePopup.showAsDropDown(v, width, height);
    }

    private View.OnClickListener deleteClickListener = view -> {
        // The popup closes first, even if no album is selected or the tap came from another view.
        if (deletePopup != null) {
            deletePopup.dismiss();
        }

        if (view.getId() != R.id.popup_delete) {
            return;
        }

        if (selectedAlbum == null) {
            return;
        }

        String tips = getResources().getString(R.string.tips);
        String content = getResources().getString(R.string.gallery_delete_album_tip);
        String ok = getResources().getString(R.string.confirm);
        String cancel = getResources().getString(R.string.camera_internal_cancel);

        // The answer comes back through onDialogConfirm or onDialogCancel.
        ConfirmDialog dialog = ConfirmDialog.newInstance(getContext(), tips, content, 9, cancel, ok, true, true);
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "deletedialog");
        return;
    };

    @Override
    public void onDialogConfirm(int position) {
        if (selectedAlbum != null) {
            albumOperator.deleteAlbum(selectedAlbum);
        }
        return;
    }

    @Override
    public void onDialogCancel(int position) {
        return;
    }


    public void onDialogDismissed(boolean success) {
        return;
    }


    private View.OnClickListener addAlbumClickListener = view -> {

        // With no photos in AlbumManager, a short toast is shown and no album can be created;
        // otherwise the name dialog opens with this fragment as its listener.
        if (AlbumManager.getInstance().getPhotos().size() == 0) {
            Toast.makeText(getContext(), R.string.no_photo, Toast.LENGTH_SHORT).show();
            return;
        }

        SnippetEditDialog editDialog = new SnippetEditDialog(getContext(), R.style.ActivityDialogStyle,
                this, getString(R.string.gallery_new_album));
        editDialog.show();
        return;
    };

    /**
     * Built when the field is initialized and handed to each layout manager that onCreateView
     * creates.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new AlbumSpanSizeLookup(this);
}
