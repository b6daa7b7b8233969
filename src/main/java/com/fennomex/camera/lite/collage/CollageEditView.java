/*
 * Lays out a collage as rounded photo cells, one per template rect, inside a frame whose padding
 * forms the straight border, with a selection frame over the chosen cell and a popup menu for it.
 * setCollage creates the cells at zero size. setLinearBorder must then run after the view has a
 * measured size, because it scales each template rect from the collage's size to the current width
 * and height. Each cell's tag holds its image index, which links the view to collageImages,
 * originalRects and imageRects. A tap selects an image and opens the popup unless the menu
 * listener reports an edit mode.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.collage.model.Collage;
import com.fennomex.camera.lite.collage.model.CollageImage;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.widget.PhotoView;

import java.util.HashMap;
import java.util.List;

public class CollageEditView extends FrameLayout implements View.OnClickListener, PhotoView.ParentListener {
    /* Template */
    private Collage collage = null;
    /* Image list */
    private List<CollageImage> collageImages = null;
    /* Rectangle of each image */
    private HashMap<Integer, Rect> imageRects = new HashMap<Integer, Rect>();
    /* Menu */
    private CollageMenuWindow popupMenu = null;
    /* Menu listener */
    private CollageMenuListener menuListener = null;

    /* Original rect */
    private HashMap<Integer, Rect> originalRects = new HashMap<Integer, Rect>();
    /* Index of bitmap will be applied border  */
    private int borderIndex = -1;

    public CollageEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        popupMenu = new CollageMenuWindow(context);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while the listener reports border, text, sticker or background mode;
        // setMenuListener must have been called before any tap.
        if (menuListener.isBorderMode()) { return; }
        if (menuListener.isTextMode()) { return; }
        if (menuListener.isStickerMode()) { return; }
        if (menuListener.isBackgroundMode()) { return; }

        // The popup is dismissed and shown again so that it anchors to the cell just tapped.
        selectImage((int) view.getTag(R.id.image_view));
        if (popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
        // findSelectedIndex reads the selection back from collageImages, so it returns the index
        // selectImage just set, or -1 when collageImages is null.
        int position = findSelectedIndex();
        popupMenu.show(view, position);
    }

    /**
     * Example: collage.size 1000x1000, view 520x520, pixel 10. The inner size is 500, so a rect
     * from 0 to 500 scales to 0..250 and shifts to 10..240, and its neighbour 500..1000 becomes
     * 260..490. Each cell is 230 wide, and because the frame's padding adds to the margin, there
     * are 20 px between cells and at the outer edges.
     */
    public void setLinearBorder(int pixel) {
        // The padding forms the border around the images
        setPadding(pixel, pixel, pixel,pixel);

        // Images
        int childCount = this.getChildCount();
        for (int viewIndex = 0; viewIndex < childCount; ++viewIndex) {
            View v = this.getChildAt(viewIndex);
            if (v instanceof PhotoView) {
                PhotoView photoView = (PhotoView) v;
                int imageIndex = (int) photoView.getTag(R.id.image_view);

                // Get original rect
                Rect rect = originalRects.get(imageIndex);
                Rect result = new Rect();
                // Scale it to the size of the collage layout
                Size size = collage.size;
                // Multiplying before dividing keeps integer precision until the final division
                // truncates.
                result.left = rect.left * (getWidth()  - pixel * 2) / size.getWidth();
                result.top = rect.top * (getHeight()  - pixel * 2) / size.getHeight();
                result.right = rect.right * (getWidth()  - pixel * 2) / size.getWidth();
                result.bottom = rect.bottom * (getHeight()  - pixel * 2) / size.getHeight();

                // Adjust image position in order to add padding
                result.left += pixel;
                result.top += pixel;
                result.right -= pixel;
                result.bottom -= pixel;
                imageRects.put(imageIndex, result);

                int width = result.right - result.left;
                int height = result.bottom - result.top;

                // Apply layout params to the image
                photoView.getLayoutParams().height = height;
                photoView.getLayoutParams().width = width;
                // Size comes from the shifted rect and the left and top margins place the cell; in
                // a FrameLayout these margins add to the padding set above.
                MarginLayoutParams params = (MarginLayoutParams) photoView.getLayoutParams();
                params.setMargins(result.left, result.top , result.right, result.bottom);
                photoView.requestLayout();
            }
        }
    }

    /** One cell a template rect, with its photo; setLinearBorder then places them. */
    public void setCollage(Collage collage, List<CollageImage> images, List<Bitmap> photos) {
        this.collage = collage;
        collageImages = images;
        // Removing all children also drops any earlier selection frame along with the old cells.
        removeAllViews();
        // photos is read in step with collage.rects, so it needs at least as many entries; the
        // zero-sized LayoutParams keep each cell invisible until it is sized.
        for (int index = 0; index < collage.rects.size(); ++index) {
            CollageRoundedView cell = new CollageRoundedView(getContext());
            cell.setId(R.id.image_view);
            cell.setTag(R.id.image_view, index);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPhoto(photos.get(index));
            cell.setOnClickListener(this);
            // The cell's own callback goes through performClick, so it reaches onClick above like
            // an ordinary tap.
            cell.setListener(() -> cell.performClick());
            originalRects.put(index, collage.rects.get(index));
            addView(cell, new LayoutParams(0, 0));
        }
    }

    public void setMenuListener(CollageMenuListener menuListener) {
        this.menuListener = menuListener;
        // The popup gets the same listener, so its actions go to the same receiver as this view's
        // mode checks.
        popupMenu.setListener(menuListener);
    }

    public void setRoundedBorder(int pixel) {
        int childCount = this.getChildCount();
        for (int viewIndex = 0; viewIndex < childCount; ++viewIndex) {
            View v = this.getChildAt(viewIndex);
            if (v instanceof CollageRoundedView) {
                CollageRoundedView roundedView = (CollageRoundedView) v;
                // Every rounded cell gets the same radius. borderIndex is passed along unchanged
                // and stays -1, because nothing in this class assigns it.
                roundedView.setRoundedRadius(pixel, borderIndex);
            }
        }
    }

    /**
     * Select image then display selection around the image
     * @param bitmapIndex Image index
     */
    private void selectImage(int bitmapIndex) {
        // The selection frame needs imageRects for this index, so setLinearBorder must have run
        // before any image can be selected.
        if (collageImages ==null) {
            return;
        }

        // Reset previous selection
        for (int index = 0; index < collageImages.size(); ++index) {
            collageImages.get(index).removeSelection();
        }

        // Select a new image
        collageImages.get(bitmapIndex).setSelected();
        Rect rect = imageRects.get(bitmapIndex);

        boolean found = false;
        // Search for existed selection
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof CollageSelectionView) {
                // If a frame for this index already exists, the flag is updated and the frame is
                // moved to the current image rect.
                if (((CollageSelectionView) getChildAt(i)).getTag(R.id.selection).toString().equals("Selection" + bitmapIndex)) {
                    LayoutParams existingLayout = new LayoutParams(
                        rect.right - rect.left, rect.bottom - rect.top
                    );
                    existingLayout.setMargins(rect.left, rect.top, rect.right, rect.bottom);
                    getChildAt(i).setLayoutParams(existingLayout);
                    found = true;
                    break;
                }
            }
        }

        if (found) {
            return;
        }

        // Remove all previous selection
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof CollageSelectionView) {
                removeView(getChildAt(i));
            }
        }
        // The new frame's tag is "Selection" plus the index, which the search above matches. It is
        // added last, so it draws over the photo cells.
        CollageSelectionView selectionView = new CollageSelectionView(getContext());
        LayoutParams layout = new LayoutParams(
            rect.right - rect.left, rect.bottom - rect.top
        );
        layout.setMargins(rect.left, rect.top, rect.right, rect.bottom);
        selectionView.setLayoutParams(layout);
        selectionView.setTag(R.id.selection, "Selection" + bitmapIndex);
        addView(selectionView);
    }

    @Override
    public void onPhotoClick(PhotoView photoView) {
        if (photoView != null) {
            selectImage((int) photoView.getTag(R.id.image_view));
        }
        // The view is redrawn even when photoView is null.
        invalidate();
    }

    /**
     * Only the first rounded cell's radius is read, which relies on setRoundedBorder giving every
     * cell the same value; returns 0 when there are no cells.
     */
    public int getRoundedBorderValue() {
        int childCount = this.getChildCount();
        for (int viewIndex = 0; viewIndex < childCount; ++viewIndex) {
            View v = this.getChildAt(viewIndex);
            if (v instanceof CollageRoundedView) {
                return ((CollageRoundedView) v).getRoundedRadius();
            }
        }
        return 0;
    }

    /**
     * Returns the first selected index, or -1 when the list is null or nothing is selected.
     */
    private int findSelectedIndex() {
        if (collageImages == null) {
            return -1;
        }

        for (int index = 0; index < collageImages.size(); ++index) {
            if (collageImages.get(index).isSelected()) {
                return index;
            }
        }

        return -1;
    }
}
