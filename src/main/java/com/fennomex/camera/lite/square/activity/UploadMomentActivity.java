/*
 * Upload screen for a community post. start packs the image path, mission, tags and source into
 * the intent, onCreate turns them into upload extras and builds the uploader, and the hooks report
 * the outcome. Success returns RESULT_PUBLISHED with the moment URL. Failure shows a toast and
 * returns RESULT_CANCELED.
 */
package com.fennomex.camera.lite.square.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.manager.SquareCounter;

/** Publishes a picture to the community (optionally for a mission, with tags); result 1001 on success. */
public class UploadMomentActivity extends BaseUploadActivity {
    public static final int RESULT_PUBLISHED = 1001;

    public static void start(Activity activity, int requestCode, String imagePath, long missionId, String tags,
                             int tagCount, String fromSource) {
        // The shorter form passes fromShare false, so a successful upload consumes no coins.
        start(activity, requestCode, imagePath, missionId, tags, tagCount, fromSource, false);
    }

    public static void start(Activity activity, int requestCode, String imagePath, long missionId, String tags,
                             int tagCount, String fromSource, boolean fromShare) {
        // The extra keys must match those read in onCreate and in BaseUploadActivity, for example
        // moment_file.
        Intent intent = new Intent(activity, UploadMomentActivity.class)
                .putExtra("moment_file", imagePath)
                .putExtra("mission_id", missionId)
                .putExtra("tags", tags)
                .putExtra("tag_count", tagCount)
                .putExtra("from_source", fromSource)
                .putExtra("from_share", fromShare);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The id is -1 when the extra is absent. Only positive ids are sent, so 0 or -1 uploads
        // without a mission.
        long missionId = intent.getLongExtra("mission_id", -1);
        if (missionId > 0) uploadExtra.put("mission_id", String.valueOf(missionId));
        String tags = intent.getStringExtra("tags");
        if (tags != null) uploadExtra.put("tags", tags);
        // String.valueOf turns a missing source into the text "null" instead of leaving the key
        // out.
        uploadExtra.put("from_source", String.valueOf(intent.getStringExtra("from_source")));
        setupViews();
        // With no file the screen cancels and returns before uploader is set, so onPostCreate
        // starts nothing.
        if (momentFile == null) {
            closeWithoutResult();
            return;
        }
        // Built with the extras collected above. BaseUploadActivity starts it in onPostCreate.
        uploader = SquareCounter.getInstance().createUploader(momentFile, uploadExtra);
    }

    @Override
    protected void onUploadSucceeded(String url) {
        // The result is set before super finishes the screen, so the caller receives code 1001 and
        // the URL under moment_url.
        setResult(RESULT_PUBLISHED, new Intent().putExtra("moment_url", url));
        // The share page offered these coins for publishing.
        if (getIntent().getBooleanExtra("from_share", false) && CreditManager.isCreditMember()) {
            // Coins are charged only after a successful upload from the share page by a credit
            // member, with the source passed along.
            CreditManager.consumeCoins(this, CreditManager.ConsumeScene.PUBLISH_TO_SQUARE, null,
                    getIntent().getStringExtra("from_source"), "publish");
        }
        super.onUploadSucceeded(url);
    }

    @Override
    protected void onUploadFailed(int code, String msg) {
        Toast.makeText(this, R.string.square_upload_failed, Toast.LENGTH_SHORT).show();
        // A failed upload returns the same code as a user cancel.
        setResult(RESULT_CANCELED);
        super.onUploadFailed(code, msg);
    }
}
