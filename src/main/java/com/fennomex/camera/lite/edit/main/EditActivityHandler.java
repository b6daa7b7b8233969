/*
 * Handles the edit activity's handler messages as a short save sequence. What 1 shows the success
 * text in the saving dialog and queues what 2 for 1200 ms later. What 2 passes the saved paths to
 * shareAfterGdpr, dismisses the dialog and closes the activity. What 4 shows an ad for the current
 * edit mode.
 */
package com.fennomex.camera.lite.edit.main;

import android.os.Handler;
import android.os.Message;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.ad.config.AdHelper;

class EditActivityHandler implements Handler.Callback {

    final EditActivity activity;

    EditActivityHandler(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String msgSucceed = activity.getString(R.string.save_succeed);
        switch (msg.what) {
            case 1:
                activity.savingDialog.showSuccess(msgSucceed);
                activity.mHandler.sendEmptyMessageDelayed(2, 1200);
                break;
            case 2:
                activity.shareAfterGdpr(activity.savedFilePath, activity.savedPath);
                if( activity.savingDialog != null ) {
                    activity.savingDialog.dismiss();
                }
                // With a saved file path the activity returns it as its result; without one it
                // just finishes.
                if (activity.savedFilePath != null) {
                    activity.finishWithResultPath(activity.savedFilePath);
                } else {
                    activity.finish();
                }
                break;
            case 4:
                AdHelper.showAd(activity,activity.
                        editMode);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
