package com.fennomex.camera.lite.store.fragment;

import androidx.fragment.app.Fragment;

/**
 * A pager page that loads lazily: onLoadRequest once, when first resumed while visible to the user;
 * realOnResume on every such resume.
 */
public abstract class BaseFragment extends Fragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) onVisible();
    }

    private void onVisible() {
        if (!loaded) {
            loaded = true;
            onLoadRequest();
        }
        realOnResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        clearViewCache();
    }

    public void realOnResume() {
    }

    public void onLoadRequest() {
    }

    public void clearViewCache() {
    }
}
