/*
 * Renders the panel for styling a text sticker: a colour picker, bold and shadow switches, and a
 * toggle between word colour and shadow colour. init inflates the layout and binds fields and
 * clicks through ButterKnife. Close and save are forwarded to the EditViewLevel2Listener. A
 * one-time guide popup anchored on the colour-type view records in the "textspguide" preferences
 * that it was shown, and isGuideShown reads that record. reset returns the switches, picker and
 * shadow state to their defaults.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.util.ResourceHelper;
import com.fennomex.camera.lite.edit.base.EditViewLevel2Listener;
import com.fennomex.camera.lite.model.popup.PhotoLoadTask;
import com.fennomex.camera.lite.sticker.TextSticker;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.views.cameracontrols.MultiToggleViewGroup;
import com.fennomex.camera.lite.widget.ColorPickerBar;
import com.fennomex.camera.lite.widget.CommonSwitchButton;

public class TextStickerView extends FrameLayout implements MultiToggleViewGroup.OnStateChangeListener {
    @BindView(R.id.edit_individual_text_save)
    View saveButton;
    @BindView(R.id.color_type)
    View mColorTypeView;
    @BindView(R.id.color_picker)
    ColorPickerBar colorPickerBar;
    @BindView(R.id.bold_btn)
    CommonSwitchButton boldButton;
    @BindView(R.id.shandow_btn)
    CommonSwitchButton shandowButton;
    @BindView(R.id.word_shadow)
    MultiToggleViewGroup mWordShadow;
    StickerView stickerView;
    TextSticker stickerFunction;
    private Context context;
    private EditViewLevel2Listener editViewListener;
    private Listener listener = null;
    /**
     * Gate for wordShadowChange: while it is false, further clicks on the word-shadow toggle are
     * ignored.
     */
    boolean shadowToggling = true;
    private PhotoLoadTask guidePopup = null;

    /**
     * shadowState alternates between 1 and 2, and these two colours are the picker values restored
     * on each switch.
     */
    int shadowColor = Color.BLACK;
    int defaultColor = 0XFF9B9B9B;
    int shadowState = 1;

    public TextStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Must come after init, because colorPickerBar is only bound by ButterKnife there.
        colorPickerBar.setListener(new ColorChangeListener(this));
    }

    private void markGuideShown() {
        context.getSharedPreferences("textspguide",
                Context.MODE_PRIVATE).edit().putBoolean("guide_show", true).apply();
    }

    /**
     * Does nothing while a popup reference exists or while the anchor is not visible. The shown
     * flag is stored before the popup is built.
     */
    final void showGuide() {
        if (guidePopup != null) {
            return;
        }

        if (mColorTypeView.getVisibility() != View.VISIBLE) {
            return;
        }

        markGuideShown();

        final PhotoLoadTask.Builder builder = new PhotoLoadTask.Builder(context);
        builder.setAnchor(mColorTypeView);
        builder.setText(ResourceHelper.getString(R.string.switch_word_shadow));
        builder.setYOffset(48);
        builder.setShowArrow(true);
        builder.setRoundCorners(true);
        builder.setDismissOnTouch(true);
        guidePopup = builder.build();
        guidePopup.show();
    }

    @OnClick(R.id.edit_individual_text_close)
    void closeSticker() {
        if (editViewListener != null) {
            editViewListener.onClose();
        }
    }

    @OnClick(R.id.edit_individual_text_save)
    void saveSticker() {
        if (editViewListener != null) {
            editViewListener.onSave();
        }
    }

    public void setEditViewLevel2Listener(EditViewLevel2Listener listener) {
        editViewListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

    }

    public void setStickerFunction(TextSticker function) {
        this.stickerFunction = function;
    }

    public void setStickerView(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    /**
     * Example: in state 1 a click moves to state 2, selects toggle index 1 and sets the picker to
     * defaultColor; the next click moves back to state 1, index 0, with shadowColor.
     */
    @OnClick(R.id.word_shadow)
    void wordShadowChange() {
        if (!shadowToggling) return;

        shadowToggling = false;
        if (shadowState == 1) {
            shadowState = 2;
            mWordShadow.setState(1, true);
            colorPickerBar.setCurColor(defaultColor);
        } else if (shadowState == 2) {
            shadowState = 1;
            mWordShadow.setState(0, true);
            colorPickerBar.setCurColor(shadowColor);
        }
        // ShadowResetTask runs on the UI thread 560 ms after the click; until shadowToggling is
        // true again, clicks return early.
        postDelayed(new ShadowResetTask(this), 560);

    }

    @Override
    public void onStateChanged(View v, int state) {

    }

    /**
     * Unlike dismissGuide, this keeps the popup reference, so after reset showGuide still returns
     * early.
     */
    private void dismissGuidePopup() {
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    final boolean isGuideShown() {
        return context.getSharedPreferences("textspguide",
                Context.MODE_PRIVATE).getBoolean("guide_show", false);
    }

    /**
     * Restores the same defaults the fields start with: black shadow, grey word colour and state
     * 1.
     */
    public void reset() {
        dismissGuidePopup();
        boldButton.setChecked(false);
        shandowButton.setChecked(false);
        colorPickerBar.resetSelection();
        shadowColor = Color.BLACK;
        defaultColor = 0XFF9B9B9B;
        shadowState = 1;
    }

    public void dismissGuide() {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
        guidePopup = null;
    }

    /**
     * The layout must be inflated before ButterKnife.bind, which looks up the bound ids among the
     * inflated children.
     */
    private void init(Context context) {
        FrameLayout.inflate(context, R.layout.snippet_text_list_view, this);
        ButterKnife.bind(this);
        this.context = context;

        boldButton.setChecked(false);
        shandowButton.setChecked(false);
        mWordShadow.setOnStateChangeListener(this);
        boldButton.setOnCheckedChangeListener(new BoldCheckedListener(this));
        shandowButton.setOnCheckedChangeListener(new ShadowCheckedListener(this));
    }
}
