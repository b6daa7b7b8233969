/*
 * Blend editor screen. It shows a strip of background choices and two sliders, and draws the
 * result in a BlendCanvasView that is created in code and added to the preview area. Picking a
 * background decodes it, or reuses one supplied through setBgBitmap, and posts an
 * ApplyBlendRunnable to the canvas. Save composes the canvas content onto its background bitmap
 * and passes it to the OperateListener; close reports cancel. setBitmap must come before any
 * background pick takes effect, because onItemClicked ignores picks while no bitmap is set.
 */
package com.fennomex.camera.lite.blend;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.blend.canvas.BlendCanvasView;
import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.utils.ClickUtils;

import java.io.IOException;
import java.io.InputStream;

public class BlendView extends FrameLayout implements BlendBgAdapter.Callback {

    @BindView(R.id.rlShowView)
    RelativeLayout rlShowView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tvNameAlpha)
    TextView tvNameAlpha;
    @BindView(R.id.seekBarAlpha)
    SeekBar seekBarAlpha;
    @BindView(R.id.llAdjust)
    LinearLayout llAdjust;
    @BindView(R.id.rvShowBgView)
    RecyclerView rvShowBgView;
    @BindView(R.id.llShowBg)
    LinearLayout llShowBg;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.save_btn)
    ImageView saveBtn;
    @BindView(R.id.imgBlend)
    ImageView imgBlend;
    @BindView(R.id.imgAdjust)
    ImageView imgAdjust;

    private BlendBgAdapter bgAdapter;
    Bitmap bgBitmap, bitmap;
    BlendCanvasView blendCanvasView;
    private OperateListener listener;
    /**
     * Starting slider values applied in initSeekBars; setBitmap restores the same 50 and 80.
     */
    int seekProgress = 50, alphaProgress = 80;

    public BlendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public BlendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void setSelect(BlendItem item) {
        Bitmap bg = null;
        // inSampleSize 3 makes the decoder return a subsampled, smaller bitmap, and inMutable asks
        // for one that can be changed in place.
        int scale = 3;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        options.inSampleSize = scale;
        // A null item means the background set through setBgBitmap is used as it is, instead of an
        // asset.
        if (item == null)
            bg = bgBitmap;
        else {
            try {
                if (item.fromAsset) {
                    AssetManager assetManager = getContext().getAssets();
                    InputStream inputStream = assetManager.open(item.path);
                    bg = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }

        // A failed asset read leaves bg null, so the pick is dropped and the canvas is not
        // changed.
        if (bg == null)
            return;
        // The blend work is queued on the canvas view's UI message queue instead of running
        // inline.
        blendCanvasView.post(new ApplyBlendRunnable(this, bg, item));
    }

    @OnClick(R.id.imgAdjust)
    public void adjustClick() {
        llAdjust.setVisibility(VISIBLE);
        llShowBg.setVisibility(GONE);
        imgBlend.setImageDrawable(com.fennomex.camera.lite.utils.DrawableUtils.tintDrawable(getContext(), R.drawable.icon_blend,
            ContextCompat.getColor(getContext(), R.color.white)));
        imgAdjust.setImageDrawable(com.fennomex.camera.lite.utils.DrawableUtils.tintDrawable(getContext(), R.drawable.edit_icon_adjust,
            ContextCompat.getColor(getContext(), R.color.edit_selected)));

        // addRule with ABOVE replaces the previous anchor, so the preview sits directly above
        // whichever panel is now visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlShowView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.llAdjust);
        rlShowView.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.imgBlend)
    public void blendClick() {
        llAdjust.setVisibility(GONE);
        llShowBg.setVisibility(VISIBLE);
        imgBlend.setImageDrawable(com.fennomex.camera.lite.utils.DrawableUtils.tintDrawable(getContext(), R.drawable.icon_blend,
            ContextCompat.getColor(getContext(), R.color.edit_selected)));
        imgAdjust.setImageDrawable(com.fennomex.camera.lite.utils.DrawableUtils.tintDrawable(getContext(), R.drawable.edit_icon_adjust,
            ContextCompat.getColor(getContext(), R.color.white)));

        // Same re-anchoring as adjustClick, this time above the background strip.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlShowView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.llShowBg);
        rlShowView.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.close_btn)
    public void closeClick() {
        // Taps are dropped whenever ClickUtils.canClick() returns false.
        if (!com.fennomex.camera.lite.utils.ClickUtils.canClick()) return;
        if (listener != null)
            listener.cancel();
    }

    @OnClick(R.id.save_btn)
    public void saveClick() {
        if (!com.fennomex.camera.lite.utils.ClickUtils.canClick()) return;
        if (listener != null)
            listener.onComplete(composeResult());
    }

    @OnClick(R.id.imgSelectPhoto)
    public void selectPhotoBg() {
        // Unlike close and save, this tap is not filtered through ClickUtils.
        if (listener != null)
            listener.onSelectPhoto();
    }

    public void setBgBitmap(Bitmap bitmap) {
        this.bgBitmap = bitmap;
        // Passing -1 clears every thumbnail's selection without firing the callback; the supplied
        // bitmap is then applied as the background.
        bgAdapter.updateSelection(-1);
        setSelect(null);//切换背景时 刷新为原生背景
    }

    public void setBitmap(Bitmap bitmap) {
        // The bitmap is stored first because selectItem(0) calls back into onItemClicked, which
        // skips the pick while bitmap is null; in this order the first default background is
        // applied straight away.
        this.bitmap = bitmap;
        blendCanvasView.reset();
        bgAdapter.selectItem(0);//默认选中第一个
        seekBar.setProgress(50);
        seekBarAlpha.setProgress(80);
    }

    public void setiOperateListener(OperateListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        View inflate = inflate(getContext(), R.layout.layout_blend_view, this);
        // Binding fills the annotated fields and wires the click handlers, so it must come before
        // every use of them below.
        ButterKnife.bind(this, inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bgAdapter = new BlendBgAdapter(getContext(), BlendBgAdapter.createDefaultItems(), this);
        rvShowBgView.setLayoutManager(layoutManager);
        rvShowBgView.setAdapter(bgAdapter);
        initSeekBars();

        // The canvas is created here rather than in the layout and is placed inside the preview
        // area.
        blendCanvasView = new BlendCanvasView(getContext());
        rlShowView.addView(blendCanvasView);
        imgBlend.setImageDrawable(com.fennomex.camera.lite.utils.DrawableUtils.tintDrawable(getContext(), R.drawable.icon_blend,
            ContextCompat.getColor(getContext(), R.color.edit_selected)));
    }

    @Override
    public void onItemClicked(BlendItem item) {
        // Picks are ignored until setBitmap has supplied an image.
        if (item != null && bitmap != null)
            setSelect(item);
    }

    private void initSeekBars() {
        seekBar.setProgress(seekProgress);
        seekBarAlpha.setProgress(alphaProgress);
        seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        seekBarAlpha.setOnSeekBarChangeListener(new AlphaChangeListener(this));
    }

    public Bitmap composeResult() {
        Bitmap bgBmp = blendCanvasView.getBgBmp();
        // A missing or recycled background is returned unchanged, so callers may receive null.
        if (bgBmp == null || bgBmp.isRecycled())
            return bgBmp;

        if (bgBmp.getConfig() != Bitmap.Config.ARGB_8888) {
            // Copying to a mutable ARGB_8888 bitmap gives the Canvas below a target it can draw
            // into.
            bgBmp = bgBmp.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(bgBmp);
        blendCanvasView.drawOn(canvas);
        int max = 1024;
        // Upscale narrow results to a width of 1024, keeping the aspect ratio
        if (bgBmp.getWidth() < max) {
            // A 512×768 result gives ratio 1.5 and height (int)(1024 × 1.5 + 0.5) = 1536. Widths
            // of 1024 or more are returned unscaled.
            float ratio = bgBmp.getHeight() / (float) bgBmp.getWidth();
            int height = (int) (max * ratio + 0.5f);
            bgBmp = Bitmap.createScaledBitmap(bgBmp, max, height, true);
        }
        return bgBmp;
    }
}
