/*
 * A dialog that asks for a short text under a given heading, with cancel and confirm buttons wired
 * to EditDialogCancelListener and EditDialogConfirmListener. onCreate must run before confirm is
 * clicked, since the confirm handler reads inputView. Confirmed text is left in the public text
 * field and passed to the Listener. onStart gives the window a transparent background, full width
 * and full screen height.
 */
package com.fennomex.camera.lite.gallery.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.common.resources.ResourceHelper;

public class SnippetEditDialog extends Dialog {


    /**
     * May be null; the confirm handler checks for null before calling it.
     */
    Listener listener;
    EditText inputView;
    private String heading;

    public SnippetEditDialog(Context context, int theme, Listener listener, String heading) {
        super(context, theme);
        this.listener = listener;
        this.heading = heading;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }

    /**
     * Starts empty and holds the last trimmed input read on confirm, even when that input was
     * rejected as empty.
     */
    public String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.snippet_edit_dialog);

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setText(ResourceHelper.getString(R.string.camera_internal_cancel));
        cancel.setOnClickListener(cancelListener);

        TextView enable = (TextView) findViewById(R.id.enable);
        enable.setText(ResourceHelper.getString(R.string.confirm));
        enable.setOnClickListener(confirmListener);

        TextView headingView = (TextView) findViewById(R.id.heading);
        headingView.setText(this.heading);
        inputView = (EditText) findViewById(R.id.input);

        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens, which keeps
        // the full-height layout intact.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 宽度全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
    }

    /**
     * These fields are set at construction, so they exist before onCreate attaches them to the
     * buttons.
     */
    public View.OnClickListener cancelListener = new EditDialogCancelListener(this);
    public View.OnClickListener confirmListener = new EditDialogConfirmListener(this);

    /**
     * Callback that receives the trimmed, non-empty text when the user confirms.
     */
    public interface Listener {

        void onConfirm(String text);
    }


}
