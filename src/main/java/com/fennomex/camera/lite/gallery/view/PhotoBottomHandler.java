/*
 * Maps message codes to result text on the loading dialog of a PhotoBottomControl. Code 0 is a
 * delete result, 2 a delete failure, 3 and 4 copy and move success, 5 and 6 copy and move failure,
 * and 1 dismisses the dialog. Each result case shows its text and then posts message 1 on
 * control.handler for 1200 ms later, first removing any pending 1. Codes outside 0 to 6 do
 * nothing.
 */
package com.fennomex.camera.lite.gallery.view;

import android.os.Handler;
import android.os.Message;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class PhotoBottomHandler extends Handler {

    final PhotoBottomControl control;

    PhotoBottomHandler(PhotoBottomControl control) {
        this.control = control;
    }

    @Override
    public void handleMessage(Message msg) {
        // Both strings are built for every message, including the ones that don't use them.
        // status fills the placeholder in the format.
        String successfulDelete = control.context.getString(R.string.image_deleted_successful);
        String noDeletePermitted = String.format(control.getResources().getString(R.string.delete_multi_image_no_permission_toast), control.status);
        switch (msg.what) {
            case 0: {
                // A deleteStatus of 1 counts as success. Any other value shows the no-permission
                // text with the count.
                if (control.deleteStatus == 1) {
                    control.loadingDialog.showResult(successfulDelete);
                } else {
                    control.loadingDialog.showResult(noDeletePermitted);
                }
                // Removing the pending 1 restarts the timer: a result at 0 ms and another at 500
                // ms dismiss the dialog at 1700 ms rather than 1200 ms.
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);
            }
            break;
            case 1:
                // Only this case checks for null; the result cases need loadingDialog to be set
                // before their message arrives.
                if (control.loadingDialog != null) {
                    control.loadingDialog.dismiss();
                }
                break;
            // A delete failure shows a fixed text with no count, unlike case 0.
            case 2: {
                String failToast = control.getContext().getString(R.string.delete_fail);
                control.loadingDialog.showResult(failToast);
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);

            }
            break;
            case 3: {
                control.loadingDialog.showResult(
                        control.getContext().getString(R.string.gallery_copy_ok));
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);
            }
            break;
            case 4: {
                control.loadingDialog.showResult(
                        control.getContext().getString(R.string.gallery_move_ok));
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);
            }
            break;
            case 5: {
                control.loadingDialog.showResult(
                        control.getContext().getString(R.string.gallery_copy_fail));
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);

            }
            break;
            case 6: {
                String failToast = control.getContext().getString(R.string.gallery_move_fail);
                control.loadingDialog.showResult(failToast);
                control.handler.removeMessages(1);
                control.handler.sendEmptyMessageDelayed(1, 1200);

            }
            break;
        }
    }

}
