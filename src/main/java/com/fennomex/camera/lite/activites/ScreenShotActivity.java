/*
 * Preview screen for a screenshot path received as "img_path". launch adds FLAG_ACTIVITY_NEW_TASK
 * so a context that is not an activity can start it. onCreate binds views, sizes the ImageView
 * from the image's pixel dimensions, loads the image with Glide, may create a native ad loader,
 * and logs a screen event. The image and edit buttons open EditActivity and then finish. Share
 * sends the single path through ShareHelper with requestCode 1001, and a RESULT_OK reply for that
 * code is logged. More shows a ConfirmDialog handled by ScreenShotDialogListener.
 */
package com.fennomex.camera.lite.activites;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.common.release.ActivityReleaser;
import com.fennomex.camera.lite.ad.AdLoader2;
import com.fennomex.camera.lite.ad.widget.ShotWhiteAdView;
import com.fennomex.camera.lite.edit.main.EditActivity;
import com.fennomex.camera.lite.globalprop.ShareMessageConfig;
import com.fennomex.camera.lite.imc.ShareHelper;
import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import java.util.ArrayList;

public class ScreenShotActivity extends FragmentActivity implements DialogInterface.OnDismissListener{

    private static final String TAG = "";
    @BindView(R.id.short_ad_view)
    ShotWhiteAdView mShotWhiteAdView;
    @BindView(R.id.iv_image)
    ImageView mImageView;
    private String imagePath;
    AdLoader2 nativeAd;

    private void loadScaledImage() {
        // 按原图尺寸缩放显示
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and decodes no
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: 1080x1920 becomes 432x768. Writing
        // 4 / 10 first would give 0.
        layoutParams.width = opts.outWidth * 4 / 10;
        layoutParams.height = opts.outHeight * 4 / 10;
        this.mImageView.setLayoutParams(layoutParams);
        Glide.with(this).load(imagePath).into(this.mImageView);
    }

    private void loadNativeAd() {
        // No loader is created unless V.a() returns true; nativeAd then stays null, and onDestroy
        // checks for that.
        if (!org.galvalor.stark.openapi.V.a()) {
            return;
        }
        nativeAd = new AdLoader2(this, 37, "CCC-ScreenShotEdit-Top-Native-0037", new ScreenShotAdCallback(this));
    }

    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, ScreenShotActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("img_path", path);
        context.startActivity(intent);
    }


    /**
     * Shared by onShareClick and onActivityResult so the share reply can be recognised.
     */
    private final int requestCode = 1001;

    public void showMoreDialog() {
        String mToastMsgTitle = this.getResources().getString(R.string.screen_shot_tip_title);
        String mToastMsgLetter = this.getResources().getString(R.string.screen_shot_tip_des);
        String mToastMsgButtonCancel = this.getResources().getString(R.string.not_now);
        String mToastMsgButtonOk = this.getResources().getString(R.string.disable);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(this
                , mToastMsgTitle
                , mToastMsgLetter
                , -2
                , mToastMsgButtonOk
                , mToastMsgButtonCancel
                , true
                , true);
        confirmDialog.setListener(dialogListener);
        confirmDialog.show(getSupportFragmentManager(), "moreDialog");
    }

    /**
     * Created with the activity and reused by each showMoreDialog call.
     */
    private ConfirmDialog.Listener dialogListener = new ScreenShotDialogListener(this);

    @OnClick(R.id.iv_close)
    void onBackClick() {
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without data returns before the request code is checked, so nothing is logged
        // for it.
        if (data == null) return;
        // Only a RESULT_OK reply to the share request is logged, with source
        // "screenshot_window_ui".
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            data.getStringExtra("to_destination");
            Bundle bundle = new Bundle();
            bundle.putString("from_source_s", "screenshot_window_ui");
            StatsLogger.log(67241845, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);
        ButterKnife.bind(this);
        imagePath = getIntent().getStringExtra("img_path");
        loadScaledImage();
        loadNativeAd();
        EventTracker.logEvent("screen_shot_ui", null);
    }

    @Override
    protected void onDestroy() {
        // The ad loader is destroyed and its reference dropped before ActivityReleaser.release
        // runs.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        ActivityReleaser.release(this);
    }

    @OnClick(R.id.iv_edit)
    void onEditClick() {
        // The screen finishes right after starting the editor, so it does not stay in the back
        // stack.
        EditActivity.start(this, -2, imagePath, "screen_shot_ui");
        finish();
    }

    @OnClick(R.id.iv_image)
    void onImgClick() {
        // Tapping the image does the same as the edit button.
        onEditClick();
    }

    @OnClick(R.id.iv_more)
    void onMoreClick() {
        showMoreDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_share)
    void onShareClick() {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(imagePath);
        // The single path goes into a list because ShareHelper.share takes an ArrayList; the share
        // message is looked up with the "screen_shot_ui" key.
        ShareHelper.share(this, pathList, false, ShareMessageConfig.getInstance().getShareMessage("screen_shot_ui"), requestCode);
        EventTracker.logEvent("share_dialog", "screen_shot_ui");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
