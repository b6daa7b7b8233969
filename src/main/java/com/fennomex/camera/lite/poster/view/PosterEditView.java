/*
 * Displays an editable poster template and renders it to a bitmap at this view's size. setPoster
 * stores the template, the photo and the template's pixel size. buildChildren then lays out a
 * PhotoView for the first photo frame (tag 0) and one TextView per template text (tags 1..n),
 * scaling template rectangles to the view with toViewRect. The same index ties together child
 * tags, selectionItems and selectionRects. selectPhoto uses it to mark one item selected and to
 * overlay a CollageSelectionView on a chosen text. getSaveBitmap draws the backgrounds, the photo
 * cropped by its zoom and mask, the extra images and the texts' current contents onto a new
 * canvas.
 */
package com.fennomex.camera.lite.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.collage.CollageSelectionView;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.model.Size;
import com.fennomex.camera.lite.poster.model.PosterImage;
import com.fennomex.camera.lite.poster.model.PosterModel;
import com.fennomex.camera.lite.poster.model.PosterSelection;
import com.fennomex.camera.lite.poster.model.PosterText;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.widget.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.uma.utils.DensityUtils;

public class PosterEditView extends FrameLayout implements View.OnClickListener, PhotoView.ParentListener {
    int padding;
    /**
     * Template coordinate space: every template Rect is divided by this size in toViewRect, so it
     * must be set before any child is built.
     */
    Size posterSize;

    /**
     * Told when a text child is tapped, with the model entry for that text and the view showing
     * it.
     */
    public interface Listener {
        void onTextClick(PosterText tag, TextView view);
    }

    private PosterModel poster = null;
    private Bitmap sourceBitmap = null;
    /**
     * Maps a text index (1..n) to its view-space rectangle, which sizes the selection overlay; the
     * photo at index 0 has no entry.
     */
    private HashMap<Integer, Rect> selectionRects = new HashMap<>();
    /**
     * Index i holds the selection for the child tagged i: 0 is the photo and i is
     * posterTexts.get(i - 1).
     */
    private List<PosterSelection> selectionItems = new ArrayList<>();
    private PosterEditView.Listener listener;

    @Override
    public void onClick(View v) {
        // The R.id.image_view tag carries the child's index; texts start at 1, hence the minus one
        // when looking up the model.
        int id = (int) v.getTag(R.id.image_view);

        if (v instanceof TextView) {
            if (listener != null) {
                listener.onTextClick(poster.posterTexts.get((Integer) v.getTag(R.id.image_view) - 1), (TextView) v);
            }
        }
        selectPhoto(id);
    }

    public void setListener(PosterEditView.Listener listener) {
        this.listener = listener;
    }

