/*
 * Hosts LoginFragment in a frame built in code and passes it the caller's "from" extra. It also
 * listens for the fragment's login-state changes. The caller learns of a sign-in through its
 * onActivityResult with the given request code.
 */
package com.fennomex.camera.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fennomex.camera.lite.usercenter.LoginBaseFragment;
import com.fennomex.camera.lite.usercenter.LoginFragment;

import org.ellalor.account.core.account.AccountManager;

/** Asks the user to sign in; finishes with RESULT_OK once signed in. */
public class AccountLoginDialogActivity extends FragmentActivity implements LoginBaseFragment.OnLoginStateChangeListener {
    public static void launch(Activity activity, int requestCode, String from) {
        activity.startActivityForResult(new Intent(activity, AccountLoginDialogActivity.class).putExtra("from", from),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The frame needs an id so the fragment transaction can place the fragment in it.
        container.setId(android.R.id.content + 1);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putString("from", getIntent().getStringExtra("from"));
            fragment.setArguments(args);
            fragment.setOnLoginStateChangeListener(this);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }

    @Override
    public void onLoginStateChanged() {
        // A change that leaves the user signed out keeps the screen open, and no result is set.
        if (AccountManager.isLogin(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
