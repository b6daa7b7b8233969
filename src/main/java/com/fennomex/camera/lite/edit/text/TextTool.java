/*
 * Provides the text panel: the image shown in a PhotoView background, with a StickerView on top
 * where text stickers are placed and then edited through a TextStickerView control. inflateInto
 * links the control to the sticker view and registers this panel for sticker clicks. onApply
 * clears old stickers and, after posted delays, adds one default text sticker. Clicking a sticker
 * opens a full-window dialog whose listeners carry the edit back. commitResult draws every sticker
 * onto the panel's bitmap, scaled from view size to bitmap size, and passes the bitmap on.
 * onHidden drops all stickers and resets the control.
 */
package com.fennomex.camera.lite.edit.text;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.ui.DialogHelper;
import com.fennomex.camera.lite.edit.base.BaseEditPanel;
import com.fennomex.camera.lite.edit.main.EditAnalytics;
import com.fennomex.camera.lite.sticker.Sticker;
import com.fennomex.camera.lite.sticker.StickerView;
import com.fennomex.camera.lite.sticker.TextSticker;
import com.fennomex.camera.lite.views.TextStickerView;
import com.fennomex.camera.lite.widget.PhotoView;

import java.util.List;

public class TextTool extends BaseEditPanel implements StickerView.TextStickerListener {

    private View rootView;
    /**
     * Decides whether the edit dialog opens prefilled with the sticker's text. onApply resets it
     * to false.
     */
    boolean editing;

    TextStickerView textControl;
    StickerView stickerView;
    PhotoView textBackground;

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public int getIconRes() {
        return R.drawable.edit_icon_text;
    }

    @Override
    public int getTitleRes() {
        return R.string.edit_text;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is copied into a local so the null check and the call use the same reference.
        // The field is null if inflateInto never ran.
        TextStickerView textControl = this.textControl;
        if (textControl != null) {
            textControl.dismissGuide();
        }
    }

    @Override
    public void inflateInto(ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.edit_text, parent, false);
            parent.addView(rootView);
            textControl = rootView.findViewById(R.id.text_control);
            textBackground = rootView.findViewById(R.id.text_bg);
            textBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
            stickerView = rootView.findViewById(R.id.text_preview);
            textControl.setStickerView(stickerView);
            stickerView.setTextStickerListener(this);
            stickerView.setShowDelete(false); // 不显示删除
            stickerView.setConstrainBounds(true); // 贴纸不可越界
        }
    }

    @Override
    public void onApply(int type, Bitmap bitmap) {
        textBackground.showBitmap(bitmap);
        stickerView.removeAllStickers();
        // The layout task is posted at once, and the default sticker is added 150 ms later. The
        // sticker is therefore added after that layout task has run.
        textBackground.post(new PostLayoutTask(this));
        stickerView.postDelayed(new AddTextStickerTask(this), 150);
        editing = false;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindListeners() {
        textControl.setEditViewLevel2Listener(levelTwoListener);
    }

    @Override
    public void onHidden() {
        stickerView.removeAllStickers();
        textControl.reset();
    }

    @Override
    public void commitResult() {
        try {
            Canvas canvas = new Canvas(bitmap);
            // Sticker coordinates are in view pixels, so the canvas is scaled up to bitmap size.
            // For example, a 2000x1500 bitmap under a 1000x750 sticker view gives a factor of 2 on
            // both axes. The stickers are drawn straight into the panel's bitmap, which is then
            // passed on as the result.
            canvas.scale(1f * bitmap.getWidth() / stickerView.getWidth(), 1f * bitmap.getHeight() / stickerView.getHeight());
            List<Sticker> stickers = stickerView.getStickerList();
            for (int i = 0; i < stickers.size(); ++i) {
                Sticker sticker = stickers.get(i);
                sticker.draw(canvas);
                reportTextStyle(sticker);
            }
            editListener.applyResult(getType(), bitmap);
            EditAnalytics.getInstance().trackTool("text");
        } catch (OutOfMemoryError | Exception ex) {
            showLowMemoryWarning();
        }

    }

    /**
     * Sends one style event for each enabled attribute of a text sticker, so a bold sticker with a
     * shadow sends two events. Other kinds of sticker send nothing.
     */
    private void reportTextStyle(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            if (textSticker.isBold()) {
                EditAnalytics.getInstance().trackStyle("bold");
            }
            if (textSticker.isShadow()) {
                EditAnalytics.getInstance().trackStyle("shadow");
            }
        }
    }

    @Override
    public void onTextStickerClicked(Sticker sticker) {
        // A click always opens the dialog with zero for both position arguments.
        showTextEditDialog(sticker, 0, 0);
    }

    private void showTextEditDialog(Sticker sticker, final float TextposY, final float TextposPercentY) {
        final TextSticker stk;
        if (sticker != null) {
            stk = (TextSticker) sticker;
        } else {
            stk = null;
        }
        // The dialog matches the host window's full-screen state by picking the matching
        // translucent theme. The context must be an Activity for these casts to work.
        int flagFullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN & ((Activity)context).getWindow().getAttributes().flags;
        boolean isFullScreen = (flagFullScreen != 0);

        final Dialog dialog;
        if (isFullScreen) {
            dialog = new Dialog(((Activity)context), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            dialog = new Dialog(((Activity)context), android.R.style.Theme_Translucent_NoTitleBar);
        }

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // If the dialog could not be shown, setup stops before any view is inflated.
        if (!DialogHelper.showSafely(dialog)) {
            return;
        }

        View view = View.inflate(context,
                R.layout.graffiti_create_text, null);
        // A click anywhere on the root view goes to the dismiss listener.
        view.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setContentView(view);

        final EditText editText = view.findViewById(R.id.graffiti_selectable_edit);
        final View cancelBtn = view.findViewById(R.id.graffiti_text_cancel_btn);
        final ImageView enterBtn = view.findViewById(R.id.graffiti_text_enter_btn);

        editText.addTextChangedListener(new TextEditorWatcher(this, editText, enterBtn));

        // When editing is false, as onApply leaves it, the field starts empty. Otherwise the field
        // shows the sticker's text (or stays empty for a null sticker), with the cursor placed at
        // the end.
        if (editing) {
            editText.setText(stk == null ? "" : stk.getText());
            editText.setSelection(editText.getText().length());
        } else {
            editText.setText("");
        }

        cancelBtn.setOnClickListener(new CancelEditListener(this, cancelBtn, dialog));
        enterBtn.setOnClickListener(new ConfirmEditListener(this, enterBtn, dialog));
        dialog.setOnDismissListener(new TextDismissListener(this, enterBtn, editText, stk, ((Activity)context)));
    }
}
