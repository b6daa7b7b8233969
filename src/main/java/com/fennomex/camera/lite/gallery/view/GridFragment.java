/*
 * Fragment that shows the pictures of one album bucket in a three-column grid, with multi-select,
 * deletion, and routing of a tapped picture to an editor, a caller's result or the detail screen.
 * onCreateView binds the views, reads the launch arguments and prepares the toolbar, layout
 * manager and ad loader. onResume registers with AlbumManager under "GRID ACTIVITY" and requests
 * the bucket; the data arrives in onDataChanged and fills the items list, which the adapter,
 * selection handling and click routing all read. Selection state is shared between the adapter's
 * selected paths, the top and bottom control bars and selectionMode, and onDestroy unregisters and
 * releases the adapter and items.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.CancellationTokenSource;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.ad.NativeAdLoader;
import com.fennomex.camera.lite.listener.AlbumItemListener;
import com.fennomex.camera.lite.cutout.CutEditActivity;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.gallery.adapter.AlbumAdapter;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.gallery.picture.SelectionManager;
import com.fennomex.camera.lite.gallery.picture.StickerManager;
import com.fennomex.camera.lite.host.GalleryHost;
import com.fennomex.camera.lite.launch.mode.CameraLauncher;
import com.fennomex.camera.lite.statistics.EventTracker;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.FileUriUtils;
import com.fennomex.camera.lite.views.SquareImageView;
import com.fennomex.camera.lite.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GridFragment extends BaseFragment
        implements
        AlbumItemListener,
        PhotoBottomControl.Listener,
        PhotoTopControl.Listener,
        AlbumManager.DataListener {

    @BindView(R.id.galleryGrid)
    RecyclerView galleryGridView;
    @BindView(R.id.gridViewParent)
    RelativeLayout gridViewParent;
    @BindView(R.id.no_photo_found)
    TextView no_photo_found;
    @BindView(R.id.album_toolbar)
    com.fennomex.camera.lite.widget.Toolbar toolbar;
    @BindView(R.id.album_bottom_controlles)
    PhotoBottomControl mAlbumBottomControlles;
    @BindView(R.id.album_top_controlles)
    PhotoTopControl mAlbumTopControllers;
    /**
     * Created by setupAdapter on the first non-empty load and reused after that; set back to null
     * in onDestroy.
     */
    AlbumAdapter adapter = null;
    /**
     * Album entries from AlbumManager, in grid order; click positions index into this list. It
     * stays null until the first ALBUMITEM callback, and onResume checks for that null to decide
     * whether to load.
     */
    List<Object> items = null;
    // 0 = portrait, 1 = landscape
    private int orientation = 0;
    private boolean fromHomeEdit = false;
    private boolean fromOuterIntent = false;
    private boolean fromCollage = false;
    private boolean chooseImage = false;
    private String bucketName = null;
    /**
     * Starts empty, but readArguments overwrites it with the bundle's "from_source" value, which
     * is null when that key is absent.
     */
    private String fromSource = "";
    private long bucketId = 0;
    /**
     * True while taps toggle selection instead of opening a picture; picker mode switches it on
     * from the start.
     */
    private boolean selectionMode = false;
    private boolean enableLongPress = false;
    private int editMode;
    private boolean fromPip = false;
    private CancellationTokenSource cancellationSource = new CancellationTokenSource();
    private NativeAdLoader nativeAd;
    /**
     * Scale pivot for the opening animation, one third of the way into the launching view's bounds
     * (computed in setupViews).
     */
    private int pivotX;
    private int pivotY;
    /**
     * Set as soon as the opening animation starts, so later data reloads do not replay it.
     */
    private boolean pivotAnimated;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup =
            new GridSpanSizeLookup(this);

    /**
     * Needs readArguments to have run first; falls back to the generic photos title when no bucket
     * name was passed.
     */
    private void setupToolbar() {
        toolbar.initialize();
        toolbar.setTitleText(bucketName == null ?
                getString(R.string.photos) :
                bucketName);
    }

    /**
     * Maps the display rotation to orientation: 0 when upright and 1 for either sideways rotation.
     * ROTATION_180 matches no case and keeps the previous value; the grid is refreshed in every
     * case.
     */
    private void updateOrientation() {
        int rotation = getActivity().getWindowManager()
                .getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 0;
                break;
            case Surface.ROTATION_270:
            case Surface.ROTATION_90:
                orientation = 1;
                break;
        }
        refreshGridSpan();
    }

    /**
     * Creates the adapter only on the first call and attaches it to the grid on every call. In
     * picker mode selection is switched on at once, so taps select rather than open.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new AlbumAdapter(getContext(),
                    isInPickerMode());
            adapter.setListener(this);
        }

        galleryGridView.setAdapter(adapter);

        if (isInPickerMode()) {
            adapter.setSelectionMode(true);
        }
    }

    private void loadAlbumItems() {
        AlbumManager.getInstance().load(AlbumManager.DataType.ALBUMITEM,
                bucketId);
    }

    /**
     * Picker mode comes from the hosting activity, and only when that activity is a GalleryHost
     * that is not finishing; a detached fragment reports false.
     */
    private boolean isInPickerMode() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof GalleryHost) {
                return ((GalleryHost) getActivity()).isPickMode();
            }
        }

        return false;
    }

    /**
     * Copies launch options from the arguments bundle into fields, using the given defaults for
     * missing keys; with no bundle at all, the field initialisers stay in place.
     */
    private void readArguments() {
        if (getArguments() != null) {
            bucketName = getArguments().getString("bucket");
            fromSource = getArguments().getString("from_source");
            bucketId = getArguments().getLong("bucketID",
                    0);
            fromHomeEdit = getArguments().getBoolean("isFromHomeEdit",
                    false);
            enableLongPress = getArguments()
                    .getBoolean("EnableLongPress",
                            false);
            fromCollage = getArguments().getBoolean("isFromCollage",
                    false);
            editMode = getArguments().getInt("EDIT_MODE",
                    0);
            fromPip = getArguments().getBoolean("isFromPip",
                    false);
            fromOuterIntent = getArguments().getBoolean("isFromOuterIntent",
                    false);
            chooseImage = getArguments().getBoolean("isChooseImage",
                    false);

            // In picker mode selection starts on, regardless of EnableLongPress.
            if (isInPickerMode()) {
                selectionMode = true;
            }
        }
    }

    /**
     * Must run after view binding, because it wires listeners on the bound controls and the grid.
     */
    private void setupViews() {
        if (getArguments() != null) {
            int x = getArguments().getInt("viewX", 0);
            int y = getArguments().getInt("viewY", 0);
            int width = getArguments().getInt("viewWidth", 0);
            int height = getArguments().getInt("viewHeight", 0);

            // Example: viewX 120 and viewWidth 300 give pivotX 120 + 300/3 = 220. With no
            // arguments both pivots stay 0, the top-left corner.
            pivotX = x + width / 3;
            pivotY = y + height / 3;
        }
        mAlbumTopControllers.setListener(this);
        mAlbumBottomControlles.setListener(this);
        mAlbumBottomControlles.setFromSource("gallery_albums_list_selected");

        // Three columns; spanSizeLookup decides for each position how many of those columns the
        // item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(spanSizeLookup);
        galleryGridView.setLayoutManager(manager);
        nativeAd = new NativeAdLoader(getContext(), 44,
                "CCC-Album-detail-information-flow-Native-0064",
                new GridAdLoadCallback(this), galleryGridView);
        // Turning off change animations stops a cell from cross-fading when it is rebound through
        // a change notification.
        if (null != galleryGridView.getItemAnimator()) {
            ((SimpleItemAnimator) galleryGridView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }


    /**
     * Grows the grid from 25% to full size over 250 ms around the pivot, at most once per fragment
     * instance, with AlbumAnimatorUpdate receiving each animated value. It returns without doing
     * anything if the views are no longer bound.
     */
    private void animateGridIn() {
        if (gridViewParent == null) {
            return;
        }
        if (!pivotAnimated) {
            gridViewParent.setPivotX(pivotX);
            gridViewParent.setPivotY(pivotY);
            pivotAnimated = true;
            ValueAnimator animator = ValueAnimator.ofFloat(0.25f, 1f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new AlbumAnimatorUpdate(this));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(250);
            animator.start();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_grid,
                container,
                false);

        // Order matters: views must be bound before the toolbar and controls are set up, and
        // arguments must be read before setupToolbar uses bucketName.
        ButterKnife.bind(this, view);
        readArguments();
        setupToolbar();
        setupViews();

        return view;
    }

    @Override
    public void onDestroy() {
        // Uses the same key as the registration in onResume.
        AlbumManager.getInstance().unregisterListener("GRID ACTIVITY");
        CancellationTokenSource cancellationSource = this.cancellationSource;
        if (cancellationSource != null) {
            cancellationSource.cancel();
        }
        // The adapter is detached from the grid before it is destroyed, so the grid no longer
        // refers to it.
        galleryGridView.setAdapter(null);
        if (adapter != null) {
            adapter.destroy();
        }

        if (mAlbumBottomControlles != null) {
            mAlbumBottomControlles.reset();
        }
        adapter = null;
        if (items != null) {
            items.clear();
        }
        items = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad loader is released together with the view, because setupViews created it against
        // galleryGridView.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Syncs the control bars with the adapter's selection; needs both adapter and items to exist.
     * Example: with 2 of 10 selected, the top bar shows 2/10 and replaces the toolbar, and the
     * bottom bar gets two Picture objects built from the paths. When the count falls to 0, only
     * the bottom bar is hidden; selectionMode and the top bar stay until onClearSelection.
     */
    private void updateSelectionUi() {
        if (isInPickerMode()) {
            return;
        }
        int numSelected = adapter.getSelected().size();
        int totalItems = items.size();

        mAlbumTopControllers.updateSelection(numSelected, totalItems);
        // depending on the selection state the top toolbar shows different buttons
        if (numSelected > 0) {
            selectionMode = true;
            adapter.setSelectionMode(true);

            mAlbumTopControllers.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);

            HashSet<Picture> pictures = new HashSet<>();
            for (String path : adapter.getSelected()) {
                Picture picture = new Picture(getContext());
                picture.setPath(path);
                pictures.add(picture);
            }

            mAlbumBottomControlles.setup(View.VISIBLE,
                    pictures,
                    ((AppCompatActivity) getActivity()).getSupportFragmentManager());
        } else {
            mAlbumBottomControlles.setup(View.GONE, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when nothing has been loaded yet, or whenever AppFlags.flag is false. The
        // listener is registered before the load, so the result reaches onDataChanged.
        if (items == null || !AppFlags.flag) {
            AlbumManager.getInstance().registerListener("GRID ACTIVITY",
                    this);
            loadAlbumItems();
        }
    }

    @Override
    public void onClearSelection() {
        selectionMode = false;
        adapter.setSelectionMode(false);
        mAlbumTopControllers.setVisibility(View.GONE);
        mAlbumBottomControlles.setup(View.GONE, null, null);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareStart() {

    }

    /**
     * Returns false only after it has cleared an active selection; in picker mode and in every
     * other case it returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (isInPickerMode()) {
            return true;
        }

        if (adapter != null && adapter.isSelectionMode()) {
            onClearSelection();
            return false;
        }

        return true;
    }

    /**
     * Broadcasts gallery_delete_file_action to local receivers, removes the given pictures from
     * the adapter, then refreshes the grid and leaves selection mode.
     */
    @Override
    public void onItemsChanged(List<Picture> files) {
        LocalBroadcastManager.getInstance(MainApplication.getAppContext())
                .sendBroadcast(new Intent("gallery_delete_file_action"));
        adapter.removeItems(files);
        onTransferFinished();
    }

    /**
     * The null check covers calls that arrive before the first load has created the adapter.
     */
    @Override
    public void onSelectAllChanged(boolean selected) {
        if (adapter != null) {
            adapter.selectAll(selected);
            updateSelectionUi();
        }
    }

    /**
     * The counts reach the top bar before onClearSelection hides it.
     */
    @Override
    public void onTransferFinished() {
        adapter.notifyDataSetChanged();
        mAlbumTopControllers.updateSelection(adapter.getSelected().size(),
                items.size());
        onClearSelection();
    }

    /**
     * The span count is fixed at 3 whatever the orientation. Items are handed to the adapter on
     * every call, so the adapter must already exist.
     */
    private void refreshGridSpan() {
        if (galleryGridView.getLayoutManager() != null &&
                galleryGridView.getLayoutManager()
                        instanceof GridLayoutManager) {
            ((GridLayoutManager) galleryGridView.getLayoutManager())
                    .setSpanCount(3);
        }
        adapter.setItems(items);
    }

    /**
     * Supplies the sticker tag for the analytics event, or null for an ordinary picture.
     */
    private String stickerTypeOf(String path) {
        if (StickerManager.getInstance()
                .isSticker(path)) {
            return "sticker";
        }
        return null;
    }

    /**
     * Ignores out-of-range positions and any entry that is not a String path; otherwise it flips
     * that path's selection and updates the bars.
     */
    private void toggleItemSelection(int position) {
        if (position >= 0 && position < items.size()) {
            Object object = items.get(position);
            if (object instanceof String) {
                adapter.toggleSelect((String) object, position);
                updateSelectionUi();
            }
        }
    }

    /**
     * Handles only ALBUMITEM updates. A null result from the manager leaves the previous items in
     * place; otherwise the list is cleared and refilled.
     */
    @Override
    public void onDataChanged(AlbumManager.DataType dataType) {
        if (dataType == AlbumManager.DataType.ALBUMITEM) {
            if (items == null) {
                items = new ArrayList<>();
            }

            List<String> data = AlbumManager.getInstance().getAlbumItems();
            if (data == null) {
                return;
            }

            items.clear();
            items.addAll(data);

            if (items != null && items.size() > 0) {
                no_photo_found.setVisibility(View.GONE);
                gridViewParent.setVisibility(View.VISIBLE);
                // The reveal starts before the adapter exists, and updateOrientation then runs
                // refreshGridSpan a second time.
                animateGridIn();
                setupAdapter();
                refreshGridSpan();
                updateOrientation();

                // In picker mode, the shared SelectionManager drops paths whose files are gone.
                // Only when something was removed is the adapter's selection replaced with the
                // remaining paths.
                if (isInPickerMode()) {
                    SelectionManager sm = SelectionManager.getInstance();
                    if (sm.removeMissingFiles()) {
                        adapter.setSelected(sm.getSelectedPaths());
                    }
                }
            } else {
                // An empty album closes this fragment. commitAllowingStateLoss lets the removal go
                // through even after the activity state has been saved.
                FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
                if (trans != null) {
                    trans.remove(this);
                    trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                            .commitAllowingStateLoss();
                }
            }
            // The ad is requested on every handled update, whether or not the album is empty.
            if (nativeAd != null) {
                nativeAd.load();
            }
        }
    }

    /**
     * A long press selects the pressed item only when the launcher enabled long press and
     * selection is not already on. The press is always reported as handled.
     */
    @Override
    public boolean onItemLongClick(View v, int position) {
        if (enableLongPress) {
            if (!selectionMode) {
                toggleItemSelection(position);
            }
        }
        return true;
    }

    /**
     * Guards drop null views, positions outside the list and entries that are not paths. Every tap
     * that passes them is logged for analytics, in any mode.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (v == null || items == null) {
            return;
        }

        if (position < 0 || position >= items.size()) {
            return;
        }

        Object o = items.get(position);
        if (!(o instanceof String)) {
            return;
        }

        final String path = (String) o;
        EventTracker.logEvent("gallery_page",
                fromSource,
                "picture",
                null,
                null,
                "others",
                "albums",
                stickerTypeOf(path));

        // Outside selection mode, the tap is throttled by ClickUtils and acts only once the cell's
        // image has finished loading; otherwise a toast appears. In selection mode the tap toggles
        // the item instead.
        if (!selectionMode) {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            if (!(v instanceof ViewGroup)) {
                return;
            }

            ViewGroup container = (ViewGroup) v;

            if (container.getChildCount() == 0) {
                return;
            }
            View img = container.getChildAt(0);

            // The cell's first child is either the SquareImageView itself or a FrameLayout whose
            // first child is one.
            if (img instanceof SquareImageView
                    || img instanceof FrameLayout) {
                SquareImageView image = img instanceof FrameLayout ?
                        (SquareImageView) ((FrameLayout) img).getChildAt(0) :
                        (SquareImageView) img;

                if (image != null && image.getImageLoadingStatus()) {
                    // Routing priority: home edit, then a non-zero edit mode, then returning a URI
                    // to an outside caller, then returning the path to an image chooser, and last,
                    // opening the detail screen.
                    if (fromHomeEdit) {
                        if (position > -1 && position < items.size()) {
                            EditActivity.start(getContext(),
                                    -1,
                                    path,
                                    "gallery_page");
                        }
                    } else if (editMode != 0) {
                        // 21, 22 or 23, and any other value each send the path to a different
                        // screen; the camera launcher and the default edit screen also receive
                        // editMode.
                        switch (editMode) {
                            case 21:
                                CutEditActivity.startWithTag(getContext(),
                                        path,
                                        StickerManager.getInstance()
                                                .isSticker(path),
                                        fromSource);
                                break;
                            case 22:
                            case 23:
                                CameraLauncher.launch(getContext(),
                                        editMode,
                                        path,
                                        fromSource);
                                break;
                            default:
                                EditActivity.start(getActivity(),
                                        editMode,
                                        path,
                                        fromSource);
                                break;
                        }
                    } else {
                        if (fromOuterIntent) {
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                // The caller receives a URI built by FileUriUtils for the file,
                                // not the raw path, and then the activity finishes.
                                getActivity().setResult(Activity.RESULT_OK,
                                        new Intent(null,
                                                FileUriUtils.getUriForFile(getActivity(), file)));
                                getActivity().finish();
                            }
                        } else if (chooseImage) {
                            if (!TextUtils.isEmpty(path)) {
                                Intent intent = new Intent();
                                // The path goes back together with the bucket id and name, tagged
                                // with the "ALBUM" source type.
                                intent.putExtra("imagepath", path);
                                intent.putExtra("fromtype",
                                        "ALBUM");
                                intent.putExtra("bucketID",
                                        bucketId);
                                intent.putExtra("bucketName",
                                        bucketName);
                                getActivity().setResult(Activity.RESULT_OK,
                                        intent);
                                getActivity().finish();
                            }
                        } else {
                            EventTracker.logPageView("photos_page",
                                    "gallery_page");
                            // The detail screen receives the bucket name and id along with the
                            // bucketAvailable flag, and its grid button is turned off.
                            Intent intent = new Intent(getContext(), ImageDetailActivity.class);
                            if (position > -1 && position < items.size()) {
                                intent.putExtra("imagePath",
                                        path);
                            }
                            intent.putExtra("showGridButton",
                                    false);
                            intent.putExtra("isFromDCIM",
                                    false);
                            intent.putExtra("bucketAvailable",
                                    true);
                            intent.putExtra("bucketName",
                                    bucketName);
                            intent.putExtra("bucketID",
                                    bucketId);

                            intent.putExtra("from_source", "gallery_page");
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(getContext().getApplicationContext(),
                            getString(R.string.grid_image_loading),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            toggleItemSelection(position);
        }

    }
}
