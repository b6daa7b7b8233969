/*
 * Both result hooks only finish by default, so subclasses set their result before calling super.
 * The uploader is cancelled in onDestroy however the screen ends.
 */
package com.fennomex.camera.lite.square.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.square.manager.SquareCounter;

import java.util.HashMap;

/**
 * A screen that uploads one moment file (extra "moment_file") while it shows a progress title.
 * The subclass builds the uploader in setupViews; the upload starts once the screen is created and
 * ends in onUploadSucceeded or onUploadFailed.
 */
public class BaseUploadActivity extends BaseActivity implements SquareCounter.UploadListener {
    protected TextView titleView;
    protected SquareCounter.Uploader uploader;
    protected String momentFile;
    protected HashMap<String, String> uploadExtra = new HashMap<>();
    protected HashMap<String, String> momentInfo = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_moment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            momentFile = getIntent().getStringExtra("moment_file");
            // The file is put into momentInfo even when the extra is absent, as a null value.
            momentInfo.put("moment_file", momentFile);
        }
    }

    protected void setupViews() {
        // Binds the title view. UploadMomentActivity calls setupViews from its onCreate after
        // reading its extras.
        titleView = findViewById(R.id.upload_title);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starting in onPostCreate lets the subclass onCreate build the uploader first. A screen
        // that is already finishing, such as one with no file, never starts an upload.
        if (uploader != null && !isFinishing()) {
            uploader.start(this, this);
        }
    }

    @Override
    public void onUploaded(String url) {
        onUploadSucceeded(url);
    }

    @Override
    public void onFailed(int code, String message) {
        onUploadFailed(code, message);
    }

    protected void onUploadSucceeded(String url) {
        finishWithResult();
    }

    protected void onUploadFailed(int code, String msg) {
        finishWithResult();
    }

    /**
     * Any result a subclass set before this call is kept; this method only finishes.
     */
    protected void finishWithResult() {
        finish();
    }

    protected void closeWithoutResult() {
        // The caller receives RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (uploader != null) {
            // Runs on every destroy, whether the upload succeeded, failed or is still running.
            uploader.cancel();
        }
        super.onDestroy();
    }
}
