/*
 * Lets the user pick photos up to a limit and return their paths to the caller. The incoming path
 * list and limit arrive in the intent and feed a SelectPhotoAdapter that shows the grid. Adapter
 * callbacks keep selectedPaths and the done button in step. Tapping a photo opens
 * PhotoPreviewActivity, whose result replaces selectedPaths. The spinner toggles an album list
 * built from AlbumManager data, and the activity registers with AlbumManager in onResume and
 * unregisters in onPause. returnSelection sends the list back with RESULT_OK.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.gallery.adapter.SelectPhotoAdapter;
import com.fennomex.camera.lite.gallery.picture.AlbumItem;
import com.fennomex.camera.lite.gallery.picture.AlbumManager;
import com.fennomex.camera.lite.gallery.picture.Picture;
import com.fennomex.camera.lite.permission.PermissionHelper;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.FileUriUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class SelectPhotoActivity extends BaseActivity implements SelectPhotoAdapter.Listener, AlbumManager.DataListener {

    /**
     * Request code for the preview screen; onActivityResult copies a result into selectedPaths
     * only for this code.
     */
    private final int requestCode = 272;
    SelectPhotoAdapter photoAdapter = null;
    /**
     * Rows for the album list, one map per album with "name", "title" and "pic" keys, kept
     * index-aligned with albumList so a row position maps to its AlbumItem.
     */
    List<Map<String, Object>> albumItems = new ArrayList<>();
    SimpleAdapter albumAdapter;
    List<AlbumItem> albums;
    /**
     * Pseudo-album standing for all photos, configured in onCreate with id -1.
     */
    private AlbumItem allAlbum = new AlbumItem();
    List<AlbumItem> albumList = new ArrayList<>();
    /**
     * Starts as the all-photos entry; buildAlbumItems compares its id to leave the current album
     * out of the list.
     */
    AlbumItem currentAlbum = allAlbum;
    @BindView(R.id.album_list_view)
    ListView mAlbumListView;

    @BindView(R.id.album_triangle)
    ImageView mAlbum_triangle;
    @BindView(R.id.done)
    TextView mDone;

    @BindView(R.id.no_photo_gallery_layout)
    View mNo_photo_layout;

    @BindView(R.id.selection_list_view)
    ListView mSelectionListView;

    @BindView(R.id.spinner)
    TextView mSpinner;

    @BindView(R.id.spinner_layout)
    View mSpinner_yaout;
    @BindView(R.id.select_toolbar)
    ImageView mToolbar;
    boolean albumListShown = false;
    /**
     * Set by showAlbumList before its background task starts, so repeated taps launch only one
     * task.
     */
    boolean loading = false;
    boolean allPictureMode = true;
    int maxSelectCount;
    long albumId = -1;
    private ArrayList<String> selectedPaths;
    private PermissionHelper permissionHelper;
    private View.OnClickListener doneClickListener = new DoneClickListener(this);
    private View.OnClickListener toolbarClickListener = new ToolbarClickListener(this);
    AdapterView.OnItemClickListener itemClickListener = new SpinnerItemClickListener(this);

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Hands the selection back under the same "extra_data" key the caller used to pass it in, then
     * closes the screen.
     */
    final void returnSelection() {
        Intent returnData = new Intent();
        returnData.putStringArrayListExtra("extra_data", selectedPaths);
        setResult(RESULT_OK, returnData);
        finish();
    }

    final void hideAlbumList() {
        // Rotates the arrow from 180 back to 0 degrees over 300 ms, then swaps the album list out
        // for the photo list.
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(mAlbum_triangle, "rotation", 180f, 0f);
        arrowAnimator.setDuration(300);
        arrowAnimator.start();
        mAlbumListView.setVisibility(View.GONE);
        mSelectionListView.setVisibility(View.VISIBLE);
        mDone.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        albumListShown = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1100 posts an event whatever the result code. The preview result below
        // needs RESULT_OK, this activity's request code, and data with extras.
        if (requestCode == 1100) {
            EventBus.post(new EventBus.EventCenter(4));
        }

        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            if (null != data && null != data.getExtras()) {
                selectedPaths = data.getStringArrayListExtra("extra_data");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Presses refused by ClickUtils.canClick() are dropped entirely.
        if (!ClickUtils.canClick()) {
            return;
        }
        // With the album list open, back only closes the list and the activity stays.
        if (albumListShown) {
            hideAlbumList();
            return;
        }

        if (photoAdapter != null) {
            ArrayList<Picture> selectedImages = photoAdapter.getSelectedPictures();
            // Reads the adapter's loading state; this local is unrelated to the activity's loading
            // field.
            boolean loading = photoAdapter.isLoading();
            // Clears the adapter's selection before the default back handling runs, when anything
            // is selected or the adapter is still loading.
            if ((selectedImages != null && selectedImages.size() > 0) || loading) {
                photoAdapter.clearSelection();
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used right after super.onCreate, so they must already be bound by then.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            selectedPaths = intent.getStringArrayListExtra("extra_data");
            // The limit arrives as a decimal string and Integer.parseInt throws
            // NumberFormatException on anything else; a missing value gives 9.
            String arg1 = intent.getStringExtra("extra_arg1");
            if (arg1 != null) {
                maxSelectCount = Integer.parseInt(arg1);
            } else {
                maxSelectCount = 9;
            }

            // An absent path list becomes an empty one, so later size() calls work.
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
        }
        photoAdapter = new SelectPhotoAdapter(this, this, selectedPaths, maxSelectCount);
        mSelectionListView.setAdapter(photoAdapter);
        mToolbar.setOnClickListener(toolbarClickListener);
        loadAlbums();
        // Starts the done button dimmed and inert; updateDoneButton then enables it if paths came
        // in.
        mDone.setAlpha(0.3f);
        mDone.setOnClickListener(null);
        updateDoneButton();

        // albumId -1 matches the all-photos pseudo-album's id, and allPictureMode marks that no
        // single album is shown.
        allAlbum.setType(273);
        allAlbum.setName(getString(R.string.all_photos));
        allAlbum.setId(-1);
        albumId = -1;
        allPictureMode = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter and drops the reference, so the null checks in the other lifecycle
        // methods skip it afterwards.
        if (photoAdapter != null) {
            photoAdapter.release();
            photoAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (photoAdapter != null) {
            // Clears the adapter's data while the screen is hidden; onResume registers it again.
            photoAdapter.clearData();
        }
        // Uses the same key as the registration in onResume.
        AlbumManager.getInstance().unregisterListener("SelectPhotoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AlbumManager.getInstance().registerListener("SelectPhotoActivity", this);

        if (photoAdapter != null) {
            if (albumListShown) {
                hideAlbumList();
            }

            // 清理, 被删除的图片
            for (int i = selectedPaths.size() - 1; i >= 0; i--) {
                // Walks backwards so removing an entry never shifts entries not yet checked; e.g.
                // with [a, b, c] and b deleted, i=2 keeps c, i=1 removes b, i=0 keeps a.
                if (!FileUriUtils.exists(selectedPaths.get(i))) {
                    selectedPaths.remove(i);
                }
            }

            updateDoneButton();

            // Pushes the pruned list to the adapter before register(), so the adapter sees only
            // paths that still exist.
            photoAdapter.setSelectedPaths(selectedPaths);
            photoAdapter.register();
        }

        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        // Runs on every resume, not just the first.
        permissionHelper.checkPermissions(this, "select_photo_ui", true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.spinner)
    public void onSpinnerClick() {
        // Toggles the album list; taps refused by ClickUtils.canClick() do nothing.
        if (!ClickUtils.canClick()) {
            return;
        }
        if (albumListShown) {
            hideAlbumList();
        } else {
            showAlbumList();
        }
    }

    /**
     * Loads an 80x72 center-cropped thumbnail through Glide and waits on the future's get(), so
     * the calling thread blocks until decoding ends. Returns null when interrupted or when the
     * load fails.
     */
    private Bitmap loadThumbnail(String imagePath) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(this)
                    .load(imagePath)
                    .asBitmap()
                    .placeholder(R.drawable.image_background)
                    .centerCrop()
                    .into(80, 72)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onSelectedPathsChanged(ArrayList<String> paths) {
        // Takes the adapter's list as the new selection; a non-empty selection forces the done
        // button visible before its label is refreshed.
        selectedPaths = paths;
        if (selectedPaths.size() > 0) {
            mDone.setVisibility(View.VISIBLE);
            updateDoneButton();
        } else {
            updateDoneButton();
        }

    }

    @Override
    public void onPhotoSelected(String imagePath) {
        if (!ClickUtils.canClick()) {
            return;
        }
        // Tells the preview whether it is browsing one album or all pictures, together with the
        // album id and the tapped path.
        String mHyperLevelMode = !allPictureMode ? "ALBUM" : "ALLPICTURE";
        Intent intent = PhotoPreviewActivity.createIntent(this, selectedPaths, maxSelectCount, mHyperLevelMode, albumId, imagePath);
        // The preview's answer comes back in onActivityResult under this request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSelectionChanged(boolean isEmpty) {
        // Shows the empty-gallery layout in place of the photo list when the adapter reports
        // nothing to show.
        if (isEmpty) {
            mNo_photo_layout.setVisibility(View.VISIBLE);
            mSelectionListView.setVisibility(View.GONE);
        } else {
            mNo_photo_layout.setVisibility(View.GONE);
            mSelectionListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void onDataChanged() {
        updateDoneButton();
    }

    private void updateDoneButton() {
        // Requires selectedPaths to be non-null. Zero paths dim the button to 30% and remove its
        // click listener, so it cannot be tapped.
        int num = selectedPaths.size();
        if (num > 0) {
            mDone.setAlpha(1.0f);
            mDone.setOnClickListener(doneClickListener);
        } else {
            mDone.setAlpha(0.3f);
            mDone.setOnClickListener(null);
        }

        // The label is rewritten only while the button is visible; e.g. 3 paths format the string
        // resource with 3.
        if (mDone.getVisibility() == View.VISIBLE) {
            String doneStr = String.format(getString(R.string.moment_select_photo_next), num);
            mDone.setText(doneStr);
        }
    }

    private void loadAlbums() {
        // Refreshes the album reference from AlbumManager; buildAlbumItems reads it.
        albums = AlbumManager.getInstance().getAlbumList();
    }

    final void buildAlbumItems() {
        // Builds rows in a fixed order: all photos, then Camera, then Instagram, then the rest
        // sorted by AlbumComparator, skipping the entry the spinner currently shows.
        List allPictureList;
        allPictureList = AlbumManager.getInstance().getAllPictures();
        // With no pictures at all it returns early, leaving the previous rows and albumList
        // untouched.
        if (allPictureList == null || allPictureList.size() == 0) {
            return;
        }
        albumItems = new ArrayList<>();
        albumList.clear();
        String selectedAlbumTitle = mSpinner.getText().toString();
        AlbumItem cameraAlbum = null;
        AlbumItem instagramAlbum = null;
        String camera = "";
        String instagram = "";
        boolean haveCamera = false;
        boolean hasInstagram = false;

        // The spinner's text decides what is current; the all-photos row is left out when the
        // spinner already shows it.
        boolean currentSelectIsAllPic = getString(R.string.all_photos).equalsIgnoreCase(selectedAlbumTitle);
        if (!currentSelectIsAllPic) {
            Map<String, Object> allPictureItem = new HashMap<>();
            allPictureItem.put("name", getString(R.string.all_photos));
            // Titles append the count in parentheses, e.g. 125 pictures give the all-photos name
            // followed by "(125)"; the first picture serves as the cover.
            allPictureItem.put("title", getString(R.string.all_photos) + "(" + allPictureList.size() + ")");
            allPictureItem.put("pic", loadThumbnail(((Picture) (allPictureList.get(0))).getPath()));
            albumItems.add(allPictureItem);
            albumList.add(allAlbum);
        }

        for (AlbumItem item : albums) {
            String albumName = item.getName();
            // Names match case-insensitively but the album's own spelling is kept; if several
            // albums match, the last one wins.
            if (albumName != null && albumName.equalsIgnoreCase("Camera")) {
                cameraAlbum = item;
                haveCamera = true;
                camera = albumName;
            }
            if (albumName != null && albumName.equalsIgnoreCase("Instagram")) {
                instagramAlbum = item;
                hasInstagram = true;
                instagram = albumName;
            }
        }

        // Camera and Instagram go straight after all photos unless one of them is the current
        // album.
        if (haveCamera && !"Camera".equalsIgnoreCase(selectedAlbumTitle)) {
            Map<String, Object> cameraItem = new HashMap<>();
            cameraItem.put("name", camera);
            cameraItem.put("title", camera + "(" + cameraAlbum.getCount() + ")");
            cameraItem.put("pic", loadThumbnail(cameraAlbum.getCoverPath()));
            albumItems.add(cameraItem);
            albumList.add(cameraAlbum);
        }

        if (hasInstagram && !"Instagram".equalsIgnoreCase(selectedAlbumTitle)) {
            Map<String, Object> instagramItem = new HashMap<>();
            instagramItem.put("name", instagram);
            instagramItem.put("title", instagram + "(" + instagramAlbum.getCount() + ")");
            instagramItem.put("pic", loadThumbnail(instagramAlbum.getCoverPath()));
            albumItems.add(instagramItem);
            albumList.add(instagramAlbum);
        }

        // Sorts albums in place, so the new order stays in the list the field holds.
        Collections.sort(albums, new AlbumComparator(this));
        for (AlbumItem item : albums) {
            // Skips Camera and Instagram because they were added above. It also skips the album
            // whose name matches the spinner and whose id matches currentAlbum.
            if ((item.getName().equalsIgnoreCase(selectedAlbumTitle) == true) && (currentAlbum.getId() == item
                    .getId()) || "Camera".equalsIgnoreCase(item.getName()) || "Instagram".equalsIgnoreCase(item
                    .getName())) {
                continue;
            }
            Map<String, Object> albumItem = new HashMap<>();
            albumItem.put("name", item.getName());
            albumItem.put("title", item.getName() + "(" + item.getCount() + ")");
            albumItem.put("pic", loadThumbnail(item.getCoverPath()));
            albumItems.add(albumItem);
            // Each row map and its AlbumItem are added together, keeping albumItems and albumList
            // aligned.
            albumList.add(item);
        }
    }

    private void showAlbumList() {
        // Runs AlbumLoadTask on a background thread and, only if it succeeds, AlbumListRevealTask
        // on the UI thread; nothing starts while the list is open or a task is loading.
        if (!albumListShown && !loading) {
            loading = true;
            Task.callInBackground(new AlbumLoadTask(this))
                    .onSuccess(new AlbumListRevealTask(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onDataChanged(AlbumManager.DataType dataType) {
        // Only album-set changes reload the album list; other data types are ignored here.
        if (dataType == AlbumManager.DataType.ALBUMSET) {
            loadAlbums();
        }
    }
}
