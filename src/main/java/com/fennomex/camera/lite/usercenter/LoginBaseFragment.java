/*
 * Base for user-centre pages. It holds the login-state listener and offers hooks that do nothing
 * until a subclass overrides them.
 */
package com.fennomex.camera.lite.usercenter;

import androidx.fragment.app.Fragment;

import com.fennomex.camera.lite.utils.EventBus;

/** A page of the user centre (login or profile) that reports login changes to its activity. */
public abstract class LoginBaseFragment extends Fragment {
    public interface OnLoginStateChangeListener {
        void onLoginStateChanged();
    }

    /**
     * Null until the host sets it, so subclasses must check it before calling.
     */
    protected OnLoginStateChangeListener loginStateChangeListener;

    public void setOnLoginStateChangeListener(OnLoginStateChangeListener listener) {
        loginStateChangeListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume counts as the page being shown.
        onPageShow();
    }

    public void onPageShow() {
    }

    /**
     * Answers false by default; subclasses that handle back themselves override it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onHomePressed() {
    }

    public void onEventCenter(EventBus.EventCenter center) {
    }
}
