/*
 * Shows the app version and underlines three policy links. Each link is debounced through
 * ClickUtils and opens its page in a browser through ACTION_VIEW, or shows a no-browser toast when
 * no app can handle it. AboutActivity_ViewBinding fills the views and routes the clicks here.
 */
package com.fennomex.camera.lite.activites;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.base.BaseActivity;
import com.fennomex.camera.lite.utils.ClickUtils;
import com.fennomex.camera.lite.utils.ToastUtils;

public class AboutActivity extends BaseActivity {
    /**
     * Bound by AboutActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;
    @BindView(R.id.tv_account_privacy_policy)
    TextView tvAccountPrivacyPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version text is a fixed string set here, not read from the installed package.
        version.setText("1.6.8.1004");
        // The underline flag is added to the paint's existing flags, which stay set.
        tvPrivacyPolicy.getPaint().setFlags(tvPrivacyPolicy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTermsOfService.getPaint().setFlags(tvTermsOfService.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvAccountPrivacyPolicy.getPaint().setFlags(tvAccountPrivacyPolicy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    void openPrivacyPolicy() {
        // A click that ClickUtils reports as invalid, such as a rapid repeat tap, is ignored.
        if (!ClickUtils.isValidClick()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://policy.example/policy/ALL/en/1331/privacy.html"));
        // Checking for a resolving activity first avoids the ActivityNotFoundException that
        // startActivity throws when no app can view the URL.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show(this, R.string.no_browser);
        }
    }

    /**
     * Same flow as openPrivacyPolicy, but for the user agreement page.
     */
    void openUserAgreement() {
        if (!ClickUtils.isValidClick()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://policy.example/policy/ALL/en/1330/user_privacy.html"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show(this, R.string.no_browser);
        }
    }

    @OnClick(R.id.tv_account_privacy_policy)
    void on_account_privacy_policy() {
        if (!ClickUtils.isValidClick()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://policy.example/policy/ALL/en/1332/account_privacy.html"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.show(this, R.string.no_browser);
        }
    }

    @OnClick(R.id.tv_privacy_policy)
    void on_privacy_policy_container() {
        openPrivacyPolicy();
    }

    @OnClick(R.id.tv_terms_of_service)
    void on_terms_of_service_container() {
        openUserAgreement();
    }
}