    public PosterEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = DensityUtils.dp2px(MainApplication.getAppContext(), (float) 8);
    }

    /**
     * Scales each edge by the inner size (view minus padding) over the template size and truncates
     * to int; for example, a template 1080 wide shown 540 wide maps left 200 to 100.
     */
    private Rect toViewRect(Rect rect) {
        Rect viewRect = new Rect();
        viewRect.left = (int) ((float) (rect.left * (getWidth() - getPaddingLeft() - getPaddingRight())) / posterSize.getWidth());
        viewRect.top = (int) ((float) (rect.top * (getHeight() - getPaddingTop() - getPaddingBottom())) / posterSize.getHeight());
        viewRect.right = (int) ((float) (rect.right * (getWidth() - getPaddingLeft() - getPaddingRight())) / posterSize.getWidth());
        viewRect.bottom = (int) ((float) (rect.bottom * (getHeight() - getPaddingTop() - getPaddingBottom())) / posterSize.getHeight());
        return viewRect;

    }

    private void selectPhoto(int index) {
        // Taps faster than ClickUtils allows are dropped before any selection changes.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Every item is cleared first, so only index stays selected.
        for (int i = 0; i < selectionItems.size(); i++) {
            selectionItems.get(i).removeSelection();
        }
        selectionItems.get(index).setSelected();

        boolean childHasSelection = false;
        Rect selectionRect = selectionRects.get(index);

        // An overlay already tagged for this index means that text is already highlighted, so
        // nothing more is added.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i) instanceof CollageSelectionView &&
                    ((CollageSelectionView) getChildAt(i)).getTag(R.id.selection).toString().equals("Selection" + index)) {
                childHasSelection = true;
                break;
            }
        }
        if (childHasSelection) {
            return;
        }

        // Otherwise any overlay for another index is taken down before a new one is built.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i) instanceof CollageSelectionView) {
                removeView(getChildAt(i));
            }
        }

        // The photo (index 0) is selected without an overlay; returning here also keeps the
        // missing selectionRects entry for 0 from being used.
        if (index == 0) {
            return;
        }
        // The overlay covers the text's view rectangle: its width and height come from the
        // rectangle's edges, and the left and top margins place it.
        LinearLayout childLayout = new CollageSelectionView(getContext());
        LayoutParams selectLayoutParams;
        selectLayoutParams = new LayoutParams(selectionRect.right - selectionRect.left,
                selectionRect.bottom - selectionRect.top);
        selectLayoutParams.setMargins(selectionRect.left, selectionRect.top, selectionRect.right, selectionRect.bottom);
        childLayout.setLayoutParams(selectLayoutParams);
        childLayout.setTag(R.id.selection, "Selection" + index);
        addView(childLayout);
        invalidate();
    }

    @Override
    public void onPhotoChildSelected(PhotoView view) {
        // PhotoView reports its own selection here. Its tag is 0, so this selects the photo and
        // removes any text overlay; a null view only redraws.
        if (view != null) {
            selectPhoto((Integer) view.getTag(R.id.image_view));
        }
        invalidate();
    }

    /**
     * Linear search of the children by index tag; returns null when no PhotoView carries that
     * index.
     */
    private PhotoView findPhotoView(int index) {
        PhotoView childPhotoView = null;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i) instanceof PhotoView) {
                PhotoView photoView = (PhotoView) getChildAt(i);
                if ((int) photoView.getTag(R.id.image_view) == index) {
                    childPhotoView = photoView;
                    break;
                }
            }
        }
        return childPhotoView;
    }

    /**
     * Reads the live text of the TextView with this index, so edits made to that view after it was
     * built are what getSaveBitmap draws. Returns null when no TextView matches.
     */
    private String findTextContent(int index) {
        String textContent = null;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                if ((int) textView.getTag(R.id.image_view) == index) {
                    textContent = textView.getText().toString();
                    break;
                }
            }
        }
        return textContent;
    }

    /**
     * Returns the photo's visible region as fractions of the source bitmap, taken from the
     * matching PhotoView, or null when there is none.
     */
    private RectF findZoomedRect(int index) {
        RectF rectF = null;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i) instanceof PhotoView) {
                PhotoView photoView = (PhotoView) getChildAt(i);
                if ((int) photoView.getTag(R.id.image_view) == index) {
                    rectF = photoView.getZoomedRect();
                    break;
                }
            }
        }
        return rectF;
    }

    public Bitmap getSaveBitmap() {
        Bitmap bitmap;
        // Tries ARGB_8888 first; on OutOfMemoryError it retries with RGB_565, which uses two bytes
        // per pixel instead of four and has no alpha.
        try {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight()
                    , Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            try {
                bitmap = Bitmap.createBitmap(getWidth(), getHeight()
                        , Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError fallbackError) {
                bitmap = null;
            }
        }

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // Drawing order sets the stacking: background colour, poster background image, frame
        // background, photo, extra images, then texts on top.
        canvas.drawColor(poster.backgroundColor);
        if (!TextUtils.isEmpty(poster.backgroundImagePath)) {
            // The poster background image is drawn at its own pixel size from the top-left corner,
            // not scaled to the canvas, and is recycled right after drawing.
            Bitmap bmpBg = loadBitmap(poster.backgroundImagePath);
            if (bmpBg != null) {
                canvas.drawBitmap(bmpBg, 0, 0, paint);
                bmpBg.recycle();
            }
        }

        // The first frame's background image is stretched into that frame's rectangle.
        if (!TextUtils.isEmpty(poster.posterPhotos.get(0).backgroundImagePath)) {
            Rect bgRect = toViewRect(poster.posterPhotos.get(0).backgroundImageRect);
            Bitmap bmpBg = loadBitmap(poster.posterPhotos.get(0).backgroundImagePath);
            if (bmpBg != null) {
                canvas.drawBitmap(bmpBg, new Rect(0, 0, bmpBg.getWidth(), bmpBg.getHeight()), bgRect, paint);
                bmpBg.recycle();
            }
        }

        Rect rect = toViewRect(poster.posterPhotos.get(0).frameRect);
        RectF zoomedRect = findZoomedRect(0);

        // Zoomed edges are fractions of the source, so they are multiplied by its pixel size; for
        // a 2000 by 1500 source, left 0.25 and top 0.1 give 500 and 150.
        int zoomedTop = (int) (sourceBitmap.getHeight() * zoomedRect.top);
        int zoomedLeft = (int) (sourceBitmap.getWidth() * zoomedRect.left);
        int zoomedRight = (int) (sourceBitmap.getWidth() * zoomedRect.right);
        int zoomedBottom = (int) (sourceBitmap.getHeight() * zoomedRect.bottom);

        Rect zoomedRectToMask = new Rect(zoomedLeft, zoomedTop, zoomedRight, zoomedBottom);

        if (!TextUtils.isEmpty(poster.posterPhotos.get(0).maskPath)) {
            // The layer is limited to the frame so the SRC_IN blend sees only the mask. The mask
            // is drawn first, then the photo keeps its pixels only where the mask has alpha, and
            // restoring the layer composites the result onto the canvas.
            int saved = canvas.saveLayer(new RectF(rect), paint, Canvas.ALL_SAVE_FLAG);
            Bitmap bmpMaskRef = findPhotoView(0).getMaskBitmap();
            canvas.drawBitmap(bmpMaskRef, new Rect(0, 0, bmpMaskRef.getWidth(),
                    bmpMaskRef.getHeight()), rect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(sourceBitmap, zoomedRectToMask, rect, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(saved);
            bmpMaskRef.recycle();
        } else {
            // Without a mask the cropped region is scaled straight into the frame.
            canvas.drawBitmap(sourceBitmap, zoomedRectToMask, rect, paint);
        }
        if (poster.posterImages != null) {
            if (poster.posterImages.size() > 0) {
                // Each extra image is scaled into its own rectangle; one that fails to load is
                // skipped rather than ending the render.
                for (Iterator<PosterImage> iterator = poster.posterImages.iterator(); iterator.hasNext(); ) {
                    PosterImage posterImage = iterator.next();
                    Rect imageRect = toViewRect(posterImage.imageRect);
                    Bitmap imageBitmap = loadBitmap(posterImage.imagePath);
                    if (imageBitmap == null) {
                        continue;
                    }
                    canvas.drawBitmap(imageBitmap, new Rect(0, 0, imageBitmap.getWidth(),
                            imageBitmap.getHeight()), imageRect, paint);
                    imageBitmap.recycle();
                }
            }
        }

        if (poster.posterTexts != null) {
            if (poster.posterTexts.size() > 0) {
                TextPaint textPaint = new TextPaint();
                // Texts use the same 1-based index as their TextView tags, so findTextContent(i)
                // returns the shown text for posterTexts.get(i - 1).
                for (int i = 1; i <= poster.posterTexts.size(); i++) {
                    PosterText posterText = poster.posterTexts.get(i - 1);
                    // reset clears the alignment and colour left by the previous text before this
                    // one is set up.
                    textPaint.reset();
                    Rect rectText = toViewRect(posterText.textRect);

                    // Goes through the same scaleToViewWidth and spToPx conversion as
                    // buildChildren, so the saved text matches the on-screen size.
                    textPaint.setTextSize(spToPx(getContext(), scaleToViewWidth(posterText.size)));
                    textPaint.setColor(posterText.color);
                    Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                    // Centres the text vertically in its box. With top 100, bottom 200, font top
                    // -40 and font bottom 10, the baseline is (300 - 10 + 40) / 2 = 165, so the
                    // glyphs span 125 to 175 around the box's middle at 150.
                    int baseline = (rectText.bottom + rectText.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

                    // Align 0, 1 and 2 anchor at the left edge, the centre or the right edge; any
                    // other value draws nothing for that text.
                    if (posterText.align == 0) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(findTextContent(i), rectText.left, baseline, textPaint);
                    } else if (posterText.align == 1) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(findTextContent(i), rectText.centerX(), baseline, textPaint);
                    } else if (posterText.align == 2) {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(findTextContent(i), rectText.right, baseline, textPaint);
                    }

                }

            }
        }
        if (poster != null) {
            // Records the save against the poster's id, passed as a string.
            EditAnalytics.getInstance().recordPosterSaved("" + poster.id);
        }
        return bitmap;
    }

    /**
     * Takes a template, the photo that fills its first frame and the template's size in pixels.
     * The photo and the texts become children placed by the template, once this view has a size.
     */
    public void setPoster(PosterModel poster, Bitmap sourceBitmap, Size posterSize) {
        // The three values are kept so that a later size change can rebuild the children from
        // them.
        this.poster = poster;
        this.sourceBitmap = sourceBitmap;
        this.posterSize = posterSize;
        setBackgroundColor(poster.backgroundColor);
        buildChildren();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children added within this layout pass would not be measured in it.
        post(this::buildChildren);
    }

    private void buildChildren() {
        // Clears the children and both selection collections first, so rebuilding after a resize
        // or for a new poster never duplicates children or leaves stale indexes.
        removeAllViews();
        selectionItems.clear();
        selectionRects.clear();
        // Without a template or a width there is nothing to scale against; the rebuild posted from
        // onSizeChanged fills the view later.
        if (poster == null || getWidth() == 0) {
            return;
        }
        // The photo child is index 0 and fills the first frame; its touches come back through
        // onPhotoChildSelected.
        PhotoView photoView = new PhotoView(getContext());
        photoView.setTag(R.id.image_view, 0);
        photoView.setParentListener(this);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addChild(photoView, toViewRect(poster.posterPhotos.get(0).frameRect));
        photoView.setPhoto(sourceBitmap);
        selectionItems.add(new PosterSelection(photoView));
        for (int i = 1; i <= poster.posterTexts.size(); i++) {
            PosterText posterText = poster.posterTexts.get(i - 1);
            TextView textView = new TextView(getContext());
            textView.setTag(R.id.image_view, i);
            textView.setText(posterText.text);
            textView.setTextColor(posterText.color);
            // Text sizes are template units scaled by view width. For example, size 40 in a 540 px
            // view on a 1080 px screen gives 20; 20 sp at scaledDensity 3 gives 60 px, which is
            // passed as raw pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(getContext(), scaleToViewWidth(posterText.size)));
            // Align 0 maps to START, 1 to CENTER_HORIZONTAL and any other value to END, always
            // centred vertically.
            textView.setGravity(Gravity.CENTER_VERTICAL | (posterText.align == 0 ? Gravity.START : posterText.align == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.END));
            textView.setOnClickListener(this);
            Rect rect = toViewRect(posterText.textRect);
            addChild(textView, rect);
            selectionItems.add(new PosterSelection(textView));
            selectionRects.put(i, rect);
        }
    }

    /**
     * Places the child at the rect's view position and size, using only the top and left margins.
     */
    private void addChild(View child, Rect rect) {
        LayoutParams params = new LayoutParams(rect.width(), rect.height());
        params.setMargins(rect.left, rect.top, 0, 0);
        addView(child, params);
    }

    /**
     * Returns the template last given to setPoster, or null before that.
     */
    public PosterModel getSelectedPoster() {
        return poster;
    }

    /**
     * Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel.
     */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Scales a template text size by the view's share of the screen width. The arithmetic is
     * integer, so the product is taken before dividing and the result is truncated.
     */
    public int scaleToViewWidth(int height) {
        return height * getWidth() / (DensityUtils.getScreenSize(getContext()).x);
    }


    public Bitmap loadBitmap(String path) {
        Uri uri = null;
        // A template source of 0 resolves path inside the app's assets; any other source treats
        // path as a full URI string.
        if (poster.fromSource == 0) {
            uri = Uri.parse("file:///android_asset/" + path);
        } else {
            uri = Uri.parse(path);
        }

        // Blocks until Glide has decoded the image at its original size, with
        // skipMemoryCache(true) so Glide's in-memory cache is not used; each caller here recycles
        // the result after drawing. An interruption or a failed load returns null, and each call
        // in getSaveBitmap checks for that.
        try {
            return Glide.with(getContext()).
                    load(uri.toString()).
                    asBitmap().
                    skipMemoryCache(true).
                    into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).
                    get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
}
