package org.galvalor.splash.sdk.ad;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One splash screen shown in the splash activity: inflates its layout, then fills it.
 */
public abstract class BaseSplashView extends Fragment {

    public abstract int getLayoutId();

    public abstract void showView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showView(view);
    }

    /** Closes the splash screen. */
    public void closeSplash() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
