/*
 * Shows a swipeable pager of image paths and returns the path on screen to the caller. onResume
 * starts FetchImageListRunnable on a background thread, and showImageList posts
 * PhotoChooserUpdater back to the UI thread. initViewPager creates the adapter once and attaches
 * it to the pager. Page changes keep imagePath, the "n/total" counter and the toolbar in step, and
 * the toolbar is hidden on the adapter's ad position. Done returns the current path under
 * "imagepath" with RESULT_OK, and the gallery button opens GalleryActivity for a result that
 * updates imagePath, sourceType, bucketId and bucketName.
 */
package com.fennomex.camera.lite.activites;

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
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.widget.PhotoPagerAdapter;
import com.fennomex.camera.lite.widget.PhotoView;
import com.fennomex.camera.lite.widget.PhotoViewPager;

import java.util.List;

public class PhotoChooser extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoViewPager.OnInterceptTouchListener {
    /**
     * Request code sent with the GalleryActivity launch and matched in onActivityResult; any other
     * request code goes to the superclass handler.
     */
    private static final int REQUEST_CHOOSE_IMAGE = 2304;
    private static final String EXTRA_CHOOSE_IMAGE = "CHOOSEIMAGE";

    /**
     * The next four keys are read from the gallery result, and EXTRA_DCIM and EXTRA_ALBUM are the
     * two fromtype values that are handled.
     */
    private static final String EXTRA_FROM_TYPE = "fromtype";
    private static final String EXTRA_BUCKET_ID = "bucketID";
    private static final String EXTRA_BUCKET_NAME = "bucketName";
    private static final String EXTRA_DCIM = "DCIM";
    private static final String EXTRA_ALBUM = "ALBUM";

    @BindView(R.id.chooser_pager)
    PhotoViewPager mPhotoChooserPager;
    @BindView(R.id.choose_back)
    ImageView mChooseBackButton;
    @BindView(R.id.choose_pager_title)
    TextView mChooserTitle;
    @BindView(R.id.chooser_image_count)
    TextView mChooserImageCount;
    @BindView(R.id.toolBarLayout)

    RelativeLayout mToolBarLayout;

    @BindView(R.id.no_photo_gallery_layout)
    View mNoPhotoLayout;

    /**
     * Stays null until filled; getSelectedImagePath and onInterceptTouch treat a null or empty
     * list as having nothing selected.
     */
    List<String> imagePaths = null;
    PhotoPagerAdapter adapter = null;


    String imagePath = null;
    int currentPosition = 0;

    /**
     * Set to 0 after a DCIM result and to 1 after an ALBUM result, and the ALBUM case also sets
     * bucketId and bucketName.
     */
    int sourceType = 0;
    long bucketId = 0;
    String bucketName = "";

    private String fromSource;

    /**
     * Can be called repeatedly: the listeners and the page transformer are registered only when
     * the adapter is first created, and the adapter is attached only while the pager has none.
     */
    final void initViewPager() {
        if (adapter == null) {
            adapter = new PhotoPagerAdapter(this);
            mPhotoChooserPager.addOnPageChangeListener(this);
            mPhotoChooserPager.setOnInterceptTouchListener(this);
            // 给页面设置切换动画
            mPhotoChooserPager.setPageTransformer(true, new PhotoPageTransformer());
        }

        if (mPhotoChooserPager.getAdapter() == null) {
            mPhotoChooserPager.setAdapter(adapter);
        }
    }


    /**
     * Runs on every onResume, so the list is fetched again each time the screen returns to the
     * foreground; the fetch runs off the UI thread.
     */
    private void loadImageList() {
        new Thread(new FetchImageListRunnable(this), "Gallery Fetch Image List").start();
    }


