/*
 * Shows the login page: inflates the layout, fills in the app name and icon, and builds an
 * agreement line with two tappable spans. Tapping the logo background creates a LoginHelper of
 * type 3 and starts login with this fragment as its LoginCallback. The helper lives in a field,
 * and the activity result, permission result, resume and destroy callbacks are forwarded to it
 * only while it is non-null. The login callbacks show and dismiss a shared loading dialog and tell
 * the base class listener about a successful login. Stats events carry the "from" argument read in
 * onViewCreated.
 */
package com.fennomex.camera.lite.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.account.AccountStats;
import com.fennomex.camera.lite.square.SquareAppInfo;
import com.fennomex.camera.lite.utils.ToastUtils;
import com.fennomex.camera.lite.utils.ClickUtils;

import org.common.base.context.ContextHolder;
import org.ellalor.account.core.exception.AccountException;
import org.ellalor.account.core.login.LoginCallback;
import org.ellalor.account.core.login.LoginHelper;
import org.ellalor.account.core.model.Account;
import org.ellalor.account.core.utils.DialogUtils;

import common.widget.dialog.loading.LoadingDialog;

public class LoginFragment extends LoginBaseFragment implements View.OnClickListener, LoginCallback {
    /**
     * Stays null until startFacebookLogin creates a helper, so every lifecycle forward below is
     * skipped before the first tap.
     */
    private LoginHelper loginHelper;
    /**
     * Created lazily by showLoadingDialog and reused after that; dismissLoadingDialog sets it back
     * to null.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read from the "from" argument in onViewCreated. It stays null when there are no arguments,
     * and it is passed unchanged to every AccountStats event.
     */
    String fromSource;

    protected void dismissLoadingDialog() {
        DialogUtils.dismissDialog(loadingDialog);
        // Clearing the field makes the next showLoadingDialog build a fresh dialog with the
        // activity current at that time.
        loadingDialog = null;
    }

    public void startFacebookLogin() {
        // Each call drops the previous helper first. If the factory throws AccountException, the
        // field stays null, no login starts and forwarding stops.
        loginHelper = null;
        try {
            loginHelper = LoginHelper.Factory.create(getActivity(), 3);
        } catch (AccountException e) {
            loginHelper = null;
        }
        if (loginHelper != null) {
            loginHelper.login(this);
        }
    }

    @Override
    public void onLoginStart(int type) {
        // Any login start shows the dialog with the same string resource as its message, whatever
        // the type argument is.
        showLoadingDialog(getActivity(), getString(R.string.square_login_dialog_fb_btn));
    }

    @Override
    public void onLoginFinish() {

    }

    @Override
    public void onLoginFailed(int errorCode, String msg) {
        // The dialog is dismissed before the toast. The toast uses the ContextHolder context
        // rather than getActivity().
        dismissLoadingDialog();
        ToastUtils.show(ContextHolder.getContext(),
                getString(R.string.register_fail));
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        AccountStats.logEvent("page", "home", fromSource);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The helper only sees activity results that this fragment forwards here, and only after a
        // login has been started.
        if (loginHelper != null) {
            loginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        AccountStats.logEvent("page", "back", fromSource);
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // ClickUtils.isClickAllowed throttles repeated taps. The stats event is logged after
        // startFacebookLogin even when helper creation failed.
        if (R.id.vw_logo_bg == view.getId()) {
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                startFacebookLogin();
                AccountStats.logEvent("page", "facebook", fromSource);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.user_center_login, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the helper's own onDestroy runs.
        dismissLoadingDialog();
        if (loginHelper != null) {
            loginHelper.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (loginHelper != null) {
            loginHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginHelper != null) {
            loginHelper.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before fromSource is read. The page event below logs a null source when
        // the fragment has no arguments.
        initViews(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromSource = bundle.getString("from");
        }
        AccountStats.logEvent("page", fromSource);
    }

    private void initViews(View root) {
        TextView tvPName = root.findViewById(R.id.tv_logo_p_name);
        tvPName.setText(SquareAppInfo.getInstance().getAppName());
        ImageView ivPIcon = root.findViewById(R.id.iv_logo_p_icon);
        ivPIcon.setImageResource(SquareAppInfo.getInstance().getAppIcon());

        root.findViewById(R.id.vw_logo_bg).setOnClickListener(this);

        // The cast assumes tv_user_agreement is a TextView in user_center_login.
        setAgreementText((TextView) root.findViewById(R.id.tv_user_agreement));
    }

    private void setAgreementText(TextView textView) {
        // Both link texts are formatted into the full sentence and then found again by indexOf.
        // For example, if the privacy text has length 14 and first appears at index 20, its span
        // covers 20 to 34. When a text is missing, indexOf returns -1 and setSpan throws. The
        // catch then keeps any span set before the failure: if the privacy span fails, the
        // agreement span is never set.
        String ugcAgreementText = getResources().getString(R.string.ugc_dialog_des_two);
        String privacyPolicyText = getResources().getString(R.string.privacy_policy);
        String fullDescription = String.format(getResources().getString(R.string.square_ugc_upload_pravicy_and_agreement),  ugcAgreementText, privacyPolicyText);

        SpannableStringBuilder spanText = new SpannableStringBuilder(fullDescription);
        try {
            int privacyPolicyLen = privacyPolicyText.length();
            int privacyPolicyStart = fullDescription.indexOf(privacyPolicyText);
            spanText.setSpan(new PrivacyPolicyClickListener(this), privacyPolicyStart, privacyPolicyStart + privacyPolicyLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int ugcAgreementLen = ugcAgreementText.length();
            int ugcAgreementStart = fullDescription.indexOf(ugcAgreementText);
            spanText.setSpan(new UgcAgreementClickListener(this), ugcAgreementStart, ugcAgreementStart + ugcAgreementLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception ignore) {

        }

        textView.setText(spanText);
        // A transparent highlight hides the tap highlight on the spans. LinkMovementMethod lets
        // the spans set above receive taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void showLoadingDialog(Activity context, String progressMsg) {
        // The context is used only when the dialog is first created; later calls reuse that dialog
        // and only replace its message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        loadingDialog.setMessage(progressMsg);
        DialogUtils.showDialog(loadingDialog);
    }

    @Override
    public void onLoginSuccess(Account userInfo) {
        // A null account returns right away, which leaves the loading dialog showing and the
        // listener uncalled.
        if (userInfo == null) {
            return;
        }
        dismissLoadingDialog();
        // loginStateChangeListener comes from LoginBaseFragment and may be unset.
        if (loginStateChangeListener != null) {
          loginStateChangeListener.onLoginStateChanged();
        }
    }

    @Override
    public void onLoginCancel(int type) {
        // A cancel only closes the dialog; nothing is logged or shown.
        dismissLoadingDialog();
    }
}
