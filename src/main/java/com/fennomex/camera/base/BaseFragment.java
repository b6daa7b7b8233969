/*
 * Wraps each page in a FrameLayout made in onCreateView and builds the real content at most once
 * per view. Content is built either at once or, for a lazy page, on its first resume. The created
 * flag ties the lifecycle together: the camera view and page are released only if content was
 * built. Resume and pause always reach the camera hook before the page hook.
 */
package com.fennomex.camera.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the camera pages. The page builds its views in onCreateContent (or onPageCreate) with
 * setContentLayout; with the "intent_boolean_lazyLoad" argument that waits until the page is
 * first shown. Resume and pause reach the camera through resumeCamera/pauseCamera.
 */
public class BaseFragment extends Fragment {
    private FrameLayout container;
    private View contentView;
    private Bundle savedState;
    /**
     * True once onCreateContent has run for the current view; cleared again in each onCreateView.
     */
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        savedState = savedInstanceState;
        created = false;
        // A lazy page that is not yet visible builds nothing here and returns the empty frame.
        boolean lazy = getArguments() != null && getArguments().getBoolean("intent_boolean_lazyLoad", false);
        if (!lazy || getUserVisibleHint()) {
            createContent();
        }
        return container;
    }

    private void createContent() {
        // The guard keeps the second call, from onResume, from building the content twice.
        if (!created) {
            created = true;
            onCreateContent(savedState);
        }
    }

    protected void onCreateContent(Bundle savedInstanceState) {
        onPageCreate(savedInstanceState);
    }

    protected void onPageCreate(Bundle savedInstanceState) {
    }

    protected void onPageResume() {
    }

    protected void onPagePause() {
    }

    protected void onPageDestroy() {
    }

    public void setContentLayout(int layoutId) {
        container.removeAllViews();
        // Inflated against the frame but not attached, so the layout's own params are kept, then
        // added. Any earlier content is removed first.
        contentView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        container.addView(contentView);
    }

    public void setContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    public View getContentView() {
        // Until content is set, the bare frame stands in, so findView searches an empty frame.
        return contentView != null ? contentView : container;
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Context getAppContext() {
        // Needs the fragment to be attached; getActivity is null otherwise.
        return getActivity().getApplicationContext();
    }

    public void resumeCamera() {
    }

    public void pauseCamera() {
    }

    protected void releaseCameraView() {
    }

    protected void resetBottomLayout() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a lazy page, this is where the content is first built.
        createContent();
        resumeCamera();
        onPageResume();
    }

    @Override
    public void onPause() {
        pauseCamera();
        onPagePause();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            resetBottomLayout();
        }
    }

    @Override
    public void onDestroyView() {
        // A page that never built content has no camera view to release.
        if (created) {
            releaseCameraView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (created) {
            onPageDestroy();
        }
        super.onDestroy();
    }
}
