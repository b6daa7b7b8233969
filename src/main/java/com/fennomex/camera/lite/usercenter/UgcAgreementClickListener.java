/*
 * Link span on the login page that opens the user content policy page in a viewer app.
 */
package com.fennomex.camera.lite.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** The "user agreement" words of the login page open the user content policy. */
final class UgcAgreementClickListener extends ClickableSpan {
    private final LoginFragment fragment;

    UgcAgreementClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // A fragment that is not attached cannot start activities, so taps after detach do
        // nothing.
        if (fragment.getContext() != null) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://policy.example/policy/ALL/en/1330/user_privacy.html")));
        }
    }
}
