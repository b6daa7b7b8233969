/*
 * Receives the result of a type 6 sign-in started for binding. On success the token and code are
 * sent to the activity's bindAccount. On failure a short bind-failure toast appears unless the
 * activity is finishing.
 */
package org.ellalor.account.ui.view;

import android.widget.Toast;

import org.ellalor.account.core.bind.binder.Binder;
import org.ellalor.account.ui.R;

/** Sign-in for binding (type 6) finished: the account server is asked to bind it. */
final class PhoneBindCallback implements Binder.Callback {
    private final ProfileCenterActivity activity;

    PhoneBindCallback(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBound(String authToken, String authCode) {
        // Type 6 identifies the sign-in row for bindAccount. This class differs from the other
        // binder callbacks only in this number.
        activity.bindAccount(6, authToken, authCode);
    }

    @Override
    public void onFailed(int code, String message) {
        if (!activity.isFinishing()) Toast.makeText(activity, R.string.bind_failed, Toast.LENGTH_SHORT).show();
    }
}
