/*
 * Shows the blur tool's controls: a seek bar for blur strength, circle and line shape buttons, and
 * save and close buttons. The constructor inflates and binds the layout, and setData must run
 * after that because it touches the bound views; it resets the level to 50, reloads the icons,
 * stores the blur listener and selects the circle. Each shape click and each seek bar change
 * builds a fresh BlurItem and hands it to the blur listener: shape 3 is the circle and 4 the line,
 * clicks use step 1, and seek bar changes use step 2. Save and close go to the separate edit
 * listener.
 */
package com.fennomex.camera.lite.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class BlurControlView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.blur_seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.blurCircle)
    ImageView mBlurCircleView;
    @BindView(R.id.blurLine)
    ImageView mBlurLineView;
    @BindView(R.id.edit_blur_save)
    ImageView mSaveButton;


    /**
     * Receives shape and level changes and is stored by setData, so the click handlers check it
     * for null.
     */
    private BlurChangeLinstener blurListener;
    private EditViewLevel2Listener editListener;
    /**
     * The two tinted bitmaps mark the selected shape, and the two Icon bitmaps hold the plain look
     * for the shape that is not selected.
     */
    private Bitmap circleBitmap;
    private Bitmap lineBitmap;
    private Bitmap lineIconBitmap;
    private Bitmap circleIconBitmap;

    /**
     * Picks shape 3 over 4 for seek bar updates, and picks which icon pair refreshImages shows.
     */
    private boolean circleSelected;
    /**
     * Mirrors the last seek bar value so a shape click sends the current level, for example 50
     * right after setData.
     */
    private int progress;

    public BlurControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Renders a drawable at its intrinsic size. An opaque drawable (getOpacity() ==
     * PixelFormat.OPAQUE) gets RGB_565 with no alpha; anything else keeps alpha in ARGB_8888.
     * The intrinsic size must be positive, because createBitmap rejects zero or negative sizes.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap createBitmap;
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        } else {
            createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(createBitmap);
        // draw paints into the drawable's bounds, so they are set to the intrinsic size to fill
        // the new bitmap exactly.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return createBitmap;
    }

    private void loadBitmaps() {
        // The constructor and setData both load the bitmaps, so the old ones are recycled first to
        // free their memory.
        recycleBitmaps();
        // The copies tinted through DrawableUtils mark the selected shape, and the raw decodes
        // below are the unselected look.
        circleBitmap = toBitmap(DrawableUtils.getTintedDrawable(getContext(), R.drawable.blur_circle, -7888));
        lineBitmap = toBitmap(DrawableUtils.getTintedDrawable(getContext(), R.drawable.blur_line, -7888));
        lineIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_line);
        circleIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blur_circle);
    }

    public void recycleBitmaps() {
        // Each field is nulled after recycle, so a second call skips bitmaps that are already
        // recycled.
        if (circleBitmap != null) {
            circleBitmap.recycle();
            circleBitmap = null;
        }
        if (lineBitmap != null) {
            lineBitmap.recycle();
            lineBitmap = null;
        }
        if (circleIconBitmap != null) {
            circleIconBitmap.recycle();
            circleIconBitmap = null;
        }
        if (lineIconBitmap != null) {
            lineIconBitmap.recycle();
            lineIconBitmap = null;
        }
    }

    public void initSeekBar() {
        mSeekBar.setProgress(50);
        mSeekBar.setOnSeekBarChangeListener(this);
        // The field is kept equal to the bar's value so a shape click before any drag still sends
        // 50.
        progress = 50;
    }

    @OnClick(R.id.blurCircle)
    public void clickCircle() {
        circleSelected = true;

        // Step 1 with shape 3 tells the receiver that the circle was picked; the level carries the
        // current slider value.
        BlurItem blurItem = new BlurItem();
        blurItem.setStep(1);
        blurItem.setShape(3);
        blurItem.setLevel(progress);
        if (blurListener != null) {
            blurListener.onBlurItemChanged(blurItem);
        }
        // Swaps the icons to show the circle as selected.
        refreshImages();
        invalidate();
    }

    @OnClick(R.id.blurLine)
    public void clickLine() {
        circleSelected = false;

        BlurItem blurItem = new BlurItem();
        blurItem.setStep(1);
        blurItem.setShape(4);
        blurItem.setLevel(progress);
        if (blurListener != null) {
            blurListener.onBlurItemChanged(blurItem);
        }
        refreshImages();
        invalidate();
    }

    @OnClick(R.id.edit_blure_close)
    void closeBlur() {
        if (this.editListener != null) {
            this.editListener.onClose();
        }
    }

    public void enableSaveButton() {
        mSaveButton.setEnabled(true);
        invalidate();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Runs for user drags and for setProgress calls alike, since fromUser is not checked. For
        // example, dragging to 70 with the circle selected sends shape 3, step 2 and level 70,
        // then onBlurLevelChanged(true, 70).
        BlurItem blurItem = new BlurItem();
        blurItem.setLevel(value);
        progress = value;

        blurItem.setStep(2);
        blurItem.setShape(4);
        if (circleSelected) {
            blurItem.setShape(3);
        }
        if (blurListener != null) {
            blurListener.onBlurItemChanged(blurItem);
            blurListener.onBlurLevelChanged(true, value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Ends a drag by reporting keep=false with level 0, the counterpart to the keep=true calls
        // made while the value changes.
        blurListener.onBlurLevelChanged(false, 0);
    }

    @OnClick(R.id.edit_blur_save)
    void saveBlur() {
        if (this.editListener != null) {
            this.editListener.onSave();
        }
    }

    /**
     * Resets the panel to the circle at level 50 with freshly loaded icons; the listener it stores
     * is the one later clicks and drags report to.
     */
    public void setData(BlurChangeLinstener blurListener) {
        initSeekBar();
        loadBitmaps();
        this.blurListener = blurListener;
        circleSelected = true;
        refreshImages();
        invalidate();
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        this.editListener = listener;
    }

    public void setSaveButtonState(boolean enable) {
        if (enable) {
            mSaveButton.setEnabled(true);
        } else {
            mSaveButton.setEnabled(false);
        }
    }

    public void setViewVisibility(int visibility) {
        // Any value other than VISIBLE becomes GONE, and in both cases the save button ends
        // disabled until enableSaveButton or setSaveButtonState(true) runs.
        if (visibility == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            setSaveButtonState(false);
        } else {
            setVisibility(View.GONE);
        }
        setSaveButtonState(false);
    }

    public void refreshImages() {
        // The selected shape shows its tinted bitmap and the other shape shows its plain icon.
        if (circleSelected) {
            mBlurCircleView.setImageBitmap(circleBitmap);
            mBlurLineView.setImageBitmap(lineIconBitmap);
        } else {
            mBlurLineView.setImageBitmap(lineBitmap);
            mBlurCircleView.setImageBitmap(circleIconBitmap);
        }
    }

    private void initView(Context context) {
        // Inflating into this view and binding must come before loadBitmaps and before any use of
        // the bound fields.
        inflate(context, R.layout.snippet_blur_control_view, this);
        ButterKnife.bind(this);
        loadBitmaps();
    }

    /**
     * Gets BlurItem updates from clicks and slider changes, plus keep and level pairs from the
     * slider while it is dragged and when it is released.
     */
    public interface BlurChangeLinstener {
        void onBlurItemChanged(BlurItem blurItem);

        void onBlurLevelChanged(boolean keep, int lastProgress);
    }
}
