/*
 * Full-screen pager that previews photos, lets the user toggle each one into an ordered selection,
 * and returns that selection as its result. createIntent writes the extras that readIntent turns
 * into a source type, bucket id, start path and existing selection. Each onResume loads the image
 * list on a new thread through ImageListLoader. notifyDataChanged posts PagerRefreshRunnable to
 * the UI thread. Each page change updates currentPath and the selection badge, which shows the
 * photo's 1-based place in selectedPaths. Both back paths finish with RESULT_OK and the selection.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.transform.PhotoPageTransformer;
import com.fennomex.camera.lite.utils.AppFlags;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.PhotoPagerAdapter;
import com.fennomex.camera.lite.widget.PhotoView;
import com.fennomex.camera.lite.widget.PhotoViewPager;
import com.fennomex.camera.lite.widget.PhotoViewPager.InterceptType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewPager.OnInterceptTouchListener {
    @BindView(R.id.preview_pager)
    PhotoViewPager mPhotoChooserPager;
    @BindView(R.id.no_photo_gallery_layout)
    View mNoPhotoLayout;
    @BindView(R.id.preview_toolBarLayout)
    RelativeLayout mToolBarLayout;
    @BindView(R.id.preview_count)
    TextView mPreview_count;
    @BindView(R.id.select_btn)
    ImageView mSelectBtn;
    /**
     * Paths shown in the pager; code that reads it checks it for null or empty first, and
     * onDestroy clears it.
     */
    List<String> photoPaths = null;
    /**
     * The order matters, because the badge shows a path's 1-based place in this list.
     */
    ArrayList<String> selectedPaths = null;//paths of the selected pictures
    /**
     * Falls back to 9 when the extra is missing.
     */
    int maxCount = 9;
    PhotoPagerAdapter adapter = null;
    /**
     * Starts as the imagepath extra and is replaced on each page selection.
     */
    String currentPath = null;
    /**
     * 0 for DCIM, 1 for ALBUM, 2 for ALLPICTURE; bucketId is read only for ALBUM.
     */
    int sourceType = 0;
    long bucketId = 0;
    boolean selected = false;

    /**
     * The extra keys must match readIntent. fromType must not be null, because readIntent calls
     * equals on it.
     */
    public static Intent createIntent(final Context context, ArrayList<String> selectedPaths, int maxCount, final String fromType, final long bucketId, final String imagepath) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("extra_arg1", maxCount);
        intent.putExtra("bucketID", bucketId);
        intent.putExtra("fromtype", fromType);
        intent.putExtra("imagepath", imagepath);
        intent.putStringArrayListExtra("extra_data", selectedPaths);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppFlags.isFullScreenLayoutEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        readIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the activity returns to the foreground.
        fetchImageList();
    }

    private void fetchImageList() {
        new Thread(new ImageListLoader(this), "Gallery Fetch Image List").start();
    }

    /**
     * The adapter and pager listeners are created only once, so repeated calls do not register the
     * listeners twice.
     */
    final void initPager() {
        if (adapter == null) {
            adapter = new PhotoPagerAdapter(PhotoPreviewActivity.this);
            mPhotoChooserPager.addOnPageChangeListener(this);
            mPhotoChooserPager.setOnInterceptTouchListener(this);
            mPhotoChooserPager.setPageTransformer(true, new PhotoPageTransformer());
        }
        if (mPhotoChooserPager.getAdapter() == null) {
            mPhotoChooserPager.setAdapter(adapter);
        }
    }

    final void notifyDataChanged() {
        // Posts to the UI thread, so it can be called from the loader thread.
        runOnUiThread(new PagerRefreshRunnable(this));
    }

    @OnClick(R.id.preview_back)
    void onBackButtonPress() {
        if (!ClickUtils.canClick()) {
            return;
        }
        returnResult();
    }

    @Override
    public void onBackPressed() {
        // The system back key returns the same OK result as the toolbar back button; no path
        // returns a cancel.
        returnResult();
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extra_data", selectedPaths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Clamps the pager position to the last path. For example, with 4 paths and current item 4 it
     * returns index 3. It returns null when there are no paths.
     */
    private String getCurrentPath() {
        if (photoPaths != null && photoPaths.size() != 0) {
            int position = mPhotoChooserPager.getCurrentItem();
            if (position >= photoPaths.size()) {
                position = photoPaths.size() - 1;
            }
            return photoPaths.get(position);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPath = getCurrentPath();
        updateSelectState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showToolBar() {
        mToolBarLayout.setVisibility(View.VISIBLE);
    }

    private void hideToolBar() {
        mToolBarLayout.setVisibility(View.INVISIBLE);
    }

    final void goToPage(int index) {
        mPhotoChooserPager.setCurrentItem(index);
        // The toolbar is hidden on the page the adapter reports as its ad position and shown on
        // every other page.
        if (adapter.getAdPosition() == index) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is detached from the pager before it is destroyed.
        mPhotoChooserPager.setAdapter(null);
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
        if (photoPaths != null) {
            photoPaths.clear();
        }
        mPhotoChooserPager.removeOnPageChangeListener(this);
        mPhotoChooserPager.setOnInterceptTouchListener(null);
        super.onDestroy();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.selectedPaths = intent.getStringArrayListExtra("extra_data");
            this.maxCount = intent.getIntExtra("extra_arg1", 9);
            if (this.selectedPaths == null) {
                this.selectedPaths = new ArrayList();
            }
        }
        String fromType = intent.getStringExtra("fromtype");
        String imagePath = intent.getStringExtra("imagepath");
        if (imagePath != null) {
            currentPath = imagePath;
        }
        // An unrecognised fromType leaves sourceType at 0, the same as DCIM.
        if (fromType.equals("DCIM")) {
            sourceType = 0;
        } else if (fromType.equals("ALBUM")) {
            bucketId = intent.getLongExtra("bucketID", 0);
            sourceType = 1;
        } else if (fromType.equals("ALLPICTURE")) {
            sourceType = 2;
        }
        mSelectBtn.setOnClickListener(selectClickListener);
    }

    final void updateSelectButton(boolean selected) {
        this.selected = selected;
        if (selected) {
            mSelectBtn.setImageDrawable(getResources().getDrawable(R.drawable.common_select));
        } else {
            mSelectBtn.setImageDrawable(getResources().getDrawable(R.drawable.common_select_no));
        }
        mSelectBtn.invalidate();
    }

    /**
     * Searches the selection in a linear scan. For example, with [a, b, c] and currentPath b the
     * badge reads "2". A null currentPath never matches, so the badge is hidden.
     */
    final void updateSelectState() {
        Iterator<String> it = selectedPaths.iterator();
        String selectedPath = null;
        int index = 1;
        boolean find = false;
        while (it.hasNext()) {
            selectedPath = it.next();
            if (currentPath != null && selectedPath != null && currentPath.equals(selectedPath)) {
                find = true;
                break;
            }
            index++;
        }
        if (find) {
            updateSelectButton(true);
            mPreview_count.setVisibility(View.VISIBLE);
            mPreview_count.setText(String.valueOf(index));
        } else {
            mPreview_count.setText("");
            mPreview_count.setVisibility(View.GONE);
            updateSelectButton(false);
        }
    }

    /**
     * Field initialisers run during construction, so this listener already exists when readIntent
     * attaches it in onCreate.
     */
    View.OnClickListener selectClickListener = new SelectClickListener(this);

    @Override
    public InterceptType onInterceptTouch(float x, float y) {
        if (photoPaths == null || photoPaths.size() == 0) {
            return InterceptType.NONE;
        }
        if (adapter == null) {
            return InterceptType.NONE;
        }
        int position = mPhotoChooserPager.getCurrentItem();
        PhotoView view = (PhotoView) mPhotoChooserPager.findViewWithTag(position);
        if (view == null) {
            return InterceptType.NONE;
        }
        boolean applyLeftEdge = view.interceptLeft(x, y);
        boolean applyRightEdge = view.interceptRight(x, y);
        if (applyLeftEdge) {
            if (applyRightEdge) {
                return InterceptType.BOTH;
            } else {
                return InterceptType.LEFT;
            }
        } else if (applyRightEdge) {
            return InterceptType.RIGHT;
        } else {
            return InterceptType.NONE;
        }
    }
}
