/*
 * A panel of sticker-editing controls that turns slider moves and button taps into calls on a
 * single OnStickerAlphaChange listener. init inflates the layout and binds the fields through
 * ButterKnife, then registers this view on both seek bars; onProgressChanged tells the two bars
 * apart by id. The alpha and eraser buttons switch which of two sub-layouts is visible. The
 * soft/stiff brush and pen/eraser pairs restyle both of their members so only one looks selected.
 * Each of these actions then reports a mode code, and every listener call is skipped while no
 * listener is set.
 */
package com.fennomex.camera.lite.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class StickerControlView extends FrameLayout implements SeekBar.OnSeekBarChangeListener{

    @BindView(R.id.alpha_seek_bar)
    SeekBar mAlphaSeekBar;

    @BindView(R.id.pen_size_seek_bar)
    SeekBar mPenSizeSeekBar;

    @BindView(R.id.text_alpha)
    TextView mTextAlpha;

    @BindView(R.id.iv_alpha)
    ImageView mAlphaView;

    @BindView(R.id.iv_eraser)
    ImageView mEraserView;

    @BindView(R.id.edit_save)
    ImageView mSaveButton;

    /**
     * Shown by clickCircle and hidden by clickLine; eraser_layout below gets the opposite
     * visibility.
     */
    @BindView(R.id.alpha_layout)
    View alpha_layout;

    @BindView(R.id.eraser_layout)
    View eraser_layout;

    @BindView(R.id.tv_soft_brush)
    TextView tv_soft_brush;

    @BindView(R.id.tv_stiff_brush)
    TextView tv_stiff_brush;

    @BindView(R.id.left_ic_pen)
    TextView left_ic_pen;

    @BindView(R.id.right_ic_eraser)
    TextView right_ic_eraser;

    /**
     * The only receiver of events. Each setOnStickerAlphaChange call replaces it, and while it is
     * null all events are dropped.
     */
    private OnStickerAlphaChange listener;

    /**
     * Only the XML-style constructor exists, so the view is created with an AttributeSet; init
     * must run here before any bound field is used.
     */
    public StickerControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this listener, so the bar's id picks the branch.
        if (seekBar.getId() == R.id.alpha_seek_bar) {
            // fromUser is ignored, so programmatic progress changes also update the label and
            // reach the listener.
            mTextAlpha.setText(":(" + progress + ")");
            if (listener != null) {
                listener.onAlphaChanged(progress);
            }
        } else if (seekBar.getId() == R.id.pen_size_seek_bar) {
            if (listener != null) {
                listener.onPenSizeChanged(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setOnStickerAlphaChange(OnStickerAlphaChange listener) {
        this.listener = listener;
    }

    /**
     * Goes through setProgress, so when the value differs from the current progress,
     * onProgressChanged fires and the listener receives onAlphaChanged.
     */
    public void setStickerAlphaValue(int value) {
        mAlphaSeekBar.setProgress(value);
    }

    /**
     * Alpha mode: shows the alpha sliders, highlights this icon with a tint, restores the plain
     * eraser icon and reports mode 0.
     */
    @OnClick(R.id.iv_alpha)
    public void clickCircle() {
        alpha_layout.setVisibility(View.VISIBLE);
        eraser_layout.setVisibility(View.GONE);

        Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.edit_icon_sticker_setting, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
        mAlphaView.setImageDrawable(drawable);

        mEraserView.setImageDrawable(getResources().getDrawable(R.drawable.paint_eraser));

        if (listener != null) {
            listener.onModeChanged(0);
        }
    }

    /**
     * Eraser mode: the mirror of clickCircle. It shows eraser_layout, tints the eraser icon and
     * reports mode 1.
     */
    @OnClick(R.id.iv_eraser)
    public void clickLine() {
        alpha_layout.setVisibility(View.GONE);
        eraser_layout.setVisibility(View.VISIBLE);

        Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.paint_eraser, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
        mEraserView.setImageDrawable(drawable);

        mAlphaView.setImageDrawable(getResources().getDrawable(R.drawable.edit_icon_sticker_setting));

        if (listener != null) {
            listener.onModeChanged(1);
        }
    }

    @OnClick(R.id.edit_close)
    void close() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @OnClick(R.id.edit_save)
    void save() {
        if (listener != null) {
            listener.onSave();
        }
    }

    /**
     * Soft brush is selected and stiff is cleared; reports brush 0. stiffBrushClick does the
     * reverse and reports 1.
     */
    @OnClick(R.id.tv_soft_brush)
    void softBrushClick() {
        applyBrushIcon(tv_soft_brush, R.drawable.edit_icon_soft_brush, true);
        applyBrushIcon(tv_stiff_brush, R.drawable.edit_icon_stiff_brush, false);

        if (listener != null) {
            listener.onBrushChanged(0);
        }
    }

    @OnClick(R.id.tv_stiff_brush)
    void stiffBrushClick() {
        applyBrushIcon(tv_soft_brush, R.drawable.edit_icon_soft_brush, false);
        applyBrushIcon(tv_stiff_brush, R.drawable.edit_icon_stiff_brush, true);

        if (listener != null) {
            listener.onBrushChanged(1);
        }
    }

    /**
     * Pen and eraser here report 1 and 2, unlike the 0/1 codes of onModeChanged, so listeners must
     * not share mappings between the two.
     */
    @OnClick(R.id.left_ic_pen)
    void penClick() {
        left_ic_pen.setTextColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
        right_ic_eraser.setTextColor(getResources().getColor(R.color.white));

        if (listener != null) {
            listener.onPenModeChanged(1);
        }
    }

    @OnClick(R.id.right_ic_eraser)
    void eraserClick() {
        left_ic_pen.setTextColor(getResources().getColor(R.color.white));
        right_ic_eraser.setTextColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));

        if (listener != null) {
            listener.onPenModeChanged(2);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields and click handlers through
     * StickerControlView_ViewBinding. The seek bar listeners are attached afterwards because the
     * fields are null before binding.
     */
    private void init(Context context) {
        inflate(context, R.layout.snippet_sticker_setting_view, this);
        ButterKnife.bind(this);
        mAlphaSeekBar.setOnSeekBarChangeListener(this);
        mPenSizeSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * setCompoundDrawables uses each drawable's existing bounds, so setBounds to the intrinsic
     * size is needed or the icon would not appear. A selected icon gets a tinted copy and the
     * highlight text color; an unselected one gets the plain drawable and white text.
     */
    private void applyBrushIcon(TextView textView, int iconId, boolean selected) {
        if (selected) {
            Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), iconId, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setTextColor(getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector));
        } else {
            Drawable drawable = getResources().getDrawable(iconId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Callbacks sent by StickerControlView. Slider callbacks pass raw progress values, and the
     * mode callbacks pass the integer codes documented on each method.
     */
    public interface OnStickerAlphaChange {

        void onAlphaChanged(int value);

        void onPenSizeChanged(int value);

        void onSave();

        void onClose();

        /**
         * 切换 透明度调整/橡皮
         * @param mode 0 透明度调整  1 橡皮
         */
        void onModeChanged(int mode);

        /**
         * 画笔类别， 软笔/硬笔
         * @param mode 0 软笔  1 硬笔
         */
        void onBrushChanged(int mode);

        /**
         * 切换 画笔/橡皮
         * @param mode 1 画笔  2 橡皮
         */
        void onPenModeChanged(int mode);
    }
}
