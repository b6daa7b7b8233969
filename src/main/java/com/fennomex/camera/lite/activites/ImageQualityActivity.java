/*
 * Lets the user pick one of three photo qualities stored in AppPreferences and marks the chosen
 * row with a tinted checkmark. Each row click saves the value, redraws the marks and schedules a
 * QualityDelayedTask 500 ms later. onResume redraws the marks from the stored value.
 */
package com.fennomex.camera.lite.activites;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.AppPreferences;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.DrawableUtils;

public class ImageQualityActivity extends BaseActivity {

    @BindView(R.id.photo_quality_high)
    ImageView photoQualityHigh;
    @BindView(R.id.photo_quality_standard)
    ImageView photoQualityStandard;
    @BindView(R.id.photo_quality_low)
    ImageView photoQualityLow;

    private void scheduleRefresh() {
        // The no-argument Handler uses the calling thread's looper, here the main thread, because
        // it is reached from click handlers.
        new Handler().postDelayed(new QualityDelayedTask(this), 500L);
    }

    /**
     * Hides all three marks, then shows the one for the stored value: 0 is high, 1 standard and 2
     * low. Any other value leaves all three hidden.
     */
    private void refreshQualityViews() {
        photoQualityLow.setVisibility(View.GONE);
        photoQualityStandard.setVisibility(View.GONE);
        photoQualityHigh.setVisibility(View.GONE);
        switch (AppPreferences.getInstance().getPhotoQuality()) {
            case 0:
                photoQualityHigh.setVisibility(View.VISIBLE);
                break;
            case 1:
                photoQualityStandard.setVisibility(View.VISIBLE);
                break;
            case 2:
                photoQualityLow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.layout_quality_high)
    void OnclickHigh() {
        // A click rejected by the ClickUtils throttle changes nothing.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        AppPreferences.getInstance().setPhotoQuality(0);
        refreshQualityViews();
        scheduleRefresh();
    }

    @OnClick(R.id.layout_quality_low)
    void OnclickLow() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        AppPreferences.getInstance().setPhotoQuality(2);
        refreshQualityViews();
        scheduleRefresh();
    }

    @OnClick(R.id.layout_quality_standard)
    void OnclickStandard() {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        AppPreferences.getInstance().setPhotoQuality(1);
        refreshQualityViews();
        scheduleRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_quality;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three checkmarks get the same icon and tint, so only their visibility tells them
        // apart.
        photoQualityHigh.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.icon_done, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector)));
        photoQualityStandard.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.icon_done, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector)));
        photoQualityLow.setImageDrawable(DrawableUtils.getTintedDrawable(MainApplication.getAppContext(), R.drawable.icon_done, getResources().getColor(com.chipoads.makeup.packglo.R.drawable.ex_splash_skip_bg_selector)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume so the marks match the stored setting.
        refreshQualityViews();
    }

}
