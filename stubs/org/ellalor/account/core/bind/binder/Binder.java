// Stand-in for the account library's third-party sign-in: no provider (Facebook, Google, phone/email) answers here, so every sign-in reports that it failed.
package org.ellalor.account.core.bind.binder;

import android.content.Intent;

public abstract class Binder {
    public interface Callback {
        void onBound(String authToken, String authCode);

        void onFailed(int code, String message);
    }

    public void login(Callback callback) {
        callback.onFailed(-1, "sign-in provider unavailable");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
