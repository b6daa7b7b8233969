/*
 * Runs an upload through BaseUploadActivity and reports the outcome to the caller. start passes
 * the file name under moment_file and a ShareAppInfo under extra_arg2. onCreate reads the
 * ShareAppInfo back, then sets up the views and the uploader. Success returns the URL with result
 * code 1001, and failure returns momentInfo with 1002; both results echo the ShareAppInfo back to
 * the caller.
 */
package com.fennomex.camera.lite.activites;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.square.activity.BaseUploadActivity;
import com.fennomex.camera.lite.square.manager.SquareCounter;
import com.fennomex.camera.lite.utils.EventBus;

public class UploadSlinkActivity extends BaseUploadActivity {
    private ShareAppInfo shareData;

    /**
     * Start activity for result
     */
    public static void start(Activity activity, int requestCode, String fileName, ShareAppInfo shareData) {
        Intent intent = new Intent(activity, UploadSlinkActivity.class);
        intent.putExtra("moment_file", fileName);
        intent.putExtra("extra_arg2", shareData);
        activity.startActivityForResult(intent, requestCode,
                ActivityOptions.makeCustomAnimation(activity, -1, -1).toBundle());
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        if (titleView != null) {
            titleView.setText(R.string.slink_create);
        }

        // The uploader is built from the inherited momentFile and uploadExtra only after the base
        // setup has run.
        uploader = SquareCounter.getInstance().createUploader(momentFile, uploadExtra);
    }

    @Override
    protected void onUploadFailed(int i, String msg) {
        Intent intent = new Intent();
        intent.putExtra("extra_arg1", momentInfo);
        intent.putExtra("extra_arg2", shareData);
        setResult(1002, intent);
        finishWithResult();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent closes the screen before setupViews, so no uploader is ever created.
        if (intent == null) {
            closeWithoutResult();
            return;
        }
        shareData = (ShareAppInfo) intent.getSerializableExtra("extra_arg2");
        setupViews();
    }

    @Override
    protected void onUploadSucceeded(String url) {
        // A success reported after the screen started finishing is ignored. Otherwise event 6 is
        // posted before the result is set and the screen finishes.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        EventBus.EventCenter event = new EventBus.EventCenter(6);
        EventBus.post(event);

        // send the result back to the caller
        Intent intent = new Intent();
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_arg2", shareData);
        setResult(1001, intent);
        finishWithResult();
    }
}
