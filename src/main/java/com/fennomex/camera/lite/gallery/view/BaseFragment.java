package com.fennomex.camera.lite.gallery.view;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the gallery pages and the background pickers: keeps the host activity and context,
 * and lets a page handle the back key first.
 */
public class BaseFragment extends Fragment {
    protected Activity hostActivity;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        hostActivity = getActivity();
    }

    public boolean onBackPressed() {
        return true;
    }
}