    private void returnSelectedImage() {
        Intent intent = new Intent();
        // Read from the pager at click time rather than from the imagePath field, so the result
        // matches the page on screen.
        String selectImagePath = getSelectedImagePath();
        intent.putExtra("imagepath", selectImagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.choose_back)
    void onBackButtonPress() {
        finish();
    }

    @OnClick(R.id.choose_gallery)
    void onChooseGallery() {
        Intent intent = new Intent(PhotoChooser.this, GalleryActivity.class);
        intent.putExtra("from_source", "photo_chooser");
        intent.putExtra(EXTRA_CHOOSE_IMAGE, true);
        startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    @OnClick(R.id.choose_done)
    void onDoneButtonClick() {
        String selectImagePath = getSelectedImagePath();
        // With no images there is nothing to return, so the activity stays open.
        if (selectImagePath != null) {
            returnSelectedImage();
        }
    }

    @OnClick(R.id.no_photo_gallery_layout)
    void onNoPhotoIconClick() {
        // ClickUtils.canClick gates the handler, so a click it rejects does nothing.
        if (!ClickUtils.canClick()) {
            return;
        }
        // 跳转到相机
        Intent intent = new Intent(PhotoChooser.this, CameraActivity.class);
        startActivity(intent);
    }

    /**
     * Clamps the pager index to the last list index. For example, with 3 paths and current item 5,
     * realPosition is 2 and paths[2] is returned.
     */
    private String getSelectedImagePath() {
        if (imagePaths == null || imagePaths.size() == 0) {
            return null;
        }

        int currentPosition = mPhotoChooserPager.getCurrentItem();
        int realPosition = currentPosition >= imagePaths.size() ? imagePaths.size() - 1 : currentPosition;

        return imagePaths.get(realPosition);
    }

    private void hideToolBar() {
        mToolBarLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Safe to call from the fetch thread, because the update is posted to the UI thread.
     */
    final void showImageList() {
        runOnUiThread(new PhotoChooserUpdater(this));
    }

    private void showToolBar() {
        mToolBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the pager and writes a 1-based counter, so selPos 2 with 5 paths shows "3/5".
     * imagePaths and adapter must already be set.
     */
    final void selectPage(int selPos) {
        mPhotoChooserPager.setCurrentItem(selPos);
        mChooserImageCount.setText(String.valueOf(selPos + 1) + "/" + String.valueOf(imagePaths.size()));

        // 空白页不显示工具条
        if (adapter.getAdPosition() == selPos) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }




    @Override
    public void finish() {

        super.finish();

        // set anim.
        overridePendingTransition(com.nortetro.R.anim.btn_checkbox_to_checked_icon_null_animation,
                com.nortetro.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_IMAGE) {
            if (resultCode == RESULT_OK) {
                String fromtype = data.getStringExtra(EXTRA_FROM_TYPE);
                String imagepath = data.getStringExtra("imagepath");
                if (imagepath != null) {
                    imagePath = imagepath;
                }
                // If fromtype is neither value, sourceType and the bucket fields keep their
                // previous values.
                if (fromtype.equals(EXTRA_DCIM)) {
                    sourceType = 0;
                } else if (fromtype.equals(EXTRA_ALBUM)) {
                    bucketId = data.getLongExtra(EXTRA_BUCKET_ID, 0);
                    bucketName = data.getStringExtra(EXTRA_BUCKET_NAME);
                    sourceType = 1;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window draw under the system bars when AppFlags allows it.
        if (AppFlags.isFullScreenLayoutSupported()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        fromSource = getIntent().getStringExtra("from_source");
        // The event is logged only when a non-empty source was passed in.
        if (fromSource != null && fromSource.length() > 0) {
            EventTracker.logEvent("photos_page", fromSource);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_chooser;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Keeps imagePath in sync with the visible page while swiping.
        imagePath = this.getSelectedImagePath();
        mChooserImageCount.setText(String.valueOf(position + 1) + "/" + String.valueOf(imagePaths.size()));

        // 空白页不显示工具条
        if (adapter.getAdPosition() == position) {
            hideToolBar();
        } else {
            showToolBar();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        loadImageList();
    }


    @Override
    public void onDestroy() {
        // The adapter is detached from the pager before it is destroyed, and the list is cleared
        // only if it was ever loaded.
        mPhotoChooserPager.setAdapter(null);
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
        if (imagePaths != null) {
            imagePaths.clear();
        }
        mPhotoChooserPager.removeOnPageChangeListener(this);
        mPhotoChooserPager.setOnInterceptTouchListener(null);
        super.onDestroy();
    }

    @Override
    public PhotoViewPager.InterceptType onInterceptTouch(float x, float y) {
        if (imagePaths == null || imagePaths.size() == 0 || adapter == null) {
            return PhotoViewPager.InterceptType.NONE;
        }
        int position = mPhotoChooserPager.getCurrentItem();
        // Looks up the page view by a tag equal to its boxed position; if no view has that tag,
        // nothing is intercepted.
        PhotoView imageView = (PhotoView) mPhotoChooserPager.findViewWithTag(position);
        if (imageView == null) {
            return PhotoViewPager.InterceptType.NONE;
        }

        boolean left = imageView.shouldInterceptLeft(x, y);
        boolean right = imageView.shouldInterceptRight(x, y);
        if (left) {
            if (right) {
                return PhotoViewPager.InterceptType.BOTH;
            }
            return PhotoViewPager.InterceptType.LEFT;
        } else {
            if (right) {
                return PhotoViewPager.InterceptType.RIGHT;
            }
            return PhotoViewPager.InterceptType.NONE;
        }

    }
}
