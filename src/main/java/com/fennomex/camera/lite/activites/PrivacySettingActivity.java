/*
 * Privacy settings screen with four toggles, a data-permission entry and a clear-cookie action.
 * onCreate calls initPrivacyOptions. When f_2.g(this) is true, that method reads each toggle's
 * current value from its own call and attaches a listener object for each toggle. Otherwise it
 * hides the data-permission entry and all four toggles. Tapping data permission opens
 * DataPermissionSettingActivity, and tapping clear cookie shows a confirmation dialog whose
 * listener is PrivacyClearCacheListener.
 */
package com.fennomex.camera.lite.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.zalrelin.core.f_2;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.MainApplication;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.views.SLPreference;
import com.fennomex.camera.lite.widget.ConfirmDialog;

import org.alex.analytics.a_2;
import org.d.a.f.l_2;
import org.hera.crash.b_2;

public class PrivacySettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }
    @BindView(R.id.preference_data_permission)
    SLPreference mDataPermission;
    @BindView(R.id.preference_user_experience)
    SLPreference mUserExperience;
    @BindView(R.id.preference_personalized_content)
    SLPreference mPersonalizedContent;
    @BindView(R.id.preference_personalized_ad)
    SLPreference mPersonalizedAd;
    @BindView(R.id.preference_upload_crash)
    SLPreference mUploadCrash;

    private final boolean debugFlag = false;

    /**
     * Runs once from onCreate. Each toggle's listener is cleared before setChecked, so showing the
     * stored value does not call a change listener, and the listener is attached afterwards.
     */
    final void initPrivacyOptions() {
        if (f_2.g(this)) {
            // BI数据
            boolean alexEnable = a_2.b();
            mUserExperience.setOnCheckedChangeListener(null);
            mUserExperience.setChecked(alexEnable);
            mUserExperience.setOnCheckedChangeListener(new PrivacyAlexAuthCheckListener(this));

            // 个性化内容
            boolean allowLocalRecommend = l_2.c(this);
            mPersonalizedContent.setOnCheckedChangeListener(null);
            mPersonalizedContent.setChecked(allowLocalRecommend);
            mPersonalizedContent.setOnCheckedChangeListener(new PrivacyPersonalContentCheckListener(this));

            // 个性化广告
            boolean allowAdRecommend = l_2.b(this);
            mPersonalizedAd.setOnCheckedChangeListener(null);
            mPersonalizedAd.setChecked(allowAdRecommend);
            mPersonalizedAd.setOnCheckedChangeListener(new PrivacyPersonalAdCheckListener(this));

            // 上传崩溃日志
            boolean allowUploadCrash = b_2.a(this);
            mUploadCrash.setOnCheckedChangeListener(null);
            mUploadCrash.setChecked(allowUploadCrash);
            mUploadCrash.setOnCheckedChangeListener(new PrivacyCrashUploadCheckListener(this));
        } else {
            // The clear-cookie entry is not hidden here, so it stays usable in this branch.
            mDataPermission.setVisibility(View.GONE);
            mUserExperience.setVisibility(View.GONE);
            mPersonalizedContent.setVisibility(View.GONE);
            mPersonalizedAd.setVisibility(View.GONE);
            mUploadCrash.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.preference_clear_cookie)
    void onClearCookieClick() {
        // Clicks rejected by ClickUtils.canClick are dropped, so the dialog is not shown for them.
        if (!ClickUtils.canClick()) {
            return;
        }
        showConfirmDialog(getResources().getString(R.string.confirm_title_clear_web_page),
                getResources().getString(R.string.web_page_data_clear_hint),
                new PrivacyClearCacheListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPrivacyOptions();
    }

    @OnClick(R.id.preference_data_permission)
    void onDataPermissionClick() {
        if (!ClickUtils.canClick()) {
            return;
        }
        navigateTo(DataPermissionSettingActivity.class);
    }

    /**
     * Uses a raw Class, so any activity class can be passed without a type check.
     */
    private void navigateTo(Class target) {
        startActivity(new Intent(PrivacySettingActivity.this, target));
    }

    /**
     * 弹出确认对话框
     */
    public void showConfirmDialog(String title, String msg, ConfirmDialog.Listener confirmListener) {
        // Labels come from the application context's resources, not from this activity's
        // resources.
        String confirmLabel = MainApplication.getAppContext().getResources().getString(R.string.confirm);
        String cancelLabel = MainApplication.getAppContext().getResources().getString(R.string.camera_internal_cancel);
        ConfirmDialog confirmDialog =
                ConfirmDialog.newInstance(MainApplication.getAppContext(), title, msg, -1, cancelLabel, confirmLabel, true, true);
        confirmDialog.setListener(confirmListener);
        // msg is also the fragment tag, so dialogs with the same message share a tag.
        confirmDialog.show(getSupportFragmentManager(), msg);
    }
}
