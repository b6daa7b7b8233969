/*
 * Edit menu for the collage screen that turns button taps and seek bar moves into
 * CollageMenuListener callbacks. It switches between two panels: the border button hides the main
 * panel and shows the border panel, and done swaps them back. The border width and corner rounding
 * seek bars share one change handler, which tells them apart by view id. Every callback checks for
 * a null listener, so taps before setListener do nothing.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CollageEditMenu extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * These are static and public, so every instance shares the starting border values, and
     * initView reads them when each menu is built.
     */
    public static int defaultLinearBorder = 2;
    public static int defaultRoundedBorder = 0;


    @BindView(R.id.main_menu)
    View mainMenu;
    @BindView(R.id.border_menu)
    View borderMenu;
    @BindView(R.id.seek_bar_border)
    SeekBar borderSeekBar;
    @BindView(R.id.seek_bar_round_corner)
    SeekBar roundCornerSeekBar;

    @BindView(R.id.button_container)
    LinearLayout buttonContainer;

    @BindView(R.id.border_button)
    View buttonBorder;

    @BindView(R.id.background_button)
    View backgroundButton;

    @BindView(R.id.grid_button)
    View gridButton;

    /* Listener for menu button clicking */
    private CollageMenuListener menuListener = null;

    public CollageEditMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.snippet_collage_edit_menu, this);
        ButterKnife.bind(this);

        // Progress is set before the change listeners are attached, so these starting values fire
        // no callbacks; menuListener is also still null at this point.
        setLinearBorderProgress(defaultLinearBorder);
        setRoundedBorderProgress(defaultRoundedBorder);

        borderSeekBar.setOnSeekBarChangeListener(this);
        roundCornerSeekBar.setOnSeekBarChangeListener(this);
        // SRC_IN with white recolours the progress drawable white and keeps its shape.
        borderSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        roundCornerSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
    }

    public void setListener(CollageMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @OnClick(R.id.save)
    void onClick() {
        if (menuListener != null) {
            menuListener.onSave();
        }
    }

    @OnClick(R.id.close)
    void onClickClose() {
        if (menuListener != null) {
            menuListener.close();
        }
    }

    @OnClick(R.id.border_button)
    void onClickBorderButton() {
        // The main buttons stay replaced by the border controls until onClickDone swaps the panels
        // back.
        mainMenu.setVisibility(GONE);
        borderMenu.setVisibility(VISIBLE);

        // Notify menu listener
        if (menuListener != null) {
            menuListener.onBorderClick();
        }
    }

    @OnClick(R.id.background_button)
    void onClickBackgroundButton() {
        if (menuListener != null) {
            menuListener.onBackgroundClick();
        }
    }

    @OnClick(R.id.done)
    void onClickDone() {
        borderMenu.setVisibility(GONE);
        mainMenu.setVisibility(VISIBLE);

        // Notify menu listener
        if (menuListener != null) {
            menuListener.onBorderDone();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * fromUser is ignored, so this fires for programmatic setProgress calls as well as for drags.
     * Calling setLinearBorderProgress after setListener therefore also notifies the listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the two ids below are handled; any other seek bar that reports here is ignored.
        switch (seekBar.getId()) {
            case R.id.seek_bar_border:
                if (menuListener != null) {
                    menuListener.onLinearBorderChanged(progress);
                }
                break;
            case R.id.seek_bar_round_corner:
                if (menuListener != null) {
                    menuListener.onRoundedBorderChanged(progress);
                }
                break;
        }
    }

    /**
     * SeekBar clamps values outside its range to the nearest limit.
     */
    public void setLinearBorderProgress(int progress) {
        borderSeekBar.setProgress(progress);
    }

    public void setRoundedBorderProgress(int progress) {
        roundCornerSeekBar.setProgress(progress);
    }

    @OnClick(R.id.grid_button)
    void onClickGridButton() {
        if (menuListener != null) {
            menuListener.onGridClick();
        }
    }

    @OnClick(R.id.collage_text_button)
    void onClickTextButton() {
        if (menuListener != null) {
            menuListener.onTextClick();
        }
    }

    @OnClick(R.id.sticker_button)
    void onClickStickerButton() {
        if (menuListener != null) {
            menuListener.onStickerClick();
        }
    }
}
