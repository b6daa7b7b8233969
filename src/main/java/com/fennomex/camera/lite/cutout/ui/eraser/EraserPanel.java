/*
 * Panel for the cutout eraser: it switches between soft and stiff brushes, sets brush size with a
 * seek bar, and closes or saves through an EraserPresenter. initViews finds the views, attaches
 * this class as click and seek-bar listener, and widens the slider's touch area; user actions then
 * go on to the presenter, each call skipped while no presenter is set. setLayer and initViews both
 * write the layer's name, so the label is right whichever runs first.
 */
package com.fennomex.camera.lite.cutout.ui.eraser;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.cutout.animation.AnimationHelper;
import com.fennomex.camera.lite.cutout.layer.CutOutLayer;
import com.fennomex.camera.lite.cutout.presenter.EraserPresenter;
import com.fennomex.camera.lite.cutout.ui.base.BaseOperationItemView;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class EraserPanel extends BaseOperationItemView<EraserPresenter>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private View saveButton;
    private View closeButton;
    private TextView nameTextView;
    private TextView stiffBrushTextView;
    private TextView softBrushTextView;
    /**
     * May be null; every use checks it first.
     */
    private EraserPresenter presenter;
    private View seekBarLayout;

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_ui_eraser_layout;
    }

    @Override
    public void initViews() {
        closeButton = rootView.findViewById(R.id.close_button);
        saveButton = rootView.findViewById(R.id.save_button);
        nameTextView = rootView.findViewById(R.id.tv_name_view);
        stiffBrushTextView = rootView.findViewById(R.id.tv_stiff_brush);
        softBrushTextView = rootView.findViewById(R.id.tv_soft_brush);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        stiffBrushTextView.setOnClickListener(this);
        softBrushTextView.setOnClickListener(this);
        SeekBar seekBar = rootView.findViewById(R.id.pen_size_seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        // Covers a layer set before the views existed; setLayer handles the later case.
        if (layer != null) {
            nameTextView.setText(layer.nameRes);
        }
        // Set after the listener is attached, so if this changes the progress, onProgressChanged
        // passes 50 on to a presenter already set.
        seekBar.setProgress(50);
        // Stiff starts highlighted and soft plain.
        applyBrushStyle(stiffBrushTextView, R.drawable.edit_icon_stiff_brush, true);
        applyBrushStyle(softBrushTextView, R.drawable.edit_icon_soft_brush, false);
        seekBarLayout = rootView.findViewById(R.id.seekBarLayout);
        // Touches on the surrounding layout within 50 px above or below the slider are forwarded
        // to it, making the slider easier to grab.
        seekBarLayout.setOnTouchListener((v, event) -> {
            Rect rect = new Rect();
            seekBar.getHitRect(rect);
            // Outside that band the touch is not consumed.
            if (event.getY() < (rect.top - 50) || event.getY() > (rect.bottom + 50))
                return false;
            // The forwarded event is pinned to the slider's vertical centre (height/2 is integer
            // division) and its x is shifted into slider coordinates and clamped to its width; for
            // a hit rect from left 20 to 320 and top 100 to 140, a touch at x 10, y 60 is sent as
            // x 0, y 120.
            float di=(rect.top+rect.height()/2);
            float dix= event.getX()-rect.left;
            if(dix<0)dix=0;
            else if(dix>rect.width())dix=rect.width();
            MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(),event.getEventTime(), event.getAction(),dix,di,event.getMetaState());
            boolean handled = seekBar.onTouchEvent(seekEvent);
            // The copy is recycled after use since MotionEvent.obtain takes it from a pool.
            seekEvent.recycle();
            return handled;
        });
    }

    @Override
    public void onShow() {
        AnimationHelper.showView(rootView);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Soft maps to brush type 0 and stiff to 1; both buttons are restyled so the other one
            // loses its highlight.
            case R.id.tv_soft_brush: {
                applyBrushStyle(softBrushTextView, R.drawable.edit_icon_soft_brush, true);
                applyBrushStyle(stiffBrushTextView, R.drawable.edit_icon_stiff_brush, false);
                if (presenter != null) {
                    presenter.setBrushType(0);
                }
                break;
            }
            case R.id.tv_stiff_brush: {
                applyBrushStyle(stiffBrushTextView, R.drawable.edit_icon_stiff_brush, true);
                applyBrushStyle(softBrushTextView, R.drawable.edit_icon_soft_brush, false);
                if (presenter != null) {
                    presenter.setBrushType(1);
                }
                break;
            }
            case R.id.close_button: {
                // Closing is passed as the callback of playAnimation, and the presenter is checked
                // only when that callback runs.
                AnimationHelper.playAnimation(rootView, () -> {
                    if (presenter != null)
                        presenter.close();
                });
                break;
            }
            case R.id.save_button: {
                if (presenter != null) {
                    presenter.onSave();
                }
                break;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (presenter != null) {
            // Progress goes to the presenter whether it came from the user or from code.
            presenter.setBrushSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.onBrushSizeStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.onBrushSizeStop();
        }
    }

    @Override
    public void setPresenter(EraserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public EraserPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLayer(CutOutLayer layer) {
        this.layer = layer;
        // nameTextView is null until initViews runs, in which case the name is set there instead.
        if (this.layer != null && nameTextView != null) {
            nameTextView.setText(this.layer.nameRes);
        }
    }

    /**
     * Highlighted: icon tinted and text in cut_crop_select_ed; plain: untinted icon and white
     * text. Either way the icon sits above the label.
     */
    private void applyBrushStyle(TextView brush, int resId, boolean highLight) {
        Context context = brush.getContext();
        if (highLight) {
            Drawable drawable = DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), resId, context.getResources()
                    .getColor(R.color.cut_crop_select_ed));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            brush.setCompoundDrawables(null, drawable, null, null);
            brush.setTextColor(context.getResources().getColor(R.color.cut_crop_select_ed));
        } else {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            brush.setCompoundDrawables(null, drawable, null, null);
            brush.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
