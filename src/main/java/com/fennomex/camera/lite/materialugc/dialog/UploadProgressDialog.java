/*
 * Shows upload state in a dialog that can't be cancelled and turns its buttons and the back key
 * into listener calls. One action view has two roles, chosen by the success flag: after
 * showSuccess it confirms, and otherwise it asks for a retry. showProgress, updateProgress,
 * showSuccess and showDone only change the texts and the action's visibility, and the listener
 * decides what happens.
 */
package com.fennomex.camera.lite.materialugc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fennomex.camera.lite.materialugc.R;

/** Upload progress of the material upload page: progress "n/m", then success (confirm) or failure (retry). */
public class UploadProgressDialog extends Dialog {
    public interface OnOperationListener {
        void onRetryUpload();

        void onUploadCancel();

        void onPreviewBack();

        void onPreviewConfirm();
    }

    private final TextView statusView;
    private final TextView actionView;
    private OnOperationListener listener;
    private boolean success;

    private UploadProgressDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.mugc_upload_progress_dialog);
        // Back presses and outside taps never dismiss the dialog on their own; back is reported to
        // the listener below instead.
        setCancelable(false);
        statusView = findViewById(R.id.upload_status);
        actionView = findViewById(R.id.upload_action);
        findViewById(R.id.upload_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onUploadCancel();
        });
        actionView.setOnClickListener(v -> {
            if (listener == null) return;
            if (success) listener.onPreviewConfirm(); else listener.onRetryUpload();
        });
        setOnKeyListener((d, keyCode, event) -> {
            // Only the key release is forwarded, so one back press gives one onPreviewBack;
            // returning false leaves the event unconsumed.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP
                    && listener != null) {
                listener.onPreviewBack();
            }
            return false;
        });
    }

    public static UploadProgressDialog create(Activity activity) {
        return new UploadProgressDialog(activity);
    }

    public void setOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public void showProgress() {
        // Cleared so that a tap on the action, if it is shown again later, means retry rather than
        // confirm.
        success = false;
        statusView.setText(R.string.mugc_uploading);
        actionView.setVisibility(View.GONE);
    }

    public void updateProgress(String progress) {
        // The count is appended after the uploading text, so "2/5" shows as that text, a space and
        // 2/5.
        statusView.setText(getContext().getString(R.string.mugc_uploading) + " " + progress);
    }

    public void showSuccess() {
        success = true;
        statusView.setText(R.string.mugc_upload_success);
        actionView.setText(R.string.confirm);
        actionView.setVisibility(View.VISIBLE);
    }

    public void showDone() {
        statusView.setText(R.string.mugc_upload_done);
        actionView.setVisibility(View.GONE);
    }
}
